/*
 * Fetches the user meta record and copies parts of it into the session. Five constructors build
 * either a JSON body or, in the appVersion-only form, a fixed query string. Each one reads the
 * civil ID from AppSessionPrefs and adds it as identity when it is present. fetchMeta posts url
 * and params through the shared ApiClient. On success it stores the tenant-IP flag, the device IP
 * and the mobile and WhatsApp details in AppSessionPrefs, then hands the whole response object to
 * the listener; on failure only the error is forwarded.
 */
package request;

import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserMetaRequest {

    private String url = com.evvato.amxremit.apiclient.ApiRequestBase.SERVER_HOST_NAME + "/pub/v2/user/meta";
    private JSONObject params = new JSONObject();

    /**
     * Kept so the anonymous callback can reach a context for AppSessionPrefs; each fetchMeta call
     * sets it, so a later call replaces it.
     */
    private BaseActivity activity;

    /**
     * The body holds only identity, and only when a civil ID is stored; without one the body is
     * empty.
     */
    public UserMetaRequest(BaseActivity activity) {
        try {
            if (AppSessionPrefs.Companion.initialize(activity).getCivilId() != null) {
                params.put("identity", AppSessionPrefs.Companion.initialize(activity).getCivilId());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * refresh is put first, so it is sent even when no civil ID is stored.
     */
    public UserMetaRequest(boolean refresh, BaseActivity activity) {
        try {
            params.put("refresh", refresh);
            if (AppSessionPrefs.Companion.initialize(activity).getCivilId() != null) {
                params.put("identity", AppSessionPrefs.Companion.initialize(activity).getCivilId());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The body holds identity when a civil ID is stored and is empty otherwise.
     */
    public UserMetaRequest(String refresh, String appVersion, String appType, String lang, BaseActivity activity) {
        try {
            if (AppSessionPrefs.Companion.initialize(activity).getCivilId() != null) {
                params.put("identity", AppSessionPrefs.Companion.initialize(activity).getCivilId());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Puts everything into the URL and leaves params empty. lang is fixed to EN, refresh and
     * validate to false, and appType to ANDROID. With appVersion "5.1" and a stored civil ID, the
     * URL ends in &appVersion=5.1&identity= followed by the ID; without an ID it ends after
     * appVersion. The values are concatenated as is.
     */
    public UserMetaRequest(String appVersion, BaseActivity activity) {
        try {

            if (AppSessionPrefs.Companion.initialize(activity).getCivilId() != null) {
                url = com.evvato.amxremit.apiclient.ApiRequestBase.SERVER_HOST_NAME + "/pub/v2/user/meta?S=N&lang=" + "EN" + "&refresh=false&validate=false&appType=ANDROID&appVersion=" +
                        appVersion + "&identity=" + AppSessionPrefs.Companion.initialize(activity).getCivilId();
            } else {
                url = com.evvato.amxremit.apiclient.ApiRequestBase.SERVER_HOST_NAME + "/pub/v2/user/meta?S=N&lang=" + "EN" + "&refresh=false&validate=false&appType=ANDROID&appVersion=" +
                        appVersion;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public UserMetaRequest(String appVersion, String appType, String lang, BaseActivity activity) {

        try {
            params.put("appVersion", appVersion);
            // appType is fixed to ANDROID whatever the caller passes; lang and appVersion come
            // from the arguments and identity from the session.
            params.put("appType", "ANDROID");
            params.put("lang", lang);

            if (AppSessionPrefs.Companion.initialize(activity).getCivilId() != null) {
                params.put("identity", AppSessionPrefs.Companion.initialize(activity).getCivilId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void fetchMeta(BaseActivity activity, final com.evvato.amxremit.apiclient.ApiClient.ResponseListener listener) {
        this.activity = activity;

        // The same post is used whichever constructor built the request, so the query-string form
        // sends an empty JSON body.
        com.evvato.amxremit.apiclient.ApiClient.getInstance().postJsonAsync(url, params, new com.evvato.amxremit.apiclient.ApiClient.CompletionCallback<com.evvato.amxremit.apiclient.ApiClient.ApiResponse>() {
            @Override
            public void onCompletion(final com.evvato.amxremit.apiclient.ApiClient.ApiResponse response) {
                if (response.success) {
                    JSONObject jsonObject = response.getObject();
                    // Store flags and contact details from the meta response in the session
                    try {

                        // Each block calls getJSONObject, which throws when the section is
                        // missing, and the empty catch then skips every later block. A response
                        // without flags therefore stores nothing, while one missing only info
                        // still keeps the tenant flag and device IP stored just before.
                        if (jsonObject.getJSONObject("flags").has("isTenantCountryIp")) {
                            AppSessionPrefs.Companion.initialize(UserMetaRequest.this.activity).setTenantCountryIp(jsonObject.getJSONObject("flags").getBoolean("isTenantCountryIp"));
                        } else {
                            // A missing isTenantCountryIp key counts as true, while the
                            // verification flags below default to false and the text fields
                            // default to empty.
                            AppSessionPrefs.Companion.initialize(UserMetaRequest.this.activity).setTenantCountryIp(true);
                        }

                        if (jsonObject.getJSONObject("device").has("ip")) {
                            AppSessionPrefs.Companion.initialize(UserMetaRequest.this.activity).setDeviceIp(jsonObject.getJSONObject("device").getString("ip"));
                        } else {
                            AppSessionPrefs.Companion.initialize(UserMetaRequest.this.activity).setDeviceIp("");
                        }

                        if (jsonObject.getJSONObject("info").has("prefixCodeMobile")) {
                            AppSessionPrefs.Companion.initialize(UserMetaRequest.this.activity).setPrefixMobileNumber(jsonObject.getJSONObject("info").getString("prefixCodeMobile"));
                        } else {
                            AppSessionPrefs.Companion.initialize(UserMetaRequest.this.activity).setPrefixMobileNumber("");
                        }

                        if (jsonObject.getJSONObject("flags").has("isMobileVerified")) {
                            AppSessionPrefs.Companion.initialize(UserMetaRequest.this.activity).setMobileNumberVerified(jsonObject.getJSONObject("flags").getBoolean("isMobileVerified"));
                        } else {
                            AppSessionPrefs.Companion.initialize(UserMetaRequest.this.activity).setMobileNumberVerified(false);
                        }

                        if (jsonObject.getJSONObject("flags").has("whatsAppVerified")) {
                            AppSessionPrefs.Companion.initialize(UserMetaRequest.this.activity).setWhatsappMobileVerified(jsonObject.getJSONObject("flags").getBoolean("whatsAppVerified"));
                        } else {
                            AppSessionPrefs.Companion.initialize(UserMetaRequest.this.activity).setWhatsappMobileVerified(false);
                        }

                        if (jsonObject.getJSONObject("info").has("whatsappPrefixCode")) {
                            AppSessionPrefs.Companion.initialize(UserMetaRequest.this.activity).setWhatsappPrefixMobileNumber(jsonObject.getJSONObject("info").getString("whatsappPrefixCode"));
                        } else {
                            AppSessionPrefs.Companion.initialize(UserMetaRequest.this.activity).setWhatsappPrefixMobileNumber("");
                        }

                        if (jsonObject.getJSONObject("info").has("whatsAppNumber")) {
                            AppSessionPrefs.Companion.initialize(UserMetaRequest.this.activity).setWhatsappMobileNumber(jsonObject.getJSONObject("info").getString("whatsAppNumber"));
                        } else {
                            AppSessionPrefs.Companion.initialize(UserMetaRequest.this.activity).setWhatsappMobileNumber("");
                        }

                    } catch (JSONException e) {
                    }
                    // This line is reached whether or not the session updates finished, because
                    // the JSONException is caught above; the listener gets the raw response
                    // object, not the stored values.
                    listener.onResponse(response.getObject(), response.getStatus());
                } else {
                    listener.onError(response.getError());
                }
            }
        });
    }

}
