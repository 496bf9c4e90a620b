/*
 * Binds a SelectionViewModel to two views: a RelativeLayout that takes its background and click
 * handler from the model, and a CustomTextView that takes its color, text and left drawable from
 * four observable fields of the model. Setters and observable callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and pushes only the affected values to the views. Bit 0x10 marks a new model and bit 0x20
 * marks a full invalidation. Both bits are in every section mask, so either one reapplies
 * everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.binding.ColorDrawableFactory;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.viewmodel.SelectionViewModel;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomTextView;

public class AmountActionBinding extends StatusBinding {

    /**
     * No included layouts and no id-mapped views, so mapBindings finds the two bound views by
     * their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    /**
     * Starts with every bit set, so the binding reports pending work before invalidateAll narrows
     * it to 0x20.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout actionLayout;
    private final CustomTextView amountText;
    /**
     * Created on the first pass that has a non-null model, then reused and rebound on later
     * passes.
     */
    private ActionClickListener clickListener;

    public AmountActionBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 means the returned array holds the layout root at index 0 and the text view at
        // index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private AmountActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching local field ids 0 to 3 in
        // onFieldChange and in the updateRegistration calls.
        super(bindingComponent, root, 4);
        actionLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.actionLayout.setTag(null);
        amountText = (CustomTextView) bindings[1];
        amountText.setTag(null);
        this.setRootTag(root);
        // Sets bit 0x20 so that the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Handles local field 1 slot 3, the imageUrl observable, by setting bit 8, which only the 0x38
     * drawable section checks.
     */
    private boolean onChangeModelSubtitle(ObservableField observableField, int fieldId) {
        // Only a whole-object change notification marks the section dirty; any other field id
        // returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2, the backgroundColor observable, by setting bit 4, which reruns only the 0x34
     * background section.
     */
    private boolean onChangeModelIcon(ObservableField observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, the primaryText observable, by setting bit 2, which reruns only the 0x32
     * text section.
     */
    private boolean onChangeModelLabel(ObservableField observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 0, the textColor observable, by setting bit 1. For example, a color change
     * leaves dirtyFlags at 0x1, so only the 0x31 section and setTextColor run.
     */
    private boolean onChangeModelColor(ObservableField observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, and that bit is inside 0x31, 0x32, 0x30, 0x34 and 0x38, so every section
            // runs on the next pass.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids are the slot numbers passed to updateRegistration in executeBindings; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelColor((ObservableField) object, fieldId);
            case 1 :
                return onChangeModelLabel((ObservableField) object, fieldId);
            case 2 :
                return onChangeModelIcon((ObservableField) object, fieldId);
            case 3 :
                return onChangeModelSubtitle((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean ret = true;
        // Only variable id 28 is accepted. A value of another type fails the cast with a
        // ClassCastException.
        if (28 == variableId) {
            setModel((SelectionViewModel) variable);
        } else {
            ret = false;
        }
        return ret;
    }

    public void setModel(SelectionViewModel Model) {
        this.model = Model;
        synchronized (this) {
            // Bit 0x10 is in every section mask, so a new model, including null, refreshes all
            // five view updates.
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SelectionViewModel selectionModel = this.model;
        ActionClickListener clickListenerModel;
        ObservableField<String> primaryTextModel;
        ObservableField<Integer> textColorModel;
        ObservableField<Integer> backgroundColorModel;
        ObservableField<String> imageUrlModel;
        int textColorVal = 0;
        String primaryText = null;
        Integer backgroundColor = null;
        String imageUrl = null;
        ActionClickListener clickListener = null;
        if ((0x3fL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (selectionModel != null) {
                    textColorModel = selectionModel.textColor;
                } else {
                    textColorModel = null;
                }
                // Re-registering slot 0 on each pass moves the change listener to the current
                // model's observable, or drops it when the model is null.
                updateRegistration(0, textColorModel);
                // safeUnbox turns a null Integer into 0, so a missing model or an unset color
                // gives color value 0.
                textColorVal = ViewDataBinding.safeUnbox(textColorModel != null ? textColorModel.get() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (selectionModel != null) {
                    primaryTextModel = selectionModel.primaryText;
                } else {
                    primaryTextModel = null;
                }
                updateRegistration(1, primaryTextModel);
                if (primaryTextModel != null) {
                    primaryText = primaryTextModel.get();
                }
            }
            // With a null model the local clickListener stays null, so the 0x30 block below
            // removes any click handler.
            if ((dirtyFlags & 0x30L) != 0 && selectionModel != null) {
                clickListenerModel = this.clickListener;
                if (clickListenerModel == null) {
                    clickListenerModel = (this.clickListener = new ActionClickListener());
                }
                // bind returns the same reused instance, now pointing at the current model.
                clickListener = clickListenerModel.bind(selectionModel);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (selectionModel != null) {
                    backgroundColorModel = selectionModel.backgroundColor;
                } else {
                    backgroundColorModel = null;
                }
                updateRegistration(2, backgroundColorModel);
                if (backgroundColorModel != null) {
                    backgroundColor = backgroundColorModel.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (selectionModel != null) {
                    imageUrlModel = selectionModel.imageUrl;
                } else {
                    imageUrlModel = null;
                }
                updateRegistration(3, imageUrlModel);
                if (imageUrlModel != null) {
                    imageUrl = imageUrlModel.get();
                }
            }
        }
        // The background is rebuilt only when the background observable or the model changes, or
        // on a full invalidation.
        if ((0x34L & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(actionLayout, ColorDrawableFactory.createColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            actionLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            amountText.setTextColor(textColorVal);
        }
        if ((0x32L & dirtyFlags) != 0) {
            TextViewBindings.setTextIfChanged(amountText, primaryText);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindings.setLeftDrawableFromUrl(amountText, imageUrl);
        }
    }

    /**
     * Forwards clicks to the model given to the last bind call; a single instance is kept per
     * binding and rebound on each model change.
     */
    public static class ActionClickListener implements View.OnClickListener {
        private SelectionViewModel model;

        public ActionClickListener bind(SelectionViewModel model) {
            this.model = model;
            // Returns null for a null model, so the caller can pass the result straight to
            // setOnClickListener to clear it.
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Uses whatever model was last bound; it is reached only while attached, which
            // requires a non-null bind.
            this.model.onClick(view);
        }
    }
}
