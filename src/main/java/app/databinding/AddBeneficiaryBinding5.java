/*
 * Holds typed references to the views of one layout (an app bar, a floating action menu with add
 * and cancel buttons, a radio group, a panel, a scroll view, container and footer layouts, a
 * StateProgressBar and the ToolbarBinding of a nested layout), plus a nullable
 * AddBeneficiaryPresenter3. A concrete subclass passes the views in through the constructor and
 * implements setViewModel. getViewModel returns whatever that subclass stored in viewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.addbeneficiary.AddBeneficiaryPresenter3;
import com.evvato.amxremit.widgets.stateProgressBar.StateProgressBar;

public abstract class AddBeneficiaryBinding5 extends ViewDataBinding {

    /**
     * Null until a subclass stores a presenter; getViewModel hands it back unchanged.
     */
    @Nullable
    protected AddBeneficiaryPresenter3 viewModel;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.github.clans.fab.FloatingActionButton addFab;

    @NonNull
    public final com.github.clans.fab.FloatingActionMenu actionMenu;
    @NonNull
    public final com.github.clans.fab.FloatingActionButton cancelFab;
    @NonNull
    public final android.widget.RadioGroup optionGroup;
    @NonNull
    public final android.widget.RelativeLayout panel;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final ToolbarBinding contentBinding;
    @NonNull
    public final StateProgressBar progressBar;

    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.widget.RelativeLayout footer;

    /**
     * Views are matched by position, and the parameter order differs from the field order:
     * container comes right after addFab, and footer comes just before contentBinding. Swapping
     * two RelativeLayout arguments still compiles but wires the wrong views.
     */
    protected AddBeneficiaryBinding5(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBar
            , com.github.clans.fab.FloatingActionButton addFab
            , android.widget.RelativeLayout container
            , com.github.clans.fab.FloatingActionMenu actionMenu
            , com.github.clans.fab.FloatingActionButton cancelFab
            , android.widget.RadioGroup optionGroup
            , android.widget.RelativeLayout panel
            , android.widget.ScrollView scrollView
            , android.widget.RelativeLayout footer
            , ToolbarBinding contentBinding
            , StateProgressBar progressBar
    ) {
        // localFieldCount sizes the base class's table of observable slots for the subclass.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.addFab = addFab;
        this.container = container;
        this.actionMenu = actionMenu;
        this.cancelFab = cancelFab;
        this.optionGroup = optionGroup;
        this.panel = panel;
        this.scrollView = scrollView;
        this.footer = footer;
        this.contentBinding = contentBinding;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(@Nullable com.evvato.amxremit.addbeneficiary.AddBeneficiaryPresenter3 viewModel);

    @Nullable
    public AddBeneficiaryPresenter3 getViewModel() {
        return viewModel;
    }
}
