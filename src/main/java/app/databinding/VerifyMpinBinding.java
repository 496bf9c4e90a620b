/*
 * Binds the PIN verification layout, resolving ten views including an included toolbar binding and
 * two buttons, and handing them to the parent constructor. Its dirty bits are 0x1 for a toolbar
 * change and 0x4 for invalidateAll, and the toolbar in observable slot 0 is its only tracked
 * source. No view here depends on the view model, so setViewModel only stores the
 * ActivityRefHolder, and executeBindings clears the flags and then runs the toolbar's own
 * bindings.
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
import pin.ActivityRefHolder;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.PinEntryBoxView;
import com.google.android.material.appbar.AppBarLayout;

public class VerifyMpinBinding extends PinEntryScreenBinding {

    /**
     * Ten slots: 0 root, 1 app bar, 2 the toolbar include placed inside the app bar, and 3 to 9
     * the views listed in viewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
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
        viewsWithIds.put(R.id.text_view_error, 6);
        viewsWithIds.put(R.id.button_verify, 7);
        viewsWithIds.put(R.id.button_reset, 8);
        viewsWithIds.put(R.id.view_disable, 9);
    }

    public VerifyMpinBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private VerifyMpinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which onFieldChange handles as the toolbar.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[1]
                , (CustomButton) bindings[8]
                , (CustomButton) bindings[7]
                , (AppCompatImageView) bindings[3]
                , (PinEntryBoxView) bindings[5]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[4]
                , (ToolbarBinding4) bindings[2]
                , (RelativeLayout) bindings[9]
        );
        // Clears the binding tag mapBindings used to locate the app bar.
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
        // Pending toolbar work also makes this binding pending.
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
        // The toolbar is invalidated along with this binding so both refresh on the next pass.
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
        // Whole-object toolbar changes set bit 0x1 and return true; other field ids are ignored.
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
        // Variable id 28 is the only one handled; any other id returns false.
        if (28 == variableId) {
            setViewModel((ActivityRefHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActivityRefHolder viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the included toolbar's bindings after clearing this binding's own flags.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }
}
