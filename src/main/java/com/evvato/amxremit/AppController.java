/*
 * onCreate stores the instance, rewrites the server hosts and installs a cookie store that accepts
 * every cookie. It then restores the language flags and the log period from AppSessionPrefs and
 * registers the push listener. All requests share one lazily started Volley queue under a single
 * tag. The logout countdown runs on the main looper: user touches and server answers restart it,
 * and it logs out only if rememberMe is still true when it fires. resetSession returns the
 * per-session fields and every dialog trigger to their start values.
 */
package com.evvato.amxremit;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.evvato.amxremit.apiclient.ApiRequestBase;
import com.evvato.amxremit.navigation.NavigationDrawerFragment;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.moengage.pushbase.MoEPushHelper;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;

import app.common.DialogState;
import app.common.LocationUtils;
import app.common.RatingViewModel;
import app.databinding.FeedbackBinding;
import app.push.AppPushListener;

/**
 * The Application: one instance per process, reached through the static getInstance()/instance().
 * It holds the process-wide flags that the screens read and write, the Volley request queue, the
 * idle-logout timer and the LiveData triggers that chain the dashboard's start-up dialogs.
 * At start it points every server host of {@link ApiRequestBase} at the one configured server.
 */
public class AppController extends Application {

    /**
     * Serves both as the tag of every queued request and as the log tag.
     */
    public static final String TAG = AppController.class.getSimpleName();

    /** System property that, when set, overrides the server setting of the string resource. */
    public static final String SERVER_PROPERTY = "amx.server";

    /** Idle time after which a signed-in user is logged out. */
    private static final long LOGOUT_TIMEOUT_MS = 5 * 60 * 1000L;

    /**
     * Set in onCreate, together with instance; until then both are null.
     */
    private static AppController mInstance;
    /** The same instance, for callers that read it as a field. */
    public static AppController instance;

    // Language flags: ApiClient turns them into the "lang" header (ar, hi, mr, ml, gu, te, tl, ta).
    public static boolean arabicSelected;
    /**
     * Set only in onCreate, from the stored Arabic choice; setLanguageFlags leaves it unchanged.
     */
    public static boolean isArabic;
    public static boolean isArabicSelected;
    public static boolean hindiSelected;
    public static boolean marathiSelected;
    public static boolean malayalamSelected;
    public static boolean gujaratiSelected;
    public static boolean teluguSelected;
    public static boolean tagalogSelected;
    public static boolean tamilSelected;

    /** Non-zero while the "enable logs" period runs; ApiClient then adds the x-debug-did header. */
    public static long lockoutUntil;
    public static boolean debugMode;
    public static boolean firstLaunch = true;
    public static boolean isAppRunning;
    public static String configTag;

    // Chat session: the dialog to open and the signed-in visitor.
    public static com.lorvevio.chat.model.d_2 chatUser;
    public static com.lorvevio.users.model.a_2 chatUserProfile;
    public static boolean chatConnected;

    /** The deep link ("redirect=..."), kept until the dashboard acts on it. */
    public String deeplinkpage;
    /** True while a stored deep link waits to be handled. */
    public boolean offlineMode;
    /** True once the user is signed in for this session. */
    public boolean rememberMe;
    public boolean smsListening;
    public boolean pushEnabled;
    public boolean soundEnabled;
    public boolean locationEnabled;
    /** The tag UI mode from the server: anything but "NONE" turns it on. */
    public boolean darkMode;
    /** Set when the server lists the "fxorder" feature. */
    public boolean vibrateEnabled;
    public String pendingToken;
    public String loyaltyStatus;
    /**
     * resetSession sets it back to 0; no other value is written in this class.
     */
    public int sessionState;
    /**
     * Both start true and return to true in resetSession.
     */
    public boolean isFirstDashboardLoad = true;
    public boolean showCartReminder = true;
    /**
     * resetSession leaves the four refresh flags as they are.
     */
    public boolean homeRefreshNeeded;
    public boolean beneRefreshNeeded;
    public boolean historyRefreshNeeded;
    public boolean profileRefreshNeeded;

