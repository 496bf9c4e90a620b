/*
 * Handles button taps for beneficiary actions. The update actions show a loader and first send
 * UserPermsRequest for the screen id; only a response named "SUCCESS" opens the matching screen
 * through the navigator, and any other response shows the server message or a general error. The
 * UPI, card and Vodafone wallet actions open an add dialog, and a successful add returns RESULT_OK
 * with a "BeneAddedSuccessfully" extra and finishes the activity. The loading field is a bindable
 * flag that onFirstActionClicked raises and the update and dismiss actions clear.
 */
package app.beneficiary2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.interfaces.AddCardDetailsVerifySaveListener;
import com.evvato.amxremit.interfaces.AddUpiIdVerifySaveListener;
import com.evvato.amxremit.interfaces.AddVodafoneWalletDetailsVerifySaveListener;
import com.evvato.amxremit.model.BeneficiaryModel;
import com.evvato.amxremit.model.TransitionModel;

import app.analytics.AnalyticsTracker;
import app.common.AppUtils;
import app.common.DialogManager;
import app.common.ScreenId;

import org.json.JSONArray;

import request.UserPermsRequest;

public class BeneficiaryActionHandler {
    private BaseActivity activity;
    /**
     * Created on the first remit action and then reused, so it holds only the most recent
     * beneficiary id.
     */
    private TransitionModel transition = null;
    public final ObservableField loading = new ObservableField(Boolean.FALSE);


