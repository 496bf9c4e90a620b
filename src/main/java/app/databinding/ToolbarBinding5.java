/*
 * Connects a toolbar layout to the view fields of its parent binding and accepts a
 * DashboardPresenter as view model, but performs no view updates. It has no observable slots,
 * ignores field changes, and its executeBindings() only clears the dirty flags. The root container
 * is found by its tag and the toolbar, logo and title by their resource ids through sViewsWithIds,
 * and all four are handed to the superclass constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.pricing.DashboardPresenter;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class ToolbarBinding5 extends ToolbarBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each resource id to its index in the bindings array; the root takes index 0, so
        // these start at 1.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.action_bar_logo, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
    }

    private long mDirtyFlags = -1;

    public ToolbarBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange() has no cases; the views
        // are passed as logo (2), container (0), toolbar (1) and title (3).
        super(bindingComponent, root, 0, (CustomImageView) bindings[2], (RelativeLayout) bindings[0], (Toolbar) bindings[1], (CustomTextView) bindings[3]);
        // Only the root's tag is cleared, since the other three were matched by resource id.
        this.toolbarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 is the only flag this class sets, and only hasPendingBindings() reads
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (28 == variableId) {
                setViewModel((DashboardPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(DashboardPresenter viewModel) {
        // Stores the presenter in the inherited field only; no dirty bit is set and no rebind is
        // requested.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, so hasPendingBindings() reports false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