    // The dashboard's start-up dialogs, each released when the one before it settles:
    // civil-ID expiry -> transaction prediction -> birthday -> refund -> pending application -> cart.
    public final MutableLiveData<DialogState> liveCivilIDExpiredDialog = new MutableLiveData<>(DialogState.not_init_yet);
    public final MutableLiveData<DialogState> liveTransactionPredictionDialog = new MutableLiveData<>(DialogState.not_init_yet);
    public final MutableLiveData<DialogState> liveBirthdayWishesDialog = new MutableLiveData<>(DialogState.not_init_yet);
    public final MutableLiveData<DialogState> livePendingRefundNotificationDialog = new MutableLiveData<>(DialogState.not_init_yet);
    public final MutableLiveData<DialogState> livePendingApplicationDialog = new MutableLiveData<>(DialogState.not_init_yet);
    public final MutableLiveData<DialogState> liveCartAlertDialog = new MutableLiveData<>(DialogState.not_init_yet);

    /**
     * Built on first use by getRequestQueue; cancelAllRequests does nothing while it is still
     * null.
     */
    private RequestQueue mRequestQueue;
    private NavigationDrawerFragment navigationDrawer;
    /**
     * Bound to the main looper, so the logout runs on the main thread whichever thread starts the
     * countdown.
     */
    private final Handler logoutHandler = new Handler(Looper.getMainLooper());
    private final Runnable logoutTask = new Runnable() {
        @Override
        public void run() {
            // Checked when the countdown ends, so nothing happens for a user who is no longer
            // signed in.
            if (rememberMe) {
                AppSessionPrefs.Companion.initialize(AppController.this).logoutUser(true);
            }
        }
    };
    /**
     * Non-null once updates have been requested; startLocationUpdates then returns early, so
     * updates are requested at most once per process.
     */
    private static LocationCallback locationCallback;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public static AppController instance() {
        return getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From here on both static references point at this object.
        mInstance = this;
        instance = this;
        isAppRunning = true;
        AppSessionPrefs session = AppSessionPrefs.Companion.initialize(this);
        // Rewrites every ApiRequestBase host at process start, ahead of the screens' requests.
        configureServer(serverSetting(this));
        // The session travels in cookies: no auth header is ever sent.
        if (!(CookieHandler.getDefault() instanceof CookieManager)) {
            CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
        }
        // A null stored value counts as not Arabic.
        Boolean arabic = session.getArabicSelected();
        arabicSelected = arabic != null && arabic;
        isArabicSelected = arabicSelected;
        isArabic = arabicSelected;
        // The Arabic choice overrides the stored language. When it is true, "ar" sets the same two
        // Arabic flags again; otherwise the stored language sets all the flags.
        setLanguageFlags(arabicSelected ? "ar" : session.getLanguage());
        // A stored end time in the past gives 0, so an expired log period stays off after a
        // restart. A future end time is kept as it is.
        lockoutUntil = session.getCurrentLogValue() > System.currentTimeMillis() ? session.getCurrentLogValue() : 0;
        MoEPushHelper.getInstance().registerMessageListener(new AppPushListener());
    }

    /**
     * The server every request goes to: the system property {@value #SERVER_PROPERTY} when set,
     * else the string resource amx_server.
     */
    public static String serverSetting(Context context) {
        // The system property is read first; a null or empty value falls through to the resource.
        String server = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(server)) {
            server = context.getString(R.string.amx_server);
        }
        // Strips one trailing slash so callers can append paths that start with a slash. Example:
        // "host/" becomes "host", while "host//" still keeps one slash.
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    /** Points the API, payment, log-webhook and branch-list hosts at the given server. */
    public static void configureServer(String server) {
        // The API and payment hosts take the server unchanged.
        ApiRequestBase.SERVER_HOST_NAME = server;
        ApiRequestBase.ENET_SERVER_HOST_NAME = server;
        // Keeps only the raw path of the current value and puts it under the new server, so any
        // query or fragment is dropped. The current value must parse as a URI, since URI.create
        // throws otherwise. A second call keeps the same path.
        ApiRequestBase.FLOCK_HOST_NAME = server + URI.create(ApiRequestBase.FLOCK_HOST_NAME).getRawPath();
        ApiRequestBase.BRANCH_API_URL = server + URI.create(ApiRequestBase.BRANCH_API_URL).getRawPath();
    }

