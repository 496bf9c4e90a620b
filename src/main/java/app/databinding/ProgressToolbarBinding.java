/*
 * Abstract data binding for a screen with an app bar, a StateProgressBar and an included
 * ToolbarBinding4 exposed as contentInclude, bound to a SecurityQuestionViewModel. A subclass
 * implements setViewModel and keeps the model in the field that getViewModel returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.stateProgressBar.StateProgressBar;
import com.google.android.material.appbar.AppBarLayout;

import app.question.SecurityQuestionViewModel;

public abstract class ProgressToolbarBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ToolbarBinding4 contentInclude;
    public final StateProgressBar progressBar;
    protected SecurityQuestionViewModel viewModel;

    protected ProgressToolbarBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ToolbarBinding4 contentInclude, StateProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.contentInclude = contentInclude;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable SecurityQuestionViewModel model);

    @Nullable
    public SecurityQuestionViewModel getViewModel() {
        return viewModel;
    }
}
