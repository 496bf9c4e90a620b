/*
 * Reads the JSON that an API call returns. When its statusKey names a verification or redirect
 * step, it closes the loader, shows an OTP, contact-type, PIN, fingerprint or bottom-sheet prompt,
 * or starts a blocking activity, and returns null. processResponse first stores the request's URL,
 * params, mode, type, callback and loader in fields. The listener callbacks read that stored
 * state, so processResponse must run before they fire. When the user answers, the callbacks put
 * the answer into params and into a Base64 JSON query value named x-app-authd-params, then replay
 * the same request through ApiClient with the stored callback. Other responses are returned as
 * they are.
 */
package com.evvato.amxremit.apiclient;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.insurance.activity.InsuranceDetailsActivity;
import com.evvato.amxremit.interfaces.BlockNavigatorListener;
import com.evvato.amxremit.interfaces.FingerprintListener;
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener;
import com.evvato.amxremit.interfaces.OKClickListener;
import com.evvato.amxremit.interfaces.OtpListener;
import com.evvato.amxremit.interfaces.PinVerifyListener;
import com.evvato.amxremit.login.SecurityQuestionVerificationActivity;
import com.evvato.amxremit.model.QuesModel;
import com.evvato.amxremit.model.UserModel;
import com.evvato.amxremit.model.UserProfile;
import com.evvato.amxremit.myinformation.UpdateEmailActivity;
import com.evvato.amxremit.registeration.SecurityQuestionActivity;
import com.google.gson.Gson;

import app.analytics.AnalyticsTracker;
import app.common.AppUtils;
import app.common.DialogManager;
import app.common.FingerprintHelper;
import app.common.ScreenId;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance keeps the context of the last request given to processResponse. A later call
 * overwrites url, params and callback, so a prompt still open from an earlier response would
 * replay the newer request.
 */
public class ResponseProcessor implements OtpListener, BlockNavigatorListener, OKClickListener, PinVerifyListener, FingerprintListener {

    /**
     * Starts empty and is filled from the stored profile's identity only when fingerprint login is
     * set up. It is then passed to the fingerprint prompt.
     */
    private String civilId = "";
    /**
     * Set to true only in setupFingerprintLogin, when the helper reports fingerprint enabled and a
     * non-empty token.
     */
    private boolean fingerprintEnabled = false;
    private BaseActivity activity;
    private JSONObject response;
    /**
     * Chooses the replay call: 0 goes to getJsonAsync or fetchJson, 1 to the calls that send
     * params in a body. Any other value replays nothing.
     */
    private int requestType;
    private String url;
    private JSONObject params;
    private JSONArray arrayParams;
    /**
     * Compared case-insensitively with "request_api" and "request_api_form_data". Those two modes
     * decide which ApiClient methods the callbacks use to replay the request.
     */
    private String requestMode;
    private ApiClient.CompletionCallback callback;
    private DialogManager loader;
    /**
     * Records the contact type sent by the last OK, PIN or fingerprint callback ("MKEY", "FKEY" or
     * the chosen code).
     */
    private String contactType = null;
    private FingerprintHelper fingerprintHelper = null;
    /**
     * Left package-visible so other code can hand in a loader; processResponse dismisses it on its
     * next call.
     */
    DialogManager pendingLoader = null;

    /**
     * Starts fingerprint login when the device has fingerprint hardware and the helper has a
     * stored status and token. The first block keeps a helper in the field and sets the flags. The
     * second builds its own helper and opens the prompt. The outcome comes back to this class as
     * the listener, which replays the request with FKEY or offers the PIN dialog.
     */
    private void setupFingerprintLogin() {
        // getSystemService is checked for null before the cast, so devices without the fingerprint
        // service skip the block.
        if (activity.getSystemService(Context.FINGERPRINT_SERVICE) != null && ((FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE)).isHardwareDetected()) {
            fingerprintHelper = new FingerprintHelper(activity, this);
            if (fingerprintHelper.getFingerprintStatus() && !TextUtils.isEmpty(fingerprintHelper.getFingerprintToken())) {
                fingerprintEnabled = true;
                if (AppSessionPrefs.Companion.initialize(activity).getProfile() != null && AppSessionPrefs.Companion.initialize(activity).getProfile().getIdentityInt() != null) {
                    civilId = AppSessionPrefs.Companion.initialize(activity).getProfile().getIdentityInt();
                }
            }

        }
        // Checks the same conditions again with a fresh helper; the prompt is opened only from
        // this second block.
        if (activity.getSystemService(Context.FINGERPRINT_SERVICE) != null && ((FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE)).isHardwareDetected()) {
            FingerprintHelper fmh = new FingerprintHelper(activity, this);
            if (fmh.getFingerprintStatus() && !TextUtils.isEmpty(fmh.getFingerprintToken())) {
                fingerprintEnabled = true;
                if (AppSessionPrefs.Companion.initialize(activity).getProfile() != null && AppSessionPrefs.Companion.initialize(activity).getProfile().getIdentityInt() != null) {
                    civilId = AppSessionPrefs.Companion.initialize(activity).getProfile().getIdentityInt();
                }
                String title = activity.getString(R.string.label_login);
                // Opens the prompt with the login title, the civil id found above (empty if no
                // profile) and the login-with-fingerprint text; the last argument is false.
                fmh.authenticate(title, civilId, activity.getString(R.string.label_login_with_fp), false);
            }
        }
    }

