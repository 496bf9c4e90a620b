/*
 * Keeps the views of a step screen in sync with a BenePersonalDetailViewModel in both directions.
 * Twelve observable fields of the view model, plus the included toolbar, each sit in a numbered
 * slot. A change in slot n reaches onFieldChange, which sets bit n of mDirtyFlags. executeBindings
 * later takes a snapshot of those bits and updates only the views whose bits are set, while
 * setViewModel and invalidateAll set higher bits that force every field to be read and registered
 * again. Four inverse listeners copy view text back into view-model fields, and ten small listener
 * classes forward clicks to view-model methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import app.bank.branch.BenePersonalDetailViewModel;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.stateProgressBar.StateProgressBar;
import com.google.android.material.appbar.AppBarLayout;

/**
 * viewModel, appBar and toolbarInclude are used here but not declared here, so they come from
 * ProgressScrollBinding. This class adds the views that the superclass does not hold.
 */
public class StepBinding extends ProgressScrollBinding {
    /**
     * Both tables describe layout structure only. They are filled once in the static block, shared
     * by every instance, and passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final CustomTextView stepOneText;
    private final CustomTextView stepTwoText;
    private final CustomEdittext amountEdit;
    private final CustomButton nextButton;
    private final CustomButton backButton;
    private final LinearLayout bottomLayout;
    private final CustomTextView statusText;
    private final CustomTextView detailText;
    private final CustomTextView valueText;
    private final CustomTextView labelText;
    private final CustomTextView hintText;
    private final CustomTextView footerText;
    private final LinearLayout footerLayout;
    /**
     * Created lazily the first time a rebind runs with a non-null view model, then reused. Each
     * later rebind hands them the current model through their setViewModel.
     */
    private StepBinding.FirstClickListener firstClickListener;
    private StepBinding.SecondClickListener secondClickListener;
    private StepBinding.ThirdClickListener thirdClickListener;
    private StepBinding.FourthClickListener fourthClickListener;
    private StepBinding.FifthClickListener fifthClickListener;
    private StepBinding.SixthClickListener sixthClickListener;
    private StepBinding.SeventhClickListener seventhClickListener;
    private StepBinding.EighthClickListener eighthClickListener;
    private StepBinding.NinthClickListener ninthClickListener;
    private StepBinding.TenthClickListener tenthClickListener;
    /**
     * Built once in the constructor and attached as text watchers only during a full rebind. Each
     * one copies a view's text into one ObservableField of whatever view model is current at that
     * moment.
     */
    private InverseBindingListener stepTwoTextAttrChanged;
    private InverseBindingListener amountEditAttrChanged;
    private InverseBindingListener statusTextAttrChanged;
    private InverseBindingListener detailTextAttrChanged;
    // Dirty bits: 0-12 observed fields and the included toolbar, 0x2000 view model, 0x4000 full rebind.
    private long mDirtyFlags;

    static {
        // 19 is the length of the bindings array: indexes 0-14 are tagged views, 15 is the
        // included subtitle_toolbar inside the view at index 1, and 16-18 are views found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        INCLUDES.setIncludes(1, new String[]{"subtitle_toolbar"}, new int[]{15}, new int[]{R.layout.subtitle_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The value is the view's index in the bindings array. For example, scrollView lands at 16
        // and reaches the superclass as its ScrollView argument.
        sViewsWithIds.put(R.id.scrollView, 16);
        sViewsWithIds.put(R.id.step_layout, 17);
        sViewsWithIds.put(R.id.your_state_progress_bar_id, 18);
    }

