/*
 * Binds a camera screen layout that holds a camera view and three text views. It declares no
 * variables and registers no observable fields, so a single dirty bit is its only state. The
 * public constructor finds the views with mapBindings and passes them to the superclass.
 * invalidateAll then marks the layout dirty and requests a rebind, and executeBindings only clears
 * that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.cameraview.CameraView;

public class CameraBinding6 extends CameraBinding5 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the four view IDs to slots 1-4 of the bindings array; slot 0 is the root, so
     * mapBindings is asked for five slots.
     */
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final FrameLayout rootLayout;

    public CameraBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CameraBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters here: the camera view comes from slot 1 and the text views from slots
        // 3, 2 and 4, matching the table in the static block.
        super(bindingComponent, root, 0, (CameraView) bindings[1], (CustomTextView) bindings[3], (CustomTextView) bindings[2], (CustomTextView) bindings[4]);
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        // Overwrites the -1 set above with the single bit 1, so hasPendingBindings reports true
        // until the first executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Reports every variable id as handled and keeps nothing from the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraViewNew, 1);
        sViewsWithIds.put(R.id.timeTV, 2);
        sViewsWithIds.put(R.id.recordingTV, 3);
        sViewsWithIds.put(R.id.tvDetectedItemNew, 4);
    }
}
