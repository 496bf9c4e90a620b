/*
 * Holds the app bar and its included toolbar for a screen bound to one CivilIdUploadModel, exposed
 * through an abstract setPresenter and a plain getPresenter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.civilid.CivilIdUploadModel;

public abstract class AppBarSimpleBinding2 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ToolbarBinding4 toolbar;

    /**
     * Defaults to null, so readers of getPresenter must allow for no value.
     */
    @Bindable
    protected CivilIdUploadModel presenter;

    protected AppBarSimpleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppBarLayout appBar, ToolbarBinding4 toolbar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    public abstract void setPresenter(@Nullable CivilIdUploadModel presenter);

    @Nullable
    public CivilIdUploadModel getPresenter() {
        return presenter;
    }
}
