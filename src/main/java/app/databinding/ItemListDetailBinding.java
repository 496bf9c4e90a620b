/*
 * Binds a list screen's recycler view to an adapter held in an observable field of the view model.
 * setViewModel and field notifications set dirty bits (0x2 for the view model, 0x1 for the field,
 * 0x4 from invalidateAll) and request a rebind. executeBindings reads the view model, re-registers
 * slot 0 on its adapter field so later field changes reach onFieldChange, and hands whatever
 * adapter the field holds to RecyclerBindings.setAdapterKeepingState.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.RecyclerBindings;
import app.pricing.BeneficiaryListViewModel;
import app.pricing.RowLayoutAdapter;
import com.evvato.amxremit.BR;

public class ItemListDetailBinding extends ViewModelOnlyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final RecyclerView recyclerView;
    private long dirtyFlags = -1L;

    public ItemListDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private ItemListDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the adapter field.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemsChanged((ObservableField<?>) object, fieldId);
        }
        return false;
    }

    private boolean onItemsChanged(ObservableField<?> Items, int fieldId) {
        // Only whole-object notifications set the bit; a specific field id returns false and
        // triggers nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((BeneficiaryListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BeneficiaryListViewModel ViewModel) {
        // The reference is stored before the bit is set, so the next executeBindings reads the new
        // view model.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with the same view model.
        BeneficiaryListViewModel viewModel = this.viewModel;
        RowLayoutAdapter adapterGet = null;
        ObservableField<?> viewModelItems = null;

        // With a null view model or a null field, the registration is cleared with null and
        // adapterGet stays null, so the recycler is given a null adapter. Example: after
        // setViewModel the flags are 0x2, and 0x2 & 0x7 is nonzero, so the field is re-read and
        // re-registered.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelItems = viewModel.adapter;
            }
            updateRegistration(0, viewModelItems);


            if (viewModelItems != null) {
                adapterGet = (RowLayoutAdapter) viewModelItems.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            RecyclerBindings.setAdapterKeepingState(this.recyclerView, adapterGet);
        }
    }

}
