/*
 * Concrete binding for a notice layout that maps five view ids plus the root into a bindings
 * array, hands the text and image views to DetailBinding, and accepts a
 * TransactionHistoryViewModel as its one variable. The binding pass is empty: executeBindings only
 * clears the dirty flags, so setting the model changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomTextView;

import app.pricing.TransactionHistoryViewModel;

public class VpnNoticeBinding extends DetailBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;

    static {
        // Each id maps to its slot in the array that mapBindings returns. Slot 0 is the root
        // layout, so the array needs six entries.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.image_close, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.description, 3);
        viewIdMap.put(R.id.vpn_icon, 4);
        viewIdMap.put(R.id.button_ok, 5);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll sets the value to 2.
     */
    private long dirtyFlags = -1L;

    public VpnNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: one slot for the root and one for each of the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private VpnNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here (5, 3, 1, 2, 4) must match DetailBinding's constructor parameters,
        // not the id order in the map.
        super(bindingComponent,
                root,
                0,
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[3],
                (AppCompatImageView) bindings[1],
                (CustomTextView) bindings[2],
                (AppCompatImageView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag attaches this binding to root, so the
        // binding can later be looked up from the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as invalidateAll and executeBindings, so a reader sees the latest
        // flag write from any thread.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int field) {
        return false;
    }

    @Override
    public boolean setVariable(int index, @Nullable Object variable) {
        boolean applied = true;
        // Only variable id 28 is handled; any other id returns false so the caller knows the
        // variable was not applied.
        if (28 == index) {
            setViewModel((TransactionHistoryViewModel) variable);
        } else {
            applied = false;
        }
        return applied;
    }

    public void setViewModel(@Nullable TransactionHistoryViewModel viewModel) {
        // The model is only stored; this call sets no dirty flag and requests no rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
