/*
 * Fills the observable fields of a profile screen. The constructor sets flags from a country
 * resource and session prefs, gives the WU and points labels placeholder text, then starts two
 * requests: the income range and the profile. A profile reply is written to session prefs first,
 * and populateProfile then copies the cached profile into the fields, so the screen always shows
 * the cache rather than the raw reply. The refresh action fetches WU enrollment data, which
 * overwrites the WU and points labels. Each request shows its own loader; only loadProfile uses
 * the shared dialogHelper.
 */
package app.profile;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ErrorType;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.model.UserProfile;
import com.google.gson.Gson;

import org.json.JSONObject;

import app.api.TrnxLimitFetcher;
import app.common.AppUtils;
import app.common.DialogManager;
import app.wu.WuEnrollmentFetch;
import app.remote.IdProofStatusRequest;

public class ProfileViewModel {

    BaseActivity activity;
    public ObservableField fullName = new ObservableField();
    public ObservableField email = new ObservableField();
    public ObservableField identityNumber = new ObservableField();
    public ObservableField dateOfBirth = new ObservableField();
    public ObservableField customerReference = new ObservableField();
    public ObservableField referralRewards = new ObservableField();
    public ObservableField rewardsValidity = new ObservableField();
    public ObservableField address = new ObservableField();
    public ObservableField mobileNumber = new ObservableField();
    public ObservableField identityExpiry = new ObservableField();
    public ObservableField remitLimit = new ObservableField();
    /**
     * Starts false; the constructor sets it from the app_country resource.
     */
    public ObservableField isKuwait = new ObservableField(false);
    public ObservableField loyaltyPoints = new ObservableField();
    public ObservableField incomeRange = new ObservableField();
    public ObservableField wuReferenceNo = new ObservableField();
    public ObservableField points = new ObservableField();
    public ObservableField kycVerified = new ObservableField(false);
    /**
     * Despite its name, it holds a boolean: false at first, later the cached WhatsApp-verified
     * flag.
     */
    public ObservableField walletBalance = new ObservableField(false);
    /**
     * Both bounds start as "0", which the income-range check reads as not provided. Only non-null
     * JSON values replace them.
     */
    private String incomeTo = "0";
    private String incomeFrom = "0";
    /**
     * Used only by loadProfile's loader.
     */
    private DialogManager dialogHelper;
    public ObservableField hasWuAccount = new ObservableField(false);
    public ObservableField hasLoyaltyAccount = new ObservableField(false);

    public ProfileViewModel(BaseActivity activity) {
        this.activity = activity;

        dialogHelper = new DialogManager(activity);
        // The country comes from a string resource, compared ignoring case.
        if (this.activity.getResources().getString(R.string.app_country).equalsIgnoreCase("KUWAIT")) {
            isKuwait.set(true);
        } else {
            isKuwait.set(false);
        }

        //has wu loyalty
        if (AppSessionPrefs.Companion.initialize(activity).isReferRewardAllowed()) {
            hasWuAccount.set(true);
        }
        //has loyalty acc
        if (AppSessionPrefs.Companion.initialize(activity).isReferFriendAllowed()) {
            hasLoyaltyAccount.set(true);
        }
        //load wu reference number
        wuReferenceNo.set(activity.getResources().getString(R.string.lable_wu_no) + " ");
        // The labels carry a trailing space so a value can be appended later. Both requests below
        // start at once without waiting on each other and write to separate fields, so their
        // replies may arrive in either order.
        points.set(activity.getResources().getString(R.string.lbl_points) + " ");
        //load incomeRange
        loadIncomeRange();

        //load profile data
        loadProfile();

    }

