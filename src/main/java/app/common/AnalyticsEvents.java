/*
 * Holds the app's analytics event names as public static strings. It also offers static helpers
 * that each log one fixed dashboard event to Firebase Analytics with no parameters. Every helper
 * goes through logDashboardEvent, which fetches the Firebase instance for the given context on
 * each call. The singleton instance exists alongside these members, but the static helpers do not
 * need it.
 */
package app.common;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

/**
 * Singleton holding event name constants, plus the dashboard events logged to Firebase Analytics.
 */
public class AnalyticsEvents {
    /**
     * Created eagerly when the class loads; the private constructor prevents any other instance.
     */
    public static final AnalyticsEvents instance = new AnalyticsEvents();

    private AnalyticsEvents() {
    }

    /**
     * @return instance of the class
     */
    public static AnalyticsEvents getInstance() {
        return instance;
    }

    //region Event Names
    public static String LOGIN_UI_ERROR = "LOGIN_UI_ERROR";
    public static String LOGIN_SERVICE_ERROR = "LOGIN_SERVICE_ERROR";
    public static String LOGIN_VISITED = "LOGIN_VISITED";

    public static String SECURITY_QUESTION_UI_ERROR = "SECURITY_QUESTION_UI_ERROR";
    public static String SECURITY_QUESTION_SERVICE_ERROR = "SECURITY_QUESTION_SERVICE_ERROR";
    public static String SECURITY_SUCCESS = "SECURITY_SUCCESS";
    public static String PHISHING_SUCCESS = "PHISHING_SUCCESS";

    public static String REGISTRATION_VISITED = "REGISTRATION_VISITED";
    public static String REGISTRATION_UI_ERROR = "REGISTRATION_UI_ERROR";
    public static String REGISTRATION_SERVICE_ERROR = "REGISTRATION_SERVICE_ERROR";
    public static String SET_QUESTION_UI_ERROR = "SET_QUESTION_UI_ERROR";
    public static String SET_QUESTION_SERVICE_ERROR = "SET_QUESTION_SERVICE_ERROR";
    public static String SET_PHISHING_IMAGE_UI_ERROR = "SET_PHISHING_IMAGE_UI_ERROR";
    public static String SET_PHISHING_IMAGE_SERVICE_ERROR = "SET_PHISHING_IMAGE_SERVICE_ERROR";
    public static String SET_PHISHING_IMAGE_SERVICE_SUCCESS = "SET_PHISHING_IMAGE_SERVICE_SUCCESS";

    public static String REMITTANCE_VISITED = "REMITTANCE_VISITED";
    public static String REMITTANCE_IDLE = "REMITTANCE_IDLE";
    public static String REMITTANCE_TERMS = "REMITTANCE_TERMS";

    public static String SOURCE_OF_FUND_CHANGED = "SOURCE_OF_FUND_CHANGED";
    public static String PURPOSE_OF_TRANSACTION_CHANGED = "PURPOSE_OF_TRANSACTION_CHANGED";
    /**
     * Each value string matches its field name exactly, spelling included, so renaming the field
     * does not change what is reported unless the string is changed too.
     */
    public static String BENE_TO_REMIITTACE_REDIRECTION = "BENE_TO_REMIITTACE_REDIRECTION";
    public static String PDF_DOWNLOAD = "PDF_DOWNLOAD";
    public static String LOGOUT_CLICKED = "LOGOUT_CLICKED";
    public static String LOGIN_AUTHENTICATED = "LOGIN_AUTHENTICATED";

    public static String LOGIN_IDLE = "LOGIN_IDLE";
    public static String LOGIN_SUCCESS = "LOGIN_SUCCESS";
    public static String EXCHANGE_RATE_IDLE = "EXCHANGE_RATE_IDLE";

    public static String SECURITY_QUESTION_IDLE = "SECURITY_QUESTION_IDLE";
    public static String PHISHING_IDLE = "PHISHING_IDLE";


    public static String PAYMENT_CANCELLED = "PAYMENT_CANCELLED";
    //endregion

    public void logEvent(String eventName, List eventParamsList) {
        return;
    }

    //region Dashboard events
    public static void logCustomerInactive(Context context) {
        logDashboardEvent(context, "customer_inactive");
    }

    public static void logDashboardOpened(Context context) {
        logDashboardEvent(context, "dashboard_opened");
    }

    public static void logAddBeneficiaryClicked(Context context) {
        logDashboardEvent(context, "add_beneficiary_clicked");
    }

    public static void logAddBeneficiaryFromListClicked(Context context) {
        logDashboardEvent(context, "add_beneficiary_from_list_clicked");
    }

    public static void logAddBeneficiaryMenuClicked(Context context) {
        logDashboardEvent(context, "add_beneficiary_menu_clicked");
    }

    public static void logMyCartClicked(Context context) {
        logDashboardEvent(context, "my_cart_clicked");
    }

    public static void logReferFriendClicked(Context context) {
        logDashboardEvent(context, "refer_friend_clicked");
    }

    public static void logPrestigeUpgrade(Context context) {
        logDashboardEvent(context, "prestige_upgrade");
    }

    public static void logAspirationalPrestige(Context context) {
        logDashboardEvent(context, "aspirational_prestige");
    }

    /**
     * Passing null as the bundle logs the event with no parameters. FirebaseAnalytics.getInstance
     * returns one shared instance per app, so looking it up on each call does not create new
     * clients.
     */
    private static void logDashboardEvent(Context context, String event) {
        FirebaseAnalytics.getInstance(context).logEvent(event, null);
    }
    //endregion
}
