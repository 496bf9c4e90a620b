/*
 * Binds a form screen's views to the CustomerInfoViewModel held in mListModel. Each observable
 * model field is pushed into a view, and text typed into five edit fields is pulled back into the
 * model. The constructor maps the inflated layout into a 35-slot array, fills the view fields and
 * schedules a first pass. After that, any ObservableField change arrives in onFieldChange, which
 * sets one bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits under the object lock, re-reads and re-registers only the model fields whose bits are set,
 * and updates only the views that depend on them. Clicks go through four small listener classes,
 * each forwarding to one view-model method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.zentaro.CustomerInfoViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.binding.TextViewBindings;
import app.binding2.RecyclerBindings;
import app.binding2.ViewBindings;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;


/**
 * Views passed to the superclass constructor, such as appBar, searchEdit, filterEdit, primaryList,
 * secondaryList, emptyStateLayout and footerSection, are used here as inherited fields. This class
 * holds the remaining views, the cached click listeners and the dirty-flag state that drives every
 * rebind.
 */
public class RemitFormBinding13 extends CheckBoxListBaseBinding {

    /**
     * Describes the single included layout, so mapBindings can build its nested binding and place
     * it in the bindings array instead of a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views that have an id but no binding expression; mapBindings stores each one at the index
     * given here so the constructor can pass it on by position.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 35 matches the array length the public constructor asks mapBindings for.
        // Indexes 0 to 27 hold the tagged views read in the constructor, 28 the included toolbar
        // binding, and 29 to 34 the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // The include sits inside the view at index 1, which is the AppBarLayout passed to the
        // superclass. Its binding is stored at index 28, which the constructor casts to
        // ToolbarBinding4, so both numbers must change together with the layout.
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{28}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llForm, 29);
        sViewsWithIds.put(R.id.paciLinearLayout, 30);
        sViewsWithIds.put(R.id.nonPaciLinearLayout, 31);
        sViewsWithIds.put(R.id.checkbox_kuwaiti, 32);
        sViewsWithIds.put(R.id.checkbox_no, 33);
        sViewsWithIds.put(R.id.checkbox_yes, 34);
    }

    // Two-way bindings: push edited text back into the view model
    private InverseBindingListener firstFieldCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the text of searchEdit changes, once executeBindings has attached the
            // watcher. It reads the current text and stores it into the model's firstName. If no
            // model is set or firstName is null, the typed text is kept only in the view. Setting
            // the field notifies its listeners, which reaches onFieldChange case 8 and schedules a
            // pass that writes the same text back into searchEdit through setTextIfChanged.
            String firstNameValue = TextViewBindings.getTextString(searchEdit);
            CustomerInfoViewModel vm = mListModel;
            if ((vm != null) ? true : false) {
                ObservableField<String> field = vm.firstName;
                if ((field != null) ? true : false) {
                    field.set(firstNameValue);
                }
            }
        }
    };

    private InverseBindingListener secondFieldCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for filterEdit and lastName, so typed text lands in the field that
            // executeBindings reads and registers as local id 24 and writes back into filterEdit.
            String lastNameValue = TextViewBindings.getTextString(filterEdit);
            CustomerInfoViewModel vm = mListModel;
            if ((vm != null) ? true : false) {
                ObservableField<String> field = vm.lastName;
                if ((field != null) ? true : false) {
                    field.set(lastNameValue);
                }
            }
        }
    };

    private InverseBindingListener thirdFieldCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // amountField feeds the model's email field (local id 30). The email check in
            // executeBindings writes that field back into amountField, so the view and the field
            // stay paired even though their names differ.
            String emailValue = TextViewBindings.getTextString(amountField);
            CustomerInfoViewModel vm = mListModel;
            if ((vm != null) ? true : false) {
                ObservableField<String> field = vm.email;
                if ((field != null) ? true : false) {
                    field.set(emailValue);
                }
            }
        }
    };

    private InverseBindingListener fourthFieldCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // nameField feeds countryName (local id 19), which executeBindings writes back into
            // nameField; both directions must be changed together if the pairing moves.
            String countryValue = TextViewBindings.getTextString(nameField);
            CustomerInfoViewModel vm = mListModel;
            if ((vm != null) ? true : false) {
                ObservableField<String> field = vm.countryName;
                if ((field != null) ? true : false) {
                    field.set(countryValue);
                }
            }
        }
    };

    private InverseBindingListener fifthFieldCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // numberField feeds civilId (local id 15), matched by the civilId write into
            // numberField in executeBindings.
            String numberValue = TextViewBindings.getTextString(numberField);
            CustomerInfoViewModel vm = mListModel;
            if ((vm != null) ? true : false) {
                ObservableField<String> field = vm.civilId;
                if ((field != null) ? true : false) {
                    field.set(numberValue);
                }
            }
        }
    };

    /**
     * Root view of the layout at index 0; its tag is cleared like the others before setRootTag
     * ties this binding to it.
     */
    @NonNull
    private final RelativeLayout coord;

    /**
     * Text comes from countryLabelText (local id 22) and visibility from countryLabelVisible
     * (local id 20).
     */
    @NonNull
    private final CustomTextView countryLabel;

    /**
     * Shown by countryPanelVisible; actionPanel receives the negated value of the same field, so
     * the two always get opposite flags in the same pass.
     */
    @NonNull
    private final LinearLayout countryPanel;

    /**
     * Enabled state follows checkboxState, which is shared with checkboxPanel, and its
     * checked-change listener is whatever the model's consentListener field holds.
     */
    @NonNull
    private final CheckBox consentCheckBox;

    /**
     * Clicks forward to the model's onTitleClick through the cached ToggleClickListener.
     */
    @NonNull
    private final CustomButton cancelButton;

