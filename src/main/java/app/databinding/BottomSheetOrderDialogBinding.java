/*
 * Keeps an order-detail bottom sheet in step with an OrderHistoryItemViewModel through one
 * dirty-bit word. Eleven ObservableField<String> values fill text views, and two
 * ObservableField<Boolean> values set the visibility of the inventory-id and OTP-token views. The
 * model's edit and delete handlers go on two buttons. A registered field that changes sets only
 * its own bit through onFieldChange, while setViewModel and invalidateAll set bits that every mask
 * includes. executeBindings takes and clears the bits under the object lock, re-registers and
 * reads only the dirty fields, then writes text, visibility and listeners in that order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.OrderHistoryItemViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.ZigzagView;

/**
 * Binds bottom_sheet_order_dialog: the details of one FX order, with the inventory id and OTP token
 * shown only when the order has them, and the edit and delete buttons.
 */
public class BottomSheetOrderDialogBinding extends ZigzagBinding {

    /**
     * Null tells mapBindings that this layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no extra views are looked up by id; every view used here comes from its binding
     * index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Views 3 to 13 show, in order, documentDate, orderStatus, transactionType, amount,
     * deliveryDate, deliveryTime, customerName, deliveryAddress, inventoryId, referenceNo and
     * otpToken. mboundView11 and mboundView13 also get their visibility from hasInventory and
     * hasOtpToken.
     */
    @NonNull
    private final CustomTextView mboundView3;
    @NonNull
    private final CustomTextView mboundView4;
    @NonNull
    private final CustomTextView mboundView5;
    @NonNull
    private final CustomTextView mboundView6;
    @NonNull
    private final CustomTextView mboundView7;
    @NonNull
    private final CustomTextView mboundView8;
    @NonNull
    private final CustomTextView mboundView9;
    @NonNull
    private final CustomTextView mboundView10;
    @NonNull
    private final CustomTextView mboundView11;
    @NonNull
    private final CustomTextView mboundView12;
    @NonNull
    private final CustomTextView mboundView13;
    /**
     * Buttons 14 and 15 carry the model's edit and delete handlers; their listeners change only
     * with the model or a full invalidation.
     */
    @NonNull
    private final CustomButton mboundView14;
    @NonNull
    private final CustomButton mboundView15;

