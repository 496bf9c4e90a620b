/*
 * Binds a button view model to a row holding an image and a text view: the text view shows the
 * model's text observable, and taps on the image call the model's button handler. Setting the
 * item, or a change in its text, raises a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and touches only the
 * views whose inputs changed. The constructor fills every view field before its invalidateAll
 * call, which queues the first full bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class ClickableItemBinding extends ListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    private final CustomImageView imageView;
    @NonNull
    private final CustomTextView textView;
    // variables
    @Nullable
    private ClickListener mCallback;

    public ClickableItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree for the three bound views (root, image, text), with no included
        // layouts and no id-only views, then hands the array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ClickableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot in the base class, local field 0, which
        // executeBindings uses for item.text.
        super(bindingComponent, root, 1
        );
        this.mRoot = (RelativeLayout) bindings[0];
        // Clearing the tags removes the markers the layout used to locate bound views, so
        // afterwards they carry no tag.
        this.mRoot.setTag(null);
        this.imageView = (CustomImageView) bindings[1];
        this.imageView.setTag(null);
        this.textView = (CustomTextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone falls inside every mask tested in
                // executeBindings, so it forces a full bind and earlier bits add nothing.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is handled; any other id leaves the binding untouched and returns
        // false.
        if (28 == variableId) {
            setItem((app.flex.ButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable app.flex.ButtonViewModel Item) {
        // Stores the model in the field inherited from the parent binding before raising bit 0x2,
        // so the next executeBindings reads the new value.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item.text observable registered in executeBindings; no other slot
        // exists, so other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ObservableField<String> Model, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change an ObservableField reports on set; returning
            // true asks the base class to schedule a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change raised while the views
            // update sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.flex.ButtonViewModel Item = this.item;

        java.lang.String modelGet = null;
        ObservableField<String> model = null;
        app.databinding.ClickableItemBinding.ClickListener itemViewCallbackInItemB = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Item != null) {
                    // read item.text
                    model = Item.text;
                }
                // Registering even when model is null drops the listener on a previous item's
                // text, so a replaced item can no longer dirty this row.
                updateRegistration(0, model);


                if (model != null) {
                    // read item.text.get()
                    modelGet = model.get();
                }

                // Mask 0x6 means item or full invalidation. A text-only change (flags 0x1) skips
                // rebinding the listener and also skips the setOnClickListener call below, so the
                // current listener stays in place.
                if (((dirtyFlags & 0x6L) != 0) && (Item != null)) {
                    if (mCallback == null) {
                        mCallback = new ClickListener();
                    }
                    // One ClickListener instance is reused across passes; bind points it at the
                    // current item.
                    itemViewCallbackInItemB = mCallback.bind(Item);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.imageView.setOnClickListener(itemViewCallbackInItemB);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Any of the three bits refreshes the text; a null item or null text passes null.
            app.binding.TextViewBindings.setTextIfChanged(this.textView, modelGet);
        }
    }
    public static class ClickListener implements android.view.View.OnClickListener{
        @Nullable
        private app.flex.ButtonViewModel model;

        public ClickListener bind(@Nullable app.flex.ButtonViewModel model) {
            this.model = model;
            // Returning null for a null model lets the caller clear the view's click listener.
            return this.model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            model.onButtonClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.text
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
