/*
 * A binding with no views of its own and one BankAccountSelector variable, set through the
 * abstract setPresenter and read back from mPresenter by getPresenter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pricing.BankAccountSelector;

public abstract class SingleFieldBinding extends ViewDataBinding {
    @Bindable
    protected BankAccountSelector mPresenter;

    protected SingleFieldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setPresenter(@Nullable BankAccountSelector presenter);

    /**
     * Returns null until a presenter has been stored.
     */
    @Nullable
    public BankAccountSelector getPresenter() {
        return mPresenter;
    }
}
