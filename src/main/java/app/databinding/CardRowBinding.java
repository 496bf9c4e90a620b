/*
 * Binds a BranchViewModel, held in item, to a card row: vm.branchName goes to the inherited label
 * and vm.branchAddress to amountText. Setting the item, or a change in either observed field, sets
 * a bit in dirtyFlags and requests a rebind. executeBindings takes the bits, clears them, and
 * refreshes only the text whose bits are set, moving the observers to the current fields as it
 * goes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;

import app.binding.TextViewBindings;
import app.branch.BranchViewModel;

public class CardRowBinding extends ImageTextBinding2 {

    private final androidx.cardview.widget.CardView card;
    private final com.evvato.amxremit.widgets.CustomTextView amountText;

    public CardRowBinding(DataBindingComponent component,View view) {
        // Four views are mapped: 0 the card, 1 the label, 2 amountText and 3 the image view, which
        // is located through its id R.id.ivIcon registered in viewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includes, viewsWithIds));
    }
    private CardRowBinding(DataBindingComponent component,View view, Object[] bindings) {
        // 2 is the number of observable slots, matching cases 0 and 1 in onFieldChange.
        super(component, view, 2 ,
            (com.evvato.amxremit.widgets.CustomImageView) bindings[3],
            (com.evvato.amxremit.widgets.CustomTextView) bindings[1]);
        card = (androidx.cardview.widget.CardView)bindings[0];
        card.setTag(null);
        amountText = (com.evvato.amxremit.widgets.CustomTextView)bindings[2];
        amountText.setTag(null);
        label.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with the full-refresh bit 0x8 and schedules the first pass.
        invalidateAll();
    }
    /**
     * Slot 0, vm.branchName, marks 0x1; slot 1, vm.branchAddress, marks 0x2 through
     * onChangeAmountVisible. Only property id 0 counts as a change.
     */
    private boolean onChangeTitleText(ObservableField ref, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAmountVisible(ObservableField ref, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both masks 0xd and 0xe, so this bit alone refreshes both texts.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int id) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleText((ObservableField) obj, id);
            case 1 :
                return onChangeAmountVisible((ObservableField) obj, id);
        }
        return false;
    }
    @Override
    public boolean setVariable(int id, Object var) {
        boolean ret = true;
        switch(id) {
            // 28 is the only accepted variable id. Other ids return false, and a var of another
            // type for 28 fails the cast.
            case 28:
                setItem(((BranchViewModel) var));
                break;
            default:
                ret = false;
        }
        return ret;
    }
    public void setItem(BranchViewModel item) {
        this.item = item;
        synchronized(this) {
            // 0x4 also lies in 0xd and 0xe, so a new item re-reads both fields. A null item clears
            // both texts and both registrations.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long flags = 0;
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        ObservableField vmTitleText = null;
        BranchViewModel vm = item;
        ObservableField vmAmountVisible = null;
        java.lang.String vmTitleTextTitle = null;
        java.lang.String vmAmountTextTitle = null;

        if ((flags & 0xfL) != 0) {
            // 0xd is slot 0 plus the item and full-refresh bits. Example: a branchName change sets
            // 0x1; 0x1 & 0xd is non-zero, so the name is re-read, while 0x1 & 0xe == 0 leaves the
            // address untouched.
            if ((flags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.branchName
                    vmTitleText = vm.branchName;
                }
                // Moves the slot-0 observer to the current field, or drops it when there is none.
                updateRegistration(0, vmTitleText);


                if (vmTitleText != null) {
                    // read vm.branchName.get()
                    vmTitleTextTitle = (String) vmTitleText.get();
                }
            }
            if ((flags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.branchAddress
                    vmAmountVisible = vm.branchAddress;
                }
                updateRegistration(1, vmAmountVisible);


                if (vmAmountVisible != null) {
                    // read vm.branchAddress.get()
                    vmAmountTextTitle = (String) vmAmountVisible.get();
                }
            }
        }
        // batch finished
        if ((flags & 0xeL) != 0) {
            // The text may be null when the item or field is missing, and it is passed on as is.
            TextViewBindings.setTextIfChanged(this.amountText, vmAmountTextTitle);
        }
        if ((flags & 0xdL) != 0) {
            TextViewBindings.setTextIfChanged(this.label, vmTitleTextTitle);
        }
    }
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.ivIcon, 3);
    }

    /**
     * Bits 0x1 and 0x2 are for slots 0 and 1, 0x4 for a new item and 0x8 for a full refresh. It
     * holds -1 until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

}
