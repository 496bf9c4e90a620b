/*
 * Binds a row made of an image, a title text view and a clickable root layout, driven by five
 * observable slots and a handler variable. Each slot's change callback sets one bit: slot 0 sets
 * bit 1, slot 1 bit 2, slot 2 bit 4, slot 3 bit 8 and slot 4 bit 16. setHandler sets bit 32 and
 * invalidateAll sets bit 64. executeBindings takes and clears the bits, then updates the
 * registrations and views that each mask covers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;
import app.binding.TextViewBindings;
import app.bank.branch.ImageSelectionViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class ImageRowBinding extends ImageOnlyBinding
{

    private static final ViewDataBinding.IncludedLayouts sViewIds = null;
    private static final SparseIntArray sIncludeIds = null;
    private final RelativeLayout rootLayout;
    private final com.evvato.amxremit.widgets.CustomTextView titleView;
    private long dirtyFlags = -1;

    public ImageRowBinding(DataBindingComponent dataBindingComponent, View root) {
        // Three views are mapped: the root layout at index 0, the image at 1 and the title at 2.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, sViewIds, sIncludeIds));
    }
    private ImageRowBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The base class receives the five-slot count and the image view, which it exposes as
        // image.
        super(dataBindingComponent, root, 5, (CustomImageView)bindings[1]);
        this.image.setTag(null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (com.evvato.amxremit.widgets.CustomTextView)bindings[2];
        this.titleView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }



     private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
         // Reached through slot 1. Only a whole-object change (BR._all) counts, and it marks bit
         // 2.
         if (fieldId == BR._all) {

             synchronized(this) {
                 this.dirtyFlags |= 2L;
             }

             return true;
         } else {
             return false;
         }
     }

    private boolean onChangeSubtitle(ObservableField<String> subtitle, int fieldId) {
         if (fieldId == BR._all) {

             synchronized(this) {
                 this.dirtyFlags |= 4L;
             }

             return true;
         } else {
             return false;
         }
     }


     /**
      * Reached through slot 0; bit 1 selects the mask 97 steps that write the title text.
      */
     private boolean onChangeIcon(ObservableField<Integer> icon, int fieldId) {
         if (fieldId == BR._all) {

             synchronized(this) {
                 this.dirtyFlags |= 1L;
             }

             return true;
         } else {
             return false;
         }
     }

    /**
     * Reached through slot 3; bit 8 falls within mask 108, the image step.
     */
    private boolean onChangeVisibility(ObservableField<Boolean> visibility, int fieldId) {
         if (fieldId == BR._all) {

             synchronized(this) {
                 this.dirtyFlags |= 8L;
             }

             return true;
         } else {
             return false;
         }
     }

    /**
     * Reached through slot 4; bit 16 falls within mask 112, the title text color step.
     */
    private boolean onChangeEnabled(ObservableField<Boolean> enabled, int fieldId) {
         if (fieldId == BR._all) {

             synchronized(this) {
                 this.dirtyFlags |= 16L;
             }

             return true;
         } else {
             return false;
         }
     }

    @Override
     public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {

         synchronized(this) {
             // Bit 64 is included in every mask in executeBindings, so a full refresh reapplies
             // every view.
             this.dirtyFlags = 64L;
         }

         requestRebind();
    }


     @Override
     protected boolean onFieldChange(int index, Object data, int fieldId) {
         // The switch index is the registration slot passed to updateRegistration; an unknown
         // index returns false, so nothing is invalidated.
         switch(index) {
             case 0:
                 return this.onChangeIcon((ObservableField)data, fieldId);
             case 1:
                 return this.onChangeTitle((ObservableField)data, fieldId);
             case 2:
                 return this.onChangeSubtitle((ObservableField)data, fieldId);
             case 3:
                 return this.onChangeVisibility((ObservableField)data, fieldId);
             case 4:
                 return this.onChangeEnabled((ObservableField)data, fieldId);
             default:
                 return false;
         }
     }




    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean validResult = true;
        // Only variable id 28 is routed to setHandler; any other id returns false.
        if (28 == variableId) {
            this.setHandler((ImageSelectionViewModel) variable);
        } else {
            validResult = false;
        }

        return validResult;
    }

    public void setHandler(ImageSelectionViewModel handler) {

        synchronized(this) {
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are snapshotted and cleared under the lock so that changes made during the pass
        // trigger another rebind.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }



        int backgroundColorRes = 0;
        int titleColorRes = 0;

         // Mask 127 is every bit. Each inner mask pairs slot bits with bits 32 and 64: for
         // example, 97 = 64 + 32 + 1 for slot 0, and 108 = 64 + 32 + 8 + 4 for slots 2 and 3.
         if ((dirtyFlags & 127L) != 0L) {
             if ((dirtyFlags & 97L) != 0L) {

                 // Passing null to a slot leaves nothing observed in it, so the callbacks above
                 // fire only after a later registration with a real field.
                 updateRegistration(0, (ObservableField) null);
             }

             if ((dirtyFlags & 98L) != 0L) {

                 updateRegistration(1, (ObservableField) null);

                 // safeUnbox turns the null Integer into 0, so the background color resource
                 // applied below is 0.
                 backgroundColorRes = safeUnbox((Integer) null);
             }

             if ((dirtyFlags & 108L) != 0L) {

                 updateRegistration(2, (ObservableField) null);
                 updateRegistration(3, (ObservableField) null);
             }

             if ((dirtyFlags & 112L) != 0L) {
                 updateRegistration(4, (ObservableField) null);

                 titleColorRes = safeUnbox((Integer) null);
             }
         }





         // Mask 108 reacts to slot 2 or 3 changes, and also to a new handler or a full refresh. A
         // slot 4 change alone (bit 16) reaches only the text color step.
         if ((dirtyFlags & 108L) != 0L) {
            ViewBindings.loadImage(this.image, null, null);
        }

        // Mask 96 contains no slot bits, so only a new handler or a full refresh resets the root's
        // click listener.
        if ((dirtyFlags & 96) != 0) {

            this.rootLayout.setOnClickListener(null);
        }

        if ((dirtyFlags & 98) != 0) {

            ViewBindings.setBackgroundColorRes(this.rootLayout, backgroundColorRes);
        }


        if ((dirtyFlags & 97) != 0) {

            TextViewBindings.setTextIfChanged(this.titleView, null);
        }

        // Mask 112 pairs slot 4's bit 16 with 32 and 64, matching the step that computed
        // titleColorRes.
        if ((dirtyFlags & 112) != 0) {

            ViewBindings.setTextColorResource(this.titleView, titleColorRes);
        }
    }
}
