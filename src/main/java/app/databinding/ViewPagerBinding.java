/*
 * Binds a SecurityQuestionPagerController to a layout that holds a toolbar include, a
 * non-scrolling pager and a dot indicator. The controller's pager adapter and current step are
 * watched as observables in slots 1 and 2, and slot 0 watches the include. Any change to either
 * one, or a new controller, sets a dirty bit. The next binding pass then re-reads both values and
 * hands them together to setPagerAdapterAndPage.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import app.binding2.ViewBindings;
import app.question.QuestionPagerAdapter;
import app.question.SecurityQuestionPagerController;
import com.evvato.amxremit.widgets.CustomViewPagerNoScroll;
import com.evvato.amxremit.widgets.ViewPagerIndicator;
import com.google.android.material.appbar.AppBarLayout;

public class ViewPagerBinding extends PagerIndicatorBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	// Dirty bits: 1 included layout, 2 pager adapter, 4 current step, 8 view model, 16 full rebind
	private long mDirtyFlags = -1L;
	private final RelativeLayout rootLayout;

	static {
		// Five slots: the include at index 1 places the toolbar binding in slot 3, and slot 4 is
		// the indicator found by id.
		sIncludes = new ViewDataBinding.IncludedLayouts(5);
		sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{R.layout.layout_toolbar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tabDots, 4);
	}

	public ViewPagerBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
	}

	private ViewPagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// The 3 is the number of observable slots, matching cases 0 to 2 in onFieldChange.
		super(bindingComponent, view, 3
				, (AppBarLayout) bindings[1]
				, (ViewPagerIndicator) bindings[4]
				, (ToolbarBinding4) bindings[3]
				, (CustomViewPagerNoScroll) bindings[2]
		);
		this.appBar.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		setContainedBinding(this.footerInclude);
		this.pager.setTag(null);

		setRootTag(view);
		invalidateAll();
	}

	/**
	 * Only BR._all sets a bit; other field ids are ignored and return false.
	 */
	private boolean onChangeToolbarInclude(ToolbarBinding4 toolbarBinding, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelTabs(ObservableField observableField, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelPage(ObservableField observableField, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 4;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (footerInclude.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Sets the full-rebind bit 16 and refreshes the include too.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 16;
		}
		footerInclude.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeToolbarInclude((ToolbarBinding4) object, fieldId);
			case 1:
				return onChangeViewModelTabs((ObservableField) object, fieldId);
			case 2:
				return onChangeViewModelPage((ObservableField) object, fieldId);
		}
		return false;
	}

	/**
	 * Bit 8 falls inside mask 30, so the next pass reads both fields from the new controller.
	 */
	@Override
	public void setViewModel(SecurityQuestionPagerController ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 8;
		}
		notifyPropertyChanged(28);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variableValue) {
		boolean variableSet = true;
		// Only variable id 28 is stored; other ids return false.
		if (28 == variableId) {
			setViewModel((SecurityQuestionPagerController) variableValue);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		SecurityQuestionPagerController viewModel = this.viewModel;
		Integer currentStepGet = null;
		QuestionPagerAdapter pagerAdapterGet = null;
		ObservableField viewModelPagerAdapter = null;
		ObservableField viewModelCurrentStep = null;

		// Mask 30 covers adapter, step, controller and full rebind, but not bit 1 for the include.
		// If only the step changes from 1 to 2, the flags are 4, and 4 & 30 is non-zero. Both
		// fields are then re-read and the pager receives the same adapter with page 2.
		if ((dirtyFlags & 30) != 0) {
			if (viewModel != null) {
				viewModelPagerAdapter = viewModel.getPagerAdapter();
				viewModelCurrentStep = viewModel.getCurrentStep();
			}
			// Passing a null field drops that slot's registration, so a cleared controller stops
			// delivering changes.
			updateRegistration(1, viewModelPagerAdapter);
			updateRegistration(2, viewModelCurrentStep);
			pagerAdapterGet = (viewModelPagerAdapter != null) ? (QuestionPagerAdapter) viewModelPagerAdapter.get() : null;
			currentStepGet = (viewModelCurrentStep != null) ? (Integer) viewModelCurrentStep.get() : null;
		}

		int currentStepGetIntValue = 0;
		if ((dirtyFlags & 30) != 0) {
			// A missing field or a null step unboxes to 0, so the pager is sent to its first page.
			currentStepGetIntValue = ViewDataBinding.safeUnbox(currentStepGet);
		}

		if ((dirtyFlags & 30) != 0) {
			ViewBindings.setPagerAdapterAndPage(this.pager, pagerAdapterGet, currentStepGetIntValue);
		}

		// The toolbar include is bound on every pass, which is the only effect of an include
		// change.
		ViewDataBinding.executeBindingsOn(footerInclude);
	}
}
