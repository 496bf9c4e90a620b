/*
 * Abstract data binding for a paged screen with an app bar, a ViewPagerIndicator, a
 * CustomViewPagerNoScroll pager, and an included ToolbarBinding4 exposed as footerInclude. It is
 * bound to a SecurityQuestionPagerController. A subclass implements setViewModel and stores the
 * controller in the field that getViewModel returns, which stays null until it is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomViewPagerNoScroll;
import com.evvato.amxremit.widgets.ViewPagerIndicator;
import com.google.android.material.appbar.AppBarLayout;

import app.question.SecurityQuestionPagerController;

public abstract class PagerIndicatorBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ViewPagerIndicator indicator;
    public final ToolbarBinding4 footerInclude;
    public final CustomViewPagerNoScroll pager;
    protected SecurityQuestionPagerController viewModel;

    protected PagerIndicatorBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ViewPagerIndicator indicator, ToolbarBinding4 footerInclude, CustomViewPagerNoScroll pager) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.indicator = indicator;
        this.footerInclude = footerInclude;
        this.pager = pager;
    }

    public abstract void setViewModel(@Nullable SecurityQuestionPagerController model);

    @Nullable
    public SecurityQuestionPagerController getViewModel() {
        return viewModel;
    }
}
