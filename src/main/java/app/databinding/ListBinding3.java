/*
 * Abstract binding that holds an app bar, a RecyclerView, an empty-state LinearLayout and a nested
 * toolbar binding, with an InviteFriendsPresenter slot that subclasses fill through setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.invite.InviteFriendsPresenter;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ListBinding3 extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final RecyclerView recyclerList;
    public final LinearLayout emptyLayout;
    /**
     * The views inside the included toolbar are reached through this binding object, not as direct
     * fields.
     */
    public final ToolbarBinding4 includedLayout;
    protected InviteFriendsPresenter model;
    protected ListBinding3(final Object bindingComponent, final View view,int localFieldCount,
                            AppBarLayout appbar, RecyclerView recyclerView,
                            LinearLayout linearLayout, ToolbarBinding4 toolbar) {
        super(bindingComponent, view,localFieldCount);
        this.appBar = appbar;
        this.recyclerList = recyclerView;
        this.emptyLayout = linearLayout;
        this.includedLayout = toolbar;
    }


    public abstract void setModel(InviteFriendsPresenter model);

    /**
     * Returns null before any setModel call.
     */
    @Nullable
    public InviteFriendsPresenter getModel() {
        return model;
    }
}
