/*
 * Binds a DialogViewModel to a ConstraintLayout prompt: the model's primary and secondary click
 * handlers go to buttonAction and actionButton, and its observable visible flag shows or hides
 * actionButton. setViewModel, or a change in visible, ORs a bit into dirtyFlags and schedules a
 * rebind, and executeBindings takes and clears the bits and applies only what they select. The
 * title, image and subtitle views are found by id and handed to the superclass but get no bindings
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;
import app.common.DialogViewModel;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class UpdatePromptBinding extends ReceiptActionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    /**
     * Maps three view ids to slots 3, 4 and 5 of the bindings array, so mapBindings also returns
     * these views, found by id, for the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.image_update, 4);
        sViewsWithIds.put(R.id.text_view_subtitle, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final CustomButton actionButton;
    private SecondaryButtonClickDelegate cachedSecondaryListener;
    private PrimaryButtonClickDelegate cachedPrimaryListener;
    // bit 0: viewModel.visible, 0x2: view model, 0x4: invalidate all
    private long dirtyFlags = -1L;
    /**
     * mapBindings returns six views: slot 0 the root, 1 and 2 the two buttons, 3 to 5 the views
     * listed in sViewsWithIds.
     */
    public UpdatePromptBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UpdatePromptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 matches the single observed slot, viewModel.visible; the four views after it go to the
        // superclass, which holds buttonAction.
        super(bindingComponent, root, 1
            , (CustomButton) bindings[1]
            , (CustomImageView) bindings[4]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[5]
            );
        this.buttonAction.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout _boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout = _boundView0;
        rootLayout.setTag(null);
        CustomButton _boundView2 = (CustomButton) bindings[2];
        actionButton = _boundView2;
        actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR. 0x4 alone reaches every branch of executeBindings().
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChangedBit0((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangedBit0(androidx.databinding.ObservableField obj, int fieldId) {
        // Only the BR._all id marks bit 0x1, the visible slot; any other id returns false and
        // leaves dirtyFlags unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
                // Only id 28 is accepted; any other id returns false and leaves the model as it
                // was.
                if (28 == variableId) {
                    setViewModel((DialogViewModel) variable);
                }
                else {

                    variableSet = false;
                }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 is in both masks of executeBindings, so a new or null model re-reads visible and
            // rebuilds both listeners.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copy and clear happen in one locked step, so a visible change during the pass sets a
        // fresh bit for another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableField viewModelVisibleGet = null;
        DialogViewModel viewModel = this.viewModel;
        SecondaryButtonClickDelegate viewModelSecondaryEventHandler = null;
        boolean viewModelVisibleGetAndroidXDatabindingViewDataBindingYInt = false;
        PrimaryButtonClickDelegate viewModelPrimaryEventHandler = null;


        // Any of 0x1, 0x2 or 0x4 re-reads visible. A change in visible alone sets 0x1: 0x1 & 0x7
        // runs this block, but 0x1 & 0x6 is zero, so the listeners are left as they are.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisibleGet = viewModel.visible;
                }
            // Listeners depend only on the model, so only 0x2 or 0x4 rebuilds them; with a null
            // model both stay null.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onSecondaryButtonClick
                        if (cachedSecondaryListener == null) {
                            cachedSecondaryListener = new SecondaryButtonClickDelegate();
                        }
                        viewModelSecondaryEventHandler = cachedSecondaryListener.bind(viewModel);
                        // read viewModel::onPrimaryButtonClick
                        if (cachedPrimaryListener == null) {
                            cachedPrimaryListener = new PrimaryButtonClickDelegate();
                        }
                        viewModelPrimaryEventHandler = cachedPrimaryListener.bind(viewModel);
                    }
            }

                // Registers slot 0 on the current model's visible field in place of any earlier
                // one; safeUnbox then gives false for a null field or value.
                updateRegistration(0, viewModelVisibleGet);
                // unbox the value of viewModel.visible
                viewModelVisibleGetAndroidXDatabindingViewDataBindingYInt = ViewDataBinding.safeUnbox(viewModelVisibleGet != null ? (Boolean) viewModelVisibleGet.get() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null handler here removes the listener left from a previous model.
                this.buttonAction.setOnClickListener(viewModelPrimaryEventHandler);
                this.actionButton.setOnClickListener(viewModelSecondaryEventHandler);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // With no model the flag is false, so actionButton gets the hidden state.
                ViewBindings.setVisibleOrGone(this.actionButton, viewModelVisibleGetAndroidXDatabindingViewDataBindingYInt);
        }
    }
    /**
     * Forwards to the bound model. bind returns null for a null model, so executeBindings() then sets no
     * listener.
     */
    public static class PrimaryButtonClickDelegate implements View.OnClickListener {
        private DialogViewModel value;

        @Override
        public void onClick(android.view.View view) {
            this.value.onPositiveClick(view);
        }
        /**
         * One instance serves the binding; binding a new model updates value in place, and null is
         * returned for a null model so no listener is set.
         */
        public PrimaryButtonClickDelegate bind(DialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern as PrimaryButtonClickDelegate, forwarding to onNegativeClick; executeBindings
     * attaches it to actionButton.
     */
    public static class SecondaryButtonClickDelegate implements View.OnClickListener {
        private DialogViewModel value;

        @Override
        public void onClick(android.view.View view) {
            this.value.onNegativeClick(view);
        }
        public SecondaryButtonClickDelegate bind(DialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

}
