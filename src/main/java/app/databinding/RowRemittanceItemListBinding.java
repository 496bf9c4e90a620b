/*
 * Shows one cart item from a CartItemViewModel2. Five observable fields on the model drive the
 * beneficiary and amount text, the detail visibility, the total and the expand label, and two
 * views call back into the model on click. setModel and the five onChange handlers only set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears the bits, re-registers
 * each observable it reads in slots 0 to 4 and updates only the matching views. Bits 0x1 to 0x10
 * follow the slots, 0x20 marks a new model and 0x40 invalidateAll.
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

import app.viewmodel.CartItemViewModel2;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Binds row_remittance_item_list, one cart item of RemittanceItemAdapter: beneficiary, amount,
 * total, the expandable details and the remove button.
 */
public class RowRemittanceItemListBinding extends DetailBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView7;
    @NonNull
    private final CustomImageView mboundView8;

    /**
     * All bits are set until the constructor's invalidateAll narrows the word to 0x40.
     */
    private long mDirtyFlags = -1;

    public RowRemittanceItemListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine tagged views indexed 0 to 8; indexes 0, 7 and 8 stay in this class, and
        // the other six go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RowRemittanceItemListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 gives observable slots for ids 0 to 4. The view arguments follow the superclass
        // constructor's parameter order, so bindings[1] is passed third; swapping two views of the
        // same type would put text in the wrong one.
        super(bindingComponent, root, 5
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[3]
            , (LinearLayout) bindings[1]
            , (CustomTextView) bindings[4]
            , (LinearLayout) bindings[6]
            , (CustomTextView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rowLayout.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.detailText.setTag(null);
        this.totalText.setTag(null);
        this.buttonRow.setTag(null);
        this.mboundView7 = (CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CustomImageView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is in every mask of executeBindings, so a full pass re-reads all five fields
            // and resets both listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Another type under id 28 fails the cast; other ids return false.
        if (28 == variableId) {
            setModel((CartItemViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable CartItemViewModel2 mModel) {
        this.mModel = mModel;
        synchronized(this) {
            // 0x20 is also in every mask, so a new or null model refreshes every view and moves
            // all five registrations.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to bit 1 << n; for example, slot 2, expanded, marks 0x4, so only the detail
        // visibility is redone.
        switch (localFieldId) {
            case 0 :
                return onChangeBeneficiaryName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeAmount((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeExpanded((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeTotal((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeExpandLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeneficiaryName(ObservableField<String> beneficiaryName, int fieldId) {
        // Only a BR._all change sets the bit; other field ids return false and leave the view as
        // it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAmount(ObservableField<String> amount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpanded(ObservableField<Boolean> expanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotal(ObservableField<String> total, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpandLabel(ObservableField<String> expandLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a change that arrives mid-pass queues another pass
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartItemViewModel2 model = mModel;
        String beneficiaryNameValue = null;
        // 0x61 is 0x40 | 0x20 | 0x1, so the name block runs only on a full pass, a new model or a
        // name change.
        if ((dirtyFlags & 0x61L) != 0) {
            ObservableField<String> beneficiaryNameField = model != null ? model.beneficiaryName : null;
            updateRegistration(0, beneficiaryNameField);
            if (beneficiaryNameField != null) {
                beneficiaryNameValue = beneficiaryNameField.get();
            }
        }
        String amountValue = null;
        if ((dirtyFlags & 0x62L) != 0) {
            ObservableField<String> amountField = model != null ? model.amount : null;
            updateRegistration(1, amountField);
            if (amountField != null) {
                amountValue = amountField.get();
            }
        }
        boolean expandedValue = false;
        if ((dirtyFlags & 0x64L) != 0) {
            ObservableField<Boolean> expandedField = model != null ? model.expanded : null;
            updateRegistration(2, expandedField);
            if (expandedField != null) {
                // safeUnbox turns a null Boolean into false, so an unset expanded field hides the
                // detail text instead of throwing.
                expandedValue = ViewDataBinding.safeUnbox(expandedField.get());
            }
        }
        String totalValue = null;
        // 0x68 is 0x40 | 0x20 | 0x8 for the total, and 0x70 below uses 0x10 for the expand label.
        if ((dirtyFlags & 0x68L) != 0) {
            ObservableField<String> totalField = model != null ? model.total : null;
            updateRegistration(3, totalField);
            if (totalField != null) {
                totalValue = totalField.get();
            }
        }
        String expandLabelValue = null;
        if ((dirtyFlags & 0x70L) != 0) {
            ObservableField<String> expandLabelField = model != null ? model.expandLabel : null;
            updateRegistration(4, expandLabelField);
            if (expandLabelField != null) {
                expandLabelValue = expandLabelField.get();
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, beneficiaryNameValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, amountValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // When expanded is false or the model is null, detailText is set to GONE rather than
            // INVISIBLE, so it takes no space in the row.
            this.detailText.setVisibility(expandedValue ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.totalText, totalValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, expandLabelValue);
        }
        // 0x60 carries no field bit, so the two listeners change only on a full pass or a new
        // model; a null model removes both.
        if ((dirtyFlags & 0x60L) != 0) {
            // Each reference is bound to the model read at the start of this pass, so clicks go to
            // that instance until the next model change is bound.
            this.mboundView7.setOnClickListener(model != null ? model::onToggleExpand : null);
            this.mboundView8.setOnClickListener(model != null ? model::onRemoveClick : null);
        }
    }
}
