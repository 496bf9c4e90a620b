/*
 * Binds a web-view view model to a layout with a web view and a submit button. The only bound
 * behaviour is the button's click listener, which forwards to the view model's onClick. There are
 * no observable slots, so the listener is refreshed only when setViewModel or invalidateAll raises
 * a dirty bit and executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import insurance.nominee.WebViewModel;

public class PolicyWebViewBinding extends WebViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The web view has no binding expressions, so it is looked up by id and placed at index 2
        // for the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.policyWebView, 2);
    }

    private final RelativeLayout rootLayout;
    private final CustomButton submitButton;
    // 0x1: view model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;
    private PolicyClickListener cachedClickListener;

    public PolicyWebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PolicyWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots; the web view goes to the parent, which owns that field.
        super(bindingComponent, root, 0
                , (WebView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (CustomButton) bindings[1];
        this.submitButton.setTag(null);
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
            // 0x2 matches the 0x3 mask, so the listener is rebuilt on the first pass.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 28:
                setViewModel((WebViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(WebViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 also matches the 0x3 mask, so a new view model re-points the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setViewModel during binding is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PolicyClickListener AdapterBroadcastTransferAdapterViewModelOnClickAdapterViewModelImpl0 = null;

        WebViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null view model leaves the local null, so the button's click listener is removed
            // below.
            if (viewModel != null) {
                // read (viewModel::onClick)
                AdapterBroadcastTransferAdapterViewModelOnClickAdapterViewModelImpl0 = ((cachedClickListener == null) ? (cachedClickListener = new PolicyClickListener()) : cachedClickListener).setItem(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.submitButton.setOnClickListener(AdapterBroadcastTransferAdapterViewModelOnClickAdapterViewModelImpl0);
        }
    }

    public static class PolicyClickListener implements View.OnClickListener{
        private WebViewModel viewModel;
        public PolicyClickListener setItem(WebViewModel viewModel) {
            // A null view model yields a null listener; otherwise the cached instance is reused
            // with the new model.
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onClick(arg0);
        }
    }
}
