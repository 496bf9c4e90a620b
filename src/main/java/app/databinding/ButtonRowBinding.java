/*
 * Binds one selectable row, a RelativeLayout with a CustomTextView title, to a
 * SelectableItemViewModel. Setting the model, or any of its three observed ObservableFields
 * (title, backgroundColor, textColor), sets a bit in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and reads only the values whose
 * bits are set. It then re-registers the field listeners and pushes the results to the views
 * through TextViewBindings and ViewBindings. A single ClickHandler instance is reused to forward
 * row clicks to the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomTextView;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.pricing.SelectableItemViewModel;

public class ButtonRowBinding extends DataBinding  {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final RelativeLayout container;
    private final CustomTextView titleView;

    /**
     * Created lazily on the first bind that has a non-null model, then reused, so rebinding does
     * not allocate a new listener.
     */
    private ClickHandler clickHandler;
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings scans root for 2 bound views and returns them in an array: index 0 is the
     * container and index 1 is the title, which the private constructor unpacks.
     */
    public ButtonRowBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, includes, viewsWithIds));
    }
    private ButtonRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding can register, matching the local ids 0
        // to 2 that updateRegistration uses.
        super(bindingComponent, root, 3);
        this.container = (RelativeLayout) bindings[0];
        // The tags are cleared once mapBindings has used them to locate the views; setRootTag then
        // links root to this binding.
        this.container.setTag(null);
        this.titleView = (CustomTextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Leaves only the invalidate-all bit (0x10) set. That bit falls inside every mask in
        // executeBindings, so the first pass binds all four view properties.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the writers use, so a flag set on another thread is seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them, because 0x10 alone already covers
                // every mask and any earlier bits add nothing.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local id of the changed observable to its flag: 0 (title) to 0x1, 1
        // (backgroundColor) to 0x2, and 2 (textColor) to 0x4. These are the same ids passed to
        // updateRegistration in executeBindings. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeField0((ObservableField) object, fieldId);
            case 1 :
                return onChangeField2((ObservableField) object, fieldId);
            case 2 :
                return onChangeField1((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeField0(ObservableField object, int fieldId) {
        // Only a whole-object notification (BR._all), which is what ObservableField.set sends,
        // marks the field dirty. Returning true makes ViewDataBinding schedule a rebind; returning
        // false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeField0, but it sets the backgroundColor bit 0x2 for local id 1.
     */
    private boolean onChangeField2(ObservableField object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern again, setting the textColor bit 0x4 for local id 2.
     */
    private boolean onChangeField1(ObservableField object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 28 is accepted; any other id returns false, so the caller knows
            // this layout has no such variable.
            if (28 == variableId) {
                setViewModel((SelectableItemViewModel) variable);
        }
        
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x8 so every property that depends on the model is recomputed,
     * notifies observers of property 28, and asks for a rebind. The views are updated later in
     * executeBindings, not here.
     */
    public void setViewModel(SelectableItemViewModel Data) {
        this.mViewModel = Data;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing under the lock means a change that arrives mid-bind sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            String titleData = null;
            // model.textColor != null ? model.textColor.get() : 0
            int textColorData = 0;
            // model.textColor
            ObservableField<Integer> modelTextColor = null;
            // model
            SelectableItemViewModel model = mViewModel;
            // model.backgroundColor
            ObservableField<Integer> modelBackgroundColor = null;
            // model.backgroundColor != null ? model.backgroundColor.get() : 0
            int backgroundColorData = 0;
            // model != null ? model::onItemClick : null
            View.OnClickListener modelOnItemClick = null;
            // model.title
            ObservableField<String> modelTitle = null;

        // 0x1f is the union of all five bits; if none is set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0x1fL) != 0) {

                // Example: a new model sets 0x8, and 0x8 & 0x18 is nonzero, so the click listener
                // is rebuilt. A title-only change (0x1) skips this block.
                if ((dirtyFlags & 0x18L) != 0) {

                        // A null model leaves modelOnItemClick null, which clears the row's click
                        // listener further down.
                        if (model != null) {
                            // read model::onItemClick
                            modelOnItemClick = (((clickHandler == null) ? (clickHandler = new ClickHandler()) : clickHandler).withViewModel(model));
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (model != null) {
                            // read model.title
                            modelTitle = model.title;
                        }
                        // Registers the title field under local id 0, replacing any listener on a
                        // previous model's field; a null field just drops the old registration.
                        updateRegistration(0, modelTitle);

                        if (modelTitle != null) {
                            // read model.title.get()
                            titleData = modelTitle.get();
                        }
                }
                // Example: backgroundColor.set(...) sets 0x2, and 0x2 & 0x1a is nonzero. Only this
                // block and the background update run, so the title and text colour stay
                // untouched.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (model != null) {
                            // read model.backgroundColor
                            modelBackgroundColor = model.backgroundColor;
                        }
                        updateRegistration(1, modelBackgroundColor);

                        // read (model.backgroundColor != null ? model.backgroundColor.get() : 0)
                        backgroundColorData = safeUnbox(modelBackgroundColor != null ? modelBackgroundColor.get() : null);
                }
                // A null model or a null textColor value yields 0 through safeUnbox, and that 0 is
                // what setTextColorStateRes receives.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (model != null) {
                            // read model.textColor
                            modelTextColor = model.textColor;
                        }
                        updateRegistration(2, modelTextColor);

                        // read (model.textColor != null ? model.textColor.get() : 0)
                        textColorData = safeUnbox(modelTextColor != null ? modelTextColor.get() : null);
                }
        }
        // View writes come after all reads and use the same masks, so each view property changes
        // only when its inputs were dirty.
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewBindings.setBackgroundRes(this.container, backgroundColorData);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.container.setOnClickListener(modelOnItemClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives null when the model or its title field is null.
            TextViewBindings.setTextIfChanged(this.titleView, titleData);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBindings.setTextColorStateRes(this.titleView, textColorData);
        }
    }
    /**
     * One shared listener per binding. withViewModel points it at the current model and returns
     * null for a null model, so no listener is installed in that case.
     */
    public static class ClickHandler implements android.view.View.OnClickListener{
        private SelectableItemViewModel value;
        public ClickHandler withViewModel(SelectableItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {

            // Relies on withViewModel having been given a non-null model, which executeBindings
            // checks before installing this listener.
            this.value.onItemClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.title
        flag 1 (0x2L): model.backgroundColor
        flag 2 (0x4L): model.textColor
        flag 3 (0x8L): model
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
