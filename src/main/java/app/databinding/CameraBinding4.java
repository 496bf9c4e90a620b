/*
 * Binds a layout whose root is a frame container holding a camera view and a text view, resolving
 * both views once at construction and passing them to the parent binding. With no variables and no
 * observables, the dirty flag only tracks whether the first bind has run: the constructor
 * invalidates, and executeBindings clears the flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.cameraview.CameraView;

public class CameraBinding4 extends CameraTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final FrameLayout cameraContainer;
    /**
     * Starts with every bit set so hasPendingBindings reports true before the first bind.
     */
    private long dirtyFlags = -1L;

    static {
        // Maps the two id'd views to slots 1 and 2 of the bindings array; slot 0 is the root
        // container, hence the array size of 3 passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cameraView, 1);
        viewsWithIds.put(R.id.tvDetectedItem, 2);
    }

    public CameraBinding4(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private CameraBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CameraView) bindings[1]
                , (CustomTextView) bindings[2]
        );
        this.cameraContainer = (FrameLayout) bindings[0];
        this.cameraContainer.setTag(null);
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
