/*
 * Binds a PIN-entry screen's views to a PinViewModel and keeps them in step through a 21-bit dirty
 * mask. The constructor captures 21 views and marks everything dirty. A change in any of the
 * model's 19 observed fields arrives through onFieldChange and sets that slot's own bit, while
 * setViewModel and invalidateAll set bits 19 and 20, which force every slot to refresh.
 * executeBindings takes and clears the mask under the instance lock, re-reads only the dirty slots
 * and pushes the values into text, visibility, enabled state, text watchers and click listeners.
 * Three small listener classes carry button clicks back to the model.
 */
package app.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.common.PinViewModel;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.PinEntryView;

public class PinVerificationBinding extends PinEntryBinding4  {

    /**
     * Both are null: the layout has no included layouts and no views that are mapped by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CustomTextView titleLabel;
    private final CustomTextView subtitleLabel;
    private final CustomTextView errorLabel;
    private final LinearLayout errorContainer;
    private final CustomTextView resendLabel;
    private final CustomTextView timerLabel;
    private final CustomButton submitButton;
    private final CustomButton cancelButton;
    private final CustomTextView hintLabel;
    private final LinearLayout pinContainer2;
    private final CustomButton nextButton;
    private final CustomTextView labelOne;
    private final CustomTextView labelTwo;
    private final LinearLayout detailsContainer;
    private final CustomTextView valueOne;
    private final CustomTextView valueTwo;
    private final LinearLayout infoContainer;
    /**
     * Each cache is created lazily in executeBindings and reused on later passes; only its model
     * is swapped.
     */
    private PinVerificationBinding.TertiaryClickListener tertiaryListenerCache;
    private PinVerificationBinding.PrimaryClickListener primaryListenerCache;
    private SecondaryClickListener secondaryListenerCache;