    /**
     * Bits 0x1 to 0x1000 mark the thirteen fields in slot order, 0x2000 a new view model and
     * 0x4000 a full invalidation; the -1 start value is replaced by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1;

    public BottomSheetOrderDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 17 views, indices 0 to 16. Index 16 is the zigzag view,
        // which comes last in the array even though the superclass takes it as its third view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private BottomSheetOrderDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 observable slots match ids 0 to 12 in onFieldChange; array indices 1, 2 and 16 become
        // the superclass's titleText, contentLayout and zigzag fields.
        super(bindingComponent, root, 13
            , (CustomTextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ZigzagView) bindings[16]
        );
        // Each mapped view has its tag cleared once it is stored, so the tag mapBindings used to
        // find it is not left on the view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView3 = (CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CustomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (CustomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (CustomTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (CustomTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (CustomButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (CustomButton) bindings[15];
        this.mboundView15.setTag(null);
        this.zigzag.setTag(null);
        // setRootTag attaches this binding to the root view; invalidateAll then schedules the
        // first full bind with whatever view model is set by the time it runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4000 lies in every mask, since 0x6000 and 0x7000 both include it, so a full
            // invalidation rewrites every text, visibility and listener; pending field bits are
            // replaced because they are covered anyway.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit is still waiting for executeBindings, which resets the
            // word to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 28 is accepted; any other id returns false, and a value that is not an
        // OrderHistoryItemViewModel fails the cast.
        if (28 == variableId) {
            setViewModel((OrderHistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderHistoryItemViewModel mViewModel) {
        // The model is stored before bit 0x2000 is set, so the next pass reads it. 0x2000 is in
        // every mask, so all thirteen fields are re-registered on the new model, or released when
        // it is null.
        this.mViewModel = mViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifies listeners that variable 28 changed, then requests a rebind rather than binding
        // at once.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 10 hold String fields and slots 11 and 12 Boolean fields; each case's cast
        // must match what executeBindings registered in that slot. Returning true makes the base
        // class request a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDocumentDate((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeOrderStatus((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeTransactionType((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeAmount((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeDeliveryDate((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeDeliveryTime((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeCustomerName((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeDeliveryAddress((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeInventoryId((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeReferenceNo((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeOtpToken((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeHasInventory((ObservableField<Boolean>) object, fieldId);
            case 12 :
                return onChangeHasOtpToken((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all, the id ObservableField.set reports) sets bit 0x1, which
     * only mask 0x6001 contains, so just mboundView3 is rewritten; any other property id returns
     * false.
     */
    private boolean onChangeDocumentDate(ObservableField<String> documentDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderStatus(ObservableField<String> orderStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransactionType(ObservableField<String> transactionType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAmount(ObservableField<String> amount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeliveryDate(ObservableField<String> deliveryDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeliveryTime(ObservableField<String> deliveryTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomerName(ObservableField<String> customerName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeliveryAddress(ObservableField<String> deliveryAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInventoryId(ObservableField<String> inventoryId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReferenceNo(ObservableField<String> referenceNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtpToken(ObservableField<String> otpToken, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 appears only in mask 0x6800, so a hasInventory change toggles mboundView11's
     * visibility without rereading its text, which follows bit 0x100 instead.
     */
    private boolean onChangeHasInventory(ObservableField<Boolean> hasInventory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x1000 combined with the model bit 0x2000 and invalidation bit 0x4000 gives mask 0x7000,
     * which guards only mboundView13's visibility.
     */
    private boolean onChangeHasOtpToken(ObservableField<Boolean> hasOtpToken, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a field changing while this pass
        // runs sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so the whole pass uses one instance; a concurrent setViewModel
        // sets 0x2000 again and is handled by the next pass.
        OrderHistoryItemViewModel model = mViewModel;
        String documentDateValue = null;
        // If deliveryTime alone changed, the flags are 0x20. 0x20 & 0x6001 is zero, so only the
        // 0x6020 block reads its field, and mboundView8 is the only view rewritten.
        if ((dirtyFlags & 0x6001L) != 0) {
            ObservableField<String> documentDateField = model != null ? model.documentDate : null;
            // Re-registering moves slot 0's listener onto the current field; with a null model the
            // field is null, any earlier listener is removed and the text stays null.
            updateRegistration(0, documentDateField);
            if (documentDateField != null) {
                documentDateValue = documentDateField.get();
            }
        }
        String orderStatusValue = null;
        if ((dirtyFlags & 0x6002L) != 0) {
            ObservableField<String> orderStatusField = model != null ? model.orderStatus : null;
            updateRegistration(1, orderStatusField);
            if (orderStatusField != null) {
                orderStatusValue = orderStatusField.get();
            }
        }
        String transactionTypeValue = null;
        if ((dirtyFlags & 0x6004L) != 0) {
            ObservableField<String> transactionTypeField = model != null ? model.transactionType : null;
            updateRegistration(2, transactionTypeField);
            if (transactionTypeField != null) {
                transactionTypeValue = transactionTypeField.get();
            }
        }
        String amountValue = null;
        if ((dirtyFlags & 0x6008L) != 0) {
            ObservableField<String> amountField = model != null ? model.amount : null;
            updateRegistration(3, amountField);
            if (amountField != null) {
                amountValue = amountField.get();
            }
        }
        String deliveryDateValue = null;
        if ((dirtyFlags & 0x6010L) != 0) {
            ObservableField<String> deliveryDateField = model != null ? model.deliveryDate : null;
            updateRegistration(4, deliveryDateField);
            if (deliveryDateField != null) {
                deliveryDateValue = deliveryDateField.get();
            }
        }
        String deliveryTimeValue = null;
        if ((dirtyFlags & 0x6020L) != 0) {
            ObservableField<String> deliveryTimeField = model != null ? model.deliveryTime : null;
            updateRegistration(5, deliveryTimeField);
            if (deliveryTimeField != null) {
                deliveryTimeValue = deliveryTimeField.get();
            }
        }
        String customerNameValue = null;
        if ((dirtyFlags & 0x6040L) != 0) {
            ObservableField<String> customerNameField = model != null ? model.customerName : null;
            updateRegistration(6, customerNameField);
            if (customerNameField != null) {
                customerNameValue = customerNameField.get();
            }
        }
        String deliveryAddressValue = null;
        if ((dirtyFlags & 0x6080L) != 0) {
            ObservableField<String> deliveryAddressField = model != null ? model.deliveryAddress : null;
            updateRegistration(7, deliveryAddressField);
            if (deliveryAddressField != null) {
                deliveryAddressValue = deliveryAddressField.get();
            }
        }
        String inventoryIdValue = null;
        if ((dirtyFlags & 0x6100L) != 0) {
            ObservableField<String> inventoryIdField = model != null ? model.inventoryId : null;
            updateRegistration(8, inventoryIdField);
            if (inventoryIdField != null) {
                inventoryIdValue = inventoryIdField.get();
            }
        }
        String referenceNoValue = null;
        if ((dirtyFlags & 0x6200L) != 0) {
            ObservableField<String> referenceNoField = model != null ? model.referenceNo : null;
            updateRegistration(9, referenceNoField);
            if (referenceNoField != null) {
                referenceNoValue = referenceNoField.get();
            }
        }
        String otpTokenValue = null;
        if ((dirtyFlags & 0x6400L) != 0) {
            ObservableField<String> otpTokenField = model != null ? model.otpToken : null;
            updateRegistration(10, otpTokenField);
            if (otpTokenField != null) {
                otpTokenValue = otpTokenField.get();
            }
        }
        // Starts false, so a missing model or field leaves the inventory view hidden.
        boolean hasInventoryValue = false;
        if ((dirtyFlags & 0x6800L) != 0) {
            ObservableField<Boolean> hasInventoryField = model != null ? model.hasInventory : null;
            updateRegistration(11, hasInventoryField);
            if (hasInventoryField != null) {
                // safeUnbox turns a null Boolean into false, so a field holding null hides
                // mboundView11 instead of throwing on unboxing.
                hasInventoryValue = ViewDataBinding.safeUnbox(hasInventoryField.get());
            }
        }
        boolean hasOtpTokenValue = false;
        if ((dirtyFlags & 0x7000L) != 0) {
            ObservableField<Boolean> hasOtpTokenField = model != null ? model.hasOtpToken : null;
            updateRegistration(12, hasOtpTokenField);
            if (hasOtpTokenField != null) {
                hasOtpTokenValue = ViewDataBinding.safeUnbox(hasOtpTokenField.get());
            }
        }
        // Views are written only after every field has been read and registered, each under the
        // same mask that guarded its read.
        if ((dirtyFlags & 0x6001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, documentDateValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, orderStatusValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, transactionTypeValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, amountValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, deliveryDateValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, deliveryTimeValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, customerNameValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, deliveryAddressValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, inventoryIdValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, referenceNoValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, otpTokenValue);
        }
        // GONE removes the view from the layout rather than only making it invisible; its text is
        // still written above while hidden, so it is current when shown again.
        if ((dirtyFlags & 0x6800L) != 0) {
            this.mboundView11.setVisibility(hasInventoryValue ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            this.mboundView13.setVisibility(hasOtpTokenValue ? View.VISIBLE : View.GONE);
        }
        // Both listeners depend only on the model, so mask 0x6000 (model or full invalidation) is
        // enough; the method references capture this pass's model, and with none both buttons lose
        // their listeners.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.mboundView14.setOnClickListener(model != null ? model::onEditClick : null);
            this.mboundView15.setOnClickListener(model != null ? model::onDeleteClick : null);
        }
    }
}
