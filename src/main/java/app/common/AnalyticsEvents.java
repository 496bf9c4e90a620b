package app.common;

import java.util.List;

/**
 * Lazily created singleton holding event name constants; creation is not synchronized.
 */
public class AnalyticsEvents {
    private static AnalyticsEvents instance;

    private AnalyticsEvents() {
    }

    /**
     * @return instance of the class
     */
    public static AnalyticsEvents getInstance() {
        if (instance == null) {
            instance = new AnalyticsEvents();
        }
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

}
