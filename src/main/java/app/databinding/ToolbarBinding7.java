/*
 * Binds a toolbar layout and passes its RelativeLayout root, Toolbar, logo image, title text and
 * icon to the superclass, which holds them as fields. A DashboardPresenter can be stored as the
 * view model, but no view reads it, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.pricing.DashboardPresenter;

import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class ToolbarBinding7 extends ToolbarBinding6 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids here take slots 1 to 4 and the root takes slot 0, which gives the 5 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvato.amxremit.R.id.toolbar, 1);
        sViewsWithIds.put(com.evvato.amxremit.R.id.fx_action_bar_logo, 2);
        sViewsWithIds.put(com.evvato.amxremit.R.id.txt_title, 3);
        sViewsWithIds.put(com.evvato.amxremit.R.id.actionBarIcon, 4);
    }
    private long dirtyFlags = -1;

    public ToolbarBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: the icon at slot 4, the logo at slot 2,
        // the root at slot 0, the toolbar at slot 1 and the title at slot 3.
        super(bindingComponent, root, 0
            , (CustomImageView) bindings[4]
            , (CustomImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (Toolbar) bindings[1]
            , (CustomTextView) bindings[3]
        );
        // The root is reached through the inherited headerLayout field, since this class keeps no
        // root field of its own.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setHandler((DashboardPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable DashboardPresenter Handler) {
        // Stored without a dirty bit or rebind, since nothing in executeBindings uses it.
        this.viewModel = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
