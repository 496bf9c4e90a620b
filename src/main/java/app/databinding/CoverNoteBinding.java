/*
 * Binds a cover-note screen whose one action button forwards clicks to a CivilIdProofChecker view
 * model, with a toolbar layout included as a child binding. setViewModel or invalidateAll raise
 * dirty bits and schedule a rebind. executeBindings then snapshots and clears the bits under the
 * lock, installs or removes the click listener, and runs the toolbar's own pass. Bit 0x1 marks a
 * toolbar change, 0x2 a new view model and 0x4 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

import app.civilid.CivilIdProofChecker;

public class CoverNoteBinding extends AppBarButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: view slot 1 includes the toolbar layout whose binding lands in slot 3, while
        // slots 4 and 5 are found by resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {3}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_cover, 4);
        sViewsWithIds.put(R.id.text_note, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // pending-change bits; all set until the first binding pass
    private long mDirtyFlags = -1L;
    // listeners
    private ButtonClickListener buttonClickListenerBindViewModel1;

    public CoverNoteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CoverNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is tracked, at local id 0, which onFieldChange routes to
        // onChangeToolbarState.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[1]
            , (CustomButton) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (CustomTextView) bindings[5]
            , (ToolbarBinding4) bindings[3]
            );
        this.appBar.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the toolbar a child binding, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so a clean parent with a dirty toolbar
        // still returns true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarState((ToolbarBinding4) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarState(ToolbarBinding4 ToolbarState, int fieldId) {
        // fieldId 0 (BR._all) means the whole object changed, so any change of the observed
        // toolbar marks bit 0x1.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the variable id setViewModel reports; any other id is refused with false.
        if (28 == variableId) {
            setViewModel((CivilIdProofChecker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CivilIdProofChecker viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        View.OnClickListener viewModelOnContinueClickViewModel1 = null;
        CivilIdProofChecker viewModel = this.viewModel;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x6 covers a new view model (0x2) and a full invalidation (0x4). For example, after
        // the constructor's invalidateAll the bits are 0x4; 0x4 & 0x6 is nonzero, so the listener
        // is rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null view model the local stays null, so the button loses its listener.
            // Otherwise the cached ButtonClickListener is reused and pointed at the current view
            // model.
            if (viewModel != null) {
                // read viewModel::onContinueClick
                viewModelOnContinueClickViewModel1 = (((buttonClickListenerBindViewModel1 == null) ? (buttonClickListenerBindViewModel1 = new ButtonClickListener()) : buttonClickListenerBindViewModel1).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.actionButton.setOnClickListener(viewModelOnContinueClickViewModel1);
        }
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class ButtonClickListener implements View.OnClickListener{
        private CivilIdProofChecker value;
        @Override
        public void onClick(View arg0) {
            this.value.onContinueClick(arg0); 
        }

        /**
         * Returning null for a null value is what lets executeBindings clear the button's listener
         * instead of installing this one.
         */
        public ButtonClickListener setValue(CivilIdProofChecker value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
