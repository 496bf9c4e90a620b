/*
 * Binds a small header layout to a PaciVerifier: valueText shows the verifier's countdownText
 * field, and taps on titleText call onSkipClicked. Three dirty bits drive updates: 1 when the
 * registered countdown field changes, 2 from setModel and 4 from invalidateAll. executeBindings
 * takes and clears the bits. It re-reads the field for any bit but rebinds the click listener only
 * for bit 2 or 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.kyc.dialogs.PaciVerifier;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomTextView;

public class ToolbarBinding3 extends ProgressBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the actionbar view is found by ID, in slot 3, and handed to the superclass; slots 1 and
     * 2 come from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private ToolbarClickListener toolbarListener;
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    private final CustomTextView titleText;
    private final CustomTextView valueText;

    public ToolbarBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable-field slots; slot 0 holds countdownText.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleText = (CustomTextView) bindings[1];
        this.titleText.setTag((Object) null);
        this.valueText = (CustomTextView) bindings[2];
        this.valueText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onChangeField0(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-rebind bit; 4 is part of both masks, 7 and 6, so it refreshes both
            // the text and the listener.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeField0((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only variable id 28 is handled, cast to PaciVerifier; other ids return false.
        if (28 == variableId) {
            this.setModel((PaciVerifier) value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setModel(PaciVerifier verifier) {
        this.model = verifier;
        synchronized (this) {
            // Bit 2 is in both masks, so a new verifier re-registers its countdown field and
            // rebinds the listener.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy-and-clear under the lock keeps bits set during this pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PaciVerifier verifier = model;
        String value = null;
        ObservableField valueField = null;
        ToolbarClickListener clickListener = null;
        // Example: a countdown change alone leaves flags at 1. 1 & 7 is nonzero, so the text is
        // re-read and shown, while 1 & 6 is 0, so the listener is not touched.
        if ((dirtyFlags & 7L) != 0L) {
            if (verifier != null) {
                // countdownText is read directly as a field. With no verifier, null is registered,
                // which clears slot 0 and leaves the text null.
                valueField = verifier.countdownText;
            }

            updateRegistration(0, valueField);
            if (valueField != null) {
                value = (String) valueField.get();
            }

            if ((dirtyFlags & 6L) != 0L && verifier != null) {
                ToolbarClickListener listener = this.toolbarListener;
                if (listener == null) {
                    listener = new ToolbarClickListener();
                    this.toolbarListener = listener;
                }

                // The cached listener is pointed at the current verifier; clickListener stays null
                // when there is no verifier, so titleText's handler is removed below.
                clickListener = listener.bind(verifier);
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.titleText.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 7L) != 0L) {
            TextViewBindings.setTextIfChanged(this.valueText, value);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 3);
    }

    public static class ToolbarClickListener implements View.OnClickListener {
        private PaciVerifier verifier;

        public ToolbarClickListener bind(PaciVerifier verifier) {
            this.verifier = verifier;
            return verifier == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The listener is attached only after bind received a non-null verifier.
            this.verifier.onSkipClicked(view);
        }
    }
}
