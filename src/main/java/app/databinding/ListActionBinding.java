/*
 * Abstract binding for a screen with an app bar, a nested ToolbarBinding4, four text labels, left,
 * right and content containers, and a floating action menu with two buttons. The subclass's
 * setViewModel writes its nullable BeneficiaryViewModel variable, and getViewModel reads it back
 * from the protected field. All view fields are final and fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

import com.evvato.amxremit.widgets.CustomTextView;

import app.beneficiary.BeneficiaryViewModel;

public abstract class ListActionBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppBarLayout appBar;
    /**
     * fabAction, fabSecondary and menuActions use the com.github.clans fab classes, not the
     * Material ones.
     */
    @NonNull
    public final FloatingActionButton fabAction;
    @NonNull
    public final RelativeLayout layoutContent;
    @NonNull
    public final FloatingActionMenu menuActions;
    @NonNull
    public final FloatingActionButton fabSecondary;
    @NonNull
    public final CustomTextView labelFirst;
    @NonNull
    public final CustomTextView labelSecond;
    @NonNull
    public final CustomTextView labelThird;
    @NonNull
    public final CustomTextView labelFourth;
    @NonNull
    public final ToolbarBinding4 toolbarInclude;
    @NonNull
    public final RelativeLayout layoutLeft;
    @NonNull
    public final RelativeLayout layoutRight;
    // variables
    @Nullable
    protected BeneficiaryViewModel viewModel;

    /**
     * Each argument is stored in the same-named final field. The annotations are not checked, so a
     * null argument is kept as is.
     */
    protected ListActionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar, FloatingActionButton fabAction, RelativeLayout layoutContent
            , FloatingActionMenu menuActions, FloatingActionButton fabSecondary, CustomTextView labelFirst
            , CustomTextView labelSecond, CustomTextView labelThird, CustomTextView labelFourth
            , ToolbarBinding4 toolbarInclude, RelativeLayout layoutLeft, RelativeLayout layoutRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.fabAction = fabAction;
        this.layoutContent = layoutContent;
        this.menuActions = menuActions;
        this.fabSecondary = fabSecondary;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.toolbarInclude = toolbarInclude;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
    }

    /**
     * getViewModel reflects this call only if the implementation writes the protected field.
     */
    public abstract void setViewModel(@Nullable BeneficiaryViewModel ViewModel);

    @Nullable
    public BeneficiaryViewModel getViewModel() {
        return viewModel;
    }

}
