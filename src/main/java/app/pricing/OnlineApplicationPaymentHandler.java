/*
 * Drives payment of a group of online applications once the user picks a payment option. Each
 * onPaymentOption handler joins the applications' transaction ids for an analytics event, then
 * submitPaymentType sends the chosen code through ChangePaymentModeApi. On a "200" reply, code "K"
 * returns to remittance home and finishes the activity, while other codes continue to
 * submitApplicationsFor. That step posts all applications as one cart payment and opens the screen
 * named by the reply's service code, dismissing the dialog passed in.
 */
package app.pricing;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.common.AppUtils;
import app.common.DialogManager;
import app.api3.ChangePaymentModeApi;
import app.remittance.request.CartPayRequest;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.model.OnlineApplicationModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineApplicationPaymentHandler {
    private BaseActivity activity;
    /**
     * The constructor replaces this initial list with the caller's list; the list is only iterated
     * here, never modified.
     */
    private ArrayList applications = new ArrayList<OnlineApplicationModel>();
    private Dialog dialog;

    public OnlineApplicationPaymentHandler(BaseActivity activity, ArrayList<OnlineApplicationModel> applications, Dialog dialog){
        this.activity = activity;
        this.applications = applications;
        this.dialog = dialog;
    }

    /**
     * Each call creates its own DialogManager, and both callbacks dismiss that same loader before
     * any snackbar or navigation.
     */
    private void submitPaymentType(String paymentType){
        DialogManager dialogManager = new DialogManager(activity);
        dialogManager.showLoaderDialog(activity.getString(R.string.label_loading));
        ChangePaymentModeApi request = new ChangePaymentModeApi(paymentType);
        request.send(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object response) {
                ApiError error = (ApiError) response;
                dialogManager.dismissDialogSafely();
                String message = "";
                // A null error, or one with an empty message, falls back to the general error
                // text.
                if(error != null) {
                    message = error.getMessage();
                }
                if(!TextUtils.isEmpty(message)) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, error.getMessage());
                }else {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }

            @Override
            public void onResponse(Object response, ResponseData responseData) {
                JSONObject result = (JSONObject) response;
                dialogManager.dismissDialogSafely();

                // Success needs a non-null result and a response id equal to the string "200";
                // when responseData is null, no message is shown at all.
                if(result != null && responseData != null && "200".equals(responseData.getId())){
                    // "K" skips the cart request entirely; "PB" and "PK" continue to
                    // submitApplicationsFor with the same code.
                    if(paymentType.equals("K")){
                        Bundle bundle = new Bundle();
                        bundle.putString("fromActivity", "REMITTANCE");
                        ActivityNavigator.navigator.openRemittanceHome(activity, bundle);
                        activity.finish();
                    } else {
                        submitApplicationsFor(paymentType, applications);
                    }
                }else if(responseData != null){
                    if(TextUtils.isEmpty(responseData.getMessage())) {
                        AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    }else{
                        AppUtils.COMPANION.showAlertSnackbar(activity, responseData.getMessage());
                    }
                }
            }
        });

    }

    /**
     * Builds one {applicationId, paymentType} entry per application and sums their amounts. For
     * example, applications of 50.0 and 25.5 give two entries and a total of 75.5, which is passed
     * twice to CartPayRequest.
     */
    private void submitApplicationsFor(String selectedPaymentType, ArrayList<OnlineApplicationModel> applications){
        DialogManager dialogManager = new DialogManager(activity);
        dialogManager.showLoaderDialog(activity.getString(R.string.label_loading));
        JSONArray array = new JSONArray();
        double totalAmount = 0;
        for (OnlineApplicationModel applicationModel : applications) {
            try {
                totalAmount += applicationModel.getAmount();
                JSONObject object = new JSONObject();
                object.put("applicationId", applicationModel.getTransactionId());
                object.put("paymentType", selectedPaymentType);
                array.put(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        CartPayRequest request = new CartPayRequest(array, totalAmount, "0", totalAmount);
        request.execute(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object response) {
                // On a request error only the loader is dismissed; no message is shown and the
                // dialog stays open.
                dialogManager.dismissDialogSafely();
            }

            @Override
            public void onResponse(Object response, ResponseData responseData) {
                JSONObject result = (JSONObject) response;
                dialogManager.dismissDialogSafely();
                // Here success is keyed on the response name "SUCCESS", not on the "200" id
                // checked in submitPaymentType.
                if(result != null && responseData != null && "SUCCESS".equals(responseData.getName())){
                    dialogManager.dismissDialogSafely();

                    try{
                        // getString throws when serviceCode, amount or the chosen id key is
                        // missing; this lands in the catch below, so no screen opens.
                        String paymentType = result.getString("serviceCode");
                        if (paymentType != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("pgCode", paymentType);
                            bundle.putString("netPayableAmount", result.getString("amount"));

                            // payId takes priority as the application id, and trackId is the
                            // fallback.
                            if(result.has("payId"))
                                bundle.putString("remittanceAppId", result.getString("payId"));
                            else
                                bundle.putString("remittanceAppId", result.getString("trackId"));

                            bundle.putString("documentNumber", "NA");
                            bundle.putString("financeYear", "NA");
                            bundle.putBoolean("isCart", true);
                            if(paymentType.equalsIgnoreCase("PB")) {
                                ActivityNavigator.navigator.openPayAtBranch(activity, bundle);
                                dialog.dismiss();
                            }else if(paymentType.equalsIgnoreCase("PK")) {
                                ActivityNavigator.navigator.openPayAtKiosk(activity, bundle);
                                dialog.dismiss();
                            }else if(paymentType.equalsIgnoreCase("WT")) {
                                if(result.has("trackId"))
                                    bundle.putString("remittanceAppId", result.getString("trackId"));
                                if (result.has("wireTransferStatus")) {
                                    JSONObject transObject = result.getJSONObject("wireTransferStatus");
                                    // optString with a null fallback returns null when bankName is
                                    // absent, so the key is added only when present.
                                    if (transObject != null && transObject.optString("bankName", null) != null) {
                                        bundle.putString("bankName", transObject.getString("bankName"));
                                    }
                                }
                                ActivityNavigator.navigator.openPayAtBranch(activity, bundle);
                                dialog.dismiss();
                            }else if(responseData.getUrl() != null){
                                bundle.putString("fromActivity", "REMITTANCE");
                                ActivityNavigator.navigator.openRemittanceHome(activity, bundle);
                                dialog.dismiss();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if(responseData != null){
                    if(TextUtils.isEmpty(responseData.getMessage())) {
                        AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    }else{
                        AppUtils.COMPANION.showAlertSnackbar(activity, responseData.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Joins the ids into a comma list: ids 11 and 12 become "11,12," and then "11,12" after the
     * trailing comma is trimmed, while an empty list yields "".
     */
    public void onPaymentOptionK(View v){
        String idList = "";
        for (OnlineApplicationModel applicationModel: (ArrayList<OnlineApplicationModel>)applications) {
            idList += applicationModel.getTransactionId() + ",";
        }
        if(!idList.isEmpty() && idList.endsWith(",")) {
            idList = idList.substring(0, (idList.length() - 1));
        }

        AnalyticsTracker.Companion
                .trackPayAtKioskDashboardMovetoCart(activity, idList);
        submitPaymentType("K");
    }

    /**
     * Builds the same id list as onPaymentOptionK, logs it as a branch-payment event, and then
     * submits "PB".
     */
    public void onPaymentOptionPB(View v){
        String idList = "";
        for (OnlineApplicationModel applicationModel: (ArrayList<OnlineApplicationModel>)applications) {
            idList += applicationModel.getTransactionId() + ",";
        }
        if(!idList.isEmpty() && idList.endsWith(",")) {
            idList = idList.substring(0, (idList.length() - 1));
        }
        
        AnalyticsTracker.Companion
                .trackPayAtKioskDashboardPb(activity, idList);
        submitPaymentType("PB");

    }

    /**
     * Builds the same id list again, logs it as a kiosk event, and then submits "PK".
     */
    public void onPaymentOptionPK(View v){
        String idList = "";
        for (OnlineApplicationModel applicationModel: (ArrayList<OnlineApplicationModel>)applications) {
            idList += applicationModel.getTransactionId() + ",";
        }
        if(!idList.isEmpty() && idList.endsWith(",")) {
            idList = idList.substring(0, (idList.length() - 1));
        }
        
        AnalyticsTracker.Companion
                .trackPayAtKioskDashboardPk(activity, idList);
        submitPaymentType("PK");
    }
}
