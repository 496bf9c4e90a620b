/*
 * Binds a recipient selection screen to a CartCheckout view model. The screen has an app bar with
 * an included toolbar layout, a recycler view, two buttons and two bottom bars. The included
 * toolbar has its own ToolbarBinding4, registered as a contained binding, so invalidateAll,
 * hasPendingBindings and executeBindings all pass through to it. This binding binds no expressions
 * of its own: each pass clears its flags and then runs the toolbar's pending work.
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
import androidx.recyclerview.widget.RecyclerView;

import beneficiary.ui.CartCheckout;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.google.android.material.appbar.AppBarLayout;

public class SelectBeneficiaryBinding extends  RecipientScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * 0x1 is set when the toolbar binding reports a change, and 0x4 is set by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized to the eight-slot bindings array. The include inside slot 1, the app bar, puts the
        // layout_toolbar binding into slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.recyclerView, 3);
        VIEWS_WITH_IDS.put(R.id.view_bottom, 4);
        VIEWS_WITH_IDS.put(R.id.button_proceed, 5);
        VIEWS_WITH_IDS.put(R.id.button_select_bene, 6);
        VIEWS_WITH_IDS.put(R.id.view_bottom_disable, 7);
    }

    public SelectBeneficiaryBinding(
            DataBindingComponent bindingComponent,
            View root) {
        // 8 slots: root, app bar, toolbar binding and five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private SelectBeneficiaryBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 1 is the number of observable local fields; field 0 is the toolbar binding handled by
        // onChangeToolbar.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[1]
                , (CustomButton) bindings[5]
                , (CustomButton) bindings[6]
                , (RecyclerView) bindings[3]
                , (ToolbarBinding4) bindings[2]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[7]
        );
        // The app bar hosts the include and was found by its tag, which is cleared here.
        this.appBar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar binding a child of this one so its lifecycle runs through this
        // binding's passes.
        setContainedBinding(this.contentBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the child too, so a full invalidation covers the toolbar as well.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((CartCheckout) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CartCheckout ViewModel) {
        // Stores the model without marking a dirty bit, notifying observers or requesting a
        // rebind. This class's executeBindings does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding4 Toolbar, int fieldId) {
        // Only BR._all marks bit 0x1; other property ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending bindings as part of this pass, whatever flags were
        // set.
        executeBindingsOn(contentBinding);
    }
}