    public BeneficiaryActionHandler(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Every argument is passed unchanged to handleBeneficiaryAction once the permission check
     * returns success.
     */
    private void submitBeneficiary(String screenId,
                                   Boolean delayedTransfer,
                                   BeneficiaryModel beneficiary,
                                   boolean riskUpdate,
                                   boolean beneficiaryListUpdate,
                                   String partnerCode) {

        // A new loader dialog is made for each call, and the success callback dismisses it before
        // it examines the result.
        DialogManager dialog = new DialogManager(this.activity);
        String message = this.activity.getResources().getString(R.string.label_loading);
        dialog.showLoaderDialog(message);


        // The listener receives untyped objects: errors are cast to ApiError and responses to
        // JSONArray, so the request must deliver those types.
        new UserPermsRequest(screenId).call(this.activity, dialog, new ApiClient.ResponseListener() {
            @Override
            public void onError(Object error) {
                handleError((ApiError) error);
            }

            @Override
            public void onResponse(Object response, ResponseData data) {
                handleSuccess((JSONArray) response, data);
            }

            public void handleError(ApiError data) {
                // The server's message is shown first; an empty or null message falls back to the
                // general error string.
                if (!TextUtils.isEmpty(data.getMessage())) {
                    AppUtils.COMPANION.showMessage(activity, data.getMessage());
                } else {
                    AppUtils.COMPANION.showMessage(activity, activity.getString(R.string.error_general));
                }
            }

            public void handleSuccess(JSONArray response, ResponseData data) {
                dialog.dismissDialogSafely();
                // The check is case-sensitive, so a name such as "success", or a null data object,
                // falls through to the message branches.
                if (data != null && data.getName() != null && data.getName().equals("SUCCESS")) {
                    handleBeneficiaryAction(screenId, delayedTransfer, beneficiary, riskUpdate, beneficiaryListUpdate, partnerCode);
                } else if (data != null) {
                    if (TextUtils.isEmpty(data.getMessage())) {
                        AppUtils.COMPANION.showMessage(activity, activity.getString(R.string.error_general));
                    } else {
                        AppUtils.COMPANION.showMessage(activity, data.getMessage());
                    }
                } else {
                    AppUtils.COMPANION.showMessage(activity, activity.getString(R.string.error_general));
                }
            }
        });
    }

    private void handleBeneficiaryAction(String screenId, Boolean delayedTransfer, BeneficiaryModel beneficiary, boolean riskUpdate, boolean beneficiaryListUpdate, String partnerCode) {
        // Update routes only when no beneficiary is given, and riskUpdate picks the assisted flow
        // over the plain one. Example: onUpdateWithChangesClicked passes bene_update, null and
        // true, so it opens the assisted update.
        if (screenId.equals(ScreenId.bene_update.name()) && beneficiary == null) {// update beneficiary
            if (riskUpdate) {
                ActivityNavigator.navigator.openBeneficiaryUpdateAssisted(activity);
            } else {
                ActivityNavigator.navigator.openBeneficiaryUpdate(activity);
            }
        } else if (screenId.equals(ScreenId.remit.name())) {// start remit screen
            if (transition == null) {
                transition = new TransitionModel();
            }
            transition.setBeneId(beneficiary.getIdNo());
            ActivityNavigator.navigator.openRemittanceForBeneficiary(activity, beneficiary.getIdNo(), beneficiaryListUpdate,partnerCode);

        }

    }

    /**
     * Only logs the event and raises the loading flag; no request is made here.
     */
    public void onFirstActionClicked(View view) {
        AnalyticsTracker.INSTANCE.trackAddBeneFlowSendMoneyInit(activity);
        loading.set(true);
    }

    /**
     * Clears the flag and then starts the permission check with riskUpdate false.
     */
    public void onUpdateClicked(View view) {
        loading.set(false);
        AnalyticsTracker.INSTANCE.trackAddBeneSendMoneyMyselfClicked(activity);
        submitBeneficiary(ScreenId.bene_update.name(), false, null, false, false, null);

    }

    public void onUpdateWithChangesClicked(View view) {
        loading.set(false);
        AnalyticsTracker.INSTANCE.trackAddBeneSendMoneyNeedHelpClicked(activity);
        submitBeneficiary(ScreenId.bene_update.name(), false, null, true, false, null);
    }


    public void onLoadingDismissed(View view) {
        loading.set(false);
    }

    public void onCashClicked(View view) {
        ActivityNavigator.navigator.openCashOption(activity);
    }

    public void onVodafoneWalletClicked(View view) {
        AnalyticsTracker.INSTANCE.trackAddBeneVodafoneWalletClicked(activity);
        DialogManager dialog = new DialogManager(this.activity);
        // Each tap creates its own DialogManager; close and verify-save both only dismiss the
        // dialog and leave the activity open.
        dialog.showAddVodafoneDialog(new AddVodafoneWalletDetailsVerifySaveListener() {

            @Override
            public void onBeneSuccessAddedListRefresh() {
                Intent intent = new Intent();
                // The activity that started this one can read this boolean extra from the result
                // to learn that a beneficiary was added.
                intent.putExtra("BeneAddedSuccessfully", true);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }

            @Override
            public void onCloseClicked() {
                dialog.dismissDialogSafely();
            }

            @Override
            public void onVerifySaveClicked() {
                dialog.dismissDialogSafely();
            }
        });
    }

    public void onUpiClicked(View view) {
        AnalyticsTracker.INSTANCE.trackAddBeneUpiClicked(activity);


        DialogManager dialog = new DialogManager(this.activity);
        // Same result handling as the wallet dialog, applied to the UPI dialog.
        dialog.showAddUpiDialog(new AddUpiIdVerifySaveListener() {
            @Override
            public void onBeneSuccessAddedListRefresh() {
                Intent intent = new Intent();
                intent.putExtra("BeneAddedSuccessfully", true);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }

            @Override
            public void onCloseClicked() {
                dialog.dismissDialogSafely();
            }

            @Override
            public void onVerifySaveClicked() {
                dialog.dismissDialogSafely();
            }


        });
    }

    public void onCardClicked(View view) {
        AnalyticsTracker.INSTANCE.trackAddBeneInstapayClicked(activity);
        // A card tap logs both the Instapay event and the UPI event.
        AnalyticsTracker.INSTANCE.trackAddBeneUpiClicked(activity);


        DialogManager dialog = new DialogManager(this.activity);
        dialog.showAddCardDialog(new AddCardDetailsVerifySaveListener() {
            @Override
            public void onBeneSuccessAddedListRefresh() {
                Intent intent = new Intent();
                intent.putExtra("BeneAddedSuccessfully", true);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }

            @Override
            public void onCloseClicked() {
                dialog.dismissDialogSafely();
            }

            @Override
            public void onVerifySaveClicked() {
                dialog.dismissDialogSafely();
            }


        });
    }
}
