/*
 * Binds a camera capture layout that has no data variables. The constructor takes the root, a
 * CameraView, a border view and a floating action button out of the inflated hierarchy and hands
 * the three child views to CameraBinding3. A single dirty bit is set by invalidateAll and cleared
 * by executeBindings, which does nothing else, so a rebind changes only what hasPendingBindings
 * reports.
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
import com.evvato.amxremit.widgets.cameraview.CameraView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CameraViewBinding2 extends CameraBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to its slot in the array that mapBindings fills; slot 0 holds the
        // root, so mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.captureImageCV, 1);
        sViewsWithIds.put(R.id.borderView, 2);
        sViewsWithIds.put(R.id.caputureBtn, 3);
    }

    @NonNull
    private final FrameLayout rootLayout;

    // dirtyFlags
    private long dirtyFlags = -1L;

    public CameraViewBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CameraViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange returns false for every id.
        super(bindingComponent, root, 0, (View) bindings[2], (CameraView) bindings[1], (FloatingActionButton) bindings[3]);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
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
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int dirtyFlagId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every variable id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
