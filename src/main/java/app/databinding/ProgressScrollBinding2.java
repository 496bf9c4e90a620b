/*
 * Abstract data-binding base for a scrolling layout with an app bar, a relative-layout content
 * area, a StateProgressBar and an included header binding. It holds a
 * BeneficiaryLocalDetailViewModel that subclasses set through setViewModel and getViewModel
 * returns.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.addbeneficiary.BeneficiaryLocalDetailViewModel;
import com.evvato.amxremit.widgets.stateProgressBar.StateProgressBar;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ProgressScrollBinding2 extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ScrollView scrollView;
    public final RelativeLayout contentLayout;
    /**
     * The included header is typed as ToolbarBinding, while the other bindings in this package use
     * ToolbarBinding4 for their footer.
     */
    public final ToolbarBinding header;
    public final StateProgressBar stateBar;
    protected BeneficiaryLocalDetailViewModel viewModel;

    protected ProgressScrollBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar,
            ScrollView scrollView, RelativeLayout contentLayout, ToolbarBinding header, StateProgressBar stateBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.header = header;
        this.stateBar = stateBar;
    }

    public abstract void setViewModel(BeneficiaryLocalDetailViewModel viewModel);

    @Nullable
    public BeneficiaryLocalDetailViewModel getViewModel() {
        return viewModel;
    }
}
