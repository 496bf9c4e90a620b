/*
 * Binds a carousel layout with a title text, a close image, a ViewPager2 and a circle indicator,
 * and has no variables or observable fields. The constructor maps five views, passes slots 1 to 4
 * to CarouselBinding and keeps the root itself. invalidateAll sets one dirty bit, which
 * executeBindings then resets without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

import me.relex.circleindicator.CircleIndicator3;

public class OnboardingBinding2 extends CarouselBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the four child view ids to slots 1 to 4, with the root at slot 0.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    public OnboardingBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private OnboardingBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observable slots means nothing is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, view, 0, (CustomImageView) bindings[2], (CircleIndicator3) bindings[4], (CustomTextView) bindings[1], (ViewPager2) bindings[3]);
        // Starts with all bits set until invalidateAll below narrows the flags to 1.
        this.mDirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every variable id as handled and stores nothing, since executeBindings reads no
        // variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        // No view here depends on data, so a bind only clears the flag that hasPendingBindings
        // reads.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.image_close, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.indicator, 4);
    }
}
