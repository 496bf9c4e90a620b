/*
 * A binding with no views of its own and one FlashbarViewModel variable, set through the abstract
 * setPresenter and read back from mPresenter by getPresenter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.FlashbarViewModel;

public abstract class ToggleFieldBinding extends ViewDataBinding {
    @Bindable
    protected FlashbarViewModel mPresenter;

    protected ToggleFieldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setPresenter(@Nullable FlashbarViewModel presenter);

    /**
     * Returns null until a presenter has been stored.
     */
    @Nullable
    public FlashbarViewModel getPresenter() {
        return mPresenter;
    }
}
