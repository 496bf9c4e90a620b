/*
 * Binds a row of an image, a clickable container and a caption whose bound values are all null or
 * zero. The five observable slots and setHandler only set bits in dirtyFlags and request a rebind.
 * executeBindings clears each slot's observer as its mask matches. It then pushes null image
 * sources, a zero background resource, null caption text, a zero caption colour and no click
 * listener, each guarded by its own mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.bank.branch.ImageDialogViewModel;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;

public class ImageRowBinding2 extends ImageOnlyBinding3 {

    private final RelativeLayout container;
    private final com.evvato.amxremit.widgets.CustomTextView caption;

    public ImageRowBinding2(DataBindingComponent component,View view) {
        // Three views are mapped here (0 container, 1 image, 2 caption), while the base class
        // tracks five observable slots.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includes, viewsWithIds));
    }
    private ImageRowBinding2(DataBindingComponent component,View view, Object[] bindings) {
        super(component, view, 5 ,
            (com.evvato.amxremit.widgets.CustomImageView) bindings[1]);
        // imageView belongs to the superclass; its tag is cleared before this class's own views
        // are captured.
        imageView.setTag(null);
        container = (RelativeLayout)bindings[0];
        container.setTag(null);
        caption = (com.evvato.amxremit.widgets.CustomTextView)bindings[2];
        caption.setTag(null);
        setRootTag(view);
        // The full-refresh bit 0x40 replaces the initial -1. Every mask in executeBindings
        // includes it, so the first pass sets all views.
        invalidateAll();
    }
    /**
     * Slots 0 to 4 mark bits 0x1, 0x2, 0x4, 0x8 and 0x10 in order; only property id 0 counts.
     */
    private boolean onChangeIconVisible(ObservableField ref, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconRes(ObservableField ref, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptionText(ObservableField ref, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptionVisible(ObservableField ref, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaptionColor(ObservableField ref, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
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
            // 0x40 is in each of 0x60, 0x61, 0x66, 0x68 and 0x70.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int id) {
        switch (localFieldId) {
            case 0 :
                return onChangeIconVisible((ObservableField) obj, id);
            case 1 :
                return onChangeIconRes((ObservableField) obj, id);
            case 2 :
                return onChangeCaptionText((ObservableField) obj, id);
            case 3 :
                return onChangeCaptionVisible((ObservableField) obj, id);
            case 4 :
                return onChangeCaptionColor((ObservableField) obj, id);
        }
        return false;
    }
    @Override
    public boolean setVariable(int id, Object var) {
        boolean ret = true;
        switch(id) {
            // The value for id 28 is only cast, then the handler is set to null whatever var
            // holds.
            case 28:
                setHandler((ImageDialogViewModel) var);
                break;
            default:
                ret = false;
        }
        return ret;
    }
    public void setHandler(ImageDialogViewModel handler) {
        synchronized(this) {
            // 0x20 also sits in every mask, so setting a handler reapplies every fixed value.
            dirtyFlags |= 0x20L;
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
        int vmIconDatabindingadapterStringImageOrText = 0;
        int vmCaptionTextColor = 0;

        // every expression of this layout resolves to null
        if ((flags & 0x7fL) != 0) {
            // 0x61 is slot 0 plus the handler and full-refresh bits. safeUnbox of null yields 0,
            // the background resource used below.
            if ((flags & 0x61L) != 0) {
                updateRegistration(0, (ObservableField) null);
                vmIconDatabindingadapterStringImageOrText = safeUnbox((Integer) null);
            }
            // 0x66 covers slots 1 and 2 together because both feed the single loadImage call.
            // Example: a slot-2 change sets 0x4; 0x4 & 0x66 is non-zero, so the image is reloaded,
            // while 0x4 & 0x68 == 0 leaves the caption text alone.
            if ((flags & 0x66L) != 0) {
                updateRegistration(1, (ObservableField) null);
                updateRegistration(2, (ObservableField) null);
            }
            if ((flags & 0x68L) != 0) {
                updateRegistration(3, (ObservableField) null);
            }
            // 0x70 is slot 4 plus the handler and full-refresh bits, and the colour unboxes to 0.
            if ((flags & 0x70L) != 0) {
                updateRegistration(4, (ObservableField) null);
                vmCaptionTextColor = safeUnbox((Integer) null);
            }
        }

        // batch finished
        if ((flags & 0x66L) != 0) {
            ViewBindings.loadImage(this.imageView, null, null);
        }
        if ((flags & 0x60L) != 0) {
            // 0x60 holds only the handler and full-refresh bits, so slot changes never reset the
            // click listener.
            this.container.setOnClickListener(null);
        }
        if ((flags & 0x61L) != 0) {
            // Receives 0, the unboxed null from the slot-0 branch.
            ViewBindings.setBackgroundRes(this.container, vmIconDatabindingadapterStringImageOrText);
        }
        if ((flags & 0x68L) != 0) {
            TextViewBindings.setTextIfChanged(this.caption, null);
        }
        if ((flags & 0x70L) != 0) {
            // Receives 0, the unboxed null from the slot-4 branch.
            ViewBindings.setTextColorResource(this.caption, vmCaptionTextColor);
        }
    }
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Bits 0x1 to 0x10 are for slots 0 to 4, 0x20 for the handler and 0x40 for a full refresh. It
     * holds -1 until invalidateAll runs in the constructor.
     */
    private long dirtyFlags = -1;

}
