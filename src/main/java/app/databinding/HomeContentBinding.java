/*
 * Abstract binding for a list screen with an app bar, a RecyclerView, header, body and footer
 * containers, a card, and a floating action menu with two buttons, plus a nested ToolbarBinding4.
 * Its variable is the protected mPresenter of type BeneficiaryListPresenter. It is set through the
 * abstract setViewModel and returned by getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

import app.beneficiary2.BeneficiaryListPresenter;

public abstract class HomeContentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FloatingActionButton fabAction;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout bodyLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    /**
     * actionMenu and both buttons use the com.github.clans fab classes rather than the Material
     * components.
     */
    @NonNull
    public final FloatingActionMenu actionMenu;
    @NonNull
    public final FloatingActionButton fabSecondary;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout infoLayout;
    /**
     * Typed as another binding class, not a View.
     */
    @NonNull
    public final ToolbarBinding4 toolbarInclude;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final View divider;
    // variables
    @Nullable
    protected BeneficiaryListPresenter mPresenter;

    /**
     * Each view argument is copied into its final field, and _localFieldCount passes unchanged to
     * ViewDataBinding.
     */
    protected HomeContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar, FloatingActionButton fabAction, LinearLayout contentLayout
            , RelativeLayout headerLayout, RelativeLayout bodyLayout, RelativeLayout footerLayout
            , FloatingActionMenu actionMenu, FloatingActionButton fabSecondary, RecyclerView recyclerView
            , LinearLayout infoLayout, ToolbarBinding4 toolbarInclude, CardView cardView
            , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.fabAction = fabAction;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.actionMenu = actionMenu;
        this.fabSecondary = fabSecondary;
        this.recyclerView = recyclerView;
        this.infoLayout = infoLayout;
        this.toolbarInclude = toolbarInclude;
        this.cardView = cardView;
        this.divider = divider;
    }

    /**
     * Despite the setter's name, it takes a BeneficiaryListPresenter. The getter below returns
     * mPresenter, so the two agree only if an implementation assigns that field.
     */
    public abstract void setViewModel(@Nullable BeneficiaryListPresenter ViewModel);

    @Nullable
    public BeneficiaryListPresenter getViewModel() {
        return mPresenter;
    }

}
