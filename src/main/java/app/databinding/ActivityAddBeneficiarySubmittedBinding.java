/*
 * Connects the success-screen layout to a ContactSupportViewModel. The constructor casts the
 * mapped views into the parent's fields, setViewModel marks a change, and executeBindings later
 * applies it by wiring the two support buttons. Three dirty bits track pending work: 0x1 for the
 * included toolbar, 0x2 for a new view model and 0x4 for invalidateAll. The included toolbar
 * binding is rebound on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.beneficiary.ContactSupportViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomTextView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds activity_add_beneficiary_submitted: the success screen with the support menu, whose call
 * and WhatsApp buttons go to the ContactSupportViewModel.
 */
public class ActivityAddBeneficiarySubmittedBinding extends FabMenuBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are ten binding slots. The layout_toolbar include inside view 1 lands in slot 9,
        // which the constructor casts to ToolbarBinding4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {9}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts with every bit set, so pending bindings are reported even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ActivityAddBeneficiarySubmittedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityAddBeneficiarySubmittedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields. The included toolbar is field 0, which
        // onFieldChange routes.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[1]
            , (FloatingActionButton) bindings[7]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[5]
            , (FloatingActionMenu) bindings[6]
            , (FloatingActionButton) bindings[8]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[4]
            , (ToolbarBinding4) bindings[9]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find each view.
        this.mboundView0.setTag(null);
        this.appBar.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.layout.setTag(null);
        this.fabMenu.setTag(null);
        this.fabPrimary.setTag(null);
        this.fabSecondary.setTag(null);
        // Registers the toolbar as a child binding, so its pending state and rebinds follow this
        // one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning, not OR-ing, replaces all earlier bits with the full-rebind bit.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the id that setViewModel notifies with is accepted. Any other id returns false,
        // telling the caller this layout has no such variable.
        if (28 == variableId) {
            setViewModel((ContactSupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContactSupportViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized(this) {
            // The bit is set under the lock, and requestRebind below then schedules
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding4 toolbar, int fieldId) {
        // Only a whole-binding change of the toolbar sets bit 0x1. A change of a single property
        // returns false.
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
            // Taking and clearing the flags together under the lock means a change that arrives
            // during the pass sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactSupportViewModel model = mViewModel;
        // 0x6 covers a new view model and a full invalidate. A toolbar-only change (0x1) leaves
        // the listeners as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null view model clears both click listeners. Otherwise taps go to onCallClick and
            // onWhatsAppClick.
            this.fabPrimary.setOnClickListener(model != null ? model::onCallClick : null);
            this.fabSecondary.setOnClickListener(model != null ? model::onWhatsAppClick : null);
        }
        // Runs on every pass, including when only the toolbar was marked.
        executeBindingsOn(toolbar);
    }
}
