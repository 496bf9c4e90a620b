/*
 * Binds one BeneficiaryCardViewModel to a row of six text views, two image views and a
 * SwitchCompat toggle. Each of the model's nine ObservableFields is registered in its own slot. A
 * change in slot n reaches onFieldChange, whose handler sets bit 1<<n in mDirtyFlags and returns
 * true. setViewModel and invalidateAll set higher bits and request a rebind. executeBindings then
 * takes and clears the flags under the lock, re-reads only the fields whose bits are set and
 * pushes those values to their views, while the two nested listener classes forward icon clicks to
 * the model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

import app.binding.TextViewBindings;
import app.beneficiary2.BeneficiaryCardViewModel;
import app.binding2.ViewBindings;

/**
 * The toggle and viewModel fields used below are inherited from SwitchBinding; this class only
 * fills them and keeps them in step with the model.
 */
public class SwitchItemBinding extends SwitchBinding  {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id-to-index
     * lookups.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mContainer;
    /**
     * The view fields map to indices 1-8 of the bindings array, and executeBindings decides what
     * each shows. mTitleText shows name, mValueText shows branchName, mSubtitleText shows
     * relationship, mAmountText shows accountNumber, mStatusText shows bankShortName and mDateText
     * shows serviceGroup.
     */
    private final CustomTextView mTitleText;
    private final CustomTextView mValueText;
    private final CustomTextView mSubtitleText;
    private final CustomTextView mAmountText;
    private final CustomTextView mStatusText;
    private final CustomTextView mDateText;
    private final CustomImageView mPrimaryIcon;
    private final CustomImageView mSecondaryIcon;
    /**
     * Both listener caches start null and are created on the first bind with a non-null model.
     * Later binds reuse the same objects and only retarget them.
     */
    private PrimaryClickListener mPrimaryClickListener;
    private SecondaryClickListener mSecondaryClickListener;
    // Bits 0-8 mark the observed view model fields, 0x200 the view model itself, 0x400 a full rebind
    private long mDirtyFlags = -1L;

