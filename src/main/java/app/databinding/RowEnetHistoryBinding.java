/*
 * Hands the eleven views of a summary row to SummaryBinding5 and accepts a BillsItemViewModel
 * under variable id 28. setViewModel stores the model in the superclass field, sets dirty bit 0x1
 * and requests a rebind, and invalidateAll sets 0x2. executeBindings clears both bits under the
 * lock. No observable is registered, so onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bills.BillsItemViewModel;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Binds row_enet_history, a summary row of labels and values.
 */
public class RowEnetHistoryBinding extends SummaryBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    private long mDirtyFlags = -1;

    public RowEnetHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the eleven views indexed 0 to 10 by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RowEnetHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not index order:
        // bindings[4] is passed third and bindings[2] fourth. Moving one lands a view in the wrong
        // field or fails its cast.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[3]
            , (LinearLayout) bindings[8]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[10]
        );
        // The fields read here were assigned by the superclass constructor from the arguments
        // above, and each view's mapping tag is now cleared.
        this.rootLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.bodyLayout.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.valueThree.setTag(null);
        this.footerLayout.setTag(null);
        this.valueFour.setTag(null);
        this.valueFive.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            // Another type under id 28 fails the cast; any other id returns false without touching
            // the model.
            setViewModel((BillsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BillsItemViewModel viewModel) {
        // The field is written before the bit is set, so the pass queued by requestRebind sees the
        // new model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