    /**
     * Sets the language flags from a language code ("ar", "hi" ...) or an English language name
     * ("Arabic", "Hindi" ...); anything else leaves English.
     */
    public static void setLanguageFlags(String language) {
        // Null becomes the empty string, which matches no code and so leaves every flag false
        // (English).
        String code = language == null ? "" : language.trim().toLowerCase();
        // Only longer values are read as names; two-letter values are taken as codes as they are,
        // so "en" or any unlisted code clears every flag. Example: " Tamil " trims and lowercases
        // to "tamil", maps to "ta" and sets only tamilSelected.
        if (code.length() > 2) {
            switch (code) {
                case "arabic": code = "ar"; break;
                case "hindi": code = "hi"; break;
                case "marathi": code = "mr"; break;
                case "malayalam": code = "ml"; break;
                case "gujarati": code = "gu"; break;
                case "telugu": code = "te"; break;
                case "tagalog": case "filipino": code = "tl"; break;
                case "tamil": code = "ta"; break;
                // Any other name, three-letter codes such as "ara" included, falls back to
                // English.
                default: code = "en";
            }
        }
        // Every flag is written on each call, so at most one language stays selected.
        arabicSelected = code.equals("ar");
        isArabicSelected = arabicSelected;
        hindiSelected = code.equals("hi");
        marathiSelected = code.equals("mr");
        malayalamSelected = code.equals("ml");
        gujaratiSelected = code.equals("gu");
        teluguSelected = code.equals("te");
        tagalogSelected = code.equals("tl");
        tamilSelected = code.equals("ta");
    }

    // ---- Volley ----

    public RequestQueue getRequestQueue() {
        // Built once, on first use; every later call returns the same started queue.
        if (mRequestQueue == null) {
            // What Volley.newRequestQueue builds on API 9+, without its path through the
            // Apache HTTP client that newer platforms no longer carry.
            mRequestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
            mRequestQueue.start();
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // Every request gets the same tag, whatever its caller.
        request.setTag(TAG);
        getRequestQueue().add(request);
    }

    public void cancelAllRequests() {
        if (mRequestQueue != null) {
            // The filter accepts every request, so all queued and running requests are cancelled
            // whatever their tag.
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
        }
    }

    // ---- Idle logout ----

    /** Starts (or restarts) the idle countdown after which a signed-in user is logged out. */
    public void startLogoutTimer() {
        // Removing the task first keeps a single logout pending, so repeated calls move the
        // deadline instead of stacking timers. Example: calls at 0 s and 120 s make the logout
        // fire at 420 s (120 s + 300 s).
        logoutHandler.removeCallbacks(logoutTask);
        logoutHandler.postDelayed(logoutTask, LOGOUT_TIMEOUT_MS);
    }

    /**
     * Called when a server answer arrives: the countdown in progress ends and, for a signed-in user,
     * the idle time counts afresh from this answer (as the server's session does).
     */
    public void stopLogoutTimer() {
        // With rememberMe false this only cancels the countdown; it is not restarted.
        logoutHandler.removeCallbacks(logoutTask);
        if (rememberMe) {
            logoutHandler.postDelayed(logoutTask, LOGOUT_TIMEOUT_MS);
        }
    }

    /** Called on every user interaction: a signed-in user's idle countdown starts afresh. */
    public void onUserInteraction() {
        // For signed-out users an interaction starts no countdown.
        if (rememberMe) {
            startLogoutTimer();
        }
    }

    /** Starts a new session: the per-session state and the start-up dialog chain begin again. */
    public void resetSession() {
        // rememberMe, the four refresh flags and the settings flags keep their values; only the
        // fields below are reset.
        sessionState = 0;
        isFirstDashboardLoad = true;
        showCartReminder = true;
        pendingToken = null;
        loyaltyStatus = null;
        chatConnected = false;
        resetDialog(liveCivilIDExpiredDialog);
        resetDialog(liveTransactionPredictionDialog);
        resetDialog(liveBirthdayWishesDialog);
        resetDialog(livePendingRefundNotificationDialog);
        resetDialog(livePendingApplicationDialog);
        resetDialog(liveCartAlertDialog);
    }

    private static void resetDialog(MutableLiveData<DialogState> dialog) {
        // setValue may only be called on the main thread. From any other thread, postValue passes
        // the value to the main thread later, so observers see the reset after this call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dialog.setValue(DialogState.not_init_yet);
        } else {
            dialog.postValue(DialogState.not_init_yet);
        }
    }

    // ---- Other names of the same state ----

    public boolean getDeeplinkActive() { return offlineMode; }
    /**
     * Both pairs of accessors read and write offlineMode.
     */
    public void setDeeplinkActive(boolean active) { offlineMode = active; }
    public boolean isOfflineMode() { return offlineMode; }
    public void setOfflineMode(boolean offline) { offlineMode = offline; }