    public SwitchItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 10 entries: index 0 is the container, 1-8 are the row views and 9 is the
        // toggle handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast throws ClassCastException if the layout puts a different view type at that index.
     */
    private SwitchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, matching cases 0-8 in onFieldChange.
        super(bindingComponent, root, 9, (SwitchCompat) bindings[9]);
        // Clearing the tags runs before setRootTag(root) and invalidateAll(). invalidateAll() then forces the first full bind.
        this.toggle.setTag(null);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mTitleText = (CustomTextView) bindings[1];
        this.mTitleText.setTag(null);
        this.mValueText = (CustomTextView) bindings[2];
        this.mValueText.setTag(null);
        this.mSubtitleText = (CustomTextView) bindings[3];
        this.mSubtitleText.setTag(null);
        this.mAmountText = (CustomTextView) bindings[4];
        this.mAmountText.setTag(null);
        this.mStatusText = (CustomTextView) bindings[5];
        this.mStatusText.setTag(null);
        this.mDateText = (CustomTextView) bindings[6];
        this.mDateText.setTag(null);
        this.mPrimaryIcon = (CustomImageView) bindings[7];
        this.mPrimaryIcon.setTag(null);
        this.mSecondaryIcon = (CustomImageView) bindings[8];
        this.mSecondaryIcon.setTag(null);
        // Tags the root with this binding so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 2 holds accountNumber. Only fieldId 0, the whole-value change an ObservableField
     * reports, is handled; any other id returns false and leaves the flags alone.
     */
    private boolean onSlotChanged2(ObservableField slot, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 holds bankShortName and sets 0x80.
     */
    private boolean onSlotChanged7(ObservableField slot, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 holds name and sets 0x100, the highest field bit.
     */
    private boolean onSlotChanged8(ObservableField slot, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds branchName and sets 0x2.
     */
    private boolean onSlotChanged1(ObservableField slot, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds favouriteIcon and sets 0x40.
     */
    private boolean onSlotChanged6(ObservableField slot, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds active and sets 0x20.
     */
    private boolean onSlotChanged5(ObservableField slot, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds favouriteToggle and sets 0x1.
     */
    private boolean onSlotChanged0(ObservableField slot, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds relationship and sets 0x8.
     */
    private boolean onSlotChanged3(ObservableField slot, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds serviceGroup and sets 0x10.
     */
    private boolean onSlotChanged4(ObservableField slot, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including 0x200 from setViewModel and 0x400 from invalidateAll. It
        // turns false only after executeBindings zeroes the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Pending field bits can be dropped because 0x400 is
            // part of every mask in executeBindings, so the full pass re-reads all nine fields
            // anyway.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. Ids
        // outside 0-8 fall through and return false, and each case assumes its slot holds an
        // ObservableField.
        switch (localFieldId) {
            case 0:
                return onSlotChanged0((ObservableField) object, fieldId);
            case 1:
                return onSlotChanged1((ObservableField) object, fieldId);
            case 2:
                return onSlotChanged2((ObservableField) object, fieldId);
            case 3:
                return onSlotChanged3((ObservableField) object, fieldId);
            case 4:
                return onSlotChanged4((ObservableField) object, fieldId);
            case 5:
                return onSlotChanged5((ObservableField) object, fieldId);
            case 6:
                return onSlotChanged6((ObservableField) object, fieldId);
            case 7:
                return onSlotChanged7((ObservableField) object, fieldId);
            case 8:
                return onSlotChanged8((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 28 is accepted. Any other id changes nothing and returns false so the
        // caller knows the variable was not set. A value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((BeneficiaryCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BeneficiaryCardViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the next pass of executeBindings() reads the new
        // model.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // notifyPropertyChanged(28) notifies about variable 28 before requestRebind() requests the rebind.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step. A change that arrives while views
        // are being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once into a local, so the whole pass works against a single model even
        // if setViewModel runs meanwhile.
        BeneficiaryCardViewModel viewModel = this.viewModel;
        String branchNameGet;
        String accountNumberGet;
        String relationshipGet;
        String serviceGroupGet;
        Drawable favouriteIconGet;
        String bankShortNameGet;
        String nameGet;
        PrimaryClickListener primaryClickListener;
        boolean activeGetValue;
        CompoundButton.OnCheckedChangeListener favouriteToggleGet;
        SecondaryClickListener secondaryClickListener;
        // 0x7ff covers all eleven bits: nine slots, 0x200 and 0x400. When none is set, the else
        // branch gives every local a default, and no view setter below runs because each later
        // mask lies inside 0x7ff.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            // Each field mask is that slot's bit plus 0x600, so a field is re-read when its own
            // value changed, when the model was replaced, or on a full rebind. For example, if
            // only active changes, dirtyFlags is 0x20 and 0x20 & 0x601 is 0, so this block is
            // skipped.
            if ((dirtyFlags & 0x601L) != 0L) {
                ObservableField viewModelFavouriteToggle;
                if (viewModel != null) {
                    viewModelFavouriteToggle = viewModel.favouriteToggle;
                } else {
                    viewModelFavouriteToggle = null;
                }
                // The slot index given to updateRegistration must match the case in onFieldChange and the bit set there: slot
                // 0 sets 0x1, slot 1 sets 0x2, and so on up to slot 8, which sets 0x100. It is
                // called with null too when there is no view model.
                updateRegistration(0, viewModelFavouriteToggle);
                if (viewModelFavouriteToggle != null) {
                    favouriteToggleGet = (CompoundButton.OnCheckedChangeListener) viewModelFavouriteToggle.get();
                } else {
                    favouriteToggleGet = null;
                }
            } else {
                favouriteToggleGet = null;
            }
            // The listeners depend only on the model, not on any field, so they are rebuilt only
            // for 0x200 or 0x400. With a null model both stay null and the icons lose their click
            // handlers below.
            if ((dirtyFlags & 0x600L) != 0L && viewModel != null) {
                PrimaryClickListener primaryCache = mPrimaryClickListener;
                if (primaryCache == null) {
                    primaryCache = new PrimaryClickListener();
                    mPrimaryClickListener = primaryCache;
                }
                // For a non-null model setViewModel returns the cached instance itself, so the
                // same listener object is reattached with its target updated.
                primaryClickListener = primaryCache.setViewModel(viewModel);
                SecondaryClickListener secondaryCache = mSecondaryClickListener;
                if (secondaryCache == null) {
                    secondaryCache = new SecondaryClickListener();
                    mSecondaryClickListener = secondaryCache;
                }
                secondaryClickListener = secondaryCache.setViewModel(viewModel);
            } else {
                primaryClickListener = null;
                secondaryClickListener = null;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                ObservableField viewModelBranchName;
                if (viewModel != null) {
                    viewModelBranchName = viewModel.branchName;
                } else {
                    viewModelBranchName = null;
                }
                // With a null model this registers null in slot 1. Any earlier branchName
                // observable from a previous model then stops driving this binding.
                updateRegistration(1, viewModelBranchName);
                if (viewModelBranchName != null) {
                    branchNameGet = (String) viewModelBranchName.get();
                } else {
                    branchNameGet = null;
                }
            } else {
                branchNameGet = null;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                ObservableField viewModelAccountNumber;
                if (viewModel != null) {
                    viewModelAccountNumber = viewModel.accountNumber;
                } else {
                    viewModelAccountNumber = null;
                }
                updateRegistration(2, viewModelAccountNumber);
                if (viewModelAccountNumber != null) {
                    accountNumberGet = (String) viewModelAccountNumber.get();
                } else {
                    accountNumberGet = null;
                }
            } else {
                accountNumberGet = null;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                ObservableField viewModelRelationship;
                if (viewModel != null) {
                    viewModelRelationship = viewModel.relationship;
                } else {
                    viewModelRelationship = null;
                }
                updateRegistration(3, viewModelRelationship);
                if (viewModelRelationship != null) {
                    relationshipGet = (String) viewModelRelationship.get();
                } else {
                    relationshipGet = null;
                }
            } else {
                relationshipGet = null;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                ObservableField viewModelServiceGroup;
                if (viewModel != null) {
                    viewModelServiceGroup = viewModel.serviceGroup;
                } else {
                    viewModelServiceGroup = null;
                }
                updateRegistration(4, viewModelServiceGroup);
                if (viewModelServiceGroup != null) {
                    serviceGroupGet = (String) viewModelServiceGroup.get();
                } else {
                    serviceGroupGet = null;
                }
            } else {
                serviceGroupGet = null;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                ObservableField viewModelActive;
                if (viewModel != null) {
                    viewModelActive = viewModel.active;
                } else {
                    viewModelActive = null;
                }
                updateRegistration(5, viewModelActive);
                // With no view model or no observable, the value passed on is null and
                // activeGetValue comes from ViewDataBinding.safeUnbox.
                activeGetValue = ViewDataBinding.safeUnbox(viewModelActive != null ? (Boolean) viewModelActive.get() : null);
            } else {
                // This default never reaches the toggle, since setChecked2 below runs only under
                // the same 0x620 mask.
                activeGetValue = false;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                ObservableField viewModelFavouriteIcon;
                if (viewModel != null) {
                    viewModelFavouriteIcon = viewModel.favouriteIcon;
                } else {
                    viewModelFavouriteIcon = null;
                }
                updateRegistration(6, viewModelFavouriteIcon);
                if (viewModelFavouriteIcon != null) {
                    favouriteIconGet = (Drawable) viewModelFavouriteIcon.get();
                } else {
                    favouriteIconGet = null;
                }
            } else {
                favouriteIconGet = null;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                ObservableField viewModelBankShortName;
                if (viewModel != null) {
                    viewModelBankShortName = viewModel.bankShortName;
                } else {
                    viewModelBankShortName = null;
                }
                updateRegistration(7, viewModelBankShortName);
                if (viewModelBankShortName != null) {
                    bankShortNameGet = (String) viewModelBankShortName.get();
                } else {
                    bankShortNameGet = null;
                }
            } else {
                bankShortNameGet = null;
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                ObservableField viewModelName;
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                } else {
                    viewModelName = null;
                }
                // Slot 8 is the last; its 0x100 bit is the one that makes the title text refresh
                // below.
                updateRegistration(8, viewModelName);
                if (viewModelName != null) {
                    nameGet = (String) viewModelName.get();
                } else {
                    nameGet = null;
                }
            } else {
                nameGet = null;
            }
        } else {
            // This branch is reached only when no bit in 0x7ff is set. The defaults satisfy Java's
            // definite-assignment rule, and none of them is passed to a view.
            nameGet = null;
            bankShortNameGet = null;
            primaryClickListener = null;
            secondaryClickListener = null;
            branchNameGet = null;
            accountNumberGet = null;
            activeGetValue = false;
            favouriteToggleGet = null;
            favouriteIconGet = null;
            relationshipGet = null;
            serviceGroupGet = null;
        }
        // Each view update is guarded by the same mask that refreshed its value. For example, a
        // favouriteIcon change (0x40) passes only the 0x640 check, so only mSecondaryIcon's
        // drawable is set and every other view is left as it was.
        if ((dirtyFlags & 0x601L) != 0) {
            ViewBindings.setCompoundCheckedListener(this.toggle, favouriteToggleGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            ViewBindings.setChecked2(this.toggle, activeGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // The title takes name, guarded by 0x700, which is slot 8's bit 0x100 plus 0x600.
            TextViewBindings.setTextIfChanged(this.mTitleText, nameGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindings.setTextIfChanged(this.mValueText, branchNameGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindings.setTextIfChanged(this.mSubtitleText, relationshipGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindings.setTextIfChanged(this.mAmountText, accountNumberGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindings.setTextIfChanged(this.mStatusText, bankShortNameGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindings.setTextIfChanged(this.mDateText, serviceGroupGet);
        }
        // Both icons share the 0x600 guard with the listener block above. A null listener from a
        // null model detaches their clicks.
        if ((dirtyFlags & 0x600L) != 0) {
            this.mPrimaryIcon.setOnClickListener(primaryClickListener);
            this.mSecondaryIcon.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // mSecondaryIcon carries both the favourite drawable and the click listener that calls
            // onEditClick.
            ViewBindings.setImageDrawable(this.mSecondaryIcon, favouriteIconGet);
        }
    }
    // Listener Stub Implementations

    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        /**
         * This is the click target, written by setViewModel and read on every click.
         */
        private BeneficiaryCardViewModel value;
        /**
         * Returning null for a null model makes setOnClickListener clear the handler instead of
         * attaching an object with no target.
         */
        public SecondaryClickListener setViewModel(BeneficiaryCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's onEditClick. executeBindings attaches this
            // object only after giving it a non-null model.
            this.value.onEditClick(arg0);
        }
    }
    /**
     * This has the same shape as SecondaryClickListener, but it is attached to mPrimaryIcon and
     * forwards clicks to onDeleteClick.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private BeneficiaryCardViewModel value;
        public PrimaryClickListener setViewModel(BeneficiaryCardViewModel value) {
            this.value = value;
            // Like the other stub, it returns null for a null model so the icon ends up with no
            // listener rather than one that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The model reached here is the one from the most recent bind with a non-null model.
            this.value.onDeleteClick(arg0);
        }
    }
}
