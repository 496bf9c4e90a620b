/*
 * Holds the app bar and its included toolbar for a screen whose single bound variable is a
 * SelectQuestionViewModel, reached through setPresenter and getPresenter. The setter is left
 * abstract for the concrete binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.question.SelectQuestionViewModel;

public abstract class AppBarPresenterBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ToolbarBinding4 toolbar;

    @Bindable
    protected SelectQuestionViewModel presenter;

    protected AppBarPresenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppBarLayout appBar, ToolbarBinding4 toolbar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    public abstract void setPresenter(@Nullable SelectQuestionViewModel presenter);

    @Nullable
    public SelectQuestionViewModel getPresenter() {
        return presenter;
    }
}