    /**
     * Maps the inflated tree into a 19-slot array, then hands it to the private constructor, which
     * casts each slot to its view type.
     */
    public StepBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, sViewsWithIds));
    }

    /**
     * Only casts and stores. A slot that holds a different view type than the cast expects throws
     * ClassCastException here.
     */
    private StepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second argument, 13, is the number of observable slots; it matches localFieldId 0-12
        // in onFieldChange.
        super(bindingComponent, root, 13, (AppBarLayout) bindings[1], (ScrollView) bindings[16], (RelativeLayout) bindings[17], (ToolbarBinding) bindings[15], (StateProgressBar) bindings[18]);
        // Nothing is written when the view model or telCodeText is null. Trace: typing into
        // stepTwoText sets telCodeText, slot 11 fires, bit 2048 is set, and mask 26624 makes
        // executeBindings push the value back into stepTwoText.
        this.stepTwoTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindings.getTextString(StepBinding.this.stepTwoText);
                BenePersonalDetailViewModel viewModel = StepBinding.this.viewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    ObservableField telCodeText = viewModel.telCodeText;
                    boolean telCodeTextJavaLangObjectNull = telCodeText != null;
                    if (telCodeTextJavaLangObjectNull) {
                        telCodeText.set(text);
                    }
                }

            }
        };
        // Same pattern: amountEdit feeds mobileNumber, which is observed in slot 4 (bit 16, mask
        // 24592). The next pass writes that value back into amountEdit.
        this.amountEditAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindings.getTextString(StepBinding.this.amountEdit);
                BenePersonalDetailViewModel viewModel = StepBinding.this.viewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    ObservableField mobileNumber = viewModel.mobileNumber;
                    boolean mobileNumberJavaLangObjectNull = mobileNumber != null;
                    if (mobileNumberJavaLangObjectNull) {
                        mobileNumber.set(text);
                    }
                }

            }
        };
        // statusText feeds relationText, which is observed in slot 3 (bit 8, mask 24584) and shown
        // again in statusText.
        this.statusTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindings.getTextString(StepBinding.this.statusText);
                BenePersonalDetailViewModel viewModel = StepBinding.this.viewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    ObservableField relationText = viewModel.relationText;
                    boolean relationTextJavaLangObjectNull = relationText != null;
                    if (relationTextJavaLangObjectNull) {
                        relationText.set(text);
                    }
                }

            }
        };
        // detailText feeds nationalityText, which is observed in slot 5 (bit 32, mask 24608) and
        // shown again in detailText.
        this.detailTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindings.getTextString(StepBinding.this.detailText);
                BenePersonalDetailViewModel viewModel = StepBinding.this.viewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    ObservableField nationalityText = viewModel.nationalityText;
                    boolean nationalityTextJavaLangObjectNull = nationalityText != null;
                    if (nationalityTextJavaLangObjectNull) {
                        nationalityText.set(text);
                    }
                }

            }
        };
        // -1 marks every bit dirty until invalidateAll() replaces it with the single full-rebind bit a few
        // lines below.
        this.mDirtyFlags = -1L;
        // Each view that mapBindings located has its tag cleared once the binding has stored it.
        this.appBar.setTag(null);
        // Index 0 is the root; indexes 2-14 are the views that executeBindings writes to.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stepOneText = (CustomTextView) bindings[10];
        this.stepOneText.setTag(null);
        this.stepTwoText = (CustomTextView) bindings[11];
        this.stepTwoText.setTag(null);
        this.amountEdit = (CustomEdittext) bindings[12];
        this.amountEdit.setTag(null);
        this.nextButton = (CustomButton) bindings[13];
        this.nextButton.setTag(null);
        this.backButton = (CustomButton) bindings[14];
        this.backButton.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[2];
        this.bottomLayout.setTag(null);
        this.statusText = (CustomTextView) bindings[3];
        this.statusText.setTag(null);
        this.detailText = (CustomTextView) bindings[4];
        this.detailText.setTag(null);
        this.valueText = (CustomTextView) bindings[5];
        this.valueText.setTag(null);
        this.labelText = (CustomTextView) bindings[6];
        this.labelText.setTag(null);
        this.hintText = (CustomTextView) bindings[7];
        this.hintText.setTag(null);
        this.footerText = (CustomTextView) bindings[8];
        this.footerText.setTag(null);
        this.footerLayout = (LinearLayout) bindings[9];
        this.footerLayout.setTag(null);
        // toolbarInclude was set by the superclass constructor from bindings[15], so it is
        // available here.
        setContainedBinding(this.toolbarInclude);
        this.setRootTag(root);
        // invalidateAll() runs last, once every view field is assigned, because the rebind it schedules
        // touches them.
        this.invalidateAll();
    }

    /**
     * Handler for slot 9, the included toolbar. Unlike the others it does not lead to any view
     * update in this class.
     */
    private boolean onChangeHeaderFlag(ToolbarBinding ToolbarBindingmHeaderFlag, int fieldId) {
        // ObservableField.set reports its change with field id 0. Any other id is ignored and
        // false is returned, so the base class schedules no rebind. A true result makes it
        // schedule one.
        if (fieldId != 0) {
            return false;
        } else {
            // The lock guards mDirtyFlags, which executeBindings reads and clears under the same
            // lock.
            synchronized (this) {
                // 512 is bit 9, the toolbar. executeBindings() does not test it; only hasPendingBindings sees it.
                this.mDirtyFlags |= 512L;
            }

            return true;
        }
    }

    /**
     * Slot 7 holds cityText. It sets bit 128, which mask 24704 tests to rewrite footerText.
     */
    private boolean onChangeEnabledFlag(ObservableField enabledFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        }
    }

    /**
     * Slot 2 holds countryText. It sets bit 4, which mask 24580 tests to rewrite valueText.
     */
    private boolean onChangeAmountFlag(ObservableField amountFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }
    }

    /**
     * Slot 10 holds districtText. It sets bit 1024, which mask 25600 tests to rewrite hintText.
     */
    private boolean onChangeFooterFlag(ObservableField footerFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }

            return true;
        }
    }

    /**
     * Slot 1 holds relationRequired. It sets bit 2, which mask 24578 tests to set the visibility
     * of bottomLayout.
     */
    private boolean onChangeNameFlag(ObservableField nameFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    /**
     * Slot 8 holds relationEnabled. It sets bit 256, which mask 24832 tests to enable or disable
     * statusText.
     */
    private boolean onChangeErrorFlag(ObservableField errorFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        }
    }

    /**
     * Slot 12 holds townRequiredBinding. It sets bit 4096, which mask 28672 tests to set the
     * visibility of footerLayout.
     */
    private boolean onChangeTextFlag(ObservableField textFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }

            return true;
        }
    }

    /**
     * Slot 4 holds mobileNumber. It sets bit 16, which mask 24592 tests to rewrite amountEdit.
     */
    private boolean onChangeLabelFlag(ObservableField labelFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        }
    }

    /**
     * Slot 5 holds nationalityText. It sets bit 32, which mask 24608 tests to rewrite detailText.
     */
    private boolean onChangeValueFlag(ObservableField valueFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        }
    }

    /**
     * Slot 3 holds relationText. It sets bit 8, which mask 24584 tests to rewrite statusText.
     */
    private boolean onChangeHintFlag(ObservableField hintFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        }
    }

    /**
     * Slot 6 holds stateText. It sets bit 64, which mask 24640 tests to rewrite labelText.
     */
    private boolean onChangeStatusFlag(ObservableField statusFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        }
    }

    /**
     * Slot 11 holds telCodeText. It sets bit 2048, which mask 26624 tests to rewrite stepTwoText.
     */
    private boolean onChangeDetailFlag(ObservableField detailFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }

            return true;
        }
    }

    /**
     * Slot 0 holds townText. It sets bit 1, which mask 24577 tests to rewrite stepOneText.
     */
    private boolean onChangeStateFlag(ObservableField stateFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    /**
     * True while any bit of this binding is dirty. Only when no bit is set does it ask the
     * included toolbar, so pending work there also counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.toolbarInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind sets only 0x4000. Every mask used in executeBindings() contains that bit, so all
            // bindings run, and the watchers are attached once.
            this.mDirtyFlags = 16384L;
        }

        // The toolbar is invalidated along with this binding. requestRebind then schedules a pass
        // that ends by executing the toolbar too.
        this.toolbarInclude.invalidateAll();
        this.requestRebind();
    }

    /**
     * Slot numbers here must match the ids given to updateRegistration in executeBindings. For
     * example, slot 4 holds mobileNumber there, and case 4 sets bit 4. An unknown slot returns
     * false, and each cast assumes the object type registered for that slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeStateFlag((ObservableField) object, fieldId);
            case 1:
                return this.onChangeNameFlag((ObservableField) object, fieldId);
            case 2:
                return this.onChangeAmountFlag((ObservableField) object, fieldId);
            case 3:
                return this.onChangeHintFlag((ObservableField) object, fieldId);
            case 4:
                return this.onChangeLabelFlag((ObservableField) object, fieldId);
            case 5:
                return this.onChangeValueFlag((ObservableField) object, fieldId);
            case 6:
                return this.onChangeStatusFlag((ObservableField) object, fieldId);
            case 7:
                return this.onChangeEnabledFlag((ObservableField) object, fieldId);
            case 8:
                return this.onChangeErrorFlag((ObservableField) object, fieldId);
            case 9:
                return this.onChangeHeaderFlag((ToolbarBinding) object, fieldId);
            case 10:
                return this.onChangeFooterFlag((ObservableField) object, fieldId);
            case 11:
                return this.onChangeDetailFlag((ObservableField) object, fieldId);
            case 12:
                return this.onChangeTextFlag((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Accepts only id 28, the same id that setViewModel announces through notifyPropertyChanged.
     * Any other id changes nothing and returns false, and a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            this.setViewModel((BenePersonalDetailViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Stores the model first, then sets bit 13 (8192). Every read mask in executeBindings includes
     * 0x2000, so a new model causes all twelve fields to be read and registered again and the
     * click listeners to be rebuilt. Text watchers are not attached again because bit 14 stays
     * clear.
     */
    @Override
    public void setViewModel(BenePersonalDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }

        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets a fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // These defaults are only written to views under the same mask that reads them. A default
        // therefore reaches a view only when the model or the field is null.
        String relationTextViewModelTownTextGet = null;
        StepBinding.FirstClickListener viewModelOnTownClickedAndroidxDatabindingViewDataBindingAY = null;
        String cityTextGet = null;
        StepBinding.SecondClickListener viewModelOnResetLocationAndroidxDatabindingViewDataBindingAY = null;
        String districtTextGet = null;
        StepBinding.ThirdClickListener viewModelOnCountryClickedAndroidxDatabindingViewDataBindingAY = null;
        String countryTextGet = null;
        StepBinding.FourthClickListener viewModelOnStateClickedAndroidxDatabindingViewDataBindingAY = null;
        String stateTextGet = null;
        StepBinding.FifthClickListener viewModelOnSaveClickedAndroidxDatabindingViewDataBindingAY = null;
        boolean viewModelTownRequiredBindingF = false;
        StepBinding.SixthClickListener viewModelOnRelationClickedAndroidxDatabindingViewDataBindingAY = null;
        String nationalityTextGet = null;
        StepBinding.SeventhClickListener viewModelOnCityClickedAndroidxDatabindingViewDataBindingAY = null;
        boolean relationRequiredF = false;
        StepBinding.EighthClickListener viewModelOnDistrictClickedAndroidxDatabindingViewDataBindingAY = null;
        String telCodeTextGet = null;
        StepBinding.NinthClickListener viewModelOnNationalityClickedAndroidxDatabindingViewDataBindingAY = null;
        String mobileNumberAfZ = null;
        StepBinding.TenthClickListener viewModelOnTelCodeClickedAndroidxDatabindingViewDataBindingAY = null;
        Boolean relationEnabledF = null;
        String townTextGet = null;
        // 32255 covers every bit from 0 to 14 except bit 9. A toolbar-only change skips all reads
        // and view writes below, and only the final toolbar call runs.
        if ((dirtyFlags & 32255L) != 0L) {
            // 24576 is bits 13 and 14, so only a new view model or a full rebind rebuilds the
            // click listeners. With a null model these locals stay null, and the click block below
            // removes every listener.
            if ((dirtyFlags & 24576L) != 0L && this.viewModel != null) {
                if (this.firstClickListener == null) {
                    this.firstClickListener = new StepBinding.FirstClickListener();
                }

                // setViewModel returns the listener itself here, because the model was already
                // checked for null.
                viewModelOnTownClickedAndroidxDatabindingViewDataBindingAY = this.firstClickListener.setViewModel(this.viewModel);
                if (this.secondClickListener == null) {
                    this.secondClickListener = new StepBinding.SecondClickListener();
                }

                viewModelOnResetLocationAndroidxDatabindingViewDataBindingAY = this.secondClickListener.setViewModel(this.viewModel);
                if (this.thirdClickListener == null) {
                    this.thirdClickListener = new StepBinding.ThirdClickListener();
                }

                viewModelOnCountryClickedAndroidxDatabindingViewDataBindingAY = this.thirdClickListener.setViewModel(this.viewModel);
                if (this.fourthClickListener == null) {
                    this.fourthClickListener = new StepBinding.FourthClickListener();
                }

                viewModelOnStateClickedAndroidxDatabindingViewDataBindingAY = this.fourthClickListener.setViewModel(this.viewModel);
                if (this.fifthClickListener == null) {
                    this.fifthClickListener = new StepBinding.FifthClickListener();
                }

                viewModelOnSaveClickedAndroidxDatabindingViewDataBindingAY = this.fifthClickListener.setViewModel(this.viewModel);
                if (this.sixthClickListener == null) {
                    this.sixthClickListener = new StepBinding.SixthClickListener();
                }

                viewModelOnRelationClickedAndroidxDatabindingViewDataBindingAY = this.sixthClickListener.setViewModel(this.viewModel);
                if (this.seventhClickListener == null) {
                    this.seventhClickListener = new StepBinding.SeventhClickListener();
                }

                viewModelOnCityClickedAndroidxDatabindingViewDataBindingAY = this.seventhClickListener.setViewModel(this.viewModel);
                if (this.eighthClickListener == null) {
                    this.eighthClickListener = new StepBinding.EighthClickListener();
                }

                viewModelOnDistrictClickedAndroidxDatabindingViewDataBindingAY = this.eighthClickListener.setViewModel(this.viewModel);
                if (this.ninthClickListener == null) {
                    this.ninthClickListener = new StepBinding.NinthClickListener();
                }

                viewModelOnNationalityClickedAndroidxDatabindingViewDataBindingAY = this.ninthClickListener.setViewModel(this.viewModel);
                if (this.tenthClickListener == null) {
                    this.tenthClickListener = new StepBinding.TenthClickListener();
                }

                viewModelOnTelCodeClickedAndroidxDatabindingViewDataBindingAY = this.tenthClickListener.setViewModel(this.viewModel);
            }

            // Each read mask is 24576 plus the slot's own bit. For example, 24577 is 0x6000 | 1
            // for slot 0, so a field is read again when its own value changed or when the model
            // was replaced.
            if ((dirtyFlags & 24577L) != 0L) {
                ObservableField townText1 = this.viewModel != null ? this.viewModel.townText : null;
                // Registers a listener on the current observable under local id 0, so a later
                // change to it reaches onFieldChange with localFieldId 0. This runs even when the view model
                // is null, so the old registration is replaced.
                this.updateRegistration(0, townText1);
                if (townText1 != null) {
                    townTextGet = (String) townText1.get();
                }
            }

            if ((dirtyFlags & 24578L) != 0L) {
                ObservableField relationRequired = this.viewModel != null ? this.viewModel.relationRequired : null;
                this.updateRegistration(1, relationRequired);
                // safeUnbox turns a null field or a null value into false, so with no model
                // bottomLayout receives false.
                relationRequiredF = ViewDataBinding.safeUnbox(relationRequired != null ? (Boolean) relationRequired.get() : null);
            }

            if ((dirtyFlags & 24580L) != 0L) {
                // The local named townRequired in this and the following blocks holds a different
                // field each time. Here it is countryText, registered in slot 2.
                ObservableField townRequired = this.viewModel != null ? this.viewModel.countryText : null;
                this.updateRegistration(2, townRequired);
                if (townRequired != null) {
                    countryTextGet = (String) townRequired.get();
                }
            }

            if ((dirtyFlags & 24584L) != 0L) {
                ObservableField townRequired = this.viewModel != null ? this.viewModel.relationText : null;
                this.updateRegistration(3, townRequired);
                if (townRequired != null) {
                    relationTextViewModelTownTextGet = (String) townRequired.get();
                }
            }

            if ((dirtyFlags & 24592L) != 0L) {
                ObservableField townRequired = this.viewModel != null ? this.viewModel.mobileNumber : null;
                this.updateRegistration(4, townRequired);
                if (townRequired != null) {
                    mobileNumberAfZ = (String) townRequired.get();
                }
            }

            if ((dirtyFlags & 24608L) != 0L) {
                ObservableField townRequired = this.viewModel != null ? this.viewModel.nationalityText : null;
                this.updateRegistration(5, townRequired);
                if (townRequired != null) {
                    nationalityTextGet = (String) townRequired.get();
                }
            }

            if ((dirtyFlags & 24640L) != 0L) {
                ObservableField townRequired = this.viewModel != null ? this.viewModel.stateText : null;
                this.updateRegistration(6, townRequired);
                if (townRequired != null) {
                    stateTextGet = (String) townRequired.get();
                }
            }

            if ((dirtyFlags & 24704L) != 0L) {
                ObservableField townRequired = this.viewModel != null ? this.viewModel.cityText : null;
                this.updateRegistration(7, townRequired);
                if (townRequired != null) {
                    cityTextGet = (String) townRequired.get();
                }
            }

            if ((dirtyFlags & 24832L) != 0L) {
                // relationEnabledF stays a Boolean and is passed on as null when the field or its
                // value is null.
                ObservableField townRequired = this.viewModel != null ? this.viewModel.relationEnabled : null;
                this.updateRegistration(8, townRequired);
                if (townRequired != null) {
                    relationEnabledF = (Boolean) townRequired.get();
                }
            }

            // Slot 9 belongs to the toolbar, so districtText takes slot 10, and mask 25600 is
            // 24576 + 1024.
            if ((dirtyFlags & 25600L) != 0L) {
                ObservableField townRequired = this.viewModel != null ? this.viewModel.districtText : null;
                this.updateRegistration(10, townRequired);
                if (townRequired != null) {
                    districtTextGet = (String) townRequired.get();
                }
            }

            if ((dirtyFlags & 26624L) != 0L) {
                ObservableField townRequired = this.viewModel != null ? this.viewModel.telCodeText : null;
                this.updateRegistration(11, townRequired);
                if (townRequired != null) {
                    telCodeTextGet = (String) townRequired.get();
                }
            }

            if ((dirtyFlags & 28672L) != 0L) {
                // townRequiredBinding is unboxed with false as the default and decides whether
                // footerLayout is visible.
                ObservableField townRequired = this.viewModel != null ? this.viewModel.townRequiredBinding : null;
                this.updateRegistration(12, townRequired);
                viewModelTownRequiredBindingF = ViewDataBinding.safeUnbox(townRequired != null ? (Boolean) townRequired.get() : null);
            }
        }

        // Click wiring by view: stepOneText to onTownClicked, stepTwoText to onTelCodeClicked,
        // nextButton to onResetLocation, backButton to onSaveClicked, statusText to
        // onRelationClicked, detailText to onNationalityClicked, valueText to onCountryClicked,
        // labelText to onStateClicked, hintText to onDistrictClicked, footerText to onCityClicked.
        if ((dirtyFlags & 24576L) != 0L) {
            this.stepOneText.setOnClickListener(viewModelOnTownClickedAndroidxDatabindingViewDataBindingAY);
            this.stepTwoText.setOnClickListener(viewModelOnTelCodeClickedAndroidxDatabindingViewDataBindingAY);
            this.nextButton.setOnClickListener(viewModelOnResetLocationAndroidxDatabindingViewDataBindingAY);
            this.backButton.setOnClickListener(viewModelOnSaveClickedAndroidxDatabindingViewDataBindingAY);
            this.statusText.setOnClickListener(viewModelOnRelationClickedAndroidxDatabindingViewDataBindingAY);
            this.detailText.setOnClickListener(viewModelOnNationalityClickedAndroidxDatabindingViewDataBindingAY);
            this.valueText.setOnClickListener(viewModelOnCountryClickedAndroidxDatabindingViewDataBindingAY);
            this.labelText.setOnClickListener(viewModelOnStateClickedAndroidxDatabindingViewDataBindingAY);
            this.hintText.setOnClickListener(viewModelOnDistrictClickedAndroidxDatabindingViewDataBindingAY);
            this.footerText.setOnClickListener(viewModelOnCityClickedAndroidxDatabindingViewDataBindingAY);
        }

        if ((dirtyFlags & 24577L) != 0L) {
            // Runs when townText changed or the model was replaced. A null field leaves
            // townTextGet null.
            TextViewBindings.setTextIfChanged(this.stepOneText, townTextGet);
        }

        if ((dirtyFlags & 26624L) != 0L) {
            TextViewBindings.setTextIfChanged(this.stepTwoText, telCodeTextGet);
        }

        // Bit 14 comes only from invalidateAll, so setViewModel does not attach the watchers
        // again. They look up this.viewModel each time text changes, so they follow a replaced
        // model anyway.
        if ((dirtyFlags & 16384L) != 0L) {
            TextViewBindings.setTextWatcher(this.stepTwoText, null, null, null, this.stepTwoTextAttrChanged);
            TextViewBindings.setTextWatcher(this.amountEdit, null, null, null, this.amountEditAttrChanged);
            TextViewBindings.setTextWatcher(this.statusText, null, null, null, this.statusTextAttrChanged);
            TextViewBindings.setTextWatcher(this.detailText, null, null, null, this.detailTextAttrChanged);
        }

        if ((dirtyFlags & 24592L) != 0L) {
            TextViewBindings.setTextIfChanged(this.amountEdit, mobileNumberAfZ);
        }

        if ((dirtyFlags & 24578L) != 0L) {
            ViewBindings.setVisibleOrGone(this.bottomLayout, relationRequiredF);
        }

        if ((dirtyFlags & 24584L) != 0L) {
            TextViewBindings.setTextIfChanged(this.statusText, relationTextViewModelTownTextGet);
        }

        if ((dirtyFlags & 24832L) != 0L) {
            ViewBindings.setViewEnabled(this.statusText, relationEnabledF);
        }

        if ((dirtyFlags & 24608L) != 0L) {
            TextViewBindings.setTextIfChanged(this.detailText, nationalityTextGet);
        }

        if ((dirtyFlags & 24580L) != 0L) {
            TextViewBindings.setTextIfChanged(this.valueText, countryTextGet);
        }

        if ((dirtyFlags & 24640L) != 0L) {
            TextViewBindings.setTextIfChanged(this.labelText, stateTextGet);
        }

        if ((dirtyFlags & 25600L) != 0L) {
            TextViewBindings.setTextIfChanged(this.hintText, districtTextGet);
        }

        if ((dirtyFlags & 24704L) != 0L) {
            TextViewBindings.setTextIfChanged(this.footerText, cityTextGet);
        }

        if ((dirtyFlags & 28672L) != 0L) {
            ViewBindings.setVisibleOrGone(this.footerLayout, viewModelTownRequiredBindingF);
        }

        // Called on every pass, whichever bits were set in this binding.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }

    /**
     * Forwards a click to onNationalityClicked on the stored model. setViewModel returns null for
     * a null model, so executeBindings attaches this listener only while a model is present.
     */
    public static class NinthClickListener implements View.OnClickListener {
        private BenePersonalDetailViewModel viewModel;

        public StepBinding.NinthClickListener setViewModel(BenePersonalDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onNationalityClicked(view);
        }
    }

    /**
     * Same shape as the other listeners. It forwards to onTelCodeClicked and is attached to
     * stepTwoText.
     */
    public static class TenthClickListener implements View.OnClickListener {
        private BenePersonalDetailViewModel viewModel;

        public StepBinding.TenthClickListener setViewModel(BenePersonalDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onTelCodeClicked(view);
        }
    }

    /**
     * Forwards to onDistrictClicked and is attached to hintText.
     */
    public static class EighthClickListener implements View.OnClickListener {
        private BenePersonalDetailViewModel viewModel;

        public StepBinding.EighthClickListener setViewModel(BenePersonalDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onDistrictClicked(view);
        }
    }

    /**
     * Forwards to onCityClicked and is attached to footerText.
     */
    public static class SeventhClickListener implements View.OnClickListener {
        private BenePersonalDetailViewModel viewModel;

        public StepBinding.SeventhClickListener setViewModel(BenePersonalDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onCityClicked(view);
        }
    }

    /**
     * Forwards to onRelationClicked and is attached to statusText.
     */
    public static class SixthClickListener implements View.OnClickListener {
        private BenePersonalDetailViewModel viewModel;

        public StepBinding.SixthClickListener setViewModel(BenePersonalDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onRelationClicked(view);
        }
    }

    /**
     * Forwards to onSaveClicked and is attached to backButton.
     */
    public static class FifthClickListener implements View.OnClickListener {
        private BenePersonalDetailViewModel viewModel;

        public StepBinding.FifthClickListener setViewModel(BenePersonalDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onSaveClicked(view);
        }
    }

    /**
     * Forwards to onStateClicked and is attached to labelText.
     */
    public static class FourthClickListener implements View.OnClickListener {
        private BenePersonalDetailViewModel viewModel;

        public StepBinding.FourthClickListener setViewModel(BenePersonalDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onStateClicked(view);
        }
    }

    /**
     * Forwards to onCountryClicked and is attached to valueText.
     */
    public static class ThirdClickListener implements View.OnClickListener {
        private BenePersonalDetailViewModel viewModel;

        public StepBinding.ThirdClickListener setViewModel(BenePersonalDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onCountryClicked(view);
        }
    }

    /**
     * Forwards to onResetLocation and is attached to nextButton.
     */
    public static class SecondClickListener implements View.OnClickListener {
        private BenePersonalDetailViewModel viewModel;

        public StepBinding.SecondClickListener setViewModel(BenePersonalDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onResetLocation(view);
        }
    }

    /**
     * Forwards to onTownClicked and is attached to stepOneText.
     */
    public static class FirstClickListener implements View.OnClickListener {
        private BenePersonalDetailViewModel viewModel;

        public StepBinding.FirstClickListener setViewModel(BenePersonalDetailViewModel viewModel) {
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener and clear the click handler.
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onTownClicked(view);
        }
    }
}
