/*
 * Drives a screen that lists the user's place orders. It fetches them from the server, turns each
 * into a row view model, sorts them newest first and publishes an adapter through a bindable
 * field. It shows an error screen when the list is empty or the server reports failure. Rows
 * report taps and deletes back to this object, which either opens the order editor or sends a
 * delete request and reloads the whole list once the delete succeeds. The orders list is shared
 * between loads and cleared at the start of each one. Loading starts only through refresh.
 */
package app.form.model;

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

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ErrorType;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.interfaces.OnErrorScreenCallback;
import com.evvato.amxremit.interfaces.PlaceOrderClickListener;
import com.evvato.amxremit.interfaces.PlaceOrderDeleteListener;
import com.evvato.amxremit.model.PlaceOrderModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.common.AppUtils;
import app.common.DialogManager;
import app.model.ErrorScreenPresenter;
import app.adapter.IconState;
import app.api3.PlaceOrderDeleteRequest;
import app.api3.PlaceOrderListRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceOrderListViewModel implements PlaceOrderDeleteListener, PlaceOrderClickListener, OnErrorScreenCallback {
    /**
     * This is set true only when the session prefs report video tutorials as enabled, and it is
     * never reset here.
     */
    public final ObservableField showRateAlert = new ObservableField(false);
    private final DialogManager loader;
    private BaseActivity activity;
    /**
     * Holds the row models of the current load. The list is cleared before each request and filled
     * only from a successful response.
     */
    private List<PlaceOrderItemViewModel> orders = new ArrayList<>();
    /**
     * Holds an IconState adapter that wraps orders once a load returns at least one order.
     */
    public ObservableField ordersAdapter = new ObservableField();
    public final ObservableField helpIcon = new ObservableField();
    public ErrorScreenPresenter helper;

    public PlaceOrderListViewModel(BaseActivity activity) {
        this.activity = activity;
        this.loader = new DialogManager(activity);
        helper = new ErrorScreenPresenter(activity);
        helper.viewModel.setCallback(this);

        // The _ar help icon variant is used when Arabic is the selected language.
        if (AppController.arabicSelected) {
            helpIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_help_png_selected_ar));
        } else {
            helpIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_help_png_selected));
        }
        if (AppSessionPrefs.Companion.initialize(activity).isVideoTutorials()) {
            showRateAlert.set(true);
        }
    }


    @Override
    public void errorScreenCallback(int errorColor) {

    }

    /**
     * Clears the rows and hides any error screen before the request, so a reload does not start
     * from earlier results. The loader is dismissed in both the error and the response path.
     */
    private void loadPlaceOrders() {
        orders.clear();
        helper.hide();
        PlaceOrderListRequest request = new PlaceOrderListRequest();
        loader.showLoaderDialog(activity.getString(R.string.label_loading));
        request.send(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object error) {
                handleError((ApiError) error);
            }

            @Override
            public void onResponse(Object response, ResponseData data) {
                handleResponse((JSONArray) response, data);
            }

            private void handleError(ApiError error) {

                loader.dismissDialogSafely();
                AppUtils.COMPANION.hideKeyboard(activity);
                // A connection failure gets the no-internet text. Otherwise the server message is
                // shown if it is non-empty, or else the general error. These failures show a
                // snackbar, not the error screen.
                if (error.getErrorType().equals(ErrorType.NO_CONNECTION_ERROR)) {

                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_no_internet_connection));

                } else if (!TextUtils.isEmpty(error.getMessage())) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, error.getMessage());
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }


            private void handleResponse(JSONArray object, ResponseData data) {
                loader.dismissDialogSafely();
                Gson gson = new Gson();
                List<PlaceOrderModel> orderList = new ArrayList();
                // Success needs id "200" and name "SUCCESS", both compared case-insensitively. Any
                // other data, including null, goes to the error-screen branch below.
                if (data != null && data.getId().equalsIgnoreCase("200") && data.getName().equalsIgnoreCase("SUCCESS")) {
                    if (object != null && object.length() > 0) {
                        for (int i = 0; i < object.length(); i++) {
                            // An element that fails to parse is logged and skipped, so the other
                            // orders still appear.
                            try {
                                PlaceOrderModel orderModel = gson.fromJson(object.getJSONObject(i).toString(), PlaceOrderModel.class);
                                orderList.add(orderModel);
                            } catch (JSONException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                        // Newest orders first
                        Collections.sort(orderList, new Comparator<PlaceOrderModel>() {
                            @Override
                            public int compare(PlaceOrderModel o1, PlaceOrderModel o2) {
                                // Creation dates are parsed as longs and compared in reverse. For
                                // example, values 200 and 100 return -1, which puts 200 first.
                                // Equal values keep their order because Collections.sort is
                                // stable.
                                if (Long.parseLong(o1.getCreatedDate()) > Long.parseLong(o2.getCreatedDate())) {
                                    return -1;
                                } else if (Long.parseLong(o1.getCreatedDate()) < Long.parseLong(o2.getCreatedDate())) {
                                    return 1;
                                }
                                return 0;
                            }
                        });
                        for (PlaceOrderModel placeOrder : orderList) {
                            // This view model serves as both the delete listener and the click
                            // listener for every row.
                            orders.add(new PlaceOrderItemViewModel(activity, placeOrder, PlaceOrderListViewModel.this,
                                    PlaceOrderListViewModel.this));
                        }
                    }

                    // An empty array and an array whose items all failed to parse both lead to the
                    // No Records Found screen.
                    if (orders.size() > 0) {
                        ordersAdapter.set(new IconState(orders));
                        ((IconState) ordersAdapter.get()).notifyDataSetChanged();
                    } else {
                        helper.showErrorCodeWithMessage(1, "No Records Found.");
                    }

                } else {

                    // A non-empty server message goes to the error screen. Otherwise error code 5
                    // is shown with no message.
                    if (data != null && data.getMessage() != null) {
                        if (!TextUtils.isEmpty(data.getMessage())) {
                            helper.showError(data.getMessage(), false);
                        } else {
                            helper.showErrorCodeWithMessage(5, "");
                        }
                    } else {
                        helper.showErrorCodeWithMessage(5, "");
                    }

                }
            }


        });
    }

    public void onInfoClicked(View v) {
        // Opens the place-order screen with no bundle, unlike onPlaceOrderClicked, which passes
        // the selected order.
        ActivityNavigator.navigator.openPlaceOrder(activity, null);
    }

    public void onCallClicked(View v) {
        // When permission is missing, checkCallPermission asks for it and returns false, so this
        // tap dials nothing. A null helpline number also does nothing.
        if (checkCallPermission()) {
            if (AppSessionPrefs.Companion.initialize(activity).getHelplineNumber() != null) {
                callNumber(AppSessionPrefs.Companion.initialize(activity).getHelplineNumber());
            }
        }
    }

    public void onWhatsappClicked(View v) {
        openWhatsapp();
    }

    public void onSupportClicked(View v) {
        ActivityNavigator.navigator.openSupport(activity);
    }

    public void onExchangeClicked(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("PB", "EX");
        ActivityNavigator.navigator.openExchange(activity, bundle);
    }

    public void onTrackClicked(View v) {
        ActivityNavigator.navigator.openTracking(activity, null);
    }

    private void callNumber(String number) {
        // Only the first of several numbers separated by "/" is dialled
        if (number.contains("/")) {
            // For example, "800123/800456" dials "800123".
            number = number.split("/")[0];
        }
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + number));
        // Permission is checked again just before the call starts. Without it, the method returns
        // without starting anything.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Returns true only when CALL_PHONE is already granted. Otherwise it starts a permission
     * request with request code 1 and returns false.
     */
    public boolean checkCallPermission() {
        boolean isPermitGranted = false;
        if (activity.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            isPermitGranted = true;
        }
        return isPermitGranted;
    }


    /**
     * This is the only way to load the list. The constructor does not fetch anything, so the owner
     * must call this method.
     */
    public void refresh() {
        loadPlaceOrders();
    }

    @Override
    public void onPlaceOrderClicked(PlaceOrderModel placeOrder) {
        Bundle bundle = new Bundle();
        // The order travels under the key "selectedPO", and the opened screen must read it under
        // the same key.
        bundle.putParcelable("selectedPO", placeOrder);
        ActivityNavigator.navigator.openPlaceOrder(activity, bundle);
    }

    @Override
    public void onPlaceOrderDeleteClicked(PlaceOrderModel placeOrder) {
        deletePlaceOrder(placeOrder);
    }

    /**
     * No loader is shown for a delete. On success the whole list is fetched again instead of the
     * row being removed locally.
     */
    private void deletePlaceOrder(PlaceOrderModel placeOrder) {
        PlaceOrderDeleteRequest request = new PlaceOrderDeleteRequest(placeOrder);
        request.send(new ApiClient.ResponseListener() {
            @Override
            public void onError(Object error) {
                handleError((ApiError) error);
            }

            @Override
            public void onResponse(Object response, ResponseData status) {
                handleResponse((JSONObject) response, status);
            }

            private void handleError(ApiError error) {
                if (!TextUtils.isEmpty(error.getMessage())) {
                    AppUtils.COMPANION.showAlertSnackbar(activity, error.getMessage());
                } else {
                    AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                }
            }

            private void handleResponse(JSONObject object, ResponseData data) {
                // Here only id "200" counts as success. The comparison is case-sensitive and the
                // name is not checked, unlike in the list load.
                if (data != null && data.getId().equals("200")) {
                    loadPlaceOrders();
                } else {
                    // The server message is shown only when both detail and message are non-null.
                    // Otherwise the general error text is shown.
                    if (data != null && data.getDetail() != null && data.getMessage() != null)
                        AppUtils.COMPANION.showAlertSnackbar(activity, data.getMessage());
                    else {
                        AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                    }
                }
            }
        });
    }

    public void onChatClicked(View v) {
        ActivityNavigator.navigator.openChat(activity);
    }

    private void openWhatsapp() {
        // Builds a wa.me chat link from the support number in resources, with the prefilled text
        // "Init Rate Alert", and opens it with ACTION_VIEW.
        String url = "https://wa.me/" + activity.getResources().getString(R.string.whatsapp_support_number) + "?text=Init" + " " + "Rate Alert";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }
}
