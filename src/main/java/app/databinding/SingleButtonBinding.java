/*
 * Binds a single-button layout to a PartialLoginViewModel held in the parent's model field.
 * Tapping actionButton calls the model's onContinueClicked with the tapped view. setModel and
 * invalidateAll set dirty bits and request a rebind, and executeBindings attaches or clears the
 * listener. No observable fields are watched, so only a new model or a full invalidate changes the
 * button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.kyc.dialogs.PartialLoginViewModel;

import com.evvato.amxremit.widgets.CustomButton;

public class SingleButtonBinding extends ModelBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // With no includes and no id-only views, mapBindings finds both views by tag.
        viewsWithIds = null;
    }

    private final RelativeLayout rootLayout;
    private final CustomButton actionButton;
    private ButtonClickListener clickListener;
    /**
     * Bit 0x1 means a new model and 0x2 a full invalidate; -1L keeps all bits set until
     * invalidateAll in the constructor sets 0x2.
     */
    private long dirtyFlags = -1L;

    public SingleButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2-slot array holds the root at index 0 and the button at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private SingleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (com.evvato.amxremit.widgets.CustomButton) bindings[1];
        this.actionButton.setTag(null);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 28 is accepted; other ids return false.
        if (28 == variableId) {
            setModel((PartialLoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable PartialLoginViewModel Model) {
        this.model = Model;
        synchronized (this) {
            // Flags are shared with executeBindings, so every write takes this lock.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing in one locked step means a model set during the pass is picked up
            // by a later pass.
            this.dirtyFlags = 0;
        }
        PartialLoginViewModel model = this.model;
        SingleButtonBinding.ButtonClickListener modelWebAppRemitAppModulesCommonPresentersButtonBarPresenterOnContinueClickedAndroidViewViewJavaLangObjectNull = null;

        // Mask 0x3 covers both bits; for example, a setModel after construction leaves 0x1 and
        // still enters.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves the listener null, so setOnClickListener below removes any
            // earlier listener.
            if (model == null) {
                modelWebAppRemitAppModulesCommonPresentersButtonBarPresenterOnContinueClickedAndroidViewViewJavaLangObjectNull = null;
            } else {
                modelWebAppRemitAppModulesCommonPresentersButtonBarPresenterOnContinueClickedAndroidViewViewJavaLangObjectNull = clickListener;
                // The listener object is created on the first pass with a model and reused; bind
                // stores the current model and returns it.
                if (clickListener == null) {
                    clickListener = new SingleButtonBinding.ButtonClickListener();
                    modelWebAppRemitAppModulesCommonPresentersButtonBarPresenterOnContinueClickedAndroidViewViewJavaLangObjectNull = clickListener;
                }
                modelWebAppRemitAppModulesCommonPresentersButtonBarPresenterOnContinueClickedAndroidViewViewJavaLangObjectNull = modelWebAppRemitAppModulesCommonPresentersButtonBarPresenterOnContinueClickedAndroidViewViewJavaLangObjectNull.bind(model);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionButton.setOnClickListener(modelWebAppRemitAppModulesCommonPresentersButtonBarPresenterOnContinueClickedAndroidViewViewJavaLangObjectNull);
        }
    }


    /**
     * Forwards taps to onContinueClicked of the model last passed to bind; bind returns null for a
     * null model, so the button gets no listener then.
     */
    public static class ButtonClickListener implements android.view.View.OnClickListener {
        private PartialLoginViewModel model;

        public ButtonClickListener bind(PartialLoginViewModel model) {
            this.model = model;
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            model.onContinueClicked(arg0);


        }
    }
}
