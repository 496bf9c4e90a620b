/*
 * Keeps a form layout in step with an AddBeneficiaryPresenter held in mBeneficiaryForm, writing
 * its fields into views and carrying edits and clicks back to it. The constructor maps the
 * inflated view tree into a 43-slot array, keeps the views it needs and calls invalidateAll. Each
 * field that is read gets registered under a slot, and a change to it reaches onFieldChange, which
 * sets that slot's bit in mDirtyFlags. executeBindings snapshots and clears the bits under the
 * object lock, re-reads only the dirty fields, updates the matching views and ends with the
 * included toolbar. Four inverse listeners copy view text into form fields, and five click stubs
 * forward taps to the form.
 */
package app.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;
import app.binding.TextViewBindings;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.addbeneficiary.AddBeneficiaryPresenter;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextInputLayout;
import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.stateProgressBar.StateProgressBar;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Subclass of AddBeneficiaryBinding. The superclass constructor receives the publicly exposed
 * views (appBar, titleText, the five edit fields, the radio groups, stepper and others), and the
 * superclass holds mBeneficiaryForm. This class adds the remaining bound views as private fields,
 * along with the dirty-flag state and the logic that moves values between the views and the form.
 */
public class AddBeneficiaryBinding2 extends AddBeneficiaryBinding  {

