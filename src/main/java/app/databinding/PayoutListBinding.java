/*
 * Binds a layout made of a LinearLayout, a title text view and a RecyclerView, with one variable
 * of type SectionModel accepted through setVariable or setPayoutSummary. Setting the variable,
 * invalidating everything, or a change reported for observable slot 0 or 1 sets a bit in
 * mDirtyFlags and schedules a rebind. executeBindings then takes and clears the bits and, mask by
 * mask, refreshes the slot registrations, the title text and the list adapter.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.BR;
import java.util.List;

import app.binding.TextViewBindings;
import app.binding2.RecyclerBindings;
import com.evvato.amxremit.widgets.CustomTextView;

public class PayoutListBinding extends PlainViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final CustomTextView titleText;
    @NonNull
    private final RecyclerView itemList;

    // -1 marks every binding as pending
    private long mDirtyFlags = -1;

    public PayoutListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 tells mapBindings to collect three tagged views, read back as bindings[0] to
        // bindings[2] in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PayoutListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the title and 1 for the items, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (CustomTextView) bindings[1];
        this.titleText.setTag(null);
        this.itemList = (RecyclerView) bindings[2];
        this.itemList.setTag(null);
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
            // 0x8 is the full-rebind bit and appears in every mask below (0xf, 0xd, 0xe), so both
            // the title and the list are refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1 and slot 1 to bit 0x2; a slot id outside these reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItems((ObservableField<List<?>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(ObservableField<List<?>> Items, int fieldId) {
        // Only a BR._all notification, which ObservableField sends on set(), marks the items bit;
        // any other field id returns false and requests no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setPayoutSummary((app.pricing.SectionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPayoutSummary(@Nullable app.pricing.SectionModel PayoutSummary) {
        // Sets bit 0x4, which lies in both 0xd and 0xe, so a new summary refreshes the title and
        // the list together.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means updates arriving during the pass
        // set new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<List<?>> payoutSummaryItems = null;
        String PayoutSummaryTitleGet = null;
        ObservableField<String> payoutSummaryTitle = null;

        // Bits: 0x1 title slot, 0x2 items slot, 0x4 summary replaced, 0x8 full rebind. Example: an
        // items change alone gives 0x2, which passes 0xe but not 0xd, so only slot 1 and the
        // adapter are touched.
        if ((dirtyFlags & 0xfL) != 0) {


                    if ((dirtyFlags & 0xdL) != 0) {
                        // updateRegistration moves slot 0's listener to the given observable and
                        // drops the old one; a null argument leaves the slot watching nothing.
                        updateRegistration(0, payoutSummaryTitle);
                    }

                    if ((dirtyFlags & 0xeL) != 0) {
                        updateRegistration(1, payoutSummaryItems);
                    }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindings.setTextIfChanged(this.titleText, PayoutSummaryTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            RecyclerBindings.setAdapterKeepingState(this.itemList, null);
        }
    }
}
