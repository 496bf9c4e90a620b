/*
 * Connects the API log layout to an ActivityHolder. The constructor casts the mapped views into
 * the parent's fields and registers the included toolbar as a child binding. Storing a holder sets
 * dirty bit 0x2, but executeBindings only rebinds the toolbar, so the list and buttons stay with
 * the activity. The bits are 0x1 for the toolbar, 0x2 for the holder and 0x4 for invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cache.ActivityHolder;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds activity_api_logs_from_database; the activity fills the log list itself, so the holder is
 * only kept.
 */
public class ActivityApiLogsFromDatabaseBinding extends ToolbarListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seven slots. The layout_toolbar include inside view 1 lands in slot 6, which
        // becomes contentInclude.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {6}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }


    private long mDirtyFlags = -1;

    public ActivityApiLogsFromDatabaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityApiLogsFromDatabaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root RelativeLayout in slot 0 becomes rootLayout. The 1 is the count of observed
        // fields, with the included toolbar as field 0.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[1]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (ExpandableListView) bindings[5]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (ToolbarBinding4) bindings[6]
        );
        this.rootLayout.setTag(null);
        this.appBar.setTag(null);
        this.titleText.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.itemList.setTag(null);
        // Makes the toolbar a child binding, so invalidation and pending checks reach it.
        setContainedBinding(this.contentInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits with the full-rebind bit.
            mDirtyFlags = 0x4L;
        }
        contentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, even when this binding's own flags are clear.
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and stores nothing.
        if (28 == variableId) {
            setViewModel((ActivityHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActivityHolder viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentInclude((ToolbarBinding4) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentInclude(ToolbarBinding4 contentInclude, int fieldId) {
        // Only BR._all, a change of the whole toolbar binding, sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared, but no bit is read below, because each pass only rebinds the
            // toolbar.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar is rebound on every pass, whatever bits were set.
        executeBindingsOn(contentInclude);
    }
}
