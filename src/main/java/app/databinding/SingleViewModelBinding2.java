/*
 * Abstract binding with no view references and a nullable ReferralShareViewModel as its only
 * variable. The subclass implements setViewModel, and getViewModel returns the protected field,
 * which is null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.invite.ReferralShareViewModel;

public abstract class SingleViewModelBinding2 extends ViewDataBinding {
    // variables
    @Nullable
    protected ReferralShareViewModel viewModel;

    protected SingleViewModelBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ReferralShareViewModel ViewModel);

    @Nullable
    public ReferralShareViewModel getViewModel() {
        return viewModel;
    }

}
