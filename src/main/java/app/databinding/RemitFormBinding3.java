/*
 * Binds a remittance form through the androidx data-binding cycle; the form holds four edit
 * fields, three text views, a title, two buttons and two input layouts. The constructor captures
 * 13 mapped views and calls invalidateAll. setHandler and the ten slot callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, registers each
 * dirty slot with null, and writes null text, false visibility and null click listeners to the
 * views that the slot selects. A full invalidation also attaches the four InverseBindingListener
 * watchers to the edit fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.bank.branch.CommandListener;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextInputLayout;
import com.evvato.amxremit.widgets.CustomTextView;

public class RemitFormBinding3 extends SimpleViewBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no id table.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CustomTextView hintText;
    private final CustomEdittext referenceEdit;
    private final CustomTextView valueText;
    private final CustomEdittext remarksEdit;
    private final CustomTextView labelText;
    private final CustomEdittext payeeEdit;
    private final CustomTextView titleText;
    private final CustomButton confirmButton;
    private final CustomButton cancelButton;
    private final CustomEdittext amountEdit;
    private final CustomTextInputLayout amountLayout;
    private final CustomTextInputLayout noteLayout;
    private final RelativeLayout rootLayout;
    /**
     * When fired, this reads amountEdit's current text through TextViewBindings.getTextString.
     * executeBindings attaches it only on a full invalidation (bit 0x800).
     */
    private InverseBindingListener amountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewBindings.getTextString(amountEdit);
        }
    };
    private InverseBindingListener payeeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewBindings.getTextString(payeeEdit);
        }
    };
    private InverseBindingListener remarksWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewBindings.getTextString(remarksEdit);
        }
    };
    private InverseBindingListener referenceWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewBindings.getTextString(referenceEdit);
        }
    };
    /**
     * Bits 0x1 to 0x200 mark observable slots 0 to 9, 0x400 marks setHandler and 0x800 marks a
     * full invalidation; 0xfff covers all twelve. The initial -1 is replaced by 0x800 in the
     * constructor.
     */
    private long mDirtyFlags = -1;

    public RemitFormBinding3(DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the mapped view array; the private constructor reads indexes 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RemitFormBinding3(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // 10 is the number of observable slots. It matches cases 0 to 9 in onFieldChange and the
        // slots given to updateRegistration.
        super(bindingComponent, root, 10);
        // Each view is captured from its array index and its tag is then cleared.
        this.amountEdit = (CustomEdittext) bindings[1];
        this.amountEdit.setTag(null);
        this.amountLayout = (CustomTextInputLayout) bindings[2];
        this.amountLayout.setTag(null);
        this.payeeEdit = (CustomEdittext) bindings[3];
        this.payeeEdit.setTag(null);

        this.remarksEdit = (CustomEdittext) bindings[5];
        this.remarksEdit.setTag(null);
        this.referenceEdit = (CustomEdittext) bindings[6];
        this.referenceEdit.setTag(null);
        this.labelText = (CustomTextView) bindings[7];
        this.labelText.setTag(null);
        this.valueText = (CustomTextView) bindings[8];
        this.valueText.setTag(null);
        this.hintText = (CustomTextView) bindings[9];
        this.hintText.setTag(null);
        this.confirmButton = (CustomButton) bindings[11];
        this.confirmButton.setTag(null);
        this.cancelButton = (CustomButton) bindings[12];
        this.cancelButton.setTag(null);
        this.noteLayout = (CustomTextInputLayout) bindings[4];
        this.noteLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (CustomTextView) bindings[10];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the only bit that runs the watcher block, and it is also in every other
                // mask, so an invalidation runs every step of executeBindings.
                mDirtyFlags = 0x800L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot used by updateRegistration. A true return asks the base
        // class for a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAmount((ObservableField) object, fieldId);
            case 1 :
                return onChangeRecipient((ObservableField) object, fieldId);
            case 2 :
                return onChangeCurrency((ObservableField) object, fieldId);
            case 3 :
                return onChangeRate((ObservableField) object, fieldId);
            case 4 :
                return onChangeNote((ObservableField) object, fieldId);
            case 5 :
                return onChangeStatus((ObservableField) object, fieldId);
            case 6 :
                return onChangeFee((ObservableField) object, fieldId);
            case 7 :
                return onChangeTotal((ObservableField) object, fieldId);
            case 8 :
                return onChangeReference((ObservableField) object, fieldId);
            case 9 :
                return onChangeLimit((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAmount(ObservableField ObservableField, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks the slot dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecipient(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrency(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRate(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNote(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFee(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotal(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReference(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLimit(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 28 is the only id accepted. Any other id returns false, meaning this layout
        // has no such variable.
        if (28 == variableId) {
            setHandler((CommandListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(CommandListener Handler) {
        synchronized(this) {
            // 0x400 is in every mask except the watcher block. Setting a handler therefore reruns
            // the registration, text, visibility and click steps but does not reattach the
            // watchers.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAmount=null;
        java.lang.String modelReference=null;
        java.lang.String modelCurrencyValue=null;
        java.lang.String modelTotalApp=null;
        java.lang.String modelReceipientName=null;
        java.lang.String modelRemarksForSend=null;
        boolean amountLayoutVisible = false;
        boolean noteLayoutVisible = false;

        // the handler is never kept, so every observed field registers as null
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xc01 is slot 0's bit plus the handler and full bits. For example, after setHandler
            // the flags are 0x400, and 0x400 & 0xc01 is non-zero. This block therefore runs, and
            // amountLayoutVisible ends as false because safeUnbox(null) gives false.
            if ((dirtyFlags & 0xc01L) != 0) {
                updateRegistration(0, (ObservableField) null);
                amountLayoutVisible = ViewDataBinding.safeUnbox((java.lang.Boolean) null);
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                updateRegistration(1, (ObservableField) null);
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                updateRegistration(2, (ObservableField) null);
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                updateRegistration(3, (ObservableField) null);
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                updateRegistration(4, (ObservableField) null);
                noteLayoutVisible = ViewDataBinding.safeUnbox((java.lang.Boolean) null);
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                updateRegistration(5, (ObservableField) null);
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                updateRegistration(6, (ObservableField) null);
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                updateRegistration(7, (ObservableField) null);
            }
            // 0xd00 adds slot 8 (0x100) to 0xc00, and 0xe00 adds slot 9 (0x200), following the
            // same one-bit-per-slot pattern.
            if ((dirtyFlags & 0xd00L) != 0) {
                updateRegistration(8, (ObservableField) null);
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                updateRegistration(9, (ObservableField) null);
            }
        }

        // amountEdit's text is tied to slot 2's mask and receives modelAmount, which is still null
        // here.
        if ((dirtyFlags & 0xc04L) != 0) {

            TextViewBindings.setTextIfChanged(this.amountEdit, modelAmount);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // Only the InverseBindingListener argument is non-null; one watcher is attached to
            // each of the four edit fields.
            TextViewBindings.setTextWatcher(this.amountEdit, null, null, null, amountWatcher);
            TextViewBindings.setTextWatcher(this.payeeEdit, null, null, null, payeeWatcher);
            TextViewBindings.setTextWatcher(this.remarksEdit, null, null, null, remarksWatcher);
            TextViewBindings.setTextWatcher(this.referenceEdit, null, null, null, referenceWatcher);
        }
        // Handler or full-invalidation bits set all six clickable views to a null listener.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.titleText.setOnClickListener(null);
            this.confirmButton.setOnClickListener(null);
            this.cancelButton.setOnClickListener(null);
            this.labelText.setOnClickListener(null);
            this.valueText.setOnClickListener(null);
            this.hintText.setOnClickListener(null);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // The title is written when slot 8 or the handler or full bits are dirty.
            TextViewBindings.setTextIfChanged(this.titleText, null);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // The flag comes from the slot 0 read above under the same mask, so the layout gets
            // the false computed there.
            ViewBindings.setVisibleOrGone(this.amountLayout, amountLayoutVisible);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            TextViewBindings.setTextIfChanged(this.payeeEdit, modelReceipientName); // null
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // noteLayout uses slot 4's flag, which the matching read above also sets to false.
            ViewBindings.setVisibleOrGone(this.noteLayout, noteLayoutVisible);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            TextViewBindings.setTextIfChanged(this.remarksEdit, modelRemarksForSend);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            TextViewBindings.setTextIfChanged(this.referenceEdit, modelReference); // null
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // labelText (slot 6) and valueText (slot 7) both receive modelTotalApp.
            TextViewBindings.setTextIfChanged(this.labelText, modelTotalApp);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            TextViewBindings.setTextIfChanged(this.valueText, modelTotalApp);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // hintText is tied to slot 1's mask.
            TextViewBindings.setTextIfChanged(this.hintText, modelCurrencyValue); // null
        }

    }

}
