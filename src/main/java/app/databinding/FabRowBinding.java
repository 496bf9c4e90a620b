/*
 * Drives a row holding a label and a floating action button whose bound values are fixed.
 * setDashboardCallback and the two observable slots only set dirty bits and request a rebind.
 * executeBindings then clears the observers of both slots and pushes null text to the label, false
 * to the fab visibility adapter and a null click listener to the fab, each only when its mask
 * matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;

public class FabRowBinding extends FabLayoutBinding {

    private final RelativeLayout row;
    private final com.evvato.amxremit.widgets.CustomTextView label;

    public FabRowBinding(DataBindingComponent component,View view) {
        // Four views are mapped: 0 the row, 1 the label, 2 the fab and 3 the RelativeLayout
        // registered in viewsWithIds under R.id.rowLayout; 2 and 3 go to the superclass.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includes, viewsWithIds));
    }
    private FabRowBinding(DataBindingComponent component,View view, Object[] bindings) {
        super(component, view, 2 ,
            (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2],
            (RelativeLayout) bindings[3]);
        row = (RelativeLayout)bindings[0];
        row.setTag(null);
        label = (com.evvato.amxremit.widgets.CustomTextView)bindings[1];
        label.setTag(null);
        fab.setTag(null);
        setRootTag(view);
        // Sets dirtyFlags to the full-refresh bit 0x8 and schedules the first pass, which writes
        // the fixed values.
        invalidateAll();
    }
    /**
     * Slot 0 marks 0x1, which lies in mask 0xd and so reapplies the fab visibility. Slot 1 marks
     * 0x2, which lies in mask 0xe and so reapplies the label text. Only property id 0 counts.
     */
    private boolean onChangeLabelText(ObservableField ref, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelVisible(ObservableField ref, int id) {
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int id) {
        switch (localFieldId) {
            case 0 :
                return onChangeLabelText((ObservableField) obj, id);
            case 1 :
                return onChangeLabelVisible((ObservableField) obj, id);
        }
        return false;
    }
    @Override
    public boolean setVariable(int id, Object var) {
        boolean ret = true;
        switch(id) {
            // The value for id 28 is only cast, then the callback is set to null whatever
            // var holds.
            case 28:
                setDashboardCallback((com.evvato.amxremit.dashboard.BaseDashboardViewModel) var);
                break;
            default:
                ret = false;
        }
        return ret;
    }
    public void setDashboardCallback(com.evvato.amxremit.dashboard.BaseDashboardViewModel dashboardCallback) {
        synchronized(this) {
            // 0x4 lies in masks 0xd, 0xe and 0xc, so calling this reapplies every fixed value.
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
        boolean vmLabelVisibleValue = false;

        // every expression of this layout resolves to null
        if ((flags & 0xfL) != 0) {
            if ((flags & 0xdL) != 0) {
                // Registering null clears any observer in slot 0.
                updateRegistration(0, (ObservableField) null);
                // safeUnbox of null yields false, so the visibility adapter always receives false
                // here.
                vmLabelVisibleValue = safeUnbox((Boolean) null);
            }
            if ((flags & 0xeL) != 0) {
                updateRegistration(1, (ObservableField) null);
            }
        }
        // batch finished
        if ((flags & 0xeL) != 0) {
            TextViewBindings.setTextIfChanged(this.label, null);
        }
        if ((flags & 0xdL) != 0) {
            ViewBindings.setVisibilityOrHide(this.fab, vmLabelVisibleValue);
        }
        if ((flags & 0xcL) != 0) {
            // 0xc holds only the callback and full-refresh bits, so slot changes never touch the
            // click listener.
            this.fab.setOnClickListener(null);
        }
    }
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.rowLayout, 3);
    }

    /**
     * Bits 0x1 and 0x2 are for slots 0 and 1, 0x4 for the callback and 0x8 for a full refresh.
     */
    private long dirtyFlags = -1;

}
