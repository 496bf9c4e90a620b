/*
 * Looks up the eight views of a camera capture layout held in a FrameLayout root and hands them to
 * CameraBinding7; there are no variables or observable fields to bind. mapBindings fills a
 * nine-slot array: slot 0 is the root, and slots 1 to 8 are the views listed in VIEWS_WITH_IDS.
 * The dirty-flag methods only keep the binding lifecycle consistent, since invalidateAll sets bit
 * 0x1 and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class CameraBinding8 extends  CameraBinding7 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Each view id maps to its slot in the bindings array. The private constructor casts each
        // slot to the type CameraBinding7 expects, so a changed view type in the layout shows up
        // as a ClassCastException there.
        VIEWS_WITH_IDS.put(R.id.cameraViewNew, 1);
        VIEWS_WITH_IDS.put(R.id.bannerLL, 2);
        VIEWS_WITH_IDS.put(R.id.succImgCMV, 3);
        VIEWS_WITH_IDS.put(R.id.msgTV, 4);
        VIEWS_WITH_IDS.put(R.id.progressPB, 5);
        VIEWS_WITH_IDS.put(R.id.closeBtn, 6);
        VIEWS_WITH_IDS.put(R.id.borderView, 7);
        VIEWS_WITH_IDS.put(R.id.borderViewGreen, 8);
    }

    public CameraBinding8(
            DataBindingComponent bindingComponent,
            View root) {
        // 9 covers the root in slot 0 plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private CameraBinding8(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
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
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root was located by its tag, which is cleared after the lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only dirty bit. hasPendingBindings reports true from construction until
            // the first executeBindings pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so a pass only clears the flags, which makes
        // hasPendingBindings return false again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
