/*
 * Binds a fingerprint confirmation screen to a WebViewModel: it wires four click listeners to
 * model callbacks, shows or hides a progress layout from the model's observable enabled flag, and
 * drives an included toolbar binding. Changes are recorded as bits in dirtyFlags under the
 * instance lock, and requestRebind schedules executeBindings, which takes and clears the bits and
 * updates only the views those bits cover. The constructor must finish with invalidateAll so the
 * first pass binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

import app.binding2.ViewBindings;
import app.fingerprint.WebViewModel;

public class FingerprintConfirmationBinding extends WebViewBinding6 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    
    private ConfirmClickListener confirmListener;
    private CloseClickListener closeListener;
    private TermsClickListener termsListener;
    private FingerprintClickListener fingerprintListener;
    
    // 0x1: loading field, 0x2: toolbar, 0x4: view model, 0x8: invalidate all
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    private final CustomButton confirmButton;
    private final CustomButton fingerprintButton;
    private final RelativeLayout progressLayout;
    private final CustomImageView closeButton2;

    static {
        // Twelve binding slots. Slot 1 holds one included toolbar layout, whose binding goes into
        // slot 7.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{7}, new int[]{R.layout.layout_toolbar});
        
        // The ids placed here map id-only views into slots 8 to 11, after the tagged views in
        // slots 0 to 6 and the include in slot 7.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.fingerIcon, 8);
        VIEWS_WITH_IDS.put(R.id.labelFingerprintConfirmation, 9);
        VIEWS_WITH_IDS.put(R.id.labelTerms, 10);
        VIEWS_WITH_IDS.put(R.id.webView, 11);
    }

    public FingerprintConfirmationBinding(DataBindingComponent bindingComponent, View view) {
        // Builds the slot array once and hands it to the private constructor, which casts each
        // slot to its view type.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private FingerprintConfirmationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2, (AppBarLayout) bindings[1], (CustomButton) bindings[6], (CustomImageView) bindings[8], (CustomTextView) bindings[9], (CustomTextView) bindings[10], (ToolbarBinding4) bindings[7], (WebView) bindings[11]);
        
        // This starting value is overwritten by invalidateAll at the end of the constructor.
        dirtyFlags = -1L;
        
        // Clears the tags that were used to find views during mapping, so they don't stay on the
        // live views.
        appBar.setTag(null);
        closeButton.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        confirmButton = (CustomButton) bindings[2];
        confirmButton.setTag(null);
        fingerprintButton = (CustomButton) bindings[3];
        fingerprintButton.setTag(null);
        progressLayout = (RelativeLayout) bindings[4];
        progressLayout.setTag(null);
        closeButton2 = (CustomImageView) bindings[5];
        closeButton2.setTag(null);
        
        // Nests the toolbar binding under this one so that its pending and executed bindings
        // follow this binding's.
        setContainedBinding(toolbarContent);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        
        // The toolbar is checked outside the lock because its pending state is its own.
        if (toolbarContent.hasPendingBindings()) {
            return true;
        }
        
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, because bit 0x8 by itself already falls inside
            // both masks that executeBindings tests, so every update runs.
            dirtyFlags = 8;
        }
        
        toolbarContent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the enabled field registered in executeBindings. Local field 1 goes to
        // the toolbar handler. Any other id is ignored and returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeToolbar((ToolbarBinding4)object, fieldId);
        }
        return onChangeFingerprintState((ObservableField<Boolean>)object, fieldId);
    }

    @Override
    public boolean setVariable(final int variableId, final Object viewModel) {
        boolean variableSet = true;
        
        // Only this variable id is handled, and the same id is notified in setViewModel. Other ids
        // return false so a caller can try elsewhere.
        if (28 == variableId) {
            setViewModel((WebViewModel) viewModel);
        } else {
            variableSet = false;
        }
        
        return variableSet;
    }

    @Override
    public void setViewModel(final WebViewModel viewModel) {
        this.viewModel = viewModel;
        
        synchronized (this) {
            // Bit 0x4 makes the next pass rebuild the listeners and register on the new model's
            // enabled field.
            dirtyFlags |= 4;
        }
        
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags = 0;
        ConfirmClickListener _confirmListener = null;
        ObservableField<Boolean> mutableLiveData = null;
        boolean progressboolean = false;
        FingerprintClickListener fpListener = null;
        TermsClickListener termsListener = null;
        CloseClickListener closeListener = null;
        
        // The flags are copied and cleared under the lock, so any change that arrives during this
        // pass sets fresh bits and causes another pass, and is not lost.
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        
        WebViewModel webViewModel = viewModel;
        
        // The mask 0x0D covers the enabled field, the model and invalidate-all. If only the
        // toolbar bit 0x2 is set, this whole block is skipped and only the toolbar binding runs
        // below.
        if ((localDirtyFlags & 0x0D) != 0) {
            
            // The listeners depend only on the model, so they are rebuilt for the model bit and
            // the invalidate bit, not for bit 0x1. If the enabled field alone changes, flags are
            // 0x1, and 0x1 & 0x0C is 0, so the current listeners stay.
            if ((localDirtyFlags & 0x0C) != 0) {
                
                if (webViewModel != null) {
                    
                    // Each listener object is created once and kept in a field. Later passes call
                    // bind again to point it at the current model.
                    fpListener = fingerprintListener;
                    
                    if (fpListener == null) {
                        fpListener = new FingerprintClickListener();
                        fingerprintListener = fpListener;
                    }
                    
                    fpListener = fpListener.bind(webViewModel);
                    
                    termsListener = this.termsListener;
                    
                    if (termsListener == null) {
                        termsListener = new TermsClickListener();
                        this.termsListener = termsListener;
                    }
                    
                    termsListener = termsListener.bind(webViewModel);
                    
                    closeListener = this.closeListener;
                    
                    if (closeListener == null) {
                        closeListener = new CloseClickListener();
                        this.closeListener = closeListener;
                    }
                    
                    closeListener = closeListener.bind(webViewModel);
                    
                    _confirmListener = confirmListener;
                    
                    if (_confirmListener == null) {
                        _confirmListener = new ConfirmClickListener();
                        confirmListener = _confirmListener;
                    }
                    
                    _confirmListener = _confirmListener.bind(webViewModel);
                }
            }
            
            if (webViewModel != null) {
                mutableLiveData = webViewModel.enabled;
            }
            
            // Registers the current model's enabled field as local field 0, so its changes reach
            // onChangeFingerprintState. A null model passes null here.
            updateRegistration(0, mutableLiveData);
            
            final Boolean progressVisible = (mutableLiveData != null ? mutableLiveData.get() : null);
            // A null model or a null field value unboxes to false, so in those cases the progress
            // layout is hidden.
            progressboolean = safeUnbox(progressVisible);
        }
        
        if ((localDirtyFlags & 0x0C) != 0) {
            // If the model is null, all four listeners stay null and the clicks are cleared.
            // closeButton calls the model's skip callback, and closeButton2 calls its cancel
            // callback.
            closeButton.setOnClickListener(closeListener);
            fingerprintButton.setOnClickListener(fpListener);
            confirmButton.setOnClickListener(_confirmListener);
            closeButton2.setOnClickListener(termsListener);
        }
        
        if ((localDirtyFlags & 0x0D) != 0) {
            ViewBindings.setVisibleOrGone(progressLayout, progressboolean);
        }
        
        // Runs last, whatever the flags, so that the toolbar applies its own pending changes in
        // the same pass.
        ViewDataBinding.executeBindingsOn(toolbarContent);
    }

    private boolean onChangeToolbar(final ToolbarBinding4 viewDataBinding, final int fieldId) {
        boolean bindingUpdated;
        
        // Only a change to every field of the toolbar marks bit 0x2. A change to a single property
        // returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x02L;
            }
            bindingUpdated = true;
        } else {
            bindingUpdated = false;
        }
        
        return bindingUpdated;
    }

    private boolean onChangeFingerprintState(final ObservableField<Boolean> mutable, final int fieldId) {
        boolean bindingUpdated;
        
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x1 makes the next pass refresh only the progress layout's visibility.
                dirtyFlags |= 1;
            }
            bindingUpdated = true;
        } else {
            bindingUpdated = false;
        }
        
        return bindingUpdated;
    }

    /**
     * Forwards clicks to the model's enable callback. The listener classes that follow share one
     * pattern: bind stores the model and returns null when the model is null, so the view gets no
     * listener and onClick can't be reached without a model.
     */
    public static class ConfirmClickListener implements View.OnClickListener {
        private WebViewModel viewModel;
        
        public ConfirmClickListener bind(WebViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(final View view) {
            viewModel.onEnableClick(view);
        }
    }

    /**
     * Forwards clicks to the model's skip callback.
     */
    public static class CloseClickListener implements View.OnClickListener {
        private WebViewModel viewModel;
        
        public CloseClickListener bind(WebViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(final View view) {
            viewModel.onSkipClick(view);
        }
    }

    /**
     * Forwards clicks to the model's cancel callback.
     */
    public static class TermsClickListener implements View.OnClickListener {
        private WebViewModel viewModel;
        
        public TermsClickListener bind(WebViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(final View view) {
            viewModel.onCancelClick(view);
        }
    }

    /**
     * Forwards clicks to the model's setup callback.
     */
    public static class FingerprintClickListener implements View.OnClickListener {
        private WebViewModel viewModel;
        
        public FingerprintClickListener bind(WebViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(final View view) {
            viewModel.onSetupClick(view);
        }
    }
}
