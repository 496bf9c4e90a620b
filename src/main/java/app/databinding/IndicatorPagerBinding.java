/*
 * Exposes a CircleIndicator3 and a ViewPager2 as final fields. Nothing here links the indicator to
 * the pager, so callers must do that.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

public abstract class IndicatorPagerBinding extends ViewDataBinding {
    public final CircleIndicator3 indicator;
    public final ViewPager2 pager;

    protected IndicatorPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleIndicator3 indicator, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.pager = pager;
    }
}
