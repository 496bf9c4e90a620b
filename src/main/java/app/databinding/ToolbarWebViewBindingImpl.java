/*
 * Binds a BackButtonViewModel to a screen of app bar, included layout_toolbar, action button and
 * WebView; its only expression routes actionButton clicks to the model's onBackClick through a
 * reused ClickHandler. setModel and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits under the lock, rebuilds the click listener when bit
 * 0x2 or 0x4 is set, and always runs the included toolbar binding last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;

public class ToolbarWebViewBindingImpl extends ToolbarWebViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the app bar at slot 1 holds the layout_toolbar include bound into slot 3,
        // and the WebView is found by id into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 4);
    }
    // listeners
    private app.databinding.ToolbarWebViewBindingImpl.ClickHandler mModelOnBackClickHandler;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ToolbarWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 1 matches the single observable id 0, the included toolbar, handled in
     * onFieldChange; slot 2 is the action button.
     */
    private ToolbarWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.evvato.amxremit.widgets.CustomButton) bindings[2]
            , (ToolbarBinding4) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
        this.appBar.setTag(null);
        this.actionButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x4, which mask 0x6 tests, so the first
        // pass wires the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 28 is accepted, cast to BackButtonViewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setModel((app.pricing.BackButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in mask 0x6, so the next pass rebuilds or clears the click listener for the new
     * model.
     */
    @Override
    public void setModel(@Nullable app.pricing.BackButtonViewModel Model) {
        this.mModel = Model;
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
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 for BR._all; 0x1 is outside mask 0x6, so a toolbar change leaves the click listener
     * alone and only the included binding runs again.
     */
    private boolean onChangeToolbar(ToolbarBinding4 Toolbar, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.pricing.BackButtonViewModel model = mModel;
        app.databinding.ToolbarWebViewBindingImpl.ClickHandler modelOnBackClickAndroidViewViewAndroidViewViewAndroidViewView = null;

        // With a non-null model the one cached ClickHandler is created on first use and then
        // retargeted, so model changes allocate no new listener; with a null model the listener
        // stays null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    // read model::onBackClick
                    modelOnBackClickAndroidViewViewAndroidViewViewAndroidViewView = (((mModelOnBackClickHandler == null) ? (mModelOnBackClickHandler = new ClickHandler()) : mModelOnBackClickHandler).setValue(model));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passing null here removes any listener set for an earlier model.
            this.actionButton.setOnClickListener(modelOnBackClickAndroidViewViewAndroidViewViewAndroidViewView);
        }
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener {
        private app.pricing.BackButtonViewModel value;
        /**
         * Returns null for a null value so the caller installs no listener; otherwise returns this
         * same handler, now pointing at value.
         */
        public ClickHandler setValue(app.pricing.BackButtonViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Calls onBackClick on the model held at the time of the click, passing the clicked view.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
