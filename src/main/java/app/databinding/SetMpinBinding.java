/*
 * Binds the set-PIN layout: it resolves eleven views, among them an included toolbar binding, and
 * passes them to the parent binding's constructor. The only observable it tracks is the toolbar in
 * slot 0; invalidateAll uses bit 0x4 and toolbar changes bit 0x1. No view is driven by the view
 * model here, so executeBindings only clears the flags and then runs the toolbar's pending
 * bindings, and a PinVerifier set as the view model is just stored in the viewModel field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.BR;
import pin.PinVerifier;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.PinEntryBoxView;
import com.google.android.material.appbar.AppBarLayout;

public class SetMpinBinding extends PinEntryDialogBinding {

    /**
     * Sized 11 to match the bindings array: slot 0 is the root, slot 1 the app bar holding the
     * toolbar include at slot 2, and slots 3 to 10 are the id'd views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        includes.setIncludes(
                1, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar}
        );
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageview_pin, 3);
        viewsWithIds.put(R.id.text_view_mpin, 4);
        viewsWithIds.put(R.id.pin_entry_mpin, 5);
        viewsWithIds.put(R.id.text_view_mpin_re_enter, 6);
        viewsWithIds.put(R.id.pin_entry_mpin_re_enter, 7);
        viewsWithIds.put(R.id.text_view_error, 8);
        viewsWithIds.put(R.id.button_confirm, 9);
        viewsWithIds.put(R.id.view_disable, 10);
    }

    public SetMpinBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private SetMpinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which onFieldChange treats as the toolbar.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[1]
                , (CustomButton) bindings[9]
                , (AppCompatImageView) bindings[3]
                , (PinEntryBoxView) bindings[5]
                , (PinEntryBoxView) bindings[7]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[6]
                , (ToolbarBinding4) bindings[2]
                , (RelativeLayout) bindings[10]
        );
        this.appBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(toolbarLayout);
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
        // A toolbar with unexecuted bindings makes this binding pending as well.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // Invalidating the toolbar too makes the next pass refresh both layouts.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLayout((ToolbarBinding4) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(ToolbarBinding4 object, int fieldId) {
        // Only BR._all marks the toolbar bit; other field ids return false.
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
        // Only variable id 28 is accepted; other ids return false and leave the view model
        // unchanged.
        if (28 == variableId) {
            setViewModel((PinVerifier) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PinVerifier viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The included toolbar's bindings run here because this binding holds it as a child.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }
}
