/*
 * Abstract data binding for a screen with an app bar, an included ToolbarBinding, a
 * StateProgressBar, a scroll view and a container relative layout. It is bound to a
 * BenePersonalDetailViewModel. The views are fixed at construction in parameter order. A subclass
 * implements setViewModel and stores the model in the field that getViewModel returns, which stays
 * null until it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.stateProgressBar.StateProgressBar;
import com.google.android.material.appbar.AppBarLayout;

import app.bank.branch.BenePersonalDetailViewModel;

public abstract class ProgressScrollBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final RelativeLayout container;
    public final StateProgressBar progressBar;
    public final ScrollView scrollView;
    public final ToolbarBinding toolbarInclude;
    protected BenePersonalDetailViewModel viewModel;

    protected ProgressScrollBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ScrollView scrollView, RelativeLayout container, ToolbarBinding toolbarInclude, StateProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.container = container;
        this.toolbarInclude = toolbarInclude;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable BenePersonalDetailViewModel model);

    @Nullable
    public BenePersonalDetailViewModel getViewModel() {
        return viewModel;
    }
}
