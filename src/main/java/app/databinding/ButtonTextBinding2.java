/*
 * Shows a view model's observable text in a title view and routes clicks on a separate button to
 * the view model's onClick. Setting the view model sets bit 2, a change in the registered text
 * field sets bit 1, and invalidateAll sets bit 4; each of these paths requests a rebind.
 * executeBindings takes and clears the bits under the lock. It builds the listener when bit 2 or 4
 * is present and rereads the text for any bit, then applies the text and the listener to their
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.kyc.dialogs.ActionButtonViewModel;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public class ButtonTextBinding2 extends PlainBinding {

    private static final ViewDataBinding.IncludedLayouts sHeaderBinding = null;
    private static final SparseIntArray sViewIds = null;
    private final RelativeLayout rootLayout;
    private final CustomTextView titleView;
    private ClickHandler clickHandler;
    private final CustomButton actionButton;
    /**
     * All bits are set at first; invalidateAll in the constructor narrows this to bit 4.
     */
    private long dirtyFlags = -1;

    public ButtonTextBinding2(final DataBindingComponent dataBindingComponent, View root) {
        // Three views are mapped: the root layout at index 0, the title at 1 and the button at 2.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, sHeaderBinding, sViewIds));
    }
    private ButtonTextBinding2(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, is used for the text field.
        super(dataBindingComponent, root, 1);

        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);

        this.titleView = (CustomTextView)bindings[1];
        this.titleView.setTag(null);

        this.actionButton = (CustomButton)bindings[2];
        this.actionButton.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModel(ObservableField<String> viewModel, int fieldId) {
        // Only field id 0 marks the text dirty; any other property id is ignored and reported as
        // no change.
        if (0 == fieldId) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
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
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object data, int fieldId) {
        switch (index) {
            case 0:
                return this.onChangeViewModel((ObservableField) data, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean validResult = true;

        // Any variable id other than 28 returns false, so the caller knows it was not consumed.
        if (28 == variableId) {
            this.setViewModel((ActionButtonViewModel) variable);
        } else {
            validResult = false;
        }
        return validResult;
    }

    @Override
    public void setViewModel(ActionButtonViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // A snapshot taken and zeroed under the lock lets changes made during this pass schedule a
        // fresh rebind.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ActionButtonViewModel model = this.viewModel;
        ClickHandler modelClickListener = null;

        if ((dirtyFlags & 7 ) != 0) {
            // The nested mask 6 limits listener rebuilding to a new view model or a full refresh.
            // On a text-only change (flags 1) this step is skipped and modelClickListener stays
            // null, but it is never applied, because the mask 6 check at the end also fails.
            if ((dirtyFlags & 6) != 0) {
                if (model != null) {
                    ClickHandler handler = this.clickHandler;
                    if (handler == null) {
                        handler = new ClickHandler();
                        this.clickHandler = handler;
                    }

                    modelClickListener = handler.setModel(model);
                }
            }
        }

        String textViewModelText = null;
        if ((dirtyFlags & 7 ) != 0) {
            ObservableField textAttributechange  = null;
            if (model != null) {
                textAttributechange = model.text;
            }

            // Slot 0 follows the current model's text field. When the model is absent, null is
            // passed and no field is observed.
            this.updateRegistration(0, textAttributechange);
            if(textAttributechange != null ){
                textViewModelText = (String)textAttributechange.get();
            }
        }

        // The text step uses the same mask 7 that reread textViewModelText, so it never writes a
        // value that was not just read.
        if ((dirtyFlags & 7 ) != 0) {
            TextViewBindings.setTextIfChanged(this.titleView, textViewModelText);
        }

        if ((dirtyFlags & 6) != 0) {
            this.actionButton.setOnClickListener(modelClickListener);
        }
    }

    public static class ClickHandler implements android.view.View.OnClickListener{
        private ActionButtonViewModel model;
        public ClickHandler setModel(ActionButtonViewModel model){
            this.model = model;
            // A null model yields a null listener, which clears the button's click handling.
            return this.model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.model.onClick(arg0); 
        }
    }
}
