/*
 * Binds a PhishingImageViewModel to a screen with an app bar and included toolbar, a state
 * progress bar, a label, a RecyclerView for the image grid, an editable caption with its error
 * label, and two buttons. Model swaps and observable changes set bits in dirtyFlags.
 * executeBindings snapshots and clears those bits, reads only the observables whose bits are set,
 * and re-registers each one so later changes reach onFieldChange. It then writes the views. The
 * caption is two-way: textWatcher copies typed text back into the model's caption field, and the
 * next pass writes that text to editText again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;

import app.adapter.SpacingItemDecoration;
import app.binding2.RecyclerBindings;
import app.binding2.ViewBindings;
import app.question.ImageGridAdapter;
import app.question.PhishingImageViewModel;

public class ReceiptScreenBinding extends AppBarBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has twelve slots. The app bar at index 1 includes the toolbar layout at slot
        // 10, and the view with id llImageCaption, which has no expressions, takes slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {10},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llImageCaption, 11);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CustomEdittext editText;
    @NonNull
    private final CustomTextView captionText;
    // listeners
    @Nullable
    private app.databinding.ReceiptScreenBinding.ConfirmClickListener confirmListener;
    @Nullable
    private app.databinding.ReceiptScreenBinding.CancelClickListener cancelListener;
    // Two-way binding: copies the edited text back into the view model's caption
    private InverseBindingListener  textWatcher= new InverseBindingListener() {
        @Override
        public void onChange() {
             String captionS= TextViewBindingAdapter.getTextString(editText);
              PhishingImageViewModel currentModel = viewModel;
              if(currentModel != null)
              {
                  ObservableField<String> captionObsField = currentModel.getCaption();
                  if (captionObsField != null) {
                      captionObsField.set(captionS);
                  }
              }
        }
    };
    // Property setters
    @Override
    public void setViewModel(@Nullable PhishingImageViewModel viewModel) {
        // Bit 0x100 is part of every mask in executeBindings except the watcher's 0x200. Replacing
        // the model therefore re-reads all observables and rebuilds both click listeners.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Pending bits, guarded by synchronized(this): 0x1 headerLabel, 0x2 included toolbar, 0x4
     * adapter, 0x8 itemDecoration, 0x10 caption, 0x20 captionError, 0x40 resetFlag, 0x80
     * imageError, 0x100 model replaced, 0x200 full invalidation. The field starts at -1, and the
     * constructor's invalidateAll sets it to 0x200.
     */
    private long dirtyFlags = -1;
    public ReceiptScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ReceiptScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are eight observable slots, ids 0 to 7, as dispatched in onFieldChange.
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.evvato.amxremit.widgets.CustomButton) bindings[9]
            , (com.evvato.amxremit.widgets.CustomButton) bindings[8]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (app.databinding.ToolbarBinding4) bindings[10]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[3]
            , (com.evvato.amxremit.widgets.stateProgressBar.StateProgressBar) bindings[2]
            );
        this.appBar.setTag(null);
        this.buttonFirst.setTag(null);
        this.buttonSecond.setTag(null);
        this.textTitle.setTag(null);
        this.recyclerItems.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editText = (com.evvato.amxremit.widgets.CustomEdittext) bindings[6];
        this.editText.setTag(null);
        this.captionText = (com.evvato.amxremit.widgets.CustomTextView) bindings[7];
        this.captionText.setTag(null);
        setContainedBinding(this.includedHeader);
        this.textCaption.setTag(null);
        this.progressStates.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone is enough because every mask tested in executeBindings contains it.
                // It is also the only bit that installs textWatcher, so the watcher is attached on
                // each full invalidation, including the first bind, but not on a model change.
                dirtyFlags = 0x200L;
        }
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((PhishingImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls in executeBindings: 0 headerLabel, 2 adapter,
        // 3 itemDecoration, 4 caption, 5 captionError, 6 resetFlag, 7 imageError, plus 1 for the
        // included toolbar. Read each handler by its slot and bit rather than its name.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((app.databinding.ToolbarBinding4) object, fieldId);
            case 2 :
                return onChangeTitleText((androidx.databinding.ObservableField<ImageGridAdapter>) object, fieldId);
            case 3 :
                return onChangeSubtitleText((androidx.databinding.ObservableField<SpacingItemDecoration>) object, fieldId);
            case 4 :
                return onChangeLoadingState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeErrorState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeHintText((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeEnabledState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding4 Toolbar, int fieldId) {
        // Any field id other than BR._all returns false and sets nothing. Every handler below
        // follows this rule with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageText(androidx.databinding.ObservableField<java.lang.String> MessageText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleText(androidx.databinding.ObservableField<ImageGridAdapter> TitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleText(androidx.databinding.ObservableField<SpacingItemDecoration> SubtitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(androidx.databinding.ObservableField<java.lang.String> LoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorState(androidx.databinding.ObservableField<java.lang.Boolean> ErrorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHintText(androidx.databinding.ObservableField<java.lang.Boolean> HintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledState(androidx.databinding.ObservableField<java.lang.Boolean> EnabledState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock lets a change that arrives during this pass
        // set new bits and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.question.PhishingImageViewModel viewModelValue = viewModel;
        // field declarations
        androidx.databinding.ObservableField<java.lang.String> _headerLabel = null;
        SpacingItemDecoration adapterItemDecorationValue = null;
        app.databinding.ReceiptScreenBinding.CancelClickListener viewModelValueCancelOnBack = null;
        androidx.databinding.ObservableField<java.lang.Boolean> _resetFlag = null;
        androidx.databinding.ObservableField<ImageGridAdapter> _adapter = null;
        ImageGridAdapter adapterValue = null;
        java.lang.String headerLabelGet = null;
        app.databinding.ReceiptScreenBinding.ConfirmClickListener viewModelValueSubmitOnSubmit = null;
        androidx.databinding.ObservableField<SpacingItemDecoration> _itemDecoration = null;
        androidx.databinding.ObservableField<java.lang.Boolean> _captionError = null;
        androidx.databinding.ObservableField<java.lang.String> _caption = null;
        java.lang.String caption = null;
        androidx.databinding.ObservableField<java.lang.Boolean> _imageError = null;
        boolean resetFlagGetNot = false;
        boolean imageErrorGet = false;
        boolean captionErrorGet = false;
        boolean resetFlagGet = false;

            // 0x3fd covers every bit except the toolbar's 0x2. Example: the user types, caption
            // changes and dirtyFlags is 0x10. 0x10 & 0x3fd is nonzero, and only the 0x310 block
            // matches, so only the caption is re-read and only editText is written.
            if ((dirtyFlags & 0x3fdL) != 0) {

                    if ((dirtyFlags & 0x301L) != 0) {

                            if (viewModelValue != null) {
                                // read viewModel.headerLabel
                                _headerLabel = viewModelValue.getHeaderLabel();
                            }
                    // Moves the slot-0 observer to the current model's headerLabel field, dropping
                    // the observer on a previous model's field. A null model clears the slot.
                    updateRegistration(0, _headerLabel);


                    if (_headerLabel != null) {
                        // read viewModel.headerLabel.get()
                        headerLabelGet = _headerLabel.get();
                    }
                }
                if ((dirtyFlags & 0x304L) != 0) {

                            if (viewModelValue != null) {
                                // read viewModel.adapter
                                _adapter = viewModelValue.getAdapterObservable();
                            }
                    updateRegistration(2, _adapter);


                    if (_adapter != null) {
                        // read viewModel.adapter.get()
                        adapterValue = _adapter.get();
                    }
                }
                if ((dirtyFlags & 0x308L) != 0) {

                            if (viewModelValue != null) {
                                // read viewModel.itemDecoration
                                _itemDecoration = viewModelValue.getItemDecoration();
                            }
                    updateRegistration(3, _itemDecoration);


                    if (_itemDecoration != null) {
                        // read viewModel.itemDecoration.get()
                        adapterItemDecorationValue = _itemDecoration.get();
                    }
                }
                if ((dirtyFlags & 0x310L) != 0) {

                            if (viewModelValue != null) {
                                // read viewModel.caption
                                _caption = viewModelValue.getCaption();
                            }
                    updateRegistration(4, _caption);


                    if (_caption != null) {
                        // read viewModel.caption.get()
                        caption = _caption.get();
                    }
                }
                if ((dirtyFlags & 0x320L) != 0) {

                            if (viewModelValue != null) {
                                // read viewModel.captionError
                                _captionError = viewModelValue.getCaptionError();
                            }
                    updateRegistration(5, _captionError);


                    // read viewModel.captionError.get()
                    captionErrorGet = ViewDataBinding.safeUnbox(_captionError != null ? _captionError.get() : null);
                }

                    // Listeners are refreshed only on a model change or a full invalidation. A
                    // null model leaves both locals null, so both buttons lose their click
                    // handlers below.
                    if ((dirtyFlags & 0x300L) != 0 && viewModelValue != null) {

                        app.databinding.ReceiptScreenBinding.ConfirmClickListener confirm = this.confirmListener;
                        if (confirm == null) {
                            confirm = new app.databinding.ReceiptScreenBinding.ConfirmClickListener();
                            this.confirmListener = confirm;
                        }
                        // read viewModel::onSubmit
                        viewModelValueSubmitOnSubmit = confirm.setValue(viewModelValue);

                        app.databinding.ReceiptScreenBinding.CancelClickListener cancel = this.cancelListener;
                        if (cancel == null) {
                            cancel = new app.databinding.ReceiptScreenBinding.CancelClickListener();
                            this.cancelListener = cancel;
                        }
                        // read viewModel::onBack
                        viewModelValueCancelOnBack = cancel.setValue(viewModelValue);
                    }

                        // The progress bar gets the negated flag. A null model, field or value
                        // makes resetFlagGet false through safeUnbox, so resetFlagGetNot is true.
                        if ((dirtyFlags & 0x340L) != 0) {

                                if (viewModelValue != null) {
                                    // read viewModel.resetFlag
                                    _resetFlag = viewModelValue.getResetFlag();
                                }
                        updateRegistration(6, _resetFlag);


                        // read viewModel.resetFlag.get()
                        resetFlagGet = ViewDataBinding.safeUnbox(_resetFlag != null ? _resetFlag.get() : null);


                        // read !viewModel.resetFlag.get()
                        resetFlagGetNot = ViewDataBinding.safeUnbox(!resetFlagGet);
                    }
                    if ((dirtyFlags & 0x380L) != 0) {

                                if (viewModelValue != null) {
                                    // read viewModel.imageError
                                    _imageError = viewModelValue.getImageError();
                                }
                        updateRegistration(7, _imageError);


                        // read viewModel.imageError.get()
                        imageErrorGet = ViewDataBinding.safeUnbox(_imageError != null ? _imageError.get() : null);
                    }
            }
        // All writes follow all reads. Each write uses the same mask as its read, so a view is
        // touched only when its own bit, 0x100 or 0x200 is set.
        if ((dirtyFlags & 0x300L) != 0) {

            // buttonFirst calls the model's onBack, and buttonSecond calls its onSubmit.
            this.buttonFirst.setOnClickListener(viewModelValueCancelOnBack);
            this.buttonSecond.setOnClickListener(viewModelValueSubmitOnSubmit);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // imageError drives textTitle's visibility, and captionError below drives
            // captionText's.
            ViewBindings.setVisibleOrGone(this.textTitle, imageErrorGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Within one pass the decoration is handed over before the adapter, each only when its
            // own source or the model changed.
            RecyclerBindings.addItemDecoration(this.recyclerItems, adapterItemDecorationValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            RecyclerBindings.setAdapterKeepingState(this.recyclerItems, adapterValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.editText, caption);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Passes textWatcher as the text-attribute change callback, with no before-, on- or
            // after-change listeners.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, textWatcher);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            ViewBindings.setVisibleOrGone(this.captionText, captionErrorGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // headerLabel is shown in textCaption.
            TextViewBindingAdapter.setText(this.textCaption, headerLabelGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            ViewBindings.setVisibleOrGone(this.progressStates, resetFlagGetNot);
        }
        // The included toolbar's bindings run last on every pass.
        executeBindingsOn(includedHeader);
    }
    // Listener Stub Implementations
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private PhishingImageViewModel value;
        /**
         * Returns null for a null model, so the result can go straight to setOnClickListener. It
         * is only called inside the non-null-model block, so value is set before any click reaches
         * onClick.
         */
        public ConfirmClickListener setValue(PhishingImageViewModel value){
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmit(arg0);
        }
    }
    public static class CancelClickListener implements android.view.View.OnClickListener{
        private PhishingImageViewModel value;
        public CancelClickListener setValue(PhishingImageViewModel value){
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBack(arg0);
        }
    }
}
