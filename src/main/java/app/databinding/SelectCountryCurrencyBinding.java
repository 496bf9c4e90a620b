/*
 * Binds a form's views to a SelectCountryCurrencyQuickViewModel: two text input layouts, two text
 * input edit texts, a recycler view, a progress bar, an action button, two floating action
 * buttons, a floating action menu, two dividers, an app bar and a nested footer binding. Every
 * view is handed to the constructor once and kept in a final field, so a caller reaching through
 * this binding always gets the same instances. The model goes in through the abstract setViewModel
 * and comes out through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.quick_add_beneficiary.SelectCountryCurrencyQuickViewModel;
import com.evvato.amxremit.widgets.CustomButton;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SelectCountryCurrencyBinding extends ViewDataBinding {

	public final AppBarLayout appBar;

	public final FloatingActionButton fab;

	public final CustomButton actionButton;

	public final ProgressBar progressBar;

	public final RelativeLayout rootLayout;

	public final FloatingActionMenu fabMenu;

	public final FloatingActionButton secondFab;

	public final RecyclerView listView;

	/**
	 * Each input layout wraps the edit text of the same ordinal, so inputLayoutOne pairs with
	 * textInputEditTextCountry.
	 */
	public final TextInputLayout inputLayoutOne;

	public final TextInputLayout inputLayoutTwo;

	public final TextInputEditText textInputEditTextCountry;

	public final TextInputEditText textInputEditTextCurrency;

	public final ToolbarBinding4 footerInclude;

	public final View firstDivider;

	public final View secondDivider;

	/**
	 * Holds the model from setViewModel; the field name differs from other bindings, so subclasses
	 * must read viewModel.
	 */
	protected SelectCountryCurrencyQuickViewModel viewModel;

	/**
	 * Several parameters share a type: fab and secondFab, inputLayoutOne and inputLayoutTwo, the
	 * two edit texts and the two dividers. The compiler cannot catch a swapped pair, because the
	 * assignments below only map each argument to the field of the same name.
	 */
	protected SelectCountryCurrencyBinding(Object _bindingComponent,
			View _root, int _localFieldCount, AppBarLayout appBar,
			FloatingActionButton fab, CustomButton actionButton,
			ProgressBar progressBar, RelativeLayout rootLayout,
			FloatingActionMenu fabMenu, FloatingActionButton secondFab,
			RecyclerView listView, TextInputLayout inputLayoutOne,
			TextInputLayout inputLayoutTwo, TextInputEditText textInputEditTextCountry,
			TextInputEditText textInputEditTextCurrency, ToolbarBinding4 footerInclude,
			View firstDivider, View secondDivider) {
		// Base setup runs first, and localFieldCount is passed straight through to
		// ViewDataBinding.
		super(_bindingComponent, _root, _localFieldCount);
		this.appBar = appBar;
		this.fab = fab;
		this.actionButton = actionButton;
		this.progressBar = progressBar;
		this.rootLayout = rootLayout;
		this.fabMenu = fabMenu;
		this.secondFab = secondFab;
		this.listView = listView;
		this.inputLayoutOne = inputLayoutOne;
		this.inputLayoutTwo = inputLayoutTwo;
		this.textInputEditTextCountry = textInputEditTextCountry;
		this.textInputEditTextCurrency = textInputEditTextCurrency;
		this.footerInclude = footerInclude;
		this.firstDivider = firstDivider;
		this.secondDivider = secondDivider;
	}

	/**
	 * The model is kept in viewModel; null until called.
	 */
	public abstract void setViewModel(
			SelectCountryCurrencyQuickViewModel viewModel);

	@Nullable
	public SelectCountryCurrencyQuickViewModel getViewModel() {
	    // Returns the stored reference as is, or null before setViewModel has run.
	    return viewModel;
	}
}
