/*
 * Binds a FilterConditionListViewModel's observable adapterItems onto a single RecyclerView,
 * handing whatever RowLayoutAdapter the field holds to RecyclerBindings.setAdapterKeepingState.
 * Bit 0x1 marks a change in that field (observer slot 0), 0x2 a new model and 0x4 a full
 * invalidation. Every bit leads to the same read and write.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.RecyclerBindings;
import app.pricing.FilterConditionListViewModel;
import app.pricing.RowLayoutAdapter;
import com.evvato.amxremit.BR;

public class RecyclerListBinding4 extends StatusBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map; both views come through slots 0 and 1, whose tags the constructor
     * clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;



    private final RelativeLayout rootLayout;
    private final RecyclerView listView;
    private long dirtyFlags = -1L;

    public RecyclerListBinding4(final androidx.databinding.DataBindingComponent bindingComponent,
                                final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerListBinding4(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                                 final Object[] bindings) {
        // The 1 is the number of observed fields, slot 0 for adapterItems. The base class receives
        // no views.
        super(bindingComponent, root, 1);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listView = (RecyclerView) bindings[1];
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemsObservable((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemsObservable(final androidx.databinding.ObservableField items, final int fieldId) {
        // Only a whole-value notification (BR._all) marks the items field dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object obj) {
        boolean variableSet = true;
        // Only variable id 28 belongs to this layout; any other id returns false.
        if (28 == variableId) {
            setModel((FilterConditionListViewModel) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(final FilterConditionListViewModel Model) {
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RowLayoutAdapter items = null;
        final FilterConditionListViewModel model = this.model;

        if ((dirtyFlags & 0x7L) != 0) {
            final androidx.databinding.ObservableField items1 = model != null ? model.adapterItems : null;
            // Registering on each pass follows the current model's field; null drops the old
            // observation when there is no model.
            updateRegistration(0, items1);

            if (items1 != null) {
                items = (RowLayoutAdapter) items1.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model or an empty field hands null to the list.
            RecyclerBindings.setAdapterKeepingState(this.listView, items);
        }

    }
}
