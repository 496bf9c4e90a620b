/*
 * Drives a sign-up verification screen from lookup through OTP to routing. The constructor sets
 * bindable image, message, assistance text and help icon from the app country and language
 * resources, then starts a customer-details request whose JSON is kept in AppSessionHolder and
 * whose mobile and telPrefix prefill the mobile dialog. On Next, an inactive customer goes
 * straight to the vkyc or default flow; anyone else picks a mobile, gets an OTP dialog on the
 * shared progressDialog, and comes back here through OtpListener to verify. A successful
 * verification routes by the PACI flag, by whether a customer record was found, and by
 * routeNextStep, which reads the stored session's stage. Later steps read fields the earlier
 * asynchronous callbacks set, so clicking Next before the details arrive gives the dialog empty
 * prefill and leaves customerFound false.
 */
package app.kyc.dialogs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import app.analytics.AnalyticsTracker;
import app.common.AppUtils;
import app.common.DialogManager;
import listeners.CountryCodeActions;
import customer.CustomerDetailsRequest;
import otp.OtpRequest;
import app.session.AppSessionHolder;
import verification.VerifyOtpRequest;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ErrorType;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.interfaces.OtpListener;
import com.evvato.amxremit.registeration.LoginDetailActivity;
import com.evvato.amxremit.registeration.SecurityQuestionActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OtpListener so the OTP dialog opened in requestOtp reports cancel, resend and verify
 * back to this instance.
 */
public class VerificationViewModel implements OtpListener {
    private BaseActivity activity;
    private String civilId;
    /**
     * Set to true only when the details response carries a non-null customerPersonalDetail; after
     * a verified OTP it decides whether routeNextStep or the new-user routing runs.
     */
    private Boolean customerFound = false;
    /**
     * Shared DialogManager that hosts the OTP dialog; onCancel, onResend and a successful
     * verification all dismiss through it, unlike the short-lived loader dialogs each request
     * creates.
     */
    private DialogManager progressDialog;
    /**
     * Mobile chosen in the mobile dialog; onResend reuses it so a resend goes to the same number
     * without reopening that dialog.
     */
    private String selectedMobile = "";
    /**
     * Stays null until the mobile dialog reports a selection, and OtpRequest reads it from here
     * rather than taking it as a parameter.
     */
    private String countryCode;
    /**
     * Sent with every VerifyOtpRequest; the code only ever sets it to true (from the verify
     * response or the stored customer detail), so once true it stays true for this instance.
     */
    private boolean paciVerified = false;
    /**
     * Chooses between the direct flow and the mobile/OTP path in proceedToFlow.
     */
    private boolean customerNotActive;
    /**
     * Raw ObservableFields bound by the layout; the constructor fills them once with a drawable or
     * string per the app country.
     */
    public final ObservableField infoImage = new ObservableField();
    public final ObservableField infoMessage = new ObservableField();
    public final ObservableField assistanceText = new ObservableField();
    public final ObservableField helpIcon = new ObservableField();
    /**
     * Prefix and number taken from the customer details and passed to showMobileDialog as prefill;
     * both stay empty when no customer record came back.
     */
    private String telPrefix = "";
    private String mobileNumber = "";
    /**
     * Starts false and is switched to true in the constructor only when the video-tutorials
     * preference is set.
     */
    public final ObservableField paciPending = new ObservableField(false);


