/*
 * Keeps a selectable address row in step with an AddressItemViewModel. setRadioItem or setVariable
 * stores the item and sets its dirty bit, and field changes reported through onFieldChange set one
 * bit per observed field. executeBindings reads those bits, re-registers observers on the current
 * item and updates only the matching views. The row shows a label, three text lines, a radio
 * button whose checked state and change listener both come from the item, and two icons whose
 * visibility and clicks follow the item. mDirtyFlags is shared between the callbacks and the
 * binding pass and is guarded by the instance lock after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

import app.binding.CompoundButtonBindings;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.viewmodel.AddressItemViewModel;

/**
 * Local field ids 0 to 6 are typeLabel, fullName, checked, shippingLabel, isLocal, isSelected and
 * deliveryAddress, each on bit 1 << id. Bit 0x80 marks a new item and 0x100 a full invalidation.
 */
public class RadioItemBinding extends ItemModelBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds = null;

	/**
	 * All bits start set, then invalidateAll in the constructor replaces them with 0x100.
	 */
	private long mDirtyFlags = -1L;

	private final LinearLayout mContainer;

	private final CustomTextView mLabelText;

	private final RadioButton mRadioButton;

	private final CustomTextView mFirstText;

	private final CustomTextView mSecondText;

	private final CustomTextView mThirdText;

	private final CustomImageView mLeftIcon;

	private final CustomImageView mRightIcon;

	private OnRadioFirstClickListener mFirstListener;

	private OnRadioSecondClickListener mSecondListener;

	public RadioItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private RadioItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
		// Sets seven observable slots for ids 0 to 6. The eight mapped views, at indices 0 to 7,
		// are each held in a field.
		super(bindingComponent, root, 7);
		this.mContainer = (LinearLayout) objects[0];
		this.mContainer.setTag(null);
		this.mLabelText = (CustomTextView) objects[1];
		this.mLabelText.setTag(null);
		this.mRadioButton = (RadioButton) objects[2];
		this.mRadioButton.setTag(null);
		this.mFirstText = (CustomTextView) objects[3];
		this.mFirstText.setTag(null);
		this.mSecondText = (CustomTextView) objects[4];
		this.mSecondText.setTag(null);
		this.mThirdText = (CustomTextView) objects[5];
		this.mThirdText.setTag(null);
		this.mLeftIcon = (CustomImageView) objects[6];
		this.mLeftIcon.setTag(null);
		this.mRightIcon = (CustomImageView) objects[7];
		this.mRightIcon.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Change type 0 sets the bit for local field 0 (typeLabel) and returns true to request a
	 * rebind; other change types are ignored, as in the handlers below.
	 */
	private boolean onChangeFieldZero(ObservableField typeString,int changeType) {
		if (changeType == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeFieldOne(ObservableField promptString,int changeType) {
		if (changeType == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Field 2 is the item's checked field, whose value is a checked-change listener. Its bit 0x4
	 * re-attaches that listener to the radio button.
	 */
	private boolean onChangeFieldTwo(ObservableField visibility,int changeType) {
		if (changeType == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeFieldThree(ObservableField spinnerDefaultPrompt,int changeType) {
		if (changeType == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeFieldFour(ObservableField visibility9,int changeType) {
		if (changeType == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Field 5 is isSelected, the radio button's checked state, on bit 0x20.
	 */
	private boolean onChangeFieldFive(ObservableField check,int changeType) {
		if (changeType == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeFieldSix(ObservableField lastFourDigits,int changeType) {
		if (changeType == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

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
	 * Overwrites the flags with 0x100, a bit present in every check of executeBindings, so the
	 * next pass rebinds everything.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
				this.mDirtyFlags = 0x100;
		}
		requestRebind();
	}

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
		}
		return false;
	}

	/**
	 * Accepts only variable id 28, cast to AddressItemViewModel; any other id returns false.
	 */
	@Override
	public boolean setVariable(int variableId,Object variable) {
		boolean variableSet = true;
		if (28 == variableId) {
			setRadioItem((AddressItemViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Sets 0x80, which every check includes, so all seven fields are re-read and their observers
	 * moved to the new item. A null item clears the registrations and binds null text, false
	 * states and no listeners.
	 */
	public void setRadioItem(AddressItemViewModel RadioItem) {
		this.model = RadioItem;
		synchronized (this) {
			this.mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(28);
		super.requestRebind();
	}

	/**
	 * Flags are copied and cleared under the lock, so changes made during the pass schedule
	 * another pass. For example, an isSelected change sets 0x20, so only the 0x1a0 checks match
	 * and only the radio button's checked state is updated.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		AddressItemViewModel radioItemModel = this.model;
		String promptString;
		String spinnerDefaultPrompt;
		boolean iconsVisible;
		String typeString;
		CompoundButton.OnCheckedChangeListener checkedChangeListener;
		boolean checked;
		OnRadioSecondClickListener secondClickListener;
		String lastFourDigits;
		OnRadioFirstClickListener firstClickListener;
		// Bits 0x1..0x40 mark the observable fields, 0x80 marks the bound item itself
		if ((0x1ffL & dirtyFlags) != 0L) {
			// Icon click listeners follow only the item and invalidate bits (0x180). They are
			// reused objects re-pointed to the item and stay null when there is no item.
			if ((dirtyFlags & 0x180L) != 0L && radioItemModel != null) {
				if (this.mFirstListener == null) {
					this.mFirstListener = new OnRadioFirstClickListener();
				}
				firstClickListener = this.mFirstListener.withItem(radioItemModel);
				if (this.mSecondListener == null) {
					this.mSecondListener = new OnRadioSecondClickListener();
				}
				secondClickListener = this.mSecondListener.withItem(radioItemModel);
			} else {
				firstClickListener = null;
				secondClickListener = null;
			}
			if ((dirtyFlags & 0x181L) != 0L) {
				ObservableField labelField;
				if (radioItemModel != null) {
					labelField = radioItemModel.typeLabel;
				} else {
					labelField = null;
				}
				updateRegistration(0, labelField);
				if (labelField != null) {
					lastFourDigits = (String) labelField.get();
				} else {
					lastFourDigits = null;
				}
			} else {
				lastFourDigits = null;
			}
			if ((dirtyFlags & 0x182L) != 0L) {
				ObservableField firstLineField;
				if (radioItemModel != null) {
					firstLineField = radioItemModel.fullName;
				} else {
					firstLineField = null;
				}
				updateRegistration(1, firstLineField);
				if (firstLineField != null) {
					promptString = (String) firstLineField.get();
				} else {
					promptString = null;
				}
			} else {
				promptString = null;
			}
			// The checked field's value is cast to an OnCheckedChangeListener, not a Boolean; the
			// button's checked state comes from isSelected instead.
			if ((dirtyFlags & 0x184L) != 0L) {
				ObservableField checkedChangeListenerField;
				if (radioItemModel != null) {
					checkedChangeListenerField = radioItemModel.checked;
				} else {
					checkedChangeListenerField = null;
				}
				updateRegistration(2, checkedChangeListenerField);
				if (checkedChangeListenerField != null) {
					checkedChangeListener = (CompoundButton.OnCheckedChangeListener) checkedChangeListenerField.get();
				} else {
					checkedChangeListener = null;
				}
			} else {
				checkedChangeListener = null;
			}
			if ((dirtyFlags & 0x188L) != 0L) {
				ObservableField thirdLineField;
				if (radioItemModel != null) {
					thirdLineField = radioItemModel.shippingLabel;
				} else {
					thirdLineField = null;
				}
				updateRegistration(3, thirdLineField);
				if (thirdLineField != null) {
					spinnerDefaultPrompt = (String) thirdLineField.get();
				} else {
					spinnerDefaultPrompt = null;
				}
			} else {
				spinnerDefaultPrompt = null;
			}
			// A null isLocal value unboxes to false and hides both icons.
			if ((dirtyFlags & 0x190L) != 0L) {
				ObservableField iconsVisibleField;
				if (radioItemModel != null) {
					iconsVisibleField = radioItemModel.isLocal;
				} else {
					iconsVisibleField = null;
				}
				updateRegistration(4, iconsVisibleField);
				iconsVisible = ViewDataBinding.safeUnbox(iconsVisibleField != null ? (Boolean) iconsVisibleField.get() : null);
			} else {
				iconsVisible = false;
			}
			if ((dirtyFlags & 0x1a0L) != 0L) {
				ObservableField checkedField;
				if (radioItemModel != null) {
					checkedField = radioItemModel.isSelected;
				} else {
					checkedField = null;
				}
				updateRegistration(5, checkedField);
				checked = ViewDataBinding.safeUnbox(checkedField != null ? (Boolean) checkedField.get() : null);
			} else {
				checked = false;
			}
			if ((dirtyFlags & 0x1c0L) != 0L) {
				ObservableField secondLineField;
				if (radioItemModel != null) {
					secondLineField = radioItemModel.deliveryAddress;
				} else {
					secondLineField = null;
				}
				updateRegistration(6, secondLineField);
				if (secondLineField != null) {
					typeString = (String) secondLineField.get();
				} else {
					typeString = null;
				}
			} else {
				typeString = null;
			}
		} else {
			// With no bit of 0x1ff set, these defaults only satisfy definite assignment. Every
			// check below lies inside 0x1ff, so no view is updated.
			checkedChangeListener = null;
			typeString = null;
			firstClickListener = null;
			promptString = null;
			iconsVisible = false;
			secondClickListener = null;
			checked = false;
			lastFourDigits = null;
			spinnerDefaultPrompt = null;
		}
		if ((dirtyFlags & 0x181L) != 0L) {
			TextViewBindings.setTextIfChanged(this.mLabelText, lastFourDigits);
		}
		if ((dirtyFlags & 0x1a0L) != 0L) {
			CompoundButtonBindings.setCheckedIfChanged(this.mRadioButton, checked);
		}
		if ((dirtyFlags & 0x184L) != 0L) {
			ViewBindings.setCompoundCheckedListener(this.mRadioButton, checkedChangeListener);
		}
		if ((0x182L & dirtyFlags) != 0L) {
			TextViewBindings.setTextIfChanged(this.mFirstText, promptString);
		}
		if ((0x1c0L & dirtyFlags) != 0L) {
			TextViewBindings.setTextIfChanged(this.mSecondText, typeString);
		}
		if ((0x188L & dirtyFlags) != 0L) {
			TextViewBindings.setTextIfChanged(this.mThirdText, spinnerDefaultPrompt);
		}
		// Both icons share the single isLocal visibility value.
		if ((0x190L & dirtyFlags) != 0L) {
			ViewBindings.setVisibleOrGone(this.mLeftIcon, iconsVisible);
			ViewBindings.setVisibleOrGone(this.mRightIcon, iconsVisible);
		}
		// The left icon forwards clicks to onEditClick and the right icon to onRemoveClick.
		if ((dirtyFlags & 0x180L) != 0L) {
			this.mLeftIcon.setOnClickListener(firstClickListener);
			this.mRightIcon.setOnClickListener(secondClickListener);
		}
	}

	/**
	 * Forwards left-icon clicks to the item. One instance is cached per binding and re-pointed by
	 * withItem.
	 */
	public static class OnRadioFirstClickListener  implements View.OnClickListener{
		private AddressItemViewModel value;

		/**
		 * A null item gives a null return, so the icon's listener is cleared.
		 */
		public OnRadioFirstClickListener withItem(AddressItemViewModel value) {
			this.value = value;
			return (value == null) ? null : this;
		}

		/**
		 * Expects a non-null value, which holds for any installed instance because executeBindings
		 * re-points it only to a non-null item.
		 */
		@Override
		public void onClick(View arg0) {
			this.value.onEditClick(arg0);
			return;
		}

	}
	/**
	 * Same pattern for the right icon, calling onRemoveClick.
	 */
	public static class OnRadioSecondClickListener  implements View.OnClickListener{
		private AddressItemViewModel value;

		public OnRadioSecondClickListener withItem(AddressItemViewModel value) {
			this.value = value;
			return (value == null) ? null : this;
		}

		@Override
		public void onClick(View arg0) {
			this.value.onRemoveClick(arg0);
			return;
		}

	}
}
