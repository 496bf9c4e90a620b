/*
 * Binds a three-choice row to a SideChoiceDialog, routing taps on three text views to its
 * onFrontClicked, onBothClicked and onBackClicked methods. The binding observes no fields, so its
 * only dirty bits are 0x1 for a new dialog and 0x2 for a full invalidate. Either bit makes
 * executeBindings re-point three cached listener objects at the current dialog and install them.
 * When the dialog is null, it clears all three instead.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.kyc.dialogs.SideChoiceDialog;

import com.evvato.amxremit.widgets.CustomTextView;

/**
 * ItemViewModelBinding declares the viewModel field that setViewModel assigns.
 */
public class TextActionsBinding extends ItemViewModelBinding {


    /**
     * A delegating onClick listener for {@link SideChoiceDialog#onFrontClicked(View)}.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener {
        /**
         * Target of the next click; setValue replaces it on each rebind with a dialog.
         */
        private SideChoiceDialog viewModel;

        /**
         * Returns this listener for a non-null dialog and null otherwise, so the caller installs
         * no listener rather than one with no target.
         */
        public TextActionsBinding.PrimaryClickListener setValue(SideChoiceDialog viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(final android.view.View arg0) {
            // Installed on mPrimaryText.
            this.viewModel.onFrontClicked(arg0);
        }

    }
    /**
     * A delegating onClick listener for {@link SideChoiceDialog#onBackClicked(View)}.
     */
    public static class TertiaryClickListener implements android.view.View.OnClickListener {
        private SideChoiceDialog viewModel;

        public TextActionsBinding.TertiaryClickListener setValue(SideChoiceDialog viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(final android.view.View arg0) {
            // Installed on mTertiaryText.
            this.viewModel.onBackClicked(arg0);
        }

    }
    /**
     * A delegating onClick listener for {@link SideChoiceDialog#onBothClicked(View)}.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener {
        private SideChoiceDialog viewModel;

        public TextActionsBinding.SecondaryClickListener setValue(SideChoiceDialog viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(final android.view.View arg0) {
            // Installed on mSecondaryText.
            this.viewModel.onBothClicked(arg0);
        }

    }
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes and no id lookups: the root and all three text views are found by their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout mRootLayout;
    /**
     * Slots 1, 2 and 3 of the mapped array hold the primary, secondary and tertiary text views.
     */
    private final CustomTextView mPrimaryText;
    private final CustomTextView mTertiaryText;
    private final CustomTextView mSecondaryText;

    // variables
    private TertiaryClickListener mTertiaryListener;
    /**
     * The listener objects are created on the first pass with a dialog and reused after that.
     */
    private SecondaryClickListener mSecondaryListener;
    private PrimaryClickListener mPrimaryListener;

    // dirty flags
    private long mDirtyFlags = -1;
    /**
     * @param bindingComponent The associated Binding Component.
     * @param root The View to which the layout is attached.
     */
    public TextActionsBinding(final DataBindingComponent bindingComponent,
                                             final View root) {
        // mapBindings fills a 4-entry array, with the root layout in slot 0 and the three text
        // views after it.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TextActionsBinding(final DataBindingComponent bindingComponent, final View root,
                                              final Object[] bindings) {
        // Zero observable slots, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
        );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mPrimaryText = (CustomTextView) bindings[1];
        this.mPrimaryText.setTag(null);
        this.mSecondaryText = (CustomTextView) bindings[2];
        this.mSecondaryText.setTag(null);
        this.mTertiaryText = (CustomTextView) bindings[3];
        this.mTertiaryText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        // Only local bits count, since there is no included binding to ask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full invalidate. The read mask 0x3 covers it together with the
            // new-dialog bit 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is ever registered, so no field change can request a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 28, the dialog; any other id returns false.
        if (28 == variableId) {
            setViewModel((SideChoiceDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * sets the common model of actions and data that will be accessed by the view and this binding
     */
    @Override
    public void setViewModel( final SideChoiceDialog viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 marks a new dialog.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long _dirtyLocal = 0;
        // Taken and cleared under the lock, so a setViewModel during this pass sets a fresh bit
        // for the next one.
        synchronized (this) {
            _dirtyLocal = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field element variables
        PrimaryClickListener _viewModelOnFrontClickedNull0 = null;
        TertiaryClickListener _viewModelOnBackClickedNull2 = null;
        SecondaryClickListener _viewModelOnBothClickedNull1 = null;
        SideChoiceDialog viewModel = this.viewModel;

        // For example, setViewModel(dialog) sets 0x1. Since 0x1 & 0x3 is nonzero and the dialog is
        // non-null, all three listeners are pointed at it. With a null dialog this block is
        // skipped and the locals stay null.
        if ((_dirtyLocal & 0x3L) != 0 && viewModel != null) {
            // read viewModel.onFrontClicked(View)
            _viewModelOnFrontClickedNull0 = mPrimaryListener;
            if (mPrimaryListener == null)  {
                _viewModelOnFrontClickedNull0 = new PrimaryClickListener();
                mPrimaryListener = _viewModelOnFrontClickedNull0;
            }
            _viewModelOnFrontClickedNull0 = _viewModelOnFrontClickedNull0.setValue(viewModel);
            // read viewModel.onBackClicked(View)
            _viewModelOnBackClickedNull2 = mTertiaryListener;
            if (mTertiaryListener == null)  {
                _viewModelOnBackClickedNull2 = new TertiaryClickListener();
                mTertiaryListener = _viewModelOnBackClickedNull2;
            }
            _viewModelOnBackClickedNull2 = _viewModelOnBackClickedNull2.setValue(viewModel);
            // read viewModel.onBothClicked(View)
            _viewModelOnBothClickedNull1 = mSecondaryListener;
            if (mSecondaryListener == null)  {
                _viewModelOnBothClickedNull1 = new SecondaryClickListener();
                mSecondaryListener = _viewModelOnBothClickedNull1;
            }
            _viewModelOnBothClickedNull1 = _viewModelOnBothClickedNull1.setValue(viewModel);
        }
        // Same mask without the null check, so a null dialog clears all three click handlers.
        if ((_dirtyLocal & 0x3L) != 0) {
            this.mPrimaryText.setOnClickListener(_viewModelOnFrontClickedNull0);
            this.mTertiaryText.setOnClickListener(_viewModelOnBackClickedNull2);
            this.mSecondaryText.setOnClickListener(_viewModelOnBothClickedNull1);
        }
    }
}
