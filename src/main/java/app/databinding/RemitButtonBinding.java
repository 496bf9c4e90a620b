/*
 * Binds a LabelActionViewModel to a single button inside a root LinearLayout. The model's text
 * becomes the button label, and clicks go to the model's onItemClicked. A change to the observed
 * text sets bit 0x1 through onFieldChange, setViewModel sets 0x2 and invalidateAll sets 0x4.
 * executeBindings takes and clears these bits under the lock, rereads the text, and for a new
 * model or full refresh rebuilds the listener, then writes both to the button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import app.binding.TextViewBindings;
import app.kyc.dialogs.LabelActionViewModel;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomButton;

/**
 * viewModel is inherited from SimpleFieldBinding; this class adds the dirty flags and the two
 * views.
 */
public class RemitButtonBinding extends SimpleFieldBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final CustomButton actionButton;

    public RemitButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns two views: index 0 is the root layout and index 1 is the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RemitButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, viewModel.text, registered as localFieldId 0.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (CustomButton) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 4 is the full-refresh bit; every mask in executeBindings includes it.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Any other id returns false and asks for no rebind.
        switch (localFieldId) {
        case 0 :
            return markDirtyBit0((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean markDirtyBit0(ObservableField viewModelText, int fieldId) {
        // Only whole-value changes (BR._all) of the text set bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((LabelActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 marks a new model. Both masks in executeBindings include it, so the text and the
     * listener are reread from the new model.
     */
    public void setViewModel(LabelActionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelTextget = null;
        ObservableField viewModelText = null;
        LabelActionViewModel viewModel = this.viewModel;


        // 0x7 covers all three bits, and the text read has no narrower mask, so any dirty bit
        // rereads and re-registers the text. For example, a text change alone sets 0x1: it passes
        // this test, fails 0x6 below, and only the label is updated.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.text;
                    }
                    updateRegistration(0, viewModelText);

                            // With a null model or field the text stays null and is passed on as
                            // null.
                            if (viewModelText != null) {
                                // read viewModel.text.get()
                                viewModelTextget = (java.lang.String) viewModelText.get();
                            }

                    // The listener depends only on the model, so a text change alone does not
                    // rebuild it. One ButtonClickListener is created lazily and reused.
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                                // read ((view) -> viewModel.onItemClicked(view))
                                viewModelOnItemClickedAndroidViewViewOnClickListener = (((buttonClickListenerViewModelInternalOnItemClicked == null) ? (buttonClickListenerViewModelInternalOnItemClicked = new ButtonClickListener()) : buttonClickListenerViewModelInternalOnItemClicked).setModel(viewModel));
                        }
                    }
        }
            // batch finished
            if ((dirtyFlags & 0x6L) != 0) {
                // A null model leaves the listener null, which clears the button's click handler.
                this.actionButton.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            }
            if ((dirtyFlags & 0x7L) != 0) {
                TextViewBindings.setTextIfChanged(this.actionButton, viewModelTextget);
            }
    }

    // Listener Stub Implementations

    private ButtonClickListener buttonClickListenerViewModelInternalOnItemClicked;
    /**
     * setModel returns null for a null model, so no listener is set. Otherwise clicks call the
     * stored model's onItemClicked.
     */
    public static class ButtonClickListener implements android.view.View.OnClickListener{
        private LabelActionViewModel value;
        public ButtonClickListener setModel(LabelActionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onItemClicked(view);
        }
    }
}
