// Stand-in phone: the part of a phone that Robolectric (the host here) lacks - a screen a person can read,
// an activity stack and a keyboard. It launches the manifest's launcher activity and reads typed commands,
// one a line, from standard input; after each it prints the top window. It reaches the app only as a user,
// a link, a push or another app would. Run by build/start.sh; not a test.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi", shadows = {Phone.OwnTabWidget.class, Phone.PacedAudioTrack.class})
public class Phone {

    /**
     * The speaker plays in real time: the host's audio track takes every written frame at once, so
     * a player looped its clip many times a second; here the play head moves with the clock.
     */
    @org.robolectric.annotation.Implements(android.media.AudioTrack.class)
    public static class PacedAudioTrack extends org.robolectric.shadows.ShadowAudioTrack {
        @org.robolectric.annotation.RealObject android.media.AudioTrack track;
        private long started = -1;

        @org.robolectric.annotation.Implementation
        @Override
        protected void play() {
            super.play();
            if (started < 0) started = System.nanoTime();
        }

        @org.robolectric.annotation.Implementation
        @Override
        protected void flush() {
            super.flush();
            started = started < 0 ? -1 : System.nanoTime();
        }

        @org.robolectric.annotation.Implementation
        @Override
        protected int getPlaybackHeadPosition() {
            long played = started < 0 ? 0 : (System.nanoTime() - started) * track.getSampleRate() / 1_000_000_000L;
            return (int) Math.min(super.getPlaybackHeadPosition(), played);
        }
    }

    /**
     * A tab host finds its own tab strip, as on a phone: the host's shadow looks for it only in the
     * activity's content, so a tab host inside a dialog had none.
     */
    @org.robolectric.annotation.Implements(android.widget.TabHost.class)
    public static class OwnTabWidget extends org.robolectric.shadows.ShadowTabHost {
        @org.robolectric.annotation.Implementation
        @Override
        protected android.widget.TabWidget getTabWidget() {
            return realView.findViewById(android.R.id.tabs);
        }
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Phone.class);
        result.getFailures().forEach(f -> System.out.println("phone stopped: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        new Session().run();
    }

    /** One started activity on the stack, with who asked for its result. */
    static final class Entry {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Intent intent;
        Activity requester;
        int requestCode = -1;
        boolean stopped;
    }

    static final class Session {
        final Application app = RuntimeEnvironment.getApplication();
        final List<Entry> stack = new ArrayList<>();
        final BlockingQueue<String> input = new LinkedBlockingQueue<>();
        // The app's request to another app that waits for an answer (a picture, a document, a capture).
        Intent pendingIntent;
        Activity pendingRequester;
        int toastsSeen;
        int notificationsSeen;
        long lastTick = System.nanoTime();

        @SuppressWarnings({"unchecked", "rawtypes"})
        void run() throws Exception {
            Thread reader = new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                    for (String line; (line = in.readLine()) != null; ) input.put(line);
                    input.put("quit");
                } catch (Exception e) {
                    input.add("quit");
                }
            }, "phone-keyboard");
            reader.setDaemon(true);
            reader.start();

