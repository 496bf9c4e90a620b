/*
 * Keeps one card layout in step with a TransactionHistoryViewModel. setDashboardItem or
 * setVariable stores the item and marks it dirty. Each ObservableField change reported through
 * onFieldChange sets its own bit in mDirtyFlags. executeBindings then reads those bits,
 * re-registers observers on the current item's fields and pushes only the affected values into the
 * views. Outside construction, mDirtyFlags is read and written under the instance lock by both the
 * change callbacks and the binding pass, and two nested listeners forward clicks from the
 * container and the action button to the item.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.dashboard.TransactionHistoryViewModel;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.binding.ColorDrawableFactory;
import app.binding.ImageViewBindings;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;

/**
 * Local field ids 0 to 9 each map to one ObservableField of the item and to dirty bit 1 << id. Bit
 * 0x400 marks a new item and 0x800 a full invalidation, and every view check in executeBindings
 * includes both.
 */
public class DashboardCardBinding extends LinearRelativeBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = null;

	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x800 before
	 * the first pass.
	 */
	private long mDirtyFlags = -1L;

	private final CardView mCardView;

	private final RelativeLayout mContainer;

	private final CustomTextView mTitleText;

	private final CustomImageView mIconView;

	private final CustomTextView mSubtitleText;

	private final CustomTextView mAmountText;

	private final FloatingActionButton mActionButton;

	private OnFirstClickListener mFirstListener;

	private OnSecondClickListener mSecondListener;

	/**
	 * mapBindings collects the layout's nine bound views into an array indexed by binding
	 * position, which the private constructor casts into fields.
	 */
	public DashboardCardBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private DashboardCardBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
		// The 10 is the number of observable local field slots, matching ids 0 to 9 used by
		// updateRegistration and onFieldChange. The views at positions 2 and 7 become the
		// superclass's container and content.
		super(bindingComponent, root, 10, (LinearLayout) objects[2], (RelativeLayout) objects[7]);
		// Each captured view has its tag cleared, and setRootTag then ties this binding to the
		// root view.
		this.container.setTag(null);
		this.mCardView = (CardView) objects[0];
		this.mCardView.setTag(null);
		this.mContainer = (RelativeLayout) objects[1];
		this.mContainer.setTag(null);
		this.mTitleText = (CustomTextView) objects[3];
		this.mTitleText.setTag(null);
		this.mIconView = (CustomImageView) objects[4];
		this.mIconView.setTag(null);
		this.mSubtitleText = (CustomTextView) objects[5];
		this.mSubtitleText.setTag(null);
		this.mAmountText = (CustomTextView) objects[6];
		this.mAmountText.setTag(null);
		this.mActionButton = (FloatingActionButton) objects[8];
		this.mActionButton.setTag(null);
		this.content.setTag(null);
		setRootTag(root);
		// Sets the full-invalidate bit and schedules the first binding pass.
		invalidateAll();
	}

	/**
	 * Only change type 0 marks local field 0 (enabled) dirty and returns true so a rebind is
	 * requested. Any other change type is ignored and returns false; the handlers below follow the
	 * same rule.
	 */
	private boolean onChangeFieldZero(ObservableField observable,int changeType) {
		if (changeType == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 9 is backgroundColor, so this sets 0x200, which the 0xe00 checks read.
	 */
	private boolean onChangeFieldNine(ObservableField observable,int changeType) {
		if (changeType == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 7 is amount, on bit 0x80, which feeds the amount text.
	 */
	private boolean onChangeFieldSeven(ObservableField lastFourDigitsVisibility,int changeType) {
		if (changeType == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 1 is accountLabel, on bit 0x2, which feeds the subtitle text.
	 */
	private boolean onChangeFieldOne(ObservableField beneficiaryEmirateName,int changeType) {
		if (changeType == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 6 is beneficiaryName, on bit 0x40, which feeds the title text.
	 */
	private boolean onChangeFieldSix(ObservableField lastFourDigitsTitle,int changeType) {
		if (changeType == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 8 is slideAnimation, on bit 0x100, which shares the 0xd04 check with
	 * errorVisible.
	 */
	private boolean onChangeFieldEight(ObservableField backgroundColor,int changeType) {
		if (changeType == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 4 is paid, on bit 0x10, which controls the icon's visibility.
	 */
	private boolean onChangeFieldFour(ObservableField transactionAmount,int changeType) {
		if (changeType == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 2 is errorVisible, on bit 0x4, which controls the content view's visibility.
	 */
	private boolean onChangeFieldTwo(ObservableField accountHolderName,int changeType) {
		if (changeType == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 3 is textColor, on bit 0x8, which recolours all three text views.
	 */
	private boolean onChangeFieldThree(ObservableField beneficiaryName,int changeType) {
		if (changeType == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 8L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 5 is tickIcon, on bit 0x20, which sets the icon image.
	 */
	private boolean onChangeFieldFive(ObservableField lastFourDigits,int changeType) {
		if (changeType == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	/**
	 * True while any dirty bit is still set, including an unread item or invalidate bit.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Overwrites the flags rather than ORing them in. Because every check in executeBindings
	 * includes 0x800, the next pass rebinds every view and re-registers all ten fields.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
				this.mDirtyFlags = 2048;
		}
		requestRebind();
	}

	/**
	 * Dispatches by local field id to the handler that sets that field's bit. An unknown id
	 * returns false and requests nothing.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId,Object object,int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeFieldZero((ObservableField) object, fieldId);
			case 1 :
				return onChangeFieldOne((ObservableField) object, fieldId);
			case 2 :
				return onChangeFieldTwo((ObservableField) object, fieldId);
			case 3 :
				return onChangeFieldThree((ObservableField) object, fieldId);
			case 4 :
				return onChangeFieldFour((ObservableField) object, fieldId);
			case 5 :
				return onChangeFieldFive((ObservableField) object, fieldId);
			case 6 :
				return onChangeFieldSix((ObservableField) object, fieldId);
			case 7 :
				return onChangeFieldSeven((ObservableField) object, fieldId);
			case 8 :
				return onChangeFieldEight((ObservableField) object, fieldId);
			case 9 :
				return onChangeFieldNine((ObservableField) object, fieldId);
		}
		return false;
	}

	/**
	 * Only variable id 28 is accepted, cast to TransactionHistoryViewModel, and a value of another
	 * type throws ClassCastException. Any other id returns false.
	 */
	@Override
	public boolean setVariable(int variableId,Object variable) {
		boolean variableSet = true;
		if (28 == variableId) {
			setDashboardItem((TransactionHistoryViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Stores the item in the superclass's viewModel and sets 0x400. Every check in executeBindings
	 * includes that bit, so the next pass re-reads all fields of the new item and moves every
	 * observer registration to it. A null item binds null text, false visibility and no listeners.
	 */
	public void setDashboardItem(TransactionHistoryViewModel DashboardItem) {
		this.viewModel = DashboardItem;
		synchronized (this) {
			this.mDirtyFlags |= 0x400L;
		}
		notifyPropertyChanged(28);
		super.requestRebind();
	}

	/**
	 * Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh bits
	 * and schedules another pass instead of being lost. For example, if only tickIcon changed, the
	 * flags are 0x20, and only the 0xc20 read and the setImageDrawable call run.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		TransactionHistoryViewModel dashboardItem = this.viewModel;
		boolean actionButtonVisible;
		Animation contentAnimation;
		boolean contentVisible;
		OnFirstClickListener firstClickListener;
		OnSecondClickListener secondClickListener;
		boolean iconVisible;
		Drawable icon;
		String title;
		String amount;
		Integer backgroundColor;
		String subtitle;
		int textColor;
		// Bits 0x1..0x200 mark the observable fields, 0x400 marks the bound item itself
		if ((0xfffL & dirtyFlags) != 0L) {
			// updateRegistration(0, ...) moves the id 0 observer to the current item's enabled
			// field, or drops it when the item is null. safeUnbox turns a null Boolean into false,
			// which hides the action button.
			if ((dirtyFlags & 0xc01L) != 0L) {
				ObservableField actionButtonVisibleField;
				if (dashboardItem != null) {
					actionButtonVisibleField = dashboardItem.enabled;
				} else {
					actionButtonVisibleField = null;
				}
				updateRegistration(0, actionButtonVisibleField);
				actionButtonVisible = ViewDataBinding.safeUnbox(actionButtonVisibleField != null ? (Boolean) actionButtonVisibleField.get() : null);
			} else {
				actionButtonVisible = false;
			}
			if ((dirtyFlags & 0xc02L) != 0L) {
				ObservableField subtitleField;
				if (dashboardItem != null) {
					subtitleField = dashboardItem.accountLabel;
				} else {
					subtitleField = null;
				}
				updateRegistration(1, subtitleField);
				if (subtitleField != null) {
					subtitle = (String) subtitleField.get();
				} else {
					subtitle = null;
				}
			} else {
				subtitle = null;
			}
			// errorVisible and slideAnimation are read together because one call applies both.
			// 0xd04 fires on either field bit (0x4 or 0x100) or on the item and invalidate bits.
			if ((dirtyFlags & 0xd04L) != 0L) {
				ObservableField contentVisibleField;
				ObservableField contentAnimationField;
				if (dashboardItem != null) {
					contentVisibleField = dashboardItem.errorVisible;
					contentAnimationField = dashboardItem.slideAnimation;
				} else {
					contentVisibleField = null;
					contentAnimationField = null;
				}
				updateRegistration(2, contentVisibleField);
				updateRegistration(8, contentAnimationField);
				Boolean contentVisibleValue = contentVisibleField != null ? (Boolean) contentVisibleField.get() : null;
				contentAnimation = contentAnimationField != null ? (Animation) contentAnimationField.get() : null;
				contentVisible = ViewDataBinding.safeUnbox(contentVisibleValue);
			} else {
				contentVisible = false;
				contentAnimation = null;
			}
			// Listeners change only with the item or a full invalidate. Each listener object is
			// created once and re-pointed to every new item, and a null item leaves both locals
			// null, which clears the views' click listeners.
			if (((dirtyFlags & 0xc00L) != 0L) && dashboardItem != null) {
				if (this.mFirstListener == null) {
					this.mFirstListener = new OnFirstClickListener();
				}
				firstClickListener = this.mFirstListener.withItem(dashboardItem);
				if (this.mSecondListener == null) {
					this.mSecondListener = new OnSecondClickListener();
				}
				secondClickListener = this.mSecondListener.withItem(dashboardItem);
			} else {
				firstClickListener = null;
				secondClickListener = null;
			}
			if ((dirtyFlags & 0xc08L) != 0L) {
				ObservableField textColorField;
				if (dashboardItem != null) {
					textColorField = dashboardItem.textColor;
				} else {
					textColorField = null;
				}
				updateRegistration(3, textColorField);
				// A null colour unboxes to 0, which is still applied as the text colour of the
				// title, subtitle and amount.
				textColor = ViewDataBinding.safeUnbox(textColorField != null ? (Integer) textColorField.get() : null);
			} else {
				textColor = 0;
			}
			if ((dirtyFlags & 0xc10L) != 0L) {
				ObservableField iconVisibleField;
				if (dashboardItem != null) {
					iconVisibleField = dashboardItem.paid;
				} else {
					iconVisibleField = null;
				}
				updateRegistration(4, iconVisibleField);
				iconVisible = ViewDataBinding.safeUnbox(iconVisibleField != null ? (Boolean) iconVisibleField.get() : null);
			} else {
				iconVisible = false;
			}
			if ((dirtyFlags & 0xc20L) != 0L) {
				ObservableField iconField;
				if (dashboardItem != null) {
					iconField = dashboardItem.tickIcon;
				} else {
					iconField = null;
				}
				updateRegistration(5, iconField);
				if (iconField != null) {
					icon = (Drawable) iconField.get();
				} else {
					icon = null;
				}
			} else {
				icon = null;
			}
			if ((dirtyFlags & 0xc40L) != 0L) {
				ObservableField titleField;
				if (dashboardItem != null) {
					titleField = dashboardItem.beneficiaryName;
				} else {
					titleField = null;
				}
				updateRegistration(6, titleField);
				if (titleField != null) {
					title = (String) titleField.get();
				} else {
					title = null;
				}
			} else {
				title = null;
			}
			if ((dirtyFlags & 0xc80L) != 0L) {
				ObservableField amountField;
				if (dashboardItem != null) {
					amountField = dashboardItem.amount;
				} else {
					amountField = null;
				}
				updateRegistration(7, amountField);
				if (amountField != null) {
					amount = (String) amountField.get();
				} else {
					amount = null;
				}
			} else {
				amount = null;
			}
			// backgroundColor stays a nullable Integer, and a null value is passed unchanged to
			// ColorDrawableFactory.
			if ((dirtyFlags & 0xe00L) != 0L) {
				ObservableField backgroundColorField;
				if (dashboardItem != null) {
					backgroundColorField = dashboardItem.backgroundColor;
				} else {
					backgroundColorField = null;
				}
				updateRegistration(9, backgroundColorField);
				if (backgroundColorField != null) {
					backgroundColor = (Integer) backgroundColorField.get();
				} else {
					backgroundColor = null;
				}
			} else {
				backgroundColor = null;
			}
		} else {
			// With no bit of 0xfff set, these defaults only satisfy definite assignment. Every
			// check below lies inside 0xfff, so no view is touched.
			subtitle = null;
			title = null;
			amount = null;
			actionButtonVisible = false;
			textColor = 0;
			contentVisible = false;
			iconVisible = false;
			icon = null;
			contentAnimation = null;
			firstClickListener = null;
			secondClickListener = null;
			backgroundColor = null;
		}
		// Each view update uses the same mask as the read above it, so a view is written only when
		// its value was actually read in this pass.
		if ((dirtyFlags & 0xe00L) != 0L) {
			ViewBindingAdapter.setBackground(this.container, ColorDrawableFactory.createColorDrawable(backgroundColor));
		}
		if ((dirtyFlags & 0xc00L) != 0L) {
			// The container's clicks go through the second listener to onRetryClicked, and the
			// action button's clicks go through the first listener to onPrimaryClicked.
			this.mContainer.setOnClickListener(secondClickListener);
			this.mActionButton.setOnClickListener(firstClickListener);
		}
		if ((dirtyFlags & 0xc40L) != 0L) {
			TextViewBindings.setTextIfChanged(this.mTitleText, title);
		}
		if ((0xc08L & dirtyFlags) != 0L) {
			this.mTitleText.setTextColor(textColor);
			this.mSubtitleText.setTextColor(textColor);
			this.mAmountText.setTextColor(textColor);
		}
		if ((0xc20L & dirtyFlags) != 0L) {
			ImageViewBindings.setImageDrawable(this.mIconView, icon);
		}
		// The icon's image and its visibility come from separate fields, tickIcon and paid, and
		// update independently.
		if ((0xc10L & dirtyFlags) != 0L) {
			ViewBindings.setVisibleOrGone(this.mIconView, iconVisible);
		}
		if ((dirtyFlags & 0xc02L) != 0L) {
			TextViewBindings.setTextIfChanged(this.mSubtitleText, subtitle);
		}
		if ((0xc80L & dirtyFlags) != 0L) {
			TextViewBindings.setTextIfChanged(this.mAmountText, amount);
		}
		if ((dirtyFlags & 0xc01L) != 0L) {
			ViewBindings.setVisibleOrGone(this.mActionButton, actionButtonVisible);
		}
		if ((dirtyFlags & 0xd04L) != 0L) {
			ViewBindings.setAnimatedVisibility(this.content, contentVisible, contentAnimation);
		}
	}

	/**
	 * Forwards action-button clicks to the item. One instance is cached per binding and re-pointed
	 * by withItem on each item change.
	 */
	public static class OnFirstClickListener  implements View.OnClickListener{
		private TransactionHistoryViewModel value;

		/**
		 * Returns null for a null item so the view ends up with no listener; otherwise it stores
		 * the item and returns itself.
		 */
		public OnFirstClickListener withItem(TransactionHistoryViewModel value) {
			this.value = value;
			return (value == null) ? null : this;
		}

		/**
		 * Expects a non-null value, which holds for any installed instance because executeBindings
		 * re-points it only to a non-null item.
		 */
		@Override
		public void onClick(View arg0) {
			this.value.onPrimaryClicked(arg0);
			return;
		}

	}
	/**
	 * Same pattern as the first listener, forwarding the container's clicks to onRetryClicked.
	 */
	public static class OnSecondClickListener  implements View.OnClickListener{
		private TransactionHistoryViewModel value;

		public OnSecondClickListener withItem(TransactionHistoryViewModel value) {
			this.value = value;
			return (value == null) ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			this.value.onRetryClicked(arg0);
			return;
		}

	}
}
