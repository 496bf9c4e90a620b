/*
 * Turns one BranchModel into bindable fields for a branch list row, and shows "NA" in place of
 * each empty code or location field. A tap on the row passes the whole model to the selection
 * listener, while a tap on the expand control passes only the row position to the expansion
 * listener. The expanded flag and arrow icon are set at construction and this class never changes
 * them afterwards, so any new expansion state has to come from whoever handles the expansion
 * callback.
 */
package app.bank.branch;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.interfaces.BranchExpansionClicked;
import com.evvato.amxremit.interfaces.BranchSelectionListener;
import com.evvato.amxremit.interfaces.ViewModel;
import com.evvato.amxremit.model.BranchModel;

import app.common.AppUtils;

public class BranchItemViewModel implements ViewModel {

    public ObservableField expanded = new ObservableField();

    public ObservableField bankBranchId = new ObservableField();


    public ObservableField branchFullName = new ObservableField();

    public ObservableField ifscCode = new ObservableField();

    public ObservableField swift = new ObservableField();

    public ObservableField routingNumber = new ObservableField();


    public ObservableField stateName = new ObservableField();

    public ObservableField cityName = new ObservableField();

    public ObservableField districtName = new ObservableField();

    /**
     * Starts as the down arrow; the constructor switches to the up arrow only for an item built as
     * expanded.
     */
    public ObservableField dropDownIcon = new ObservableField(Integer.valueOf(R.drawable.ic_drop_down));



    private BranchSelectionListener branchSelectionListener;
    private BranchExpansionClicked expansionListener;

    private int position;

    /**
     * position should match this row's index in the list, because that index is all the expansion
     * listener receives.
     */
    public BranchItemViewModel(BaseActivity activity, BranchModel branchModel, boolean expandedItem, int position, BranchExpansionClicked expansionListener, BranchSelectionListener branchSelectionListener) {
        this.activity = activity;
        this.expanded.set(expandedItem);
        this.branch = branchModel;


        // The id and the full name get no "NA" fallback, unlike the code and location fields
        // below.
        this.bankBranchId.set(branchModel.getBankBranchId());

        this.branchFullName.set(AppUtils.COMPANION.formatDisplayName(branchModel.getBranchFullName()));

        this.branchSelectionListener = branchSelectionListener;

        // TextUtils.isEmpty is true for both null and "", so a missing IFSC code shows "NA"
        // instead of a blank; the fields below follow the same rule.
        if (!TextUtils.isEmpty(branchModel.getIfscCode())) {
            this.ifscCode.set(branchModel.getIfscCode());
        } else {
            this.ifscCode.set("NA");
        }

        if (!TextUtils.isEmpty(branchModel.getSwift())) {
            this.swift.set(branchModel.getSwift());
        } else {
            this.swift.set("NA");
        }

        if (!TextUtils.isEmpty(branchModel.getCityName())) {
            this.cityName.set(branchModel.getCityName());
        } else {
            this.cityName.set("NA");
        }

        if (!TextUtils.isEmpty(branchModel.getStateName())) {
            this.stateName.set(branchModel.getStateName());
        } else {
            this.stateName.set("NA");
        }

        if (!TextUtils.isEmpty(branchModel.getDistrictName())) {
            this.districtName.set(branchModel.getDistrictName());
        } else {
            this.districtName.set("NA");
        }
        if (branchModel.getRoutingNumber() != null && !TextUtils.isEmpty(branchModel.getRoutingNumber())) {
            this.routingNumber.set(branchModel.getRoutingNumber());
        } else {
            this.routingNumber.set("NA");
        }

        if (expandedItem) {
            dropDownIcon.set(R.drawable.ic_drop_up);
        }

        this.expansionListener = expansionListener;

        this.position = position;
    }

    /**
     * Unboxes the stored Boolean; it cannot be null after construction, because the constructor
     * always sets it from a primitive.
     */
    public boolean isExpanded() {
        return (Boolean) expanded.get();
    }


    public void onBranchClicked(View view) {
        branchSelectionListener.onBranchSelected(branch);
    }

    public void onExpandClicked(View view) {
        expansionListener.onBranchExpanded(position);
    }

    @Override
    public void close() {
    }

    private BranchModel branch;
    private BaseActivity activity;
}
