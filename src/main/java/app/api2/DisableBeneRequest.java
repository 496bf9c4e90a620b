/*
 * Sends a request to change a beneficiary's status, with an OTP round trip when the server asks
 * for one. The constructor fixes the body. submitWithOtpCheck stores the activity, listener and
 * loader in fields and posts; if the response carries DOTP_REQUIRED with both OTP prefixes in
 * meta, it opens an OTP dialog with this object as the listener. The OtpListener callbacks reuse
 * those stored fields to resend or to resubmit with the entered codes, so they do nothing until
 * submitWithOtpCheck has run. submitDisable is a plain post with no OTP handling.
 */
package app.api2;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiRequestBase;
import com.evvato.amxremit.interfaces.OtpListener;
import com.evvato.amxremit.model.BeneficiaryModel;

import app.common.DialogManager;

import org.json.JSONException;
import org.json.JSONObject;

public class DisableBeneRequest extends ApiRequestBase implements OtpListener {
    /**
     * Used only by submitDisable; submitWithOtpCheck builds its own URL.
     */
    private static String disableUrl = SERVER_HOST_NAME + "/api/user/bnfcry/disable";
    private BaseActivity activity;
    private ApiClient.ResponseListener callback;
    private DialogManager loader;
    /**
     * Replaced with a fresh builder on each submitWithOtpCheck call before addParams receives it.
     */
    private StringBuilder endpointUrl;
    private JSONObject requestBody;
    /**
     * requestType is sent as status, alongside the master and relationship sequence ids read from
     * bene, which must be non-null.
     */
    public DisableBeneRequest(BeneficiaryModel bene, String requestType, String remarks) {
        endpointUrl = new StringBuilder();
        requestBody = new JSONObject();
        try {
            requestBody.put("beneficaryMasterSeqId", bene.getBeneficaryMasterSeqId());
            requestBody.put("beneRelationShipSeqId", bene.getBeneficiaryRelationShipSeqId());
            requestBody.put("status", requestType);
            requestBody.put("remarks", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the activity, listener and loader for the OTP callbacks, closes any open OTP dialog,
     * then posts.
     */
    public void submitWithOtpCheck(DialogManager loader, BaseActivity activity, ApiClient.ResponseListener listener) {
        this.activity = activity;
        this.callback = listener;
        this.loader = loader;
        endpointUrl = new StringBuilder();
        endpointUrl.append(SERVER_HOST_NAME + "/api/user/bnfcry/disable");
        // addParams receives the rebuilt URL here. On a retry it runs after the clearParams and
        // createUrl calls made in onVerify or onResend.
        this.addParams(endpointUrl);
        this.activity.dismissOtpDialog();
        ApiClient.getInstance().postJsonAsync(endpointUrl.toString(), requestBody, new ApiClient.DefaultCompletionListener() {
            public void onResult(ApiClient.ApiResponse res) {
                if (res.success) {
                    JSONObject resJson = res.getObject();
                    if (resJson != null) {
                        // Routing of a successful response: the listener is held back and an OTP
                        // dialog is shown only when statusKey equals DOTP_REQUIRED (case ignored)
                        // and meta holds both mOtpPrefix and eOtpPrefix. Every other successful
                        // shape, including a missing statusKey, meta or prefix, goes straight to
                        // onResponse.
                        if (resJson.has("statusKey")) {
                            try {
                                String statusKey = resJson.getString("statusKey");
                                // the server asks for OTP confirmation before disabling
                                if (statusKey != null && statusKey.equalsIgnoreCase("DOTP_REQUIRED")) {
                                    if (resJson.has("meta")) {
                                        JSONObject meta = resJson.getJSONObject("meta");
                                        if (meta.has("mOtpPrefix") && meta.has("eOtpPrefix")) {
                                            // The loader is closed and any earlier OTP dialog
                                            // dismissed before a new one opens. This object is
                                            // passed as its OtpListener, so the dialog's callbacks
                                            // reach onCancel, onResend and onVerify below.
                                            DisableBeneRequest.this.loader.dismissDialogSafely();
                                            DisableBeneRequest.this.activity.dismissOtpDialog();
                                            DisableBeneRequest.this.activity.makeOtpDialog(meta.getString("mOtpPrefix"), meta.getString("eOtpPrefix"), null, DisableBeneRequest.this, null);
                                        } else {
                                            listener.onResponse(res.getObject(), res.getStatus());
                                        }
                                    } else {
                                        listener.onResponse(res.getObject(), res.getStatus());
                                    }
                                } else {
                                    listener.onResponse(res.getObject(), res.getStatus());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            listener.onResponse(res.getObject(), res.getStatus());
                        }
                    } else {
                        listener.onResponse(res.getObject(), res.getStatus());
                    }
                } else {
                    listener.onError(res.getError());
                }
            }

            @Override
            public void onCompletion(Object o) {
                onResult((ApiClient.ApiResponse) o);
            }
        });
    }

    /**
     * Posts to the static disableUrl through ApiClient.init, without addParams and without
     * checking statusKey, so an OTP demand reaches the listener as an ordinary response.
     */
    public void submitDisable(DialogManager loader, BaseActivity activity, ApiClient.ResponseListener listener) {
        ApiClient.init(activity, loader, disableUrl).postJsonAsync(disableUrl, requestBody, new ApiClient.DefaultCompletionListener() {
            public void onResult(ApiClient.ApiResponse res) {
                if (res.success) {
                    listener.onResponse(res.getObject(), res.getStatus());
                } else {
                    listener.onError(res.getError());
                }
            }

            @Override
            public void onCompletion(Object o) {
                onResult((ApiClient.ApiResponse) o);
            }
        });
    }

    @Override
    public void onCancel() {
        // Acts only after submitWithOtpCheck has stored the activity and listener. Only the dialog
        // is dismissed; the listener receives no call.
        if (activity != null && callback != null) {
            activity.dismissOtpDialog();
        }
    }

    @Override
    public void onResend() {
        // Calls clearParams, shows the loader, then runs submitWithOtpCheck again without setting
        // any OTP values.
        if (activity != null && callback != null && loader != null) {
            this.clearParams();
            loader.showLoaderDialog(activity.getString(R.string.label_loading));
            this.submitWithOtpCheck(loader, this.activity, this.callback);
        }
    }

    @Override
    public void onVerify(String mOtp, String eOtp, String mRef, String eRef) {
        if (activity != null && callback != null && loader != null) {
            this.clearParams();
            this.createUrl("mOtp", mOtp);
            this.createUrl("eOtp", eOtp);
            loader.showLoaderDialog(activity.getString(R.string.label_loading));
            this.submitWithOtpCheck(loader, this.activity, this.callback);
        }
    }
}
