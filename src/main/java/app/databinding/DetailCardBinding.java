/*
 * Binds a detail card layout to a RemitBranchViewModel: six string ObservableFields on the model
 * fill six text views, and two click listeners pass taps on the status text and the action
 * container to the model. Each observable change, view model swap or full invalidation sets a bit
 * in mDirtyFlags. executeBindings snapshots those bits and refreshes only the views whose masks
 * match. Which model field feeds which view is fixed in executeBindings and does not follow the
 * view names.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.branch.RemitBranchViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomTextView;

public class DetailCardBinding extends OtherViewModelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so all eight slots are found through
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }


    /**
     * Bits 0x1 to 0x20 follow observable slots 0 to 5, 0x40 marks a new view model, and 0x80 a
     * full invalidation. The constructor replaces the initial all-ones value with 0x80.
     */
    private long mDirtyFlags = -1L;

    public DetailCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DetailCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable local fields, one for each model string read in executeBindings.
        super(bindingComponent, root, 6);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mNameText = (CustomTextView) bindings[1];
        this.mNameText.setTag(null);
        this.mCodeText = (CustomTextView) bindings[2];
        this.mCodeText.setTag(null);

        this.mAmountText = (CustomTextView) bindings[3];
        this.mAmountText.setTag(null);
        this.mRateText = (CustomTextView) bindings[4];
        this.mRateText.setTag(null);

        this.mDateText = (CustomTextView) bindings[5];
        this.mDateText.setTag(null);
        this.mStatusText = (CustomTextView) bindings[6];
        this.mStatusText.setTag(null);
        this.mActionContainer = (LinearLayout) bindings[7];
        this.mActionContainer.setTag(null);


        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask executeBindings tests, so this alone refreshes every view
            // and both listeners.
            this.mDirtyFlags = 128L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // 28 is the id of the view model variable
        if (28 == variableId) {
            setViewModel((RemitBranchViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids are those given to updateRegistration: 0 postalCode, 1 contactNumber, 2
        // branchName, 3 branchAddress, 4 country, 5 branchTiming.
        switch (localFieldId) {
            case 0 :
                return onChangeNameState((ObservableField) object, fieldId);
            case 1 :
                return onChangeCodeState((ObservableField) object, fieldId);
            case 2 :
                return onChangeAmountState((ObservableField) object, fieldId);
            case 3 :
                return onChangeDateState((ObservableField) object, fieldId);
            case 4 :
                return onChangeRateState((ObservableField) object, fieldId);
            case 5 :
                return onChangeStatusState((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNameState(ObservableField<String> nameState, int fieldId) {
        // Only BR._all counts; other property ids are ignored and return false, so no rebind is
        // requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCodeState(ObservableField<String> codeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAmountState(ObservableField<String> amountState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDateState(ObservableField<String> dateState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRateState(ObservableField<String> rateState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusState(ObservableField<String> statusState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }



    @Override
    public void setViewModel(RemitBranchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 sits in every per-field mask, so a new model re-reads all six fields and
            // rebuilds both listeners.
            this.mDirtyFlags |= 0x40;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; changes that arrive during the pass set new bits
            // and schedule another.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ObservableField<String> nameState = null;
        ObservableField<String> codeState = null;
        ObservableField<String> amountState = null;
        ObservableField<String> dateState = null;
        ObservableField<String> rateState = null;
        ObservableField<String> statusState = null;

        String contactNumber = null;
        PrimaryClickListener viewModelStatusOnClickAndroidViewViewOnClickListener = null;
        SecondaryClickListener viewModelActionContainerOnClickAndroidViewViewOnClickListener  = null;
        String name = null;
        String amount = null;
        String code = null;
        String postalCode = null;
        String timing = null;

        RemitBranchViewModel viewModel = this.viewModel;

        // 0xff matches any of the eight bits, and each inner mask is its field bit plus 0x40 and
        // 0x80. Example: branchName changing sets 0x4, so only the 0xc4 branch runs and only
        // mNameText is rewritten.
        if ((0xffL & dirtyFlags) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                if(viewModel!=null)
                    nameState = viewModel.postalCode;

                // A null model leaves nameState null, which drops the earlier listener on slot 0,
                // and the text then becomes null.
                updateRegistration(0, nameState);


                 postalCode = (nameState != null ? nameState.get() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if(viewModel!=null)
                    codeState = viewModel.contactNumber;

                updateRegistration(1, codeState);


                 contactNumber = (codeState != null ? codeState.get() : null);
            }
            // The listeners depend only on the model, so they are rebuilt only when it is replaced
            // or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {

                if(viewModel!=null) {
                    // The cached instance is reused across passes and only repointed at the
                    // current model. When the model is null this block is skipped and both locals
                    // stay null.
                    viewModelStatusOnClickAndroidViewViewOnClickListener = (mPrimaryListener == null) ? (mPrimaryListener = new PrimaryClickListener()) : mPrimaryListener;
                    viewModelStatusOnClickAndroidViewViewOnClickListener = viewModelStatusOnClickAndroidViewViewOnClickListener.setViewModel(viewModel);
                    viewModelActionContainerOnClickAndroidViewViewOnClickListener = (mSecondaryListener == null) ? (mSecondaryListener = new SecondaryClickListener()) : mSecondaryListener;
                    viewModelActionContainerOnClickAndroidViewViewOnClickListener = viewModelActionContainerOnClickAndroidViewViewOnClickListener.setViewModel(viewModel);

                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if(viewModel!=null)
                    amountState = viewModel.branchName;

                updateRegistration(2, amountState);


                 name = (amountState != null ? amountState.get() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if(viewModel!=null)
                    dateState = viewModel.branchAddress;

                updateRegistration(3, dateState);


                 amount = (dateState != null ? dateState.get() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if(viewModel!=null)
                    rateState = viewModel.country;

                updateRegistration(4, rateState);


                 code = (rateState != null ? rateState.get() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if(viewModel!=null)
                    statusState = viewModel.branchTiming;

                updateRegistration(5, statusState);


                timing = (statusState != null ? statusState.get() : null);
            }

        }
        // Sources for each view: mNameText shows branchName, mCodeText branchAddress, mAmountText
        // country, mRateText postalCode and mDateText branchTiming.
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindings.setTextIfChanged(this.mNameText, name);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindings.setTextIfChanged(this.mCodeText, amount);
        }
        if ((0xd0L & dirtyFlags) != 0) {
            TextViewBindings.setTextIfChanged(this.mAmountText, code);
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindings.setTextIfChanged(this.mRateText, postalCode);
        }
        if ((0xe0L & dirtyFlags) != 0) {
            TextViewBindings.setTextIfChanged(this.mDateText, timing);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // With no model these listeners are null, which clears any click handling the two
            // views had.
            this.mStatusText.setOnClickListener(viewModelStatusOnClickAndroidViewViewOnClickListener);
            this.mActionContainer.setOnClickListener(viewModelActionContainerOnClickAndroidViewViewOnClickListener);


        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // mStatusText gets both the click listener set above and the contactNumber text.
            TextViewBindings.setTextIfChanged(this.mStatusText, contactNumber);
        }

    }

    /**
     * A reusable click adapter that passes a tap to onCallClick of the model it was last given.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private RemitBranchViewModel value;
        public PrimaryClickListener setViewModel(RemitBranchViewModel value) {
            this.value = value;
            // Returning null for a null model means the caller attaches no listener at all, so
            // onClick is reached only while value is non-null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCallClick(arg0);
        }
    }

    /**
     * Same pattern for the action container, passing taps to onDetailsClick.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private RemitBranchViewModel value;
        public SecondaryClickListener setViewModel(RemitBranchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDetailsClick(arg0);
        }
    }

    /**
     * Views bound from slots 0 to 7. The two listener fields cache instances between passes and
     * stay null until a model is first bound.
     */
    private final RelativeLayout mRoot;
    private final CustomTextView mNameText;
    private final CustomTextView mCodeText;
    private final CustomTextView mAmountText;
    private final CustomTextView mRateText;
    private final CustomTextView mDateText;
    private final CustomTextView mStatusText;
    private final LinearLayout mActionContainer;
    private PrimaryClickListener mPrimaryListener;
    private SecondaryClickListener mSecondaryListener;
}
