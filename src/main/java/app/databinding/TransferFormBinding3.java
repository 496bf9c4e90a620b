/*
 * Binds a form of five edit texts, four message texts, one input layout and two buttons to a
 * SignUpViewModel, and keeps the edit texts and the view model's ObservableField values matched in
 * both directions; an included toolbar binding is carried along. Changes to observed fields arrive
 * in onFieldChange, which routes each slot to a handler that sets one bit in mDirtyFlags and
 * returns true so a rebind is scheduled, while setViewModel and invalidateAll set the two high
 * bits and request a rebind themselves. executeBindings takes and clears those bits under the
 * object's lock, rereads only the fields whose bit or a high bit is set, re-registers them, and
 * then pushes text, visibility and click listeners to the views. In the other direction, five
 * InverseBindingListener fields, attached as text watchers only on a full invalidation, copy
 * edited text back into the matching ObservableField, which raises that field's bit for the next
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.question.SignUpViewModel;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextInputLayout;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The superclass declares setViewModel and provides the appBar, toolbarContent and mViewModel
 * fields this class reads and writes.
 */
public class TransferFormBinding3 extends ToolbarOnlyBinding {

    /**
     * Fifteen binding slots: indices 0 to 13 are views of this layout and index 14 receives the
     * included toolbar binding, matching the 15 handed to mapBindings in the public constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view at index 1 holds a single include of the layout_toolbar layout, whose binding
        // is stored at index 14 of the bindings array; the private constructor casts that slot to
        // ToolbarBinding4.
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{14}, new int[]{R.layout.layout_toolbar});
        // Null means no extra views are collected by id; every view used here comes from an index.
        sViewsWithIds = null;
    }

    // views
    private final RelativeLayout mboundView0;
    /**
     * Each mboundViewN is taken from bindings[N]; this one is two-way bound to the
     * getConfirmPassword field.
     */
    private final CustomEdittext mboundView10;
    /**
     * Shows the getConfirmPasswordMessage text, with its visibility driven separately by
     * getConfirmPasswordError.
     */
    private final CustomTextView mboundView11;
    /**
     * Clicks go to the view model's onSubmit through NextClickListener.
     */
    private final CustomButton mboundView12;
    /**
     * Clicks go to the view model's onBackClick through BackClickListener.
     */
    private final CustomButton mboundView13;
    /**
     * Two-way bound to the getInviteCode field.
     */
    private final CustomEdittext mboundView2;
    /**
     * Two-way bound to the getLoginId field.
     */
    private final CustomEdittext mboundView3;
    /**
     * Only its visibility is bound, from getLoginIdError; its text is never set here.
     */
    private final CustomTextView mboundView4;
    /**
     * Only its visibility is bound, from getEmailRequired.
     */
    private final CustomTextInputLayout mboundView5;
    /**
     * Two-way bound to the getPassword field.
     */
    private final CustomEdittext mboundView6;
    /**
     * Text from getPasswordMessage and visibility from getPasswordError, each updated on its own
     * bit.
     */
    private final CustomTextView mboundView7;
    /**
     * Two-way bound to the getEmail field.
     */
    private final CustomEdittext mboundView8;
    /**
     * Text from getEmailMessage and visibility from getEmailError.
     */
    private final CustomTextView mboundView9;
    // variables
    private BackClickListener mViewModelOnBackClickAndroidViewViewAndroidViewViewOnClickListener;
    /**
     * Both holders are created on the first pass that has a view model and then reused; later
     * passes only swap the view model they point at.
     */
    private NextClickListener mViewModelOnSubmitAndroidViewViewAndroidViewViewOnClickListener;

