/*
 * Binds a video item layout that has no data variables or observable fields, so it only locates
 * views and hands them to the VideoBinding superclass. Twenty-one views are found by id through
 * sViewsWithIds, and mapBindings returns them in a 22-slot array whose slot 0 is the root
 * ConstraintLayout. The dirty-flag, field-change and bind methods exist to satisfy
 * ViewDataBinding: one bit marks a pending bind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public class VideoItemBinding extends VideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array, from 1 to 21. Slot 0 is left for the
     * root layout, which is why mapBindings is asked for 22 slots.
     */
    private static final SparseIntArray sViewsWithIds =
          new SparseIntArray();

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1 so a bind reads as pending until invalidateAll sets the single bit 0x1.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.videoLayout, 1);
        sViewsWithIds.put(R.id.playerView, 2);
        sViewsWithIds.put(R.id.playPauseButton, 3);
        sViewsWithIds.put(R.id.ProgreesVideo, 4);
        sViewsWithIds.put(R.id.image_icon, 5);
        sViewsWithIds.put(R.id.most, 6);
        sViewsWithIds.put(R.id.const_desc, 7);
        sViewsWithIds.put(R.id.VideoTitle, 8);
        sViewsWithIds.put(R.id.videoDescp, 9);
        sViewsWithIds.put(R.id.rell, 10);
        sViewsWithIds.put(R.id.like_layout, 11);
        sViewsWithIds.put(R.id.like_icon, 12);
        sViewsWithIds.put(R.id.like_icon1, 13);
        sViewsWithIds.put(R.id.like_count, 14);
        sViewsWithIds.put(R.id.like_count1, 15);
        sViewsWithIds.put(R.id.share_layout, 16);
        sViewsWithIds.put(R.id.video_share, 17);
        sViewsWithIds.put(R.id.video_view, 18);
        sViewsWithIds.put(R.id.view_count, 19);
        sViewsWithIds.put(R.id.image_reelview_icon_top, 20);
        sViewsWithIds.put(R.id.image_reelview_icon_bottom, 21);
    }

    public VideoItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings scans the root view using sViewsWithIds and returns the views in slot order
        // for the private constructor to unpack.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private VideoItemBinding(final DataBindingComponent bindingComponent, final View root,
                          final Object[] bindings) {
        // Zero local fields are declared because nothing is observed. Each cast must match the
        // type of the view at that slot and the position the superclass constructor expects.
        super(bindingComponent, root
            , 0
            , (ProgressBar) bindings[4]
            , (CustomTextView) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (LottieAnimationView) bindings[5]
            , (LottieAnimationView) bindings[21]
            , (LottieAnimationView) bindings[20]
            , (CustomTextView) bindings[14]
            , (CustomTextView) bindings[15]
            , (AppCompatImageView) bindings[12]
            , (LottieAnimationView) bindings[13]
            , (RelativeLayout) bindings[11]
            , (CustomTextView) bindings[6]
            , (AppCompatImageView) bindings[3]
            , (StyledPlayerView) bindings[2]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[16]
            , (CustomTextView) bindings[9]
            , (RelativeLayout) bindings[1]
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[18]
            , (CustomTextView) bindings[19]
            );
        // Only the root layout is kept privately, and its tag is cleared after mapping.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, marking that a bind is pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the mask.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a bind only clears the pending flag under the
        // lock.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
