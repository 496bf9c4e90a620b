/*
 * Binds a ProgressViewModel, held in selection, to a row. vm.message is shown in label, and
 * vm.loading is passed as a boolean to setSquareSize on the content layout. Setting the model, or
 * a change in either observed field, sets a dirty bit and requests a rebind. executeBindings takes
 * the bits, clears them, re-reads and re-registers only the affected fields, then updates the
 * matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.common.ProgressViewModel;

public class RemitStatusRowBinding extends ItemSelectBinding   {

    private final RelativeLayout container;
    private final LinearLayout content;
    private final com.evvato.amxremit.widgets.CustomTextView label;

    public RemitStatusRowBinding(DataBindingComponent component,View view) {
        // Three views are mapped: 0 container, 1 content and 2 label. The superclass receives none
        // of them, only the count of two observable slots.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includes, viewsWithIds));
    }
    private RemitStatusRowBinding(DataBindingComponent component,View view, Object[] bindings) {
        super(component, view, 2);
        container = (RelativeLayout)bindings[0];
        container.setTag(null);
        content = (LinearLayout)bindings[1];
        content.setTag(null);
        label = (com.evvato.amxremit.widgets.CustomTextView)bindings[2];
        label.setTag(null);
        setRootTag(view);
        // The full-refresh bit 0x8 replaces the initial -1, so the first pass fills both views.
        invalidateAll();
    }
    /**
     * Slot 0, which executeBindings fills with vm.message, marks 0x1. Slot 1, filled with
     * vm.loading, marks 0x2 through onChangeDetailsText. Only property id 0 counts.
     */
    private boolean onChangeVisibility(ObservableField ref, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsText(ObservableField ref, int id) {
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
            // 0x8 lies in both masks 0xd and 0xe.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int id) {
        switch (localFieldId) {
            case 0 :
                return onChangeVisibility((ObservableField) obj, id);
            case 1 :
                return onChangeDetailsText((ObservableField) obj, id);
        }
        return false;
    }
    @Override
    public boolean setVariable(int id, Object var) {
        boolean ret = true;
        switch(id) {
            // 28 is the only accepted id. Other ids return false, and a var of the wrong type for
            // 28 fails the cast.
            case 28:
                setSelection(((ProgressViewModel) var));
                break;
            default:
                ret = false;
        }
        return ret;
    }

    @Override
    public void setSelection(ProgressViewModel selection) {
        this.selection = selection;
        synchronized(this) {
            // 0x4 lies in 0xd and 0xe, so a new selection re-reads both fields. A null selection
            // yields null text and false.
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
        String vmDetailsText = null;
        ProgressViewModel vm = selection;
        ObservableField vmVisibility = null;
        boolean visVisibility = false;

        ObservableField vmDetailsTextAndroidDatabindingObservableObject = null;
        if ((flags & 0xfL) != 0) {
            // 0xd is slot 0 plus the selection and full-refresh bits, so a message change re-reads
            // only the text.
            if ((flags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.message
                    vmDetailsTextAndroidDatabindingObservableObject = vm.message;
                }
                updateRegistration(0, vmDetailsTextAndroidDatabindingObservableObject);
                if (vmDetailsTextAndroidDatabindingObservableObject != null) {
                    // read vm.message.get()
                    vmDetailsText = ((String)vmDetailsTextAndroidDatabindingObservableObject.get());
                }
            }
            // 0xe is slot 1 plus the selection and full-refresh bits. Example: a loading change
            // sets 0x2; 0x2 & 0xe is non-zero, so the boolean is recomputed, while 0x2 & 0xd == 0
            // skips the message.
            if ((flags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.loading
                    vmVisibility = vm.loading;
                }
                // Moves slot 1's observer to the current loading field, or clears it when there is
                // none.
                updateRegistration(1, vmVisibility);


                // read vm.loading.get(), a missing value counting as false
                visVisibility = safeUnbox(vmVisibility != null ? (Boolean) vmVisibility.get() : null);
            }
        }
        // batch finished
        if ((flags & 0xeL) != 0) {
            ViewBindings.setSquareSize(this.content, visVisibility);
        }
        if ((flags & 0xdL) != 0) {
            TextViewBindings.setTextIfChanged(this.label, vmDetailsText);
        }
    }
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Bits 0x1 and 0x2 are for slots 0 and 1, 0x4 for a new selection and 0x8 for a full refresh.
     */
    private long dirtyFlags = -1;


}
