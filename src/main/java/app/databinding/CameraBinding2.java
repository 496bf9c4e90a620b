/*
 * Looks up the root and three views of a camera layout and hands them to the parent binding. It
 * binds no variables and observes no fields, so a bind pass only clears the dirty flags.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CameraBinding2 extends CameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts. Slot 0 is the root, and slots 1 to 3 hold the camera view, message
        // text and capture button found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.captureImageCV, 1);
        sViewsWithIds.put(R.id.msgTV, 2);
        sViewsWithIds.put(R.id.caputureBtn, 3);
    }

    private final FrameLayout mRoot;
    // 0x1 requests a full rebind
    private long mDirtyFlags = -1L;

    public CameraBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count, so it must cover the highest index in sViewsWithIds plus the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CameraBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (CameraView) bindings[1]
                , (FloatingActionButton) bindings[3]
                , (CustomTextView) bindings[2]
        );
        mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // The constructor still requests a full rebind. executeBindings only resets the flags,
        // after which hasPendingBindings returns false.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and ignores the value, because this binding stores no
        // variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is read or set. Clearing the flags under the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
