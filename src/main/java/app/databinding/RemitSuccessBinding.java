/*
 * Binds a remittance success screen's views to a KioskTransactionViewModel: three observable
 * strings fill three text views, and three listeners send button clicks to the view model. Setting
 * the view model or changing one of its fields sets bits in dirtyFlags and asks for a rebind.
 * executeBindings then clears the flags and updates only the views whose bits were set. Each
 * listener is created once and rebound to the current view model on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

import app.remittance.transaction.KioskTransactionViewModel;

public class RemitSuccessBinding extends ButtonGridBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Maps layout ids to slots 7–27 of the bindings array; slots 0–6 hold the views found by
		// tag, which the constructor clears below.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.img_success, 7);
		sViewsWithIds.put(R.id.txt_success_lable, 8);
		sViewsWithIds.put(R.id.txt_follow, 9);
		sViewsWithIds.put(R.id.view_1, 10);
		sViewsWithIds.put(R.id.img_1, 11);
		sViewsWithIds.put(R.id.txt_note_1, 12);
		sViewsWithIds.put(R.id.view_2, 13);
		sViewsWithIds.put(R.id.img_2, 14);
		sViewsWithIds.put(R.id.view_3, 15);
		sViewsWithIds.put(R.id.img_3, 16);
		sViewsWithIds.put(R.id.txt_note_3, 17);
		sViewsWithIds.put(R.id.view_4, 18);
		sViewsWithIds.put(R.id.img_4, 19);
		sViewsWithIds.put(R.id.txt_note_4, 20);
		sViewsWithIds.put(R.id.view_5, 21);
		sViewsWithIds.put(R.id.img_5, 22);
		sViewsWithIds.put(R.id.txt_note_5, 23);
		sViewsWithIds.put(R.id.view_6, 24);
		sViewsWithIds.put(R.id.img_6, 25);
		sViewsWithIds.put(R.id.txt_note_6, 26);
		sViewsWithIds.put(R.id.btnScanQR, 27);
	}

	/**
	 * Cached listener instances, reused across rebinds so a new view model only swaps the target
	 * held inside each one.
	 */
	private ScanClickListener scanClickListener;
	private FollowClickListener followClickListener;
	private ViewClickListener viewClickListener;
	// views
	private final ScrollView scrollView;
	private final CustomButton button;
	/**
	 * Bit set of pending updates; the flag mapping at the end of the class names each bit, and
	 * invalidateAll replaces the starting value before any binding runs.
	 */
	private long dirtyFlags = -1L;

	public RemitSuccessBinding(DataBindingComponent bindingComponent, View root) {
		// The array has 28 slots, indexes 0–27, covering every index used in the constructor.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
	}

	private RemitSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 3 matches the local field ids 0–2 that updateRegistration uses and onFieldChange
		// handles.
		super(bindingComponent, root, 3
				, (CustomButton) bindings[ 4 ]
				, (CustomButton) bindings[ 5 ]
				, (CustomButton) bindings[ 27 ]
				, (AppCompatImageView) bindings[ 11 ]
				, (AppCompatImageView) bindings[ 14 ]
				, (AppCompatImageView) bindings[ 16 ]
				, (AppCompatImageView) bindings[ 19 ]
				, (AppCompatImageView) bindings[ 22 ]
				, (AppCompatImageView) bindings[ 25 ]
				, (AppCompatImageView) bindings[ 7 ]
				, (CustomTextView) bindings[ 1 ]
				, (CustomTextView) bindings[ 2 ]
				, (CustomTextView) bindings[ 9 ]
				, (CustomTextView) bindings[ 12 ]
				, (CustomTextView) bindings[ 3 ]
				, (CustomTextView) bindings[ 17 ]
				, (CustomTextView) bindings[ 20 ]
				, (CustomTextView) bindings[ 23 ]
				, (CustomTextView) bindings[ 26 ]
				, (CustomTextView) bindings[ 8 ]
				, (RelativeLayout) bindings[ 10 ]
				, (RelativeLayout) bindings[ 13 ]
				, (RelativeLayout) bindings[ 15 ]
				, (RelativeLayout) bindings[ 18 ]
				, (RelativeLayout) bindings[ 21 ]
				, (RelativeLayout) bindings[ 24 ]
		);
		// Clears the tags mapBindings used to find these views, so they are not treated as unbound
		// tagged views later.
		this.firstButton.setTag(null);
		this.secondButton.setTag(null);
		scrollView = (ScrollView) bindings[ 0 ];
		scrollView.setTag(null);
		button = (CustomButton) bindings[ 6 ];
		button.setTag(null);
		this.textFirst.setTag(null);
		this.textSecond.setTag(null);
		this.textFifth.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 16 is included in every mask tested in executeBindings, so one full pass
			// refreshes every view and listener.
			dirtyFlags = 16L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// 28 is the binding id of the viewModel variable
		if(28 == variableId) {
			setViewModel((KioskTransactionViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable KioskTransactionViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			// Bit 8 is also in every per-view mask (24, 25, 26, 28), so a new view model rereads
			// all three fields and rebinds all listeners.
			dirtyFlags |= 8L;
		}
		notifyPropertyChanged(28);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch(localFieldId) {
			case 0:
				return onChangeViewModelAmount((ObservableField<String>) object, fieldId);
			case 1:
				return onChangeViewModelLabel((ObservableField<String>) object, fieldId);
			case 2:
				return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// Copies and resets the flags under the lock, so a field change that happens during this
		// pass sets a fresh bit and schedules another rebind instead of being lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ScanClickListener viewModelOnScanClick = null;
		ObservableField<String> viewModelAmountField = null;
		java.lang.String viewModelAmount = null;
		ObservableField<String> viewModelStatusField = null;
		java.lang.String viewModelStatus = null;
		java.lang.String statusWithCurrency = null;
		ObservableField<String> viewModelLabelField = null;
		java.lang.String viewModelLabel = null;
		FollowClickListener viewModelOnFollowClick = null;
		KioskTransactionViewModel viewModel = this.viewModel;
		ViewClickListener viewModelOnViewClick = null;
		// 31 is all five bits; each inner mask is one field bit plus 8 and 16, e.g. 25 = 16 + 8 +
		// 1 for kioskNote.
		if((31L & dirtyFlags) != 0) {
			if((dirtyFlags & 25) != 0) {
				if(viewModel != null) {
					do {
						viewModelAmountField = viewModel.getKioskNote();
					} while(false);
				}
				// Registers slot 0 on the current field. With a null view model it passes null,
				// which drops the listener on any earlier field.
				updateRegistration(0, viewModelAmountField);
				if(viewModelAmountField != null) {
					viewModelAmount = viewModelAmountField.get();
				}
			}
			if((dirtyFlags & 24) != 0) {
				if(viewModel != null) {
					do {
						viewModelOnFollowClick = followClickListener;
						if(followClickListener == null) {
							viewModelOnFollowClick = followClickListener = new FollowClickListener();
						}
						// bind returns null when the view model is null, so the buttons get a null
						// click listener rather than one holding a stale target.
						viewModelOnFollowClick = viewModelOnFollowClick.bind(viewModel);
					} while(false);
					do {
						viewModelOnViewClick = viewClickListener;
						if(viewClickListener == null) {
							viewModelOnViewClick = viewClickListener = new ViewClickListener();
						}
						viewModelOnViewClick = viewModelOnViewClick.bind(viewModel);
					} while(false);
					do {
						viewModelOnScanClick = scanClickListener;
						if(scanClickListener == null) {
							viewModelOnScanClick = scanClickListener = new ScanClickListener();
						}
						viewModelOnScanClick = viewModelOnScanClick.bind(viewModel);
					} while(false);
				}
			}
			if((dirtyFlags & 26) != 0) {
				if(viewModel != null) {
					do {
						viewModelLabelField = viewModel.getTransactionNote();
					} while(false);
				}
				updateRegistration(1, viewModelLabelField);
				if(viewModelLabelField != null) {
					viewModelLabel = viewModelLabelField.get();
				}
			}
			if((dirtyFlags & 28) != 0) {
				if(viewModel != null) {
					do {
						viewModelStatusField = viewModel.netPayableAmount();
					} while(false);
				}
				updateRegistration(2, viewModelStatusField);
				if(viewModelStatusField != null) {
					viewModelStatus = viewModelStatusField.get();
				}
				// prefixed with the domestic currency label
				java.lang.String currency = textFirst.getResources().getString(R.string.dom_cur);
				// With a null status field, viewModelStatus stays null and Java string
				// concatenation yields the currency followed by " null".
				statusWithCurrency = currency + " " + viewModelStatus;
			}
		}
		// Listeners depend only on the view model, so field changes (bits 1, 2, 4) never reattach
		// them.
		if((dirtyFlags & 24) != 0) {
			this.firstButton.setOnClickListener(viewModelOnFollowClick);
			this.secondButton.setOnClickListener(viewModelOnViewClick);
			button.setOnClickListener(viewModelOnScanClick);
		}
		if((dirtyFlags & 28) != 0) {
			app.binding.TextViewBindings.setTextIfChanged(this.textFirst, statusWithCurrency);
		}
		if((dirtyFlags & 25) != 0) {
			// kioskNote goes to textSecond; a null field passes null text.
			app.binding.TextViewBindings.setTextIfChanged(this.textSecond, viewModelAmount);
		}
		if((dirtyFlags & 26) != 0) {
			app.binding.TextViewBindings.setTextIfChanged(this.textFifth, viewModelLabel);
		}
	}

	private boolean onChangeViewModelAmount(ObservableField<String> amountField, int fieldId) {
		// ObservableField.set notifies with BR._all, so only whole-field changes mark the bit; any
		// other property id is reported as unhandled.
		if(fieldId == BR._all) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelLabel(ObservableField<String> labelField, int fieldId) {
		if(fieldId == BR._all) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelStatus(ObservableField<String> statusField, int fieldId) {
		if(fieldId == BR._all) {
			synchronized(this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	// Listeners
	public static class ViewClickListener implements android.view.View.OnClickListener {
		private KioskTransactionViewModel value;

		public ViewClickListener bind(KioskTransactionViewModel value) {
			this.value = value;
			// Returning null when unbound lets executeBindings pass the result straight to
			// setOnClickListener.
			return value == null ? null : this;
		}

		@Override
		public void onClick(android.view.View view) {
			// Forwards to onKioskClick on the view model stored by the last bind call.
			this.value.onKioskClick(view);
		}
	}

	public static class FollowClickListener implements android.view.View.OnClickListener {
		private KioskTransactionViewModel value;

		public FollowClickListener bind(KioskTransactionViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(android.view.View view) {
			// Forwards to onNextClick on the bound view model.
			this.value.onNextClick(view);
		}
	}

	public static class ScanClickListener implements android.view.View.OnClickListener {
		private KioskTransactionViewModel value;

		public ScanClickListener bind(KioskTransactionViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(android.view.View view) {
			// Forwards to onBackClick on the bound view model.
			this.value.onBackClick(view);
		}
	}
	/* flag mapping
        flag 0 (0x1L): viewModel.kioskNote
        flag 1 (0x2L): viewModel.transactionNote
        flag 2 (0x4L): viewModel.netPayableAmount()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