    /**
     * Stores the activity and civil ID before anything else because loadCustomerDetails, called
     * last, needs both to build the request and its loader.
     */
    public VerificationViewModel(BaseActivity activity, String civilId, boolean isCustomerNotActive) {
        this.activity = activity;
        this.civilId = civilId;
        this.progressDialog = new DialogManager(activity);
        this.customerNotActive = isCustomerNotActive;
        // The Arabic help icon is used whenever the app-wide Arabic flag is on; otherwise the
        // default icon.
        if (AppController.arabicSelected) helpIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_help_png_selected_ar));
        else helpIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_help_png_selected));

        AppSessionPrefs appSessionPrefs =  AppSessionPrefs.Companion.initialize(activity);
        if(appSessionPrefs.isVideoTutorials()) {
            paciPending.set(true);
        }

        String appCountry = activity.getResources().getString(R.string.app_country);
        // Case-insensitive match on the app_country resource; any value other than OMAN gets the
        // default image, message and assistance text.
        if (appCountry.equalsIgnoreCase("OMAN")) {
            infoImage.set(ContextCompat.getDrawable(activity, R.drawable.ic_oman_verification_selected));
            infoMessage.set(activity.getResources().getString(R.string.msg_vkyc_info_omn));
            assistanceText.set(activity.getResources().getString(R.string.label_further_assistance_oman));
        } else {
            infoImage.set(ContextCompat.getDrawable(activity, R.drawable.ic_verification_selected));
            infoMessage.set(activity.getResources().getString(R.string.msg_vkyc_info));
            assistanceText.set(activity.getResources().getString(R.string.label_further_assistance));
        }

        // The request is asynchronous, so the constructor returns before customerFound, telPrefix
        // and mobileNumber are filled.
        loadCustomerDetails();
    }



    /**
     * Shows its own loader, fetches details for the civil ID and, on success, records them for the
     * rest of the flow; on error it only dismisses the loader and shows no message.
     */
    private void loadCustomerDetails() {
        var dialog = new DialogManager(activity);
        dialog.showLoaderDialog(activity.getResources().getString(R.string.label_loading));
        new CustomerDetailsRequest(civilId).execute(new ApiClient.ResponseListener<JSONObject, ApiError>() {
            @Override
            public void onError(ApiError error) {
                handleError(error);

            }

            @Override
            public void onResponse(JSONObject response, ResponseData responseData) {
                handleResponse(response, responseData);
            }

            public void handleError(ApiError apiError) {
                dialog.dismissDialogSafely();
            }

            public void handleResponse(JSONObject sessionData, ResponseData responseData) {
                // The response is stored in the session holder before the null check, so
                // routeNextStep later reads whatever this call received.
                AppSessionHolder.Companion.getInstance().setSessionData(sessionData);
                if(sessionData != null) {
                    try {
                        // Both has and isNull are checked so a JSON null does not count as a found
                        // customer; optString then yields an empty string for a missing mobile or
                        // telPrefix.
                        if (sessionData.has("customerPersonalDetail") && !sessionData.isNull("customerPersonalDetail")) {
                            customerFound = true;
                            JSONObject customerDetail = sessionData.getJSONObject("customerPersonalDetail");
                            String mobile = customerDetail.optString("mobile");
                            // This local telPrefix shadows the field, which is why the assignment
                            // below qualifies the field with VerificationViewModel.this.
                            String telPrefix = customerDetail.optString("telPrefix");
                            mobileNumber = mobile;
                            VerificationViewModel.this.telPrefix = telPrefix;
                        }
                    } catch (JSONException e){

                    }

                }
                // The loader is dismissed after parsing, whether or not a customer record was
                // present.
                dialog.dismissDialogSafely();
            }
        });
    }


    /**
     * Builds an ACTION_CALL intent but returns without dialing if CALL_PHONE is not granted;
     * onCallSupport checks the permission first through ensureCallPermission.
     */
    private void dialPhone(String mobile) {
        // Only the first of several numbers separated by "/" is dialed
        if(mobile.contains("/")) {
            // For example "22001234/22005678" splits into two parts and only "22001234" is dialed.
            String numberToDial = mobile.split("/")[0];
            mobile = numberToDial;
        }
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + mobile));
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        activity.startActivity(callIntent);
    }

    /**
     * Asks the server to send an OTP to the given mobile using the civil ID and the stored
     * countryCode, then opens the OTP dialog on the shared progressDialog with this instance as
     * listener.
     */
    private void requestOtp(String mobile) {
        var dialog = new DialogManager(activity);
        dialog.showLoaderDialog(activity.getResources().getString(R.string.label_loading));
        new OtpRequest(civilId, mobile, countryCode).execute(new ApiClient.ResponseListener<JSONObject, ApiError>() {
            @Override
            public void onError(ApiError error) {
                handleError(error);

            }

            @Override
            public void onResponse(JSONObject response, ResponseData responseData) {
                handleResponse(response, responseData);
            }

            public void handleError(ApiError apiError) {
                dialog.dismissDialogSafely();
            }

            public void handleResponse(JSONObject sessionData, ResponseData responseData) {
                dialog.dismissDialogSafely();

                // The null checks run before equalsIgnoreCase, so a missing ResponseData or name
                // falls through to the message or general-error snackbar instead of throwing.
                if (responseData != null && responseData.getName() != null && responseData.getName().equalsIgnoreCase("OTP_SENT")) {
                    try {
                        // getString throws when mOtpPrefix is absent; the catch then prints the
                        // trace and no OTP dialog appears.
                        String mOtpPrefix = sessionData.getString("mOtpPrefix");
                        progressDialog.showOtpDialog(mOtpPrefix, null, null, VerificationViewModel.this, null, mobile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (responseData != null && responseData.getMessage() != null) {
                    AppUtils.Companion.showSnackbar(activity, responseData.getMessage());

                } else {
                    AppUtils.Companion.showSnackbar(activity, activity.getResources().getString(R.string.error_general));
                }
            }
        });
    }

    /**
     * Opens the WhatsApp support chat through an ACTION_VIEW intent on a wa.me URL built from the
     * support-number resource and a preset message.
     */
    private void openWhatsapp() {
        String number = activity.getResources().getString(R.string.whatsapp_support_number);
        String message = "Init Registration";
        String url = "https://wa.me/" + number + "?text=" + message;
        var intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * Returns true only when CALL_PHONE is already granted; otherwise it requests the permission
     * with request code 1 and returns false, so this tap does not dial and nothing in this class
     * retries after the grant.
     */
    public boolean ensureCallPermission() {
        if (activity.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
            return false;
        }
    }

    /**
     * Closing the OTP dialog only dismisses it; no request is cancelled and the stored mobile is
     * kept.
     */
    @Override
    public void onCancel() {
        progressDialog.dismissDialogSafely();
    }

    /**
     * Dismisses the current OTP dialog first, because a successful requestOtp opens a new one on
     * the same progressDialog.
     */
    @Override
    public void onResend() {
        progressDialog.dismissDialogSafely();
        VerificationViewModel.this.requestOtp(selectedMobile);
    }

    /**
     * Only the entered OTP is used; otpCode, referenceKey and instanceId are ignored and eReqCode
     * is sent as null.
     */
    @Override
    public void onVerify(String otp, String otpCode, String referenceKey, String instanceId) {
        AnalyticsTracker.INSTANCE.trackSignupInitiatedNewuserOtpSubmit(activity, civilId);
        verifyOtp(otp, null);
    }

    /**
     * Submits the OTP with the current paciVerified flag and, on success, picks the next screen;
     * failures show a no-connection, server or general message in that order of preference.
     */
    public void verifyOtp(String otp, String eReqCode) {
        final DialogManager dialogManager = new DialogManager(activity);
        dialogManager.showLoaderDialog(activity.getString(R.string.label_loading));
        var verifyOtpRequest = new VerifyOtpRequest(otp, eReqCode, paciVerified);
        verifyOtpRequest.execute(new ApiClient.ResponseListener<JSONObject, ApiError>() {
            @Override
            public void onError(ApiError error) {
                handleError(error);
            }

            @Override
            public void onResponse(JSONObject response, ResponseData responseData) {
                handleResponse(response, responseData);
            }

            public void handleError(ApiError error) {
                dialogManager.dismissDialogSafely();
                // A no-connection error gets its own message even when the error also carries
                // text.
                if (error.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR)) {
                    AppUtils.Companion.showSnackbar(activity, activity.getString(R.string.error_no_internet_connection));
                } else if(!TextUtils.isEmpty(error.getMessage())) {
                    AppUtils.Companion.showSnackbar(activity, error.getMessage());
                } else {
                    AppUtils.Companion.showSnackbar(activity, activity.getString(R.string.error_general));
                }
            }

            public void handleResponse(JSONObject response, ResponseData responseData) {
                dialogManager.dismissDialogSafely();
                try {
                    // If ResponseData or its name is null this throws, and the catch below prints
                    // the trace without showing any message.
                    if (responseData.getName().equalsIgnoreCase("VERIFY_SUCCESS")) {
                        // Closes the OTP dialog hosted on the shared progressDialog; the loader
                        // was already dismissed above.
                        progressDialog.dismissDialogSafely();
                        Bundle extras = new Bundle();
                        extras.putString("civilID", civilId);
                        // The flag is only ever raised here, never cleared: a false or missing
                        // paciVerification leaves the earlier value.
                        if (response.has("paciVerification") && response.getBoolean("paciVerification")) {
                            paciVerified = response.getBoolean("paciVerification");
                        }

                        // Routing order: a PACI-verified user goes to the PACI flow, a known
                        // customer is resumed by routeNextStep, and anyone else gets the vkyc flow
                        // when allowed or the default flow.
                        if (paciVerified) {
                            ActivityNavigator.Companion.openPaciFlow(activity, extras);
                        } else if (customerFound) {
                            routeNextStep();
                        } else {
                            // The flag is written to preferences before the flow is chosen, so the
                            // opened flow can read it there.
                            AppSessionPrefs.Companion.initialize(activity).setPacIVerified(paciVerified);
                            if (paciVerified) {
                                ActivityNavigator.Companion.openPaciFlow(activity, extras);
                            } else {
                                if (AppSessionPrefs.Companion.initialize(activity).isVkycAllowed()) {
                                    ActivityNavigator.Companion.openVkycFlow(activity, extras);
                                } else
                                    ActivityNavigator.Companion.openDefaultFlow(activity, extras);

                            }

                        }
                    } else if (!TextUtils.isEmpty(responseData.getMessage())) {
                        AppUtils.Companion.showSnackbar(activity, responseData.getMessage());
                    } else {
                        AppUtils.Companion.showSnackbar(activity, activity.getString(R.string.error_general));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Dials only when the permission is already granted and a helpline number is stored; otherwise
     * the tap just triggers the permission request or does nothing.
     */
    public void onCallSupport(View view){
        if(ensureCallPermission()) {
            if(AppSessionPrefs.Companion.initialize(activity).getHelplineNumber()!= null) {
                dialPhone(AppSessionPrefs.Companion.initialize(activity).getHelplineNumber());
            }
        }
    }

    public void onWhatsappClicked(View view){
        openWhatsapp();
    }

    /**
     * Records the get-started analytics event before branching into either the direct flow or the
     * mobile dialog.
     */
    public void onNextClicked(View view) {
        AnalyticsTracker.INSTANCE.trackSignupInitiatedNewuserGetstarted(activity, civilId);
        proceedToFlow();
    }


    public void onHelpClicked(View view) {
        ActivityNavigator.Companion.openHelpScreen(activity);
    }

    /**
     * Resumes a returning customer from the session JSON stored by loadCustomerDetails; it does
     * nothing when that JSON or its customerPersonalDetail is missing or null, and any
     * JSONException ends it without navigation.
     */
    public void routeNextStep() {
        var sessionResponse = AppSessionHolder.Companion.getInstance().getSessionData();
        if (sessionResponse != null) {
            try {
                if (sessionResponse.has("customerPersonalDetail") && !sessionResponse.isNull("customerPersonalDetail")) {
                    JSONObject customerDetail = sessionResponse.getJSONObject("customerPersonalDetail");
                    String stage = sessionResponse.optString("stage");
                    var extras = new Bundle();
                    extras.putString("civilID", civilId);

                    // Like verifyOtp, this only raises paciVerified; the result is then persisted
                    // so later screens see it.
                    if (customerDetail.has("paciVerified") && !customerDetail.isNull("paciVerified") && customerDetail.optBoolean("paciVerified")) {
                        paciVerified = customerDetail.optBoolean("paciVerified");
                    }

                    AppSessionPrefs.Companion.initialize(activity).setPacIVerified(paciVerified);

                    // ques holds the JSON text of customerEkycData.ques; when customerEkycData is
                    // present but has no ques array, getJSONArray throws and no screen opens.
                    String ques = "";
                    if (sessionResponse.has("customerEkycData") && !sessionResponse.isNull("customerEkycData")) {
                        JSONObject questions = sessionResponse.getJSONObject("customerEkycData");
                        ques = String.valueOf(questions.getJSONArray("ques"));
                    }

                    // Defaults to true when documentValidated is absent or null; only an explicit
                    // false sends the user back to the PACI, vkyc or default flow, and that branch
                    // does not finish this activity.
                    boolean docValidated = true;
                    if (sessionResponse.has("documentValidated") && !sessionResponse.isNull("documentValidated")) {
                        docValidated = sessionResponse.getBoolean("documentValidated");
                    }
                    if (!docValidated) {
                        if (paciVerified) {
                            ActivityNavigator.Companion.openPaciFlow(activity, extras);
                        } else if (AppSessionPrefs.Companion.initialize(activity).isVkycAllowed()) {
                            ActivityNavigator.Companion.openVkycFlow(activity, extras);
                        } else {
                            ActivityNavigator.Companion.openDefaultFlow(activity, extras);
                        }

                    } else {
                        // Stages are matched with contains and checked in this order; a missing
                        // stage reads as an empty string, matches none and opens nothing.
                        if (stage.contains("LEAD_SUBMIT")) {
                            // The LEAD_SUBMIT resume needs otpData; without it nothing opens.
                            if (sessionResponse.has("otpData") && !sessionResponse.isNull("otpData")) {
                                if (paciVerified) {
                                    ActivityNavigator.Companion.openPaciFlow(activity, extras);
                                    activity.finish();
                                } else {
                                    if (AppSessionPrefs.Companion.initialize(activity).isVkycAllowed()) {
                                        ActivityNavigator.Companion.openVkycFlow(activity, extras);
                                    } else {
                                        ActivityNavigator.Companion.openDefaultFlow(activity, extras);
                                    }
                                    activity.finish();
                                }

                            }
                        } else if (stage.contains("DOCUMENT_UPLOAD")) {
                            // DOCUMENT_UPLOAD resumes the default flow with the civil ID and the
                            // saved questions.
                            var bundle = new Bundle();
                            bundle.putString("civilID", civilId);
                            bundle.putString("ques", ques);
                            ActivityNavigator.Companion.openDefaultFlow(activity, bundle);
                            activity.finish();
                        } else if (stage.contains("PERSONAL_DETAIL_UPDATE")) {
                            if (sessionResponse.has("otpData") && !sessionResponse.isNull("otpData")) {
                                // optBoolean gives false when eOtpValidated is absent, so the user
                                // is sent to the default flow with the questions instead of the
                                // nationality flow.
                                Boolean eOtpVerified = sessionResponse.getJSONObject("otpData").optBoolean("eOtpValidated");
                                if (eOtpVerified) {
                                    // optInt yields 0 for a missing nationalityId, which is passed
                                    // on as "0".
                                    Integer mNationality = customerDetail.optInt("nationalityId");
                                    var bundle = new Bundle();
                                    bundle.putString("countryId", mNationality.toString());
                                    bundle.putString("civilid", civilId);
                                    ActivityNavigator.Companion.openNationalityFlow(activity, bundle);
                                    activity.finish();
                                } else {
                                    var bundle = new Bundle();
                                    bundle.putString("civilID", civilId);
                                    bundle.putString("ques", ques);
                                    ActivityNavigator.Companion.openDefaultFlow(activity, bundle);
                                    activity.finish();
                                }

                            }
                        } else if (stage.contains("LOCAL_ADDRESS_SUMBIT")) {
                            // The nationality ID is compared as a string with the tenant_code
                            // resource; a match skips the address flow and goes to security
                            // questions or login details, otherwise the address flow opens with
                            // that country ID.
                            Integer nationality = customerDetail.optInt("nationalityId");
                            if (nationality.toString().equals(activity.getString(R.string.tenant_code))) {
                                // With security questions already set up the user goes to
                                // SecurityQuestionActivity; otherwise to LoginDetailActivity with
                                // isEmail false. Both are marked isPartial.
                                if (AppSessionPrefs.Companion.initialize(activity).isSqaSetup()) {
                                    var bundle = new Bundle();
                                    Intent sqa = new Intent(activity, SecurityQuestionActivity.class);
                                    bundle.putBoolean("isPartial", true);
                                    sqa.putExtras(bundle);
                                    activity.startActivity(sqa);
                                    activity.finish();
                                } else {
                                    Intent password = new Intent(activity, LoginDetailActivity.class);
                                    var bundle = new Bundle();
                                    bundle.putBoolean("isEmail", false);
                                    bundle.putBoolean("isPartial", true);
                                    password.putExtras(bundle);
                                    activity.startActivity(password);
                                    activity.finish();
                                }
                            } else {
                                var bundle = new Bundle();
                                bundle.putString("countryId", nationality.toString());
                                ActivityNavigator.Companion.openAddressFlow(activity, bundle);
                                activity.finish();
                            }
                        } else if (stage.contains("HOME_ADDRESS_SUBMIT")) {
                            // HOME_ADDRESS_SUBMIT makes the same security-question or login-detail
                            // choice without any nationality check.
                            if (AppSessionPrefs.Companion.initialize(activity).isSqaSetup()) {
                                var bundle = new Bundle();
                                Intent sqa = new Intent(activity, SecurityQuestionActivity.class);
                                bundle.putBoolean("isPartial", true);
                                sqa.putExtras(bundle);
                                activity.startActivity(sqa);
                                activity.finish();
                            } else {
                                Intent password = new Intent(activity, LoginDetailActivity.class);
                                var bundle = new Bundle();
                                bundle.putBoolean("isEmail", false);
                                bundle.putBoolean("isPartial", true);
                                password.putExtras(bundle);
                                activity.startActivity(password);
                                activity.finish();
                            }
                        }
                    }
                }

            } catch (JSONException e) {
            }
        }
    }

    /**
     * An inactive customer skips mobile entry and OTP and is flagged as inactive to the next flow;
     * anyone else gets the mobile dialog prefilled with the prefix and number from the customer
     * details.
     */
    public void proceedToFlow() {
        if (customerNotActive) {
            var bundle = new Bundle();
            bundle.putString("civilID", civilId);
            bundle.putBoolean("isCustomerNotActive", true);
            if (AppSessionPrefs.Companion.initialize(activity).isVkycAllowed()) {
                ActivityNavigator.Companion.openVkycFlow(activity, bundle);
            } else {
                ActivityNavigator.Companion.openDefaultFlow(activity, bundle);
            }
        } else {
            var mobileDialog = new DialogManager(activity);
            mobileDialog.showMobileDialog(new CountryCodeActions() {
                @Override
                public void onCountryCodeSelected(String mobileNumber, String countryCode) {
                    mobileDialog.dismissDialogSafely();
                    selectedMobile = mobileNumber;
                    VerificationViewModel.this.countryCode = countryCode;
                    // The analytics ID is the country code joined directly to the civil ID, with
                    // no separator.
                    AnalyticsTracker.INSTANCE.trackSignupInitiatedNewuserMobileNumberCapture(activity, countryCode + civilId, mobileNumber);
                    requestOtp(selectedMobile);
                }

                @Override
                public void onCloseClicked() {
                    mobileDialog.dismissDialogSafely();
                }
            }, telPrefix, mobileNumber);
        }
    }
}