    /**
     * These read and write rememberMe, so setSnackBarEnabled(false) also keeps the idle logout
     * from acting and from restarting.
     */
    public boolean isSnackBarEnabled() { return rememberMe; }
    public void setSnackBarEnabled(boolean enabled) { rememberMe = enabled; }

    /**
     * Both pairs read and write smsListening.
     */
    public boolean isSmsListening() { return smsListening; }
    public void setSmsListening(boolean listening) { smsListening = listening; }
    public boolean isPinEnabled() { return smsListening; }
    public void setPinEnabled(boolean enabled) { smsListening = enabled; }

    /**
     * These read and write pushEnabled.
     */
    public boolean isBiometricEnabled() { return pushEnabled; }
    public void setBiometricEnabled(boolean enabled) { pushEnabled = enabled; }

    public boolean isSoundEnabled() { return soundEnabled; }
    public void setSoundEnabled(boolean enabled) { soundEnabled = enabled; }

    public boolean isLocationEnabled() { return locationEnabled; }
    public void setLocationEnabled(boolean enabled) { locationEnabled = enabled; }

    public boolean isDarkModeEnabled() { return darkMode; }
    public void setDarkModeEnabled(boolean enabled) { darkMode = enabled; }

    /**
     * Both pairs read and write vibrateEnabled.
     */
    public boolean isVibrateServiceEnabled() { return vibrateEnabled; }
    public void setVibrateServiceEnabled(boolean enabled) { vibrateEnabled = enabled; }
    public boolean isVibrateEnabled() { return vibrateEnabled; }
    public void setVibrateEnabled(boolean enabled) { vibrateEnabled = enabled; }

    /**
     * These return four of the dialog triggers: getProfileLive the transaction-prediction one,
     * getHotPointsLive the birthday one, getSessionLive the refund one and getCart the cart one.
     */
    public MutableLiveData<DialogState> getProfileLive() { return liveTransactionPredictionDialog; }
    public MutableLiveData<DialogState> getHotPointsLive() { return liveBirthdayWishesDialog; }
    public MutableLiveData<DialogState> getSessionLive() { return livePendingRefundNotificationDialog; }
    public MutableLiveData<DialogState> getCart() { return liveCartAlertDialog; }

    // ---- Screens ----

    public void setNavigationDrawer(NavigationDrawerFragment navigationDrawer) {
        // Holds the last drawer registered; it stays referenced here until it is replaced.
        this.navigationDrawer = navigationDrawer;
    }

    public NavigationDrawerFragment getNavigationDrawer() {
        return navigationDrawer;
    }

    /**
     * Asks for a rating: four stars or more lead to the store page (or the stored redirection
     * URL), fewer open a feedback form. Once rated, the prompt is not shown again.
     */
    public void showRatingDialog(final Activity activity) {
        // A dialog needs a live activity window, so a missing or finishing activity gets no
        // prompt.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        FeedbackBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.rating_dialog_sheet, null, false);
        RatingViewModel viewModel = new RatingViewModel(activity,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores showRating as false before closing, so the prompt is not offered
                        // again.
                        AppSessionPrefs.Companion.initialize(activity).setShowRating(false);
                        dialog.dismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Has the same effect as the listener before it.
                        AppSessionPrefs.Companion.initialize(activity).setShowRating(false);
                        dialog.dismiss();
                    }
                });
        binding.setViewModel(viewModel);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    /** Starts location updates when a location permission is held; the last fix is logged. */
    public static void startLocationUpdates(Context context) {
        // The application context is used, so neither the location client nor the static callback
        // keeps an activity alive.
        final Context appContext = context.getApplicationContext();
        // Either location permission is enough; with neither, nothing is requested.
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Updates were already requested in this process, so no second request is made.
        if (locationCallback != null) {
            return;
        }
        // Uses balanced-power priority with a 60-second update interval.
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 60_000L).build();
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                Location location = result.getLastLocation();
                Log.d(TAG, "location: " + LocationUtils.getLocationText(location));
            }
        };
        try {
            LocationServices.getFusedLocationProviderClient(appContext)
                    .requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
            // Recorded only after the request call returned without throwing.
            LocationUtils.setRequestingLocationUpdates(appContext, true);
        } catch (RuntimeException e) {
            // No location service on this device.
            locationCallback = null;
            // The callback was set back to null above, so a later call tries again.
            Log.w(TAG, "location updates unavailable", e);
        }
    }
}
