/*
 * Declares only an InviteFriendsViewModel variable with no setter or getter here, so only
 * subclasses and the package can reach it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.invite.InviteFriendsViewModel;

public abstract class ItemPresenterBinding extends ViewDataBinding {
    @Bindable
    protected InviteFriendsViewModel presenter;

    protected ItemPresenterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
