/*
 * Abstract data binding for a tutorial screen that holds a ViewPager2 and a close icon and has no
 * bound variable. The static inflate overloads load the tutorial reel activity layout with no
 * parent and without attaching it. The caller must place the returned getRoot() itself, for
 * example as an activity's content view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evvato.amxremit.R;

public abstract class TutorialReelBinding extends ViewDataBinding {

    public final AppCompatImageView closeIcon;
    public final ViewPager2 viewPager;

    protected TutorialReelBinding(Object bindingComponent, View root, int localFieldCount, ViewPager2 viewPager, AppCompatImageView closeIcon) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.closeIcon = closeIcon;
    }

    public static TutorialReelBinding inflate(LayoutInflater inflater) {
        // The default component is passed on to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TutorialReelBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent, the root's XML layout parameters are not resolved against any
        // parent, and false keeps the view detached.
        return inflateInternal(inflater, R.layout.activity_tutorial_reelview, null, false, bindingComponent);
    }

}
