/*
 * Binds a camera screen layout that declares no variables and no observable fields. The
 * constructor fills nine view slots from the inflated tree, passes slots 1 to 8 to the superclass
 * and keeps slot 0, the root frame, for itself. A single dirty-flag word is the only state:
 * invalidateAll sets it to 0x1 and schedules a rebind, executeBindings clears it without touching
 * any view, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.CustomView;
import com.evvato.amxremit.widgets.cameraview.CameraView;

public class CameraViewBinding extends CameraScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view's resource id to its slot in the array mapBindings returns; the
        // constructor casts the slots back in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraViewNew, 1);
        sViewsWithIds.put(R.id.bannerLL, 2);
        sViewsWithIds.put(R.id.succImgCMV, 3);
        sViewsWithIds.put(R.id.msgTV, 4);
        sViewsWithIds.put(R.id.progressPB, 5);
        sViewsWithIds.put(R.id.closeBtn, 6);
        sViewsWithIds.put(R.id.borderView, 7);
        sViewsWithIds.put(R.id.borderViewGreen, 8);
    }
    // pending-change bits; all set until the first binding pass
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout cameraContainer;

    public CameraViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CameraViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields the superclass tracks, so onFieldChange has
        // nothing to report.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (CustomView) bindings[7]
            , (View) bindings[8]
            , (CameraView) bindings[1]
            , (CustomImageView) bindings[6]
            , (CustomTextView) bindings[4]
            , (ProgressBar) bindings[5]
            , (CustomImageView) bindings[3]
            );
        this.cameraContainer = (FrameLayout) bindings[0];
        this.cameraContainer.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1L with 0x1 and queues the first binding pass.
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
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
