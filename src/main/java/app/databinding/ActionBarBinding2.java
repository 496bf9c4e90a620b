/*
 * Binds a PaciPollingDialog model onto an action-bar layout. Its timerText observable fills the
 * title text, and its warningVisible observable sets whether the action button is enabled. A click
 * on that button calls the model's onSkipClicked. Each change source sets one bit in mDirtyFlags:
 * 0x1 timer text, 0x2 warning flag, 0x4 model, 0x8 full rebind. executeBindings takes and clears
 * those bits in one locked step and refreshes only the views whose masks they hit.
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

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.kyc.dialogs.PaciPollingDialog;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public class ActionBarBinding2 extends ButtonLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the actionbar view is located by id, into slot 3 of the four-slot array mapBindings
        // builds; slot 3 and slot 2 become the superclass's layout and action button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 3);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CustomTextView titleText;
    private ActionBarClickListener2 mClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * full-rebind bit 0x8.
     */
    private long mDirtyFlags = -1;

    public ActionBarBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActionBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for timerText and 1 for warningVisible.
        super(bindingComponent, root, 2, (RelativeLayout) bindings[3], (CustomButton) bindings[2]
        );
        this.actionButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (CustomTextView) bindings[1];
        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration, so slot 0 dirties 0x1 and
        // slot 1 dirties 0x2; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onPrimaryChanged((ObservableField) object, fieldId);
            case 1:
                return onSecondaryChanged((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onPrimaryChanged(ObservableField object, int fieldId) {
        // Only a whole-object change (BR._all) counts; other field ids return false and leave the
        // flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondaryChanged(ObservableField object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // 28 is the binding id of the model variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setModel((PaciPollingDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable PaciPollingDialog Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        // Announces the model variable as changed, then asks for a rebind so the new model's
        // values reach the views.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock means a change arriving during this pass sets fresh
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaciPollingDialog Model = mModel;
        String label = null;
        Boolean enabled = null;
        ActionBarClickListener2 clickListener = null;
        // Each mask pairs a source bit with the model and full bits: 0xD timer text, 0xC model or
        // full, 0xE warning flag. A timerText change alone gives 0x1, which hits 0xD but not 0xC
        // or 0xE, so only the title is refreshed.
        if ((dirtyFlags & 0xFL) != 0) {
            if ((dirtyFlags & 0xDL) != 0) {
                ObservableField observable = null;
                if (Model != null) {
                    observable = Model.timerText;
                }
                // Moves the slot-0 listener to the current model's observable, or drops it for a
                // null model, so a replaced model stops triggering rebinds.
                updateRegistration(0, observable);
                if (observable != null) {
                    label = (String) observable.get();
                }
            }
            if ((dirtyFlags & 0xCL) != 0) {
                if (Model != null) {
                    clickListener = mClickListener;
                    // One listener is made lazily and reused; later passes only swap the model it
                    // forwards to.
                    if (clickListener == null) {
                        clickListener = new ActionBarClickListener2();
                        mClickListener = clickListener;
                    }
                    clickListener = clickListener.bind(Model);
                }
            }
            if ((dirtyFlags & 0xEL) != 0) {
                ObservableField observable = null;
                if (Model != null) {
                    observable = Model.warningVisible;
                }
                updateRegistration(1, observable);
                if (observable != null) {
                    enabled = (Boolean) observable.get();
                }
            }
        }
        // With a null model the listener is still null here, so the button's click listener is
        // cleared.
        if ((dirtyFlags & 0xCL) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xEL) != 0) {
            ViewBindings.setViewEnabled(this.actionButton, enabled);
        }
        if ((dirtyFlags & 0xDL) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, label);
        }
    }

    // Listener Stub Implementations
    public static class ActionBarClickListener2 implements View.OnClickListener {
        private PaciPollingDialog model;

        /**
         * Returns null for a null model, otherwise this same instance.
         */
        public ActionBarClickListener2 bind(PaciPollingDialog model) {
            this.model = model;
            if (model == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            model.onSkipClicked(v);
        }
    }
}
