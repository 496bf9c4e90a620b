/*
 * Binds a layout whose root RelativeLayout holds an image view and a text view found by id,
 * handing both to BadgeBinding; it declares no variables and observes nothing, so a binding pass
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class DashApplyBinding extends BadgeBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout mRootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers index the array that mapBindings fills: slot 0 is the root, 1 the image and
        // 2 the text view, and the casts in the private constructor depend on them.
        sViewsWithIds.put(R.id.image_dash, 1);
        sViewsWithIds.put(R.id.button_apply, 2);
    }

    public DashApplyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DashApplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomTextView) bindings[2], (CustomImageView) bindings[1]);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

            return false;

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

            // Returns true for any id without storing the value.
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; hasPendingBindings then stays false until
            // invalidateAll sets the flag again.
            this.mDirtyFlags = 0L;
        }
    }
}
