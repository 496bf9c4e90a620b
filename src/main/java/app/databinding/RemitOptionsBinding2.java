/*
 * Binds a branch-search screen to a BranchSearchController: four radio rows, a search input, a
 * results list and several containers whose visibility follows the controller's ObservableFields.
 * Setting the controller, or a change in one of its 19 observed fields, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the flags, re-reads only the fields
 * whose bits are set, re-registers to them and pushes the values onto the views. Bits 0 to 18
 * stand for the observed fields, bit 19 for the controller and bit 20 for a full invalidation.
 * Typed text flows back through mTextAttrChanged into searchQuery, and the two buttons forward
 * clicks to onSupportClick and onConfirmClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;

import app.bank.branch.BranchListAdapter;
import app.bank.branch.BranchSearchController;
import app.binding.TextViewBindings;
import app.binding2.RecyclerBindings;
import app.binding2.ViewBindings;

public class RemitOptionsBinding2 extends FormBinding4 {

    /**
     * No included layouts, so mapBindings works from binding tags and the id table below alone.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Both listener objects are created on first use in executeBindings and reused; a new
     * controller only repoints their controller field.
     */
    private SubmitClickListener mSubmitListener;
    private RetryClickListener mRetryListener;
    private final RelativeLayout mRootLayout;
    private final RadioButton mFirstRadio;
    private final RecyclerView mOptionsList;
    private final RelativeLayout mFirstContainer;
    private final CustomTextView mFirstLabel;
    private final RelativeLayout mSecondContainer;
    private final CustomButton mSubmitButton;
    private final LinearLayout mSecondRowContainer;
    private final RadioButton mSecondRadio;
    private final LinearLayout mThirdContainer;
    private final RadioButton mThirdRadio;
    private final LinearLayout mFourthContainer;
    private final RadioButton mFourthRadio;
    private final LinearLayout mFifthContainer;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with bit 20 alone
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 16 to 19 are views found by id. Slots 0 to 15 come from binding tags, which the
        // constructor clears with setTag(null). The casts below rely on this numbering, e.g. slot
        // 8 is the search input and slot 15 the base class's submitButton.
        sViewsWithIds.put(R.id.llSearch, 16);
        sViewsWithIds.put(R.id.spinerTitle, 17);
        sViewsWithIds.put(R.id.image_close, 18);
        sViewsWithIds.put(R.id.llBottom, 19);
    }

    public RemitOptionsBinding2(DataBindingComponent bindingComponent, View root) {
        // 20 is the size of the slot array, covering indices 0 to 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private RemitOptionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of local observable ids (0 to 18) this binding may register, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 19, (CustomButton) bindings[15], (ImageView) bindings[18], (LinearLayout) bindings[19], (LinearLayout) bindings[16], (CustomEdittext) bindings[8], (CustomTextView) bindings[17]);
        // submitButton and inputField are base-class fields filled by the super call; their tags
        // are cleared here like the rest.
        this.submitButton.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mFirstRadio = (RadioButton) bindings[1];
        this.mFirstRadio.setTag(null);
        this.mOptionsList = (RecyclerView) bindings[10];
        this.mOptionsList.setTag(null);
        this.mFirstContainer = (RelativeLayout) bindings[11];
        this.mFirstContainer.setTag(null);
        this.mFirstLabel = (CustomTextView) bindings[12];
        this.mFirstLabel.setTag(null);
        this.mSecondContainer = (RelativeLayout) bindings[13];
        this.mSecondContainer.setTag(null);
        this.mSubmitButton = (CustomButton) bindings[14];
        this.mSubmitButton.setTag(null);
        this.mSecondRowContainer = (LinearLayout) bindings[2];
        this.mSecondRowContainer.setTag(null);
        this.mSecondRadio = (RadioButton) bindings[3];
        this.mSecondRadio.setTag(null);
        this.mThirdContainer = (LinearLayout) bindings[4];
        this.mThirdContainer.setTag(null);
        this.mThirdRadio = (RadioButton) bindings[5];
        this.mThirdRadio.setTag(null);
        this.mFourthContainer = (LinearLayout) bindings[6];
        this.mFourthContainer.setTag(null);
        this.mFourthRadio = (RadioButton) bindings[7];
        this.mFourthRadio.setTag(null);
        this.mFifthContainer = (LinearLayout) bindings[9];
        this.mFifthContainer.setTag(null);
        this.inputField.setTag(null);
        this.setRootTag(root);
        // This call must come after every view is assigned: it marks bit 20, so the first pass
        // reads every field and attaches the text watcher, which only a full invalidation does.
        this.invalidateAll();
    }

    /**
     * Attached to the input only in a pass that carries bit 20. Because the listener object is
     * kept for the binding's life, reattaching it does not create a second one.
     */
    private InverseBindingListener mTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the edited text back into the controller's search query.
            String inputString = TextViewBindings.getTextString(inputField);
            // viewModel is read when the edit happens, not when the watcher was attached, so the
            // text goes to whichever controller is current. With no controller or no searchQuery
            // field, the edit is dropped.
            BranchSearchController branchSearchController = viewModel;
            if (branchSearchController != null) {
                ObservableField searchQuery = branchSearchController.searchQuery;
                if (searchQuery != null) {
                    searchQuery.set(inputString);
                }
            }
        }
    };

    /**
     * Local id 10 is registered to the controller's adapter field, so bit 1024 makes the next pass
     * re-read the adapter and reset the list. Each handler here reacts only to a whole-object
     * change (BR._all); any other fieldId reports no change and sets no bit.
     */
    private boolean onChangeVmFlagInteraction(ObservableField vmFlagInteraction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Local id 0 is registered to showResults, so bit 1 gates the re-read of that flag and the
     * three visibility toggles it drives.
     */
    private boolean onChangeVmSelectedOption(ObservableField vmSelectedOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Local id 18 is hintText, the last observed field, so its bit is 1 << 18.
     */
    private boolean onChangeVmVisibility(ObservableField vmVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 262144L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmLoading(ObservableField vmLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32768L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmTitle(ObservableField vmTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmInputText(ObservableField vmInputText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmHint(ObservableField vmHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmError(ObservableField vmError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmEnabled(ObservableField vmEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmCheckedState(ObservableField vmCheckedState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 131072L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmSubtitle(ObservableField vmSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmIcon(ObservableField vmIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16384L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmSecondaryVisibility(ObservableField vmSecondaryVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmSecondaryText(ObservableField vmSecondaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmSecondaryEnabled(ObservableField vmSecondaryEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmAlert(ObservableField vmAlert, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 65536L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmCaption(ObservableField vmCaption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmSelectedIndex(ObservableField vmSelectedIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVmOptionsList(ObservableField vmOptionsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Any bit left in mDirtyFlags counts as pending, including a controller change not yet bound.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces the flags rather than ORing them. Nothing is lost, because every mask in
     * executeBindings includes bit 20, so a full pass re-reads all fields and also reattaches the
     * text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1048576L;
        }
        this.requestRebind();
    }

    /**
     * Maps local id N to the handler that sets bit 1 << N. For example, searchQuery is id 15: case
     * 15 sets 32768, and the next pass matches only the mask 1605632 (32768 plus the controller
     * and full bits), rewriting only the input text. A true return tells the base class to
     * schedule that pass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeVmSelectedOption((ObservableField) object, fieldId);
            case 1:
                return this.onChangeVmError((ObservableField) object, fieldId);
            case 2:
                return this.onChangeVmSelectedIndex((ObservableField) object, fieldId);
            case 3:
                return this.onChangeVmInputText((ObservableField) object, fieldId);
            case 4:
                return this.onChangeVmHint((ObservableField) object, fieldId);
            case 5:
                return this.onChangeVmCaption((ObservableField) object, fieldId);
            case 6:
                return this.onChangeVmEnabled((ObservableField) object, fieldId);
            case 7:
                return this.onChangeVmSecondaryText((ObservableField) object, fieldId);
            case 8:
                return this.onChangeVmSecondaryEnabled((ObservableField) object, fieldId);
            case 9:
                return this.onChangeVmOptionsList((ObservableField) object, fieldId);
            case 10:
                return this.onChangeVmFlagInteraction((ObservableField) object, fieldId);
            case 11:
                return this.onChangeVmTitle((ObservableField) object, fieldId);
            case 12:
                return this.onChangeVmSubtitle((ObservableField) object, fieldId);
            case 13:
                return this.onChangeVmSecondaryVisibility((ObservableField) object, fieldId);
            case 14:
                return this.onChangeVmIcon((ObservableField) object, fieldId);
            case 15:
                return this.onChangeVmLoading((ObservableField) object, fieldId);
            case 16:
                return this.onChangeVmAlert((ObservableField) object, fieldId);
            case 17:
                return this.onChangeVmCheckedState((ObservableField) object, fieldId);
            case 18:
                return this.onChangeVmVisibility((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only id 28 is accepted, and the value must be a BranchSearchController or the cast throws
     * ClassCastException. Null passes the cast and clears the controller. Any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            this.setViewModel((BranchSearchController) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 19 is part of every field mask, so a new controller makes the next pass re-read and
     * re-register all 19 fields and rebuild both click listeners. Only the text watcher, tied to
     * bit 20, is left as it is.
     */
    @Override
    public void setViewModel(BranchSearchController viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 524288L;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that lands while views are being
        // updated sets a fresh bit and is handled by a later pass rather than lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BranchSearchController branchSearchController = viewModel;
        boolean vmShowResultsBoolean4 = false;
        ObservableField vmShowResults = null;
        boolean vmShowResultsBoolean1 = false;

        boolean vmIsBranchSearchBoolean2 = false;
        ObservableField vmIsBranchSearch = null;

        CompoundButton.OnCheckedChangeListener vmSwiftRadioInverseRadioCheckedChanged1 = null;
        ObservableField vmSwiftRadio = null;

        SubmitClickListener branchSearchControllerOnSupportClickViewAndroidViewViewOnClickListener = null;
        RetryClickListener branchSearchControllerOnConfirmClickViewAndroidViewViewOnClickListener = null;

        ObservableField vmIfscLabel = null;
        String vmIfscLabelInverseTextChanged1 = null;

        ObservableField vmLoading = null;
        boolean vmLoadingInverseLoading1 = false;

        CompoundButton.OnCheckedChangeListener vmRoutingRadioInverseRadioCheckedChanged1 = null;
        ObservableField vmRoutingRadio = null;

        boolean vmIfscMandatoryBoolean1 = false;
        ObservableField vmIfscMandatory = null;

        boolean vmSwiftMandatoryBoolean1 = false;
        ObservableField vmSwiftMandatory = null;

        ObservableField vmBranchRadio = null;
        CompoundButton.OnCheckedChangeListener vmBranchRadioInverseRadioCheckedChanged1 = null;

        String vmSwiftLabelInverseTextChanged1 = null;
        ObservableField vmSwiftLabel = null;

        ObservableField vmAdapterObservableListAdapterBranch1 = null;
        BranchListAdapter vmAdapterObservableListAdapterBranch2 = null;

        String vmErrorMessageInverseTextChanged1 = null;
        ObservableField vmErrorMessage = null;

        boolean vmIsRoutineSearchBoolean2 = false;
        ObservableField vmIsRoutineSearch = null;

        ObservableField vmIsSwiftSearch = null;
        boolean vmIsSwiftSearchBoolean2 = false;

        boolean vmRoutingMandatoryBoolean1 = false;
        ObservableField vmRoutingMandatory = null;

        String vmSearchQueryInverseTextChanged1 = null;
        ObservableField vmSearchQuery = null;

        ObservableField vmIfscRadio = null;
        CompoundButton.OnCheckedChangeListener vmIfscRadioInverseRadioCheckedChanged1 = null;

        boolean vmIsIfscSearchBoolean2 = false;
        ObservableField vmIsIfscSearch = null;

        String vmHintInverseTextChanged1 = null;
        ObservableField vmHint = null;

        // 2097151 is bits 0 to 20 together. Each inner mask is one field bit plus 1572864, which
        // is bit 19 (new controller) and bit 20 (full invalidation).
        if ((dirtyFlags & 2097151L) != 0L) {

            if ((dirtyFlags & 1572865L) != 0L) {
                // With no controller the field is null, updateRegistration(0, null) drops the old
                // observer, and safeUnbox turns the missing value into false.
                vmShowResults = branchSearchController != null ? branchSearchController.showResults : null;
                this.updateRegistration(0, vmShowResults);
                vmShowResultsBoolean4 = ViewDataBinding.safeUnbox(vmShowResults != null ? (Boolean) vmShowResults.get() : null);
            }

            if ((dirtyFlags & 1572866L) != 0L) {
                vmIsBranchSearch = branchSearchController != null ? branchSearchController.isBranchSearch : null;
                this.updateRegistration(1, vmIsBranchSearch);
                vmIsBranchSearchBoolean2 = ViewDataBinding.safeUnbox(vmIsBranchSearch != null ? (Boolean) vmIsBranchSearch.get() : null);
            }

            if ((dirtyFlags & 1572868L) != 0L) {
                vmSwiftRadio = branchSearchController != null ? branchSearchController.swiftRadio : null;
                this.updateRegistration(2, vmSwiftRadio);
                // The radio fields hold listeners rather than booleans; each listener is later
                // attached to its radio button as is.
                vmSwiftRadioInverseRadioCheckedChanged1 = vmSwiftRadio != null ? (CompoundButton.OnCheckedChangeListener) vmSwiftRadio.get() : null;
            }

            if ((dirtyFlags & 1572864L) != 0L) {
                // bindSubmit and bindRetry return null when there is no controller, and that null
                // is applied as each button's listener.
                branchSearchControllerOnSupportClickViewAndroidViewViewOnClickListener = branchSearchController == null ? null : (mSubmitListener == null ? (mSubmitListener = new SubmitClickListener()) : mSubmitListener).bindSubmit(branchSearchController);
                branchSearchControllerOnConfirmClickViewAndroidViewViewOnClickListener = branchSearchController == null ? null : (mRetryListener == null ? (mRetryListener = new RetryClickListener()) : mRetryListener).bindRetry(branchSearchController);
            }
            if ((dirtyFlags & 1572872L) != 0L) {
                vmIfscLabel = branchSearchController != null ? branchSearchController.ifscLabel : null;
                this.updateRegistration(3, vmIfscLabel);
                vmIfscLabelInverseTextChanged1 = vmIfscLabel != null ? (String) vmIfscLabel.get() : null;
            }

            if ((dirtyFlags & 1572880L) != 0L) {
                vmLoading = branchSearchController != null ? branchSearchController.loading : null;
                this.updateRegistration(4, vmLoading);
                vmLoadingInverseLoading1 = ViewDataBinding.safeUnbox(vmLoading != null ? (Boolean) vmLoading.get() : null);
            }

            if ((dirtyFlags & 1572896L) != 0L) {
                vmRoutingRadio = branchSearchController != null ? branchSearchController.routingRadio : null;
                this.updateRegistration(5, vmRoutingRadio);
                vmRoutingRadioInverseRadioCheckedChanged1 = vmRoutingRadio != null ? (CompoundButton.OnCheckedChangeListener) vmRoutingRadio.get() : null;
            }

            if ((dirtyFlags & 1572928L) != 0L) {
                vmIfscMandatory = branchSearchController != null ? branchSearchController.ifscMandatory : null;
                this.updateRegistration(6, vmIfscMandatory);
                vmIfscMandatoryBoolean1 = ViewDataBinding.safeUnbox(vmIfscMandatory != null ? (Boolean) vmIfscMandatory.get() : null);
            }
            if ((dirtyFlags & 1572992L) != 0L) {
                vmSwiftMandatory = branchSearchController != null ? branchSearchController.swiftMandatory : null;
                this.updateRegistration(7, vmSwiftMandatory);
                vmSwiftMandatoryBoolean1 = ViewDataBinding.safeUnbox(vmSwiftMandatory != null ? (Boolean) vmSwiftMandatory.get() : null);
            }
            if ((dirtyFlags & 1573120L) != 0L) {
                vmBranchRadio = branchSearchController != null ? branchSearchController.branchRadio : null;
                this.updateRegistration(8, vmBranchRadio);
                vmBranchRadioInverseRadioCheckedChanged1 = vmBranchRadio != null ? (CompoundButton.OnCheckedChangeListener) vmBranchRadio.get() : null;
            }

            if ((dirtyFlags & 1573376L) != 0L) {
                vmSwiftLabel = branchSearchController != null ? branchSearchController.swiftLabel : null;
                this.updateRegistration(9, vmSwiftLabel);
                vmSwiftLabelInverseTextChanged1 = vmSwiftLabel != null ? (String) vmSwiftLabel.get() : null;
            }

            if ((dirtyFlags & 1573888L) != 0L) {
                vmAdapterObservableListAdapterBranch1 = branchSearchController != null ? branchSearchController.adapter : null;
                this.updateRegistration(10, vmAdapterObservableListAdapterBranch1);
                vmAdapterObservableListAdapterBranch2 = vmAdapterObservableListAdapterBranch1 != null ? (BranchListAdapter) vmAdapterObservableListAdapterBranch1.get() : null;
            }

            if ((dirtyFlags & 1574912L) != 0L) {
                vmErrorMessage = branchSearchController != null ? branchSearchController.errorMessage : null;
                this.updateRegistration(11, vmErrorMessage);
                vmErrorMessageInverseTextChanged1 = vmErrorMessage != null ? (String) vmErrorMessage.get() : null;
            }

            if ((dirtyFlags & 1576960L) != 0L) {
                vmIsRoutineSearch = branchSearchController != null ? branchSearchController.isRoutineSearch : null;
                this.updateRegistration(12, vmIsRoutineSearch);
                vmIsRoutineSearchBoolean2 = ViewDataBinding.safeUnbox(vmIsRoutineSearch != null ? (Boolean) vmIsRoutineSearch.get() : null);
            }

            if ((dirtyFlags & 1581056L) != 0L) {
                vmIsSwiftSearch = branchSearchController != null ? branchSearchController.isSwiftSearch : null;
                this.updateRegistration(13, vmIsSwiftSearch);
                vmIsSwiftSearchBoolean2 = ViewDataBinding.safeUnbox(vmIsSwiftSearch != null ? (Boolean) vmIsSwiftSearch.get() : null);
            }

            if ((dirtyFlags & 1589248L) != 0L) {
                vmRoutingMandatory = branchSearchController != null ? branchSearchController.routingMandatory : null;
                this.updateRegistration(14, vmRoutingMandatory);
                vmRoutingMandatoryBoolean1 = ViewDataBinding.safeUnbox(vmRoutingMandatory != null ? (Boolean) vmRoutingMandatory.get() : null);
            }

            if ((dirtyFlags & 1605632L) != 0L) {
                vmSearchQuery = branchSearchController != null ? branchSearchController.searchQuery : null;
                this.updateRegistration(15, vmSearchQuery);
                vmSearchQueryInverseTextChanged1 = vmSearchQuery != null ? (String) vmSearchQuery.get() : null;
            }

            if ((dirtyFlags & 1638400L) != 0L) {
                vmIfscRadio = branchSearchController != null ? branchSearchController.ifscRadio : null;
                this.updateRegistration(16, vmIfscRadio);
                vmIfscRadioInverseRadioCheckedChanged1 = vmIfscRadio != null ? (CompoundButton.OnCheckedChangeListener) vmIfscRadio.get() : null;
            }

            if ((dirtyFlags & 1703936L) != 0L) {
                vmIsIfscSearch = branchSearchController != null ? branchSearchController.isIfscSearch : null;
                this.updateRegistration(17, vmIsIfscSearch);
                vmIsIfscSearchBoolean2 = ViewDataBinding.safeUnbox(vmIsIfscSearch != null ? (Boolean) vmIsIfscSearch.get() : null);
            }

            if ((dirtyFlags & 1835008L) != 0L) {
                vmHint = branchSearchController != null ? branchSearchController.hintText : null;
                this.updateRegistration(18, vmHint);
                vmHintInverseTextChanged1 = vmHint != null ? (String) vmHint.get() : null;
            }

        }
        // Click listeners depend only on the controller, so they are reattached only on bit 19 or
        // 20.
        if ((dirtyFlags & 1572864L) != 0L) {
            this.submitButton.setOnClickListener(branchSearchControllerOnSupportClickViewAndroidViewViewOnClickListener);
            this.mSubmitButton.setOnClickListener(branchSearchControllerOnConfirmClickViewAndroidViewViewOnClickListener);
        }

        // Each radio takes its listener from one field and its checked state from another, under
        // separate masks, so a change to one leaves the other alone.
        if ((dirtyFlags & 1573120L) != 0L) {
            ViewBindings.setCompoundCheckedListener(this.mFirstRadio, vmBranchRadioInverseRadioCheckedChanged1);
        }

        if ((dirtyFlags & 1572866L) != 0L) {
            ViewBindings.setChecked2(this.mFirstRadio, vmIsBranchSearchBoolean2);
        }

        if ((dirtyFlags & 1573888L) != 0L) {
            RecyclerBindings.setAdapterKeepingState(this.mOptionsList, vmAdapterObservableListAdapterBranch2);
        }

        // showResults picks the visible side. True shows the fifth container and hides the first
        // container and the button bound to onConfirmClick; false or null does the opposite.
        if ((dirtyFlags & 1572865L) != 0L) {
            vmShowResultsBoolean1 = !vmShowResultsBoolean4;

            ViewBindings.setVisibleOrGone(this.mFirstContainer, vmShowResultsBoolean1);
            ViewBindings.setVisibleOrGone(this.mSubmitButton, vmShowResultsBoolean1);
            ViewBindings.setVisibleOrGone(this.mFifthContainer, vmShowResultsBoolean4);
        }

        if ((dirtyFlags & 1574912L) != 0L) {
            TextViewBindings.setTextIfChanged(this.mFirstLabel, vmErrorMessageInverseTextChanged1);
        }

        // A null loading field unboxes to false, so the second container is gone.
        if ((dirtyFlags & 1572880L) != 0L) {
            ViewBindings.setVisibleOrGone(this.mSecondContainer, vmLoadingInverseLoading1);
        }

        // Each of the three rows after the first is shown only while its mandatory flag is true; a
        // null flag hides the row.
        if ((dirtyFlags & 1572928L) != 0L) {
            ViewBindings.setVisibleOrGone(this.mSecondRowContainer, vmIfscMandatoryBoolean1);
        }

        if ((dirtyFlags & 1572872L) != 0L) {
            TextViewBindings.setTextIfChanged(this.mSecondRadio, vmIfscLabelInverseTextChanged1);
        }

        if ((dirtyFlags & 1638400L) != 0L) {
            ViewBindings.setCompoundCheckedListener(this.mSecondRadio, vmIfscRadioInverseRadioCheckedChanged1);
        }

        if ((dirtyFlags & 1703936L) != 0L) {
            ViewBindings.setChecked2(this.mSecondRadio, vmIsIfscSearchBoolean2);
        }

        if ((dirtyFlags & 1572992L) != 0L) {
            ViewBindings.setVisibleOrGone(this.mThirdContainer, vmSwiftMandatoryBoolean1);
        }

        if ((dirtyFlags & 1573376L) != 0L) {
            TextViewBindings.setTextIfChanged(this.mThirdRadio, vmSwiftLabelInverseTextChanged1);
        }

        if ((dirtyFlags & 1572868L) != 0L) {
            ViewBindings.setCompoundCheckedListener(this.mThirdRadio, vmSwiftRadioInverseRadioCheckedChanged1);
        }

        if ((dirtyFlags & 1581056L) != 0L) {
            ViewBindings.setChecked2(this.mThirdRadio, vmIsSwiftSearchBoolean2);
        }

        if ((dirtyFlags & 1589248L) != 0L) {
            ViewBindings.setVisibleOrGone(this.mFourthContainer, vmRoutingMandatoryBoolean1);
        }

        if ((dirtyFlags & 1572896L) != 0L) {
            ViewBindings.setCompoundCheckedListener(this.mFourthRadio, vmRoutingRadioInverseRadioCheckedChanged1);
        }

        if ((dirtyFlags & 1576960L) != 0L) {
            ViewBindings.setChecked2(this.mFourthRadio, vmIsRoutineSearchBoolean2);
        }

        if ((dirtyFlags & 1835008L) != 0L) {
            this.inputField.setHint(vmHintInverseTextChanged1);
        }

        if ((dirtyFlags & 1605632L) != 0L) {
            // The same input whose edits the watcher copies into searchQuery is written from
            // searchQuery here. A typed value therefore comes back through local id 15 on the next
            // pass.
            TextViewBindings.setTextIfChanged(this.inputField, vmSearchQueryInverseTextChanged1);
        }
        // Only bit 20 attaches the watcher, so a controller swap alone does not reattach it. The
        // listener reads viewModel itself and still follows the new controller.
        if ((dirtyFlags & 1048576L) != 0L) {
            TextViewBindings.setTextWatcher(this.inputField, null, null, null, mTextAttrChanged);
        }
    }

    /**
     * bindRetry returns itself only when given a controller, so a null controller yields a null
     * click listener. onClick forwards to whichever controller was bound last.
     */
    public static class RetryClickListener implements android.view.View.OnClickListener {
        private BranchSearchController controller;

        public RetryClickListener bindRetry(BranchSearchController controller) {
            this.controller = controller;
            return controller == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.controller.onConfirmClick(view);
        }
    }

    /**
     * Follows the same pattern as RetryClickListener but forwards to onSupportClick;
     * executeBindings attaches it to the base class's submitButton.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener {
        private BranchSearchController controller;

        public SubmitClickListener bindSubmit(BranchSearchController controller) {
            this.controller = controller;
            return controller == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.controller.onSupportClick(view);
        }
    }
}
