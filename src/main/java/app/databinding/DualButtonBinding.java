/*
 * Binds a two-button bar to a ButtonBarViewModel. A tap on primaryButton calls onPositiveClicked,
 * and a tap on secondaryButton calls onNegativeClicked, each with the tapped view. setViewModel
 * and invalidateAll set dirty bits and request a rebind, and executeBindings then attaches the
 * listeners. Each listener object is created once per binding and rebound to the current model on
 * every pass. A null model leaves both buttons with no listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;

import app.common.ButtonBarViewModel;

public class DualButtonBinding extends ButtonBarBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only the title has an id without a binding expression; it lands in slot 3 of the mapped
        // array, which the constructor passes on as the CustomTextView.
        viewsWithIds.put(R.id.text_view_title, 3);
    }

    private final ConstraintLayout rootLayout;
    private PrimaryClickListener primaryClickListener;
    private SecondaryClickListener secondaryClickListener;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidate. -1L keeps all bits set until
     * invalidateAll in the constructor sets exactly 0x2.
     */
    private long dirtyFlags = -1L;

    public DualButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 4-slot array: index 0 is the root
        // ConstraintLayout, 1 and 2 are the buttons, and 3 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private DualButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evvato.amxremit.widgets.CustomButton) bindings[2]
                , (com.evvato.amxremit.widgets.CustomButton) bindings[1]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[3]
        );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Assigning rather than OR-ing discards any earlier bits, which is fine because 0x2
            // alone already passes every mask in executeBindings.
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
            setViewModel((ButtonBarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ButtonBarViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Flags are shared with executeBindings, so they are changed only under this lock.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together means a model set during this pass sets a new
            // bit and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ButtonBarViewModel viewModel = this.viewModel;
        PrimaryClickListener viewModelWebAppRemitAppModulesCommonPresentersButtonBarPresenterOnPositiveClickedAndroidViewViewJavaLangObjectNull = null;
        DualButtonBinding.SecondaryClickListener viewModelVWebAppRemitAppModulesCommonPresentersButtonBarPresenterOnNegativeClickedAndroidViewViewJavaLangObjectNull = null;

        // Runs when either bit is set under mask 0x3. For example, setViewModel after construction
        // leaves 0x1 and still enters here.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no model both listeners stay null, so the setOnClickListener calls below clear
            // any earlier listener instead of leaving one bound to an old model.
            if (viewModel == null) {
                viewModelWebAppRemitAppModulesCommonPresentersButtonBarPresenterOnPositiveClickedAndroidViewViewJavaLangObjectNull = null;
                viewModelVWebAppRemitAppModulesCommonPresentersButtonBarPresenterOnNegativeClickedAndroidViewViewJavaLangObjectNull = null;
            } else {
                viewModelWebAppRemitAppModulesCommonPresentersButtonBarPresenterOnPositiveClickedAndroidViewViewJavaLangObjectNull = primaryClickListener;
                // The listener is created lazily on the first pass that has a model and reused
                // afterwards; bind swaps in the new model and returns the same object.
                if (primaryClickListener == null) {
                    primaryClickListener = new PrimaryClickListener();
                    viewModelWebAppRemitAppModulesCommonPresentersButtonBarPresenterOnPositiveClickedAndroidViewViewJavaLangObjectNull = primaryClickListener;
                }
                viewModelWebAppRemitAppModulesCommonPresentersButtonBarPresenterOnPositiveClickedAndroidViewViewJavaLangObjectNull = viewModelWebAppRemitAppModulesCommonPresentersButtonBarPresenterOnPositiveClickedAndroidViewViewJavaLangObjectNull.bind(viewModel);
                viewModelVWebAppRemitAppModulesCommonPresentersButtonBarPresenterOnNegativeClickedAndroidViewViewJavaLangObjectNull = secondaryClickListener;
                if (secondaryClickListener == null) {
                    secondaryClickListener = new SecondaryClickListener();
                    viewModelVWebAppRemitAppModulesCommonPresentersButtonBarPresenterOnNegativeClickedAndroidViewViewJavaLangObjectNull = secondaryClickListener;
                }
                viewModelVWebAppRemitAppModulesCommonPresentersButtonBarPresenterOnNegativeClickedAndroidViewViewJavaLangObjectNull = viewModelVWebAppRemitAppModulesCommonPresentersButtonBarPresenterOnNegativeClickedAndroidViewViewJavaLangObjectNull.bind(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.primaryButton.setOnClickListener(viewModelWebAppRemitAppModulesCommonPresentersButtonBarPresenterOnPositiveClickedAndroidViewViewJavaLangObjectNull);
            this.secondaryButton.setOnClickListener(viewModelVWebAppRemitAppModulesCommonPresentersButtonBarPresenterOnNegativeClickedAndroidViewViewJavaLangObjectNull);
        }
    }


    /**
     * Forwards taps to onPositiveClicked of the model last passed to bind. bind returns null for a
     * null model, so executeBindings installs this listener only while a model is set.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener {
        private ButtonBarViewModel viewModel;

        public PrimaryClickListener bind(ButtonBarViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            viewModel.onPositiveClicked(arg0);


        }
    }

    /**
     * Same pattern as PrimaryClickListener, routing taps to onNegativeClicked of the bound model.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener {
        private ButtonBarViewModel viewModel;

        public SecondaryClickListener bind(ButtonBarViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            viewModel.onNegativeClicked(arg0);


        }
    }
}
