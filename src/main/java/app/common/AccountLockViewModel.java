/*
 * Builds the text for an account-lock dialog as data-binding fields, all filled once in the
 * constructor. The sources are string resources, the stored helpline email and number, and the
 * caller's message. One ClickableSpan is laid over part of the attempts text and part of the
 * message. Tapping it checks the CALL_PHONE permission and, if it is granted, dials the account
 * number passed in. The positive button is forwarded to the caller's listener through
 * onPositiveClick.
 */
package app.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;

public class AccountLockViewModel {

    /**
     * Holds the constructor's title argument.
     */
    public final ObservableField<String> phoneNumber = new ObservableField<>();
    public final ObservableField<SpannableString> messageText = new ObservableField<>();
    public final ObservableField<SpannableString> lockMessage = new ObservableField<>();
    public final ObservableField<SpannableString> attemptsText = new ObservableField<>();
    public final ObservableField<String> titleText = new ObservableField<>();

    private BaseActivity activity;
    private View.OnClickListener positiveListener;
    /**
     * Dialled by the call span; makeCall uses only the part before any slash.
     */
    private String accountNumber;

    public AccountLockViewModel(BaseActivity activity, String title, String message, final String accountNumber,
                                View.OnClickListener positiveListener, boolean moreAttempts) {
        this.activity = activity;
        this.accountNumber = accountNumber;
        this.positiveListener = positiveListener;

        // moreAttempts only selects which title resource is shown; it does not change the spans.
        if (moreAttempts) {
            titleText.set(activity.getResources().getString(R.string.accnt_lock_msg_more_attempts));
        } else {
            titleText.set(activity.getResources().getString(R.string.accnt_lock_msg1));
        }

        // Both helpline values are wrapped in a font tag so Html.fromHtml colours them. The number
        // is substituted twice into the attempts format string, the email once into the lock
        // message.
        String mailId="<font color='#06BB62'>"+AppSessionPrefs.Companion.initialize(activity).getHelplineEmail()+"</font>";
        String callNo="<font color='#06BB62'>"+AppSessionPrefs.Companion.initialize(activity).getHelplineNumber()+"</font>";
        lockMessage.set(new SpannableString(Html.fromHtml(String.format(activity.getResources().getString(R.string.accnt_lock_msg4), mailId))));
        SpannableString attemptsString = new SpannableString(
                Html.fromHtml(String.format(activity.getResources().getString(R.string.accnt_lock_msg2), callNo, callNo)));

        this.phoneNumber.set(title);
        SpannableString spannableString = new SpannableString(Html.fromHtml(message));
        // One span instance serves both strings. When permission is missing, a tap only triggers
        // the permission request, so the user has to tap again after granting it.
        ClickableSpan clickableSpanCall = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                if (checkCallPermission())
                {
                    makeCall(AccountLockViewModel.this.accountNumber);
                }

            }

        };

        // The span covers fixed character positions in the rendered attempts text, chosen by the
        // app_country resource. The rendered resource text must reach the end offset, or setSpan
        // throws.
        if(activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")) {
            attemptsString.setSpan(clickableSpanCall, 79, 101, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }else
            attemptsString.setSpan(clickableSpanCall, 69, 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        attemptsText.set(attemptsString);
        if(AppController.arabicSelected) {
            // In Arabic the span starts at the first occurrence of the account number in the rendered
            // text and ends 11 characters after its last occurrence; if the number is absent no span
            // is set.
            String renderedMessage = spannableString.toString();
            int spanStart = renderedMessage.indexOf(this.accountNumber);
            if (spanStart >= 0) {
                int spanEnd = Math.min(renderedMessage.lastIndexOf(this.accountNumber) + 11, renderedMessage.length());
                spannableString.setSpan(clickableSpanCall, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd, 0);
            }

        }
        else
        {
            // Outside Arabic, characters 120 to 130 of the rendered message become tappable and
            // bold, so the message must be at least 130 characters long.
            spannableString.setSpan(clickableSpanCall, 120, 130, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 120, 130, 0);
        }

        messageText.set(spannableString);
    }

    /**
     * Returns true only when CALL_PHONE is already granted. Otherwise it asks for the permission
     * with request code 1 and returns false, and the answer arrives later through the activity's
     * permission callback.
     */
    public boolean checkCallPermission() {
        if (activity.checkSelfPermission(Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED)
            return true;
        else {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.CALL_PHONE}, 1);
            return false;
        }
    }

    /**
     * Dials the text before the first slash, e.g. "123/456" dials 123. Permission is checked again
     * right before startActivity, because ACTION_CALL needs it; without it the method returns
     * silently.
     */
    private void makeCall(String phoneNumber) {
        if (phoneNumber.contains("/")) {
            phoneNumber = phoneNumber.split("/")[0];
        }
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        activity.startActivity(callIntent);
    }

    /**
     * positiveListener is called without a null check, so the caller must pass a non-null
     * listener.
     */
    public void onPositiveClick(View view) {

        positiveListener.onClick(view);
    }
}
