/*
 * Binds a form of twelve edit texts, twelve input layouts, two groups and a submit button to the
 * ObservableFields of a BeneficiaryNameForm view model, in both directions. From model to view,
 * each observed field's handler sets its own bit in mDirtyFlags, and requestRebind schedules
 * executeBindings. That pass takes and clears the bits, reads only the fields whose masks match,
 * and pushes text or a visibility flag to the views. From view to model, twelve
 * InverseBindingListener watchers copy each edit's text into one model field on every change.
 * setViewModel and invalidateAll set the two high bits that force a full read, and the included
 * toolbar binding is brought up to date at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import app.beneficiary2.BeneficiaryNameForm;
import app.binding2.ViewBindings;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextInputLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Declares only the views, dirty state and watchers this layout needs; appBar, footer and
 * viewModel are used here without being declared, so they come from AppBarScrollBinding.
 */
public class RemitFormBinding7  extends AppBarScrollBinding  {

    /**
     * Shared by every instance and built once in the static block. Its size, 32, must equal the
     * array size passed to mapBindings in the public constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // The entry for slot 1 says the view in that slot hosts a layout_toolbar include, and that
        // the include's binding goes into slot 29. The private constructor reads the toolbar
        // binding from that slot.
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{29}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // These views have no binding expressions of their own and are found by id only:
        // mainContent goes to slot 30 and scrollView to slot 31, both handed to the superclass
        // constructor.
        sViewsWithIds.put(R.id.mainContent, 30);
        sViewsWithIds.put(R.id.scrollView, 31);
    }
    // views
    private final RelativeLayout mboundView0;
    /**
     * Each edit below is filled from one view model field and written back by its watcher, while
     * each layout and group has only its visibility bound. Which field feeds which view is fixed
     * in executeBindings and the watchers, not by these names.
     */
    private final CustomEdittext firstEdit;
    private final CustomTextInputLayout firstLayout;
    private final CustomEdittext secondEdit;
    private final CustomTextInputLayout secondLayout;
    private final CustomEdittext thirdEdit;
    private final CustomTextInputLayout thirdLayout;
    private final CustomEdittext fourthEdit;
    private final CustomTextInputLayout fourthLayout;
    private final CustomEdittext fifthEdit;
    private final CustomTextInputLayout fifthLayout;
    private final LinearLayout firstGroup;
    private final CustomEdittext sixthEdit;
    private final CustomTextInputLayout sixthLayout;
    private final CustomEdittext seventhEdit;
    private final LinearLayout secondGroup;
    private final CustomTextInputLayout seventhLayout;
    private final CustomEdittext eighthEdit;
    private final CustomTextInputLayout eighthLayout;
    private final CustomEdittext ninthEdit;
    private final CustomButton submitButton;
    private final CustomTextInputLayout ninthLayout;
    private final CustomEdittext tenthEdit;
    private final CustomTextInputLayout tenthLayout;
    private final CustomEdittext eleventhEdit;
    private final CustomTextInputLayout eleventhLayout;
    private final CustomEdittext twelfthEdit;
    private final CustomTextInputLayout twelfthLayout;
    // dirty bits: one per observed field (bits 0-25), the view model (bit 26) and the initial full rebind (bit 27)
    private long mDirtyFlags = -1L;
    /**
     * Created on the first pass that has a non-null model and bit 26 or 27 set, then kept. Later
     * passes only swap its model through setValue, so the button keeps the same listener object
     * across model swaps.
     */
    private ModelClickListener clickListener;
    // each watcher writes the edited text back into the matching view model field
    private InverseBindingListener firstEditWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            // firstEdit writes into secondNameLocal, the same field that feeds it in executeBindings(), so edits
            // and model updates stay in one pairing.
            String text = TextViewBindingAdapter.getTextString(firstEdit);
            // Reads the binding's view model each time the text changes instead of capturing it
            // once, so no model reference is held by the watcher itself.
            BeneficiaryNameForm viewModel = RemitFormBinding7.this.viewModel;
            // With a null model or a null field the edit is dropped and the text lives only in the
            // view. The next setViewModel sets bit 26, and that pass overwrites the edit with the
            // new model's value.
            if (viewModel != null) {
                ObservableField field = viewModel.secondNameLocal;
                if (field != null) {
                    // set() notifies this binding's observer on slot 5, which sets bit 0x20, and
                    // the next pass calls setText on firstEdit with the same text. The data
                    // binding setText adapter leaves the view alone when the contents already
                    // match, so this round trip does not loop or move the cursor.
                    field.set(text);
                }
            }
        }
    };
    /**
     * Copies secondEdit's text into thirdName, whose bit 0x8 brings it back into secondEdit. It
     * uses the same null guards as the first watcher.
     */
    private InverseBindingListener secondEditWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(secondEdit);
            BeneficiaryNameForm viewModel = RemitFormBinding7.this.viewModel;
            if (viewModel != null) {
                ObservableField field = viewModel.thirdName;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Copies thirdEdit's text into thirdNameLocal (bit 0x2000), the field executeBindings reads
     * back into thirdEdit.
     */
    private InverseBindingListener thirdEditWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(thirdEdit);
            BeneficiaryNameForm viewModel = RemitFormBinding7.this.viewModel;
            if (viewModel != null) {
                ObservableField field = viewModel.thirdNameLocal;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Copies fourthEdit's text into fourthName (bit 0x4), the field executeBindings reads back
     * into fourthEdit.
     */
    private InverseBindingListener fourthEditWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(fourthEdit);
            BeneficiaryNameForm viewModel = RemitFormBinding7.this.viewModel;
            if (viewModel != null) {
                ObservableField field = viewModel.fourthName;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Copies fifthEdit's text into fourthNameLocal (bit 0x80000), the field executeBindings reads
     * back into fifthEdit.
     */
    private InverseBindingListener fifthEditWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(fifthEdit);
            BeneficiaryNameForm viewModel = RemitFormBinding7.this.viewModel;
            if (viewModel != null) {
                ObservableField field = viewModel.fourthNameLocal;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Copies sixthEdit's text into fifthName (bit 0x1000), the field executeBindings reads back
     * into sixthEdit.
     */
    private InverseBindingListener sixthEditWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(sixthEdit);
            BeneficiaryNameForm viewModel = RemitFormBinding7.this.viewModel;
            if (viewModel != null) {
                ObservableField field = viewModel.fifthName;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Copies seventhEdit's text into fifthNameLocal (bit 0x10), the field executeBindings reads
     * back into seventhEdit.
     */
    private InverseBindingListener seventhEditWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(seventhEdit);
            BeneficiaryNameForm viewModel = RemitFormBinding7.this.viewModel;
            if (viewModel != null) {
                ObservableField field = viewModel.fifthNameLocal;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Copies eighthEdit's text into institutionName (bit 0x100), the field executeBindings reads
     * back into eighthEdit.
     */
    private InverseBindingListener eighthEditWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(eighthEdit);
            BeneficiaryNameForm viewModel = RemitFormBinding7.this.viewModel;
            if (viewModel != null) {
                ObservableField field = viewModel.institutionName;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Copies ninthEdit's text into institutionNameLocal (bit 0x20000), the field executeBindings
     * reads back into ninthEdit.
     */
    private InverseBindingListener ninthEditWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ninthEdit);
            BeneficiaryNameForm viewModel = RemitFormBinding7.this.viewModel;
            if (viewModel != null) {
                ObservableField field = viewModel.institutionNameLocal;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Copies tenthEdit's text into firstName (bit 0x80), the field executeBindings reads back into
     * tenthEdit.
     */
    private InverseBindingListener tenthEditWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(tenthEdit);
            BeneficiaryNameForm viewModel = RemitFormBinding7.this.viewModel;
            if (viewModel != null) {
                ObservableField field = viewModel.firstName;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Copies eleventhEdit's text into firstNameLocal (bit 0x1000000), the field executeBindings
     * reads back into eleventhEdit.
     */
    private InverseBindingListener eleventhEditWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(eleventhEdit);
            BeneficiaryNameForm viewModel = RemitFormBinding7.this.viewModel;
            if (viewModel != null) {
                ObservableField field = viewModel.firstNameLocal;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Copies twelfthEdit's text into secondName (bit 0x4000), the field executeBindings reads back
     * into twelfthEdit.
     */
    private InverseBindingListener twelfthEditWatcher = new InverseBindingListener(){

        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(twelfthEdit);
            BeneficiaryNameForm viewModel = RemitFormBinding7.this.viewModel;
            if (viewModel != null) {
                ObservableField field = viewModel.secondName;
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills a 32-slot array. It uses sIncludes for
     * the toolbar include and sViewsWithIds for the views found by id, and the private constructor
     * then takes every view from that array by index.
     */
    public RemitFormBinding7(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private RemitFormBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 26 passed here is the number of observed field slots. It matches localFieldIds 0 to
        // 25 in onFieldChange and the updateRegistration calls in executeBindings(), so adding an observed field means raising this count,
        // adding a case and giving it the next free bit.
        super(bindingComponent, root, 26
            , (AppBarLayout) bindings[1]
            , (RelativeLayout) bindings[30]
            , (ScrollView) bindings[31]
            , (ToolbarBinding4) bindings[29]
            );
        // Clearing each bound view's tag after it is taken from the bindings array leaves only
        // this binding's own tag on the root once setRootTag(root) runs.
        this.appBar.setTag(null);
        // Slot 0 is the root RelativeLayout. Every index below must match the array mapBindings
        // builds: a wrong index fails at the cast with a ClassCastException, and an empty slot
        // fails at setTag with a NullPointerException.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstEdit = (CustomEdittext) bindings[10];
        this.firstEdit.setTag(null);
        this.firstLayout = (CustomTextInputLayout) bindings[11];
        this.firstLayout.setTag(null);
        this.secondEdit = (CustomEdittext) bindings[12];
        this.secondEdit.setTag(null);
        this.secondLayout = (CustomTextInputLayout) bindings[13];
        this.secondLayout.setTag(null);
        this.thirdEdit = (CustomEdittext) bindings[14];
        this.thirdEdit.setTag(null);
        this.thirdLayout = (CustomTextInputLayout) bindings[15];
        this.thirdLayout.setTag(null);
        this.fourthEdit = (CustomEdittext) bindings[16];
        this.fourthEdit.setTag(null);
        this.fourthLayout = (CustomTextInputLayout) bindings[17];
        this.fourthLayout.setTag(null);
        this.fifthEdit = (CustomEdittext) bindings[18];
        this.fifthEdit.setTag(null);
        this.fifthLayout = (CustomTextInputLayout) bindings[19];
        this.fifthLayout.setTag(null);
        // Slots 2 to 9 hold firstGroup and the views bound to the first-name and second-name
        // fields, and slots 10 to 28 hold the rest. The fields here are therefore assigned in
        // array order, not in the order of their names.
        this.firstGroup = (LinearLayout) bindings[2];
        this.firstGroup.setTag(null);
        this.sixthEdit = (CustomEdittext) bindings[20];
        this.sixthEdit.setTag(null);
        this.sixthLayout = (CustomTextInputLayout) bindings[21];
        this.sixthLayout.setTag(null);
        this.seventhEdit = (CustomEdittext) bindings[22];
        this.seventhEdit.setTag(null);
        this.secondGroup = (LinearLayout) bindings[23];
        this.secondGroup.setTag(null);
        this.seventhLayout = (CustomTextInputLayout) bindings[24];
        this.seventhLayout.setTag(null);
        this.eighthEdit = (CustomEdittext) bindings[25];
        this.eighthEdit.setTag(null);
        this.eighthLayout = (CustomTextInputLayout) bindings[26];
        this.eighthLayout.setTag(null);
        this.ninthEdit = (CustomEdittext) bindings[27];
        this.ninthEdit.setTag(null);
        this.submitButton = (CustomButton) bindings[28];
        this.submitButton.setTag(null);
        this.ninthLayout = (CustomTextInputLayout) bindings[3];
        this.ninthLayout.setTag(null);
        this.tenthEdit = (CustomEdittext) bindings[4];
        this.tenthEdit.setTag(null);
        this.tenthLayout = (CustomTextInputLayout) bindings[5];
        this.tenthLayout.setTag(null);
        this.eleventhEdit = (CustomEdittext) bindings[6];
        this.eleventhEdit.setTag(null);
        this.eleventhLayout = (CustomTextInputLayout) bindings[7];
        this.eleventhLayout.setTag(null);
        this.twelfthEdit = (CustomEdittext) bindings[8];
        this.twelfthEdit.setTag(null);
        this.twelfthLayout = (CustomTextInputLayout) bindings[9];
        this.twelfthLayout.setTag(null);
        // The toolbar binding is registered before the root is tagged and the first full rebind is
        // requested, so the invalidateAll() that follows can already call footer.invalidateAll().
        setContainedBinding(this.footer);
        setRootTag(root);
        // This replaces the -1L left in mDirtyFlags by its initializer with bit 27 alone. The
        // first pass then reads every field, registers all observer slots, installs the watchers
        // and sets the click listener.
        invalidateAll();
    }

    /**
     * The result is true as long as any bit is set, including the toolbar's bit 22 that no setter
     * uses. It is also true when this binding has no bits but the toolbar binding still has
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar binding is asked only after the lock on this binding is released, so its own
        // check never runs while this binding's lock is held.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned rather than OR-ed, which drops any pending field bits. No update
        // is lost, because bit 27 is part of every setter mask in executeBindings, so every view
        // is refreshed anyway.
        synchronized(this) {
                // Only bit 27 is set here. In executeBindings() it counts as a change to every value through the
                // 0xc… masks, and it is the only bit that installs the text watchers, so they are
                // attached once per full rebind and not on every field change.
                mDirtyFlags = 0x8000000L;
        }
        // The included toolbar binding gets its own full rebind before this binding asks for a
        // pass through requestRebind().
        footer.invalidateAll();
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations before the next frame end in a single pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFourthNameLocalVisible((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelInstitutionNameVisible((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelFourthName((ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelThirdName((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelFifthNameLocal((ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelSecondNameLocal((ObservableField) object, fieldId);
            case 6 :
                return onChangeViewModelFifthNameLocalVisible((ObservableField) object, fieldId);
            case 7 :
                return onChangeViewModelFirstName((ObservableField) object, fieldId);
            case 8 :
                return onChangeViewModelInstitutionName((ObservableField) object, fieldId);
            case 9 :
                return onChangeViewModelThirdNameVisible((ObservableField) object, fieldId);
            case 10 :
                return onChangeViewModelFirstNameVisible((ObservableField) object, fieldId);
            case 11 :
                return onChangeViewModelInstitutionNameLocalVisible((ObservableField) object, fieldId);
            case 12 :
                return onChangeViewModelFifthName((ObservableField) object, fieldId);
            case 13 :
                return onChangeViewModelThirdNameLocal((ObservableField) object, fieldId);
            case 14 :
                return onChangeViewModelSecondName((ObservableField) object, fieldId);
            case 15 :
                return onChangeViewModelThirdNameLocalVisible((ObservableField) object, fieldId);
            case 16 :
                return onChangeViewModelFifthNameVisible((ObservableField) object, fieldId);
            case 17 :
                return onChangeViewModelInstitutionNameLocal((ObservableField) object, fieldId);
            case 18 :
                return onChangeViewModelFourthNameVisible((ObservableField) object, fieldId);
            case 19 :
                return onChangeViewModelFourthNameLocal((ObservableField) object, fieldId);
            case 20 :
                return onChangeViewModelSecondNameLocalVisible((ObservableField) object, fieldId);
            case 21 :
                return onChangeViewModelIsIndividual((ObservableField) object, fieldId);
            case 22 :
                // Slot 22 is the toolbar binding, not a view model field. Its bit 0x400000 is left
                // out of the mask in executeBindings(); the toolbar is brought up to date by ViewDataBinding.executeBindingsOn
                // at the end of every pass instead.
                return onChangeFooter((ToolbarBinding4) object, fieldId);
            case 23 :
                return onChangeViewModelSecondNameVisible((ObservableField) object, fieldId);
            case 24 :
                return onChangeViewModelFirstNameLocal((ObservableField) object, fieldId);
            case 25 :
                return onChangeViewModelFirstNameLocalVisible((ObservableField) object, fieldId);
            default :
                return false;
        }
    }
    /**
     * Each handler below has this shape. Only a BR._all notification, the id an ObservableField's
     * set() sends, sets the bit. The field's value is not read here but in the next
     * executeBindings, so several set() calls before a pass cost one read.
     */
    private boolean onChangeViewModelFourthNameLocalVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInstitutionNameVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFourthName(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdName(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFifthNameLocal(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondNameLocal(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFifthNameLocalVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInstitutionName(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdNameVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstNameVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInstitutionNameLocalVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFifthName(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdNameLocal(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondName(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdNameLocalVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFifthNameVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInstitutionNameLocal(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFourthNameVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFourthNameLocal(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondNameLocalVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 drives both groups, because the pass derives isIndividual and its negation from
     * this one read.
     */
    private boolean onChangeViewModelIsIndividual(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 22, which no setter mask in executeBindings contains. Its only effects are a
     * non-zero mDirtyFlags and, through the true return, a scheduled pass.
     */
    private boolean onChangeFooter(ToolbarBinding4 footer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondNameVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 together with the two high bits 0xc000000 gives the 0xd000000 mask used for
     * this field in executeBindings.
     */
    private boolean onChangeViewModelFirstNameLocal(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000 together with 0xc000000 gives the 0xe000000 mask used for this field's
     * visibility in executeBindings.
     */
    private boolean onChangeViewModelFirstNameLocalVisible(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 28 is the only variable this binding accepts. Any other id returns false, so the
        // caller can tell the value was not applied, and an object of the wrong type for id 28
        // fails at the cast.
        if (28 == variableId) {
            setViewModel((BeneficiaryNameForm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BeneficiaryNameForm viewModel) {
        // A null model is accepted. On the next pass every read yields null text or false, and
        // setValue returns null, so the button's click listener is cleared as well.
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 26 marks the view model as replaced. This makes executeBindings() read every field of the new
            // model, rebind the observers in slots 0 to 25 to it, and rebuild the click listener.
            mDirtyFlags |= 0x4000000L;
        }
        // notifyPropertyChanged(28) is called with the same id that setVariable accepts for the view model.
        notifyPropertyChanged(28);
        // The rebind is only scheduled, so the views reflect the new model after the next pass,
        // not when this method returns.
        super.requestRebind();
    }

    /**
     * Forwards each click, with the clicked view, to the model's onSubmitClicked. setValue returns
     * null for a null model, so the button is given no listener at all rather than one with no
     * model.
     */
    public static class ModelClickListener implements View.OnClickListener {
        private BeneficiaryNameForm model;
        public ModelClickListener setValue(BeneficiaryNameForm model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.model.onSubmitClicked(arg0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and zeroed in one locked step. A field change that arrives during
        // this pass sets a fresh bit and is handled by the next pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BeneficiaryNameForm viewModel = this.viewModel;
        String viewModelFourthName;
        boolean viewModelFirstNameLocalVisible;
        String viewModelFirstNameLocal;
        boolean viewModelInstitutionNameVisible;
        boolean viewModelFourthNameLocalVisible;
        String viewModelFirstName;
        boolean viewModelFirstNameVisible;
        boolean viewModelInstitutionNameLocalVisible;
        String viewModelThirdNameLocal;
        boolean viewModelThirdNameLocalVisible;
        String viewModelInstitutionNameLocal;
        String viewModelFourthNameLocal;
        boolean viewModelSecondNameLocalVisible;
        boolean viewModelIsIndividual;
        boolean viewModelSecondNameVisible;
        ModelClickListener viewModelClickListener;
        String viewModelFifthNameLocal;
        String viewModelThirdName;
        String viewModelInstitutionName;
        String viewModelSecondName;
        boolean viewModelFourthNameVisible;
        String viewModelSecondNameLocal;
        boolean viewModelFifthNameLocalVisible;
        boolean viewModelFifthNameVisible;
        boolean viewModelThirdNameVisible;
        String viewModelFifthName;
        boolean viewModelIsNotIndividual;
        // every bit except the toolbar's one
        if ((dirtyFlags & 0xfbfffffL) != 0) {
            // The listener is rebuilt only when the model is swapped or on a full rebind. On a
            // field-only pass the local is null, but the button setter uses the same 0xc000000
            // mask and is skipped, so the button keeps its listener.
            if ((dirtyFlags & 0xc000000L) != 0 && viewModel != null) {
                ModelClickListener listener = this.clickListener;
                if (listener == null) {
                    listener = new ModelClickListener();
                    this.clickListener = listener;
                }
                viewModelClickListener = listener.setValue(viewModel);
            } else {
                viewModelClickListener = null;
            }
            if ((dirtyFlags & 0xc000001L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.fourthNameLocalVisible;
                }
                // updateRegistration is called even when field is null, so the observer held for slot 0 follows
                // the current model's field. After the model is swapped, changes on the old
                // model's field no longer mark this binding dirty.
                updateRegistration(0, field);
                // safeUnbox turns a null Boolean into false. That null can come from a null model,
                // a null field or a field never set, so each of these cases hides nothing and
                // shows nothing differently from false.
                viewModelFourthNameLocalVisible = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
            } else {
                viewModelFourthNameLocalVisible = false;
            }
            if ((dirtyFlags & 0xc000002L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.institutionNameVisible;
                }
                updateRegistration(1, field);
                viewModelInstitutionNameVisible = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
            } else {
                viewModelInstitutionNameVisible = false;
            }
            if ((dirtyFlags & 0xc000004L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.fourthName;
                }
                updateRegistration(2, field);
                // String values pass through unchanged, so a null model or a null field value
                // reaches setText as null.
                viewModelFourthName = field != null ? (String) field.get() : null;
            } else {
                viewModelFourthName = null;
            }
            if ((dirtyFlags & 0xc000008L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.thirdName;
                }
                updateRegistration(3, field);
                viewModelThirdName = field != null ? (String) field.get() : null;
            } else {
                viewModelThirdName = null;
            }
            if ((dirtyFlags & 0xc000010L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.fifthNameLocal;
                }
                updateRegistration(4, field);
                viewModelFifthNameLocal = field != null ? (String) field.get() : null;
            } else {
                viewModelFifthNameLocal = null;
            }
            if ((dirtyFlags & 0xc000020L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.secondNameLocal;
                }
                updateRegistration(5, field);
                viewModelSecondNameLocal = field != null ? (String) field.get() : null;
            } else {
                viewModelSecondNameLocal = null;
            }
            if ((dirtyFlags & 0xc000040L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.fifthNameLocalVisible;
                }
                updateRegistration(6, field);
                viewModelFifthNameLocalVisible = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
            } else {
                viewModelFifthNameLocalVisible = false;
            }
            if ((dirtyFlags & 0xc000080L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.firstName;
                }
                updateRegistration(7, field);
                viewModelFirstName = field != null ? (String) field.get() : null;
            } else {
                viewModelFirstName = null;
            }
            if ((dirtyFlags & 0xc000100L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.institutionName;
                }
                updateRegistration(8, field);
                viewModelInstitutionName = field != null ? (String) field.get() : null;
            } else {
                viewModelInstitutionName = null;
            }
            if ((dirtyFlags & 0xc000200L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.thirdNameVisible;
                }
                updateRegistration(9, field);
                viewModelThirdNameVisible = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
            } else {
                viewModelThirdNameVisible = false;
            }
            if ((dirtyFlags & 0xc000400L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.firstNameVisible;
                }
                updateRegistration(10, field);
                viewModelFirstNameVisible = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
            } else {
                viewModelFirstNameVisible = false;
            }
            if ((dirtyFlags & 0xc000800L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.institutionNameLocalVisible;
                }
                updateRegistration(11, field);
                viewModelInstitutionNameLocalVisible = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
            } else {
                viewModelInstitutionNameLocalVisible = false;
            }
            if ((dirtyFlags & 0xc001000L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.fifthName;
                }
                updateRegistration(12, field);
                viewModelFifthName = field != null ? (String) field.get() : null;
            } else {
                viewModelFifthName = null;
            }
            if ((dirtyFlags & 0xc002000L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.thirdNameLocal;
                }
                updateRegistration(13, field);
                viewModelThirdNameLocal = field != null ? (String) field.get() : null;
            } else {
                viewModelThirdNameLocal = null;
            }
            if ((dirtyFlags & 0xc004000L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.secondName;
                }
                updateRegistration(14, field);
                viewModelSecondName = field != null ? (String) field.get() : null;
            } else {
                viewModelSecondName = null;
            }
            if ((dirtyFlags & 0xc008000L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.thirdNameLocalVisible;
                }
                updateRegistration(15, field);
                viewModelThirdNameLocalVisible = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
            } else {
                viewModelThirdNameLocalVisible = false;
            }
            if ((dirtyFlags & 0xc010000L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.fifthNameVisible;
                }
                updateRegistration(16, field);
                viewModelFifthNameVisible = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
            } else {
                viewModelFifthNameVisible = false;
            }
            if ((dirtyFlags & 0xc020000L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.institutionNameLocal;
                }
                updateRegistration(17, field);
                viewModelInstitutionNameLocal = field != null ? (String) field.get() : null;
            } else {
                viewModelInstitutionNameLocal = null;
            }
            if ((dirtyFlags & 0xc040000L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.fourthNameVisible;
                }
                updateRegistration(18, field);
                viewModelFourthNameVisible = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
            } else {
                viewModelFourthNameVisible = false;
            }
            if ((dirtyFlags & 0xc080000L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.fourthNameLocal;
                }
                updateRegistration(19, field);
                viewModelFourthNameLocal = field != null ? (String) field.get() : null;
            } else {
                viewModelFourthNameLocal = null;
            }
            if ((dirtyFlags & 0xc100000L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.secondNameLocalVisible;
                }
                updateRegistration(20, field);
                viewModelSecondNameLocalVisible = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
            } else {
                viewModelSecondNameLocalVisible = false;
            }
            if ((dirtyFlags & 0xc200000L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.isIndividual;
                }
                updateRegistration(21, field);
                viewModelIsIndividual = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
                // The negation uses the unboxed value. A missing isIndividual therefore gives
                // isIndividual false and isNotIndividual true, so firstGroup gets false and
                // secondGroup gets true.
                viewModelIsNotIndividual = ViewDataBinding.safeUnbox(!viewModelIsIndividual);
            } else {
                viewModelIsIndividual = false;
                viewModelIsNotIndividual = false;
            }
            if ((dirtyFlags & 0xc800000L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.secondNameVisible;
                }
                // Slot 23 follows slot 21 directly. Slot 22 belongs to the toolbar binding, and
                // this method makes no updateRegistration call for it.
                updateRegistration(23, field);
                viewModelSecondNameVisible = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
            } else {
                viewModelSecondNameVisible = false;
            }
            if ((dirtyFlags & 0xd000000L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.firstNameLocal;
                }
                updateRegistration(24, field);
                viewModelFirstNameLocal = field != null ? (String) field.get() : null;
            } else {
                viewModelFirstNameLocal = null;
            }
            if ((dirtyFlags & 0xe000000L) != 0) {
                ObservableField field = null;
                if (viewModel != null) {
                    field = viewModel.firstNameLocalVisible;
                }
                updateRegistration(25, field);
                viewModelFirstNameLocalVisible = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
            } else {
                viewModelFirstNameLocalVisible = false;
            }
        } else {
            // Reached only when no bit other than 22 is set. The defaults assigned here are never
            // applied, because every setter below needs some bit other than 22.
            viewModelFourthNameLocal = null;
            viewModelThirdNameLocal = null;
            viewModelFifthName = null;
            viewModelThirdName = null;
            viewModelIsNotIndividual = false;
            viewModelFifthNameVisible = false;
            viewModelFourthNameLocalVisible = false;
            viewModelIsIndividual = false;
            viewModelFourthName = null;
            viewModelSecondNameLocal = null;
            viewModelThirdNameVisible = false;
            viewModelThirdNameLocalVisible = false;
            viewModelFourthNameVisible = false;
            viewModelSecondName = null;
            viewModelFirstNameLocal = null;
            viewModelClickListener = null;
            viewModelInstitutionNameLocal = null;
            viewModelInstitutionName = null;
            viewModelFifthNameLocal = null;
            viewModelFifthNameLocalVisible = false;
            viewModelInstitutionNameVisible = false;
            viewModelInstitutionNameLocalVisible = false;
            viewModelFirstNameVisible = false;
            viewModelFirstNameLocalVisible = false;
            viewModelSecondNameVisible = false;
            viewModelSecondNameLocalVisible = false;
            viewModelFirstName = null;
        }

        // Each setter is guarded by the same mask as the read that produced its value, so it runs
        // exactly when that value was read in this pass.
        if ((dirtyFlags & 0xc000020L) != 0) {
            TextViewBindingAdapter.setText(this.firstEdit, viewModelSecondNameLocal);
        }
        // Bit 27 is set only by invalidateAll(). A view-model swap (bit 26) alone does not install the
        // watchers again. They read the current view model through the outer class each time they
        // fire, so a new model is picked up without reinstalling them.
        if ((dirtyFlags & 0x8000000L) != 0) {
            // The three nulls leave out the before, on and after text callbacks, so only the
            // inverse listener fires on each change. The adapter tracks the watcher it added to
            // each view and removes it before adding a new one, so a second full rebind does not
            // stack watchers.
            TextViewBindingAdapter.setTextWatcher(this.firstEdit, null, null, null, firstEditWatcher);
            TextViewBindingAdapter.setTextWatcher(this.secondEdit, null, null, null, secondEditWatcher);
            TextViewBindingAdapter.setTextWatcher(this.thirdEdit, null, null, null, thirdEditWatcher);
            TextViewBindingAdapter.setTextWatcher(this.fourthEdit, null, null, null, fourthEditWatcher);
            TextViewBindingAdapter.setTextWatcher(this.fifthEdit, null, null, null, fifthEditWatcher);
            TextViewBindingAdapter.setTextWatcher(this.sixthEdit, null, null, null, sixthEditWatcher);
            TextViewBindingAdapter.setTextWatcher(this.seventhEdit, null, null, null, seventhEditWatcher);
            TextViewBindingAdapter.setTextWatcher(this.eighthEdit, null, null, null, eighthEditWatcher);
            TextViewBindingAdapter.setTextWatcher(this.ninthEdit, null, null, null, ninthEditWatcher);
            TextViewBindingAdapter.setTextWatcher(this.tenthEdit, null, null, null, tenthEditWatcher);
            TextViewBindingAdapter.setTextWatcher(this.eleventhEdit, null, null, null, eleventhEditWatcher);
            TextViewBindingAdapter.setTextWatcher(this.twelfthEdit, null, null, null, twelfthEditWatcher);
        }
        if ((dirtyFlags & 0xc000200L) != 0) {
            // Each layout's visibility follows its own flag, separate from the edit setters around
            // it: firstLayout follows thirdNameVisible (bit 0x200), while firstEdit's text comes
            // from secondNameLocal.
            ViewBindings.setVisibleOrGone(this.firstLayout, viewModelThirdNameVisible);
        }
        if ((dirtyFlags & 0xc000008L) != 0) {
            TextViewBindingAdapter.setText(this.secondEdit, viewModelThirdName);
        }
        if ((dirtyFlags & 0xc008000L) != 0) {
            ViewBindings.setVisibleOrGone(this.secondLayout, viewModelThirdNameLocalVisible);
        }
        if ((dirtyFlags & 0xc002000L) != 0) {
            TextViewBindingAdapter.setText(this.thirdEdit, viewModelThirdNameLocal);
        }
        if ((dirtyFlags & 0xc040000L) != 0) {
            ViewBindings.setVisibleOrGone(this.thirdLayout, viewModelFourthNameVisible);
        }
        if ((dirtyFlags & 0xc000004L) != 0) {
            TextViewBindingAdapter.setText(this.fourthEdit, viewModelFourthName);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {
            ViewBindings.setVisibleOrGone(this.fourthLayout, viewModelFourthNameLocalVisible);
        }
        if ((dirtyFlags & 0xc080000L) != 0) {
            TextViewBindingAdapter.setText(this.fifthEdit, viewModelFourthNameLocal);
        }
        if ((dirtyFlags & 0xc010000L) != 0) {
            ViewBindings.setVisibleOrGone(this.fifthLayout, viewModelFifthNameVisible);
        }
        if ((dirtyFlags & 0xc200000L) != 0) {
            // Both groups switch on the same bit 0x200000 and always receive opposite flags, so
            // exactly one of the two gets true on every pass that runs this block.
            ViewBindings.setVisibleOrGone(this.firstGroup, viewModelIsIndividual);
            ViewBindings.setVisibleOrGone(this.secondGroup, viewModelIsNotIndividual);
        }
        if ((dirtyFlags & 0xc001000L) != 0) {
            TextViewBindingAdapter.setText(this.sixthEdit, viewModelFifthName);
        }
        if ((dirtyFlags & 0xc000040L) != 0) {
            ViewBindings.setVisibleOrGone(this.sixthLayout, viewModelFifthNameLocalVisible);
        }
        if ((dirtyFlags & 0xc000010L) != 0) {
            TextViewBindingAdapter.setText(this.seventhEdit, viewModelFifthNameLocal);
        }
        if ((dirtyFlags & 0xc000002L) != 0) {
            ViewBindings.setVisibleOrGone(this.seventhLayout, viewModelInstitutionNameVisible);
        }
        if ((dirtyFlags & 0xc000100L) != 0) {
            TextViewBindingAdapter.setText(this.eighthEdit, viewModelInstitutionName);
        }
        if ((dirtyFlags & 0xc000800L) != 0) {
            ViewBindings.setVisibleOrGone(this.eighthLayout, viewModelInstitutionNameLocalVisible);
        }
        if ((dirtyFlags & 0xc020000L) != 0) {
            TextViewBindingAdapter.setText(this.ninthEdit, viewModelInstitutionNameLocal);
        }
        if ((dirtyFlags & 0xc000000L) != 0) {
            // This also runs with a null listener when the model is null, which removes the
            // button's click listener.
            this.submitButton.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0xc000400L) != 0) {
            ViewBindings.setVisibleOrGone(this.ninthLayout, viewModelFirstNameVisible);
        }
        if ((dirtyFlags & 0xc000080L) != 0) {
            TextViewBindingAdapter.setText(this.tenthEdit, viewModelFirstName);
        }
        // The mask 0xe000000 is bit 25 (firstNameLocalVisible) plus bits 26 and 27.
        if ((dirtyFlags & 0xe000000L) != 0) {
            ViewBindings.setVisibleOrGone(this.tenthLayout, viewModelFirstNameLocalVisible);
        }
        // The mask 0xd000000 is bit 24 (firstNameLocal) plus bits 26 and 27.
        if ((dirtyFlags & 0xd000000L) != 0) {
            TextViewBindingAdapter.setText(this.eleventhEdit, viewModelFirstNameLocal);
        }
        if ((dirtyFlags & 0xc800000L) != 0) {
            ViewBindings.setVisibleOrGone(this.eleventhLayout, viewModelSecondNameVisible);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {
            TextViewBindingAdapter.setText(this.twelfthEdit, viewModelSecondName);
        }
        if ((dirtyFlags & 0xc100000L) != 0) {
            ViewBindings.setVisibleOrGone(this.twelfthLayout, viewModelSecondNameLocalVisible);
        }
        // This runs after every view of this layout has been updated. executeBindingsOn does work
        // only when the toolbar binding has something pending, so a pass with no toolbar changes
        // costs little here.
        ViewDataBinding.executeBindingsOn(this.footer);
    }

}
