/*
 * Binds a web view screen to a LoadingDialogController. The constructor takes the WebView, found
 * by id, and two buttons out of the inflated layout, and executeBindings points the buttons' click
 * listeners at the controller's onRetryClick and onLogoutClick. Two dirty bits drive it: 0x1 from
 * setViewModel and 0x2 from invalidateAll, and either one reruns the whole listener update. When
 * the controller is null, both buttons lose their listeners.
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

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;

public class WebViewBinding5 extends WebViewBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the WebView is looked up by id, into slot 3. The buttons take slots 1 and 2 and the
        // root takes slot 0, which makes the 4 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webViewEI, 3);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CustomButton firstButton;
    @NonNull
    private final CustomButton secondButton;
    private FirstButtonClickListener firstButtonListener;
    private SecondButtonClickListener secondButtonListener;

    // dirtyFlags
    private long dirtyFlags = -1L;


    public WebViewBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WebViewBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange returns false for every id.
        super(bindingComponent, root, 0, (WebView) bindings[3]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);

        firstButton = (CustomButton) bindings[1];
        firstButton.setTag(null);
        secondButton = (CustomButton) bindings[2];
        secondButton.setTag(null);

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
                // Bit 0x2 marks a full pass and replaces any earlier bits, which is enough because
                // both bits lead to the same work in executeBindings.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int dirtyFlagId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 28, cast to LoadingDialogController; any other id returns
        // false.
        if (28 == variableId) {
            setViewModel((app.employment.LoadingDialogController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the controller and sets bit 0x1 before requesting a rebind. The buttons keep their
     * previous listeners until executeBindings runs.
     */
    @Override
    public void setViewModel(@Nullable app.employment.LoadingDialogController ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // Reads and clears the bits under the lock, so a setViewModel that arrives during the pass
        // leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        app.employment.LoadingDialogController viewModel = this.viewModel;
        FirstButtonClickListener firstButtonClickListener = null;
        SecondButtonClickListener secondButtonClickListener = null;

        // 0x3 matches either bit. The holders are created once and then reused with a new model,
        // so each button keeps a single listener instance across passes; with a null controller
        // both locals stay null.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            if (viewModel != null) {
                    FirstButtonClickListener firstButtonListener;
                    if (this.firstButtonListener == null) {
                        firstButtonListener = new FirstButtonClickListener();
                        this.firstButtonListener = firstButtonListener;
                    }
                    else {
                        firstButtonListener = this.firstButtonListener;
                    }
                    firstButtonClickListener = firstButtonListener.setModel(viewModel);
                SecondButtonClickListener secondButtonListener;
                if (this.secondButtonListener == null) {
                    secondButtonListener = new SecondButtonClickListener();
                    this.secondButtonListener = secondButtonListener;
                }
                else {
                    secondButtonListener = this.secondButtonListener;
                }
                secondButtonClickListener = secondButtonListener.setModel(viewModel);
            }
        }
        // Same mask as the block above, so with a null controller both buttons have their
        // listeners cleared instead of keeping ones tied to the previous controller.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            firstButton.setOnClickListener(firstButtonClickListener);
            secondButton.setOnClickListener(secondButtonClickListener);
        }
    }

    /**
     * setModel returns the holder only for a non-null model, so executeBindings never installs a
     * holder without a controller; a click is forwarded to onRetryClick.
     */
    public static class FirstButtonClickListener implements View.OnClickListener{
        private app.employment.LoadingDialogController model;

        public FirstButtonClickListener setModel(@Nullable app.employment.LoadingDialogController model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            model.onRetryClick(arg0);
        }
    }
    /**
     * Same holder pattern as the first button, forwarding the click to onLogoutClick.
     */
    public static class SecondButtonClickListener implements View.OnClickListener{
        private app.employment.LoadingDialogController model;

        public SecondButtonClickListener setModel(@Nullable app.employment.LoadingDialogController model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            model.onLogoutClick(arg0);
        }
    }
}