    /**
     * Starts the screen for the given status and waits for its result under BLOCK_REQUEST_CODE. It
     * uses the activity stored by processResponse rather than the one passed in, so it needs
     * processResponse to have run first.
     */
    public void openModule(BaseActivity activity, DialogManager loader, ResponseStatus status, JSONObject model, String url) {
        // Registers this processor for block results before the screen opens, so a success can
        // reach onBlockSuccess and replay the request.
        this.activity.setBlockNavigatorListener(this);
        switch (status) {
            case SQA_REQUIRED:
                Gson gson = new Gson();
                UserModel User = new UserModel();
                QuesModel ques = new QuesModel();
                // With no model, the screen still gets a UserModel that carries an empty
                // QuesModel. Otherwise Gson maps the JSON onto QuesModel fields.
                if (model != null) {
                    ques = gson.fromJson(model.toString(), QuesModel.class);
                    User.setQues(ques);
                }

                Bundle bundle = new Bundle();
                UserProfile userModel = AppSessionPrefs.Companion.initialize(this.activity).getProfile();
                String civilIds = null;
                // civilId is added to the bundle only when a profile with an identity exists;
                // otherwise the key is left out.
                if (userModel != null && userModel.getIdentityInt() != null) {
                    civilIds = userModel.getIdentityInt();
                    bundle.putString("civilId", civilIds);
                }
                // Each blocking screen gets "block" set to true in its extras.
                bundle.putBoolean("block", true);
                bundle.putParcelable("User", User);
                Intent intent = new Intent(this.activity, SecurityQuestionVerificationActivity.class);
                intent.putExtras(bundle);
                this.activity.startActivityForResult(intent, BaseActivity.BLOCK_REQUEST_CODE);
                break;
            case SQA_SETUP_REQUIRED:
                Bundle bundles = new Bundle();
                bundles.putBoolean("block", true);
                Intent intentSQ = new Intent(this.activity, SecurityQuestionActivity.class);
                intentSQ.putExtras(bundles);
                this.activity.startActivityForResult(intentSQ, BaseActivity.BLOCK_REQUEST_CODE);

                break;
            case INSURANCE_MODEL:
                Bundle bundleIN = new Bundle();
                bundleIN.putBoolean("block", true);
                Intent intentI = new Intent(this.activity, InsuranceDetailsActivity.class);
                intentI.putExtras(bundleIN);
                this.activity.startActivityForResult(intentI, BaseActivity.BLOCK_REQUEST_CODE);

                break;
            case UPDATE_EMAIL:
                Bundle bundleE = new Bundle();
                bundleE.putBoolean("block", true);
                Intent intentE = new Intent(this.activity, UpdateEmailActivity.class);
                intentE.putExtras(bundleE);
                this.activity.startActivityForResult(intentE, BaseActivity.BLOCK_REQUEST_CODE);

                break;

            // Opens the redirect URL in any app that can view it. processResponse reaches this
            // case only with a non-null redirectUrl.
            case NONE:
                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                this.activity.startActivityForResult(browse, BaseActivity.BLOCK_REQUEST_CODE);

        }
    }

