/*
 * Binds a log settings screen whose only bound content is an included toolbar. The title, note,
 * switch and enable-logs text are handed to SettingsBinding as plain view references. Dirty bits
 * mark a toolbar change (1) or a full invalidation (2). Each executeBindings pass clears them and
 * runs the include's bindings, since there are no variables of its own to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class LogSettingsBinding extends SettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        // Seven slots: 0 is the root, 1 is the app bar hosting layout_toolbar, whose binding fills
        // slot 2, and 3 to 6 are the views found by the ids below.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] { "layout_toolbar" }, new int[] { 2 }, new int[] { R.layout.layout_toolbar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_title, 3);
        sViewsWithIds.put(R.id.text_view_note, 4);
        sViewsWithIds.put(R.id.switch_to_on_logs, 5);
        sViewsWithIds.put(R.id.text_view_enable_logs, 6);
    }

    public LogSettingsBinding(DataBindingComponent bindingComponent, @NonNull

    View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LogSettingsBinding(DataBindingComponent bindingComponent, View root,

            Object[] bindings) {
        // One observable slot is tracked, the toolbar binding. Slots 5, 6, 4 and 3 are passed in
        // that order, so the SettingsBinding parameter order decides which field gets which view.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[1], (SwitchMaterial) bindings[5], (CustomTextView) bindings[6], (CustomTextView) bindings[4], (CustomTextView) bindings[3], (ToolbarBinding4) bindings[2]);
        this.appBar.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setContainedBinding(this.includedLayout);
        setRootTag(root);
        // Leaves dirtyFlags at 2, so the first executeBindings pass runs and then clears it.
        this.invalidateAll();
    }

    /**
     * Field id 0 sets bit 1, and returning true lets the base class schedule a rebind, which
     * reruns the include.
     */
    private boolean onToolbarChanged(ToolbarBinding4 ToolbarBinding4, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 and discards any earlier bit; the include is invalidated as well.
            this.dirtyFlags = 2;
        }

        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0: {
                return onToolbarChanged((ToolbarBinding4) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are kept, so every id is reported as accepted without any effect.
        boolean bindingVariable = true;
        return bindingVariable;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flags are cleared here; all displayed state comes from the include's own
            // bindings.
            this.dirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(includedLayout);

    }

}
