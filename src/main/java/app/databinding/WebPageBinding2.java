/*
 * Binds a layout of a RelativeLayout, a CustomButton and a WebView to an ActionModel. The WebView
 * is found by its id and handed to the parent WebPageBinding, while the container and button are
 * found by tag and kept here. Setting the model marks bit 0x1 and schedules a rebind.
 * executeBindings then attaches a reusable click listener to the button that forwards clicks to
 * the model, or removes it when the model is null. No observable fields are watched, so only
 * setViewModel and invalidateAll cause a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.web.ActionModel;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;

public class WebPageBinding2 extends WebPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the WebView's id to index 2, so mapBindings stores that view in bindings[2] even
        // though it carries no binding tag.
        sViewsWithIds.put(R.id.webView, 2);
    }
    // views
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final CustomButton actionButton;
    // listeners
    private WebPageClickListener clickListener;

    // -1 marks every binding as pending
    private long mDirtyFlags = -1;

    public WebPageBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three entries: the container at 0, actionButton at 1, and the WebView at 2 via
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WebPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (WebView) bindings[2]
        );
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.actionButton = (CustomButton) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and the mask 0x3 covers it. The first pass therefore sets
            // the button's listener even with no model, and sets it to null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((ActionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActionModel ViewModel) {
        // The model is assigned before bit 0x1 is set, so the scheduled pass reads the new value.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so a setViewModel call during the pass leaves
        // bit 0x1 set for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionModel viewModel = this.viewModel;
        WebPageClickListener payPerformClickViewModelUpdateOnBackAndroidViewViewAndroidViewView = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if ((dirtyFlags & 0x3L) != 0) {

                        if (viewModel != null) {
                            // reuse one click listener per binding
                            payPerformClickViewModelUpdateOnBackAndroidViewViewAndroidViewView = (clickListener == null) ? (clickListener = new WebPageClickListener()) : clickListener;
                            payPerformClickViewModelUpdateOnBackAndroidViewViewAndroidViewView = payPerformClickViewModelUpdateOnBackAndroidViewViewAndroidViewView.setActionModel(viewModel);
                        }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionButton.setOnClickListener(payPerformClickViewModelUpdateOnBackAndroidViewViewAndroidViewView);
        }
    }
    // Listener Stub Implementations
    public static class WebPageClickListener implements android.view.View.OnClickListener{
        private ActionModel actionModel;
        public WebPageClickListener setActionModel(ActionModel actionModel) {
            this.actionModel = actionModel;
            // Returning null for a null model lets executeBindings clear the button's listener
            // rather than attach one with nothing to call.
            return actionModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.actionModel.onActionClick(arg0);
        }
    }
}
