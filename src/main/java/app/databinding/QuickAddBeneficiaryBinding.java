/*
 * Binds a quick-add screen's views to a QuickAddBeneficiaryViewModel: an app bar, two floating
 * action buttons, a floating action menu, a save button, a scroll view, a recycler list, a text
 * view, two relative layouts and a nested footer binding. All views are passed once to the
 * constructor and kept in final fields. The model goes in through the abstract setViewModel, is
 * held in mViewModel and comes back out through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.quick_add_beneficiary.QuickAddBeneficiaryViewModel;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

public abstract class QuickAddBeneficiaryBinding extends ViewDataBinding {

	public final AppBarLayout appBar;

	public final FloatingActionButton addFab;

	public final CustomButton saveButton;

	public final RelativeLayout formLayout;

	public final FloatingActionMenu fabMenu;

	public final NestedScrollView scrollContent;

	public final FloatingActionButton fab;

	public final RecyclerView recyclerList;

	public final CustomTextView emptyText;

	/**
	 * A nested binding rather than a view; the views of its own layout are reached through this
	 * object.
	 */
	public final ToolbarBinding4 footerInclude;

	public final RelativeLayout bottomLayout;

	protected QuickAddBeneficiaryViewModel mViewModel;

	/**
	 * Argument order matters. addFab and fab share a type, as do formLayout and bottomLayout, so
	 * swapping either pair compiles but attaches the wrong views.
	 */
	protected QuickAddBeneficiaryBinding(Object _bindingComponent, View _root,
			int _localFieldCount, AppBarLayout appBar,
			FloatingActionButton addFab, CustomButton saveButton,
			RelativeLayout formLayout, FloatingActionMenu fabMenu,
			NestedScrollView scrollContent, FloatingActionButton fab,
			RecyclerView recyclerList, CustomTextView emptyText,
			ToolbarBinding4 footerInclude, RelativeLayout bottomLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appBar = appBar;
		this.addFab = addFab;
		this.saveButton = saveButton;
		this.formLayout = formLayout;
		this.fabMenu = fabMenu;
		this.scrollContent = scrollContent;
		this.fab = fab;
		this.recyclerList = recyclerList;
		this.emptyText = emptyText;
		this.footerInclude = footerInclude;
		this.bottomLayout = bottomLayout;
	}

	/**
	 * The model is stored in mViewModel and read when bindings run; null until set.
	 */
	public abstract void setViewModel(QuickAddBeneficiaryViewModel mViewModel);

	@Nullable
	public QuickAddBeneficiaryViewModel getViewModel() {
	    return mViewModel;
	}
}
