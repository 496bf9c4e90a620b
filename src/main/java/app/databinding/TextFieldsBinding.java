/*
 * Binds a form made of a title, a text input inside an input layout and a submit button, held in a
 * LinearLayout. The dirty mask combines three local field ids (bits 0x1 to 0x4) with 0x8 for
 * setViewModel and 0x10 for invalidateAll. setViewModel does not keep its argument; it marks bit
 * 0x8 and requests a rebind. executeBindings registers null under each field id and writes null
 * text, hint and click listener to the views whose bits are set. On a full rebind it also attaches
 * text watchers to the title and the input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextInputLayout;
import com.evvato.amxremit.widgets.CustomTextView;

public class TextFieldsBinding extends PlainBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id table, the five slots filled by mapBindings are exactly the views the constructor
     * reads: 0 for the root up to 4 for the button.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final CustomButton submitButton;
    @NonNull
    private final CustomEdittext inputField;
    @NonNull
    private final CustomTextInputLayout inputLayout;
    @NonNull
    private final CustomTextView titleView;

    // Inverse Binding Event Handlers
    private InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // the text is read but not stored anywhere
            String callbackArg_0 = TextViewBindings.getTextString(titleView);
        }
    };
    private InverseBindingListener valueListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // the text is read but not stored anywhere
            String callbackArg_0 = TextViewBindings.getTextString(inputField);
        }
    };

    // internal
    private long dirtyFlags = -1;

    public TextFieldsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private TextFieldsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field ids, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.submitButton = (CustomButton) bindings[4];
        this.submitButton.setTag(null);
        this.inputField = (CustomEdittext) bindings[3];
        this.inputField.setTag(null);
        this.inputLayout = (CustomTextInputLayout) bindings[2];
        this.inputLayout.setTag(null);
        this.titleView = (CustomTextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every test in executeBindings contains 0x10, so this one bit refreshes every
                // view and re-attaches the watchers.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 map to bits 0x1, 0x2 and 0x4; the bits are set only for BR._all
        // changes.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onValueChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onHintChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onHintChanged(ObservableField<String> hint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onValueChanged(ObservableField<String> value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            // The parameter is a plain Object, so no cast can fail here.
            setViewModel(variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable Object ViewModel) {
        synchronized(this) {
            // 0x8 is part of every test except the watcher test (0x10), so a new view model
            // rewrites all views but does not attach watchers again.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock, so bits set during the pass are kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                    // Registering null drops any observer held under that id.
                    updateRegistration(0, (ObservableField<String>) null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    updateRegistration(1, (ObservableField<String>) null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    updateRegistration(2, (ObservableField<String>) null);
            }
        }
        // For example, after setViewModel the mask is 0x8, so the 0x19, 0x1a, 0x1c and 0x18 tests
        // all pass and the title, input text, hint and button listener are set to null.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindings.setTextIfChanged(this.titleView, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watchers are attached only when bit 0x10 is set, which happens on construction
            // and on each invalidateAll.
            TextViewBindings.setTextWatcher(this.titleView, null, null, null, titleListener);
            TextViewBindings.setTextWatcher(this.inputField, null, null, null, valueListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.inputLayout.setHint(null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindings.setTextIfChanged(this.inputField, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.submitButton.setOnClickListener(null);
        }
    }

}