    public TransferFormBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills the 15-slot array that the private constructor unpacks
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private TransferFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 equals the number of observable slots, 0 to 13, that onFieldChange dispatches;
        // bindings[1] becomes appBar and bindings[14] the included toolbar binding.
        super(bindingComponent, root, 14
                , (AppBarLayout) bindings[1]
                , (ToolbarBinding4) bindings[14]
        );
        // Each view's tag is cleared once the view has been taken from the bindings array.
        this.appBar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (CustomEdittext) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (CustomButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (CustomButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (CustomEdittext) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomEdittext) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomTextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomEdittext) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CustomEdittext) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches the toolbar binding as a child; hasPendingBindings and executeBindings also
        // consult it directly.
        setContainedBinding(this.toolbarContent);
        setRootTag(root);
        // Runs last so every view field is assigned first; it leaves only bit 0x8000, which every
        // mask in executeBindings includes, so the first pass reads all fields and attaches the
        // text watchers.
        invalidateAll();
    }

    /**
     * Slot 7; bit 0x80 is the only bit left out of the 0xff7f mask in executeBindings, so a
     * toolbar-only change skips all view-model work and reaches the toolbar solely through
     * executeBindingsOn.
     */
    private boolean onChangeToolbarContent(ToolbarBinding4 toolbarContent, int fieldId) {
        // As in every handler below, a bit is set only when fieldId equals BR._all; any other id
        // returns false and marks nothing. In each handler the bit is 1 shifted by the slot
        // number, e.g. slot 10 sets 0x400.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, bit 0x100, feeding the text of mboundView10.
     */
    private boolean onChangeViewModelConfirmPassword(ObservableField<String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, bit 0x4, feeding the text of mboundView11.
     */
    private boolean onChangeViewModelConfirmPasswordMessage(ObservableField<String> ViewModelConfirmPasswordMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13, bit 0x2000, feeding mboundView6 under mask 0xe000.
     */
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, bit 0x40, feeding the text of mboundView7.
     */
    private boolean onChangeViewModelPasswordMessage(ObservableField<String> ViewModelPasswordMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, bit 0x1000, feeding mboundView2 under mask 0xd000.
     */
    private boolean onChangeViewModelInviteCode(ObservableField<String> ViewModelInviteCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, bit 0x20, driving the visibility of mboundView11.
     */
    private boolean onChangeViewModelConfirmPasswordError(ObservableField<Boolean> ViewModelConfirmPasswordError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, bit 0x8, driving the visibility of mboundView7.
     */
    private boolean onChangeViewModelPasswordError(ObservableField<Boolean> ViewModelPasswordError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, bit 0x200; the observed field comes from getEmailRequired and drives the visibility
     * of mboundView5.
     */
    private boolean onChangeViewModelVisiblePassword(ObservableField<Boolean> ViewModelVisiblePassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, bit 0x10, driving the visibility of mboundView4.
     */
    private boolean onChangeViewModelLoginIdError(ObservableField<Boolean> ViewModelLoginIdError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, bit 0x2; the observed field comes from getEmailError and drives the visibility of
     * mboundView9.
     */
    private boolean onChangeViewModelPhoneError(ObservableField<Boolean> ViewModelPhoneError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, bit 0x1, feeding the text of mboundView3.
     */
    private boolean onChangeViewModelLoginId(ObservableField<String> ViewModelLoginId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, bit 0x400; the observed field comes from getEmail and feeds mboundView8.
     */
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, bit 0x800; the observed field comes from getEmailMessage and feeds the text of
     * mboundView9.
     */
    private boolean onChangeViewModelPhoneMessage(ObservableField<String> ViewModelPhoneMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock first, then the toolbar child; work pending in
        // either one means a pass is still owed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any bits already set are replaced by 0x8000 alone; that
            // is enough because every mask in executeBindings includes it.
            mDirtyFlags = 0x8000L;
        }
        // The included toolbar is invalidated too, so its own next pass redraws everything.
        toolbarContent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 6 and 8 to 13 are those passed to updateRegistration in executeBindings, each
        // cast to the type registered there; slot 7 carries the toolbar binding.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoginId((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelPhoneError((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelConfirmPasswordMessage((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelPasswordError((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelLoginIdError((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelConfirmPasswordError((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelPasswordMessage((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeToolbarContent((ToolbarBinding4) object, fieldId);
            case 8:
                return onChangeViewModelConfirmPassword((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelVisiblePassword((ObservableField<Boolean>) object, fieldId);
            case 10:
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeViewModelPhoneMessage((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeViewModelInviteCode((ObservableField<String>) object, fieldId);
            case 13:
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
        }
        // An unknown slot marks nothing, so no rebind follows.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 28 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false and changes nothing. A null variable
        // passes the cast and clears the view model.
        if (28 == variableId) {
            setViewModel((SignUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SignUpViewModel ViewModel) {
        // Bit 0x4000 forces every view-model section to reread, since each mask from 0xc001 to
        // 0xe000 includes it. The text watchers need 0x8000 and stay attached, but they read
        // mViewModel at each edit, so they follow the new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear in one locked step, so a change raised while this pass runs sets
            // fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against one view model even if
        // setViewModel runs meanwhile.
        SignUpViewModel viewModel = mViewModel;
        java.lang.String viewModelPasswordGet;
        BackClickListener viewModelOnBackClickAndroidViewViewAndroidViewViewOnClickListener;
        boolean viewModelLoginIdErrorGet;
        NextClickListener viewModelOnSubmitAndroidViewViewAndroidViewViewOnClickListener;
        java.lang.String viewModelLoginIdGet;
        java.lang.String viewModelPasswordMessageGet;
        java.lang.String viewModelConfirmPasswordMessageGet;
        java.lang.String viewModelInviteCodeGet;
        java.lang.String viewModelConfirmPasswordGet;
        boolean viewModelPhoneErrorGet;
        boolean viewModelConfirmPasswordErrorGet;
        boolean viewModelVisiblePasswordGet;
        java.lang.String viewModelPhoneMessageGet;
        java.lang.String viewModelPhoneGet;
        boolean viewModelPasswordErrorGet;

        // 0xff7f covers every bit except the toolbar's 0x80. If only 0x80 is set, the else branch
        // fills defaults, none of the view blocks below match, and only executeBindingsOn runs.
        if ((dirtyFlags & 0xff7fL) != 0) {
            // Each field's mask is its own bit plus 0x4000 and 0x8000. Example: loginId set to "a"
            // raises slot 0, bit 0x1; 0x1 & 0xc001 is nonzero, so the field is re-registered and
            // read, and the later 0xc001 block pushes "a" into mboundView3.
            if ((dirtyFlags & 0xc001L) != 0) {
                ObservableField<String> viewModelLoginId;
                if (viewModel != null) {
                    viewModelLoginId = viewModel.getLoginId();
                } else {
                    viewModelLoginId = null;
                }
                // Re-registering points slot 0 at the current view model's field; passing null
                // when there is no view model drops any earlier registration, so an old field no
                // longer marks this binding.
                updateRegistration(0, viewModelLoginId);
                if (viewModelLoginId != null) {
                    viewModelLoginIdGet = viewModelLoginId.get();
                } else {
                    viewModelLoginIdGet = null;
                }
            } else {
                viewModelLoginIdGet = null;
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                ObservableField<Boolean> viewModelPhoneError;
                if (viewModel != null) {
                    // Read from getEmailError despite the local name; it drives only the
                    // visibility of mboundView9.
                    viewModelPhoneError = viewModel.getEmailError();
                } else {
                    viewModelPhoneError = null;
                }
                updateRegistration(1, viewModelPhoneError);
                // safeUnbox turns a missing field or a null value into false instead of failing on
                // unboxing.
                viewModelPhoneErrorGet = ViewDataBinding.safeUnbox(viewModelPhoneError != null ? viewModelPhoneError.get() : null);
            } else {
                viewModelPhoneErrorGet = false;
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                ObservableField<String> viewModelConfirmPasswordMessage;
                if (viewModel != null) {
                    viewModelConfirmPasswordMessage = viewModel.getConfirmPasswordMessage();
                } else {
                    viewModelConfirmPasswordMessage = null;
                }
                updateRegistration(2, viewModelConfirmPasswordMessage);
                if (viewModelConfirmPasswordMessage != null) {
                    viewModelConfirmPasswordMessageGet = viewModelConfirmPasswordMessage.get();
                } else {
                    viewModelConfirmPasswordMessageGet = null;
                }
            } else {
                viewModelConfirmPasswordMessageGet = null;
            }
            // The listeners depend only on the view model reference, so they are rebuilt only on
            // 0x4000 or 0x8000; with no view model both stay null and the buttons' click listeners
            // are set to null.
            if ((dirtyFlags & 0xc000L) != 0 && viewModel != null) {
                NextClickListener submitListener = mViewModelOnSubmitAndroidViewViewAndroidViewViewOnClickListener;
                if (submitListener == null) {
                    submitListener = new NextClickListener();
                    mViewModelOnSubmitAndroidViewViewAndroidViewViewOnClickListener = submitListener;
                }
                // setValue returns the holder itself for a non-null view model, so the same
                // instance goes to the button on each pass.
                viewModelOnSubmitAndroidViewViewAndroidViewViewOnClickListener = submitListener.setValue(viewModel);
                BackClickListener backListener = mViewModelOnBackClickAndroidViewViewAndroidViewViewOnClickListener;
                if (backListener == null) {
                    backListener = new BackClickListener();
                    mViewModelOnBackClickAndroidViewViewAndroidViewViewOnClickListener = backListener;
                }
                viewModelOnBackClickAndroidViewViewAndroidViewViewOnClickListener = backListener.setValue(viewModel);
            } else {
                viewModelOnSubmitAndroidViewViewAndroidViewViewOnClickListener = null;
                viewModelOnBackClickAndroidViewViewAndroidViewViewOnClickListener = null;
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                ObservableField<Boolean> viewModelPasswordError;
                if (viewModel != null) {
                    viewModelPasswordError = viewModel.getPasswordError();
                } else {
                    viewModelPasswordError = null;
                }
                updateRegistration(3, viewModelPasswordError);
                // Same null handling as the other Boolean fields: an absent field or value reads
                // as false.
                viewModelPasswordErrorGet = ViewDataBinding.safeUnbox(viewModelPasswordError != null ? viewModelPasswordError.get() : null);
            } else {
                viewModelPasswordErrorGet = false;
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                ObservableField<Boolean> viewModelLoginIdError;
                if (viewModel != null) {
                    viewModelLoginIdError = viewModel.getLoginIdError();
                } else {
                    viewModelLoginIdError = null;
                }
                updateRegistration(4, viewModelLoginIdError);
                viewModelLoginIdErrorGet = ViewDataBinding.safeUnbox(viewModelLoginIdError != null ? viewModelLoginIdError.get() : null);
            } else {
                viewModelLoginIdErrorGet = false;
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                ObservableField<Boolean> viewModelConfirmPasswordError;
                if (viewModel != null) {
                    viewModelConfirmPasswordError = viewModel.getConfirmPasswordError();
                } else {
                    viewModelConfirmPasswordError = null;
                }
                updateRegistration(5, viewModelConfirmPasswordError);
                viewModelConfirmPasswordErrorGet = ViewDataBinding.safeUnbox(viewModelConfirmPasswordError != null ? viewModelConfirmPasswordError.get() : null);
            } else {
                viewModelConfirmPasswordErrorGet = false;
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                ObservableField<String> viewModelPasswordMessage;
                if (viewModel != null) {
                    viewModelPasswordMessage = viewModel.getPasswordMessage();
                } else {
                    viewModelPasswordMessage = null;
                }
                // Slot 6 is re-registered even when only the view model changed, so edits to the
                // new view model's field mark bit 0x40.
                updateRegistration(6, viewModelPasswordMessage);
                if (viewModelPasswordMessage != null) {
                    viewModelPasswordMessageGet = viewModelPasswordMessage.get();
                } else {
                    viewModelPasswordMessageGet = null;
                }
            } else {
                viewModelPasswordMessageGet = null;
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableField<String> viewModelConfirmPassword;
                if (viewModel != null) {
                    viewModelConfirmPassword = viewModel.getConfirmPassword();
                } else {
                    viewModelConfirmPassword = null;
                }
                // Registration uses slot 8, matching the bit 0x100 in this block's mask.
                updateRegistration(8, viewModelConfirmPassword);
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                } else {
                    viewModelConfirmPasswordGet = null;
                }
            } else {
                viewModelConfirmPasswordGet = null;
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                ObservableField<Boolean> viewModelVisiblePassword;
                if (viewModel != null) {
                    // The visibility flag for mboundView5 comes from getEmailRequired; a null
                    // field or value reads as false.
                    viewModelVisiblePassword = viewModel.getEmailRequired();
                } else {
                    viewModelVisiblePassword = null;
                }
                updateRegistration(9, viewModelVisiblePassword);
                viewModelVisiblePasswordGet = ViewDataBinding.safeUnbox(viewModelVisiblePassword != null ? viewModelVisiblePassword.get() : null);
            } else {
                viewModelVisiblePasswordGet = false;
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                ObservableField<String> viewModelPhone;
                if (viewModel != null) {
                    // mboundView8 is fed from getEmail, and its inverse listener writes back
                    // through the same getter.
                    viewModelPhone = viewModel.getEmail();
                } else {
                    viewModelPhone = null;
                }
                updateRegistration(10, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.get();
                } else {
                    viewModelPhoneGet = null;
                }
            } else {
                viewModelPhoneGet = null;
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                ObservableField<String> viewModelPhoneMessage;
                if (viewModel != null) {
                    // Message text for mboundView9 comes from getEmailMessage.
                    viewModelPhoneMessage = viewModel.getEmailMessage();
                } else {
                    viewModelPhoneMessage = null;
                }
                updateRegistration(11, viewModelPhoneMessage);
                if (viewModelPhoneMessage != null) {
                    viewModelPhoneMessageGet = viewModelPhoneMessage.get();
                } else {
                    viewModelPhoneMessageGet = null;
                }
            } else {
                viewModelPhoneMessageGet = null;
            }
            // 0xd000 = 0x8000 | 0x4000 | 0x1000, the invite code field's own bit.
            if ((dirtyFlags & 0xd000L) != 0) {
                ObservableField<String> viewModelInviteCode;
                if (viewModel != null) {
                    viewModelInviteCode = viewModel.getInviteCode();
                } else {
                    viewModelInviteCode = null;
                }
                updateRegistration(12, viewModelInviteCode);
                if (viewModelInviteCode != null) {
                    viewModelInviteCodeGet = viewModelInviteCode.get();
                } else {
                    viewModelInviteCodeGet = null;
                }
            } else {
                viewModelInviteCodeGet = null;
            }
            // 0xe000 = 0x8000 | 0x4000 | 0x2000, the password field's own bit.
            if ((dirtyFlags & 0xe000L) != 0) {
                ObservableField<String> viewModelPassword;
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                } else {
                    viewModelPassword = null;
                }
                updateRegistration(13, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get();
                } else {
                    viewModelPasswordGet = null;
                }
            } else {
                viewModelPasswordGet = null;
            }
        } else {
            // Reached only when the set bits are limited to 0x80 or lie outside 0xff7f; no view
            // block below can match then, so these defaults never reach a view.
            viewModelPasswordGet = null;
            viewModelConfirmPasswordGet = null;
            viewModelInviteCodeGet = null;
            viewModelPasswordMessageGet = null;
            viewModelPhoneGet = null;
            viewModelLoginIdGet = null;
            viewModelConfirmPasswordMessageGet = null;
            viewModelOnSubmitAndroidViewViewAndroidViewViewOnClickListener = null;
            viewModelConfirmPasswordErrorGet = false;
            viewModelLoginIdErrorGet = false;
            viewModelVisiblePasswordGet = false;
            viewModelPasswordErrorGet = false;
            viewModelOnBackClickAndroidViewViewAndroidViewViewOnClickListener = null;
            viewModelPhoneErrorGet = false;
            viewModelPhoneMessageGet = null;
        }
        // View updates run after all reads, and each block repeats its read block's mask, so a
        // view is touched only when its source was just read.
        if ((dirtyFlags & 0xc100L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView10, viewModelConfirmPasswordGet);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // Watchers are attached only on a full invalidation, from the constructor's
            // invalidateAll or a later call; only the last argument, the inverse listener, is
            // non-null.
            TextViewBindings.setTextWatcher(this.mboundView10, null, null, null, mboundView10androidTextAttrChanged);
            TextViewBindings.setTextWatcher(this.mboundView2, null, null, null, inviteEditWithAllTextWatchesTextAttrChanged);
            TextViewBindings.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            TextViewBindings.setTextWatcher(this.mboundView6, null, null, null, secureEditWithAllTextWatchesTextAttrChanged);
            TextViewBindings.setTextWatcher(this.mboundView8, null, null, null, mboundView8androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView11, viewModelConfirmPasswordMessageGet);
        }
        // mboundView11 takes text and visibility from two separate fields, so each part updates on
        // its own bit.
        if ((dirtyFlags & 0xc020L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView11, viewModelConfirmPasswordErrorGet);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // Both buttons are updated on 0x4000 or 0x8000 only; a pass with no view model sets
            // both listeners to null.
            this.mboundView12.setOnClickListener(viewModelOnSubmitAndroidViewViewAndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(viewModelOnBackClickAndroidViewViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView2, viewModelInviteCodeGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView3, viewModelLoginIdGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView4, viewModelLoginIdErrorGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView5, viewModelVisiblePasswordGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView6, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView7, viewModelPasswordMessageGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            // mboundView7 gets text above and visibility here, from getPasswordMessage and
            // getPasswordError respectively.
            ViewBindings.setVisibleOrGone(this.mboundView7, viewModelPasswordErrorGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView8, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView9, viewModelPhoneMessageGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // Visibility of mboundView9 comes from getEmailError, its text from getEmailMessage
            // just above.
            ViewBindings.setVisibleOrGone(this.mboundView9, viewModelPhoneErrorGet);
        }
        // The included toolbar binding's pending work runs last, on every pass including
        // toolbar-only ones.
        executeBindingsOn(toolbarContent);
    }
    // Listener Stub Implementations


    public static class BackClickListener implements android.view.View.OnClickListener{

        /**
         * The view model whose onBackClick receives clicks; replaced through setValue on every
         * pass that rebuilds listeners.
         */
        private SignUpViewModel value;

        public BackClickListener setValue(SignUpViewModel viewModel) {
            this.value = viewModel;
            // Returning null for a null view model lets the caller clear the button's listener in
            // one expression; otherwise the holder itself is returned.
            return (this.value == null)? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Dispatches to the view model set most recently, passing the clicked view through.
            this.value.onBackClick(arg0);
        }
    }
    public static class NextClickListener implements android.view.View.OnClickListener{

        /**
         * The view model whose onSubmit receives clicks; replaced on every pass that rebuilds
         * listeners.
         */
        private SignUpViewModel value;

        public NextClickListener setValue(SignUpViewModel viewModel) {
            this.value = viewModel;
            // Null for a null view model so the caller clears the button's listener, else the
            // holder itself.
            return (this.value == null)? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onSubmit on the view model set most recently.
            this.value.onSubmit(arg0);
        }
    }

    /**
     * Fires when the text of mboundView10 changes and copies it into the getConfirmPassword field;
     * with no view model or no field the edit is dropped.
     */
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.confirmPassword
            //         is ViewModel.confirmPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindings.getTextString(TransferFormBinding3.this.mboundView10);
            // localize variables for thread safety
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // ViewModel.confirmPassword
            ObservableField<java.lang.String> ViewModelConfirmPassword = null;
            // ViewModel
            SignUpViewModel ViewModel = mViewModel;
            // ViewModel.confirmPassword != null
            boolean ViewModelConfirmPasswordJavaLangObjectNull1 = false;
            // ViewModel != null
            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            // mViewModel is read once into a local so the null check and the use see the same
            // object.
            if (ViewModelJavaLangObjectNull) {


                ViewModelConfirmPassword = ViewModel.getConfirmPassword();

                ViewModelConfirmPasswordJavaLangObjectNull1 = (ViewModelConfirmPassword) != (null);
                if (ViewModelConfirmPasswordJavaLangObjectNull1) {




                    // Setting the field raises slot 8, bit 0x100, so the next pass passes the same
                    // text back to setTextIfChanged for mboundView10.
                    ViewModelConfirmPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies edits in mboundView2 into the getInviteCode field; with no view model or field the
     * edit is dropped.
     */
    private InverseBindingListener inviteEditWithAllTextWatchesTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.inviteCode
            //         is ViewModel.inviteCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindings.getTextString(TransferFormBinding3.this.mboundView2);
            // localize variables for thread safety
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // ViewModel.inviteCode
            ObservableField<java.lang.String> ViewModelInviteCode = null;
            // ViewModel
            SignUpViewModel ViewModel = mViewModel;
            // ViewModel.inviteCode != null
            boolean ViewModelInviteCodeJavaLangObjectNull1 = false;
            // ViewModel != null
            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {


                ViewModelInviteCode = ViewModel.getInviteCode();

                ViewModelInviteCodeJavaLangObjectNull1 = (ViewModelInviteCode) != (null);
                if (ViewModelInviteCodeJavaLangObjectNull1) {




                    // Raises slot 12, bit 0x1000, and so schedules the next pass for mboundView2.
                    ViewModelInviteCode.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies edits in mboundView3 into the getLoginId field, the same field read for that view
     * under mask 0xc001.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.loginId
            //         is ViewModel.loginId.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindings.getTextString(TransferFormBinding3.this.mboundView3);
            // localize variables for thread safety
            // ViewModel.loginId
            ObservableField<java.lang.String> ViewModelLoginId = null;
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // ViewModel
            SignUpViewModel ViewModel = mViewModel;
            // ViewModel.loginId != null
            boolean ViewModelLoginIdJavaLangObjectNull1 = false;
            // ViewModel != null
            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {


                ViewModelLoginId = ViewModel.getLoginId();

                ViewModelLoginIdJavaLangObjectNull1 = (ViewModelLoginId) != (null);
                if (ViewModelLoginIdJavaLangObjectNull1) {




                    // Raises slot 0, bit 0x1, so the next pass hands the text back to mboundView3.
                    ViewModelLoginId.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies edits in mboundView8 into the getEmail field, the same field executeBindings reads
     * for that view, so both directions share slot 10.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.phone
            //         is ViewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindings.getTextString(TransferFormBinding3.this.mboundView8);
            // localize variables for thread safety
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // ViewModel.phone
            ObservableField<java.lang.String> ViewModelPhone = null;
            // ViewModel
            SignUpViewModel ViewModel = mViewModel;
            // ViewModel.phone != null
            boolean ViewModelPhoneJavaLangObjectNull1 = false;
            // ViewModel != null
            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {


                ViewModelPhone = ViewModel.getEmail();

                ViewModelPhoneJavaLangObjectNull1 = (ViewModelPhone) != (null);
                if (ViewModelPhoneJavaLangObjectNull1) {




                    // Raises bit 0x400 for the next pass.
                    ViewModelPhone.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies edits in mboundView6 into the getPassword field; with no view model or field the edit
     * is dropped.
     */
    private InverseBindingListener secureEditWithAllTextWatchesTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.password
            //         is ViewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindings.getTextString(TransferFormBinding3.this.mboundView6);
            // localize variables for thread safety
            // ViewModel.password != null
            boolean ViewModelPasswordJavaLangObjectNull1 = false;
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // ViewModel.password
            ObservableField<java.lang.String> ViewModelPassword = null;
            // ViewModel
            SignUpViewModel ViewModel = mViewModel;

            // ViewModel != null
            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {


                ViewModelPassword = ViewModel.getPassword();

                ViewModelPasswordJavaLangObjectNull1 = (ViewModelPassword) != (null);
                if (ViewModelPasswordJavaLangObjectNull1) {




                    // Raises slot 13, bit 0x2000, which the 0xe000 mask picks up on the next pass.
                    ViewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loginId
        flag 1 (0x2L): viewModel.phoneError
        flag 2 (0x4L): viewModel.confirmPasswordMessage
        flag 3 (0x8L): viewModel.passwordError
        flag 4 (0x10L): viewModel.loginIdError
        flag 5 (0x20L): viewModel.confirmPasswordError
        flag 6 (0x40L): viewModel.passwordMessage
        flag 7 (0x80L): toolbarContent
        flag 8 (0x100L): viewModel.confirmPassword
        flag 9 (0x200L): viewModel.visiblePassword
        flag 10 (0x400L): viewModel.phone
        flag 11 (0x800L): viewModel.phoneMessage
        flag 12 (0x1000L): viewModel.inviteCode
        flag 13 (0x2000L): viewModel.password
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): all bindings invalidated
    flag mapping end*/
}