    /**
     * Visibility follows submitVisible; clicks forward to onVerifyClick through
     * FieldClickListener.
     */
    @NonNull
    private final CustomButton submitButton;

    /**
     * Two-way bound to countryName: written from the model in executeBindings and read back by
     * fourthFieldCallback.
     */
    @NonNull
    private final CustomEdittext nameField;

    /**
     * Only its visibility is bound, from titleVisible.
     */
    @NonNull
    private final CustomTextView titleLabel;

    /**
     * Carries three bindings: text from subtitleText, enabled state from subtitleState, and clicks
     * forwarded to onNextClick.
     */
    @NonNull
    private final CustomTextView subtitleLabel;

    /**
     * Only its visibility is bound, from noteVisible.
     */
    @NonNull
    private final CustomTextView noteLabel;

    /**
     * Two-way bound to the model's email field through the same pairing as the other edit fields.
     */
    @NonNull
    private final CustomEdittext amountField;

    /**
     * Shows the same statusLabelText value as statusText, and its clicks go to onCountryClick like
     * statusText's.
     */
    @NonNull
    private final CustomTextView submitLabel;

    /**
     * Text from amountLabelText (id 4) and visibility from amountLabelVisible (id 26), each
     * refreshed on its own bit.
     */
    @NonNull
    private final CustomTextView amountLabel;

    /**
     * Visibility from checkboxPanelVisible and enabled state from checkboxState.
     */
    @NonNull
    private final LinearLayout checkboxPanel;

    /**
     * Only its text colour is bound, chosen from errorDimmed.
     */
    @NonNull
    private final CustomTextView errorText;

    /**
     * Visibility is the negation of countryPanelVisible, computed as countryPanelHidden in
     * executeBindings.
     */
    @NonNull
    private final LinearLayout actionPanel;

    /**
     * Only its visibility is bound, from hintVisible.
     */
    @NonNull
    private final CustomTextView hintText;

    /**
     * Text from statusLabelText; clicks go to onCountryClick, and its clickable state follows
     * statusClickable.
     */
    @NonNull
    private final CustomTextView statusText;

    /**
     * Cached NextClickListener, created on the first pass that has a model and reused afterwards;
     * each pass only swaps the model inside it through setValue.
     */
    @Nullable
    private NextClickListener mNextClickToggleViewAccountKuwaitKuwaitCustomerViewAccountKuwaitKuwaitCustomerLoanAmountFocusNewCheckedChangeToggleEvent;

    /**
     * Cached FieldClickListener, reused the same way, so submitButton keeps one listener object
     * across model changes.
     */
    @Nullable
    private FieldClickListener mOnVerifyClickOnEditCivilIdVerifyClickOnCivilIdVerifyClickOnFieldcivilId;

    /**
     * Cached ButtonClickListener, created in the statusClickable block and shared by statusText
     * and submitLabel.
     */
    @Nullable
    private ButtonClickListener mOnCountryClickOnCountryClickOnchooseCountryOrAreaCodeOnCountryClickOnCountryClick;

    /**
     * Cached ToggleClickListener used for cancelButton.
     */
    @Nullable
    private ToggleClickListener mOnTitleClickOnTitleClickagentOptionalToggletitle;

    /**
     * Visibility follows bottomPanelVisible, while filterEdit receives the negated value.
     */
    @Nullable
    private final LinearLayout bottomPanel;

    /**
     * Two-way bound to civilId through fifthFieldCallback and the civilId write in
     * executeBindings.
     */
    @NonNull
    private final CustomEdittext numberField;

    /**
     * Text from nameLabelText (id 0) and visibility from nameLabelVisible (id 2).
     */
    @NonNull
    private final CustomTextView nameLabel;

    /**
     * Text from referenceText (id 7); no other binding touches it.
     */
    @NonNull
    private final CustomTextView referenceLabel;

