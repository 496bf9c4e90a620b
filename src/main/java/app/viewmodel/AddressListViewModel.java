/*
 * Drives an address list screen: it fetches the user's addresses, turns each into an item view
 * model inside a ShippingAddressAdapter, and publishes the adapter and an empty-list flag through
 * observable fields for data binding. Deleting goes through a confirmation sheet, then a delete
 * request, then a success sheet whose OK button clears the list and fetches it again. The shared
 * addresses list is only ever appended to by loadAddresses, so any reload must clear it first, as
 * the delete path does. Edit and add actions hand off to the activity navigator, with or without
 * an address bundle.
 */
package app.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.fxOrder.model.AddressModel;
import com.evvato.amxremit.interfaces.FlashbarButtonClickListener;
import com.evvato.amxremit.interfaces.ItemEditListener;
import com.evvato.amxremit.interfaces.ItemRemoveListener;
import com.google.gson.Gson;

import app.adapter2.ShippingAddressAdapter;
import app.common.AppUtils;
import app.common.DialogManager;
import requests.AddressListRequest;
import requests.AddressDeleteRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressListViewModel {
    private BaseActivity activity;
    /**
     * Holds the adapter built by buildAddressItems; it is replaced only when at least one item
     * exists, so a list that becomes empty leaves the previous adapter here while hasAddresses
     * turns false.
     */
    public final ObservableField<ShippingAddressAdapter> hasAddressRows = new ObservableField<>();
    /**
     * Starts true until loadAddresses sets it from the number of addresses it parsed.
     */
    public final ObservableField<Boolean> hasAddresses = new ObservableField<>(true);
    /**
     * Raw list of AddressModel objects parsed from the list response; it is appended to, never
     * replaced, so it grows on each load unless cleared beforehand.
     */
    public ArrayList addresses = new ArrayList<>();
    /**
     * Item view models rebuilt from addresses on each buildAddressItems call; this same list
     * object is passed to every new adapter.
     */
    private ArrayList addressItems = new ArrayList<>();
    /**
     * Stays 0 unless the launching intent carries a non-zero shoppingAddressId extra; the value is
     * passed to every item view model.
     */
    private int shoppingAddressId = 0;

    public AddressListViewModel(BaseActivity activity){
        this.activity = activity;

        if (activity != null) {
            if (activity.getIntent() != null){
                // Bundle.getInt yields 0 for a missing key, so an absent extra and an explicit 0
                // are treated alike and keep the default.
                if (activity.getIntent().getExtras() != null && activity.getIntent().getExtras().getInt("shoppingAddressId") != 0){
                    shoppingAddressId = activity.getIntent().getExtras().getInt("shoppingAddressId");
                }

            }
        }
    }

    /**
     * shipAddSeqId must parse as an int, because Integer.parseInt converts it while the request is
     * being built.
     */
    public void deleteAddress(String shipAddSeqId){
        DialogManager dialogManager = new DialogManager(activity);
        dialogManager.showLoaderDialog(activity.getString(R.string.label_loading));
        new AddressDeleteRequest(Integer.parseInt(shipAddSeqId)).load(new ApiClient.ResponseListener<JSONObject, ApiError>() {
            @Override
            public void onError(ApiError error) {
                // Failures only close the loader; no message is shown and the list is left
                // unchanged.
                dialogManager.dismissDialogSafely();
            }
            @Override
            public void onResponse(JSONObject response, ResponseData responseData) {
                dialogManager.dismissDialogSafely();
                // Success needs a non-null body, non-null response data and an id of exactly
                // "200"; anything else goes to the branch below.
                if (response != null && responseData != null && responseData.getId().equals("200")){

                    AppUtils.COMPANION.showFlashBottomSheet(activity,
                            activity.getString(R.string.label_success),
                            activity.getString(R.string.address_deleted_success),
                            activity.getString(R.string.btn_ok),
                            null, new FlashbarButtonClickListener() {
                        @Override
                        public void onNegativeBtnClicked() {

                        }

                        @Override
                        public void onPositiveBtnClicked() {
                            // Clearing first matters because loadAddresses appends; without it
                            // every remaining address would appear twice after the reload.
                            addresses.clear();
                            loadAddresses();
                        }
                    });
                } else {
                    if (responseData != null){
                        // The general error snackbar appears only when the server message is
                        // empty; a non-empty message produces no alert here.
                        if (TextUtils.isEmpty(responseData.getMessage())){
                            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows a loader and fetches the address array. It parses each element with Gson into an
     * AddressModel and appends it to addresses, then either sets the empty state or rebuilds the
     * items.
     */
    public void loadAddresses(){
        DialogManager dialogManager = new DialogManager(activity);
        dialogManager.showLoaderDialog(activity.getString(R.string.label_loading));
        new AddressListRequest().execute(new ApiClient.ResponseListener<JSONArray, ApiError>() {
            @Override
            public void onError(ApiError error) {
                dialogManager.dismissDialogSafely();
            }

            @Override
            public void onResponse(JSONArray response, ResponseData responseData) {
                dialogManager.dismissDialogSafely();
                AddressModel addressModel = null;
                Gson gson = new Gson();

                if (response != null && responseData != null && responseData.getId().equals("200")){
                    for (int i=0; i<response.length(); i++){
                        try {
                            // An element that is not a JSON object raises JSONException and is
                            // skipped, so the list can hold fewer entries than the response array.
                            addressModel = gson.fromJson(response.getJSONObject(i).toString(), AddressModel.class);
                            addresses.add(addressModel);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Zero parsed addresses, including the case where every element failed, sets
                    // the empty flag and skips building items.
                    if (addresses.size() == 0){
                        hasAddresses.set(false);
                    } else {
                        hasAddresses.set(true);
                        buildAddressItems();
                    }
                } else {
                    if (responseData != null){
                        if (TextUtils.isEmpty(responseData.getMessage())){
                            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_general));
                        }
                    }
                }
            }
        });
    }

    /**
     * Navigates with a null bundle, unlike the edit path, which passes the chosen address under
     * ADDRESS_MODEL.
     */
    public void onAddAddressClick(View view){
        ActivityNavigator.navigator.navigateTo(activity, null);
    }

    /**
     * Rebuilds one AddressItemViewModel per address, numbered from 1, and wires each to a delete
     * confirmation and an edit navigation; with three addresses the ids are 1, 2 and 3.
     */
    public void buildAddressItems(){
        if (addresses != null){
            addressItems.clear();
            int id = 1;
            for (Object object : addresses){
                // Every element must be an AddressModel, since the raw list is cast without a
                // check.
                AddressModel addressModel = (AddressModel) object;
                AddressItemViewModel addressItemViewModel = new AddressItemViewModel(activity, addressModel, id, new ItemRemoveListener() {
                    @Override
                    public void onItemRemoved(String shipAddSeqId) {
                        // Deletion is not immediate: only the sheet's OK button calls
                        // deleteAddress, and Cancel does nothing.
                        AppUtils.COMPANION.showFlashBottomSheet(activity,
                                activity.getString(R.string.delete_address),
                                activity.getString(R.string.delete_address_msg),
                                activity.getString(R.string.btn_ok),
                                activity.getString(R.string.btn_cancel), new FlashbarButtonClickListener() {
                            @Override
                            public void onNegativeBtnClicked() {

                            }

                            @Override
                            public void onPositiveBtnClicked() {
                                deleteAddress(shipAddSeqId);
                            }
                        });
                    }
                }, shoppingAddressId, new ItemEditListener() {
                    @Override
                    public void onItemEdited(AddressModel address) {
                        Bundle bundle = new Bundle();
                        // The edited address travels as a Parcelable under the key ADDRESS_MODEL,
                        // so AddressModel must implement Parcelable for putParcelable to accept
                        // it.
                        bundle.putParcelable("ADDRESS_MODEL", address);
                        ActivityNavigator.navigator.navigateTo(activity, bundle);
                    }
                });
                addressItems.add(addressItemViewModel);
                id += 1;
            }

            if (addressItems.size() > 0){
                hasAddressRows.set(new ShippingAddressAdapter(addressItems));
            }
        }
    }


}