    /**
     * Describes include tags for mapBindings. The view at array index 1 contains an included
     * subtitle_toolbar layout. That layout's own binding object is stored at index 33, later cast
     * to ToolbarBinding and kept as stepper.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that carry an id but no binding expression, so they are located by id rather
     * than by tag. Each one gets an array index from 34 to 42, which keeps them clear of the 0 to
     * 33 range used by bound views and the include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 43 here, the 43 passed to mapBindings and the highest index in use (42) must agree.
        // An index of 43 or more would not fit the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        // Index 1 is the slot later cast to AppBarLayout appBar, so the toolbar layout is included
        // inside the app bar. The second array gives the slot (33) for the included binding, and
        // the third gives the layout resource it comes from.
        sIncludes.setIncludes(1, 
            new String[] {"subtitle_toolbar"},
            new int[] {33},
            new int[] {R.layout.subtitle_toolbar});
        // Worked example: a view with id scrollView is stored at index 34, which the constructor
        // then casts to ScrollView and passes to the superclass. The radio buttons individual,
        // non_individual, other and self go to 38, 39, 41 and 42, and the two title views go to 37
        // and 40.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 34);
        sViewsWithIds.put(R.id.step_layout, 35);
        sViewsWithIds.put(R.id.your_state_progress_bar_id, 36);
        sViewsWithIds.put(R.id.title_type, 37);
        sViewsWithIds.put(R.id.individual, 38);
        sViewsWithIds.put(R.id.non_individual, 39);
        sViewsWithIds.put(R.id.title_category, 40);
        sViewsWithIds.put(R.id.other, 41);
        sViewsWithIds.put(R.id.self, 42);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Each mboundViewN holds the view at index N of the array from mapBindings. These are bound
     * views that the superclass does not expose, so only this class's executeBindings and inverse
     * listeners touch them. Each is assigned once, in the constructor.
     */
    @NonNull
    private final CustomTextView mboundView11;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final CustomTextInputLayout mboundView14;
    @NonNull
    private final CustomTextInputLayout mboundView16;
    @NonNull
    private final CustomTextInputLayout mboundView18;
    @NonNull
    private final RelativeLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView20;
    @NonNull
    private final CustomTextInputLayout mboundView21;
    @NonNull
    private final CustomTextInputLayout mboundView23;
    @NonNull
    private final CustomTextView mboundView24;
    @NonNull
    private final LinearLayout mboundView25;
    @NonNull
    private final CustomTextView mboundView26;
    @NonNull
    private final CustomEdittext mboundView27;
    @NonNull
    private final CustomTextInputLayout mboundView28;
    @NonNull
    private final CustomEdittext mboundView29;
    @NonNull
    private final RadioGroup mboundView3;
    @NonNull
    private final LinearLayout mboundView30;
    @NonNull
    private final CustomButton mboundView31;
    @NonNull
    private final CustomButton mboundView32;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final CustomTextView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    // listeners
    private ResetClickListener mResetClickListener;
    /**
     * Click stubs are created lazily during the first pass that has a non-null form, then reused.
     * Each later pass only repoints the existing stub at the current form through setValue instead
     * of allocating a new one.
     */
    private RelationClickListener mRelationClickListener;
    private NationalityClickListener mNationalityClickListener;
    private NextClickListener mNextClickListener;
    private InstitutionCategoryClickListener mInstitutionCategoryClickListener;
    // text watchers currently added to the edit fields
    private TextWatcher mBoundFifthNameInputWatcher;
    /**
     * Each field remembers the watcher this binding last added, so the next replaceWatcher call
     * removes exactly that one before adding the new one. Without them, every change to a form
     * watcher field would stack another watcher on the same edit box. Attachment: fifth goes to
     * firstNameInput, first to lastNameInput, fourth to phoneInput, second to emailInput and third
     * to noteInput.
     */
    private TextWatcher mBoundFirstNameInputWatcher;
    private TextWatcher mBoundFourthNameInputWatcher;
    private TextWatcher mBoundSecondNameInputWatcher;
    private TextWatcher mBoundThirdNameInputWatcher;
    // Inverse Binding Event Handlers
    private InverseBindingListener titleTextandroidTextAttrChanged = new InverseBindingListener(){
        // Inverse listener for titleText. It is hooked up only when bit 39 is set, and on each
        // text change it copies the view's text into the form's relationshipLabel. That set marks
        // slot 31 (bit 0x80000000), so the next pass writes relationshipLabel back to titleText
        // through setTextIfChanged.
        @Override
        public void onChange() {
            // The view's text is read before the form is looked up, so what gets stored is the
            // text at the moment the change is reported.
            java.lang.String textString = TextViewBindings.getTextString(titleText);
            // localize variables for thread safety
            // beneficiaryForm
            com.evvato.amxremit.addbeneficiary.AddBeneficiaryPresenter beneficiaryForm = mBeneficiaryForm;
            // beneficiaryForm.relationshipLabel
            androidx.databinding.ObservableField<java.lang.String> beneficiaryFormRelationshipLabel = null;
            // beneficiaryForm != null
            boolean beneficiaryFormJavaLangObjectNull = false;



            // If the form is not set yet, or its relationshipLabel field is null, the edit is
            // dropped without an exception and the text stays only in the view.
            beneficiaryFormJavaLangObjectNull = (beneficiaryForm) != (null);
            if (beneficiaryFormJavaLangObjectNull) {


                // The field reference is read from the form on every change, so a form that was
                // replaced since the last pass still receives the edit.
                beneficiaryFormRelationshipLabel = beneficiaryForm.relationshipLabel;

                boolean beneficiaryFormRelationshipLabelJavaLangObjectNull = false;

                beneficiaryFormRelationshipLabelJavaLangObjectNull = (beneficiaryFormRelationshipLabel) != (null);
                if (beneficiaryFormRelationshipLabelJavaLangObjectNull) {




                    // ObservableField.set notifies its callbacks only when the new reference
                    // differs from the stored one. The notification arrives in onFieldChange as
                    // BR._all for slot 31.
                    beneficiaryFormRelationshipLabel.set(textString);
                }
            }
        }
    };
    /**
     * Same pattern for mboundView24, the label that also receives nationalityClickListener. Its
     * text goes into nationalityLabel, which is registered as slot 2, so a change sets bit 0x4 and
     * the nationality step of executeBindings writes the value back to the view.
     */
    private InverseBindingListener mboundView24androidTextAttrChanged = new InverseBindingListener(){
        @Override
        public void onChange() {
            java.lang.String textString = TextViewBindings.getTextString(mboundView24);
            // localize variables for thread safety
            // beneficiaryForm
            com.evvato.amxremit.addbeneficiary.AddBeneficiaryPresenter beneficiaryForm = mBeneficiaryForm;
            // beneficiaryForm != null
            boolean beneficiaryFormJavaLangObjectNull = false;
            // beneficiaryForm.nationalityLabel
            androidx.databinding.ObservableField<java.lang.String> beneficiaryFormNationalityLabel = null;



            // With no form, or no nationalityLabel field, the typed value is not stored anywhere.
            beneficiaryFormJavaLangObjectNull = (beneficiaryForm) != (null);
            if (beneficiaryFormJavaLangObjectNull) {


                beneficiaryFormNationalityLabel = beneficiaryForm.nationalityLabel;

                boolean beneficiaryFormNationalityLabelJavaLangObjectNull = false;

                beneficiaryFormNationalityLabelJavaLangObjectNull = (beneficiaryFormNationalityLabel) != (null);
                if (beneficiaryFormNationalityLabelJavaLangObjectNull) {




                    beneficiaryFormNationalityLabel.set(textString);
                }
            }
        }
    };
    /**
     * Copies mboundView27's text into institutionName, slot 32. That slot's bit is 0x100000000,
     * beyond 32 bits, which is why mDirtyFlags and every mask are long values; an int could not
     * hold it.
     */
    private InverseBindingListener mboundView27androidTextAttrChanged = new InverseBindingListener(){
        @Override
        public void onChange() {
            java.lang.String textString = TextViewBindings.getTextString(mboundView27);
            // localize variables for thread safety
            // beneficiaryForm
            com.evvato.amxremit.addbeneficiary.AddBeneficiaryPresenter beneficiaryForm = mBeneficiaryForm;
            // beneficiaryForm.institutionName
            androidx.databinding.ObservableField<java.lang.String> beneficiaryFormInstitutionName = null;
            // beneficiaryForm != null
            boolean beneficiaryFormJavaLangObjectNull = false;



            beneficiaryFormJavaLangObjectNull = (beneficiaryForm) != (null);
            if (beneficiaryFormJavaLangObjectNull) {


                beneficiaryFormInstitutionName = beneficiaryForm.institutionName;

                boolean beneficiaryFormInstitutionNameJavaLangObjectNull = false;

                beneficiaryFormInstitutionNameJavaLangObjectNull = (beneficiaryFormInstitutionName) != (null);
                if (beneficiaryFormInstitutionNameJavaLangObjectNull) {




                    beneficiaryFormInstitutionName.set(textString);
                }
            }
        }
    };
    /**
     * Copies mboundView29's text into institutionNameLocal, slot 25 (bit 0x2000000). Its locals
     * are declared in a different order from the other three listeners, which changes nothing: the
     * form is still read once, before any check.
     */
    private InverseBindingListener mboundView29androidTextAttrChanged = new InverseBindingListener(){
        @Override
        public void onChange() {
            java.lang.String textString = TextViewBindings.getTextString(mboundView29);
            // localize variables for thread safety
            // beneficiaryForm != null
            boolean beneficiaryFormJavaLangObjectNull = false;
            // beneficiaryForm.institutionNameLocal
            androidx.databinding.ObservableField<java.lang.String> beneficiaryFormInstitutionNameLocal = null;
            // beneficiaryForm
            com.evvato.amxremit.addbeneficiary.AddBeneficiaryPresenter beneficiaryForm = mBeneficiaryForm;



            beneficiaryFormJavaLangObjectNull = (beneficiaryForm) != (null);
            if (beneficiaryFormJavaLangObjectNull) {


                beneficiaryFormInstitutionNameLocal = beneficiaryForm.institutionNameLocal;

                boolean beneficiaryFormInstitutionNameLocalJavaLangObjectNull = false;

                beneficiaryFormInstitutionNameLocalJavaLangObjectNull = (beneficiaryFormInstitutionNameLocal) != (null);
                if (beneficiaryFormInstitutionNameLocalJavaLangObjectNull) {




                    beneficiaryFormInstitutionNameLocal.set(textString);
                }
            }
        }
    };
    /**
     * One bit per registered slot. Bits 0 to 37 follow onFieldChange's cases, bit 38
     * (0x4000000000) means the form object was replaced, and bit 39 (0x8000000000) means
     * everything must be rebound. The initial -1 sets every bit, but the constructor's
     * invalidateAll overwrites it with bit 39 alone. Every read and write happens while holding
     * this object's lock.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 43-slot array: bound views by their index, the include at
     * 33 via sIncludes, and id-only views at 34 to 42 via sViewsWithIds. The private constructor
     * then casts each slot to the view type it expects, so a layout whose view type differs at any
     * index fails with ClassCastException.
     */
    public AddBeneficiaryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private AddBeneficiaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 38 is the number of observable slots, 0 through 37, that updateRegistration and
        // onFieldChange use. The remaining arguments go to the superclass in its constructor's
        // parameter order, so the order of these indices decides which inflated view becomes which
        // superclass field.
        super(bindingComponent, root, 38
            , (AppBarLayout) bindings[1]
            , (CustomTextView) bindings[22]
            , (CustomEdittext) bindings[19]
            , (CustomEdittext) bindings[9]
            , (CustomEdittext) bindings[17]
            , (CustomImageView) bindings[12]
            , (RadioButton) bindings[38]
            , (RadioButton) bindings[39]
            , (RadioButton) bindings[41]
            , (RadioGroup) bindings[5]
            , (ScrollView) bindings[34]
            , (CustomEdittext) bindings[10]
            , (RadioButton) bindings[42]
            , (RelativeLayout) bindings[35]
            , (CustomEdittext) bindings[15]
            , (CustomTextView) bindings[40]
            , (CustomTextView) bindings[37]
            , (ToolbarBinding) bindings[33]
            , (StateProgressBar) bindings[36]
            );
        // mapBindings finds bound views by a tag set during inflation, and clearing it here frees
        // the tag once the view is held in a field. Only bound views are cleared here; the id-only
        // views at 34 to 42 are left untouched.
        this.appBar.setTag(null);
        this.titleText.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.avatarImage.setTag(null);
        // Views without a superclass field are cast from the same array and kept privately. The
        // cast types must match the inflated views at those indices.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (CustomTextInputLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (CustomTextInputLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (CustomTextInputLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (CustomTextInputLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (CustomTextInputLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (CustomTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (CustomTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (CustomEdittext) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (CustomTextInputLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (CustomEdittext) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (RadioGroup) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (CustomButton) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (CustomButton) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.optionGroup.setTag(null);
        this.emailInput.setTag(null);
        this.noteInput.setTag(null);
        // Links the included toolbar binding to this one. Its own pending work is reported through
        // hasPendingBindings and run by executeBindingsOn at the end of each pass.
        setContainedBinding(this.stepper);
        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        // Called last so every view field is assigned before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets bit 39 alone and drops any other pending bits. That is enough because every mask
        // tested in executeBindings includes 0x8000000000. The inverse-listener hookup tests that
        // bit alone, so it only runs after a full invalidation.
        synchronized(this) {
                mDirtyFlags = 0x8000000000L;
        }
        // The included toolbar is invalidated too, so a full rebind refreshes it as well.
        // requestRebind only schedules executeBindings rather than running it immediately.
        stepper.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are read under the lock; the stepper check runs outside
        // it. The answer is true if either this binding or the included one has work queued.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stepper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 28 is the id of the beneficiaryForm variable, the same id notifyPropertyChanged uses
        // below. Any other id leaves state untouched and returns false. A non-null object of
        // another type fails the cast with ClassCastException, while null is accepted and clears
        // the form.
        boolean variableSet = true;
        if (28 == variableId) {
            setBeneficiaryForm((com.evvato.amxremit.addbeneficiary.AddBeneficiaryPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBeneficiaryForm(@Nullable com.evvato.amxremit.addbeneficiary.AddBeneficiaryPresenter BeneficiaryForm) {
        // The field is assigned before the flag is set, so the pass that reads bit 38 sees the new
        // form. Bit 38 (0x4000000000) is in every mask, so every section re-reads the new form's
        // fields, and each updateRegistration call moves its slot's listener off the old form's
        // field onto the new one.
        this.mBeneficiaryForm = BeneficiaryForm;
        synchronized(this) {
            mDirtyFlags |= 0x4000000000L;
        }
        // notifyPropertyChanged(28) tells observers of this binding that the variable changed;
        // requestRebind then schedules the pass.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Each case casts the object
        // to the field type registered under that slot, and its handler sets bit 1 << slot; for
        // example, slot 13 (beneficiaryTypeIndex) sets 0x2000. Slots outside 0 to 37 return false,
        // which leaves the flags alone and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBeneficiaryFormThirdNameInput((androidx.databinding.ObservableField<android.text.TextWatcher>) object, fieldId);
            case 1 :
                return onChangeBeneficiaryFormFourthName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBeneficiaryFormNationalityLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBeneficiaryFormThirdName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBeneficiaryFormBeneTypeVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeBeneficiaryFormFourthNameInput((androidx.databinding.ObservableField<android.text.TextWatcher>) object, fieldId);
            case 6 :
                return onChangeBeneficiaryFormFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeBeneficiaryFormSecondNameInput((androidx.databinding.ObservableField<android.text.TextWatcher>) object, fieldId);
            case 8 :
                return onChangeBeneficiaryFormThirdNameEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeBeneficiaryFormPersonalDetailsRequired((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeBeneficiaryFormFirstNameInput((androidx.databinding.ObservableField<android.text.TextWatcher>) object, fieldId);
            case 11 :
                return onChangeBeneficiaryFormAccountHolderName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeBeneficiaryFormRelationChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeBeneficiaryFormBeneficiaryTypeIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeBeneficiaryFormFirstNameEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeBeneficiaryFormThirdNameVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeBeneficiaryFormRelationRadioListener((androidx.databinding.ObservableField<android.widget.RadioGroup.OnCheckedChangeListener>) object, fieldId);
            case 17 :
                return onChangeBeneficiaryFormFifthName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeBeneficiaryFormFifthNameInput((androidx.databinding.ObservableField<android.text.TextWatcher>) object, fieldId);
            case 19 :
                return onChangeBeneficiaryFormInstitutionNameLocalVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeBeneficiaryFormSecondNameEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeBeneficiaryFormSecondName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeBeneficiaryFormBeneTypeRadioListener((androidx.databinding.ObservableField<android.widget.RadioGroup.OnCheckedChangeListener>) object, fieldId);
            case 23 :
                return onChangeBeneficiaryFormProfileDefaulted((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeBeneficiaryFormFifthNameVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeBeneficiaryFormInstitutionNameLocal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeBeneficiaryFormBeneficiaryMode((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 27 :
                return onChangeBeneficiaryFormNameMatched((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 28 :
                return onChangeBeneficiaryFormFourthNameVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 29 :
                return onChangeBeneficiaryFormSecondNameRequired((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 30 :
                return onChangeBeneficiaryFormInstitutionCategoryName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 31 :
                return onChangeBeneficiaryFormRelationshipLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 32 :
                return onChangeBeneficiaryFormInstitutionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 33 :
                return onChangeBeneficiaryFormUseBankFlow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 34 :
                return onChangeBeneficiaryFormCountryName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 35 :
                return onChangeStepper((ToolbarBinding) object, fieldId);
            case 36 :
                return onChangeBeneficiaryFormSelfRadioChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 37 :
                return onChangeBeneficiaryFormInstitutionRequired((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below has this shape. Only BR._all, the id that ObservableField.set notifies
     * with, marks the slot dirty and returns true so the base class schedules a rebind; any other
     * field id returns false and changes nothing. Slot 0 sets bit 0x1.
     */
    private boolean onChangeBeneficiaryFormThirdNameInput(androidx.databinding.ObservableField<android.text.TextWatcher> BeneficiaryFormThirdNameInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormFourthName(androidx.databinding.ObservableField<java.lang.String> BeneficiaryFormFourthName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4. It is set both by the form and by the mboundView24 inverse listener when
     * the user edits that view.
     */
    private boolean onChangeBeneficiaryFormNationalityLabel(androidx.databinding.ObservableField<java.lang.String> BeneficiaryFormNationalityLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormThirdName(androidx.databinding.ObservableField<java.lang.String> BeneficiaryFormThirdName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormBeneTypeVisible(androidx.databinding.ObservableField<java.lang.Boolean> BeneficiaryFormBeneTypeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormFourthNameInput(androidx.databinding.ObservableField<android.text.TextWatcher> BeneficiaryFormFourthNameInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormFirstName(androidx.databinding.ObservableField<java.lang.String> BeneficiaryFormFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, and the next pass swaps the watcher on emailInput.
     */
    private boolean onChangeBeneficiaryFormSecondNameInput(androidx.databinding.ObservableField<android.text.TextWatcher> BeneficiaryFormSecondNameInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormThirdNameEnabled(androidx.databinding.ObservableField<java.lang.Boolean> BeneficiaryFormThirdNameEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormPersonalDetailsRequired(androidx.databinding.ObservableField<java.lang.Boolean> BeneficiaryFormPersonalDetailsRequired, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormFirstNameInput(androidx.databinding.ObservableField<android.text.TextWatcher> BeneficiaryFormFirstNameInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormAccountHolderName(androidx.databinding.ObservableField<java.lang.String> BeneficiaryFormAccountHolderName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormRelationChanged(androidx.databinding.ObservableField<java.lang.Boolean> BeneficiaryFormRelationChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets 0x2000, and the next pass re-checks a button in mboundView3 from this Integer.
     */
    private boolean onChangeBeneficiaryFormBeneficiaryTypeIndex(androidx.databinding.ObservableField<java.lang.Integer> BeneficiaryFormBeneficiaryTypeIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormFirstNameEnabled(androidx.databinding.ObservableField<java.lang.Boolean> BeneficiaryFormFirstNameEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormThirdNameVisible(androidx.databinding.ObservableField<java.lang.Boolean> BeneficiaryFormThirdNameVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormRelationRadioListener(androidx.databinding.ObservableField<android.widget.RadioGroup.OnCheckedChangeListener> BeneficiaryFormRelationRadioListener, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormFifthName(androidx.databinding.ObservableField<java.lang.String> BeneficiaryFormFifthName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormFifthNameInput(androidx.databinding.ObservableField<android.text.TextWatcher> BeneficiaryFormFifthNameInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormInstitutionNameLocalVisible(androidx.databinding.ObservableField<java.lang.Boolean> BeneficiaryFormInstitutionNameLocalVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormSecondNameEnabled(androidx.databinding.ObservableField<java.lang.Boolean> BeneficiaryFormSecondNameEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 sets 0x200000, which drives the text of emailInput.
     */
    private boolean onChangeBeneficiaryFormSecondName(androidx.databinding.ObservableField<java.lang.String> BeneficiaryFormSecondName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormBeneTypeRadioListener(androidx.databinding.ObservableField<android.widget.RadioGroup.OnCheckedChangeListener> BeneficiaryFormBeneTypeRadioListener, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormProfileDefaulted(androidx.databinding.ObservableField<java.lang.Boolean> BeneficiaryFormProfileDefaulted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormFifthNameVisible(androidx.databinding.ObservableField<java.lang.Boolean> BeneficiaryFormFifthNameVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormInstitutionNameLocal(androidx.databinding.ObservableField<java.lang.String> BeneficiaryFormInstitutionNameLocal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26 sets 0x4000000, which drives the checked button of optionGroup.
     */
    private boolean onChangeBeneficiaryFormBeneficiaryMode(androidx.databinding.ObservableField<java.lang.Integer> BeneficiaryFormBeneficiaryMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormNameMatched(androidx.databinding.ObservableField<java.lang.Boolean> BeneficiaryFormNameMatched, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormFourthNameVisible(androidx.databinding.ObservableField<java.lang.Boolean> BeneficiaryFormFourthNameVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormSecondNameRequired(androidx.databinding.ObservableField<java.lang.Boolean> BeneficiaryFormSecondNameRequired, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormInstitutionCategoryName(androidx.databinding.ObservableField<java.lang.String> BeneficiaryFormInstitutionCategoryName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31 sets 0x80000000, that is 1L << 31. The L suffix keeps it a long; as an int literal
     * 0x80000000 is negative, and widening it would also set bits 32 to 63.
     */
    private boolean onChangeBeneficiaryFormRelationshipLabel(androidx.databinding.ObservableField<java.lang.String> BeneficiaryFormRelationshipLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 32 sets 0x100000000, the first bit past 32 bits, so from here on only a long can hold
     * the flags.
     */
    private boolean onChangeBeneficiaryFormInstitutionName(androidx.databinding.ObservableField<java.lang.String> BeneficiaryFormInstitutionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormUseBankFlow(androidx.databinding.ObservableField<java.lang.Boolean> BeneficiaryFormUseBankFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneficiaryFormCountryName(androidx.databinding.ObservableField<java.lang.String> BeneficiaryFormCountryName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 35 is the included toolbar. No mask in executeBindings contains bit 0x800000000, so
     * this bit only keeps hasPendingBindings true until the next pass clears it. The toolbar's own
     * work runs through executeBindingsOn.
     */
    private boolean onChangeStepper(ToolbarBinding Stepper, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 36 sets 0x1000000000, one of only two slots above the stepper's bit. Its mask is
     * 0xd000000000, which is 0x1000000000 plus bits 38 and 39.
     */
    private boolean onChangeBeneficiaryFormSelfRadioChecked(androidx.databinding.ObservableField<java.lang.Boolean> BeneficiaryFormSelfRadioChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 37 sets 0x2000000000, and the matching mask 0xe000000000 adds bits 38 and 39 to it.
     */
    private boolean onChangeBeneficiaryFormInstitutionRequired(androidx.databinding.ObservableField<java.lang.Boolean> BeneficiaryFormInstitutionRequired, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebind pass in three steps: read the dirty form fields, write them to views in a
     * fixed order, then run the included toolbar's pass. Only values whose bits are set are
     * re-read, so an unchanged field costs nothing beyond the mask test.
     */
    @Override
    protected void executeBindings() {
        // Copying and zeroing the field under the lock means a change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // beneficiaryForm
        AddBeneficiaryPresenter beneficiaryForm = mBeneficiaryForm;
        // Every local starts at null or false. Each view update further down tests the same mask
        // as the read that fills its value, so a view only receives a value read in this pass. The
        // click listeners are the exception: they stay null when the form is null.
        ResetClickListener resetClickListener = null;
        RelationClickListener relationClickListener = null;
        NationalityClickListener nationalityClickListener = null;
        NextClickListener nextClickListener = null;
        InstitutionCategoryClickListener institutionCategoryClickListener = null;
        TextWatcher thirdNameInputWatcher = null;
        String fourthNameText = null;
        String nationalityLabelText = null;
        String thirdNameText = null;
        boolean beneTypeVisible = false;
        TextWatcher fourthNameInputWatcher = null;
        String firstNameText = null;
        TextWatcher secondNameInputWatcher = null;
        Boolean thirdNameEnabled = null;
        boolean personalDetailsRequired = false;
        TextWatcher firstNameInputWatcher = null;
        String accountHolderNameText = null;
        boolean relationChanged = false;
        Integer beneficiaryTypeIndex = null;
        Boolean firstNameEnabled = null;
        boolean thirdNameVisible = false;
        RadioGroup.OnCheckedChangeListener relationRadioListener = null;
        String fifthNameText = null;
        TextWatcher fifthNameInputWatcher = null;
        boolean institutionNameLocalVisible = false;
        Boolean secondNameEnabled = null;
        String secondNameText = null;
        RadioGroup.OnCheckedChangeListener beneTypeRadioListener = null;
        boolean profileDefaulted = false;
        boolean fifthNameVisible = false;
        String institutionNameLocalText = null;
        Integer beneficiaryMode = null;
        boolean nameMatched = false;
        boolean fourthNameVisible = false;
        boolean secondNameRequired = false;
        boolean secondNameNotRequired = false;
        String institutionCategoryNameText = null;
        String relationshipLabelText = null;
        String institutionNameText = null;
        boolean useBankFlow = false;
        String countryNameText = null;
        // !safeUnbox(beneficiaryForm.selfRadioChecked)
        boolean selfRadioNotChecked = false;
        boolean institutionRequired = false;

        // every flag except the one of the included stepper
        if ((dirtyFlags & 0xf7ffffffffL) != 0) {
            // 0xc000000000 is bits 38 and 39, so the click stubs are only repointed when the form
            // is replaced or everything is invalidated, and only when a form exists. With a null
            // form all five locals stay null, and the listener block below then clears the click
            // listeners of the five views.
            if ((dirtyFlags & 0xc000000000L) != 0 && beneficiaryForm != null) {
                // Each stub is created once per binding. setValue stores the form and returns the
                // stub itself, since the form is non-null here.
                if (mResetClickListener == null) {
                    mResetClickListener = new ResetClickListener();
                }
                resetClickListener = mResetClickListener.setValue(beneficiaryForm);
                if (mRelationClickListener == null) {
                    mRelationClickListener = new RelationClickListener();
                }
                relationClickListener = mRelationClickListener.setValue(beneficiaryForm);
                if (mNationalityClickListener == null) {
                    mNationalityClickListener = new NationalityClickListener();
                }
                nationalityClickListener = mNationalityClickListener.setValue(beneficiaryForm);
                if (mNextClickListener == null) {
                    mNextClickListener = new NextClickListener();
                }
                nextClickListener = mNextClickListener.setValue(beneficiaryForm);
                if (mInstitutionCategoryClickListener == null) {
                    mInstitutionCategoryClickListener = new InstitutionCategoryClickListener();
                }
                institutionCategoryClickListener = mInstitutionCategoryClickListener.setValue(beneficiaryForm);
            }
            // Each section's mask is its own slot bit plus bits 38 and 39; here 0xc000000001
            // covers slot 0 (0x1). So when only thirdNameInput changes (dirtyFlags == 0x1), this
            // section and its view update run and no other. updateRegistration is called even with
            // a null field, so the previous form's field stops being listened to.
            if ((dirtyFlags & 0xc000000001L) != 0) {
                ObservableField<TextWatcher> beneficiaryFormThirdNameInput = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.thirdNameInput
                    beneficiaryFormThirdNameInput = beneficiaryForm.thirdNameInput;
                }
                // Registering slot 0 means later set calls on thirdNameInput reach onFieldChange
                // as case 0.
                updateRegistration(0, beneficiaryFormThirdNameInput);
                if (beneficiaryFormThirdNameInput != null) {
                    thirdNameInputWatcher = beneficiaryFormThirdNameInput.get();
                }
            }
            if ((dirtyFlags & 0xc000000002L) != 0) {
                ObservableField<String> beneficiaryFormFourthName = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.fourthName
                    beneficiaryFormFourthName = beneficiaryForm.fourthName;
                }
                updateRegistration(1, beneficiaryFormFourthName);
                if (beneficiaryFormFourthName != null) {
                    fourthNameText = beneficiaryFormFourthName.get();
                }
            }
            if ((dirtyFlags & 0xc000000004L) != 0) {
                ObservableField<String> beneficiaryFormNationalityLabel = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.nationalityLabel
                    beneficiaryFormNationalityLabel = beneficiaryForm.nationalityLabel;
                }
                updateRegistration(2, beneficiaryFormNationalityLabel);
                if (beneficiaryFormNationalityLabel != null) {
                    nationalityLabelText = beneficiaryFormNationalityLabel.get();
                }
            }
            if ((dirtyFlags & 0xc000000008L) != 0) {
                ObservableField<String> beneficiaryFormThirdName = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.thirdName
                    beneficiaryFormThirdName = beneficiaryForm.thirdName;
                }
                updateRegistration(3, beneficiaryFormThirdName);
                if (beneficiaryFormThirdName != null) {
                    thirdNameText = beneficiaryFormThirdName.get();
                }
            }
            if ((dirtyFlags & 0xc000000010L) != 0) {
                ObservableField<Boolean> beneficiaryFormBeneTypeVisible = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.beneTypeVisible
                    beneficiaryFormBeneTypeVisible = beneficiaryForm.beneTypeVisible;
                }
                updateRegistration(4, beneficiaryFormBeneTypeVisible);
                // safeUnbox turns a null Boolean, including one from a missing field, into false.
                // So false is what setVisibleOrGone receives for mboundView2 when beneTypeVisible
                // is absent.
                beneTypeVisible = ViewDataBinding.safeUnbox(beneficiaryFormBeneTypeVisible != null ? beneficiaryFormBeneTypeVisible.get() : null);
            }
            if ((dirtyFlags & 0xc000000020L) != 0) {
                ObservableField<TextWatcher> beneficiaryFormFourthNameInput = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.fourthNameInput
                    beneficiaryFormFourthNameInput = beneficiaryForm.fourthNameInput;
                }
                updateRegistration(5, beneficiaryFormFourthNameInput);
                if (beneficiaryFormFourthNameInput != null) {
                    fourthNameInputWatcher = beneficiaryFormFourthNameInput.get();
                }
            }
            if ((dirtyFlags & 0xc000000040L) != 0) {
                ObservableField<String> beneficiaryFormFirstName = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.firstName
                    beneficiaryFormFirstName = beneficiaryForm.firstName;
                }
                updateRegistration(6, beneficiaryFormFirstName);
                if (beneficiaryFormFirstName != null) {
                    firstNameText = beneficiaryFormFirstName.get();
                }
            }
            if ((dirtyFlags & 0xc000000080L) != 0) {
                ObservableField<TextWatcher> beneficiaryFormSecondNameInput = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.secondNameInput
                    beneficiaryFormSecondNameInput = beneficiaryForm.secondNameInput;
                }
                updateRegistration(7, beneficiaryFormSecondNameInput);
                if (beneficiaryFormSecondNameInput != null) {
                    secondNameInputWatcher = beneficiaryFormSecondNameInput.get();
                }
            }
            if ((dirtyFlags & 0xc000000100L) != 0) {
                ObservableField<Boolean> beneficiaryFormThirdNameEnabled = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.thirdNameEnabled
                    beneficiaryFormThirdNameEnabled = beneficiaryForm.thirdNameEnabled;
                }
                updateRegistration(8, beneficiaryFormThirdNameEnabled);
                if (beneficiaryFormThirdNameEnabled != null) {
                    // thirdNameEnabled stays a boxed Boolean and may be null; it is passed
                    // unchanged to setViewEnabled for noteInput.
                    thirdNameEnabled = beneficiaryFormThirdNameEnabled.get();
                }
            }
            if ((dirtyFlags & 0xc000000200L) != 0) {
                ObservableField<Boolean> beneficiaryFormPersonalDetailsRequired = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.personalDetailsRequired
                    beneficiaryFormPersonalDetailsRequired = beneficiaryForm.personalDetailsRequired;
                }
                updateRegistration(9, beneficiaryFormPersonalDetailsRequired);
                personalDetailsRequired = ViewDataBinding.safeUnbox(beneficiaryFormPersonalDetailsRequired != null ? beneficiaryFormPersonalDetailsRequired.get() : null);
            }
            if ((dirtyFlags & 0xc000000400L) != 0) {
                ObservableField<TextWatcher> beneficiaryFormFirstNameInput = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.firstNameInput
                    beneficiaryFormFirstNameInput = beneficiaryForm.firstNameInput;
                }
                updateRegistration(10, beneficiaryFormFirstNameInput);
                if (beneficiaryFormFirstNameInput != null) {
                    firstNameInputWatcher = beneficiaryFormFirstNameInput.get();
                }
            }
            if ((dirtyFlags & 0xc000000800L) != 0) {
                ObservableField<String> beneficiaryFormAccountHolderName = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.accountHolderName
                    beneficiaryFormAccountHolderName = beneficiaryForm.accountHolderName;
                }
                updateRegistration(11, beneficiaryFormAccountHolderName);
                if (beneficiaryFormAccountHolderName != null) {
                    accountHolderNameText = beneficiaryFormAccountHolderName.get();
                }
            }
            if ((dirtyFlags & 0xc000001000L) != 0) {
                ObservableField<Boolean> beneficiaryFormRelationChanged = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.relationChanged
                    beneficiaryFormRelationChanged = beneficiaryForm.relationChanged;
                }
                updateRegistration(12, beneficiaryFormRelationChanged);
                // relationChanged is slot 12 (0x1000), with null read as false.
                relationChanged = ViewDataBinding.safeUnbox(beneficiaryFormRelationChanged != null ? beneficiaryFormRelationChanged.get() : null);
            }
            if ((dirtyFlags & 0xc000002000L) != 0) {
                ObservableField<Integer> beneficiaryFormBeneficiaryTypeIndex = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.beneficiaryTypeIndex
                    beneficiaryFormBeneficiaryTypeIndex = beneficiaryForm.beneficiaryTypeIndex;
                }
                updateRegistration(13, beneficiaryFormBeneficiaryTypeIndex);
                if (beneficiaryFormBeneficiaryTypeIndex != null) {
                    // The index stays a boxed Integer and is null when the field or its value is
                    // null. checkRadioButton on mboundView3 receives it as it is.
                    beneficiaryTypeIndex = beneficiaryFormBeneficiaryTypeIndex.get();
                }
            }
            if ((dirtyFlags & 0xc000004000L) != 0) {
                ObservableField<Boolean> beneficiaryFormFirstNameEnabled = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.firstNameEnabled
                    beneficiaryFormFirstNameEnabled = beneficiaryForm.firstNameEnabled;
                }
                updateRegistration(14, beneficiaryFormFirstNameEnabled);
                if (beneficiaryFormFirstNameEnabled != null) {
                    firstNameEnabled = beneficiaryFormFirstNameEnabled.get();
                }
            }
            if ((dirtyFlags & 0xc000008000L) != 0) {
                ObservableField<Boolean> beneficiaryFormThirdNameVisible = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.thirdNameVisible
                    beneficiaryFormThirdNameVisible = beneficiaryForm.thirdNameVisible;
                }
                updateRegistration(15, beneficiaryFormThirdNameVisible);
                // Same null-to-false rule, here for mboundView14's visibility.
                thirdNameVisible = ViewDataBinding.safeUnbox(beneficiaryFormThirdNameVisible != null ? beneficiaryFormThirdNameVisible.get() : null);
            }
            if ((dirtyFlags & 0xc000010000L) != 0) {
                ObservableField<RadioGroup.OnCheckedChangeListener> beneficiaryFormRelationRadioListener = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.relationRadioListener
                    beneficiaryFormRelationRadioListener = beneficiaryForm.relationRadioListener;
                }
                updateRegistration(16, beneficiaryFormRelationRadioListener);
                if (beneficiaryFormRelationRadioListener != null) {
                    relationRadioListener = beneficiaryFormRelationRadioListener.get();
                }
            }
            if ((dirtyFlags & 0xc000020000L) != 0) {
                ObservableField<String> beneficiaryFormFifthName = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.fifthName
                    beneficiaryFormFifthName = beneficiaryForm.fifthName;
                }
                updateRegistration(17, beneficiaryFormFifthName);
                if (beneficiaryFormFifthName != null) {
                    fifthNameText = beneficiaryFormFifthName.get();
                }
            }
            if ((dirtyFlags & 0xc000040000L) != 0) {
                ObservableField<TextWatcher> beneficiaryFormFifthNameInput = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.fifthNameInput
                    beneficiaryFormFifthNameInput = beneficiaryForm.fifthNameInput;
                }
                updateRegistration(18, beneficiaryFormFifthNameInput);
                if (beneficiaryFormFifthNameInput != null) {
                    fifthNameInputWatcher = beneficiaryFormFifthNameInput.get();
                }
            }
            if ((dirtyFlags & 0xc000080000L) != 0) {
                ObservableField<Boolean> beneficiaryFormInstitutionNameLocalVisible = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.institutionNameLocalVisible
                    beneficiaryFormInstitutionNameLocalVisible = beneficiaryForm.institutionNameLocalVisible;
                }
                updateRegistration(19, beneficiaryFormInstitutionNameLocalVisible);
                institutionNameLocalVisible = ViewDataBinding.safeUnbox(beneficiaryFormInstitutionNameLocalVisible != null ? beneficiaryFormInstitutionNameLocalVisible.get() : null);
            }
            if ((dirtyFlags & 0xc000100000L) != 0) {
                ObservableField<Boolean> beneficiaryFormSecondNameEnabled = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.secondNameEnabled
                    beneficiaryFormSecondNameEnabled = beneficiaryForm.secondNameEnabled;
                }
                updateRegistration(20, beneficiaryFormSecondNameEnabled);
                if (beneficiaryFormSecondNameEnabled != null) {
                    secondNameEnabled = beneficiaryFormSecondNameEnabled.get();
                }
            }
            if ((dirtyFlags & 0xc000200000L) != 0) {
                ObservableField<String> beneficiaryFormSecondName = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.secondName
                    beneficiaryFormSecondName = beneficiaryForm.secondName;
                }
                updateRegistration(21, beneficiaryFormSecondName);
                if (beneficiaryFormSecondName != null) {
                    secondNameText = beneficiaryFormSecondName.get();
                }
            }
            if ((dirtyFlags & 0xc000400000L) != 0) {
                ObservableField<RadioGroup.OnCheckedChangeListener> beneficiaryFormBeneTypeRadioListener = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.beneTypeRadioListener
                    beneficiaryFormBeneTypeRadioListener = beneficiaryForm.beneTypeRadioListener;
                }
                updateRegistration(22, beneficiaryFormBeneTypeRadioListener);
                if (beneficiaryFormBeneTypeRadioListener != null) {
                    beneTypeRadioListener = beneficiaryFormBeneTypeRadioListener.get();
                }
            }
            if ((dirtyFlags & 0xc000800000L) != 0) {
                ObservableField<Boolean> beneficiaryFormProfileDefaulted = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.profileDefaulted
                    beneficiaryFormProfileDefaulted = beneficiaryForm.profileDefaulted;
                }
                updateRegistration(23, beneficiaryFormProfileDefaulted);
                profileDefaulted = ViewDataBinding.safeUnbox(beneficiaryFormProfileDefaulted != null ? beneficiaryFormProfileDefaulted.get() : null);
            }
            if ((dirtyFlags & 0xc001000000L) != 0) {
                ObservableField<Boolean> beneficiaryFormFifthNameVisible = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.fifthNameVisible
                    beneficiaryFormFifthNameVisible = beneficiaryForm.fifthNameVisible;
                }
                updateRegistration(24, beneficiaryFormFifthNameVisible);
                fifthNameVisible = ViewDataBinding.safeUnbox(beneficiaryFormFifthNameVisible != null ? beneficiaryFormFifthNameVisible.get() : null);
            }
            if ((dirtyFlags & 0xc002000000L) != 0) {
                ObservableField<String> beneficiaryFormInstitutionNameLocal = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.institutionNameLocal
                    beneficiaryFormInstitutionNameLocal = beneficiaryForm.institutionNameLocal;
                }
                updateRegistration(25, beneficiaryFormInstitutionNameLocal);
                if (beneficiaryFormInstitutionNameLocal != null) {
                    institutionNameLocalText = beneficiaryFormInstitutionNameLocal.get();
                }
            }
            if ((dirtyFlags & 0xc004000000L) != 0) {
                ObservableField<Integer> beneficiaryFormBeneficiaryMode = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.beneficiaryMode
                    beneficiaryFormBeneficiaryMode = beneficiaryForm.beneficiaryMode;
                }
                updateRegistration(26, beneficiaryFormBeneficiaryMode);
                if (beneficiaryFormBeneficiaryMode != null) {
                    // beneficiaryMode feeds the checked button of optionGroup, also as a possibly
                    // null Integer.
                    beneficiaryMode = beneficiaryFormBeneficiaryMode.get();
                }
            }
            if ((dirtyFlags & 0xc008000000L) != 0) {
                ObservableField<Boolean> beneficiaryFormNameMatched = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.nameMatched
                    beneficiaryFormNameMatched = beneficiaryForm.nameMatched;
                }
                updateRegistration(27, beneficiaryFormNameMatched);
                nameMatched = ViewDataBinding.safeUnbox(beneficiaryFormNameMatched != null ? beneficiaryFormNameMatched.get() : null);
            }
            if ((dirtyFlags & 0xc010000000L) != 0) {
                ObservableField<Boolean> beneficiaryFormFourthNameVisible = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.fourthNameVisible
                    beneficiaryFormFourthNameVisible = beneficiaryForm.fourthNameVisible;
                }
                updateRegistration(28, beneficiaryFormFourthNameVisible);
                fourthNameVisible = ViewDataBinding.safeUnbox(beneficiaryFormFourthNameVisible != null ? beneficiaryFormFourthNameVisible.get() : null);
            }
            if ((dirtyFlags & 0xc020000000L) != 0) {
                ObservableField<Boolean> beneficiaryFormSecondNameRequired = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.secondNameRequired
                    beneficiaryFormSecondNameRequired = beneficiaryForm.secondNameRequired;
                }
                updateRegistration(29, beneficiaryFormSecondNameRequired);
                secondNameRequired = ViewDataBinding.safeUnbox(beneficiaryFormSecondNameRequired != null ? beneficiaryFormSecondNameRequired.get() : null);
                // secondNameNotRequired is the negation of secondNameRequired, read in the same
                // section, so mboundView13 and mboundView20 receive opposite values in every pass
                // that touches them. With the field missing, required is false and mboundView20
                // gets true.
                secondNameNotRequired = ViewDataBinding.safeUnbox(!secondNameRequired);
            }
            if ((dirtyFlags & 0xc040000000L) != 0) {
                ObservableField<String> beneficiaryFormInstitutionCategoryName = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.institutionCategoryName
                    beneficiaryFormInstitutionCategoryName = beneficiaryForm.institutionCategoryName;
                }
                updateRegistration(30, beneficiaryFormInstitutionCategoryName);
                if (beneficiaryFormInstitutionCategoryName != null) {
                    institutionCategoryNameText = beneficiaryFormInstitutionCategoryName.get();
                }
            }
            if ((dirtyFlags & 0xc080000000L) != 0) {
                ObservableField<String> beneficiaryFormRelationshipLabel = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.relationshipLabel
                    beneficiaryFormRelationshipLabel = beneficiaryForm.relationshipLabel;
                }
                updateRegistration(31, beneficiaryFormRelationshipLabel);
                if (beneficiaryFormRelationshipLabel != null) {
                    relationshipLabelText = beneficiaryFormRelationshipLabel.get();
                }
            }
            if ((dirtyFlags & 0xc100000000L) != 0) {
                ObservableField<String> beneficiaryFormInstitutionName = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.institutionName
                    beneficiaryFormInstitutionName = beneficiaryForm.institutionName;
                }
                updateRegistration(32, beneficiaryFormInstitutionName);
                if (beneficiaryFormInstitutionName != null) {
                    institutionNameText = beneficiaryFormInstitutionName.get();
                }
            }
            if ((dirtyFlags & 0xc200000000L) != 0) {
                ObservableField<Boolean> beneficiaryFormUseBankFlow = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.useBankFlow
                    beneficiaryFormUseBankFlow = beneficiaryForm.useBankFlow;
                }
                updateRegistration(33, beneficiaryFormUseBankFlow);
                // useBankFlow, slot 33, decides mboundView4's visibility. Its mask 0xc200000000 is
                // 0x200000000 plus bits 38 and 39.
                useBankFlow = ViewDataBinding.safeUnbox(beneficiaryFormUseBankFlow != null ? beneficiaryFormUseBankFlow.get() : null);
            }
            if ((dirtyFlags & 0xc400000000L) != 0) {
                ObservableField<String> beneficiaryFormCountryName = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.countryName
                    beneficiaryFormCountryName = beneficiaryForm.countryName;
                }
                updateRegistration(34, beneficiaryFormCountryName);
                if (beneficiaryFormCountryName != null) {
                    countryNameText = beneficiaryFormCountryName.get();
                }
            }
            // 0xd000000000 is slot 36's bit 0x1000000000 plus bits 38 and 39. The value is
            // negated, so a missing selfRadioChecked field gives false, then true, and
            // setViewEnabled for titleText receives true.
            if ((dirtyFlags & 0xd000000000L) != 0) {
                ObservableField<Boolean> beneficiaryFormSelfRadioChecked = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.selfRadioChecked
                    beneficiaryFormSelfRadioChecked = beneficiaryForm.selfRadioChecked;
                }
                updateRegistration(36, beneficiaryFormSelfRadioChecked);
                selfRadioNotChecked = !ViewDataBinding.safeUnbox(beneficiaryFormSelfRadioChecked != null ? beneficiaryFormSelfRadioChecked.get() : null);
            }
            // 0xe000000000 is slot 37's 0x2000000000 plus bits 38 and 39; institutionRequired
            // drives mboundView25's visibility.
            if ((dirtyFlags & 0xe000000000L) != 0) {
                ObservableField<Boolean> beneficiaryFormInstitutionRequired = null;
                if (beneficiaryForm != null) {
                    // read beneficiaryForm.institutionRequired
                    beneficiaryFormInstitutionRequired = beneficiaryForm.institutionRequired;
                }
                updateRegistration(37, beneficiaryFormInstitutionRequired);
                institutionRequired = ViewDataBinding.safeUnbox(beneficiaryFormInstitutionRequired != null ? beneficiaryFormInstitutionRequired.get() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd000000000L) != 0) {
            // Applied outside the read block but under the same mask, so it runs exactly when
            // selfRadioNotChecked was recomputed.
            ViewBindings.setViewEnabled(this.titleText, selfRadioNotChecked);
        }
        // Runs whenever the form was replaced or everything was invalidated. With a null form each
        // call passes null, which removes the previous listener so taps no longer reach the old
        // form.
        if ((dirtyFlags & 0xc000000000L) != 0) {
            this.titleText.setOnClickListener(relationClickListener);
            this.mboundView24.setOnClickListener(nationalityClickListener);
            this.mboundView26.setOnClickListener(institutionCategoryClickListener);
            this.mboundView31.setOnClickListener(resetClickListener);
            this.mboundView32.setOnClickListener(nextClickListener);
        }
        if ((dirtyFlags & 0xc080000000L) != 0) {
            // titleText shows relationshipLabel. When the inverse listener stored a value that
            // came from this view, the write comes back to the same view through setTextIfChanged.
            TextViewBindings.setTextIfChanged(this.titleText, relationshipLabelText);
        }
        // Tests bit 39 only. The four inverse listeners are therefore attached after the
        // constructor's invalidateAll and after any later invalidateAll, but not on an ordinary
        // field change or a form change.
        if ((dirtyFlags & 0x8000000000L) != 0) {
            TextViewBindings.setTextWatcher(this.titleText, null, null, null, titleTextandroidTextAttrChanged);
            TextViewBindings.setTextWatcher(this.mboundView24, null, null, null, mboundView24androidTextAttrChanged);
            TextViewBindings.setTextWatcher(this.mboundView27, null, null, null, mboundView27androidTextAttrChanged);
            TextViewBindings.setTextWatcher(this.mboundView29, null, null, null, mboundView29androidTextAttrChanged);
        }
        // The watcher swap runs before the text is set, so any watcher present on firstNameInput
        // during that set is the new one. The other four edit fields keep the same order.
        if ((dirtyFlags & 0xc000040000L) != 0) {
            // The watcher from the presenter field replaces the one added before, each time slot
            // 18 or flags 38/39 are dirty.
            mBoundFifthNameInputWatcher = replaceWatcher(this.firstNameInput, mBoundFifthNameInputWatcher, fifthNameInputWatcher);
        }
        if ((dirtyFlags & 0xc000020000L) != 0) {
            // firstNameInput receives the text of the fifthName field, slot 17 (0x20000).
            ViewBindings.setEditText(this.firstNameInput, fifthNameText);
        }
        if ((dirtyFlags & 0xc000004000L) != 0) {
            // lastNameInput's enabled state follows firstNameEnabled, and its watcher and text
            // follow the firstNameInput and firstName fields: slots 14, 10 and 6.
            ViewBindings.setViewEnabled(this.lastNameInput, firstNameEnabled);
        }
        if ((dirtyFlags & 0xc000000400L) != 0) {
            // lastNameInput's watcher comes from the firstNameInput field, slot 10 (0x400).
            mBoundFirstNameInputWatcher = replaceWatcher(this.lastNameInput, mBoundFirstNameInputWatcher, firstNameInputWatcher);
        }
        if ((dirtyFlags & 0xc000000040L) != 0) {
            ViewBindings.setEditText(this.lastNameInput, firstNameText);
        }
        if ((dirtyFlags & 0xc000000020L) != 0) {
            // phoneInput's watcher comes from fourthNameInput, slot 5 (0x20), and its text from
            // fourthName, slot 1 (0x2).
            mBoundFourthNameInputWatcher = replaceWatcher(this.phoneInput, mBoundFourthNameInputWatcher, fourthNameInputWatcher);
        }
        if ((dirtyFlags & 0xc000000002L) != 0) {
            ViewBindings.setEditText(this.phoneInput, fourthNameText);
        }
        if ((dirtyFlags & 0xc008000000L) != 0) {
            // nameMatched controls avatarImage and mboundView11 together, so both receive the same
            // value.
            ViewBindings.setVisibleOrGone(this.avatarImage, nameMatched);
            ViewBindings.setVisibleOrGone(this.mboundView11, nameMatched);
        }
        if ((dirtyFlags & 0xc020000000L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView13, secondNameRequired);
            ViewBindings.setVisibleOrGone(this.mboundView20, secondNameNotRequired);
        }
        if ((dirtyFlags & 0xc000008000L) != 0) {
            // mboundView14, 16 and 18 follow thirdNameVisible, fourthNameVisible and
            // fifthNameVisible (slots 15, 28 and 24). Each is tested separately, so a change to
            // one leaves the others untouched.
            ViewBindings.setVisibleOrGone(this.mboundView14, thirdNameVisible);
        }
        if ((dirtyFlags & 0xc010000000L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView16, fourthNameVisible);
        }
        if ((dirtyFlags & 0xc001000000L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView18, fifthNameVisible);
        }
        if ((dirtyFlags & 0xc000000010L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView2, beneTypeVisible);
        }
        if ((dirtyFlags & 0xc000000800L) != 0) {
            // The hint of mboundView21 comes from accountHolderName; a missing field passes a null
            // hint.
            this.mboundView21.setHint(accountHolderNameText);
        }
        if ((dirtyFlags & 0xc400000000L) != 0) {
            // mboundView23's hint follows countryName, slot 34 (0x400000000).
            this.mboundView23.setHint(countryNameText);
        }
        if ((dirtyFlags & 0xc000000004L) != 0) {
            // mboundView24 shows nationalityLabel, the same field its inverse listener writes.
            TextViewBindings.setTextIfChanged(this.mboundView24, nationalityLabelText);
        }
        if ((dirtyFlags & 0xe000000000L) != 0) {
            // mboundView25 follows institutionRequired, whose mask also fires on form replacement
            // and full invalidation.
            ViewBindings.setVisibleOrGone(this.mboundView25, institutionRequired);
        }
        if ((dirtyFlags & 0xc040000000L) != 0) {
            // mboundView26 shows institutionCategoryName, slot 30. This view has a click stub but
            // no inverse listener, so its text only flows from the form.
            TextViewBindings.setTextIfChanged(this.mboundView26, institutionCategoryNameText);
        }
        if ((dirtyFlags & 0xc100000000L) != 0) {
            // mboundView27's text follows institutionName, slot 32, the same field its inverse
            // listener writes.
            TextViewBindings.setTextIfChanged(this.mboundView27, institutionNameText);
        }
        if ((dirtyFlags & 0xc000080000L) != 0) {
            // mboundView28's visibility follows institutionNameLocalVisible, slot 19 (0x80000).
            ViewBindings.setVisibleOrGone(this.mboundView28, institutionNameLocalVisible);
        }
        if ((dirtyFlags & 0xc002000000L) != 0) {
            // mboundView29's text follows institutionNameLocal, slot 25, the same field its
            // inverse listener writes.
            TextViewBindings.setTextIfChanged(this.mboundView29, institutionNameLocalText);
        }
        if ((dirtyFlags & 0xc000002000L) != 0) {
            // The check is made before the checked-change listener below is set, so when both are
            // dirty in the same pass, the new listener is attached only after the check.
            ViewBindings.checkRadioButton(this.mboundView3, beneficiaryTypeIndex);
        }
        if ((dirtyFlags & 0xc000400000L) != 0) {
            ViewBindings.setCheckedChangeListener(this.mboundView3, beneTypeRadioListener);
        }
        if ((dirtyFlags & 0xc000800000L) != 0) {
            // mboundView30 follows profileDefaulted, slot 23 (0x800000).
            ViewBindings.setVisibleOrGone(this.mboundView30, profileDefaulted);
        }
        if ((dirtyFlags & 0xc200000000L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView4, useBankFlow);
        }
        if ((dirtyFlags & 0xc000001000L) != 0) {
            // relationChanged drives both mboundView6 and mboundView7.
            ViewBindings.setVisibleOrGone(this.mboundView6, relationChanged);
            ViewBindings.setVisibleOrGone(this.mboundView7, relationChanged);
        }
        if ((dirtyFlags & 0xc000000200L) != 0) {
            // mboundView8 follows personalDetailsRequired, slot 9 (0x200).
            ViewBindings.setVisibleOrGone(this.mboundView8, personalDetailsRequired);
        }
        if ((dirtyFlags & 0xc004000000L) != 0) {
            // optionGroup uses the same order as mboundView3: first the check from
            // beneficiaryMode, then the listener from relationRadioListener.
            ViewBindings.checkRadioButton(this.optionGroup, beneficiaryMode);
        }
        if ((dirtyFlags & 0xc000010000L) != 0) {
            ViewBindings.setCheckedChangeListener(this.optionGroup, relationRadioListener);
        }
        if ((dirtyFlags & 0xc000100000L) != 0) {
            ViewBindings.setViewEnabled(this.emailInput, secondNameEnabled);
        }
        if ((dirtyFlags & 0xc000000080L) != 0) {
            // emailInput takes its watcher from secondNameInput, its text from secondName and its
            // enabled state from secondNameEnabled, in that order.
            mBoundSecondNameInputWatcher = replaceWatcher(this.emailInput, mBoundSecondNameInputWatcher, secondNameInputWatcher);
        }
        if ((dirtyFlags & 0xc000200000L) != 0) {
            ViewBindings.setEditText(this.emailInput, secondNameText);
        }
        if ((dirtyFlags & 0xc000000100L) != 0) {
            ViewBindings.setViewEnabled(this.noteInput, thirdNameEnabled);
        }
        if ((dirtyFlags & 0xc000000001L) != 0) {
            // noteInput takes its enabled state from thirdNameEnabled, its watcher from
            // thirdNameInput and its text from thirdName, in that order.
            mBoundThirdNameInputWatcher = replaceWatcher(this.noteInput, mBoundThirdNameInputWatcher, thirdNameInputWatcher);
        }
        if ((dirtyFlags & 0xc000000008L) != 0) {
            ViewBindings.setEditText(this.noteInput, thirdNameText);
        }
        // Called on every pass, even when no own bit was set, so the included toolbar's pending
        // bindings run after this layout's views are updated.
        executeBindingsOn(this.stepper);
    }
    /**
     * Removes the watcher this binding added last time, if any, then adds the new one and returns
     * it for the caller to store. Watchers added to the view by other code are left in place.
     */
    private static TextWatcher replaceWatcher(android.widget.TextView view, TextWatcher oldWatcher, TextWatcher newWatcher) {
        if (oldWatcher != null) {
            view.removeTextChangedListener(oldWatcher);
        }
        view.addTextChangedListener(newWatcher);
        return newWatcher;
    }
    // Listener Stub Implementations
    public static class NationalityClickListener implements android.view.View.OnClickListener{
        /**
         * The form the next click goes to. setValue replaces it on each pass where bit 38 or 39 is
         * set, so one stub serves successive forms.
         */
        private com.evvato.amxremit.addbeneficiary.AddBeneficiaryPresenter value;
        /**
         * Returns null for a null form, so the caller can pass the result straight to
         * setOnClickListener and clear it; otherwise returns this stub.
         */
        public NationalityClickListener setValue(com.evvato.amxremit.addbeneficiary.AddBeneficiaryPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view, mboundView24, to the form's nationality handler.
            this.value.onNationalityClicked(arg0);
        }
    }
    /**
     * Click stub attached to mboundView26, the view showing institutionCategoryName, forwarding to
     * onInstitutionCategoryClicked.
     */
    public static class InstitutionCategoryClickListener implements android.view.View.OnClickListener{
        private com.evvato.amxremit.addbeneficiary.AddBeneficiaryPresenter value;
        public InstitutionCategoryClickListener setValue(com.evvato.amxremit.addbeneficiary.AddBeneficiaryPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onInstitutionCategoryClicked(arg0);
        }
    }
    /**
     * Click stub attached to mboundView32, forwarding to onNextClicked.
     */
    public static class NextClickListener implements android.view.View.OnClickListener{
        private com.evvato.amxremit.addbeneficiary.AddBeneficiaryPresenter value;
        public NextClickListener setValue(com.evvato.amxremit.addbeneficiary.AddBeneficiaryPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNextClicked(arg0);
        }
    }
    /**
     * Click stub attached to mboundView31, forwarding to onResetClicked.
     */
    public static class ResetClickListener implements android.view.View.OnClickListener{
        private com.evvato.amxremit.addbeneficiary.AddBeneficiaryPresenter value;
        public ResetClickListener setValue(com.evvato.amxremit.addbeneficiary.AddBeneficiaryPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onResetClicked(arg0);
        }
    }
    /**
     * Click stub attached to titleText, whose enabled state follows selfRadioChecked, forwarding
     * to onRelationClicked.
     */
    public static class RelationClickListener implements android.view.View.OnClickListener{
        private com.evvato.amxremit.addbeneficiary.AddBeneficiaryPresenter value;
        public RelationClickListener setValue(com.evvato.amxremit.addbeneficiary.AddBeneficiaryPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The view passed on is the one clicked, titleText.
            this.value.onRelationClicked(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): beneficiaryForm.thirdNameInput
        flag 1 (0x2L): beneficiaryForm.fourthName
        flag 2 (0x4L): beneficiaryForm.nationalityLabel
        flag 3 (0x8L): beneficiaryForm.thirdName
        flag 4 (0x10L): beneficiaryForm.beneTypeVisible
        flag 5 (0x20L): beneficiaryForm.fourthNameInput
        flag 6 (0x40L): beneficiaryForm.firstName
        flag 7 (0x80L): beneficiaryForm.secondNameInput
        flag 8 (0x100L): beneficiaryForm.thirdNameEnabled
        flag 9 (0x200L): beneficiaryForm.personalDetailsRequired
        flag 10 (0x400L): beneficiaryForm.firstNameInput
        flag 11 (0x800L): beneficiaryForm.accountHolderName
        flag 12 (0x1000L): beneficiaryForm.relationChanged
        flag 13 (0x2000L): beneficiaryForm.beneficiaryTypeIndex
        flag 14 (0x4000L): beneficiaryForm.firstNameEnabled
        flag 15 (0x8000L): beneficiaryForm.thirdNameVisible
        flag 16 (0x10000L): beneficiaryForm.relationRadioListener
        flag 17 (0x20000L): beneficiaryForm.fifthName
        flag 18 (0x40000L): beneficiaryForm.fifthNameInput
        flag 19 (0x80000L): beneficiaryForm.institutionNameLocalVisible
        flag 20 (0x100000L): beneficiaryForm.secondNameEnabled
        flag 21 (0x200000L): beneficiaryForm.secondName
        flag 22 (0x400000L): beneficiaryForm.beneTypeRadioListener
        flag 23 (0x800000L): beneficiaryForm.profileDefaulted
        flag 24 (0x1000000L): beneficiaryForm.fifthNameVisible
        flag 25 (0x2000000L): beneficiaryForm.institutionNameLocal
        flag 26 (0x4000000L): beneficiaryForm.beneficiaryMode
        flag 27 (0x8000000L): beneficiaryForm.nameMatched
        flag 28 (0x10000000L): beneficiaryForm.fourthNameVisible
        flag 29 (0x20000000L): beneficiaryForm.secondNameRequired
        flag 30 (0x40000000L): beneficiaryForm.institutionCategoryName
        flag 31 (0x80000000L): beneficiaryForm.relationshipLabel
        flag 32 (0x100000000L): beneficiaryForm.institutionName
        flag 33 (0x200000000L): beneficiaryForm.useBankFlow
        flag 34 (0x400000000L): beneficiaryForm.countryName
        flag 35 (0x800000000L): stepper
        flag 36 (0x1000000000L): beneficiaryForm.selfRadioChecked
        flag 37 (0x2000000000L): beneficiaryForm.institutionRequired
        flag 38 (0x4000000000L): beneficiaryForm
        flag 39 (0x8000000000L): null
    flag mapping end*/
}
