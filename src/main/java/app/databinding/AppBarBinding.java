/*
 * Holds an app bar view and a nested toolbar binding for one layout, plus a
 * SecurityQuestionPresenter variable whose setter a subclass implements. The constructor forwards
 * the root and slot count to ViewDataBinding before storing both references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.branch.SecurityQuestionPresenter;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppBarLayout appBar;
    // variables
    protected SecurityQuestionPresenter settings;
    @NonNull
    public final ToolbarBinding4 toolbar;

    protected AppBarBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , ToolbarBinding4 toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
    }
    public abstract void setSettings(@Nullable SecurityQuestionPresenter Settings);

    @Nullable
    public SecurityQuestionPresenter getSettings() {
        return settings;
    }
}
