/*
 * Holds an app bar, a SwitchCompat toggle, a RecyclerView and a nested ToolbarBinding4 for one
 * layout, plus an InsuranceNomineesViewModel variable. The protected constructor forwards the root
 * and slot count to ViewDataBinding and then stores the views, and setTransferStatus is
 * implemented by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import insurance.nominee.InsuranceNomineesViewModel;

public abstract class SwitchListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final SwitchCompat toggle;
    @NonNull
    public final RecyclerView itemList;
    // variables
    protected InsuranceNomineesViewModel transferStatus;
    @NonNull
    public final ToolbarBinding4 toolbar;

    protected SwitchListBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , SwitchCompat toggle
            , RecyclerView itemList
            , ToolbarBinding4 toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.toggle = toggle;
        this.itemList = itemList;
        this.toolbar = toolbar;
    }
    public abstract void setTransferStatus(@Nullable InsuranceNomineesViewModel TransferStatus);

    @Nullable
    public InsuranceNomineesViewModel getTransferStatus() {
        return transferStatus;
    }
}
