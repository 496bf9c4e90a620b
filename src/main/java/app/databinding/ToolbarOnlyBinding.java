/*
 * Holds typed references to an app bar and the ToolbarBinding4 of a nested layout, plus a nullable
 * SignUpViewModel. A subclass passes both views to the constructor and implements setViewModel;
 * getViewModel returns what it stored in mViewModel, which is null until then.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.question.SignUpViewModel;

public abstract class ToolbarOnlyBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final ToolbarBinding4 toolbarContent;
    @Nullable
    protected app.question.SignUpViewModel mViewModel;

    protected ToolbarOnlyBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBar
            , ToolbarBinding4 toolbarContent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.toolbarContent = toolbarContent;
    }

    public abstract void setViewModel(@Nullable SignUpViewModel mViewModel);

    @Nullable
    public app.question.SignUpViewModel getViewModel() {
        return mViewModel;
    }
}