    /**
     * mapBindings walks the view tree under root and fills 35 slots using the views' layout tags,
     * sIncludes and sViewsWithIds. The private constructor then casts each slot, so root must come
     * from the matching layout or the casts and indexes will not line up.
     */
    public RemitFormBinding13(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private RemitFormBinding13(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 31 passed up is the number of local field ids (0 to 30) that updateRegistration and
        // onFieldChange use; growing the model binding means raising it along with the dirty-flag
        // bits.
        super(bindingComponent, root, 31,
                (AppBarLayout) bindings[1],
                (CheckBox) bindings[32],
                (CheckBox) bindings[33],
                (CheckBox) bindings[34],
                (CustomEdittext) bindings[16],
                (CustomEdittext) bindings[18],
                (LinearLayout) bindings[29],
                (LinearLayout) bindings[31],
                (LinearLayout) bindings[30],
                (RecyclerView) bindings[11],
                (RecyclerView) bindings[13],
                (ToolbarBinding4) bindings[28],
                (LinearLayout) bindings[22]);
        // Each bound view's tag is cleared once the view has been found, so the layout tags used
        // for the lookup do not stay on the views.
        this.appBar.setTag(null);
        this.consentCheckBox = (CheckBox) bindings[25];
        this.consentCheckBox.setTag(null);
        this.cancelButton = (CustomButton) bindings[26];
        this.cancelButton.setTag(null);
        this.submitButton = (CustomButton) bindings[27];
        this.submitButton.setTag(null);
        this.nameField = (CustomEdittext) bindings[3];
        this.nameField.setTag(null);
        this.titleLabel = (CustomTextView) bindings[4];
        this.titleLabel.setTag(null);
        this.subtitleLabel = (CustomTextView) bindings[5];
        this.subtitleLabel.setTag(null);
        this.noteLabel = (CustomTextView) bindings[6];
        this.noteLabel.setTag(null);
        this.amountField = (CustomEdittext) bindings[20];
        this.amountField.setTag(null);
        this.submitLabel = (CustomTextView) bindings[15];
        this.submitLabel.setTag(null);
        this.amountLabel = (CustomTextView) bindings[19];
        this.amountLabel.setTag(null);
        this.checkboxPanel = (LinearLayout) bindings[23];
        this.checkboxPanel.setTag(null);
        this.errorText = (CustomTextView) bindings[24];
        this.errorText.setTag(null);
        this.actionPanel = (LinearLayout) bindings[14];
        this.actionPanel.setTag(null);
        this.hintText = (CustomTextView) bindings[21];
        this.hintText.setTag(null);
        this.statusText = (CustomTextView) bindings[10];
        this.statusText.setTag(null);
        // searchEdit, filterEdit, primaryList, secondaryList and footerSection are superclass
        // fields, so here they only have their tags cleared.
        this.searchEdit.setTag(null);
        this.filterEdit.setTag(null);
        this.coord = (RelativeLayout) bindings[0];
        this.coord.setTag(null);
        this.bottomPanel = (LinearLayout) bindings[12];
        this.bottomPanel.setTag(null);
        this.numberField = (CustomEdittext) bindings[7];
        this.numberField.setTag(null);
        this.countryLabel = (CustomTextView) bindings[8];
        this.countryLabel.setTag(null);
        this.nameLabel = (CustomTextView) bindings[17];
        this.nameLabel.setTag(null);
        this.countryPanel = (LinearLayout) bindings[9];
        this.countryPanel.setTag(null);
        this.primaryList.setTag(null);
        this.referenceLabel = (CustomTextView) bindings[2];
        this.referenceLabel.setTag(null);
        this.secondaryList.setTag(null);
        // Registers the included binding as a child so its rebind requests go through this
        // binding; invalidateAll, hasPendingBindings and executeBindings all pass through to it as
        // well.
        setContainedBinding(this.emptyStateLayout);
        this.footerSection.setTag(null);
        // Stores this binding on root, which is how the library finds an existing binding for that
        // view later.
        setRootTag(root);
        // Schedules the first full pass; until a model is set that pass writes null text, false
        // flags and null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags with 0x100000000. Every model-field mask in
            // executeBindings includes this bit, so the next pass re-reads every field. It also
            // attaches the five text watchers, which only this bit triggers. The all-ones field
            // initializer is overwritten here during construction.
            mDirtyFlags = 0x100000000L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        this.emptyStateLayout.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True when any bit is set here or when the included binding still has work; the read
            // uses the same lock that guards every write to the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyStateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, and id N maps to
        // bit 1 << N. For example, a change to countryName, registered as id 19, lands in case 19
        // and sets 0x80000. A true result makes the base class request a rebind; unknown ids
        // return false. Each cast matches the field type that id is always registered with, so
        // reusing an id for another field would break it.
        switch (localFieldId) {
            case 0:
                return onChangeNameLabelText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeActivity((ObservableField<BaseActivity>) object, fieldId);
            case 2:
                return onChangeNameLabelVisible((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeSubtitleText((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeAmountLabelText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeStatusClickable((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeHintVisible((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onChangeReferenceText((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeFirstName((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeFooterVisible((ObservableField<Boolean>) object, fieldId);
            case 10:
                return onChangeTitleVisible((ObservableField<Boolean>) object, fieldId);
            case 11:
                return onChangeNoteVisible((ObservableField<Boolean>) object, fieldId);
            case 12:
                return onChangeCountryPanelVisible((ObservableField<Boolean>) object, fieldId);
            case 13:
                return onChangeConsentListener((ObservableField<CompoundButton.OnCheckedChangeListener>) object, fieldId);
            case 14:
                return onChangeCheckboxPanelVisible((ObservableField<Boolean>) object, fieldId);
            case 15:
                return onChangeCivilId((ObservableField<String>) object, fieldId);
            case 16:
                return onChangeSubtitleState((ObservableField<Boolean>) object, fieldId);
            case 17:
                return onChangeCheckboxState((ObservableField<Boolean>) object, fieldId);
            case 18:
                return onChangeErrorDimmed((ObservableField<Boolean>) object, fieldId);
            case 19:
                return onChangeCountryName((ObservableField<String>) object, fieldId);
            case 20:
                return onChangeCountryLabelVisible((ObservableField<Boolean>) object, fieldId);
            case 21:
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
            case 22:
                return onChangeCountryLabelText((ObservableField<String>) object, fieldId);
            case 23:
                return onChangeSubmitVisible((ObservableField<Boolean>) object, fieldId);
            case 24:
                return onChangeLastName((ObservableField<String>) object, fieldId);
            case 25:
                return onChangePrimaryListState((ObservableField<? extends RecyclerView.Adapter>) object, fieldId);
            case 26:
                return onChangeAmountLabelVisible((ObservableField<Boolean>) object, fieldId);
            case 27:
                return onChangeSecondaryListState((ObservableField<? extends RecyclerView.Adapter>) object, fieldId);
            case 28:
                return onChangeStatusLabelText((ObservableField<String>) object, fieldId);
            case 29:
                return onChangeBottomPanelVisible((ObservableField<Boolean>) object, fieldId);
            case 30:
                return onChangeEmail((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNameLabelText(ObservableField<String> field, int fieldId) {
        // Every handler below follows this pattern: only a BR._all notification, the one an
        // ObservableField sends when set, marks the bit, and other property ids cause no rebind.
        // Here id 0 sets 0x1, which refreshes nameLabel's text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-reads the activity that both RecyclerViews receive for their layout managers.
     */
    private boolean onChangeActivity(ObservableField<BaseActivity> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameLabelVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleText(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAmountLabelText(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-reads statusClickable and re-applies the ButtonClickListener to statusText with
     * the new clickable flag.
     */
    private boolean onChangeStatusClickable(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHintVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReferenceText(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstName(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoteVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountryPanelVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 replaces the checked-change listener on consentCheckBox with the model's current
     * one.
     */
    private boolean onChangeConsentListener(ObservableField<CompoundButton.OnCheckedChangeListener> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckboxPanelVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCivilId(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleState(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckboxState(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 recomputes errorText's colour from errorDimmed.
     */
    private boolean onChangeErrorDimmed(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountryName(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountryLabelVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The included toolbar binding is observed as id 21. Its bit 0x200000 is left out of the mask
     * that gates model reads; the toolbar's own bindings run through executeBindingsOn at the end
     * of each pass.
     */
    private boolean onChangeToolbar(ToolbarBinding4 toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountryLabelText(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastName(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000 reapplies primaryList's adapter from primaryListState.
     */
    private boolean onChangePrimaryListState(ObservableField<? extends RecyclerView.Adapter> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAmountLabelVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryListState(ObservableField<? extends RecyclerView.Adapter> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusLabelText(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomPanelVisible(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmail(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 28 is the only one this layout accepts; any other id returns false so the
        // caller knows the variable is not handled here. The value must be a CustomerInfoViewModel
        // or null, or the cast throws ClassCastException.
        if (28 == variableId) {
            setListModel((CustomerInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListModel(@Nullable CustomerInfoViewModel ListModel) {
        // The reference is stored before the flag is set. Bit 0x80000000 is in every model-field
        // mask, so the next pass reads every field from the new model and re-registers each id
        // against it, replacing registrations on the previous model's fields. Passing null clears
        // all registrations and resets the views to null text, false flags and no listeners.
        this.mListModel = ListModel;
        synchronized (this) {
            mDirtyFlags |= 0x80000000L;
        }
        // Tells observers of this binding that the variable changed, using the same id that
        // setVariable routes.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bit layout of mDirtyFlags: 0x1 to 0x40000000 are local ids 0 to 30, 0x80000000 is the
        // model variable, and 0x100000000 is invalidate-all.
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing happen in one locked step. A change that arrives while views are
            // being updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomerInfoViewModel listModel = mListModel;
        // Defaults apply whenever the model or a field is null: null strings, adapters and
        // listeners, false for the unboxed flags, and 0 for the colour.
        String amountLabelTextValue = null;
        boolean footerVisibleValue = false;
        boolean titleVisibleValue = false;
        boolean noteVisibleValue = false;
        boolean hintVisibleValue = false;
        boolean checkboxPanelVisibleValue = false;
        Boolean subtitleStateValue = null;
        int errorTextColor = 0;
        boolean countryLabelVisibleValue = false;
        boolean submitVisibleValue = false;
        RecyclerView.Adapter primaryListStateValue = null;
        String countryNameValue = null;
        boolean bottomPanelHidden = false;
        FieldClickListener fieldClickListener = null;
        boolean nameLabelVisibleValue = false;
        String subtitleTextValue = null;
        boolean countryPanelHidden = false;
        String referenceTextValue = null;
        String countryLabelTextValue = null;
        String lastNameValue = null;
        String statusLabelTextValue = null;
        boolean bottomPanelVisibleValue = false;
        ToggleClickListener toggleClickListener = null;
        String firstNameValue = null;
        boolean countryPanelVisibleValue = false;
        CompoundButton.OnCheckedChangeListener consentListenerValue = null;
        String civilIdValue = null;
        boolean amountLabelVisibleValue = false;
        String emailValue = null;
        ButtonClickListener buttonClickListener = null;
        boolean statusClickableValue = false;
        RecyclerView.Adapter secondaryListStateValue = null;
        String nameLabelTextValue = null;
        NextClickListener nextClickListener = null;
        Boolean checkboxStateValue = null;
        BaseActivity activityValue = null;

        // This mask covers every bit from 0x1 to 0x100000000 except 0x200000, the toolbar's bit,
        // so only model-related changes enter the read section.
        if ((dirtyFlags & 0x1ffdfffffL) != 0) {

            // Each block tests its own bit plus 0x80000000 (new model) and 0x100000000
            // (invalidate-all); for example 0x180000001 = 0x100000000 | 0x80000000 | 0x1.
            // updateRegistration runs even with a null field, so any earlier registration under
            // that id is replaced.
            if ((dirtyFlags & 0x180000001L) != 0) {
                ObservableField<String> nameLabelTextField = null;
                if (listModel != null) {
                    nameLabelTextField = listModel.nameLabelText;
                }
                updateRegistration(0, nameLabelTextField);
                if (nameLabelTextField != null) {
                    nameLabelTextValue = nameLabelTextField.get();
                }
            }
            if ((dirtyFlags & 0x180000002L) != 0) {
                ObservableField<BaseActivity> activityField = null;
                if (listModel != null) {
                    activityField = listModel.activity;
                }
                updateRegistration(1, activityField);
                if (activityField != null) {
                    activityValue = activityField.get();
                }
            }
            // Listeners are only built when a model exists; otherwise they stay null and the click
            // setters below clear the views' listeners. Cached instances are reused, so a new
            // model only changes the reference inside each one.
            if ((dirtyFlags & 0x180000000L) != 0 && listModel != null) {
                nextClickListener = (((mNextClickToggleViewAccountKuwaitKuwaitCustomerViewAccountKuwaitKuwaitCustomerLoanAmountFocusNewCheckedChangeToggleEvent == null) ? (mNextClickToggleViewAccountKuwaitKuwaitCustomerViewAccountKuwaitKuwaitCustomerLoanAmountFocusNewCheckedChangeToggleEvent = new NextClickListener()) : mNextClickToggleViewAccountKuwaitKuwaitCustomerViewAccountKuwaitKuwaitCustomerLoanAmountFocusNewCheckedChangeToggleEvent).setValue(listModel));
                fieldClickListener = (((mOnVerifyClickOnEditCivilIdVerifyClickOnCivilIdVerifyClickOnFieldcivilId == null) ? (mOnVerifyClickOnEditCivilIdVerifyClickOnCivilIdVerifyClickOnFieldcivilId = new FieldClickListener()) : mOnVerifyClickOnEditCivilIdVerifyClickOnCivilIdVerifyClickOnFieldcivilId).setValue(listModel));
                toggleClickListener = (((mOnTitleClickOnTitleClickagentOptionalToggletitle == null) ? (mOnTitleClickOnTitleClickagentOptionalToggletitle = new ToggleClickListener()) : mOnTitleClickOnTitleClickagentOptionalToggletitle).setValue(listModel));
            }
            if ((dirtyFlags & 0x180000004L) != 0) {
                ObservableField<Boolean> nameLabelVisibleField = null;
                if (listModel != null) {
                    nameLabelVisibleField = listModel.nameLabelVisible;
                }
                updateRegistration(2, nameLabelVisibleField);
                // safeUnbox turns a null Boolean into false, so a missing field or model yields
                // false for nameLabel's visibility flag.
                nameLabelVisibleValue = ViewDataBinding.safeUnbox(nameLabelVisibleField != null ? nameLabelVisibleField.get() : null);
            }
            if ((dirtyFlags & 0x180000008L) != 0) {
                ObservableField<String> subtitleTextField = null;
                if (listModel != null) {
                    subtitleTextField = listModel.subtitleText;
                }
                updateRegistration(3, subtitleTextField);
                if (subtitleTextField != null) {
                    subtitleTextValue = subtitleTextField.get();
                }
            }
            if ((dirtyFlags & 0x180000010L) != 0) {
                ObservableField<String> amountLabelTextField = null;
                if (listModel != null) {
                    amountLabelTextField = listModel.amountLabelText;
                }
                updateRegistration(4, amountLabelTextField);
                if (amountLabelTextField != null) {
                    amountLabelTextValue = amountLabelTextField.get();
                }
            }
            if ((dirtyFlags & 0x180000020L) != 0) {
                ObservableField<Boolean> statusClickableField = null;
                if (listModel != null) {
                    statusClickableField = listModel.statusClickable;
                    // ButtonClickListener is built here because statusText needs it together with
                    // the clickable flag. A new-model or invalidate pass also enters this block,
                    // so the listener is ready for submitLabel when the click setters run.
                    buttonClickListener = (((mOnCountryClickOnCountryClickOnchooseCountryOrAreaCodeOnCountryClickOnCountryClick == null) ? (mOnCountryClickOnCountryClickOnchooseCountryOrAreaCodeOnCountryClickOnCountryClick = new ButtonClickListener()) : mOnCountryClickOnCountryClickOnchooseCountryOrAreaCodeOnCountryClickOnCountryClick).setValue(listModel));
                }
                updateRegistration(5, statusClickableField);
                statusClickableValue = ViewDataBinding.safeUnbox(statusClickableField != null ? statusClickableField.get() : null);
            }
            if ((dirtyFlags & 0x180000040L) != 0) {
                ObservableField<Boolean> hintVisibleField = null;
                if (listModel != null) {
                    hintVisibleField = listModel.hintVisible;
                }
                updateRegistration(6, hintVisibleField);
                hintVisibleValue = ViewDataBinding.safeUnbox(hintVisibleField != null ? hintVisibleField.get() : null);
            }
            if ((dirtyFlags & 0x180000080L) != 0) {
                ObservableField<String> referenceTextField = null;
                if (listModel != null) {
                    referenceTextField = listModel.referenceText;
                }
                updateRegistration(7, referenceTextField);
                if (referenceTextField != null) {
                    referenceTextValue = referenceTextField.get();
                }
            }
            if ((dirtyFlags & 0x180000100L) != 0) {
                ObservableField<String> firstNameField = null;
                if (listModel != null) {
                    firstNameField = listModel.firstName;
                }
                updateRegistration(8, firstNameField);
                if (firstNameField != null) {
                    firstNameValue = firstNameField.get();
                }
            }
            if ((dirtyFlags & 0x180000200L) != 0) {
                ObservableField<Boolean> footerVisibleField = null;
                if (listModel != null) {
                    footerVisibleField = listModel.footerVisible;
                }
                updateRegistration(9, footerVisibleField);
                footerVisibleValue = ViewDataBinding.safeUnbox(footerVisibleField != null ? footerVisibleField.get() : null);
            }
            if ((dirtyFlags & 0x180000400L) != 0) {
                ObservableField<Boolean> titleVisibleField = null;
                if (listModel != null) {
                    titleVisibleField = listModel.titleVisible;
                }
                updateRegistration(10, titleVisibleField);
                titleVisibleValue = ViewDataBinding.safeUnbox(titleVisibleField != null ? titleVisibleField.get() : null);
            }
            if ((dirtyFlags & 0x180000800L) != 0) {
                ObservableField<Boolean> noteVisibleField = null;
                if (listModel != null) {
                    noteVisibleField = listModel.noteVisible;
                }
                updateRegistration(11, noteVisibleField);
                noteVisibleValue = ViewDataBinding.safeUnbox(noteVisibleField != null ? noteVisibleField.get() : null);
            }
            if ((dirtyFlags & 0x180001000L) != 0) {
                ObservableField<Boolean> countryPanelVisibleField = null;
                if (listModel != null) {
                    countryPanelVisibleField = listModel.countryPanelVisible;
                }
                updateRegistration(12, countryPanelVisibleField);
                countryPanelVisibleValue = ViewDataBinding.safeUnbox(countryPanelVisibleField != null ? countryPanelVisibleField.get() : null);
                // The negated value drives actionPanel. For example, countryPanelVisible true
                // gives countryPanel true and actionPanel false, while a null field gives
                // countryPanel false and actionPanel true.
                countryPanelHidden = ViewDataBinding.safeUnbox(!countryPanelVisibleValue);
            }
            if ((dirtyFlags & 0x180002000L) != 0) {
                ObservableField<CompoundButton.OnCheckedChangeListener> consentListenerField = null;
                if (listModel != null) {
                    consentListenerField = listModel.consentListener;
                }
                updateRegistration(13, consentListenerField);
                if (consentListenerField != null) {
                    consentListenerValue = consentListenerField.get();
                }
            }
            if ((dirtyFlags & 0x180004000L) != 0) {
                ObservableField<Boolean> checkboxPanelVisibleField = null;
                if (listModel != null) {
                    checkboxPanelVisibleField = listModel.checkboxPanelVisible;
                }
                updateRegistration(14, checkboxPanelVisibleField);
                checkboxPanelVisibleValue = ViewDataBinding.safeUnbox(checkboxPanelVisibleField != null ? checkboxPanelVisibleField.get() : null);
            }
            if ((dirtyFlags & 0x180008000L) != 0) {
                ObservableField<String> civilIdField = null;
                if (listModel != null) {
                    civilIdField = listModel.civilId;
                }
                updateRegistration(15, civilIdField);
                if (civilIdField != null) {
                    civilIdValue = civilIdField.get();
                }
            }
            if ((dirtyFlags & 0x180010000L) != 0) {
                ObservableField<Boolean> subtitleStateField = null;
                if (listModel != null) {
                    subtitleStateField = listModel.subtitleState;
                }
                updateRegistration(16, subtitleStateField);
                if (subtitleStateField != null) {
                    // subtitleState stays a boxed Boolean, so null reaches setViewEnabled
                    // unchanged instead of becoming false.
                    subtitleStateValue = subtitleStateField.get();
                }
            }
            if ((dirtyFlags & 0x180020000L) != 0) {
                ObservableField<Boolean> checkboxStateField = null;
                if (listModel != null) {
                    checkboxStateField = listModel.checkboxState;
                }
                updateRegistration(17, checkboxStateField);
                if (checkboxStateField != null) {
                    // checkboxState also stays boxed, and the same value, null included, is passed
                    // to both checkboxPanel and consentCheckBox.
                    checkboxStateValue = checkboxStateField.get();
                }
            }
            long errorDimmedDirty = dirtyFlags & 0x180040000L;
            if (errorDimmedDirty != 0) {
                ObservableField<Boolean> errorDimmedField = null;
                if (listModel != null) {
                    errorDimmedField = listModel.errorDimmed;
                }
                updateRegistration(18, errorDimmedField);
                // A null field reads as false, so errorText uses the black resource colour unless
                // errorDimmed is explicitly true, in which case it uses transparent_black.
                boolean errorDimmedValue = ViewDataBinding.safeUnbox(errorDimmedField != null ? errorDimmedField.get() : null);
                if (errorDimmedDirty != 0) {
                    if (errorDimmedValue) {
                        dirtyFlags |= 0x400000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                // dimmed error text uses the translucent colour
                errorTextColor = errorDimmedValue ? ViewDataBinding.getColorFromResource(errorText, R.color.transparent_black) : ViewDataBinding.getColorFromResource(errorText, R.color.black);
            }
            if ((dirtyFlags & 0x180080000L) != 0) {
                ObservableField<String> countryNameField = null;
                if (listModel != null) {
                    countryNameField = listModel.countryName;
                }
                updateRegistration(19, countryNameField);
                if (countryNameField != null) {
                    countryNameValue = countryNameField.get();
                }
            }
            if ((dirtyFlags & 0x180100000L) != 0) {
                ObservableField<Boolean> countryLabelVisibleField = null;
                if (listModel != null) {
                    countryLabelVisibleField = listModel.countryLabelVisible;
                }
                updateRegistration(20, countryLabelVisibleField);
                countryLabelVisibleValue = ViewDataBinding.safeUnbox(countryLabelVisibleField != null ? countryLabelVisibleField.get() : null);
            }
            if ((dirtyFlags & 0x180400000L) != 0) {
                ObservableField<String> countryLabelTextField = null;
                if (listModel != null) {
                    countryLabelTextField = listModel.countryLabelText;
                }
                updateRegistration(22, countryLabelTextField);
                if (countryLabelTextField != null) {
                    countryLabelTextValue = countryLabelTextField.get();
                }
            }
            if ((dirtyFlags & 0x180800000L) != 0) {
                ObservableField<Boolean> submitVisibleField = null;
                if (listModel != null) {
                    submitVisibleField = listModel.submitVisible;
                }
                updateRegistration(23, submitVisibleField);
                submitVisibleValue = ViewDataBinding.safeUnbox(submitVisibleField != null ? submitVisibleField.get() : null);
            }
            if ((dirtyFlags & 0x181000000L) != 0) {
                ObservableField<String> lastNameField = null;
                if (listModel != null) {
                    lastNameField = listModel.lastName;
                }
                updateRegistration(24, lastNameField);
                if (lastNameField != null) {
                    lastNameValue = lastNameField.get();
                }
            }
            if ((dirtyFlags & 0x182000000L) != 0) {
                ObservableField<? extends RecyclerView.Adapter> primaryListStateField = null;
                if (listModel != null) {
                    primaryListStateField = listModel.primaryListState;
                }
                updateRegistration(25, primaryListStateField);
                if (primaryListStateField != null) {
                    primaryListStateValue = primaryListStateField.get();
                }
            }
            if ((dirtyFlags & 0x184000000L) != 0) {
                ObservableField<Boolean> amountLabelVisibleField = null;
                if (listModel != null) {
                    amountLabelVisibleField = listModel.amountLabelVisible;
                }
                updateRegistration(26, amountLabelVisibleField);
                amountLabelVisibleValue = ViewDataBinding.safeUnbox(amountLabelVisibleField != null ? amountLabelVisibleField.get() : null);
            }
            if ((dirtyFlags & 0x188000000L) != 0) {
                ObservableField<? extends RecyclerView.Adapter> secondaryListStateField = null;
                if (listModel != null) {
                    secondaryListStateField = listModel.secondaryListState;
                }
                updateRegistration(27, secondaryListStateField);
                if (secondaryListStateField != null) {
                    secondaryListStateValue = secondaryListStateField.get();
                }
            }
            if ((dirtyFlags & 0x190000000L) != 0) {
                ObservableField<String> statusLabelTextField = null;
                if (listModel != null) {
                    statusLabelTextField = listModel.statusLabelText;
                }
                updateRegistration(28, statusLabelTextField);
                if (statusLabelTextField != null) {
                    statusLabelTextValue = statusLabelTextField.get();
                }
            }
            if ((dirtyFlags & 0x1a0000000L) != 0) {
                ObservableField<Boolean> bottomPanelVisibleField = null;
                if (listModel != null) {
                    bottomPanelVisibleField = listModel.bottomPanelVisible;
                }
                updateRegistration(29, bottomPanelVisibleField);
                bottomPanelVisibleValue = ViewDataBinding.safeUnbox(bottomPanelVisibleField != null ? bottomPanelVisibleField.get() : null);
                // bottomPanelHidden drives filterEdit; for example bottomPanelVisible true gives
                // bottomPanel true and filterEdit false.
                bottomPanelHidden = ViewDataBinding.safeUnbox(!bottomPanelVisibleValue);
            }
            if ((dirtyFlags & 0x1c0000000L) != 0) {
                ObservableField<String> emailField = null;
                if (listModel != null) {
                    emailField = listModel.email;
                }
                updateRegistration(30, emailField);
                if (emailField != null) {
                    emailValue = emailField.get();
                }
            }
        }
        // From here on a view is written only when its bits are set, so views whose fields did not
        // change keep their current state.
        if ((dirtyFlags & 0x180000100L) != 0) {
            TextViewBindings.setTextIfChanged(this.searchEdit, firstNameValue);
        }
        // Only the invalidate-all bit attaches the watchers, so they are attached after
        // construction and after any later invalidateAll, not on field changes or model swaps. The
        // callbacks read mListModel each time they fire, so they follow a new model without being
        // reattached.
        if ((dirtyFlags & 0x100000000L) != 0) {
            TextViewBindings.setTextWatcher(this.searchEdit, null, null, null, firstFieldCallback);
            TextViewBindings.setTextWatcher(this.filterEdit, null, null, null, secondFieldCallback);
            TextViewBindings.setTextWatcher(this.amountField, null, null, null, thirdFieldCallback);
            TextViewBindings.setTextWatcher(this.nameField, null, null, null, fourthFieldCallback);
            TextViewBindings.setTextWatcher(this.numberField, null, null, null, fifthFieldCallback);
        }
        if ((dirtyFlags & 0x1a0000000L) != 0) {
            // filterEdit and bottomPanel get opposite flags from the same field in the same step.
            ViewBindings.setVisibleOrGone(this.filterEdit, bottomPanelHidden);
            ViewBindings.setVisibleOrGone(this.bottomPanel, bottomPanelVisibleValue);
        }
        if ((dirtyFlags & 0x181000000L) != 0) {
            TextViewBindings.setTextIfChanged(this.filterEdit, lastNameValue);
        }
        if ((dirtyFlags & 0x190000000L) != 0) {
            // One status value feeds two views, so changing statusLabelText updates statusText and
            // submitLabel together.
            TextViewBindings.setTextIfChanged(this.statusText, statusLabelTextValue);
            TextViewBindings.setTextIfChanged(this.submitLabel, statusLabelTextValue);
        }
        if ((dirtyFlags & 0x180000020L) != 0) {
            // ViewBindingAdapter.setOnClick sets the listener and then setClickable with the flag,
            // so statusText can hold a listener yet stay non-clickable when statusClickable is
            // false or null.
            ViewBindingAdapter.setOnClick(this.statusText, buttonClickListener, statusClickableValue);
        }
        if ((dirtyFlags & 0x180001000L) != 0) {
            ViewBindings.setVisibleOrGone(this.actionPanel, countryPanelHidden);
            ViewBindings.setVisibleOrGone(this.countryPanel, countryPanelVisibleValue);
        }
        // Runs only for a new model or invalidate-all; with a null model all four views get a null
        // listener.
        if ((dirtyFlags & 0x180000000L) != 0) {
            // submitLabel reuses buttonClickListener from the statusClickable block, which always
            // runs when this block does because its mask contains both of these bits.
            this.submitLabel.setOnClickListener(buttonClickListener);
            this.cancelButton.setOnClickListener(toggleClickListener);
            this.submitButton.setOnClickListener(fieldClickListener);
            this.subtitleLabel.setOnClickListener(nextClickListener);
        }
        if ((dirtyFlags & 0x180000001L) != 0) {
            TextViewBindings.setTextIfChanged(this.nameLabel, nameLabelTextValue);
        }
        if ((dirtyFlags & 0x180000004L) != 0) {
            ViewBindings.setVisibleOrGone(this.nameLabel, nameLabelVisibleValue);
        }
        if ((dirtyFlags & 0x180000010L) != 0) {
            TextViewBindings.setTextIfChanged(this.amountLabel, amountLabelTextValue);
        }
        if ((dirtyFlags & 0x184000000L) != 0) {
            ViewBindings.setVisibleOrGone(this.amountLabel, amountLabelVisibleValue);
        }
        if ((dirtyFlags & 0x180000080L) != 0) {
            TextViewBindings.setTextIfChanged(this.referenceLabel, referenceTextValue);
        }
        if ((dirtyFlags & 0x1c0000000L) != 0) {
            TextViewBindings.setTextIfChanged(this.amountField, emailValue);
        }
        if ((dirtyFlags & 0x180000040L) != 0) {
            ViewBindings.setVisibleOrGone(this.hintText, hintVisibleValue);
        }
        if ((dirtyFlags & 0x180004000L) != 0) {
            ViewBindings.setVisibleOrGone(this.checkboxPanel, checkboxPanelVisibleValue);
        }
        if ((dirtyFlags & 0x180020000L) != 0) {
            // The same boxed value sets the enabled state of checkboxPanel and consentCheckBox, so
            // the two cannot diverge through this binding.
            ViewBindings.setViewEnabled(this.checkboxPanel, checkboxStateValue);
            ViewBindings.setViewEnabled(this.consentCheckBox, checkboxStateValue);
        }
        if ((dirtyFlags & 0x180040000L) != 0) {
            // errorTextColor is always computed in the read section whenever this bit is set, so
            // the 0 default is not applied here.
            this.errorText.setTextColor(errorTextColor);
        }
        if ((dirtyFlags & 0x180002000L) != 0) {
            // A null consentListener value is passed through as is.
            ViewBindings.setCompoundCheckedListener(this.consentCheckBox, consentListenerValue);
        }
        if ((dirtyFlags & 0x180800000L) != 0) {
            ViewBindings.setVisibleOrGone(this.submitButton, submitVisibleValue);
        }
        if ((dirtyFlags & 0x180080000L) != 0) {
            TextViewBindings.setTextIfChanged(this.nameField, countryNameValue);
        }
        if ((dirtyFlags & 0x180000400L) != 0) {
            ViewBindings.setVisibleOrGone(this.titleLabel, titleVisibleValue);
        }
        if ((dirtyFlags & 0x180010000L) != 0) {
            ViewBindings.setViewEnabled(this.subtitleLabel, subtitleStateValue);
        }
        if ((dirtyFlags & 0x180000008L) != 0) {
            TextViewBindings.setTextIfChanged(this.subtitleLabel, subtitleTextValue);
        }
        if ((dirtyFlags & 0x180000800L) != 0) {
            ViewBindings.setVisibleOrGone(this.noteLabel, noteVisibleValue);
        }
        if ((dirtyFlags & 0x180008000L) != 0) {
            TextViewBindings.setTextIfChanged(this.numberField, civilIdValue);
        }
        if ((dirtyFlags & 0x180400000L) != 0) {
            TextViewBindings.setTextIfChanged(this.countryLabel, countryLabelTextValue);
        }
        if ((dirtyFlags & 0x180100000L) != 0) {
            ViewBindings.setVisibleOrGone(this.countryLabel, countryLabelVisibleValue);
        }
        if ((dirtyFlags & 0x180000002L) != 0) {
            // Both lists get a layout manager built from the same activity value, which is null
            // when there is no model or activity field.
            ViewBindings.setLinearLayoutManager(this.primaryList, activityValue);
            ViewBindings.setLinearLayoutManager(this.secondaryList, activityValue);
        }
        if ((dirtyFlags & 0x182000000L) != 0) {
            // Each list's adapter comes from its own field and bit, so one list's change does not
            // touch the other.
            RecyclerBindings.setAdapterKeepingState(this.primaryList, primaryListStateValue);
        }
        if ((dirtyFlags & 0x188000000L) != 0) {
            RecyclerBindings.setAdapterKeepingState(this.secondaryList, secondaryListStateValue);
        }
        if ((dirtyFlags & 0x180000200L) != 0) {
            ViewBindings.setVisibleOrGone(this.footerSection, footerVisibleValue);
        }
        // Runs the included binding's pending work within this pass, after this binding's own
        // views have been updated.
        ViewDataBinding.executeBindingsOn(emptyStateLayout);
    }
    // Listener Stub Implementations
    public static class ButtonClickListener implements android.view.View.OnClickListener{
        /**
         * The model this listener forwards to; it is replaced on each pass through setValue.
         */
        private CustomerInfoViewModel value;
        public ButtonClickListener setValue(CustomerInfoViewModel value) {
            this.value = value;
            // A null model yields null, so the caller gives the view no listener instead of one
            // with no model to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onCountryClick; this listener is attached to statusText
            // and submitLabel.
            this.value.onCountryClick(arg0);
        }
    }
    /**
     * Forwards clicks on submitButton to the model's onVerifyClick and follows the same setValue
     * contract as ButtonClickListener, returning null for a null model.
     */
    public static class FieldClickListener implements android.view.View.OnClickListener{
        private CustomerInfoViewModel value;
        public FieldClickListener setValue(CustomerInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVerifyClick(arg0);
        }
    }
    /**
     * Forwards clicks on subtitleLabel to the model's onNextClick; it is cached in its field and
     * receives a new model through setValue.
     */
    public static class NextClickListener implements android.view.View.OnClickListener{
        private CustomerInfoViewModel value;
        public NextClickListener setValue(CustomerInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNextClick(arg0);
        }
    }
    /**
     * Forwards clicks on cancelButton to the model's onTitleClick, with the same caching and
     * null-model rule as the other listeners.
     */
    public static class ToggleClickListener implements android.view.View.OnClickListener{
        private CustomerInfoViewModel value;
        public ToggleClickListener setValue(CustomerInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTitleClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
