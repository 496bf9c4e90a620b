/*
 * Binds a phishing warning screen to a PhishingModel and keeps an included toolbar binding in
 * step. The model's observable message fills a text view, and its report handler becomes a
 * button's click listener. Setters and change callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits and touches only the views whose mask
 * matches.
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

import app.zentaro.PhishingModel;
import app.binding.TextViewBindings;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public class PhishingWarningBindingImpl extends ProfileScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeBinding;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // There are six slots. The toolbar layout included in the view at slot 1 is bound into
        // slot 4, and tvLabelPhishing, found by id, takes slot 5.
        includeBinding = new ViewDataBinding.IncludedLayouts(6);
        includeBinding.setIncludes(
            1,
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {R.layout.layout_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvLabelPhishing, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CustomTextView messageText;
    @NonNull
    private final CustomButton actionButton;
    /**
     * The bits are 0x1 for a toolbar change, 0x2 for a message change, 0x4 for a replaced model
     * and 0x8 for a full invalidation. The constructor's invalidateAll replaces the all-ones start
     * with 0x8.
     */
    private long dirtyFlags = -1;
    /**
     * Created on the first bind with a model and then reused; only its target model changes.
     */
    private PhishingClickHandler clickHandler;

    public PhishingWarningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includeBinding, viewIdMap));
    }
    private PhishingWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches ids 0 and 1, which onFieldChange handles.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[1]
            , (ToolbarBinding4) bindings[4]
            , (CustomTextView) bindings[5]
            );
        this.appBar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (CustomTextView) bindings[2];
        this.messageText.setTag(null);
        this.actionButton = (CustomButton) bindings[3];
        this.actionButton.setTag(null);
        setContainedBinding(contentBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            // Pending work in the contained binding also counts, so the screen reports pending
            // until both bindings have run.
            if (contentBinding.hasPendingBindings()) {
                return true;
            }
            return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
            }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
        // Id 1 is the message registration made in executeBindings. Each handler marks dirty only
        // on a whole-object notification (BR._all), which ObservableField.set sends.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
            case 1 :
                return onChangeMessageFlag((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding4 Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageFlag(ObservableField messageFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((PhishingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PhishingModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
                dirtyFlags |= 0x4L;
            }
        // This is the same id 28 that setVariable accepts, so observers of this binding see the
        // model change.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PhishingModel viewModel = mViewModel;
        // 0xe covers a message change, a new model and a full invalidation. A message set() alone
        // gives 0x2, so the text is refreshed but 0x2 & 0xc is 0 and the click listener is left
        // alone. A new model (0x4) refreshes both.
        long messageDirty = dirtyFlags & 0xeL;
        java.lang.String messageFlagGet = null;
        PhishingWarningBindingImpl.PhishingClickHandler viewModelCallOnReportClickedAndOverrideComplete = null;

        if (messageDirty != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        viewModelCallOnReportClickedAndOverrideComplete = (((clickHandler == null) ? (clickHandler = new PhishingClickHandler()) : clickHandler).setItem(viewModel));
                    }
            }

                ObservableField messageFlag = viewModel != null ? viewModel.message : null;
                // Moves listener id 1 to the current model's message field. With a null model it
                // is dropped, so the old model's message no longer triggers rebinds.
                updateRegistration(1, messageFlag);

                if (messageFlag != null) {
                    messageFlagGet = (String) messageFlag.get();
                }
        }
        if (messageDirty != 0) {
            // A null model or a null message passes null text.
            TextViewBindings.setTextIfChanged(this.messageText, messageFlagGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The listener is null when the model is null, which removes the previous one.
            this.actionButton.setOnClickListener(viewModelCallOnReportClickedAndOverrideComplete);
        }
        // Runs after this binding's views are set, so the contained binding updates in the same
        // pass.
        executeBindingsOn(contentBinding);
    }
    /**
     * Forwards clicks to onReportClicked on the current model. setItem returns null for a null
     * model, so no listener is set without one.
     */
    public static class PhishingClickHandler implements android.view.View.OnClickListener{
        private PhishingModel value;
        public PhishingClickHandler setItem(PhishingModel value) {
            this.value = value;
            return (value == null)?null:this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onReportClicked(arg0); 
        }
    }
}
