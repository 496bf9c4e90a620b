/*
 * Binds a PinSubmitter variable to a PIN-entry layout whose only live binding is an included
 * toolbar. setViewModel only stores the model, and executeBindings never reads it. A pass just
 * clears the pending bits and runs the included binding, which is invalidated and checked for
 * pending work together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;

import pin.PinSubmitter;

public class PinEntryBinding6 extends PinEntryBinding5  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has eleven slots. The app bar at index 1 includes the toolbar layout at slot
        // 2, and slots 3 to 10 hold the id'd views that are handed to the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageview_pin, 3);
        sViewsWithIds.put(R.id.text_view_mpin, 4);
        sViewsWithIds.put(R.id.pin_entry_mpin, 5);
        sViewsWithIds.put(R.id.text_view_mpin_re_enter, 6);
        sViewsWithIds.put(R.id.pin_entry_mpin_re_enter, 7);
        sViewsWithIds.put(R.id.text_view_error, 8);
        sViewsWithIds.put(R.id.button_confirm, 9);
        sViewsWithIds.put(R.id.view_disable, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Property setters
    @Override
    public void setViewModel(@Nullable PinSubmitter viewModel) {
        // Unlike a setter that marks a dirty bit, this neither sets a bit nor requests a rebind,
        // because no binding here reads the model.
        this.viewModel = viewModel;
    }

    private long dirtyFlags = -1;
    public PinEntryBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PinEntryBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, id 0, and it is used only for the included toolbar.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.evvato.amxremit.widgets.CustomButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.evvato.amxremit.widgets.PinEntryBoxView) bindings[5]
            , (com.evvato.amxremit.widgets.PinEntryBoxView) bindings[7]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[8]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[4]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[6]
            , (app.databinding.ToolbarBinding4) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            );
        this.appBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.includedFooter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is only a nonzero marker for hasPendingBindings. executeBindings tests no
                // bit at all.
                dirtyFlags = 0x4L;
        }
        this.includedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 28 is the only one accepted. Other ids return false.
        if (28 == variableId) {
            setViewModel((PinSubmitter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.databinding.ToolbarBinding4) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding4 Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared without being read: whatever changed, the only work is to run the
        // included binding.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includedFooter);
    }
}
