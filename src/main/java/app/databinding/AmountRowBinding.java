/*
 * Binds one row layout, a RelativeLayout container with a single text label, to a
 * QuestionItemViewModel. Setting the model, or a change in one of its three observable fields,
 * sets a bit in mDirtyFlags and schedules a rebind. executeBindings then takes and clears those
 * bits and refreshes only the views whose inputs changed: the container's background and click
 * listener, and the label's text and text colour. Each observable read during that pass is
 * registered in a numbered slot, so later changes come back through onFieldChange with the slot
 * number, which selects the bit to set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.question.QuestionItemViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomTextView;

public class AmountRowBinding extends FieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final CustomTextView label;
    // listeners
    private PayoutClickListener clickListener;

    // -1 marks every binding as pending
    private long mDirtyFlags = -1;

    public AmountRowBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of tagged views mapBindings collects; the private constructor reads
        // them back as bindings[0] for the container and bindings[1] for the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AmountRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observable slots 0, 1 and 2, the same ids that updateRegistration uses
        // and onFieldChange switches on.
        super(bindingComponent, root, 3
        );
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.label = (CustomTextView) bindings[1];
        this.label.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, and 0x10 alone is enough because
            // every mask in executeBindings (0x19, 0x1a, 0x1c, 0x18) contains it, so all four view
            // updates run.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateRegistration: 0 is the backgroundColor field,
        // 1 is textColor and 2 is description. Any other slot is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAmount((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeStatus((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAmount(ObservableField<Integer> Amount, int fieldId) {
        // ObservableField reports a set() under BR._all, so that case marks bit 0x1 and returns
        // true to request a rebind. A change reported under any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabel(ObservableField<String> Label, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(ObservableField<Integer> Status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setAmountViewModel((QuestionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAmountViewModel(@Nullable QuestionItemViewModel AmountViewModel) {
        // The model is stored before its bit is set, so the pass scheduled by requestRebind always
        // reads the new model together with bit 0x8.
        this.viewModel = AmountViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a change that arrives mid-pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int AmountGet = 0;
        int StatusGet = 0;
        ObservableField<Integer> AmountViewModelAmount = null;
        String LabelGet = null;
        QuestionItemViewModel AmountViewModel = viewModel;
        ObservableField<Integer> AmountViewModelStatus = null;
        ObservableField<String> AmountViewModelLabel = null;
        PayoutClickListener payoutPerformClickViewModelDoStripeCheckoutAndroidViewViewAndroidViewView = null;

        // Bits: 0x1 backgroundColor, 0x2 textColor, 0x4 description, 0x8 model replaced, 0x10 full
        // rebind. Example: a new description alone gives 0x4, which passes 0x1f and 0x1c but not
        // 0x19, 0x1a or 0x18, so only the label text is reread and set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (AmountViewModel != null) {
                        // read amountViewModel.backgroundColor
                        AmountViewModelAmount = AmountViewModel.getBackgroundColor();
                    }
                    updateRegistration(0, AmountViewModelAmount);


                    // safeUnbox turns a null holder or a null value into 0, so a missing model
                    // passes resource 0 to setBackgroundRes.
                    AmountGet = ViewDataBinding.safeUnbox(AmountViewModelAmount != null ? AmountViewModelAmount.get() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (AmountViewModel != null) {
                        // read amountViewModel.textColor
                        AmountViewModelStatus = AmountViewModel.getTextColor();
                    }
                    updateRegistration(1, AmountViewModelStatus);


                    StatusGet = ViewDataBinding.safeUnbox(AmountViewModelStatus != null ? AmountViewModelStatus.get() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (AmountViewModel != null) {
                        // read amountViewModel.description
                        AmountViewModelLabel = AmountViewModel.getDescription();
                    }
                    updateRegistration(2, AmountViewModelLabel);


                    if (AmountViewModelLabel != null) {
                        LabelGet = AmountViewModelLabel.get();
                    }
            }
                if ((dirtyFlags & 0x18L) != 0) {

                        if (AmountViewModel != null) {
                            // reuse one click listener per binding
                            payoutPerformClickViewModelDoStripeCheckoutAndroidViewViewAndroidViewView = (clickListener == null) ? (clickListener = new PayoutClickListener()) : clickListener;
                            payoutPerformClickViewModelDoStripeCheckoutAndroidViewViewAndroidViewView = payoutPerformClickViewModelDoStripeCheckoutAndroidViewViewAndroidViewView.setViewModel(AmountViewModel);
                        }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null model the local stays null, so this call removes any click listener set
            // by an earlier pass.
            this.container.setOnClickListener(payoutPerformClickViewModelDoStripeCheckoutAndroidViewViewAndroidViewView);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindings.setBackgroundRes(this.container, AmountGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindings.setTextIfChanged(this.label, LabelGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewBindings.setTextColorResource(this.label, StatusGet);
        }
    }
    // Listener Stub Implementations
    public static class PayoutClickListener implements android.view.View.OnClickListener{
        private QuestionItemViewModel viewModel;
        public PayoutClickListener setViewModel(QuestionItemViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets executeBindings clear the click listener
            // instead of attaching one that would forward to nothing.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onItemClick(arg0);
        }
    }
}
