/*
 * Abstract binding that holds the views of a paged layout: a background image, a title label, a
 * ViewPager2 and a CircleIndicator3. It declares no view-model variable, setter or getter, so it
 * only exposes these view references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

import me.relex.circleindicator.CircleIndicator3;

public abstract class CarouselBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CustomImageView imageBackground;
    @NonNull
    public final CircleIndicator3 pageIndicator;
    @NonNull
    public final CustomTextView labelTitle;
    @NonNull
    public final ViewPager2 pager;

    /**
     * Each extra argument is stored unchanged in its final field, so each view reference is fixed
     * for the binding's lifetime.
     */
    protected CarouselBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomImageView imageBackground, CircleIndicator3 pageIndicator, CustomTextView labelTitle
            , ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBackground = imageBackground;
        this.pageIndicator = pageIndicator;
        this.labelTitle = labelTitle;
        this.pager = pager;
    }

}
