/*
 * Binds one transaction-history card to a TransactionHistoryViewModel using the androidx
 * data-binding cycle. The constructor captures 13 mapped views, hands some of them to
 * SummaryBinding, and calls invalidateAll to schedule the first bind. setViewModel and the
 * observed-field callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits, re-registers the eight ObservableField slots on the current
 * model, and pushes text, visibility and click listeners to the views those bits select. Every
 * read or write of the flags is synchronized on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.transactions.TransactionHistoryViewModel;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class CardItemBinding extends SummaryBinding  {

    /**
     * Both are null, so mapBindings gets no included layouts and no id table.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final CustomImageView imageView;
    private final CustomTextView subtitleText2;
    private final CustomTextView priceText;
    private final CustomTextView statusText;
    private final CustomTextView dateText;
    private final CustomTextView titleText2;
    private final LinearLayout rootLayout;
    private ClickListener clickListener;
    /**
     * Bits 0x1 to 0x80 each mark one observable slot (0 to 7), 0x100 marks a new view model and
     * 0x200 marks a full invalidation, so 0x3ff covers all ten bits. The field starts at -1, but
     * the constructor's invalidateAll replaces that with 0x200.
     */
    private long mDirtyFlags = -1;

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the mapped view array; the private constructor reads indexes 0 to 12
        // from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // 8 is the number of observable slots. It matches cases 0 to 7 in onFieldChange and the
        // slots passed to updateRegistration.
        super(bindingComponent, root, 8
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[5]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[12]
        );
        // Each view's tag is cleared once the view has been captured from the mapped array.
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (CustomImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleText2 = (CustomTextView) bindings[10];
        this.titleText2.setTag(null);
        this.subtitleText2 = (CustomTextView) bindings[6];
        this.subtitleText2.setTag(null);
        this.valueText.setTag(null);
        this.priceText = (CustomTextView) bindings[7];
        this.priceText.setTag(null);
        this.statusText = (CustomTextView) bindings[9];
        this.statusText.setTag(null);
        this.amountText.setTag(null);
        this.topLayout.setTag(null);
        this.dateText = (CustomTextView) bindings[8];
        this.dateText.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view is set even before a model arrives. With a
        // null model, text goes to null and visibility flags to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x200 is part of every mask in
                // executeBindings, so it alone selects every block.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a model change, a field change
            // or an invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // serviceDescription, 1 cancelled, 2 date, 3 hasPaymentTranId, 4 paygId, 5 amount, 6
        // paymentTranId, 7 serviceTypeName. Returning true tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeName((ObservableField) object, fieldId);
            case 1 :
                return onChangeDescription((ObservableField) object, fieldId);
            case 2 :
                return onChangeIcon((ObservableField) object, fieldId);
            case 3 :
                return onChangeBadge((ObservableField) object, fieldId);
            case 4 :
                return onChangePrice((ObservableField) object, fieldId);
            case 5 :
                return onChangeDate((ObservableField) object, fieldId);
            case 6 :
                return onChangeAction((ObservableField) object, fieldId);
            case 7 :
                return onChangeStatus((ObservableField) object, fieldId);
        }
        // An unknown slot leaves the flags alone and asks for no rebind.
        return false;
    }
    private boolean onChangeName(ObservableField ObservableField, int fieldId) {
        // ObservableField.set notifies with BR._all, so any new value marks slot 0 dirty.
        // Notifications with any other property id are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadge(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrice(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDate(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAction(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 28 is the only one this layout accepts. Any other id returns false, so the
        // caller learns that the variable does not belong here.
        if (28 == variableId) {
            setViewModel((TransactionHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TransactionHistoryViewModel ViewModel) {
        // The model is stored before the flag is raised, so the rebind that follows reads the new
        // one.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every mask used by executeBindings, so a new model re-registers all
            // eight slots and refreshes every view and listener.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A field change that arrives
            // mid-bind then sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelServiceDescription = null;
        boolean viewModelCancelled = false;
        java.lang.String viewModelDate = null;
        boolean viewModelHasPaymentTranId = false;
        java.lang.String viewModelAmount = null;
        // Taking a local copy keeps the whole pass on one model even if setViewModel runs
        // meanwhile.
        TransactionHistoryViewModel viewModel = this.viewModel;
        java.lang.String viewModelServiceTypeName = null;
        java.lang.String viewModelPaygId = null;
        java.lang.String viewModelPaymentTranId = null;

        ClickListener viewModelClickListener = null;

        if ((dirtyFlags & 0x3ffL) != 0) {

                // 0x301 is slot 0's bit plus the model and full-invalidation bits. For example, if
                // serviceDescription.set is called on a bound model, only 0x1 is set: this read
                // and the titleText2 update run, and every other block is skipped.
                if ((dirtyFlags & 0x301L) != 0) {
                        ObservableField viewModelServiceDescriptionField = null;
                        if(viewModel != null){
                            viewModelServiceDescriptionField = viewModel.serviceDescription;
                        }
                    // Moves slot 0's listener to the new field, or drops it when the field is
                    // null. An old model's fields then stop marking this binding dirty.
                    updateRegistration(0, viewModelServiceDescriptionField);

                    if (viewModelServiceDescriptionField != null) {
                        viewModelServiceDescription = (java.lang.String) viewModelServiceDescriptionField.get();
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {

                        if(viewModel != null){
                            // The listener is created once and reused across rebinds. setModel
                            // returns null for a null model, so the views lose their click
                            // handling.
                            if (clickListener == null) {
                                clickListener = new ClickListener();
                            }
                            viewModelClickListener = clickListener.setModel(viewModel);
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {
                        ObservableField viewModelCancelledField = null;
                        if(viewModel != null){
                            viewModelCancelledField = viewModel.cancelled;
                        }
                    updateRegistration(1, viewModelCancelledField);

                    // safeUnbox turns a missing field or a null value into false.
                    viewModelCancelled = ViewDataBinding.safeUnbox(viewModelCancelledField != null ? (java.lang.Boolean) viewModelCancelledField.get() : null);
                }
                if ((dirtyFlags & 0x304L) != 0) {
                        ObservableField viewModelDateField = null;
                        if(viewModel != null){
                            viewModelDateField = viewModel.date;
                        }
                    updateRegistration(2, viewModelDateField);

                    if (viewModelDateField != null) {
                        viewModelDate = (java.lang.String) viewModelDateField.get();
                    }
                }
                if ((dirtyFlags & 0x308L) != 0) {
                        ObservableField viewModelHasPaymentTranIdField = null;
                        if(viewModel != null){
                            viewModelHasPaymentTranIdField = viewModel.hasPaymentTranId;
                        }
                    updateRegistration(3, viewModelHasPaymentTranIdField);

                    viewModelHasPaymentTranId = ViewDataBinding.safeUnbox(viewModelHasPaymentTranIdField != null ? (java.lang.Boolean) viewModelHasPaymentTranIdField.get() : null);
                }
                if ((dirtyFlags & 0x310L) != 0) {
                        ObservableField viewModelPaygIdField = null;
                        if(viewModel != null){
                            viewModelPaygIdField = viewModel.paygId;
                        }
                    updateRegistration(4, viewModelPaygIdField);

                    if (viewModelPaygIdField != null) {
                        viewModelPaygId = (java.lang.String) viewModelPaygIdField.get();
                    }
                }
                if ((dirtyFlags & 0x320L) != 0) {
                        ObservableField viewModelAmountField = null;
                        if(viewModel != null){
                            viewModelAmountField = viewModel.amount;
                        }
                    updateRegistration(5, viewModelAmountField);

                    if (viewModelAmountField != null) {
                        viewModelAmount = (java.lang.String) viewModelAmountField.get();
                    }
                }
                if ((dirtyFlags & 0x340L) != 0) {
                        ObservableField viewModelPaymentTranIdField = null;
                        if(viewModel != null){
                            viewModelPaymentTranIdField = viewModel.paymentTranId;
                        }
                    updateRegistration(6, viewModelPaymentTranIdField);

                    if (viewModelPaymentTranIdField != null) {
                        viewModelPaymentTranId = (java.lang.String) viewModelPaymentTranIdField.get();
                    }
                }
                if ((dirtyFlags & 0x380L) != 0) {
                        ObservableField viewModelServiceTypeNameField = null;
                        if(viewModel != null){
                            viewModelServiceTypeNameField = viewModel.serviceTypeName;
                        }
                    updateRegistration(7, viewModelServiceTypeNameField);

                    if (viewModelServiceTypeNameField != null) {
                        viewModelServiceTypeName = (java.lang.String) viewModelServiceTypeNameField.get();
                    }
                }
        }

        // Each view update is guarded by the same mask as its read, so a local default is only
        // written after the read for it has run.
        if ((dirtyFlags & 0x308L) != 0) {

            // titleText and valueText both follow hasPaymentTranId; a null model or a null value
            // gives false.
            ViewBindings.setVisibleOrGone(this.titleText, viewModelHasPaymentTranId );
            ViewBindings.setVisibleOrGone(this.valueText, viewModelHasPaymentTranId);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // subtitleText and amountText both follow the cancelled flag.
            ViewBindings.setVisibleOrGone(this.subtitleText, viewModelCancelled );
            ViewBindings.setVisibleOrGone(this.amountText, viewModelCancelled);
        }
        // All three views share one listener. After a null model it is null, so their clicks are
        // cleared.
        if ((dirtyFlags & 0x300L) != 0) {

            this.imageView.setOnClickListener(viewModelClickListener);
            this.topLayout.setOnClickListener(viewModelClickListener);
            this.bottomLayout.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // statusText shows serviceTypeName (slot 7, bit 0x80).
            TextViewBindings.setTextIfChanged(this.statusText, viewModelServiceTypeName);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // subtitleText2 shows amount (slot 5).
            TextViewBindings.setTextIfChanged(this.subtitleText2, viewModelAmount);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // priceText shows date (slot 2).
            TextViewBindings.setTextIfChanged(this.priceText, viewModelDate);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // valueText and amountText both show paymentTranId, so a change in slot 6 rewrites
            // both.
            TextViewBindings.setTextIfChanged(this.valueText, viewModelPaymentTranId);
            TextViewBindings.setTextIfChanged(this.amountText, viewModelPaymentTranId);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // dateText shows paygId (slot 4).
            TextViewBindings.setTextIfChanged(this.dateText, viewModelPaygId);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // titleText2 shows serviceDescription (slot 0).
            TextViewBindings.setTextIfChanged(this.titleText2, viewModelServiceDescription);
        }
    }

    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the model that clicks are forwarded to; it is replaced on each rebind that
         * includes the 0x100 or 0x200 bit.
         */
        private TransactionHistoryViewModel value;
        public ClickListener setModel(TransactionHistoryViewModel value){
            this.value = value;
            // Returning null for a null model makes the caller pass null to setOnClickListener
            // instead of a listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Every click from the image and both layouts goes to the model's onViewClick with the
            // clicked view.
            this.value.onViewClick(arg0);
        }
    }
}