            // As the system does when the app's process starts: its manifest's content providers come up.
            android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            // Android creates a manifest's content providers before Application.onCreate runs.
            // Here the application already exists when they start, so a provider that counts on
            // running first sees a started app. A provider that fails only prints its error and
            // the app goes on without it.
            for (android.content.pm.ProviderInfo provider : info.providers == null ? new android.content.pm.ProviderInfo[0] : info.providers) {
                try {
                    @SuppressWarnings("unchecked")
                    Class<android.content.ContentProvider> cls = (Class<android.content.ContentProvider>) Class.forName(provider.name, true, app.getClassLoader());
                    Robolectric.buildContentProvider(cls).create(provider);
                } catch (Throwable t) {
                    System.out.println("phone: provider " + provider.name + " did not start: " + describe(t));
                }
            }
            // The phone's address book: PHONE_CONTACTS names a file of "name|phone|email" lines (none without it).
            Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
            // What the phone's runtime tells apps about itself: its agent string and its device id.
            android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f1c0d2e3b4a6978");
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; stand-in phone)");
            // As on a phone, the public folders (Download, Pictures ...) lie inside the external storage.
            org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
            launch.setComponent(new ComponentName(app.getPackageName(), launcher.activityInfo.name));
            System.out.println("phone: launching " + launcher.activityInfo.name);
            startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1, null);
            settle(8000);
            printScreen();

            while (true) {
                String line = input.poll(20, TimeUnit.MILLISECONDS);
                if (line == null) {
                    tick();
                    continue;
                }
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                String[] parts = line.split("\\s+", 2);
                String cmd = parts[0];
                String rest = parts.length > 1 ? parts[1] : "";
                if (cmd.equals("quit")) break;
                try {
                    long waitMs = execute(cmd, rest);
                    settle(waitMs);
                    if (!cmd.equals("shot")) printScreen();
                } catch (Throwable t) {
                    System.out.println("cannot: " + describe(t));
                    settle(2000);
                }
            }
            System.out.println("phone: off");
        }

        /** Runs one command; answers how long to let the app settle afterwards. */
        long execute(String cmd, String rest) throws Exception {
            // A touch or key reaches the activity on top as user interaction, as Activity.dispatchTouchEvent does.
            if (top() != null && cmd.matches("tap|hold|type|pick|menu|back")) top().onUserInteraction();
            switch (cmd) {
                case "show":
                    return 500;
                case "wait":
                    return rest.isEmpty() ? 15000 : (long) (Double.parseDouble(rest) * 1000);
                case "tap":
                    tap(rest);
                    return 8000;
                case "hold": {
                    // A long press: the view or its nearest parent that answers one.
                    View v = find(rest, true);
                    while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                    if (!v.performLongClick()) throw new IllegalStateException(rest + " does not answer a long press");
                    return 8000;
                }
                case "touch": {
                    // A finger on the view's end edge, where a field's end icon (a search glass) sits.
                    View v = find(rest, true);
                    long t = android.os.SystemClock.uptimeMillis();
                    float x = v.getWidth() - 1, y = v.getHeight() / 2f;
                    v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                    v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
                    return 8000;
                }
                case "type": {
                    // The field is named by its longest leading words that name a shown text field (an id, #N, a
                    // hint), passing over views that take no text (a label with the same words).
                    String[] words = rest.split(" ", -1);
                    for (int n = words.length; n >= 1; n--) {
                        String key = String.join(" ", java.util.Arrays.copyOfRange(words, 0, n));
                        View v = find(key, false, EditText.class);
                        if (v instanceof EditText) {
                            // One setText replaces the whole field at once, so text watchers see a
                            // single change. A keyboard on a phone commits the text a character at
                            // a time. No editor action (such as the keyboard's done or search key)
                            // is sent afterwards.
                            v.requestFocus();
                            ((TextView) v).setText(String.join(" ", java.util.Arrays.copyOfRange(words, n, words.length)));
                            return 3000;
                        }
                    }
                    throw new IllegalStateException("no text field named at the start of " + rest);
                }
                case "pick": {
                    int space = rest.indexOf(' ');
                    if (space < 0) throw new IllegalArgumentException("pick <id> <item>");
                    pick(find(rest.substring(0, space), true), rest.substring(space + 1).trim());
                    return 8000;
                }
                case "menu":
                    menu(rest);
                    return 8000;
                case "back":
                    back();
                    return 5000;
                case "shot":
                    shot(rest.isEmpty() ? "screen.png" : rest);
                    return 500;
                case "open": {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(rest));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent.setPackage(app.getPackageName()), 0);
                    if (found.isEmpty()) throw new IllegalStateException("no activity of the app opens " + rest);
                    intent.setComponent(new ComponentName(app.getPackageName(), found.get(0).activityInfo.name));
                    startActivity(intent, -1, null);
                    return 8000;
                }
                case "push":
                    push(rest);
                    return 8000;
                case "file":
                    file(rest);
                    return 8000;
                case "web":
                    web(rest);
                    return 8000;
                case "scan":
                    scan(rest);
                    return 8000;
                case "finger":
                    finger(rest);
                    return 8000;
                default:
                    throw new IllegalArgumentException("unknown command " + cmd
                            + " (show, tap, touch, type, pick, menu, back, wait, shot, open, push, file, web, scan, finger, quit)");
            }
        }

        // ---- time, activities and the app's own starts ----

        /** Runs the main looper for the real time that passed, and follows what the app started or finished. */
        void tick() {
            long now = System.nanoTime();
            long ms = Math.max(0, (now - lastTick) / 1_000_000);
            lastTick = now;
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
            } catch (Throwable t) {
                System.out.println("app error: " + describe(t));
            }
            followStarts();
            reapFinished();
        }

        /** Lets the app run until its main looper and its network threads are quiet, at most maxMs. */
        void settle(long maxMs) throws InterruptedException {
            long end = System.currentTimeMillis() + maxMs;
            long quietSince = -1;
            while (System.currentTimeMillis() < end) {
                tick();
                drawFrame();
                boolean quiet = shadowOf(Looper.getMainLooper()).isIdle() && !backgroundBusy();
                long now = System.currentTimeMillis();
                if (!quiet) quietSince = -1;
                else if (quietSince < 0) quietSince = now;
                else if (now - quietSince > 400) return;
                Thread.sleep(20);
            }
        }

        /** A screen draws its windows every frame; scrollers and drawers move on as they are drawn. */
        void drawFrame() {
            long now = System.currentTimeMillis();
            // Frames come at most every 100 ms here, while a phone's display draws about every 16
            // ms. Animations that advance as they are drawn therefore move in coarser steps.
            if (now - lastFrame < 100) return;
            lastFrame = now;
            for (View window : windows()) {
                if (window.getWidth() <= 0 || window.getHeight() <= 0) continue;
                if (frame == null || frame.getWidth() != window.getWidth() || frame.getHeight() != window.getHeight()) {
                    frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
                }
                try {
                    window.draw(new Canvas(frame));
                } catch (Throwable t) {
                    System.out.println("app error drawing: " + describe(t));
                }
            }
        }

        long lastFrame;
        Bitmap frame;

        static boolean backgroundBusy() {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                String kind = t.getClass().getName();
                boolean worker = kind.startsWith("com.android.volley.") || t.getName().startsWith("DefaultDispatcher-worker");
                if (worker && t.getState() == Thread.State.RUNNABLE) return true;
                // A java.util.Timer with a task due (an app's typing debounce) sleeps timed until it runs.
                if (kind.equals("java.util.TimerThread") && t.getState() == Thread.State.TIMED_WAITING) return true;
            }
            return false;
        }

        Activity top() {
            return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity;
        }

        void followStarts() {
            if (top() == null) return;
            ShadowActivity shadow = shadowOf(top());
            ShadowActivity.IntentForResult started;
            while ((started = shadow.getNextStartedActivityForResult()) != null) {
                shadowOf(app).getNextStartedActivity();
                Intent intent = started.intent;
                try {
                    startActivity(intent, started.requestCode, top());
                } catch (Throwable t) {
                    System.out.println("app error starting " + intent + ": " + describe(t));
                }
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void startActivity(Intent intent, int requestCode, Activity requester) throws Exception {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                permissionIntent = intent;
                permissionRequester = requester;
                return;
            }
            // A phone would show its list of apps for the inner intent and start the one the
            // person picks. Here the chooser is only printed: nothing starts, and a caller that
            // asked for a result never gets one.
            if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
                Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("-> app chooser: " + describe(inner != null ? inner : intent));
                return;
            }
            ComponentName component = intent.getComponent();
            if (component == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(new Intent(intent).setPackage(app.getPackageName()), 0);
                if (info != null && info.activityInfo != null) {
                    component = new ComponentName(app.getPackageName(), info.activityInfo.name);
                }
            }
            // Android starts the other app's activity, or throws ActivityNotFoundException when no
            // app handles the intent. Here nothing starts and nothing is thrown; the intent is
            // only printed. A request for a result waits in pendingIntent until the `file` command
            // answers it.
            if (component == null || !component.getPackageName().equals(app.getPackageName())) {
                System.out.println("-> another app: " + describe(intent) + (requestCode >= 0 ? " (waits for an answer: file <path>)" : ""));
                if (requestCode >= 0) {
                    pendingIntent = intent;
                    pendingRequester = requester;
                }
                return;
            }
            Class<? extends Activity> cls = (Class) Class.forName(component.getClassName(), true, app.getClassLoader());
            // Only the intent's flags steer the stack. A launchMode declared in the manifest
            // (singleTop, singleTask, singleInstance), which Android honours, is not read. Such an
            // activity therefore gets a new instance unless the intent itself carries these flags.
            int flags = intent.getFlags();
            if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
                while (!stack.isEmpty()) destroy(stack.remove(stack.size() - 1));
            } else if ((flags & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) != 0) {
                int at = -1;
                for (int i = 0; i < stack.size(); i++) if (stack.get(i).activity.getClass() == cls) at = i;
                boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
                if (at >= 0 && (clearTop || at == stack.size() - 1)) {
                    while (stack.size() > at + 1) destroy(stack.remove(stack.size() - 1));
                    Entry kept = stack.get(at);
                    if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                        if (kept.stopped) kept.controller.restart();
                        kept.controller.newIntent(intent).resume();
                        kept.stopped = false;
                        return;
                    }
                    destroy(stack.remove(at));
                }
            }
            Entry previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (previous != null && !previous.stopped) previous.controller.pause();
            Entry entry = new Entry();
            entry.intent = intent;
            entry.requestCode = requestCode;
            entry.requester = requestCode >= 0 ? requester : null;
            entry.controller = Robolectric.buildActivity(cls, intent);
            entry.activity = entry.controller.get();
            stack.add(entry);
            entry.controller.setup();
            if (previous != null && !previous.stopped) {
                previous.controller.stop();
                previous.stopped = true;
            }
        }

        void destroy(Entry entry) {
            try {
                if (!entry.stopped) entry.controller.pause().stop();
                entry.controller.destroy();
            } catch (Throwable t) {
                System.out.println("app error closing " + entry.activity.getClass().getSimpleName() + ": " + describe(t));
            }
        }

        /** Takes finished activities off the stack, hands their result back and resumes the one below. */
        void reapFinished() {
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry entry = stack.get(i);
                if (!entry.activity.isFinishing() && !entry.activity.isDestroyed()) continue;
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                if (!entry.activity.isDestroyed()) destroy(entry);
                Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                if (wasTop && below != null) {
                    try {
                        if (below.stopped) below.controller.restart();
                        // A result reaches its requester only when the finished activity was on
                        // top and the requester lies right below it. On Android, a result set by
                        // an activity that finishes lower in the stack still reaches its requester
                        // when that requester resumes.
                        if (entry.requester == below.activity) {
                            ShadowActivity child = shadowOf(entry.activity);
                            shadowOf(below.activity).receiveResult(entry.intent, child.getResultCode(), child.getResultIntent());
                        }
                        below.controller.resume();
                        below.stopped = false;
                    } catch (Throwable t) {
                        System.out.println("app error resuming " + below.activity.getClass().getSimpleName() + ": " + describe(t));
                    }
                }
                i = Math.min(i, stack.size());
            }
            if (stack.isEmpty() && !quitAnnounced) {
                quitAnnounced = true;
                System.out.println("phone: the app closed its last screen (home screen)");
            }
        }

        boolean quitAnnounced;

        // ---- windows ----

        /** The windows of the top activity (its own, then dialogs and popups over it), bottom first. */
        List<View> windows() {
            List<View> out = new ArrayList<>();
            Activity top = top();
            try {
                Class<?> global = Class.forName("android.view.WindowManagerGlobal");
                Object instance = global.getMethod("getInstance").invoke(null);
                Field views = global.getDeclaredField("mViews");
                views.setAccessible(true);
                List<View> otherScreens = new ArrayList<>();
                for (Entry e : stack) if (e.activity != top) otherScreens.add(e.activity.getWindow().getDecorView());
                for (Object o : new ArrayList<>((List<?>) views.get(instance))) {
                    View v = (View) o;
                    if (v.getVisibility() != View.VISIBLE || !v.isAttachedToWindow() || otherScreens.contains(v)) continue;
                    Activity owner = activityOf(v.getContext());
                    if (owner == top || owner == null) out.add(v);
                }
            } catch (Exception e) {
                System.out.println("phone: cannot read windows: " + e);
            }
            if (top != null) {
                // The activity's own window lies under its dialogs, even when a dialog was shown before it was attached.
                out.remove(top.getWindow().getDecorView());
                out.add(0, top.getWindow().getDecorView());
            }
            return out;
        }

        static Activity activityOf(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) return (Activity) context;
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }

        View topWindow() {
            List<View> w = windows();
            return w.isEmpty() ? null : w.get(w.size() - 1);
        }

        Dialog dialogOf(View root) {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.getWindow() != null && d.getWindow().getDecorView() == root) return d;
            }
            return null;
        }

        // ---- printing ----

        void printScreen() {
            Activity top = top();
            View root = topWindow();
            if (top == null || root == null) {
                System.out.println("== (no screen) ==");
                return;
            }
            Dialog dialog = dialogOf(root);
            String title = top.getClass().getSimpleName();
            if (root != top.getWindow().getDecorView()) {
                title = (dialog != null ? dialog.getClass().getSimpleName() : "window") + " over " + title;
            }
            System.out.println("== " + title + " ==");
            List<String> lines = new ArrayList<>();
            shown.clear();
            collect(root, lines, root.getWidth() > 0 ? root.getWidth() : 10000);
            for (String l : lines) System.out.println("  " + l);
            if (permissionIntent != null) {
                System.out.println("  permission prompt: " + String.join(", ",
                        permissionIntent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) + " (tap allow / tap deny)");
            }
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            if (popup != null && popup != popupDone) System.out.println("  popup menu: " + menuTitles(popup.getMenu()));
            if (ShadowToast.shownToastCount() > toastsSeen) {
                toastsSeen = ShadowToast.shownToastCount();
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            List<Notification> all = shadowOf(nm).getAllNotifications();
            for (int i = notificationsSeen; i < all.size(); i++) {
                Bundle e = all.get(i).extras;
                System.out.println("  notification " + (i + 1) + ": " + e.getCharSequence(Notification.EXTRA_TITLE)
                        + " - " + e.getCharSequence(Notification.EXTRA_TEXT));
            }
            notificationsSeen = all.size();
            System.out.flush();
        }

        static String menuTitles(Menu menu) {
            List<String> t = new ArrayList<>();
            for (int i = 0; i < menu.size(); i++) if (menu.getItem(i).isVisible()) t.add(String.valueOf(menu.getItem(i).getTitle()));
            return String.join(" | ", t);
        }

        boolean onScreen(View v, int width) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            return v.getWidth() == 0 || (at[0] + v.getWidth() > 0 && at[0] < width);
        }

        /** The views of the last print, numbered from 1: `tap #3` is the third. */
        final List<View> shown = new ArrayList<>();

        void collect(View v, List<String> out, int width) {
            if (v.getVisibility() != View.VISIBLE || !onScreen(v, width)) return;
            if (v instanceof RecyclerView || (v instanceof AdapterView && !(v instanceof Spinner))) {
                ViewGroup list = (ViewGroup) v;
                shown.add(v);
                out.add("#" + shown.size() + " " + name(v) + " list, " + list.getChildCount() + " rows shown");
                for (int i = 0; i < list.getChildCount(); i++) {
                    List<String> texts = new ArrayList<>();
                    rowTexts(list.getChildAt(i), texts);
                    if (list.getChildAt(i).getVisibility() != View.VISIBLE) continue;
                    shown.add(list.getChildAt(i));
                    out.add("  #" + shown.size() + " row " + (i + 1) + ": " + String.join(" | ", texts) + (drawn(list.getChildAt(i)) ? "" : " [not drawn]"));
                }
                return;
            }
            String line = describeView(v);
            if (line != null) {
                shown.add(v);
                out.add("#" + shown.size() + " " + line);
            }
            if (v instanceof ViewGroup && !(v instanceof Spinner)) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out, width);
            }
        }

        void rowTexts(View v, List<String> out) {
            if (v.getVisibility() != View.VISIBLE) return;
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString().replace('\n', ' ') + (v instanceof CompoundButton && ((CompoundButton) v).isChecked() ? " [checked]" : ""));
            } else if (v instanceof CompoundButton && ((CompoundButton) v).isChecked()) {
                out.add("[checked]");
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) rowTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }

        String name(View v) {
            String id = "-";
            if (v.getId() != View.NO_ID) {
                try {
                    id = v.getResources().getResourceEntryName(v.getId());
                } catch (Exception e) {
                    id = "#" + v.getId();
                }
            }
            return id + " " + v.getClass().getSimpleName();
        }

        String describeView(View v) {
            StringBuilder s = new StringBuilder();
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                if (t.getText().length() == 0 && t.getHint() == null && !(v instanceof EditText) && !v.isClickable() && v.getId() == View.NO_ID) return null;
                s.append(name(v));
                if (t.getText().length() > 0) s.append(" \"").append(t.getText().toString().replace("\n", "\\n")).append('"');
                if (t.getHint() != null && t.getText().length() == 0) s.append(" hint \"").append(t.getHint()).append('"');
                if (t.getError() != null) s.append(" error \"").append(t.getError()).append('"');
                if (t.getText() instanceof android.text.Spanned) {
                    android.text.Spanned text = (android.text.Spanned) t.getText();
                    for (android.text.style.ClickableSpan link : text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)) {
                        s.append(" link \"").append(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().trim()).append('"');
                    }
                }
            } else if (v instanceof Spinner) {
                Object item = ((Spinner) v).getSelectedItem();
                s.append(name(v)).append(" selected \"").append(item == null ? "" : item).append('"');
            } else if (v instanceof android.widget.SeekBar) {
                s.append(name(v)).append(" step ").append(((android.widget.SeekBar) v).getProgress()).append(" of 0..").append(((android.widget.SeekBar) v).getMax());
            } else if (v instanceof WebView) {
                WebView web = (WebView) v;
                s.append(name(v)).append(" url ").append(web.getUrl());
                String page = pages.get(v);
                if (page == null && web.getUrl() == null) { // a page the app loads as data: a phone draws it at once
                    org.robolectric.shadows.ShadowWebView sw = shadowOf(web);
                    String data = sw.getLastLoadDataWithBaseURL() != null ? sw.getLastLoadDataWithBaseURL().data : sw.getLastLoadData() != null ? sw.getLastLoadData().data : null;
                    if (data != null) page = text(data);
                }
                if (page != null) s.append(" page \"").append(page).append('"');
            } else if (v instanceof ImageView || v.hasOnClickListeners() || (v.getId() != View.NO_ID && v.isClickable()) || v.getContentDescription() != null) {
                if (v.getId() == View.NO_ID && v.getContentDescription() == null && !v.hasOnClickListeners()) return null;
                s.append(name(v));
                if (v.getContentDescription() != null) s.append(" (").append(v.getContentDescription().toString().replace("\n", "\\n")).append(')');
            } else {
                return null;
            }
            if (v instanceof CompoundButton) s.append(((CompoundButton) v).isChecked() ? " [checked]" : " [unchecked]");
            if (!v.isEnabled()) s.append(" [disabled]");
            if (!drawn(v)) s.append(" [not drawn]");
            return s.toString();
        }

        /** A view the screen draws with some size: a finger can land only on that. */
        static boolean drawn(View v) {
            return v.getWidth() > 0 && v.getHeight() > 0;
        }

        // ---- finding and acting ----

        /** A shown view by its id name, else by its text, hint or description (exact, then contained). */
        View find(String key, boolean required) {
            return find(key, required, View.class);
        }

        /** The shown view of that kind that the key names. */
        View find(String key, boolean required, Class<? extends View> kind) {
            View root = topWindow();
            List<View> all = new ArrayList<>();
            if (root != null) flatten(root, all, root.getWidth() > 0 ? root.getWidth() : 10000);
            all.removeIf(v -> !kind.isInstance(v));
            String k = key.trim();
            if (k.matches("#\\d+")) {
                int n = Integer.parseInt(k.substring(1));
                if (n >= 1 && n <= shown.size() && all.contains(shown.get(n - 1))) return shown.get(n - 1);
            }
            // "id@N": the N-th shown view of that id (a list whose rows repeat the same ids)
            int nth = k.matches("[A-Za-z_0-9]+@\\d+") ? Integer.parseInt(k.substring(k.lastIndexOf('@') + 1)) : 1;
            String id = nth > 1 || k.matches("[A-Za-z_0-9]+@\\d+") ? k.substring(0, k.lastIndexOf('@')) : k;
            for (View v : all) {
                if (v.getId() != View.NO_ID) {
                    try {
                        if (v.getResources().getResourceEntryName(v.getId()).equals(id) && --nth == 0) return v;
                    } catch (Exception ignored) {
                        // an id without a name
                    }
                }
            }
            // "text@N": the N-th shown view of that text (rows that repeat the same word)
            int nthText = k.matches(".+@\\d+") ? Integer.parseInt(k.substring(k.lastIndexOf('@') + 1)) : 0;
            if (nthText > 0) k = k.substring(0, k.lastIndexOf('@'));
            for (int pass = 0; pass < 2; pass++) {
                for (View v : all) {
                    for (CharSequence c : new CharSequence[] {v instanceof TextView ? ((TextView) v).getText() : null,
                            v instanceof TextView ? ((TextView) v).getHint() : null, v.getContentDescription()}) {
                        if (c == null || c.length() == 0) continue;
                        String text = c.toString().trim().replaceAll("\\s+", " "); // a line break reads as a space
                        if (pass == 0 ? text.equalsIgnoreCase(k) && --nthText <= 0 : nthText <= 0 && text.toLowerCase().contains(k.toLowerCase())) return v;
                    }
                }
            }
            if (required && scrollToFind(root)) return find(key, true, kind);
            if (required) throw new IllegalStateException("nothing shown as " + key);
            return null;
        }

        /** As a person scrolls to look: moves the next scrollable list or page of the window a step on. */
        boolean scrollToFind(View root) {
            List<View> all = new ArrayList<>();
            if (root != null) flatten(root, all, root.getWidth() > 0 ? root.getWidth() : 10000);
            for (View v : all) {
                if (v.canScrollVertically(1) && scrolls < 40) {
                    scrolls++;
                    v.scrollBy(0, Math.max(1, v.getHeight() * 2 / 3));
                    shadowOf(Looper.getMainLooper()).idle();
                    return true;
                }
            }
            scrolls = 0;
            return false;
        }

        int scrolls;

        void flatten(View v, List<View> out, int width) {
            if (v.getVisibility() != View.VISIBLE || !onScreen(v, width)) return;
            out.add(v);
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) flatten(((ViewGroup) v).getChildAt(i), out, width);
            }
        }

        /** The host's permission prompt, answered by tapping allow or deny. */
        Intent permissionIntent;
        Activity permissionRequester;

        void tap(String key) throws Exception {
            if (permissionIntent != null && (key.equals("allow") || key.equals("deny"))) {
                String[] names = permissionIntent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                int[] results = new int[names.length];
                if (key.equals("allow")) shadowOf(app).grantPermissions(names);
                else java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                Intent answer = new Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
                Intent asked = permissionIntent;
                permissionIntent = null;
                shadowOf(permissionRequester).receiveResult(asked, Activity.RESULT_OK, answer);
                return;
            }
            if (key.startsWith("notification ")) {
                NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
                Notification n = shadowOf(nm).getAllNotifications().get(Integer.parseInt(key.substring(13).trim()) - 1);
                // The notification stays in the list after its intent is sent. Android removes a
                // notification built with auto-cancel when it is tapped, but nothing here cancels
                // one.
                n.contentIntent.send();
                return;
            }
            if (tapLink(key)) return;
            // A tap here calls performClick or performItemClick and sends no MotionEvent. An
            // OnTouchListener or onTouchEvent, which a finger on a phone would reach first, sees
            // nothing. Only `touch` and the slider drag in pick send touch events.
            View v = find(key, true);
            if (!drawn(v)) throw new IllegalStateException(key + " is not drawn (" + v.getWidth() + "x" + v.getHeight() + ")");
            if (!v.isEnabled()) throw new IllegalStateException(key + " is disabled");
            View veil = veilOver(v);
            if (veil != null) {
                // the finger lands on the empty view laid over the target, which takes the tap
                veil.performClick();
                return;
            }
            if (v.getParent() instanceof RecyclerView && !v.isClickable() && !v.hasOnClickListeners()) {
                // a row that answers only through its one radio or check box: a person taps that
                List<View> inRow = new ArrayList<>();
                flatten(v, inRow, 10000);
                inRow.removeIf(c -> !(c instanceof CompoundButton));
                if (inRow.size() == 1) {
                    inRow.get(0).performClick();
                    return;
                }
            }
            for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
                if (at.getParent() instanceof AdapterView && !(at.getParent() instanceof Spinner)) {
                    AdapterView<?> list = (AdapterView<?>) at.getParent();
                    int pos = list.getPositionForView(at);
                    list.performItemClick(at, pos, list.getItemIdAtPosition(pos));
                    return;
                }
                if (at.isClickable() || at.hasOnClickListeners()) {
                    at.performClick();
                    return;
                }
            }
            v.performClick();
        }

        /**
         * An empty clickable view drawn over the middle of the target (after it, not inside it), as a
         * veil that takes a control's taps while it is off: where a real touch would land.
         */
        View veilOver(View target) {
            View root = target.getRootView();
            List<View> all = new ArrayList<>();
            flatten(root, all, root.getWidth() > 0 ? root.getWidth() : 10000);
            int[] t = new int[2];
            target.getLocationInWindow(t);
            int x = t[0] + target.getWidth() / 2, y = t[1] + target.getHeight() / 2;
            for (int i = all.indexOf(target) + 1; i > 0 && i < all.size(); i++) {
                View o = all.get(i);
                boolean empty = o instanceof ViewGroup ? ((ViewGroup) o).getChildCount() == 0 : o.getClass() == View.class;
                if (!empty || !o.isClickable()) continue;
                boolean inside = false;
                for (ViewParent p = o.getParent(); p != null; p = p.getParent()) inside |= p == target;
                int[] at = new int[2];
                o.getLocationInWindow(at);
                if (!inside && x >= at[0] && x < at[0] + o.getWidth() && y >= at[1] && y < at[1] + o.getHeight()) return o;
            }
            return null;
        }

        /** A link inside a shown text (a ClickableSpan) whose words are the key: a person taps those words. */
        boolean tapLink(String key) {
            View root = topWindow();
            List<View> all = new ArrayList<>();
            if (root != null) flatten(root, all, root.getWidth() > 0 ? root.getWidth() : 10000);
            for (View v : all) {
                if (!(v instanceof TextView) || !(((TextView) v).getText() instanceof android.text.Spanned)) continue;
                android.text.Spanned text = (android.text.Spanned) ((TextView) v).getText();
                for (android.text.style.ClickableSpan link : text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)) {
                    String words = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().trim();
                    if (words.equalsIgnoreCase(key.trim())) {
                        link.onClick(v);
                        return true;
                    }
                }
            }
            return false;
        }

        void pick(View v, String item) {
            if (v instanceof android.widget.DatePicker) {
                // a date wheel or calendar: a person turns it to the day (item yyyy-MM-dd)
                String[] ymd = item.split("-");
                ((android.widget.DatePicker) v).updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                return;
            }
            if (v instanceof android.widget.SeekBar) {
                // a slider: a finger drags its thumb to step <item> (0 .. its last step)
                android.widget.SeekBar bar = (android.widget.SeekBar) v;
                float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight(), y = bar.getHeight() / 2f;
                float from = bar.getPaddingLeft() + track * bar.getProgress() / Math.max(1, bar.getMax());
                float to = bar.getPaddingLeft() + track * Integer.parseInt(item) / Math.max(1, bar.getMax());
                long t = android.os.SystemClock.uptimeMillis();
                bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
                bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, to, y, 0));
                bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, to, y, 0));
                return;
            }
            Adapter adapter = v instanceof AdapterView ? ((AdapterView<?>) v).getAdapter()
                    : v instanceof AutoCompleteTextView ? ((AutoCompleteTextView) v).getAdapter() : null;
            if (adapter == null) throw new IllegalStateException(name(v) + " has no items");
            int pos = -1;
            List<String> items = new ArrayList<>();
            for (int i = 0; i < adapter.getCount(); i++) {
                String text = String.valueOf(adapter.getItem(i));
                View row = adapter.getView(i, null, (ViewGroup) (v instanceof ViewGroup ? v : v.getParent()));
                List<String> texts = new ArrayList<>();
                rowTexts(row, texts);
                String shown = texts.isEmpty() ? text : String.join(" ", texts);
                items.add(shown);
                if (pos < 0 && (shown.equalsIgnoreCase(item) || text.equalsIgnoreCase(item))) pos = i;
            }
            for (int i = 0; i < items.size() && pos < 0; i++) if (items.get(i).toLowerCase().contains(item.toLowerCase())) pos = i;
            if (pos < 0) throw new IllegalStateException("no item " + item + " in " + items);
            if (v instanceof AutoCompleteTextView) {
                AutoCompleteTextView a = (AutoCompleteTextView) v;
                a.showDropDown();
                a.setListSelection(pos);
                a.performCompletion();
            } else {
                ((AdapterView<?>) v).setSelection(pos);
            }
        }

        PopupMenu popupDone;

        void menu(String key) {
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            if (popup != null && popup != popupDone) {
                MenuItem item = menuItem(popup.getMenu(), key);
                if (item != null) {
                    popup.getMenu().performIdentifierAction(item.getItemId(), 0);
                    popupDone = popup;
                    return;
                }
            }
            View root = topWindow();
            List<View> all = new ArrayList<>();
            if (root != null) flatten(root, all, 10000);
            for (View v : all) {
                if (v instanceof Toolbar) {
                    MenuItem item = menuItem(((Toolbar) v).getMenu(), key);
                    if (item != null) {
                        ((Toolbar) v).getMenu().performIdentifierAction(item.getItemId(), 0);
                        return;
                    }
                }
            }
            Menu options = shadowOf(top()).getOptionsMenu();
            MenuItem item = options == null ? null : menuItem(options, key);
            if (item == null) throw new IllegalStateException("no menu item " + key);
            // This calls onOptionsItemSelected directly. Android's own path goes through
            // Activity.onMenuItemSelected first, so handlers that only that path dispatches to (a
            // fragment's or a menu provider's) are not reached from here.
            top().onOptionsItemSelected(item);
        }

        MenuItem menuItem(Menu menu, String key) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                String id = "";
                try {
                    id = app.getResources().getResourceEntryName(item.getItemId());
                } catch (Exception ignored) {
                    // an item without an id name
                }
                if (key.equals(id) || key.equalsIgnoreCase(String.valueOf(item.getTitle()))) return item;
            }
            return null;
        }

        void back() {
            View root = topWindow();
            Activity top = top();
            if (top == null) throw new IllegalStateException("no screen");
            if (root != null && root != top.getWindow().getDecorView()) {
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                // The activity's back press goes straight to onBackPressed without any key event.
                // An activity that overrides onKeyDown or dispatchKeyEvent for the back key, which
                // Android would call for the hardware key, does not see it. Windows over the
                // activity do get the key events.
                top.onBackPressed();
            }
        }

        // ---- what other apps and the host do ----

        void push(String json) throws Exception {
            JsonObject message = JsonParser.parseString(json).getAsJsonObject();
            Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
            List<ResolveInfo> services = app.getPackageManager().queryIntentServices(event, 0);
            if (services.isEmpty()) throw new IllegalStateException("the app declares no messaging service");
            Bundle bundle = new Bundle();
            for (Map.Entry<String, JsonElement> e : message.entrySet()) {
                bundle.putString(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(services.get(0).serviceInfo.name, true, app.getClassLoader());
            Service service = Robolectric.buildService(cls).create().get();
            Class<?> remote = Class.forName("com.google.firebase.messaging.RemoteMessage", true, app.getClassLoader());
            Object rm = remote.getConstructor(Bundle.class).newInstance(bundle);
            // Every push reaches onMessageReceived, whatever its keys, on a service instance
            // created anew for that push and never destroyed. Firebase Cloud Messaging itself
            // shows a notification message without calling onMessageReceived while the app is in
            // the background.
            service.getClass().getMethod("onMessageReceived", remote).invoke(service, rm);
            System.out.println("phone: push handed to " + cls.getSimpleName());
        }

        void file(String path) throws Exception {
            if (pendingIntent == null || pendingRequester == null) throw new IllegalStateException("the app asked for no file");
            File source = new File(path).getAbsoluteFile();
            if (!source.isFile()) throw new IllegalStateException("no file " + source);
            Intent asked = pendingIntent;
            Intent answer = new Intent();
            Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (output != null) {
                try (OutputStream out = app.getContentResolver().openOutputStream(output); InputStream in = Files.newInputStream(source.toPath())) {
                    in.transferTo(out);
                }
                answer.setData(output);
            } else {
                // A picker hands back a content URI whose type and name its provider knows, as a phone's gallery or files app does.
                if (pickedFiles == null) pickedFiles = Robolectric.setupContentProvider(PickedFiles.class, PickedFiles.AUTHORITY);
                answer.setData(PickedFiles.uriOf(source));
            }
            pendingIntent = null;
            // The answer is always RESULT_OK. Nothing here sends RESULT_CANCELED, which a phone's
            // picker or camera returns when the person backs out without choosing, so a request
            // stays pending until a file answers it.
            shadowOf(pendingRequester).receiveResult(asked, Activity.RESULT_OK, answer);
            System.out.println("phone: answered " + asked.getAction() + " with " + source.getName());
        }

        /** The in-app barcode scanner on top reads a code: it answers its caller as the scanner does (SCAN_RESULT). */
        void scan(String text) {
            Activity scanner = top();
            if (scanner == null || !scanner.getClass().getName().endsWith("CaptureActivity")) throw new IllegalStateException("no scanner shown");
            // The format is always QR_CODE, whatever the text stands for. A real scanner reports
            // the format of the code it actually read.
            scanner.setResult(Activity.RESULT_OK, new Intent("com.google.zxing.client.android.SCAN")
                    .putExtra("SCAN_RESULT", text).putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
            scanner.finish();
            System.out.println("phone: the scanner read " + text);
        }

        /**
         * The fingerprint sensor: "finger on" enrols one strong fingerprint on the phone (from now
         * on the app finds the hardware and may prompt); "finger ok" / "finger fail" answers the
         * shown biometric prompt as a matching / a foreign finger would.
         */
        void finger(String what) {
            if (what.equals("on")) {
                android.hardware.biometrics.BiometricManager bm = app.getSystemService(android.hardware.biometrics.BiometricManager.class);
                org.robolectric.shadows.ShadowBiometricManager sbm = org.robolectric.shadow.api.Shadow.extract(bm);
                sbm.setCanAuthenticate(true);
                sbm.setAuthenticatorType(android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG);
                android.hardware.fingerprint.FingerprintManager fm = app.getSystemService(android.hardware.fingerprint.FingerprintManager.class);
                org.robolectric.shadows.ShadowFingerprintManager sfm = org.robolectric.shadow.api.Shadow.extract(fm);
                sfm.setIsHardwareDetected(true);
                sfm.setDefaultFingerprints(1);
                System.out.println("phone: a fingerprint is enrolled");
                return;
            }
            if (org.robolectric.shadows.ShadowBiometricPrompt.getCurrentPrompt() == null) throw new IllegalStateException("no fingerprint prompt shown");
            if (what.equals("ok")) org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            else if (what.equals("fail")) org.robolectric.shadows.ShadowBiometricPrompt.failCurrentSessionOnce();
            else throw new IllegalArgumentException("finger on|ok|fail");
            System.out.println("phone: the sensor read a " + (what.equals("ok") ? "matching" : "foreign") + " finger");
        }

        PickedFiles pickedFiles;

        void web(String url) throws Exception {
            List<View> all = new ArrayList<>();
            View root = topWindow();
            if (root != null) flatten(root, all, 10000);
            if (top() != null) flatten(top().getWindow().getDecorView(), all, 10000); // also under a loader dialog
            WebView web = null;
            for (View v : all) if (v instanceof WebView) web = (WebView) v;
            if (web == null) throw new IllegalStateException("no web view shown");
            WebViewClient client = shadowOf(web).getWebViewClient();
            if (url.startsWith("post ")) { // `web post [view] <json>`: the page's window.postMessage, heard by the listener the app injected
                String[] a = url.substring(5).trim().split(" ", 2);
                if (a.length == 2 && !a[0].startsWith("{")) webPost((WebView) find(a[0], true), a[1]);
                else webPost(web, url.substring(5).trim());
                return;
            }
            if (url.isEmpty()) { // `web` alone: the page the app loaded comes in and finishes
                url = web.getUrl();
                if (url == null) throw new IllegalStateException("the web view has no page");
                pages.put(web, fetch(url));
                if (client != null) {
                    client.onPageStarted(web, url, null);
                    client.onPageFinished(web, url);
                }
                return;
            }
            Uri uri = Uri.parse(url);
            WebResourceRequest request = new WebResourceRequest() {
                public Uri getUrl() { return uri; }
                public boolean isForMainFrame() { return true; }
                public boolean isRedirect() { return false; }
                public boolean hasGesture() { return true; }
                public String getMethod() { return "GET"; }
                public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
            };
            if (client != null && client.shouldOverrideUrlLoading(web, request)) {
                System.out.println("phone: the app took over " + url);
                return;
            }
            web.loadUrl(url);
            pages.put(web, fetch(url));
            // onPageStarted and onPageFinished follow whatever the fetch got, a 404 or a failed
            // connection included. A WebView would also call onReceivedHttpError or
            // onReceivedError, and neither is called here.
            if (client != null) {
                client.onPageStarted(web, url, null);
                client.onPageFinished(web, url);
            }
        }

        /** Runs the message listener the app put in the page: its `Bridge.method(event.data)` call on the app's @JavascriptInterface object. */
        void webPost(WebView web, String data) throws Exception {
            org.robolectric.shadows.ShadowWebView sw = shadowOf(web);
            // No JavaScript runs. A listener is found only when the last evaluated script or the
            // last loaded URL holds a call shaped like `Name.method(event.data` or
            // `Name.method(JSON.stringify(event.data`. A listener written any other way, which a
            // WebView would run, is not found.
            java.util.regex.Pattern call = java.util.regex.Pattern.compile("(\\w+)\\.(\\w+)\\(\\s*(JSON\\.stringify\\()?event\\.data");
            java.util.regex.Matcher m = null;
            for (int round = 0; round < 2 && m == null; round++) {
                if (round == 1 && web.getUrl() != null && sw.getWebViewClient() != null) { // the page must have come in first
                    pages.put(web, fetch(web.getUrl()));
                    sw.getWebViewClient().onPageStarted(web, web.getUrl(), null);
                    sw.getWebViewClient().onPageFinished(web, web.getUrl());
                }
                for (String script : new String[] {sw.getLastEvaluatedJavascript(), sw.getLastLoadedUrl()}) {
                    if (script != null && (m = call.matcher(script)).find()) break;
                    m = null;
                }
            }
            if (m == null) throw new IllegalStateException("the page has no message listener from the app");
            Object bridge = sw.getJavascriptInterface(m.group(1));
            if (bridge == null) throw new IllegalStateException("the app added no JS interface " + m.group(1));
            java.lang.reflect.Method method = bridge.getClass().getMethod(m.group(2), String.class);
            if (!method.isAnnotationPresent(android.webkit.JavascriptInterface.class)) throw new IllegalStateException(m.group(2) + " is not a JS interface method");
            System.out.println("phone: the page posted " + data + " -> " + m.group(1) + "." + m.group(2));
            method.setAccessible(true);
            method.invoke(bridge, data);
        }

        /** What the web views show: the text of the page each last fetched. */
        final Map<WebView, String> pages = new java.util.WeakHashMap<>();

        /** Fetches an http(s) page as a browser would and answers its text without the markup. */
        String fetch(String url) {
            if (!url.startsWith("http")) return null;
            try {
                // The page is fetched on a connection of its own, with none of the WebView's
                // cookies (CookieManager), user agent or settings. Its scripts never run, so text
                // that a page's JavaScript would add in a WebView is missing.
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                c.setConnectTimeout(5000);
                c.setReadTimeout(10000);
                int code = c.getResponseCode();
                InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
                String body = in == null ? "" : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                System.out.println("phone: the web view loaded " + url + " (" + code + ")");
                return text(body);
            } catch (Exception e) {
                System.out.println("phone: the web view could not load " + url + ": " + e);
                return null;
            }
        }

        /** The text a page shows: no scripts, styles or markup, its character references read. */
        String text(String html) {
            return java.util.regex.Pattern.compile("&#(\\d+);").matcher(html.replaceAll("(?s)<(script|style|title)[^>]*>.*?</\\1>", " ")
                    .replaceAll("<[^>]*>", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " "))
                    .replaceAll(m -> java.util.regex.Matcher.quoteReplacement(new String(Character.toChars(Integer.parseInt(m.group(1)))))).replace("&amp;", "&").replaceAll("\\s+", " ").trim();
        }

        void shot(String path) throws Exception {
            Activity top = top();
            if (top == null) throw new IllegalStateException("no screen");
            View base = top.getWindow().getDecorView();
            int w = base.getWidth(), h = base.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            frameNow(base);
            base.draw(canvas);
            for (View window : windows()) {
                if (window == base) continue;
                canvas.drawColor(0x80000000);
                int[] at = new int[2];
                window.getLocationOnScreen(at);
                int x = at[0] != 0 ? at[0] : Math.max(0, (w - window.getWidth()) / 2);
                int y = at[1] != 0 ? at[1] : Math.max(0, (h - window.getHeight()) / 2);
                canvas.save();
                canvas.translate(x, y);
                frameNow(window);
                window.draw(canvas);
                canvas.restore();
            }
            File file = new File(path).getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("phone: screen saved to " + file + " (" + w + "x" + h + ")");
        }

        /** As ViewRootImpl.draw stamps each frame: the window's drawing time is now, so running view animations (a list's layout animation) move on. */
        static void frameNow(View window) throws Exception {
            Field attachInfo = View.class.getDeclaredField("mAttachInfo");
            attachInfo.setAccessible(true);
            Object info = attachInfo.get(window);
            Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
            drawingTime.setAccessible(true);
            drawingTime.setLong(info, android.os.SystemClock.uptimeMillis());
        }

        // ---- words ----

        static String describe(Intent intent) {
            StringBuilder s = new StringBuilder(String.valueOf(intent.getAction()));
            if (intent.getData() != null) s.append(' ').append(intent.getData());
            if (intent.getType() != null) s.append(" type ").append(intent.getType());
            Bundle extras = intent.getExtras();
            if (extras != null) {
                List<String> keys = new ArrayList<>(extras.keySet());
                Collections.sort(keys);
                for (String k : keys) s.append(' ').append(k).append('=').append(extras.get(k));
            }
            return s.toString();
        }

        static String describe(Throwable t) {
            Throwable cause = t;
            while (cause.getCause() != null && cause.getCause() != cause) cause = cause.getCause();
            StackTraceElement[] st = cause.getStackTrace();
            String where = st.length > 0 ? " at " + st[0] : "";
            for (StackTraceElement e : st) {
                if (!e.getClassName().matches("(java|javax|jdk|sun|kotlin|android|androidx|com\\.android|com\\.google|org\\.robolectric|org\\.json|dalvik|libcore)\\..*")) {
                    if (e != st[0]) where += " in " + e;
                    break;
                }
            }
            return cause + where;
        }
    }

    /** The files the phone's picker hands to apps: content://device.files/<path>, typed by extension, with name and size. */
    public static class PickedFiles extends android.content.ContentProvider {
        static final String AUTHORITY = "device.files";

        static Uri uriOf(File f) {
            return new Uri.Builder().scheme("content").authority(AUTHORITY).path(f.getAbsolutePath()).build();
        }

        @Override public boolean onCreate() { return true; }

        @Override public String getType(Uri uri) {
            String name = uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment();
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
            String type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            if (type == null) {
                switch (ext) {
                    case "png": return "image/png";
                    case "jpg": case "jpeg": return "image/jpeg";
                    case "pdf": return "application/pdf";
                    case "mp4": return "video/mp4";
                    case "txt": return "text/plain";
                    default: return "application/octet-stream";
                }
            }
            return type;
        }

        @Override public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            File f = new File(uri.getPath());
            // Projection, selection and sort order are ignored: the cursor always holds exactly
            // one row with the two OpenableColumns. A caller that asks for another column gets -1
            // from getColumnIndex.
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE});
            c.addRow(new Object[]{f.getName(), f.length()});
            return c;
        }

        @Override public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The mode is ignored and the file always opens read-only, so a caller that asks for
            // "w" cannot write through this descriptor.
            return android.os.ParcelFileDescriptor.open(new File(uri.getPath()), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The phone's contacts (com.android.contacts): people, their numbers and their e-mail addresses, read from PHONE_CONTACTS. */
    public static class Contacts extends android.content.ContentProvider {
        static List<String[]> people() {
            List<String[]> out = new ArrayList<>();
            String path = System.getenv("PHONE_CONTACTS");
            if (path == null) return out;
            try {
                for (String line : Files.readAllLines(new File(path).toPath())) {
                    if (!line.trim().isEmpty()) out.add((line + "||").split("\\|", -1));
                }
            } catch (IOException e) {
                System.out.println("phone: no contacts file " + path);
            }
            return out;
        }

        @Override public boolean onCreate() { return true; }

        /**
         * No MIME type is given for any contacts URI, while the phone's contacts provider answers
         * with a type for its contact and data URIs.
         */
        @Override public String getType(Uri uri) { return null; }

        @Override public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            List<String[]> people = people();
            String path = uri.getPath() == null ? "" : uri.getPath();
            // The selection text is never read. Only the first argument is used, and on the data
            // paths it is compared with the contact id; the contacts table ignores it entirely.
            String only = args != null && args.length > 0 ? args[0] : null;
            android.database.MatrixCursor c;
            if (path.startsWith("/data")) {
                // Any path beginning "/data" reads as a list of phone numbers or e-mail addresses
                // (column 1 or 2 of a line); every other path lists the people. Each person has at
                // most one number and one address here.
                int column = path.endsWith("emails") ? 2 : 1;
                c = new android.database.MatrixCursor(new String[]{"_id", "contact_id", "display_name", "data1"});
                for (int i = 0; i < people.size(); i++) {
                    // A row's _id is the same as its contact_id, its line number counted from 1.
                    // In the phone's contacts provider a data row has its own id, distinct from
                    // the contact's.
                    String id = String.valueOf(i + 1);
                    String value = people.get(i)[column].trim();
                    if ((only == null || only.equals(id)) && !value.isEmpty()) c.addRow(new Object[]{id, id, people.get(i)[0].trim(), value});
                }
            } else {
                c = new android.database.MatrixCursor(new String[]{"_id", "display_name", "has_phone_number"});
                for (int i = 0; i < people.size(); i++) {
                    c.addRow(new Object[]{String.valueOf(i + 1), people.get(i)[0].trim(), people.get(i)[1].trim().isEmpty() ? 0 : 1});
                }
            }
            return c;
        }

        /**
         * Writes are dropped: insert answers null, and delete and update change 0 rows. The
         * phone's contacts provider would store them; here the list always comes from the
         * PHONE_CONTACTS file.
         */
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }
}
