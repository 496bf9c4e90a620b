/*
 * Turns one AddressModel into display strings for a row in a list of delivery addresses and passes
 * the row's actions on to other code. The constructor does all of this once. It marks the row
 * selected when its id matches the booked delivery address id, picks the home or office label,
 * numbers the shipping label and joins the name parts. Checking the row's button ends the hosting
 * activity with the chosen address id as its result. Remove and edit clicks go to the listeners
 * passed in.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.fxOrder.model.AddressModel;
import com.evvato.amxremit.interfaces.ItemEditListener;
import com.evvato.amxremit.interfaces.ItemRemoveListener;
import com.evvato.amxremit.interfaces.ViewModel;

public class AddressItemViewModel implements ViewModel {

    private AddressModel address;
    public final ObservableField<String> fullName = new ObservableField<>();
    public final ObservableField<String> deliveryAddress = new ObservableField<>();
    public final ObservableField<String> shippingLabel = new ObservableField<>();
    public final ObservableField<String> typeLabel = new ObservableField<>();
    /**
     * Starts TRUE and is cleared only when the address type equals localAddressType exactly.
     */
    public final ObservableField<Boolean> isLocal = new ObservableField<>(Boolean.TRUE);
    public final ObservableField<Boolean> isSelected = new ObservableField<>(Boolean.FALSE);
    private StringBuilder nameBuilder = new StringBuilder();
    private StringBuilder addressBuilder = new StringBuilder();
    /**
     * Compared with equals, so only this exact text, case included, clears isLocal.
     */
    private String localAddressType = "Local address";
    public ObservableField<CompoundButton.OnCheckedChangeListener> checked = new ObservableField<>();
    private ItemRemoveListener removeListener;
    private ItemEditListener editListener;
    private BaseActivity activity;

    public AddressItemViewModel(BaseActivity _activity, AddressModel _address, int index, ItemRemoveListener _removeListener,int _bookDeliveryAddressId,ItemEditListener _editListener) {
        this.activity = _activity;
        this.address = _address;
        this.removeListener = _removeListener;
        this.editListener = _editListener;

        // The model's id is unboxed and compared with the int, so the row starts selected only for
        // the booked delivery address.
        if(_bookDeliveryAddressId == _address.getAddressId()){
            isSelected.set(Boolean.TRUE);
        }

        // Address code "LHA" in any case gives the home label and any other code gives the office
        // label. A missing address DTO falls back to home.
        if (address.getAddressDto() != null) {
            if (address.getAddressDto().getCode().equalsIgnoreCase("LHA")) {
                typeLabel.set(activity.getResources().getString(R.string.label_home));
            } else {
                typeLabel.set(activity.getResources().getString(R.string.label_office));
            }
        } else {
            typeLabel.set(activity.getResources().getString(R.string.label_home));
        }

        // The label is suffixed with the caller's index; for example, index 2 gives the
        // shipping-address text followed by " 2".
        shippingLabel.set(activity.getResources().getString(R.string.label_shipping_address) + " " + index);
        if (address.getAdressType() != null && address.getAdressType().equals(localAddressType)) {
            isLocal.set(Boolean.FALSE);
        }

        // Null parts are skipped and the rest are joined with single spaces. First "Ann" and last
        // "Lee" with no middle name give "Ann Lee", while a missing last name leaves a trailing
        // space.
        if (address.getFirstName() != null) {
            nameBuilder.append(address.getFirstName() + " ");
        }
        if (address.getMiddleName() != null) {
            nameBuilder.append(address.getMiddleName() + " ");
        }
        if (address.getLastName() != null) {
            nameBuilder.append(address.getLastName());
        }

        if (address.getBlockNo() != null) {
            addressBuilder.append(address.getBlockNo() + ", ");
        }
        if (address.getStreet() != null) {
            addressBuilder.append(address.getStreet() + ", ");
        }
        if (address.getHouse() != null) {
            addressBuilder.append(address.getHouse() + ", ");
        }
        if (address.getLocalContactCity() != null) {
            addressBuilder.append(address.getLocalContactCity() + ", ");
        }
        if (address.getLocalContactDistrict() != null) {
            addressBuilder.append(address.getLocalContactDistrict() + ", ");
        }
        if (address.getLocalContactState() != null) {
            addressBuilder.append(address.getLocalContactState() + ", ");
        }
        if (address.getLocalContactCountry() != null) {
            addressBuilder.append(address.getLocalContactCountry());
        }
        // deliveryAddress stays null when the model has no delivery address text.
        if (address.getDeliveryAddress() != null) {
            deliveryAddress.set(address.getDeliveryAddress());
        }

        fullName.set(nameBuilder.toString());
        checked.set(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Unchecking does nothing. Checking returns the address id under the key
                // "addressId" with RESULT_OK and closes the activity, so whichever screen reads
                // the result learns which address was picked.
                if (isChecked) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("addressId", address.getAddressId());
                    intent.putExtras(bundle);

                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        });
    }

    /**
     * Holds no timer or other resource, so there is nothing to release.
     */
    @Override
    public void close() {

    }

    public void onRemoveClick(View view) {
        // The listener receives the id as a string; for example, id 17 becomes "17".
        removeListener.onItemRemoved(address.getAddressId().toString());
    }

    public void onEditClick(View view) {
        editListener.onItemEdited(address);
        // Selection is cleared after the edit listener runs, so the row no longer shows as chosen.
        isSelected.set(Boolean.FALSE);
    }
}
