/*
 * Fills a dialog's header text and bank-account list from a BankAccountSelector presenter and
 * wires its continue and wire-transfer clicks. Each source of change sets one bit in mDirtyFlags
 * and requests a rebind: the presenter's headerText field sets 0x1, its bankItems field sets 0x2,
 * setPresenter sets 0x4 and invalidateAll sets 0x8. executeBindings later takes the bits,
 * re-registers the two fields on the current presenter and updates only the views whose masks
 * match.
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
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BankListAdapter;
import app.binding2.RecyclerBindings;
import app.pricing.BankAccountSelector;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Binds bank_account_dialog_layout: the header, the list of bank accounts and the continue and wire
 * transfer actions of BankAccountSelector.
 */
public class BankAccountDialogLayoutBinding extends SingleFieldBinding {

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
    private final CustomTextView mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    @NonNull
    private final CustomButton mboundView3;
    @NonNull
    private final CustomTextView mboundView4;

    /**
     * Starts all ones until the constructor's invalidateAll sets it to 0x8. Every mask in
     * executeBindings includes that bit.
     */
    private long mDirtyFlags = -1;

    public BankAccountDialogLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BankAccountDialogLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves local field ids 0 and 1, which onFieldChange and updateRegistration
        // use for headerText and bankItems.
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        // Id 28 is the one setPresenter passes to notifyPropertyChanged. Any other id returns
        // false. A value that is not a BankAccountSelector throws ClassCastException from the
        // cast.
        if (28 == variableId) {
            setPresenter((BankAccountSelector) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable BankAccountSelector mPresenter) {
        this.mPresenter = mPresenter;
        synchronized(this) {
            // Bit 0x4 appears in all three masks (0xd, 0xe, 0xc), so the next pass rebinds the
            // header, the list and both listeners from the new presenter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeBankItems((ObservableField<BankListAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderText(ObservableField<String> headerText, int fieldId) {
        // Reacts only to a whole-value change (BR._all, the id ObservableField.set notifies with).
        // Returning true makes the base class schedule a rebind; other ids return false and change
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBankItems(ObservableField<BankListAdapter> bankItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        // The presenter is read once, so the whole pass uses one instance.
        BankAccountSelector model = mPresenter;
        String headerTextValue = null;
        // Mask 0xd is 0x1 | 0x4 | 0x8. The header is refetched when its field fires, when the
        // presenter changes or on a full refresh, but not when only bankItems fires (0x2 & 0xd =
        // 0).
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> headerTextField = model != null ? model.headerText : null;
            // Registering under id 0 moves the listener from a previous presenter's field to the
            // current one. When there is no presenter the field is null, the listener is removed
            // and the header text is set to null.
            updateRegistration(0, headerTextField);
            if (headerTextField != null) {
                headerTextValue = headerTextField.get();
            }
        }
        BankListAdapter bankItemsValue = null;
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<BankListAdapter> bankItemsField = model != null ? model.bankItems : null;
            updateRegistration(1, bankItemsField);
            if (bankItemsField != null) {
                bankItemsValue = bankItemsField.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, headerTextValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            RecyclerBindings.setAdapterKeepingState(this.mboundView2, bankItemsValue);
        }
        // Mask 0xc leaves out both field bits. The listeners are rebuilt only on a presenter
        // change or a full refresh, and with no presenter both clicks are cleared.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView3.setOnClickListener(model != null ? model::onContinueClicked : null);
            this.mboundView4.setOnClickListener(model != null ? model::onWireTransferClicked : null);
        }
    }
}