    /**
     * Bits 0–18 mark observable slots 0–18 stale, bit 19 (0x80000) marks a new view model and bit
     * 20 (0x100000) a full invalidate. The constructor replaces the initial -1 through
     * invalidateAll. Every read and write of the field is done under synchronized(this).
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings collects the 21 views under root into an array indexed by binding position, and
     * the private constructor unpacks it.
     */
    public PinVerificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PinVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of observable slots, matching local field ids 0–18 in onFieldChange;
        // the views at positions 11, 7, 0 and 15 go to the superclass constructor.
        super(bindingComponent, root, 19, (PinEntryView) bindings[11], (PinEntryView) bindings[7], (LinearLayout) bindings[0], (PinEntryView) bindings[15]);
        // Each captured view's tag is cleared once its reference is held.
        this.pinField.setTag(null);
        this.titleLabel = (CustomTextView) bindings[1];
        this.titleLabel.setTag(null);
        this.subtitleLabel = (CustomTextView) bindings[10];
        this.subtitleLabel.setTag(null);
        this.errorLabel = (CustomTextView) bindings[12];
        this.errorLabel.setTag(null);
        this.errorContainer = (LinearLayout) bindings[13];
        this.errorContainer.setTag(null);
        this.resendLabel = (CustomTextView) bindings[14];
        this.resendLabel.setTag(null);
        this.timerLabel = (CustomTextView) bindings[16];
        this.timerLabel.setTag(null);
        this.submitButton = (CustomButton) bindings[17];
        this.submitButton.setTag(null);
        this.cancelButton = (CustomButton) bindings[18];
        this.cancelButton.setTag(null);
        this.hintLabel = (CustomTextView) bindings[19];
        this.hintLabel.setTag(null);
        this.pinContainer2 = (LinearLayout) bindings[2];
        this.pinContainer2.setTag(null);
        this.nextButton = (CustomButton) bindings[20];
        this.nextButton.setTag(null);
        this.labelOne = (CustomTextView) bindings[3];
        this.labelOne.setTag(null);
        this.labelTwo = (CustomTextView) bindings[4];
        this.labelTwo.setTag(null);
        this.detailsContainer = (LinearLayout) bindings[5];
        this.detailsContainer.setTag(null);
        this.valueOne = (CustomTextView) bindings[6];
        this.valueOne.setTag(null);
        this.valueTwo = (CustomTextView) bindings[8];
        this.valueTwo.setTag(null);
        this.infoContainer = (LinearLayout) bindings[9];
        this.infoContainer.setTag(null);
        this.confirmField.setTag(null);
        this.pinContainer.setTag(null);
        this.hintField.setTag(null);
        // The root is tagged with this binding before invalidateAll marks everything dirty, so the
        // first pass refreshes every view.
        setRootTag(root);
        // Invalidate Flags Here
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set; it becomes false only after a pass has consumed the mask and
        // nothing has marked it since.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs: bit 20 alone is enough, because every block in
                // executeBindings tests 0x180000 together with its own bit, so all slots, the
                // listeners and the views are refreshed.
                dirtyFlags = 0x100000L;
        }
        // Schedules a pass of executeBindings.
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so case
        // n must set bit 1<<n. For example, a change on slot 14 (pinText) reaches case 14, which
        // sets 0x4000, and only the 0x184000 blocks test that bit. Unknown ids return false, so
        // nothing is invalidated.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelTitle((ObservableField) object, fieldId);
        case 1 :
            return onChangeViewModelPin((ObservableField) object, fieldId);
        case 2 :
            return onChangeViewModelAmount((ObservableField) object, fieldId);
        case 3 :
            return onChangeViewModelResend((ObservableField) object, fieldId);
        case 4 :
            return onChangeViewModelCode((ObservableField) object, fieldId);
        case 5 :
            return onChangeViewModelError((ObservableField) object, fieldId);
        case 6 :
            return onChangeViewModelSubtitle((ObservableField) object, fieldId);
        case 7 :
            return onChangeViewModelDetails((ObservableField) object, fieldId);
        case 8 :
            return onChangeViewModelFooter((ObservableField) object, fieldId);
        case 9 :
            return onChangeViewModelLabel((ObservableField) object, fieldId);
        case 10 :
            return onChangeViewModelCancel((ObservableField) object, fieldId);
        case 11 :
            return onChangeViewModelHint((ObservableField) object, fieldId);
        case 12 :
            return onChangeViewModelTimer((ObservableField) object, fieldId);
        case 13 :
            return onChangeViewModelDisplay((ObservableField) object, fieldId);
        case 14 :
            return onChangeViewModelBusy((ObservableField) object, fieldId);
        case 15 :
            return onChangeViewModelVisible((ObservableField) object, fieldId);
        case 16 :
            return onChangeViewModelSubmit((ObservableField) object, fieldId);
        case 17 :
            return onChangeViewModelEnabled((ObservableField) object, fieldId);
        case 18 :
            return onChangeViewModelLoading((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField ViewModelTitle, int fieldId) {
        // Only whole-object notifications (BR._all) count; any other property id leaves the mask
        // alone and returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x1 is what executeBindings tests for slot 0, the pin watcher.
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPin(ObservableField ViewModelPin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(ObservableField ViewModelAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResend(ObservableField ViewModelResend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(ObservableField ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(ObservableField ViewModelError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetails(ObservableField ViewModelDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooter(ObservableField ViewModelFooter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(ObservableField ViewModelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancel(ObservableField ViewModelCancel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(ObservableField ViewModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimer(ObservableField ViewModelTimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplay(ObservableField ViewModelDisplay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusy(ObservableField ViewModelBusy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(ObservableField ViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmit(ObservableField ViewModelSubmit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Slot 16, the hint pin watcher, maps to 0x10000, which the 0x190000 blocks test.
                this.dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableField ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableField ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 28 is the only variable this layout accepts; any other id returns false and the
        // object is ignored. An argument that is not a PinViewModel fails at the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((PinViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PinViewModel ViewModel) {
        // Bit 0x80000 makes the next pass re-register all 19 slots against the new model, which
        // also replaces the registrations held on the old model's fields.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80000L;
        }
        // Observers of this binding hear that variable 28 changed, and then a pass is requested.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The mask is taken and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read into a local once, so the whole pass works against one model.
        PinViewModel viewModel = this.viewModel;
        // Locals default to null or false, and those defaults are what the views receive when the
        // model or a field is null.
        TextWatcher viewModelPinWatcherGet = null;
        String viewModelSubtitleTextGet = null;
        Boolean viewModelNextEnabledGet = null;
        String viewModelValueOneTextGet = null;
        boolean viewModelPinContainer2VisibleGet = false;
        String viewModelTimerTextGet = null;
        String viewModelLabelOneTextGet = null;
        PrimaryClickListener viewModelSubmitClickListener = null;
        SecondaryClickListener viewModelCancelClickListener = null;
        TertiaryClickListener viewModelNextClickListener = null;
        boolean viewModelErrorVisibleGet = false;
        String viewModelHintTextGet = null;
        TextWatcher viewModelConfirmPinWatcherGet = null;
        String viewModelTitleTextGet = null;
        boolean viewModelTimerVisibleGet = false;
        String viewModelConfirmPinTextGet = null;
        String viewModelHintPinTextGet = null;
        String viewModelPinTextGet = null;
        boolean viewModelInfoVisibleGet = false;
        TextWatcher viewModelHintPinWatcherGet = null;
        boolean viewModelDetailsVisibleGet = false;
        String viewModelResendTextGet = null;
        // 0x1fffff covers all 21 bits. Example: with dirtyFlags = 0x2, only the 0x180002 block
        // runs and re-reads subtitleText, and later only subtitleLabel gets new text.
        if ((dirtyFlags & 0x1fffffL) != 0) {
            if ((dirtyFlags & 0x180001L) != 0) {
                ObservableField viewModelPinWatcher = null;
                    if (viewModel != null) {
                        viewModelPinWatcher = viewModel.pinWatcher;
                    }
                    // This runs even when the model is null: passing null clears slot 0's
                    // registration. Otherwise slot 0 listens to the current pinWatcher, so its
                    // changes reach case 0 of onFieldChange.
                    updateRegistration(0, viewModelPinWatcher);
                if (viewModelPinWatcher != null) {
                    viewModelPinWatcherGet = (TextWatcher) viewModelPinWatcher.get();
                }
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                ObservableField viewModelSubtitleText = null;
                    if (viewModel != null) {
                        viewModelSubtitleText = viewModel.subtitleText;
                    }
                    updateRegistration(1, viewModelSubtitleText);
                if (viewModelSubtitleText != null) {
                    viewModelSubtitleTextGet = (String) viewModelSubtitleText.get();
                }
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                ObservableField viewModelNextEnabled = null;
                    if (viewModel != null) {
                        viewModelNextEnabled = viewModel.nextEnabled;
                    }
                    updateRegistration(2, viewModelNextEnabled);
                if (viewModelNextEnabled != null) {
                    viewModelNextEnabledGet = (Boolean) viewModelNextEnabled.get();
                }
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                ObservableField viewModelValueOneText = null;
                    if (viewModel != null) {
                        viewModelValueOneText = viewModel.valueOneText;
                    }
                    updateRegistration(3, viewModelValueOneText);
                if (viewModelValueOneText != null) {
                    viewModelValueOneTextGet = (String) viewModelValueOneText.get();
                }
            }
            if ((dirtyFlags & 0x180010L) != 0) {
                ObservableField viewModelPinContainer2Visible = null;
                    if (viewModel != null) {
                        viewModelPinContainer2Visible = viewModel.pinContainer2Visible;
                    }
                    updateRegistration(4, viewModelPinContainer2Visible);
                // safeUnbox turns a missing field or a null value into false.
                viewModelPinContainer2VisibleGet = ViewDataBinding.safeUnbox(viewModelPinContainer2Visible != null ? (Boolean) viewModelPinContainer2Visible.get() : null);
            }
            if ((dirtyFlags & 0x180020L) != 0) {
                ObservableField viewModelTimerText = null;
                    if (viewModel != null) {
                        viewModelTimerText = viewModel.timerText;
                    }
                    updateRegistration(5, viewModelTimerText);
                if (viewModelTimerText != null) {
                    viewModelTimerTextGet = (String) viewModelTimerText.get();
                }
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                ObservableField viewModelLabelOneText = null;
                    if (viewModel != null) {
                        viewModelLabelOneText = viewModel.labelOneText;
                    }
                    updateRegistration(6, viewModelLabelOneText);
                if (viewModelLabelOneText != null) {
                    viewModelLabelOneTextGet = (String) viewModelLabelOneText.get();
                }
            }
            // Listeners depend only on the model itself, so just bits 19 and 20 matter. With a
            // null model all three stay null, and the buttons below get no listener.
            if ((dirtyFlags & 0x180000L) != 0) {
                    if (viewModel != null) {
                        // The listener is allocated once and cached; setViewModel re-targets it
                        // and returns it, or returns null for a null model.
                        viewModelSubmitClickListener = this.primaryListenerCache;
                            if (this.primaryListenerCache == null) {
                                viewModelSubmitClickListener = this.primaryListenerCache = new PrimaryClickListener();
                            }
                        viewModelSubmitClickListener = viewModelSubmitClickListener.setViewModel(viewModel);
                        viewModelCancelClickListener = this.secondaryListenerCache;
                            if (this.secondaryListenerCache == null) {
                                viewModelCancelClickListener = this.secondaryListenerCache = new SecondaryClickListener();
                            }
                        viewModelCancelClickListener = viewModelCancelClickListener.setViewModel(viewModel);
                        viewModelNextClickListener = this.tertiaryListenerCache;
                            if (this.tertiaryListenerCache == null) {
                                viewModelNextClickListener = this.tertiaryListenerCache = new TertiaryClickListener();
                            }
                        viewModelNextClickListener = viewModelNextClickListener.setViewModel(viewModel);
                    }
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                ObservableField viewModelErrorVisible = null;
                    if (viewModel != null) {
                        viewModelErrorVisible = viewModel.errorVisible;
                    }
                    updateRegistration(7, viewModelErrorVisible);
                viewModelErrorVisibleGet = ViewDataBinding.safeUnbox(viewModelErrorVisible != null ? (Boolean) viewModelErrorVisible.get() : null);
            }
            if ((dirtyFlags & 0x180100L) != 0) {
                ObservableField viewModelHintText = null;
                    if (viewModel != null) {
                        viewModelHintText = viewModel.hintText;
                    }
                    updateRegistration(8, viewModelHintText);
                if (viewModelHintText != null) {
                    viewModelHintTextGet = (String) viewModelHintText.get();
                }
            }
            if ((dirtyFlags & 0x180200L) != 0) {
                ObservableField viewModelConfirmPinWatcher = null;
                    if (viewModel != null) {
                        viewModelConfirmPinWatcher = viewModel.confirmPinWatcher;
                    }
                    updateRegistration(9, viewModelConfirmPinWatcher);
                if (viewModelConfirmPinWatcher != null) {
                    viewModelConfirmPinWatcherGet = (TextWatcher) viewModelConfirmPinWatcher.get();
                }
            }
            if ((dirtyFlags & 0x180400L) != 0) {
                ObservableField viewModelTitleText = null;
                    if (viewModel != null) {
                        viewModelTitleText = viewModel.titleText;
                    }
                    updateRegistration(10, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextGet = (String) viewModelTitleText.get();
                }
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                ObservableField viewModelTimerVisible = null;
                    if (viewModel != null) {
                        viewModelTimerVisible = viewModel.timerVisible;
                    }
                    updateRegistration(11, viewModelTimerVisible);
                viewModelTimerVisibleGet = ViewDataBinding.safeUnbox(viewModelTimerVisible != null ? (Boolean) viewModelTimerVisible.get() : null);
            }
            if ((dirtyFlags & 0x181000L) != 0) {
                ObservableField viewModelConfirmPinText = null;
                    if (viewModel != null) {
                        viewModelConfirmPinText = viewModel.confirmPinText;
                    }
                    updateRegistration(12, viewModelConfirmPinText);
                if (viewModelConfirmPinText != null) {
                    viewModelConfirmPinTextGet = (String) viewModelConfirmPinText.get();
                }
            }
            if ((dirtyFlags & 0x182000L) != 0) {
                ObservableField viewModelHintPinText = null;
                    if (viewModel != null) {
                        viewModelHintPinText = viewModel.hintPinText;
                    }
                    updateRegistration(13, viewModelHintPinText);
                if (viewModelHintPinText != null) {
                    viewModelHintPinTextGet = (String) viewModelHintPinText.get();
                }
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                ObservableField viewModelPinText = null;
                    if (viewModel != null) {
                        viewModelPinText = viewModel.pinText;
                    }
                    updateRegistration(14, viewModelPinText);
                if (viewModelPinText != null) {
                    viewModelPinTextGet = (String) viewModelPinText.get();
                }
            }
            if ((dirtyFlags & 0x188000L) != 0) {
                ObservableField viewModelInfoVisible = null;
                    if (viewModel != null) {
                        viewModelInfoVisible = viewModel.infoVisible;
                    }
                    updateRegistration(15, viewModelInfoVisible);
                viewModelInfoVisibleGet = ViewDataBinding.safeUnbox(viewModelInfoVisible != null ? (Boolean) viewModelInfoVisible.get() : null);
            }
            if ((dirtyFlags & 0x190000L) != 0) {
                ObservableField viewModelHintPinWatcher = null;
                    if (viewModel != null) {
                        viewModelHintPinWatcher = viewModel.hintPinWatcher;
                    }
                    updateRegistration(16, viewModelHintPinWatcher);
                if (viewModelHintPinWatcher != null) {
                    viewModelHintPinWatcherGet = (TextWatcher) viewModelHintPinWatcher.get();
                }
            }
            if ((dirtyFlags & 0x1a0000L) != 0) {
                ObservableField viewModelDetailsVisible = null;
                    if (viewModel != null) {
                        viewModelDetailsVisible = viewModel.detailsVisible;
                    }
                    updateRegistration(17, viewModelDetailsVisible);
                viewModelDetailsVisibleGet = ViewDataBinding.safeUnbox(viewModelDetailsVisible != null ? (Boolean) viewModelDetailsVisible.get() : null);
            }
            if ((dirtyFlags & 0x1c0000L) != 0) {
                ObservableField viewModelResendText = null;
                    if (viewModel != null) {
                        viewModelResendText = viewModel.resendText;
                    }
                    updateRegistration(18, viewModelResendText);
                if (viewModelResendText != null) {
                    viewModelResendTextGet = (String) viewModelResendText.get();
                }
            }
            }
            // Apply phase: each view is written under the same mask that produced its value, so a
            // local left at its default because its block was skipped is never pushed.
            if ((dirtyFlags & 0x180001L) != 0) {
                this.pinField.setTextWatcher(viewModelPinWatcherGet);
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                this.pinField.setText(viewModelPinTextGet);
            }
            if ((dirtyFlags & 0x180400L) != 0) {
                TextViewBindings.setTextIfChanged(this.titleLabel, viewModelTitleTextGet);
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                TextViewBindings.setTextIfChanged(this.subtitleLabel, viewModelSubtitleTextGet);
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                // One flag, slot 7, drives both the error label and its container.
                ViewBindings.setVisibleOrGone(this.errorLabel, viewModelErrorVisibleGet);
                ViewBindings.setVisibleOrGone(this.errorContainer, viewModelErrorVisibleGet);
            }
            // Resend text uses slot 18, so 0x40000 plus 0x180000 gives 0x1c0000.
            if ((dirtyFlags & 0x1c0000L) != 0) {
                TextViewBindings.setTextIfChanged(this.resendLabel, viewModelResendTextGet);
            }
            if ((dirtyFlags & 0x180020L) != 0) {
                TextViewBindings.setTextIfChanged(this.timerLabel, viewModelTimerTextGet);
            }
            // timerLabel takes its text from slot 5 and its visibility from slot 11, each under
            // its own mask, so either can change alone.
            if ((dirtyFlags & 0x180800L) != 0) {
                ViewBindings.setVisibleOrGone(this.timerLabel, viewModelTimerVisibleGet);
            }
            if ((dirtyFlags & 0x180000L) != 0) {
                this.submitButton.setOnClickListener(viewModelSubmitClickListener);
                this.cancelButton.setOnClickListener(viewModelCancelClickListener);
                this.nextButton.setOnClickListener(viewModelNextClickListener);
            }
            if ((dirtyFlags & 0x180100L) != 0) {
                TextViewBindings.setTextIfChanged(this.hintLabel, viewModelHintTextGet);
            }
            if ((dirtyFlags & 0x180010L) != 0) {
                ViewBindings.setVisibleOrGone(this.pinContainer2, viewModelPinContainer2VisibleGet);
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                // This is passed as a Boolean that may be null, unlike the visibility flags, which
                // are unboxed to false.
                ViewBindings.setViewEnabled(this.nextButton, viewModelNextEnabledGet);
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                TextViewBindings.setTextIfChanged(this.labelOne, viewModelLabelOneTextGet);
            }
            if ((dirtyFlags & 0x1a0000L) != 0) {
                ViewBindings.setVisibleOrGone(this.labelTwo, viewModelDetailsVisibleGet);
                ViewBindings.setVisibleOrGone(this.detailsContainer, viewModelDetailsVisibleGet);
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                TextViewBindings.setTextIfChanged(this.valueOne, viewModelValueOneTextGet);
            }
            if ((dirtyFlags & 0x188000L) != 0) {
                ViewBindings.setVisibleOrGone(this.valueTwo, viewModelInfoVisibleGet);
                ViewBindings.setVisibleOrGone(this.infoContainer, viewModelInfoVisibleGet);
            }
            // Each PIN entry view takes a watcher and a text from separate slots: confirmField
            // uses 9 and 12, hintField 16 and 13, and pinField 0 and 14.
            if ((dirtyFlags & 0x180200L) != 0) {
                this.confirmField.setTextWatcher(viewModelConfirmPinWatcherGet);
            }
            if ((dirtyFlags & 0x181000L) != 0) {
                this.confirmField.setText(viewModelConfirmPinTextGet);
            }
            if ((dirtyFlags & 0x190000L) != 0) {
                this.hintField.setTextWatcher(viewModelHintPinWatcherGet);
            }
            if ((dirtyFlags & 0x182000L) != 0) {
                this.hintField.setText(viewModelHintPinTextGet);
            }
    }
    // Listener Stub Implementations
    public static class TertiaryClickListener implements View.OnClickListener {
        /**
         * This is the model the click is forwarded to; it is replaced each time a pass rebuilds
         * the listeners.
         */
        private PinViewModel viewModel;

        /**
         * Returning null for a null model lets executeBindings clear the button's listener, so a
         * button holds this listener only while a non-null model is set.
         */
        public TertiaryClickListener setViewModel(PinViewModel vm) {
            this.viewModel = vm;
            return (vm == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to onNextClick; nextButton is the only button given this
            // listener.
            this.viewModel.onNextClick(arg0);
        }
    }

    /**
     * Same pattern as above; this one is installed on submitButton and forwards to onSubmitClick.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private PinViewModel viewModel;

        public PrimaryClickListener setViewModel(PinViewModel vm) {
            this.viewModel = vm;
            return (vm == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onSubmitClick(arg0);
        }
    }

    /**
     * Same pattern again; this one is installed on cancelButton and forwards to onCancelClick.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private PinViewModel viewModel;

        public SecondaryClickListener setViewModel(PinViewModel vm) {
            this.viewModel = vm;
            return (vm == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onCancelClick(arg0);
        }
    }
}
