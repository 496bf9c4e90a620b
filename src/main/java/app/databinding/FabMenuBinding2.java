/*
 * Binds a PlaceOrderListViewModel to a screen with a toolbar include, an errors include, an orders
 * list, an image button and a set of click targets. Setters and observable callbacks only set bits
 * in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits, reads
 * just the view model fields whose bits are set, and pushes them into the views. The helpIcon,
 * showRateAlert and ordersAdapter fields are watched through observable slots 1 to 3, and slot 0
 * watches the toolbar include. Each click target gets a small listener object that forwards the
 * click to one view model method.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import app.binding.ImageViewBindings;
import app.binding2.RecyclerBindings;
import app.binding2.ViewBindings;
import app.form.model.PlaceOrderListViewModel;
import app.model.ErrorScreenPresenter;
import app.model.ErrorViewModel;
import app.adapter.IconState;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabMenuBinding2 extends FabMenuBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	// Dirty bits: 1 toolbar include, 2 help icon, 4 rate alert, 8 orders adapter, 16 view model, 32 full rebind
	private long mDirtyFlags = -1L;
	private final RelativeLayout rootLayout;
	private final ItemModelBinding2 errorsLayout;
	private final RecyclerView recyclerView;
	private final FloatingActionButton backFab;
	private final RelativeLayout menuOverlay;
	private final FloatingActionButton menuFab2;
	private final LinearLayout shareLayout;
	private final LinearLayout callLayout;
	private final LinearLayout profileLayout;
	private final com.github.clans.fab.FloatingActionButton payFab;
	/**
	 * Listener instances are created on first bind and then reused; each rebind only swaps the
	 * view model they point to.
	 */
	private ToggleClickListener toggleListener;
	private BackClickListener backListener;
	private ShareClickListener shareListener;
	private CallClickListener callListener;
	private PayClickListener payListener;
	private ProfileClickListener profileListener;
	private MenuClickListener menuListener;

	static {
		// Seventeen slots hold views at indices 0 to 16. The include at index 1 places the toolbar
		// binding in slot 12, the include at index 2 places the errors binding in slot 13, and
		// slots 14 to 16 are views found by id.
		sIncludes = new ViewDataBinding.IncludedLayouts(17);
		sIncludes.setIncludes(1, new String[]{"subtitle_toolbar"}, new int[]{12}, new int[]{R
				.layout.subtitle_toolbar});
		sIncludes.setIncludes(2, new String[]{"layout_errors"}, new int[]{13}, new int[]{R.layout
				.layout_errors});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.bottom_header, 14);
		sViewsWithIds.put(R.id.menu_overlay, 15);
		sViewsWithIds.put(R.id.menu_yellow, 16);
	}

	public FabMenuBinding2(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes,
				sViewsWithIds));
	}

	private FabMenuBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// The 4 is the number of observable slots, matching localFieldId cases 0 to 3 in
		// onFieldChange.
		super(bindingComponent, view, 4
				, (AppBarLayout) bindings[1]
				, (com.github.clans.fab.FloatingActionButton) bindings[10]
				, (LinearLayout) bindings[14]
				, (RelativeLayout) bindings[15]
				, (FloatingActionMenu) bindings[16]
				, (com.github.clans.fab.FloatingActionButton) bindings[9]
				, (ToolbarBinding) bindings[12]
		);
		// Tags that mapBindings used to find each view are cleared once the view is stored.
		this.appBar.setTag(null);
		this.addFab.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.backFab = (FloatingActionButton) bindings[11];
		this.backFab.setTag(null);
		this.menuOverlay = (RelativeLayout) bindings[2];
		this.menuOverlay.setTag(null);
		this.errorsLayout = (ItemModelBinding2) bindings[13];
		// Registering the include ties it to this binding, so its pending work is checked and run
		// from here.
		setContainedBinding(this.errorsLayout);
		this.recyclerView = (RecyclerView) bindings[3];
		this.recyclerView.setTag(null);
		this.menuFab2 = (FloatingActionButton) bindings[4];
		this.menuFab2.setTag(null);
		this.shareLayout = (LinearLayout) bindings[5];
		this.shareLayout.setTag(null);
		this.callLayout = (LinearLayout) bindings[6];
		this.callLayout.setTag(null);
		this.profileLayout = (LinearLayout) bindings[7];
		this.profileLayout.setTag(null);
		this.payFab = (com.github.clans.fab.FloatingActionButton) bindings[8];
		this.payFab.setTag(null);
		this.menuFab.setTag(null);
		setContainedBinding(this.toolbarInclude);

		setRootTag(view);
		// This replaces the initial -1 with the full-rebind bit 32 and schedules the first bind.
		invalidateAll();
	}

	/**
	 * Only a BR._all notification marks the flag; any other field id returns false and leaves
	 * mDirtyFlags unchanged.
	 */
	private boolean onChangeToolbarInclude(ToolbarBinding toolbarBinding, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIcon(ObservableField observableField, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelEnabled(ObservableField observableField, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 4;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelMenu(ObservableField observableField, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 8;
			}
			return true;
		}
		return false;
	}

	/**
	 * Pending work exists if this binding has any dirty bit or either include still has unbound
	 * changes.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (toolbarInclude.hasPendingBindings()) {
			return true;
		}
		if (errorsLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Both includes are invalidated too, so a full rebind refreshes the toolbar and errors
	 * layouts, not only this layout.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 32;
		}
		toolbarInclude.invalidateAll();
		errorsLayout.invalidateAll();
		requestRebind();
	}

	/**
	 * Slot numbers follow the updateRegistration calls in executeBindings, with slot 0 taken by
	 * the toolbar include. Unknown slots report no change.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeToolbarInclude((ToolbarBinding) object, fieldId);
			case 1:
				return onChangeViewModelIcon((ObservableField) object, fieldId);
			case 2:
				return onChangeViewModelEnabled((ObservableField) object, fieldId);
			case 3:
				return onChangeViewModelMenu((ObservableField) object, fieldId);
		}
		return false;
	}

	/**
	 * Only variable id 28 is accepted; any other id returns false and nothing is stored.
	 */
	@Override
	public boolean setVariable(int variableId, Object variableValue) {
		boolean variableSet = true;
		if (28 == variableId) {
			setViewModel((PlaceOrderListViewModel) variableValue);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Bit 16 makes every view-model-dependent block in executeBindings run on the next pass.
	 */
	@Override
	public void setViewModel(PlaceOrderListViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 16;
		}
		notifyPropertyChanged(28);
		super.requestRebind();
	}

	/**
	 * Flags are read and reset under the lock, so a change that arrives while binding sets new
	 * bits for the next pass instead of being lost.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		PlaceOrderListViewModel viewModel = this.viewModel;
		IconState ordersAdapterGet = null;
		ErrorViewModel viewModelHelperViewModel = null;
		boolean showRateAlertGetRead = false;
		ErrorScreenPresenter viewModelHelper = null;
		Drawable helpIconGetEffective = null;

		ToggleClickListener viewModelOnTrackClickedAndroidViewViewOnClickListener = null;
		BackClickListener viewModelOnCallClickedAndroidViewViewOnClickListener = null;
		ShareClickListener viewModelOnWhatsappClickedAndroidViewViewOnClickListener = null;
		CallClickListener viewModelOnInfoClickedAndroidViewViewOnClickListener = null;
		PayClickListener viewModelOnChatClickedAndroidViewViewOnClickListener = null;
		ProfileClickListener viewModelOnSupportClickedAndroidViewViewOnClickListener = null;
		MenuClickListener viewModelOnExchangeClickedAndroidViewViewOnClickListener = null;
		ObservableField viewModelHelpIcon = null;
		ObservableField viewModelShowRateAlert = null;
		ObservableField viewModelOrdersAdapter = null;

		// Mask 62 is bits 2 to 32. Each inner mask adds one field bit to 48 (view model or full
		// rebind). For example, if only helpIcon fires, the flags are 2: 2 & 50 is non-zero but 2
		// & 48, 2 & 52 and 2 & 56 are zero, so only the back button image is updated. Bit 1 for
		// the toolbar is in no mask, so a toolbar change only re-runs the include at the end.
		if ((dirtyFlags & 62) != 0) {

			if ((dirtyFlags & 48) != 0) {
				// With a null view model, every listener local stays null, so the click handlers
				// are removed below.
				if (viewModel != null) {
					viewModelHelper = viewModel.helper;
					viewModelOnTrackClickedAndroidViewViewOnClickListener = ((this.toggleListener == null) ? (this.toggleListener = new ToggleClickListener()) : this.toggleListener).bind(viewModel);
					viewModelOnCallClickedAndroidViewViewOnClickListener = ((this.backListener == null) ? (this.backListener = new BackClickListener()) : this.backListener).bind(viewModel);
					viewModelOnWhatsappClickedAndroidViewViewOnClickListener = ((this.shareListener == null) ? (this.shareListener = new ShareClickListener()) : this.shareListener).bind(viewModel);
					viewModelOnInfoClickedAndroidViewViewOnClickListener = ((this.callListener == null) ? (this.callListener = new CallClickListener()) : this.callListener).bind(viewModel);
					viewModelOnChatClickedAndroidViewViewOnClickListener = ((this.payListener == null) ? (this.payListener = new PayClickListener()) : this.payListener).bind(viewModel);
					viewModelOnSupportClickedAndroidViewViewOnClickListener = ((this.profileListener == null) ? (this.profileListener = new ProfileClickListener()) : this.profileListener).bind(viewModel);
					viewModelOnExchangeClickedAndroidViewViewOnClickListener = ((this.menuListener == null) ? (this.menuListener = new MenuClickListener()) : this.menuListener).bind(viewModel);
				}
				// errorsLayout receives the helper's own view model, or null when there is no
				// helper or no view model.
				viewModelHelperViewModel = (viewModelHelper != null) ? viewModelHelper.viewModel : null;
			}
			if ((dirtyFlags & 50) != 0) {
				if (viewModel != null) {
					viewModelHelpIcon = viewModel.helpIcon;
				}
				// updateRegistration moves slot 1 to the current field, or drops it when the field
				// is null, so later changes arrive through onFieldChange with id 1.
				updateRegistration(1, viewModelHelpIcon);
				helpIconGetEffective = (viewModelHelpIcon != null) ? (Drawable) viewModelHelpIcon.get() : null;
			}
			if ((dirtyFlags & 52) != 0) {
				if (viewModel != null) {
					viewModelShowRateAlert = viewModel.showRateAlert;
				}
				updateRegistration(2, viewModelShowRateAlert);
				// safeUnbox turns a missing field or a null value into false.
				showRateAlertGetRead = ViewDataBinding.safeUnbox((viewModelShowRateAlert != null) ? (Boolean) viewModelShowRateAlert.get() : null);
			}
			if ((dirtyFlags & 56) != 0) {
				if (viewModel != null) {
					viewModelOrdersAdapter = viewModel.ordersAdapter;
				}
				updateRegistration(3, viewModelOrdersAdapter);
				ordersAdapterGet = (viewModelOrdersAdapter != null) ? (IconState) viewModelOrdersAdapter.get() : null;
			}
		}

		// Runs when the view model changes or on a full rebind. addFab calls onCallClicked,
		// menuFab2 onInfoClicked, shareLayout onTrackClicked, callLayout onExchangeClicked,
		// profileLayout onSupportClicked, payFab onChatClicked and menuFab onWhatsappClicked.
		if ((dirtyFlags & 48) != 0) {
			this.addFab.setOnClickListener(viewModelOnCallClickedAndroidViewViewOnClickListener);
			this.errorsLayout.setModel(viewModelHelperViewModel);
			this.menuFab2.setOnClickListener(viewModelOnInfoClickedAndroidViewViewOnClickListener);
			this.shareLayout.setOnClickListener(viewModelOnTrackClickedAndroidViewViewOnClickListener);
			this.callLayout.setOnClickListener(viewModelOnExchangeClickedAndroidViewViewOnClickListener);
			this.profileLayout.setOnClickListener(viewModelOnSupportClickedAndroidViewViewOnClickListener);
			this.payFab.setOnClickListener(viewModelOnChatClickedAndroidViewViewOnClickListener);
			this.menuFab.setOnClickListener(viewModelOnWhatsappClickedAndroidViewViewOnClickListener);
		}
		if ((dirtyFlags & 50) != 0) {
			ImageViewBindings.setImageDrawable(this.backFab, helpIconGetEffective);
		}
		if ((dirtyFlags & 56) != 0) {
			RecyclerBindings.setAdapterKeepingState(this.recyclerView, ordersAdapterGet);
		}
		if ((dirtyFlags & 52) != 0) {
			ViewBindings.setVisibleOrGone(this.payFab, showRateAlertGetRead);
		}

		// Includes are bound after this layout so that any model set on errorsLayout above is
		// applied in the same pass.
		ViewDataBinding.executeBindingsOn(toolbarInclude);
		ViewDataBinding.executeBindingsOn(errorsLayout);
	}

	/**
	 * bind stores the view model and returns null for a null value. A cleared view is therefore
	 * given no listener, and onClick, which dereferences viewModel without checking it, is never
	 * reached in that case.
	 */
	public static class ToggleClickListener implements android.view.View.OnClickListener {
		private PlaceOrderListViewModel viewModel;

		public ToggleClickListener bind(PlaceOrderListViewModel value) {
			this.viewModel = value;
			return (value == null) ? null : this;
		}

		@Override
		public void onClick(View view) {
			this.viewModel.onTrackClicked(view);
		}
	}

	/**
	 * Installed on addFab; a click calls onCallClicked on the bound view model.
	 */
	public static class BackClickListener implements android.view.View.OnClickListener {
		private PlaceOrderListViewModel viewModel;

		public BackClickListener bind(PlaceOrderListViewModel value) {
			this.viewModel = value;
			return (value == null) ? null : this;
		}

		@Override
		public void onClick(View view) {
			this.viewModel.onCallClicked(view);
		}
	}

	/**
	 * Installed on menuFab; a click calls onWhatsappClicked.
	 */
	public static class ShareClickListener implements android.view.View.OnClickListener {
		private PlaceOrderListViewModel viewModel;

		public ShareClickListener bind(PlaceOrderListViewModel value) {
			this.viewModel = value;
			return (value == null) ? null : this;
		}

		@Override
		public void onClick(View view) {
			this.viewModel.onWhatsappClicked(view);
		}
	}

	/**
	 * Installed on menuFab2; a click calls onInfoClicked.
	 */
	public static class CallClickListener implements android.view.View.OnClickListener {
		private PlaceOrderListViewModel viewModel;

		public CallClickListener bind(PlaceOrderListViewModel value) {
			this.viewModel = value;
			return (value == null) ? null : this;
		}

		@Override
		public void onClick(View view) {
			this.viewModel.onInfoClicked(view);
		}
	}

	/**
	 * Installed on payFab, whose visibility follows showRateAlert; a click calls onChatClicked.
	 */
	public static class PayClickListener implements android.view.View.OnClickListener {
		private PlaceOrderListViewModel viewModel;

		public PayClickListener bind(PlaceOrderListViewModel value) {
			this.viewModel = value;
			return (value == null) ? null : this;
		}

		@Override
		public void onClick(View view) {
			this.viewModel.onChatClicked(view);
		}
	}

	/**
	 * Installed on profileLayout; a click calls onSupportClicked.
	 */
	public static class ProfileClickListener implements android.view.View.OnClickListener {
		private PlaceOrderListViewModel viewModel;

		public ProfileClickListener bind(PlaceOrderListViewModel value) {
			this.viewModel = value;
			return (value == null) ? null : this;
		}

		@Override
		public void onClick(View view) {
			this.viewModel.onSupportClicked(view);
		}
	}

	/**
	 * Installed on callLayout; a click calls onExchangeClicked.
	 */
	public static class MenuClickListener implements android.view.View.OnClickListener {
		private PlaceOrderListViewModel viewModel;

		public MenuClickListener bind(PlaceOrderListViewModel value) {
			this.viewModel = value;
			return (value == null) ? null : this;
		}

		@Override
		public void onClick(View view) {
			this.viewModel.onExchangeClicked(view);
		}
	}
}