    /**
     * Stores all request context first, so the callbacks can replay the request later. Returns
     * null when the response is null or when a handled status was shown to the user. Returns the
     * response itself when there is no statusKey, when the key is not a ResponseStatus name, when
     * the status has no branch here, or when a JSONException is caught.
     */
    public JSONObject processResponse(String requestMode, BaseActivity activity, DialogManager loader, JSONObject response, int requestType, String url, JSONObject params, JSONArray arrayParams, ApiClient.CompletionCallback callback) {
        this.activity = activity;
        this.response = response;
        this.requestType = requestType;
        this.url = url;
        this.params = params;
        this.callback = callback;
        this.arrayParams = arrayParams;
        this.requestMode = requestMode;
        this.loader = loader;

        try {
            // Dismisses any loader left over from an earlier flow; a failure here is only logged,
            // so processing goes on.
            if (pendingLoader != null) {
                pendingLoader.dismissDialogSafely();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        if (response == null) {
            return null;
        }

        if (!response.has("statusKey")) {
            return response;
        }


        try {
            // The match is case-insensitive, so "motp_required" counts as known.
            if (isKnownStatus(response.getString("statusKey"))) {

                String statusKey = response.getString("statusKey");
                // org.json getString throws when the key is missing. A known status without
                // "redirectUrl" therefore ends in the catch below, and the response is returned as
                // it is.
                String redirectUrl = response.getString("redirectUrl") != null ? response.getString("redirectUrl") : null;

                // DOTP_REQUIRED shows a dialog with all three prefixes: mobile, email and the
                // third slot. "id" from meta is passed along only when present.
                if (statusKey.equalsIgnoreCase(ResponseStatus.DOTP_REQUIRED.name())) {
                    JSONObject meta = response.getJSONObject("meta");
                    String id = (response.getJSONObject("meta").has("id") && response.getJSONObject("meta").getString("id") != null) ? response.getJSONObject("meta").getString("id") : null;
                    // A JSON null reads back as the text "null", which is mapped to a Java null so
                    // that prefix slot stays empty.
                    String mOtpPrefix = (meta.getString("mOtpPrefix") != null && !meta.getString("mOtpPrefix").equalsIgnoreCase("null")) ? meta.getString("mOtpPrefix") : null;
                    String eOtpPrefix = (meta.getString("eOtpPrefix") != null && !meta.getString("eOtpPrefix").equalsIgnoreCase("null")) ? meta.getString("eOtpPrefix") : null;
                    String wOtpPrefix = (meta.getString("wOtpPrefix") != null && !meta.getString("wOtpPrefix").equalsIgnoreCase("null")) ? meta.getString("wOtpPrefix") : null;
                    // Each branch closes the loader before it opens its prompt, so the prompt is
                    // not covered.
                    this.loader.dismissDialogSafely();
                    this.activity.makeOtpDialog(mOtpPrefix, eOtpPrefix, wOtpPrefix, this, id);
                    return null;

                } else if (statusKey.equalsIgnoreCase(ResponseStatus.MOTP_REQUIRED.name())) {
                    // MOTP_REQUIRED fills only the first (mobile) prefix slot of makeOtpDialog.
                    String prefix = response.getJSONObject("meta").getString("mOtpPrefix");
                    String id = (response.getJSONObject("meta").has("id") && response.getJSONObject("meta").getString("id") != null) ? response.getJSONObject("meta").getString("id") : null;
                    this.loader.dismissDialogSafely();
                    this.activity.makeOtpDialog(prefix, null, null, this, id);
                    return null;
                } else if (statusKey.equalsIgnoreCase(ResponseStatus.WOTP_REQUIRED.name())) {
                    // WOTP_REQUIRED reads "otpPrefix", not "wOtpPrefix", and puts it in the third
                    // slot.
                    String prefix = response.getJSONObject("meta").getString("otpPrefix");
                    String id = (response.getJSONObject("meta").has("id") && response.getJSONObject("meta").getString("id") != null) ? response.getJSONObject("meta").getString("id") : null;
                    this.loader.dismissDialogSafely();
                    this.activity.makeOtpDialog(null, null, prefix, this, id);
                    return null;
                } else if (statusKey.equalsIgnoreCase(ResponseStatus.EOTP_REQUIRED.name())) {
                    // EOTP_REQUIRED fills the second (email) slot from "eOtpPrefix".
                    String prefix = response.getJSONObject("meta").getString("eOtpPrefix");
                    String id = (response.getJSONObject("meta").has("id") && response.getJSONObject("meta").getString("id") != null) ? response.getJSONObject("meta").getString("id") : null;
                    this.loader.dismissDialogSafely();
                    this.activity.makeOtpDialog(null, prefix, null, this, id);
                    return null;
                } else if (statusKey.equalsIgnoreCase(ResponseStatus.OTP_REQUIRED.name())) {
                    // OTP_REQUIRED reads "otpPrefix" into the first slot, the same slot
                    // MOTP_REQUIRED uses.
                    String prefix = response.getJSONObject("meta").getString("otpPrefix");
                    String id = (response.getJSONObject("meta").has("id") && response.getJSONObject("meta").getString("id") != null) ? response.getJSONObject("meta").getString("id") : null;
                    this.loader.dismissDialogSafely();
                    this.activity.makeOtpDialog(prefix, null, null, this, id);
                    return null;
                } else if (statusKey.equalsIgnoreCase(ResponseStatus.CONTACT_TYPE_REQUIRED.name())) {
                    // Here meta is an array of contact-type entries. Example:
                    // [{"contactType":"MKEY"},{"contactType":"FKEY"}].
                    JSONArray meta = response.getJSONArray("meta");
                    boolean isFkeyPresetn = false;
                    boolean isFinger = false;

                    this.loader.dismissDialogSafely();
                    try {
                        int i = 0;
                        // Sets isFinger when any entry offers FKEY or MKEY; entries without
                        // contactType are skipped. A JSON error stops the scan with the flags
                        // found so far.
                        while (i < meta.length()) {
                            JSONObject metaItem = meta.getJSONObject(i);
                            if (!metaItem.has("contactType")) {
                                i++;
                                continue;
                            }
                            final String contactTypeValue = metaItem.getString("contactType");
                            if ("FKEY".equals(contactTypeValue) || "MKEY".equals(contactTypeValue)) {
                                isFinger = true;
                                break;
                            }
                            i++;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    try {
                        int i = 0;
                        // Sets isFkeyPresetn only when some entry offers FKEY itself.
                        while (i < meta.length()) {
                            JSONObject metaItem = meta.getJSONObject(i);
                            if (metaItem.has("contactType")) {
                                final String contactTypeValue = metaItem.getString("contactType");
                                if ("FKEY".equals(contactTypeValue)) {
                                    isFkeyPresetn = true;
                                    break;
                                }
                            }
                            i++;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // Fingerprint login starts only if FKEY is offered and a fingerprint pin is
                    // stored. Otherwise the FPIN/MKEY dialog is shown. Example: meta with only
                    // MKEY sets isFinger but not isFkeyPresetn, so the dialog opens.
                    if (isFinger) {
                        if (isFkeyPresetn && !AppSessionPrefs.Companion.initialize(activity).getFPin().equals("")) {
                            setupFingerprintLogin();
                        } else {
                            this.activity.makeFpinAndMkey(this);
                        }
                    } else {
                        // For the device reset URL, the first meta entry's "verified" flag picks
                        // between the OTP dialog and the device-lock dialog, and the result is
                        // logged to analytics. getBoolean throws if "verified" is missing, and the
                        // catch then returns the response.
                        if (url.contains("reset-device-app")) {
                            JSONArray jsonArray = response.getJSONArray("meta");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            if (jsonObject.getBoolean("verified")) {
                                AnalyticsTracker.instance.trackUnlockMobileVerificationStatus(activity, true);
                                this.activity.makeOtpDialogNew(this, meta);
                            } else if (!jsonObject.getBoolean("verified")) {
                                AnalyticsTracker.instance.trackUnlockMobileVerificationStatus(activity, false);
                                this.activity.makeDeviceLockDialogNew(this, meta);
                            }
                        } else
                            this.activity.makeOtpDialogNew(this, meta);
                    }

                    return null;
                } else if (statusKey.equalsIgnoreCase(ResponseStatus.SQA_REQUIRED.name())) {

                    // "ques" becomes null when it is absent or JSON null. openModule then starts
                    // verification with an empty question model.
                    JSONObject meta = (response.getJSONObject("meta") != null && !response.getJSONObject("meta").isNull("ques")) ? response.getJSONObject("meta").getJSONObject("ques") : null;
                    this.loader.dismissDialogSafely();
                    openModule(this.activity, this.loader, ResponseStatus.SQA_REQUIRED, meta, null);
                    return null;
                } else if (statusKey.equalsIgnoreCase(ResponseStatus.SQA_SETUP_REQUIRED.name())) {

                    this.loader.dismissDialogSafely();
                    // The setup screen opens only after the user taps Proceed on this sheet; the
                    // negative button does nothing.
                    AppUtils.Companion.showFlashBottomSheet(this.activity, this.activity.getString(R.string.label_info), this.activity.getString(R.string.regstration_step_msg), this.activity.getString(R.string.btn_proceed), null, new FlashbarButtonClickListener() {
                        @Override
                        public void onPositiveBtnClicked() {
                            openModule(ResponseProcessor.this.activity, ResponseProcessor.this.loader, ResponseStatus.SQA_SETUP_REQUIRED, null, null);
                        }

                        @Override
                        public void onNegativeBtnClicked() {

                        }
                    });

                    return null;
                } else if (statusKey.equalsIgnoreCase(ResponseStatus.REDIRECT_MODULE.name())) {
                    // The loader is closed even when redirectUrl is null; then nothing opens and
                    // null is still returned.
                    this.loader.dismissDialogSafely();
                    if (redirectUrl != null) {
                        // Checks run in order. A URL containing both "insurance" and "email" opens
                        // the insurance screen, and any other URL goes to the browser.
                        if (redirectUrl.contains("insurance")) {
                            openModule(this.activity, this.loader, ResponseStatus.INSURANCE_MODEL, null, null);
                        } else if (redirectUrl.contains("email")) {
                            openModule(this.activity, this.loader, ResponseStatus.UPDATE_EMAIL, null, null);
                        } else {
                            openModule(this.activity, this.loader, ResponseStatus.NONE, null, redirectUrl);
                        }
                    }
                    return null;
                } else if (statusKey.equalsIgnoreCase(ResponseStatus.EKYC_REQUIRED.name()) || statusKey.equalsIgnoreCase(ResponseStatus.KYC_VERIFICATION_PENDING.name()) || statusKey.equalsIgnoreCase(ResponseStatus.KYC_EXPIRED.name())) {
                    this.loader.dismissDialogSafely();
                    // The test is on a fixed literal, "kuwait". It never contains "oman", so the
                    // Kuwait message and the Proceed button are always the ones shown.
                    AppUtils.Companion.showCivilExpiredBottomSheet(this.activity, this.activity.getString(R.string.label_account_status), "kuwait".toLowerCase().contains("oman") ? this.activity.getString(R.string.kyc_verification_pending_oman) : this.activity.getString(R.string.kyc_verification_pending_kuwait), ("kuwait".toLowerCase().contains("oman") ? null : this.activity.getString(R.string.btn_proceed)), this.activity.getString(R.string.btn_cancel), new FlashbarButtonClickListener() {
                        @Override
                        public void onPositiveBtnClicked() {
                            ResponseProcessor.this.loader.dismissDialogSafely();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isForceUpdate", false);
                            // Proceed opens the navigator's screen with "isForceUpdate" set to
                            // false.
                            ActivityNavigator.navigator.open(ResponseProcessor.this.activity, bundle);
                        }

                        @Override
                        public void onNegativeBtnClicked() {

                        }
                    });
                    return null;
                } else {
                    // Known statuses with no branch here, such as SUCCESS or VERIFY_SUCCESS, come
                    // back to the caller unchanged.
                    return response;
                }
            } else {
                return response;
            }
        } catch (JSONException e) {
            // A JSON error in any branch, such as missing meta or missing prefix keys, is only
            // logged, and the response is returned below.
            e.printStackTrace();
        }

        return response;
    }

    /**
     * Scans every ResponseStatus constant and compares names ignoring case. It returns false for
     * null or for text that matches no constant.
     */
    public boolean isKnownStatus(String value) {
        for (ResponseStatus rs : ResponseStatus.values()) {
            if (rs.name().equalsIgnoreCase(value)) {
                return true;
            }
        }

        return false;
    }

    /**
     * A block screen reported success: the request is replayed through onVerify with no OTP
     * values. That still sends any contactType already in params. Nothing happens if no callback
     * was stored.
     */
    @Override
    public void onBlockSuccess() {
        if (this.callback != null) {
            this.onVerify(null, null, null, null);
        }
    }

    @Override
    public void onBlockFailure(String msg) {

    }

    /**
     * If the message contains "FINGER_LOCK", the raw text is replaced by a localized one; a note
     * is always added after it. Pressing OK on the alert opens the FPIN/MKEY dialog so the user
     * can go on with a PIN.
     */
    @Override
    public void onFailure(String msg) {
        String message = (msg.contains("FINGER_LOCK") ? this.activity.getString(R.string.label_fingerprint_invalid_on_mpin) : msg) + " " + this.activity.getString(R.string.label_fingerprint_invalid_on_mpin_note);
        AppUtils.Companion.showFlashBottomSheet(this.activity, this.activity.getResources().getString(R.string.label_alert), message, this.activity.getString(R.string.btn_ok), null, new FlashbarButtonClickListener() {
            @Override
            public void onPositiveBtnClicked() {
                ResponseProcessor.this.activity.makeFpinAndMkey(ResponseProcessor.this);
            }

            @Override
            public void onNegativeBtnClicked() {

            }
        });
    }

    /**
     * Handles the contact type the user chose. It closes the OTP dialog, stores the code in
     * params, and replays the stored request with the code also sent in x-app-authd-params.
     */
    @Override
    public void onOKClicked(String code) {
        this.activity.dismissOtpDialog();
        String api_url = this.url;
        try {
            // The code goes into params as well, so body-based replays carry it, and onVerify and
            // onBlockSuccess can find it later.
            this.params.put("contactType", code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.contactType = code;
        JSONObject paramsExtra = new JSONObject();
        try {
            if (code != null && !TextUtils.isEmpty(code)) {
                paramsExtra.put("contactType", code);
            }
            // The extra params are serialized as JSON, then UTF-8, then Base64. They are appended
            // with "?" or "&" depending on whether the URL already has a query. Example:
            // "/api/pay" becomes "/api/pay?x-app-authd-params=…", while "/api/pay?a=1" gets
            // "&x-app-authd-params=…".
            byte[] paramsBytes = paramsExtra.toString().getBytes("UTF-8");
            if (api_url.contains("?")) {
                api_url = api_url + "&x-app-authd-params=" + Base64.encodeToString(paramsBytes, Base64.DEFAULT);
            } else {
                api_url = api_url + "?x-app-authd-params=" + Base64.encodeToString(paramsBytes, Base64.DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Routing is the same as the original call: mode first, then requestType. params go in the
        // body only for type 1; type 0 sends them through the URL alone.
        if (this.requestMode.equalsIgnoreCase("request_api")) {
            if (this.requestType == 0) {
                // For URLs that carry the sqa_update screen name, ApiClient's blockPending flag is
                // set before the request is sent.
                if (api_url.contains(ScreenId.sqa_update.name())) {
                    ApiClient.getInstance().blockPending = true;
                }
                ApiClient.getInstance().getJsonAsync(api_url, this.callback, true);
            } else if (this.requestType == 1) {

                if (this.arrayParams != null) {
                    ApiClient.getInstance().postArrayWithBody(api_url, this.arrayParams, this.params, this.callback);
                } else {
                    ApiClient.getInstance().sendJson(api_url, this.params, this.callback, true);
                }

            }
        } else if (this.requestMode.equalsIgnoreCase("request_api_form_data")) {
            if (this.requestType == 0) {
                ApiClient.getInstance().fetchJson(api_url, this.callback, true);
            } else if (this.requestType == 1) {
                ApiClient.getInstance().postJsonOrSync(api_url, this.params, this.callback, true);
            }
        } else if (this.requestMode.equalsIgnoreCase("file_upload")) {


        }
    }

    /**
     * Replays the stored request after OTP entry or a block success, with a loader shown.
     * Non-empty OTP values and the id go into x-app-authd-params; only wOtp is also written into
     * params. The contactType stored by onOKClicked is carried along so the server still gets it.
     */
    @Override
    public void onVerify(String mOtp, String eOtp, String wOtp, String id) {
        this.loader.showLoaderDialog(this.activity.getString(R.string.label_loading));
        String api_url = this.url;
        JSONObject paramsExtra = new JSONObject();
        try {
            if (mOtp != null && !TextUtils.isEmpty(mOtp)) {
                paramsExtra.put("mOtp", mOtp);
            }
            if (eOtp != null && !TextUtils.isEmpty(eOtp)) {
                paramsExtra.put("eOtp", eOtp);
            }
            if (wOtp != null && !TextUtils.isEmpty(wOtp)) {
                // wOtp goes into the body params as well as the encoded value; mOtp and eOtp go
                // only into the encoded value.
                this.params.put("wOtp", wOtp);
                paramsExtra.put("wOtp", wOtp);
            }

            if (id != null && !TextUtils.isEmpty(id)) {
                paramsExtra.put("id", id);
            }

            // getString throws when params lacks contactType. The catch then skips it, but the
            // keys added above are kept. The has() check below covers that case without throwing.
            if (this.params != null && this.params.getString("contactType") != null) {

                paramsExtra.put("contactType", this.params.getString("contactType"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (this.params.has("contactType") && this.params.getString("contactType") != null) {
                paramsExtra.put("contactType", this.params.getString("contactType"));

                // Removes an earlier auth value added with "?" before the new one is added.
                // this.url is updated too, so later resends use the short URL. Example:
                // "/api/x?x-app-authd-params=abc" becomes "/api/x". A value added after "&" does
                // not match the split and stays.
                if (this.url.contains("x-app-authd-params")) {
                    String[] pieces = this.url.split("\\?x-app-authd-params");
                    api_url = this.url = pieces[0];
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A new auth value is written only when at least one OTP was given. A call with
        // contactType alone, such as from onBlockSuccess, is sent without one.
        if (paramsExtra.has("mOtp") || paramsExtra.has("eOtp") || paramsExtra.has("wOtp")) {
            try {
                byte[] paramsBytes = paramsExtra.toString().getBytes("UTF-8");
                Uri uri = Uri.parse(api_url);
                String authParams = uri.getQueryParameter("x-app-authd-params");
                // Replace an existing auth params value, otherwise append a new one
                if (authParams != null && !TextUtils.isEmpty(authParams)) {
                    // If the URL still has an auth value, the first one is replaced with the new
                    // encoding rather than added a second time.
                    api_url = api_url.replaceFirst("\\bx-app-authd-params=.*?(&|$)", "x-app-authd-params=" + Base64.encodeToString(paramsBytes, Base64.DEFAULT));
                } else {
                    if (api_url.contains("?")) {
                        api_url = api_url + "&x-app-authd-params=" + Base64.encodeToString(paramsBytes, Base64.DEFAULT);
                    } else {
                        api_url = api_url + "?x-app-authd-params=" + Base64.encodeToString(paramsBytes, Base64.DEFAULT);
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Same routing as the other replays, but uses the URL built in this method.
        if (this.requestMode.equalsIgnoreCase("request_api")) {
            if (this.requestType == 0) {
                if (api_url.contains(ScreenId.sqa_update.name())) {
                    ApiClient.getInstance().blockPending = true;
                }
                ApiClient.getInstance().getJsonAsync(api_url, this.callback, true);
            } else if (this.requestType == 1) {

                if (this.arrayParams != null) {
                    ApiClient.getInstance().postArrayWithBody(api_url, this.arrayParams, this.params, this.callback);
                } else {
                    ApiClient.getInstance().sendJson(api_url, this.params, this.callback, true);
                }
            }
        } else if (this.requestMode.equalsIgnoreCase("request_api_form_data")) {
            if (this.requestType == 0) {

                ApiClient.getInstance().fetchJson(api_url, this.callback, true);
            } else if (this.requestType == 1) {
                ApiClient.getInstance().postJsonOrSync(api_url, this.params, this.callback, true);
            }
        } else if (this.requestMode.equalsIgnoreCase("file_upload")) {


        }
    }

    /**
     * Closing the OTP dialog sends nothing and does not replay the request.
     */
    @Override
    public void onClosed() {
        this.activity.dismissOtpDialog();
    }

    /**
     * Cancel behaves like close: the dialog goes away and no request is made.
     */
    @Override
    public void onCancel() {
        this.activity.dismissOtpDialog();
    }

    /**
     * Resend replays the stored URL and params unchanged, with no auth value added here, so the
     * server can issue a fresh code. The loader is shown until the callback handles the reply.
     */
    @Override
    public void onResend() {
        this.activity.dismissOtpDialog();
        this.loader.showLoaderDialog(this.activity.getString(R.string.label_loading));
        if (this.requestMode.equalsIgnoreCase("request_api")) {
            if (this.requestType == 0) {
                ApiClient.getInstance().getJsonAsync(this.url, this.callback, true);
            } else if (this.requestType == 1) {
                if (this.arrayParams != null) {
                    ApiClient.getInstance().postArrayWithBody(this.url, this.arrayParams, this.params, this.callback);
                } else {
                    ApiClient.getInstance().sendJson(this.url, this.params, this.callback, true);
                }

            }
        } else if (this.requestMode.equalsIgnoreCase("request_api_form_data")) {
            if (this.requestType == 0) {
                ApiClient.getInstance().fetchJson(this.url, this.callback, true);
            } else if (this.requestType == 1) {
                ApiClient.getInstance().postJsonOrSync(this.url, this.params, this.callback, true);
            }
        } else if (this.requestMode.equalsIgnoreCase("file_upload")) {


        }
    }

    /**
     * Handles a PIN entered in the FPIN/MKEY dialog. The contact type is fixed to MKEY in params
     * and in the encoded value, and the PIN is sent only inside x-app-authd-params as "mkey". The
     * request is then replayed as in onOKClicked.
     */
    @Override
    public void onPinVerify(String pin) {
        String api_url = this.url;
        try {
            this.params.put("contactType", "MKEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.contactType = "MKEY";
        JSONObject paramsExtra = new JSONObject();
        try {
            paramsExtra.put("mkey", pin);
            paramsExtra.put("contactType", "MKEY");
            byte[] paramsBytes = paramsExtra.toString().getBytes("UTF-8");
            if (api_url.contains("?")) {
                api_url = api_url + "&x-app-authd-params=" + Base64.encodeToString(paramsBytes, Base64.DEFAULT);
            } else {
                api_url = api_url + "?x-app-authd-params=" + Base64.encodeToString(paramsBytes, Base64.DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.requestMode.equalsIgnoreCase("request_api")) {
            if (this.requestType == 0) {
                if (api_url.contains(ScreenId.sqa_update.name())) {
                    ApiClient.getInstance().blockPending = true;
                }
                ApiClient.getInstance().getJsonAsync(api_url, this.callback, true);
            } else if (this.requestType == 1) {

                if (this.arrayParams != null) {
                    ApiClient.getInstance().postArrayWithBody(api_url, this.arrayParams, this.params, this.callback);
                } else {
                    ApiClient.getInstance().sendJson(api_url, this.params, this.callback, true);
                }

            }
        } else if (this.requestMode.equalsIgnoreCase("request_api_form_data")) {
            if (this.requestType == 0) {
                ApiClient.getInstance().fetchJson(api_url, this.callback, true);
            } else if (this.requestType == 1) {
                ApiClient.getInstance().postJsonOrSync(api_url, this.params, this.callback, true);
            }
        }
    }

    /**
     * Runs when fingerprint authentication succeeds. The contact type is set to FKEY, the success
     * is logged to analytics, and the stored fingerprint pin is decrypted and sent as "fkey"
     * inside x-app-authd-params.
     */
    @Override
    public void onSuccess() {
        String api_url = this.url;
        try {
            this.params.put("contactType", "FKEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.contactType = "FKEY";
        AnalyticsTracker.instance.trackValidationStepSuccess(activity, "fpin");
        JSONObject paramsExtra = new JSONObject();
        try {
            // The stored FPin is AES-decrypted through AppUtils with a fixed key string. If that
            // throws, the catch skips adding the auth value, and the request is still replayed
            // without it.
            paramsExtra.put("fkey", AppUtils.Companion.decryptAes(AppSessionPrefs.Companion.initialize(activity).getFPin(), "<FPIN_DECRYPTION_KEY>"));
            paramsExtra.put("contactType", "FKEY");
            byte[] paramsBytes = paramsExtra.toString().getBytes("UTF-8");
            if (api_url.contains("?")) {
                api_url = api_url + "&x-app-authd-params=" + Base64.encodeToString(paramsBytes, Base64.DEFAULT);
            } else {
                api_url = api_url + "?x-app-authd-params=" + Base64.encodeToString(paramsBytes, Base64.DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.requestMode.equalsIgnoreCase("request_api")) {


            if (this.requestType == 0) {
                if (api_url.contains(ScreenId.sqa_update.name())) {
                    ApiClient.getInstance().blockPending = true;
                }
                ApiClient.getInstance().getJsonAsync(api_url, this.callback, true);
            } else if (this.requestType == 1) {

                if (this.arrayParams != null) {
                    ApiClient.getInstance().postArrayWithBody(api_url, this.arrayParams, this.params, this.callback);
                } else {
                    ApiClient.getInstance().sendJson(api_url, this.params, this.callback, true);
                }
            }
        } else if (this.requestMode.equalsIgnoreCase("request_api_form_data")) {
            if (this.requestType == 0) {
                ApiClient.getInstance().fetchJson(api_url, this.callback, true);
            } else if (this.requestType == 1) {
                ApiClient.getInstance().postJsonOrSync(api_url, this.params, this.callback, true);
            }
        }
    }

    /**
     * The set of statuses that isKnownStatus accepts. INSURANCE_MODEL, UPDATE_EMAIL and NONE are
     * also used by openModule to pick a screen.
     */
    public enum ResponseStatus {
        MOTP_REQUIRED,
        DOTP_REQUIRED,
        SQA_REQUIRED,
        SQA_SETUP_REQUIRED,
        REDIRECT_MODULE,
        INSURANCE_MODEL,
        UPDATE_EMAIL,
        NONE,
        EKYC_REQUIRED,
        KYC_VERIFICATION_PENDING,
        KYC_EXPIRED,
        CONTACT_TYPE_REQUIRED,
        EOTP_REQUIRED,
        WOTP_REQUIRED,
        OTP_REQUIRED,
        VERIFY_SUCCESS,
        SUCCESS,
        USER_UPDATE_SUCCESS;


        /**
         * Ignores its argument and returns the constant's name, for example "SUCCESS".
         */
        public String toEnum(String type) {
            return super.toString();
        }

    }
}
