/*
 * Exposes a beneficiary overview screen's views. These are the app bar, a toolbar binding, a
 * content layout, a RecyclerView with an empty-state text, a confirm button, and a floating action
 * menu with two buttons. It also carries an OverviewQuickBeneficiaryViewModel. The views are final
 * and assigned once in the constructor. The view model is set by the subclass through setViewModel
 * and returned unchanged by getViewModel, which gives null before the first set.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.quick_add_beneficiary.OverviewQuickBeneficiaryViewModel;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

public abstract class OverviewQuickBeneficiaryBinding extends ViewDataBinding {

    // views
    public final AppBarLayout appBar;
    /**
     * These FloatingActionButton fields come from the same third-party package as
     * FloatingActionMenu, not from Material, so the Material FAB API doesn't apply to them.
     */
    public final FloatingActionButton addFab;
    public final CustomButton confirmButton;
    public final RelativeLayout contentLayout;
    public final FloatingActionMenu actionMenu;
    public final FloatingActionButton secondaryFab;
    public final RecyclerView beneficiaryList;
    /**
     * This class never toggles emptyText against beneficiaryList; choosing which one is visible is
     * left to the caller or the subclass.
     */
    public final CustomTextView emptyText;
    public final ToolbarBinding4 toolbarLayout;
    // variables
    protected OverviewQuickBeneficiaryViewModel viewModel;

    protected OverviewQuickBeneficiaryBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar,
                                              FloatingActionButton addFab, CustomButton confirmButton, RelativeLayout contentLayout, FloatingActionMenu actionMenu,
                                              FloatingActionButton secondaryFab, RecyclerView beneficiaryList, CustomTextView emptyText, ToolbarBinding4 toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.addFab = addFab;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.actionMenu = actionMenu;
        this.secondaryFab = secondaryFab;
        this.beneficiaryList = beneficiaryList;
        this.emptyText = emptyText;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setViewModel(OverviewQuickBeneficiaryViewModel overviewQuickBeneficiaryViewModel);

    @Nullable
    public OverviewQuickBeneficiaryViewModel getViewModel() {
        return viewModel;
    }
}
