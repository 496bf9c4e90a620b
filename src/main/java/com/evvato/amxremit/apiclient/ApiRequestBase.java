package com.evvato.amxremit.apiclient;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public abstract class ApiRequestBase {

    /**
     * This is the HTTP OK status code.
     */
    protected static final int STATUS_SUCCESS = 200;

    // ##################################################################################################################
    //<editor-fold desc="SERVER HOST">
    // ******************************************************************************************************************
    public static String SERVER_HOST_NAME = "https://app-kwt.fxhouse.example";


    public static String ENET_SERVER_HOST_NAME = "https://paygd1-kwt.paygate.example";
    public static String FLOCK_HOST_NAME = "https://api.flock.com/hooks/sendMessage/YOUR_WEBHOOK_ID";

    public static String BRANCH_API_URL = "https://static-site.example/resources/app-main/content/maps/_branch.json";

    /**
     * This changes the host for every request constructed after the call. Requests that already
     * exist keep their URL.
     */
    public static void setServerHostName(String hostName) {
        SERVER_HOST_NAME = hostName;
    }
    //</editor-fold>
    // ******************************************************************************************************************
    // ##################################################################################################################

    public static final String SERVER = "Test";
        /**
     * ArrayList of parameters, the final url will be computed concatenating these parameters to the request url
     *
     * @see com.evvato.amxremit.apiclient.ApiRequestBase#addParams(StringBuilder)
     * @see com.evvato.amxremit.apiclient.ApiRequestBase#createUrl(String, String)
     */
    ArrayList<String> arrayList = new ArrayList<>();

    /**
     * Join all {@link com.evvato.amxremit.apiclient.ApiRequestBase#arrayList} elements concatenating them to a string appended at the end of the given {@link java.lang.StringBuilder}
     *
     * @param apiRequest the url the parameters are appended to
     * @see com.evvato.amxremit.apiclient.ApiRequestBase#createUrl(String, String)
     */
    protected void addParams(StringBuilder apiRequest) {
        // Each stored fragment already starts with "?" or "&", so they are appended with no
        // separator. For example, "?a=1" and "&b=2" produce "url?a=1&b=2".
        for (String s : arrayList) {
            apiRequest.append(s);
        }
    }


    /**
     * After the list is cleared, the next createUrl call starts again with "?".
     */
    protected void clearParams() {
        arrayList.clear();
    }

    /**
     * Append a parameter to url
     *
     * @param key   the name of the parameter
     * @param value the value of the parameter
     * @see com.evvato.amxremit.apiclient.ApiRequestBase#arrayList
     */
    protected void createUrl(String key, String value) {
        // A null or empty value is skipped without adding anything, so that key is left out of the
        // URL.
        if (!TextUtils.isEmpty(value)) {
            // The first fragment opens the query string with "?" and every later one uses "&".
            // This assumes the base URL has no query of its own.
            if (arrayList.isEmpty()) {
                arrayList.add("?" + key + "=" + value);
            } else {
                arrayList.add("&" + key + "=" + value);
            }
        }
    }

    /**
     * This works like createUrl, but the value is URL-encoded as UTF-8 first. For example, "a b&c"
     * becomes "a+b%26c". The key is not encoded.
     */
    protected void createWithEncoderUrl(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                String encoded = URLEncoder.encode(value, "UTF-8");
                if (arrayList.isEmpty()) {
                    arrayList.add("?" + key + "=" + encoded);
                } else {
                    arrayList.add("&" + key + "=" + encoded);
                }
            } catch (UnsupportedEncodingException e) {
                // If encoding fails, the parameter is dropped and only a stack trace is printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * This returns the simple class name, for example "CouponCodeRequest", and no URL or
     * parameters.
     */
    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }



}