    /**
     * Runs only when refresh is clicked. It uses its own loader, separate from dialogHelper.
     */
    private void loadWuReference() {
        DialogManager dialogs = new DialogManager(activity);
        dialogs.showLoaderDialog(activity.getResources().getString(R.string.label_loading));
        WuEnrollmentFetch service = new WuEnrollmentFetch();
        service.fetch(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object responseObject, ResponseData response) {
                handleResponse((JSONObject) responseObject, response);
            }

            @Override
            public void onError(Object error) {
                handleError((ApiError) error);
            }

            public void handleError(ApiError error) {
                // On error the loader closes and both labels keep their previous text.
                dialogs.dismissDialogSafely();
            }

            public void handleResponse(JSONObject json, ResponseData response) {

                dialogs.dismissDialogSafely();
                // A SUCCESS name, matched ignoring case, fills the labels; any other reply sets
                // both to "NA", e.g. the WU label followed by " NA".
                if (response != null && response.getName() != null && response.getName().equalsIgnoreCase("SUCCESS")) {

                    try {
                        // getString throws when a key is absent, and the catch covers both reads.
                        // A missing wuReferenceNo therefore also skips the points update. A
                        // literal "null" value leaves that label unchanged.
                        if (json != null && json.getString("wuReferenceNo") != null && !json.getString("wuReferenceNo").equalsIgnoreCase("null")) {
                            wuReferenceNo.set(activity.getResources().getString(R.string.lable_wu_no) + " " + json.getString("wuReferenceNo"));
                        }
                        if (json != null && json.getString("totalPointsEarned") != null && !json.getString("totalPointsEarned").equalsIgnoreCase("null")) {
                            points.set(activity.getResources().getString(R.string.lbl_points) + " " +
                                    json.getString("totalPointsEarned"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    wuReferenceNo.set(activity.getResources().getString(R.string.lable_wu_no) + " NA");
                    points.set(activity.getResources().getString(R.string.lbl_points) + " NA");
                }
            }
        });
    }

    /**
     * Reads the cached profile, so it must run after setProfile has stored the fresh reply. Each
     * field is set only when its source is non-empty, unless a fallback is written.
     */
    private void populateProfile() {
        AppSessionPrefs cache = AppSessionPrefs.Companion.initialize(activity);
        UserProfile userProfile = cache.getProfile();
        if (userProfile != null) {
            StringBuilder nameBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(userProfile.getFirstName())) {
                nameBuilder.append(AppUtils.COMPANION.toTitleCase(userProfile.getFirstName()));
            }
            if (!TextUtils.isEmpty(userProfile.getMiddleName())) {
                nameBuilder.append(" ");
                nameBuilder.append(AppUtils.COMPANION.toTitleCase(userProfile.getMiddleName()));
            }
            if (!TextUtils.isEmpty(userProfile.getLastName())) {
                nameBuilder.append(" ");
                nameBuilder.append(AppUtils.COMPANION.toTitleCase(userProfile.getLastName()));
            }
            if (!TextUtils.isEmpty(nameBuilder.toString())) {
                fullName.set(nameBuilder.toString());
            }
            if (!TextUtils.isEmpty(userProfile.getEmail())) {
                email.set(userProfile.getEmail());
            }
            if (!TextUtils.isEmpty(userProfile.getIdentityInt())) {
                identityNumber.set(userProfile.getIdentityInt());
            }
            if (!TextUtils.isEmpty(userProfile.getDateOfBirth())) {
                dateOfBirth.set(AppUtils.COMPANION.formatDdMmmYyyy(userProfile.getDateOfBirth()));
            }
            if (!TextUtils.isEmpty(userProfile.getIdentityExpiredDate())) {
                identityExpiry.set(AppUtils.COMPANION.formatDdMmYyyyDash(userProfile.getIdentityExpiredDate()));
            }
            if (!TextUtils.isEmpty(userProfile.getMobile())) {
                // The cached prefix is joined to the number with a space; prefix P and number N
                // give "P N".
                mobileNumber.set(cache.getPrefixMobileNumber() + " " + userProfile.getMobile());
            }
            if (!TextUtils.isEmpty(userProfile.getReferralRewards())) {
                referralRewards.set(userProfile.getReferralRewards());
            } else {
                // Empty rewards show "-1" followed by a space and the currency string.
                referralRewards.set("-1" + " " + activity.getResources().getString(R.string.dom_cur));
            }
            if (!TextUtils.isEmpty(userProfile.getCustomerReference())) {
                customerReference.set(userProfile.getCustomerReference());
            } else {
                customerReference.set("-");
            }

            // Shown as "Validity: " plus the end date; with no date the field keeps its earlier
            // value.
            if (!TextUtils.isEmpty(userProfile.getRewardsEndDate()) && userProfile.getRewardsEndDate() != null) {
                rewardsValidity.set("Validity: " + userProfile.getRewardsEndDate());
            }

            // kycVerified mirrors the cached mobile-verified flag.
            kycVerified.set(cache.isMobileNumberVerified());

            // remitLimit displays the cached WhatsApp number. It shows "-" when the prefix is
            // "+null" and the number is "null", the bare number when only the prefix is "+null",
            // and "prefix number" otherwise.
            if (cache.getWhatsappPrefixMobileNumber().equals("+null") && cache.getWhatsappMobileNumber().equals("null")) {
                remitLimit.set("-");
            } else if (cache.getWhatsappPrefixMobileNumber().equals("+null") && !cache.getWhatsappMobileNumber().equals("null")) {
                remitLimit.set(cache.getWhatsappMobileNumber());
            } else {
                remitLimit.set(cache.getWhatsappPrefixMobileNumber() + " " + cache.getWhatsappMobileNumber());
            }
            walletBalance.set(cache.isWhatsappMobileVerified());
            //address
            StringBuilder addressBuilder = new StringBuilder();

            // Parts are joined with bare commas and no spaces. Street "5", house "12" and city "C"
            // give "Street 5,House 12,C".
            if (!TextUtils.isEmpty(userProfile.getStreet())) {
                addressBuilder.append("Street ");
                addressBuilder.append(userProfile.getStreet());
            }

            if (!TextUtils.isEmpty(userProfile.getHouse())) {
                addressBuilder.append(",");
                addressBuilder.append("House ");
                addressBuilder.append(userProfile.getHouse());
            }
            if (!TextUtils.isEmpty(userProfile.getBlockNo())) {
                addressBuilder.append(",");
                addressBuilder.append("Block ");
                addressBuilder.append(userProfile.getBlockNo());
            }
            if (!TextUtils.isEmpty(userProfile.getLocalContactCity())) {
                addressBuilder.append(",");
                addressBuilder.append(userProfile.getLocalContactCity());
            }
            if (!TextUtils.isEmpty(userProfile.getLocalContactDistrict())) {
                addressBuilder.append(",");
                addressBuilder.append(userProfile.getLocalContactDistrict());
            }
            if (!TextUtils.isEmpty(userProfile.getLocalContactState())) {
                addressBuilder.append(",");
                addressBuilder.append(userProfile.getLocalContactState());
            }
            // The address field is left untouched when no part is present.
            if (!TextUtils.isEmpty(addressBuilder.toString())) {
                address.set(addressBuilder.toString());
            }
            if (!TextUtils.isEmpty(userProfile.getLoyaltyPoints())) {
                loyaltyPoints.set(userProfile.getLoyaltyPoints());
            }
            //wu
            if (!TextUtils.isEmpty(userProfile.getWuReferenceNo())) {
                // The cached WU number replaces the placeholder; a later refresh may replace it
                // again.
                wuReferenceNo.set(activity.getResources().getString(R.string.lable_wu_no) + " " + userProfile.getWuReferenceNo());
            }

        }
    }


    /**
     * Fetches the income bounds with its own loader. It runs once, from the constructor.
     */
    private void loadIncomeRange() {
        DialogManager dialogs = new DialogManager(activity);
        dialogs.showLoaderDialog(activity.getString(R.string.label_loading));
        TrnxLimitFetcher fetcher = new TrnxLimitFetcher();
        fetcher.fetch(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object responseObject, ResponseData response) {
                handleResponse((JSONObject) responseObject, response);
            }

            @Override
            public void onError(Object error) {
                handleError((ApiError) error);
            }

            public void handleError(ApiError error) {
                dialogs.dismissDialogSafely();
            }

            public void handleResponse(JSONObject json, ResponseData response) {

                dialogs.dismissDialogSafely();
                // Success needs a body, a response and the exact name "SUCCESS".
                if (json != null && response != null && response.getName().equals("SUCCESS")) {
                    try {
                        // isNull is true for absent keys and JSON nulls alike, so either keeps the
                        // previous "0" default.
                        if (!json.isNull("incomeRangeTo")) {
                            incomeTo = json.getString("incomeRangeTo");
                        }
                        if (!json.isNull("incomeRangeFrom")) {
                            incomeFrom = json.getString("incomeRangeFrom");
                        }
                        // Both bounds must differ from "0". For example, "100" and "500" give "100
                        // <currency> to 500 <currency>", while a "0" on either side shows the
                        // not-updated label.
                        if (!getIncomeFrom().equals("0") && !getIncomeTo().equals("0")) {
                            incomeRange.set(getIncomeFrom() + " " + activity.getResources().getString(R.string.dom_cur) + " to " + getIncomeTo() + " " + activity.getResources().getString(R.string.dom_cur));
                        } else {
                            incomeRange.set(activity.getResources().getString(R.string.label_not_updated));
                        }
                    } catch (Exception e) {
                        // Parse failures are only logged, and incomeRange keeps its earlier value.
                        e.printStackTrace();
                    }
                } else if (response != null) {
                    if (TextUtils.isEmpty(response.getMessage())) {
                        AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    } else {
                        AppUtils.COMPANION.showAlertSnackbar(activity, response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Uses the shared dialogHelper created in the constructor for its loader.
     */
    private void loadProfile() {
        IdProofStatusRequest request = new IdProofStatusRequest();
        dialogHelper.showLoaderDialog(activity.getString(R.string.label_loading));
        request.fetch(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object data, ResponseData response) {
                handleResponse((JSONObject) data, response);
            }

            @Override
            public void onError(Object error) {
                handleError((ApiError) error);
            }

            public void handleError(ApiError error) {
                dialogHelper.dismissDialogSafely();
                AppUtils.Companion utils = AppUtils.COMPANION;
                utils.hideKeyboard(activity);
                // No-connection errors get the fixed internet message; others show their own
                // message or the generic text.
                if (error.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR)) {
                    utils.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection));
                } else if (!TextUtils.isEmpty(error.getMessage())) {
                    utils.showAlertSnackbar(activity, error.getMessage());
                } else {
                    utils.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }

            public void handleResponse(JSONObject data, ResponseData response) {
                Gson gson = new Gson();
                dialogHelper.dismissDialogSafely();
                // Only a body with id "200" is cached and shown. Any other reply shows the generic
                // error, and the fields keep their placeholders and defaults.
                if (data != null && response != null && response.getId().equals("200")) {
                    AppSessionPrefs.Companion.initialize(activity).setProfile(data);
                    populateProfile();
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }
        });
    }

    private String getIncomeTo() {
        return this.incomeTo;
    }

    private String getIncomeFrom() {
        return this.incomeFrom;
    }

    /**
     * Opens the annual-limit dialog; its button only dismisses it.
     */
    public void onHelpClicked(View view) {
        DialogManager dialogs = new DialogManager(activity);
        dialogs.showAnnualLimitDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.dismissDialogSafely();
            }
        });
    }

    /**
     * Re-fetches the WU enrollment data, which updates the WU and points labels.
     */
    public void onRefreshClicked(View view) {
        loadWuReference();
    }
}
