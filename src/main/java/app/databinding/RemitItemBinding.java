/*
 * Binds one order row's card layout to an OrderItemViewModel through Android data binding. The
 * constructor captures the views that mapBindings found and calls invalidateAll. Setting the
 * model, or a change in any of the model's nine observable fields, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits, re-reads only the affected
 * fields, moves its change listeners onto them and pushes the values into text, color, image,
 * visibility and click bindings. Each method that reads or writes mDirtyFlags takes the object's
 * own lock, so field changes and a binding pass can interleave.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.viewmodel.OrderItemViewModel;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class RemitItemBinding extends SplitHeaderBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The view with id R.id.txtDate is located by its id and stored at slot 9 of the bindings
     * array, which the constructor passes to the superclass as a LinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtDate, 9);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final CustomTextView mboundView3;
    @NonNull
    private final CustomTextView mboundView5;
    @NonNull
    private final CustomTextView mboundView6;
    @NonNull
    private final CustomImageView mboundView7;
    // variables
    @Nullable
    private ModelClickListener mOldViewModelOnClickAndroidViewViewOnClickListener;

    public RemitItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 10 slots (indices 0 to 9) that the private constructor
        // then casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RemitItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 matches the local field ids 0 to 8 used by updateRegistration in executeBindings
        // and by the cases in onFieldChange.
        super(bindingComponent, root, 9
                , (RelativeLayout) bindings[1]
                , (CustomTextView) bindings[8]
                , (RelativeLayout) bindings[4]
                , (LinearLayout) bindings[9]
                , (CustomTextView) bindings[2]
        );
        this.leftContainer.setTag(null);
        this.leftText.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CustomImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.rightContainer.setTag(null);
        this.bottomText.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // This schedules the first full pass, so every view is set once even before a model is
        // assigned, receiving null, false or 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 0x400 appears in every mask in
                // executeBindings, so this one bit alone makes the next pass re-read all nine
                // fields and reset the click listener.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A binding is pending while any bit is set; executeBindings clears them all, so this
            // turns false after a pass unless a change arrived in the meantime.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _localFieldObj_, int fieldId) {
        // localFieldId is the id given to updateRegistration for that field, and each case sets
        // bit 1 << id, for example id 5 (statusColor) sets 0x20; true tells the base class a
        // rebind is needed, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onObservableChanged1((androidx.databinding.ObservableField<String>) _localFieldObj_, fieldId);
            case 1 :
                return onObservableChanged2((androidx.databinding.ObservableField<String>) _localFieldObj_, fieldId);
            case 2 :
                return onObservableChanged4((androidx.databinding.ObservableField<Drawable>) _localFieldObj_, fieldId);
            case 3 :
                return onObservableChanged8((androidx.databinding.ObservableField<Boolean>) _localFieldObj_, fieldId);
            case 4 :
                return onObservableChanged16((androidx.databinding.ObservableField<String>) _localFieldObj_, fieldId);
            case 5 :
                return onObservableChanged32((androidx.databinding.ObservableField<Integer>) _localFieldObj_, fieldId);
            case 6 :
                return onObservableChanged64((androidx.databinding.ObservableField<String>) _localFieldObj_, fieldId);
            case 7 :
                return onObservableChanged128((androidx.databinding.ObservableField<String>) _localFieldObj_, fieldId);
            case 8 :
                return onObservableChanged256((androidx.databinding.ObservableField<String>) _localFieldObj_, fieldId);
        }
        return false;
    }
    private boolean onObservableChanged1(androidx.databinding.ObservableField<String> ViewModelInventoryText, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField.set reports, marks the field
        // dirty; any other property id is ignored and no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onObservableChanged2(androidx.databinding.ObservableField<String> ViewModelDeliveryInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onObservableChanged4(androidx.databinding.ObservableField<Drawable> ViewModelStatusIcon, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Bit 0x8 drives only the visibility of rightContainer.
     */
    private boolean onObservableChanged8(androidx.databinding.ObservableField<Boolean> ViewModelInventoryVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onObservableChanged16(androidx.databinding.ObservableField<String> ViewModelStatusText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    /**
     * Bit 0x20 affects only the text color of mboundView6, so a color change leaves that view's
     * text (bit 0x10) untouched.
     */
    private boolean onObservableChanged32(androidx.databinding.ObservableField<Integer> ViewModelStatusColor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onObservableChanged64(androidx.databinding.ObservableField<String> ViewModelRowColor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onObservableChanged128(androidx.databinding.ObservableField<String> ViewModelCustomerName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onObservableChanged256(androidx.databinding.ObservableField<String> ViewModelDateText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the same id that setItemModel passes to notifyPropertyChanged; any other id
        // returns false, which tells the caller the variable is not part of this layout.
        if (28 == variableId) {
            setItemModel((OrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemModel(@Nullable OrderItemViewModel ItemModel) {
        // Bit 0x200 is part of every mask in executeBindings, so a new model causes all fields to
        // be re-read and every registration to move from the old model's fields to the new ones; a
        // null model makes all reads null, removes the registrations and gives the views null,
        // false or 0.
        this.mViewModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(28);
        // The views update in a later executeBindings pass, not inside this call.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared together under the lock, so a change that arrives while
        // views are being set keeps its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderItemViewModel viewModel = mViewModel;
        java.lang.String viewModelInventoryTextGet = null;
        androidx.databinding.ObservableField<java.lang.Object> viewModelDeliveryInfo = null;
        androidx.databinding.ObservableField<java.lang.Object> viewModelStatusText = null;
        androidx.databinding.ObservableField<java.lang.Object> viewModelStatusColor = null;
        androidx.databinding.ObservableField<java.lang.Object> viewModelInventoryText = null;
        androidx.databinding.ObservableField<java.lang.Object> viewModelRowColor = null;
        java.lang.String viewModelDeliveryInfoGet = null;
        androidx.databinding.ObservableField<java.lang.Object> viewModelCustomerName = null;
        java.lang.Integer viewModelStatusColorGet = null;
        java.lang.String viewModelCustomerNameGet = null;
        java.lang.Boolean viewModelInventoryVisibleGet = null;
        boolean safeUnboxViewModelInventoryVisibleGet = false;
        int safeUnboxViewModelStatusColorGet = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelInventoryVisible = null;
        java.lang.String viewModelRowColorGet = null;
        java.lang.String viewModelStatusTextGet = null;
        androidx.databinding.ObservableField<java.lang.Object> viewModelDateText = null;
        java.lang.String viewModelDateTextGet = null;
        androidx.databinding.ObservableField<java.lang.Object> viewModelStatusIcon = null;
        android.graphics.drawable.Drawable viewModelStatusIconGet = null;
        ModelClickListener viewModelModelClickListenerAndroidViewViewOnClickListener = null;

        // 0x7ff covers all eleven bits, so the read section is skipped when nothing is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {
        // Each mask is the field's own bit combined with 0x600 (model replaced or full
        // invalidate). Example: statusText.set gives flags 0x10; 0x610 matches but 0x620 does not,
        // so only the status text is re-read and applied while its color stays as it was.
        if ((dirtyFlags & 0x601L) != 0) {
                // read ViewModel.inventoryText
                viewModelInventoryText = null;
                if (viewModel != null) {
                    viewModelInventoryText = viewModel.getInventoryText();
                }
                // Moves the change listener with id 0 onto whatever field the model now returns,
                // or removes it for null; this is what routes later set calls on that field back
                // to onFieldChange case 0.
                updateRegistration(0, viewModelInventoryText);
                if (viewModelInventoryText != null) {
                    // read ViewModel.inventoryText.get()
                    viewModelInventoryTextGet = (java.lang.String) viewModelInventoryText.get();
                }
        }
        if ((dirtyFlags & 0x602L) != 0) {
                // read ViewModel.deliveryInfo
                viewModelDeliveryInfo = null;
                if (viewModel != null) {
                    viewModelDeliveryInfo = viewModel.getDeliveryInfo();
                }
                updateRegistration(1, viewModelDeliveryInfo);
                if (viewModelDeliveryInfo != null) {
                    // read ViewModel.deliveryInfo.get()
                    viewModelDeliveryInfoGet = (java.lang.String) viewModelDeliveryInfo.get();
                }
        }
        if ((dirtyFlags & 0x604L) != 0) {
                // read ViewModel.statusIcon
                viewModelStatusIcon = null;
                if (viewModel != null) {
                    viewModelStatusIcon = viewModel.getStatusIcon();
                }
                updateRegistration(2, viewModelStatusIcon);
                if (viewModelStatusIcon != null) {
                    // read ViewModel.statusIcon.get()
                    viewModelStatusIconGet = (android.graphics.drawable.Drawable) viewModelStatusIcon.get();
                }
        }
        // A null model or a null Boolean ends up as false for rightContainer.
        if ((dirtyFlags & 0x608L) != 0) {
                // read ViewModel.inventoryVisible
                viewModelInventoryVisible = null;
                if (viewModel != null) {
                    viewModelInventoryVisible = viewModel.getInventoryVisible();
                }
                updateRegistration(3, viewModelInventoryVisible);
                if (viewModelInventoryVisible != null) {
                    // read ViewModel.inventoryVisible.get()
                    viewModelInventoryVisibleGet = viewModelInventoryVisible.get();
                }
                // a missing value counts as false
                safeUnboxViewModelInventoryVisibleGet = ViewDataBinding.safeUnbox(viewModelInventoryVisibleGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
                // read ViewModel.statusText
                viewModelStatusText = null;
                if (viewModel != null) {
                    viewModelStatusText = viewModel.getStatusText();
                }
                updateRegistration(4, viewModelStatusText);
                if (viewModelStatusText != null) {
                    // read ViewModel.statusText.get()
                    viewModelStatusTextGet = (java.lang.String) viewModelStatusText.get();
                }
        }
        // A null color ends up as 0, which as an ARGB int is fully transparent text.
        if ((dirtyFlags & 0x620L) != 0) {
                // read ViewModel.statusColor
                viewModelStatusColor = null;
                if (viewModel != null) {
                    viewModelStatusColor = viewModel.getStatusColor();
                }
                updateRegistration(5, viewModelStatusColor);
                if (viewModelStatusColor != null) {
                    // read ViewModel.statusColor.get()
                    viewModelStatusColorGet = (java.lang.Integer) viewModelStatusColor.get();
                }
                // a missing value counts as 0
                safeUnboxViewModelStatusColorGet = ViewDataBinding.safeUnbox(viewModelStatusColorGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
                // read ViewModel.rowColor
                viewModelRowColor = null;
                if (viewModel != null) {
                    viewModelRowColor = viewModel.getRowColor();
                }
                updateRegistration(6, viewModelRowColor);
                if (viewModelRowColor != null) {
                    // read ViewModel.rowColor.get()
                    viewModelRowColorGet = (java.lang.String) viewModelRowColor.get();
                }
        }
        if ((dirtyFlags & 0x680L) != 0) {
                // read ViewModel.customerName
                viewModelCustomerName = null;
                if (viewModel != null) {
                    viewModelCustomerName = viewModel.getCustomerName();
                }
                updateRegistration(7, viewModelCustomerName);
                if (viewModelCustomerName != null) {
                    // read ViewModel.customerName.get()
                    viewModelCustomerNameGet = (java.lang.String) viewModelCustomerName.get();
                }
        }
        if ((dirtyFlags & 0x700L) != 0) {
                // read ViewModel.dateText
                viewModelDateText = null;
                if (viewModel != null) {
                    viewModelDateText = viewModel.getDateText();
                }
                updateRegistration(8, viewModelDateText);
                if (viewModelDateText != null) {
                    // read ViewModel.dateText.get()
                    viewModelDateTextGet = (java.lang.String) viewModelDateText.get();
                }
        }
        // The listener is built only for a non-null model; otherwise the local stays null and
        // leftContainer gets a null listener below, which clears any earlier click handler. One
        // ModelClickListener instance is created lazily and reused on every pass, with setModel
        // pointing it at the current model.
        if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                    // read (ViewModel::onItemClicked)
                    viewModelModelClickListenerAndroidViewViewOnClickListener = (((mOldViewModelOnClickAndroidViewViewOnClickListener == null) ? (mOldViewModelOnClickAndroidViewViewOnClickListener = new ModelClickListener()) : mOldViewModelOnClickAndroidViewViewOnClickListener).setModel(viewModel));
        }
        }
        // batch finished
        if ((dirtyFlags & 0x600L) != 0) {
            // The apply steps use the same masks as the reads, so a view is touched only when its
            // source was re-read in this pass.
            this.leftContainer.setOnClickListener(viewModelModelClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // leftText takes its text from dateText (bit 0x100) and its background from rowColor
            // (bit 0x40), so either one can change without resetting the other.
            TextViewBindings.setTextIfChanged(this.leftText, viewModelDateTextGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // The row color arrives as a String and is handed to setBackgroundColorHex unchanged,
            // including null.
            app.binding2.ViewBindings.setBackgroundColorHex(this.leftText, viewModelRowColorGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView3, viewModelDeliveryInfoGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView5, viewModelInventoryTextGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView6, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // Uses the unboxed int, so a missing color gives 0 rather than throwing on a null
            // Integer.
            this.mboundView6.setTextColor(safeUnboxViewModelStatusColorGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // A null drawable from a missing model or field is passed straight through.
            app.binding2.ViewBindings.setImageDrawable(this.mboundView7, viewModelStatusIconGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            app.binding2.ViewBindings.setVisibleOrGone(this.rightContainer, safeUnboxViewModelInventoryVisibleGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // bottomText shows the customer name and changes only with bit 0x80 or a full or model
            // refresh.
            TextViewBindings.setTextIfChanged(this.bottomText, viewModelCustomerNameGet);
        }
    }
    // Listener Stub Implementations
    public static class ModelClickListener implements android.view.View.OnClickListener{
        /**
         * The model whose onItemClicked handles clicks; it is replaced on every pass that re-reads
         * the model.
         */
        private OrderItemViewModel value;
        public ModelClickListener setModel(OrderItemViewModel value) {
            this.value = value;
            // Returning null for a null model means the caller attaches no listener at all rather
            // than one holding no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is forwarded unchanged to the model's handler.
            this.value.onItemClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
   /* flag mapping
        flag 0 (0x1L): viewModel.inventoryText
        flag 1 (0x2L): viewModel.deliveryInfo
        flag 2 (0x4L): viewModel.statusIcon
        flag 3 (0x8L): viewModel.inventoryVisible
        flag 4 (0x10L): viewModel.statusText
        flag 5 (0x20L): viewModel.statusColor
        flag 6 (0x40L): viewModel.rowColor
        flag 7 (0x80L): viewModel.customerName
        flag 8 (0x100L): viewModel.dateText
        flag 9 (0x200L): ItemModel
        flag 10 (0x400L): null
    flag mapping end*/
}
