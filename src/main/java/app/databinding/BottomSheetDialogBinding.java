/*
 * Copies the twenty-four observable fields of a TransactionHistoryViewModel into the details
 * sheet: text into the title and nineteen text views, a drawable id into the star image and three
 * flags into the buttons' enabled state, plus three click handlers. The field with local id i owns
 * dirty bit 1 << i, so title 0 gets 0x1 and tertiaryEnabled 23 gets 0x800000. setProfile adds
 * 0x1000000 and invalidateAll adds 0x2000000. Field callbacks and setProfile set bits and request
 * a rebind; executeBindings then refreshes only the views whose mask 0x3000000 | (1 << i) matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.pricing.TransactionHistoryViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.ZigzagView;

/**
 * Binds bottom_sheet_dialog, the transaction details sheet: title, eight label and value rows, the
 * amounts and rates, the star and the three action buttons of TransactionHistoryViewModel.
 */
public class BottomSheetDialogBinding extends ZigzagCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView3;
    @NonNull
    private final CustomTextView mboundView4;
    @NonNull
    private final CustomTextView mboundView5;
    @NonNull
    private final CustomTextView mboundView6;
    @NonNull
    private final CustomTextView mboundView7;
    @NonNull
    private final CustomTextView mboundView8;
    @NonNull
    private final CustomTextView mboundView9;
    @NonNull
    private final CustomTextView mboundView10;
    @NonNull
    private final CustomTextView mboundView11;
    @NonNull
    private final CustomTextView mboundView12;
    @NonNull
    private final CustomTextView mboundView13;
    @NonNull
    private final CustomTextView mboundView14;
    @NonNull
    private final CustomTextView mboundView15;
    @NonNull
    private final CustomTextView mboundView16;
    @NonNull
    private final CustomTextView mboundView17;
    @NonNull
    private final CustomTextView mboundView18;
    @NonNull
    private final CustomTextView mboundView19;
    @NonNull
    private final CustomTextView mboundView20;
    @NonNull
    private final CustomTextView mboundView21;
    @NonNull
    private final CustomImageView mboundView22;
    @NonNull
    private final CustomButton mboundView23;
    @NonNull
    private final CustomButton mboundView24;
    @NonNull
    private final CustomButton mboundView25;

    /**
     * Uses 26 of the long's 64 bits. It starts all ones until the constructor's invalidateAll
     * replaces it with 0x2000000, which every mask in executeBindings contains.
     */
    private long mDirtyFlags = -1;

    public BottomSheetDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 27 views by layout index: 0 the root, 1 the title, 2 the container,
        // 3 to 21 the text views, 22 the star image, 23 to 25 the buttons and 26 the ZigzagView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private BottomSheetDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 24 reserves local field ids 0 to 23, one per observed model field, which match
        // the cases in onFieldChange. The three views passed here become the superclass fields
        // titleText, container and zigzag.
        super(bindingComponent, root, 24
            , (CustomTextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ZigzagView) bindings[26]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // titleText, container and zigzag were assigned by the superclass constructor; their
        // mapping tags are cleared here like those of the views this class holds.
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.mboundView3 = (CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CustomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (CustomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (CustomTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (CustomTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (CustomTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (CustomTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (CustomTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (CustomTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (CustomTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (CustomTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (CustomTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (CustomTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (CustomImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (CustomButton) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (CustomButton) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (CustomButton) bindings[25];
        this.mboundView25.setTag(null);
        this.zigzag.setTag(null);
        setRootTag(root);
        // Because of this call, the first pass binds every view even when no profile has been set
        // yet. In that case texts become null, the star value is 0, all three buttons are disabled
        // and no click listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing loses nothing, because 0x2000000 alone matches every
            // mask, so every view is rebound anyway.
            mDirtyFlags = 0x2000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes id 28, the id setProfile notifies with, to setProfile. Other ids return false,
        // and a value of another type throws ClassCastException from the cast.
        if (28 == variableId) {
            setProfile((TransactionHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfile(@Nullable TransactionHistoryViewModel profile) {
        this.profile = profile;
        synchronized(this) {
            // Bit 0x1000000 is part of every mask, so a new profile refreshes every view and moves
            // all 24 registrations to the new model's fields.
            mDirtyFlags |= 0x1000000L;
        }
        // Tells property listeners on this binding that variable 28 changed; the rebind request
        // after it schedules the pass.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the field was registered under in executeBindings. Each case
        // marks that field's bit, and an id outside 0 to 23 returns false, so nothing is
        // rescheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeFirstLabel((ObservableField) object, fieldId);
            case 2 :
                return onChangeFirstValue((ObservableField) object, fieldId);
            case 3 :
                return onChangeSecondLabel((ObservableField) object, fieldId);
            case 4 :
                return onChangeSecondValue((ObservableField) object, fieldId);
            case 5 :
                return onChangeThirdLabel((ObservableField) object, fieldId);
            case 6 :
                return onChangeThirdValue((ObservableField) object, fieldId);
            case 7 :
                return onChangeFourthLabel((ObservableField) object, fieldId);
            case 8 :
                return onChangeFourthValue((ObservableField) object, fieldId);
            case 9 :
                return onChangeFifthLabel((ObservableField) object, fieldId);
            case 10 :
                return onChangeFifthValue((ObservableField) object, fieldId);
            case 11 :
                return onChangeSixthLabel((ObservableField) object, fieldId);
            case 12 :
                return onChangeSixthValue((ObservableField) object, fieldId);
            case 13 :
                return onChangeSeventhLabel((ObservableField) object, fieldId);
            case 14 :
                return onChangeSeventhValue((ObservableField) object, fieldId);
            case 15 :
                return onChangeEighthLabel((ObservableField) object, fieldId);
            case 16 :
                return onChangeEighthValue((ObservableField) object, fieldId);
            case 17 :
                return onChangeAmountText((ObservableField) object, fieldId);
            case 18 :
                return onChangeQuoteText((ObservableField) object, fieldId);
            case 19 :
                return onChangeReverseQuoteText((ObservableField) object, fieldId);
            case 20 :
                return onChangeStarIcon((ObservableField) object, fieldId);
            case 21 :
                return onChangePrimaryEnabled((ObservableField) object, fieldId);
            case 22 :
                return onChangeSecondaryEnabled((ObservableField) object, fieldId);
            case 23 :
                return onChangeTertiaryEnabled((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField title, int fieldId) {
        // Like every handler below, reacts only to BR._all, the id ObservableField.set notifies
        // with. Other ids return false and leave the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstLabel(ObservableField firstLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Follows the 1 << id rule: first label id 1 sets 0x2, and its view is refreshed
                // through mask 0x3000002.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstValue(ObservableField firstValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondLabel(ObservableField secondLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondValue(ObservableField secondValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdLabel(ObservableField thirdLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdValue(ObservableField thirdValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Third value id 6 sets 0x40, which only mask 0x3000040 contains, so only
                // mboundView8 is rewritten.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthLabel(ObservableField fourthLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthValue(ObservableField fourthValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFifthLabel(ObservableField fifthLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFifthValue(ObservableField fifthValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSixthLabel(ObservableField sixthLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSixthValue(ObservableField sixthValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Sixth value id 12: 1 << 12 = 0x1000.
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeventhLabel(ObservableField seventhLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeventhValue(ObservableField seventhValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEighthLabel(ObservableField eighthLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEighthValue(ObservableField eighthValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Eighth value id 16 sets 0x10000, the last of the sixteen label and value bits.
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAmountText(ObservableField amountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Amount text id 17 sets 0x20000; the quote and reverse-quote fields that follow
                // use 0x40000 and 0x80000.
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuoteText(ObservableField quoteText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReverseQuoteText(ObservableField reverseQuoteText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStarIcon(ObservableField starIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Star icon id 20 sets 0x100000, which refreshes only the image through mask
                // 0x3100000.
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryEnabled(ObservableField primaryEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // primaryEnabled id 21 sets 0x200000. It changes only the first button's enabled
                // state; its listener is left as it was.
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryEnabled(ObservableField secondaryEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTertiaryEnabled(ObservableField tertiaryEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // tertiaryEnabled id 23 sets 0x800000, the highest field bit, which sits just
                // below the profile bit 0x1000000.
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A field that changes while views are
        // being written sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The profile is read once, so every field in this pass comes from the same model.
        TransactionHistoryViewModel model = profile;
        CharSequence titleValue = null;
        // Mask 0x3000001 is the title bit plus the profile and full-refresh bits. If only
        // firstLabel fired (dirtyFlags 0x2), then 0x2 & 0x3000001 = 0: the title is not read, its
        // registration stays as is and titleText is not touched.
        if ((dirtyFlags & 0x3000001L) != 0) {
            ObservableField titleField = model != null ? model.title : null;
            // Registering under id 0 moves the listener to the current model's title. With a null
            // model the field is null and the listener is removed.
            updateRegistration(0, titleField);
            if (titleField != null) {
                // Every text field must hold a CharSequence or null; any other type makes this
                // cast throw ClassCastException during the pass.
                titleValue = (CharSequence) titleField.get();
            }
        }
        CharSequence firstLabelValue = null;
        // Worked case: firstLabel fires, so dirtyFlags is 0x2, and 0x2 & 0x3000002 = 0x2 ≠ 0. The
        // label is re-registered and refetched, and later written to mboundView3.
        if ((dirtyFlags & 0x3000002L) != 0) {
            ObservableField firstLabelField = model != null ? model.firstLabel : null;
            updateRegistration(1, firstLabelField);
            if (firstLabelField != null) {
                firstLabelValue = (CharSequence) firstLabelField.get();
            }
        }
        CharSequence firstValueValue = null;
        if ((dirtyFlags & 0x3000004L) != 0) {
            ObservableField firstValueField = model != null ? model.firstValue : null;
            updateRegistration(2, firstValueField);
            if (firstValueField != null) {
                firstValueValue = (CharSequence) firstValueField.get();
            }
        }
        CharSequence secondLabelValue = null;
        if ((dirtyFlags & 0x3000008L) != 0) {
            ObservableField secondLabelField = model != null ? model.secondLabel : null;
            updateRegistration(3, secondLabelField);
            if (secondLabelField != null) {
                secondLabelValue = (CharSequence) secondLabelField.get();
            }
        }
        CharSequence secondValueValue = null;
        if ((dirtyFlags & 0x3000010L) != 0) {
            ObservableField secondValueField = model != null ? model.secondValue : null;
            updateRegistration(4, secondValueField);
            if (secondValueField != null) {
                secondValueValue = (CharSequence) secondValueField.get();
            }
        }
        CharSequence thirdLabelValue = null;
        if ((dirtyFlags & 0x3000020L) != 0) {
            ObservableField thirdLabelField = model != null ? model.thirdLabel : null;
            updateRegistration(5, thirdLabelField);
            if (thirdLabelField != null) {
                thirdLabelValue = (CharSequence) thirdLabelField.get();
            }
        }
        CharSequence thirdValueValue = null;
        if ((dirtyFlags & 0x3000040L) != 0) {
            ObservableField thirdValueField = model != null ? model.thirdValue : null;
            updateRegistration(6, thirdValueField);
            if (thirdValueField != null) {
                thirdValueValue = (CharSequence) thirdValueField.get();
            }
        }
        CharSequence fourthLabelValue = null;
        if ((dirtyFlags & 0x3000080L) != 0) {
            ObservableField fourthLabelField = model != null ? model.fourthLabel : null;
            updateRegistration(7, fourthLabelField);
            if (fourthLabelField != null) {
                fourthLabelValue = (CharSequence) fourthLabelField.get();
            }
        }
        CharSequence fourthValueValue = null;
        if ((dirtyFlags & 0x3000100L) != 0) {
            ObservableField fourthValueField = model != null ? model.fourthValue : null;
            updateRegistration(8, fourthValueField);
            if (fourthValueField != null) {
                fourthValueValue = (CharSequence) fourthValueField.get();
            }
        }
        CharSequence fifthLabelValue = null;
        if ((dirtyFlags & 0x3000200L) != 0) {
            ObservableField fifthLabelField = model != null ? model.fifthLabel : null;
            updateRegistration(9, fifthLabelField);
            if (fifthLabelField != null) {
                fifthLabelValue = (CharSequence) fifthLabelField.get();
            }
        }
        CharSequence fifthValueValue = null;
        if ((dirtyFlags & 0x3000400L) != 0) {
            ObservableField fifthValueField = model != null ? model.fifthValue : null;
            updateRegistration(10, fifthValueField);
            if (fifthValueField != null) {
                fifthValueValue = (CharSequence) fifthValueField.get();
            }
        }
        CharSequence sixthLabelValue = null;
        if ((dirtyFlags & 0x3000800L) != 0) {
            ObservableField sixthLabelField = model != null ? model.sixthLabel : null;
            updateRegistration(11, sixthLabelField);
            if (sixthLabelField != null) {
                sixthLabelValue = (CharSequence) sixthLabelField.get();
            }
        }
        CharSequence sixthValueValue = null;
        // Sixth value id 12 reads under mask 0x3000000 | 0x1000 = 0x3001000.
        if ((dirtyFlags & 0x3001000L) != 0) {
            ObservableField sixthValueField = model != null ? model.sixthValue : null;
            updateRegistration(12, sixthValueField);
            if (sixthValueField != null) {
                sixthValueValue = (CharSequence) sixthValueField.get();
            }
        }
        CharSequence seventhLabelValue = null;
        if ((dirtyFlags & 0x3002000L) != 0) {
            ObservableField seventhLabelField = model != null ? model.seventhLabel : null;
            updateRegistration(13, seventhLabelField);
            if (seventhLabelField != null) {
                seventhLabelValue = (CharSequence) seventhLabelField.get();
            }
        }
        CharSequence seventhValueValue = null;
        if ((dirtyFlags & 0x3004000L) != 0) {
            ObservableField seventhValueField = model != null ? model.seventhValue : null;
            updateRegistration(14, seventhValueField);
            if (seventhValueField != null) {
                seventhValueValue = (CharSequence) seventhValueField.get();
            }
        }
        CharSequence eighthLabelValue = null;
        if ((dirtyFlags & 0x3008000L) != 0) {
            ObservableField eighthLabelField = model != null ? model.eighthLabel : null;
            updateRegistration(15, eighthLabelField);
            if (eighthLabelField != null) {
                eighthLabelValue = (CharSequence) eighthLabelField.get();
            }
        }
        CharSequence eighthValueValue = null;
        if ((dirtyFlags & 0x3010000L) != 0) {
            ObservableField eighthValueField = model != null ? model.eighthValue : null;
            updateRegistration(16, eighthValueField);
            if (eighthValueField != null) {
                eighthValueValue = (CharSequence) eighthValueField.get();
            }
        }
        CharSequence amountTextValue = null;
        // Amount text id 17 uses mask 0x3020000; its value goes to mboundView19.
        if ((dirtyFlags & 0x3020000L) != 0) {
            ObservableField amountTextField = model != null ? model.amountText : null;
            updateRegistration(17, amountTextField);
            if (amountTextField != null) {
                amountTextValue = (CharSequence) amountTextField.get();
            }
        }
        CharSequence quoteTextValue = null;
        if ((dirtyFlags & 0x3040000L) != 0) {
            ObservableField quoteTextField = model != null ? model.quoteText : null;
            updateRegistration(18, quoteTextField);
            if (quoteTextField != null) {
                quoteTextValue = (CharSequence) quoteTextField.get();
            }
        }
        CharSequence reverseQuoteTextValue = null;
        if ((dirtyFlags & 0x3080000L) != 0) {
            ObservableField reverseQuoteTextField = model != null ? model.reverseQuoteText : null;
            updateRegistration(19, reverseQuoteTextField);
            if (reverseQuoteTextField != null) {
                reverseQuoteTextValue = (CharSequence) reverseQuoteTextField.get();
            }
        }
        int starIconValue = 0;
        // A missing model, a missing field or a null value all leave starIconValue at 0.
        if ((dirtyFlags & 0x3100000L) != 0) {
            ObservableField starIconField = model != null ? model.starIcon : null;
            updateRegistration(20, starIconField);
            if (starIconField != null) {
                // a drawable resource id (TransactionHistoryViewModel sets R.drawable.*)
                starIconValue = ViewDataBinding.safeUnbox((Integer) starIconField.get());
            }
        }
        // Each button flag defaults to false. With no model or no field, the matching button is
        // disabled when its mask matches.
        boolean primaryEnabledValue = false;
        if ((dirtyFlags & 0x3200000L) != 0) {
            ObservableField primaryEnabledField = model != null ? model.primaryEnabled : null;
            updateRegistration(21, primaryEnabledField);
            if (primaryEnabledField != null) {
                // safeUnbox turns a null Boolean into false, so an unset flag disables the button.
                primaryEnabledValue = ViewDataBinding.safeUnbox((Boolean) primaryEnabledField.get());
            }
        }
        boolean secondaryEnabledValue = false;
        if ((dirtyFlags & 0x3400000L) != 0) {
            ObservableField secondaryEnabledField = model != null ? model.secondaryEnabled : null;
            updateRegistration(22, secondaryEnabledField);
            if (secondaryEnabledField != null) {
                secondaryEnabledValue = ViewDataBinding.safeUnbox((Boolean) secondaryEnabledField.get());
            }
        }
        boolean tertiaryEnabledValue = false;
        if ((dirtyFlags & 0x3800000L) != 0) {
            ObservableField tertiaryEnabledField = model != null ? model.tertiaryEnabled : null;
            updateRegistration(23, tertiaryEnabledField);
            if (tertiaryEnabledField != null) {
                tertiaryEnabledValue = ViewDataBinding.safeUnbox((Boolean) tertiaryEnabledField.get());
            }
        }
        // Views are written only after every value is read, and each under the same mask that read
        // its value. A view is therefore never set from a default left by a skipped read.
        if ((dirtyFlags & 0x3000001L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((dirtyFlags & 0x3000002L) != 0) {
            // Labels and values alternate across the views: first label goes to 3 and first value
            // to 4, on to eighth label 17 and eighth value 18.
            TextViewBindingAdapter.setText(this.mboundView3, firstLabelValue);
        }
        if ((dirtyFlags & 0x3000004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, firstValueValue);
        }
        if ((dirtyFlags & 0x3000008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, secondLabelValue);
        }
        if ((dirtyFlags & 0x3000010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, secondValueValue);
        }
        if ((dirtyFlags & 0x3000020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, thirdLabelValue);
        }
        if ((dirtyFlags & 0x3000040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, thirdValueValue);
        }
        if ((dirtyFlags & 0x3000080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, fourthLabelValue);
        }
        if ((dirtyFlags & 0x3000100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, fourthValueValue);
        }
        if ((dirtyFlags & 0x3000200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, fifthLabelValue);
        }
        if ((dirtyFlags & 0x3000400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, fifthValueValue);
        }
        if ((dirtyFlags & 0x3000800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, sixthLabelValue);
        }
        if ((dirtyFlags & 0x3001000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, sixthValueValue);
        }
        if ((dirtyFlags & 0x3002000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, seventhLabelValue);
        }
        if ((dirtyFlags & 0x3004000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, seventhValueValue);
        }
        if ((dirtyFlags & 0x3008000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, eighthLabelValue);
        }
        if ((dirtyFlags & 0x3010000L) != 0) {
            // Eighth value goes to mboundView18, the last of the sixteen label and value views.
            TextViewBindingAdapter.setText(this.mboundView18, eighthValueValue);
        }
        if ((dirtyFlags & 0x3020000L) != 0) {
            // The amount, quote and reverse-quote texts go to mboundView19, 20 and 21 in that
            // order.
            TextViewBindingAdapter.setText(this.mboundView19, amountTextValue);
        }
        if ((dirtyFlags & 0x3040000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView20, quoteTextValue);
        }
        if ((dirtyFlags & 0x3080000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView21, reverseQuoteTextValue);
        }
        if ((dirtyFlags & 0x3100000L) != 0) {
            // starIconValue is 0 when the model or field is missing.
            this.mboundView22.setImageResource(starIconValue);
        }
        if ((dirtyFlags & 0x3200000L) != 0) {
            // Only the enabled state depends on the flag; the click listener is set separately
            // below.
            this.mboundView23.setEnabled(primaryEnabledValue);
        }
        if ((dirtyFlags & 0x3400000L) != 0) {
            this.mboundView24.setEnabled(secondaryEnabledValue);
        }
        if ((dirtyFlags & 0x3800000L) != 0) {
            this.mboundView25.setEnabled(tertiaryEnabledValue);
        }
        // Mask 0x3000000 holds only the profile and full-refresh bits. The three listeners are
        // rebuilt only when the model is replaced or everything is invalidated, and all are
        // cleared when the model is null.
        if ((dirtyFlags & 0x3000000L) != 0) {
            this.mboundView23.setOnClickListener(model != null ? model::onPrimaryClick : null);
            this.mboundView24.setOnClickListener(model != null ? model::onSecondaryClick : null);
            this.mboundView25.setOnClickListener(model != null ? model::onTertiaryClick : null);
        }
    }
}
