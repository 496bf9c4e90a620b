/*
 * Abstract data-binding base that exposes one ViewPager and holds a PagerViewModel that subclasses
 * set through setViewModel. getViewModel returns that model, or null before it is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.pager.PagerViewModel;

public abstract class PagerBinding extends ViewDataBinding {

    public final ViewPager pager;

    protected PagerViewModel viewModel;

    protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }

    public abstract void setViewModel(PagerViewModel viewModel);

    @Nullable
    public PagerViewModel getViewModel() {
        return viewModel;
    }
}
