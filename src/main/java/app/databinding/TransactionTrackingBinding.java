/*
 * Binds a screen of an app bar, an included toolbar and a web view, where only the toolbar takes
 * part in binding updates. The single local id 0 is the toolbar binding, and each pass only clears
 * the flags and runs the toolbar's own bindings. The view model is stored when set but drives no
 * view in this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.remittance.transaction.TransactionTrackingViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.google.android.material.appbar.AppBarLayout;

public class TransactionTrackingBinding extends AppBarWebViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a toolbar change and 0x4 a full invalidate; executeBindings clears them
     * without testing either.
     */
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    
    public TransactionTrackingBinding(final DataBindingComponent bindingComponent, final View root) {
        // Four slots: 0 root, 1 app bar, 2 toolbar binding, 3 web view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, TransactionTrackingBinding.sIncludes, TransactionTrackingBinding.sViewsWithIds));
    }
    
    private TransactionTrackingBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The base class gets one local observable slot, the toolbar at id 0.
        super(bindingComponent, root, 1, (AppBarLayout)array[1], (ToolbarBinding4)array[2], (WebView)array[3]);
        this.dirtyFlags = -1L;
        this.appBar.setTag(null);
        this.rootLayout = (RelativeLayout)array[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.includedToolbar);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    private boolean onChangeToolbar(final ToolbarBinding4 value, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4, enough to make hasPendingBindings report work until the next pass.
            this.dirtyFlags = 4L;
        }
        this.includedToolbar.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Any id other than 0 is ignored and returns false.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeToolbar((ToolbarBinding4)object, fieldId);
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        if (28 == variableId) {
            this.setViewModel((TransactionTrackingViewModel)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    @Override
    public void setViewModel(final TransactionTrackingViewModel viewModel) {
        // Only stores the value: no bit is set and no rebind is requested, since no view here
        // reads the view model.
        this.viewModel = viewModel;
    }
    
    @Override
    protected void executeBindings() {
        // No view is bound from this object, so the pass only resets the flags and delegates to
        // the toolbar.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 1 includes layout_toolbar bound into slot 2, and the next line maps the web view's
        // id to slot 3 so mapBindings finds it by id rather than by tag.
        TransactionTrackingBinding.sIncludes.setIncludes(1, new String[] { "layout_toolbar" }, new int[] { 2 }, new int[] { R.layout.layout_toolbar });
        (sViewsWithIds = new SparseIntArray()).put(R.id.wv_transaction_tracking, 3);
    }
}
