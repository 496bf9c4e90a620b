/*
 * Builds and posts system notifications, either as expanded text or, when an image URL downloads
 * and decodes, as a big picture. sendNotificationWithImage is the entry point: it drops empty
 * descriptions, wraps the given intent in a PendingIntent, then picks showTextNotification or
 * showNotificationWithImage. Both show methods create the same channel before posting, take the
 * timestamp from parseDateToMillis and an id from generateNotificationId. The image download
 * blocks the calling thread.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;

import com.evvato.amxremit.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NotificationHelper {

    private Context context;
    NotificationChannel channel;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Parses the pattern yyyy-MM-dd HH:mm:ss in the default locale and time zone; text that does
     * not parse yields 0, which the builders then use as the notification time.
     */
    public static long parseDateToMillis(String dateString) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timeMilli = 0;
        try {
            Date date = dateFormat.parse(dateString);
            timeMilli = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeMilli;
    }

    private void showNotificationWithImage(Bitmap bitmap, NotificationCompat.Builder notificationBuilder, int small_icon, String title, String description, String time, PendingIntent resultIntent, Uri sound_uri) {
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        // Html.fromHtml turns markup in the description into plain text for the summary line,
        // while setContentText below keeps the raw string.
        bigPictureStyle.setSummaryText(Html.fromHtml(description).toString());
        bigPictureStyle.bigPicture(bitmap);
        Notification notification = notificationBuilder.setSmallIcon(small_icon)
                .setTicker(title)
                .setWhen(0)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(resultIntent)
                .setSound(sound_uri)
                .setStyle(bigPictureStyle)
                .setWhen(parseDateToMillis(time))
                .setSmallIcon(R.drawable.company_logo)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), small_icon))
                .setContentText(description)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .build();

        CharSequence name = context.getString(R.string.app_name);
        String channelDescription = context.getString(R.string.app_name);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // The id must match the one given to the builder in sendNotificationWithImage, or on
        // Android 8 and later the notification goes to a channel that does not exist and is not
        // shown.
        channel = new NotificationChannel("ANDROID CHANNEL", name, importance);
        channel.enableVibration(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes the channel named miscellaneous if it exists.
        if (notificationManager.getNotificationChannel("miscellaneous") != null) {
            notificationManager.deleteNotificationChannel("miscellaneous");
        }
        // Creating a channel whose id already exists does not reset its importance or vibration,
        // so changes to these lines do not reach devices that already have the channel.
        notificationManager.createNotificationChannel(channel);
        notificationManager.createNotificationChannelGroup(new NotificationChannelGroup("Group ID", "Example Group"));
        // A fresh id per call keeps each notification separate; an equal id would replace the
        // earlier one.
        notificationManager.notify(generateNotificationId(), notification);
    }

    /**
     * Same flow as showNotificationWithImage but text only; the InboxStyle is replaced by the
     * later BigTextStyle, since the builder keeps the last style, so the expanded view shows the
     * full description.
     */
    private void showTextNotification(NotificationCompat.Builder notificationBuilder, int small_icon, String title, String description, String time, PendingIntent resultIntent, Uri sound_uri) {
        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
        style.addLine(description);
        Notification notification = notificationBuilder.setSmallIcon(small_icon)
                .setTicker(title)
                .setWhen(0)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(resultIntent)
                .setSound(sound_uri)
                .setStyle(style)
                .setWhen(parseDateToMillis(time))
                .setSmallIcon(R.drawable.company_logo)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), small_icon))
                .setContentText(description)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(description))
                .build();

        CharSequence name = context.getString(R.string.app_name);
        String channelDescription = context.getString(R.string.app_name);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        channel = new NotificationChannel("ANDROID CHANNEL", name, importance);
        channel.enableVibration(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager.getNotificationChannel("miscellaneous") != null) {
            notificationManager.deleteNotificationChannel("miscellaneous");
        }
        notificationManager.createNotificationChannel(channel);
        notificationManager.createNotificationChannelGroup(new NotificationChannelGroup("Group ID", "Example Group"));
        notificationManager.notify(generateNotificationId(), notification);
    }

    /**
     * Formats day of month, hour, minute and milliseconds as digits; the largest, 312359999, fits
     * in an int, and leading zeros drop out when parsed. Seconds are not in the pattern, so two
     * calls in the same minute with equal milliseconds give the same id.
     */
    public int generateNotificationId() {
        Date now = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("ddHHmmSSS", Locale.US);
        int id = Integer.parseInt(formatter.format(now));
        Log.e("Notification_id: ", String.valueOf(id));
        return id;
    }

    /**
     * Download the Bitmap from the Network
     *
     * @param url The URL
     * @return Bitmap, or null on failure
     */
    public Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        try {
            URL newUrl = new URL(url);
            // Connects on the calling thread; on Android's main thread this throws
            // NetworkOnMainThreadException, which is not an IOException and so is not caught here.
            HttpURLConnection connection = (HttpURLConnection) newUrl.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream returns null for data it cannot decode, so null covers both a network
            // failure and a body that is not an image.
            bitmap = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Shows a notification without an image
     *
     * @param title       The Title
     * @param description The Description
     * @param time        The Time
     * @param intent      Intent to open from the notification
     */
    public void sendNotification(String title, String description, String time, Intent intent) {
        sendNotificationWithImage(title, description, time, intent, null);
    }

    /**
     * Shows a notification, with an image when one can be loaded
     *
     * @param title       The Title
     * @param description The Description
     * @param time        The Time
     * @param intent      Intent to open from the notification
     * @param image       The Image URL
     */
    public void sendNotificationWithImage(String title, String description, String time, Intent intent, String image) {

        // A null or empty description posts nothing.
        if (TextUtils.isEmpty(description)) {
            return;
        }

        // NEW_TASK lets the activity start from outside an activity context; CLEAR_TOP with
        // SINGLE_TOP reuses an existing instance of the target instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PendingIntent resultIntent;
        // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used
        // there; older versions use FLAG_CANCEL_CURRENT, which cancels any earlier matching
        // PendingIntent. Request code 0 is shared by every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            resultIntent = PendingIntent.getActivity(context,0,intent,PendingIntent.FLAG_IMMUTABLE);
        }else
            resultIntent = PendingIntent.getActivity(context,0,intent,PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "ANDROID CHANNEL");
        int mSmallIcon = R.drawable.company_logo;
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // A download is tried only for a string longer than four characters that matches
        // Patterns.WEB_URL; for example "abc" goes to text, and a valid URL whose download fails
        // also ends in text.
        if (!TextUtils.isEmpty(image)) {
            // a non-empty image that is not a web URL falls back to text
            if (image != null && image.length() > 4 && Patterns.WEB_URL.matcher(image).matches()) {
                Bitmap bitmap = downloadBitmap(image);
                if (bitmap != null) {
                    showNotificationWithImage(bitmap, mBuilder, mSmallIcon, title, description, time, resultIntent, defaultSoundUri);
                } else {
                    showTextNotification(mBuilder, mSmallIcon, title, description, time, resultIntent, defaultSoundUri);
                }
            } else {
                showTextNotification(mBuilder, mSmallIcon, title, description, time, resultIntent, defaultSoundUri);
            }
        } else {
            showTextNotification(mBuilder, mSmallIcon, title, description, time, resultIntent, defaultSoundUri);
        }
    }
}
