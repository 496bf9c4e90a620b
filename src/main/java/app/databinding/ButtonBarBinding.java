/*
 * Binds a view model's observable text and click action to a single button inside a linear layout.
 * Setting the view model, or a change in its text field, sets bits in dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and reapplies only the
 * parts they cover. Bit 1 means the text field changed, bit 2 means a new view model was set, and
 * bit 4 means everything must be refreshed. A cached ClickHandler forwards button clicks to the
 * current view model's onItemClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.kyc.dialogs.TextActionViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomButton;

public class ButtonBarBinding extends HolderBinding {

    private static final ViewDataBinding.IncludedLayouts sViewIds  = null;
    private static final SparseIntArray sIncludeIds = null;
    private final android.widget.LinearLayout rootLayout;
    private ClickHandler clickHandler;
    private final com.evvato.amxremit.widgets.CustomButton actionButton;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with bit 4
     * alone.
     */
    private long dirtyFlags = -1;

    public ButtonBarBinding(DataBindingComponent dataBindingComponent, View root) {
        // The count 2 sizes the bindings array: index 0 holds the root layout and index 1 the
        // button.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 2, sViewIds, sIncludeIds));
    }
    private ButtonBarBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observable registration slot, index 0, which executeBindings
        // uses for the text field.
        super(dataBindingComponent, root, 1);
        
        this.rootLayout = (android.widget.LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        
        this.actionButton = (com.evvato.amxremit.widgets.CustomButton)bindings[1];
        this.actionButton.setTag(null);
        
        this.setRootTag(root);
        this.invalidateAll();
    }


    /**
     * Reached through onFieldChange when the field registered in slot 0 reports a change. Only a
     * whole-object change (BR._all) marks bit 1. Returning false for other ids tells the caller
     * nothing was invalidated.
     */
    private boolean onChangeViewModel(ObservableField<String> viewModel, int fieldId) {
        if (fieldId == BR._all) {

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
            // Any bit, including the all-refresh bit 4 or a leftover text bit 1, counts as pending
            // work.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object data, int fieldId) {
        switch(index) {
            case 0:
                return this.onChangeViewModel((ObservableField<String>)data, fieldId);
            default:
                return false;
        }
    }



    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean validResult = true;

        // Only variable id 28 is accepted; any other id returns false and leaves the binding
        // untouched.
        if ( 28 == variableId ) {
            this.setViewModel((TextActionViewModel) variable);
        } else {
            validResult = false;
        }

        return validResult;
    }

    public void setViewModel(TextActionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the same lock the setters use. A change that
        // arrives during this pass sets fresh bits and schedules another rebind instead of being
        // lost.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }



        TextActionViewModel textViewModelButton = this.viewModel;
        String textViewModelText = null;
        ObservableField textAttributechange  = null;
        ClickHandler actionClick =null;

        // Mask 7 covers bits 1, 2 and 4, so any pending change reloads the text. For example, a
        // text-only change (flags 1) passes here but fails both mask 6 checks, so the listener is
        // left as it is.
        if ( (dirtyFlags & 7 ) != 0) {
            
                    if(textViewModelButton != null ){
                        textAttributechange = textViewModelButton.text;
                    }
            
            
                    // Re-registers slot 0 on the current view model's text field so that later
                    // edits come back through onFieldChange. With no view model, null is passed
                    // and the slot observes nothing.
                    this.updateRegistration(0, textAttributechange);
            
            
                    if(textAttributechange != null ){
            
                        textViewModelText = (String)textAttributechange.get();
                    }
        }

        // Listener work runs only when a view model was set or everything was invalidated. The
        // handler instance is created once and reused across rebinds.
        if ( (dirtyFlags & 6 ) != 0) {

            if(textViewModelButton != null ){
                clickHandler = this.clickHandler;

                if(clickHandler == null ){

                    clickHandler = new ClickHandler();
                    this.clickHandler = clickHandler;
                }


                actionClick = clickHandler.setModel(textViewModelButton);
            }else{
                actionClick =null;
            }
        }

        if ( (dirtyFlags & 6) != 0) {
            this.actionButton.setOnClickListener(actionClick);
        }

        if ((dirtyFlags & 7) != 0) {

            TextViewBindings.setTextIfChanged(this.actionButton, textViewModelText);
        }

    }

    public static class ClickHandler implements android.view.View.OnClickListener{
        private TextActionViewModel model;
        public ClickHandler setModel(TextActionViewModel model){
            this.model = model;
            // Returning null for a null model lets the caller clear the button's listener instead
            // of installing a handler with nothing to call.
            return this.model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.model.onItemClicked(arg0);
        }
    }
}
