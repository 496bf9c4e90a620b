/*
 * Binds a LinearLayout containing a close image, a text and a button, passing the three views to
 * the superclass and keeping only the root here. An AccountLockViewModel can be stored through
 * setHandler but drives no view, and executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.AccountLockViewModel;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class UnlockSuccessBinding2 extends ImageTextButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The close icon, the text and the success button take slots 1 to 3; the root is slot 0,
        // so mapBindings gets 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvato.amxremit.R.id.ic_close, 1);
        sViewsWithIds.put(com.evvato.amxremit.R.id.numbertext, 2);
        sViewsWithIds.put(com.evvato.amxremit.R.id.unlock_success, 3);
    }
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public UnlockSuccessBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UnlockSuccessBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order matches the superclass parameters, which here also follows slot order 1,
        // 2, 3. The leading 0 reserves no observable slots.
        super(bindingComponent, root, 0
            , (CustomImageView) bindings[1]
            , (CustomTextView) bindings[2]
            , (CustomButton) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 28 is accepted; any other id returns false.
        if (28 == variableId) {
            setHandler((AccountLockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable AccountLockViewModel Handler) {
        // Assigned to the inherited viewModel field with no dirty bit and no rebind request.
        this.viewModel = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags is the whole pass and makes
            // hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }

}
