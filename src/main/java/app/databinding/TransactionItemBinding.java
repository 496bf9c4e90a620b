/*
 * Fills a list row from an AccountLockViewModel: four ObservableFields on the model feed four text
 * views, and onPositiveClick handles the action button. Each field has its own local id (titleText
 * 0, phoneNumber 1, lockMessage 2, attemptsText 3) and dirty bit (0x1, 0x2, 0x4, 0x8); a new model
 * adds 0x10 and invalidateAll sets 0x20. executeBindings reads only the fields whose bit, or one
 * of the two whole-model bits, is set, registers them again with updateRegistration, and pushes
 * just those values to their views. A change reported by a registered field arrives through
 * onFieldChange and sets that field's bit for the next pass.
 */
package app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.common.AccountLockViewModel;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public class TransactionItemBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created on the first pass that has a model and kept afterwards; each later pass only calls
     * bind to swap its target.
     */
    private ActionClickListener actionClickListener;
    private final RelativeLayout rootLayout;
    private final CustomTextView titleText;
    private final CustomTextView amountText;
    private final CustomTextView statusText;
    private final CustomTextView subtitleText;
    private final CustomButton actionButton;
    // dirty flag
    private long dirtyFlags = -1;

    public TransactionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six views are mapped, all by binding tag, since no ids are listed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }

    private TransactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching local ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The array index order differs from the field order: index 2 is subtitleText and index 3
        // amountText.
        this.titleText = (CustomTextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (CustomTextView) bindings[2];
        this.subtitleText.setTag(null);
        this.amountText = (CustomTextView) bindings[3];
        this.amountText.setTag(null);
        this.statusText = (CustomTextView) bindings[4];
        this.statusText.setTag(null);
        this.actionButton = (CustomButton) bindings[5];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Local id 0, the titleText field: sets bit 0x1 and returns true only for fieldId BR._all; any
     * other fieldId returns false and leaves the flags alone.
     */
    private boolean onChangeObservable0(ObservableField Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3, attemptsText, sets bit 0x8.
     */
    private boolean onChangeObservable3(ObservableField Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2, lockMessage, sets bit 0x4.
     */
    private boolean onChangeObservable2(ObservableField Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1, phoneNumber, sets bit 0x2.
     */
    private boolean onChangeObservable1(ObservableField Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone falls inside every mask in executeBindings (0x31, 0x32, 0x34, 0x38 and
            // 0x30), so one pass refreshes every view and the button.
            dirtyFlags = 0x20L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; unknown ids fall through to
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeObservable0((ObservableField) observable, fieldId);
            case 1:
                return onChangeObservable1((ObservableField) observable, fieldId);
            case 2:
                return onChangeObservable2((ObservableField) observable, fieldId);
            case 3:
                return onChangeObservable3((ObservableField) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 28 is accepted; any other id returns false.
        if (28 == variableId) {
            setViewModel((AccountLockViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AccountLockViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is part of every field mask, so a new model rereads all four fields and
            // rebinds the button.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change during the pass sets a fresh bit
            // and is handled in the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AccountLockViewModel viewModel = this.viewModel;
        SpannableString attemptsTextValue = null;
        String titleTextValue;
        String phoneNumberValue;
        ActionClickListener positiveClickHandler;
        SpannableString lockMessageValue;
        // 0x3f is any of the six bits; with none set, every value stays null and no view is
        // touched below.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // Example: if only phoneNumber changed, dirtyFlags is 0x2, so this block (mask 0x31)
            // is skipped and only the 0x32 block reads a value.
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableField titleTextField;
                if (viewModel != null) {
                    titleTextField = viewModel.titleText;
                } else {
                    titleTextField = null;
                }
                // Registers the current titleText field in slot 0; with no model the null
                // registration drops the watch on any earlier field.
                updateRegistration(0, titleTextField);
                if (titleTextField != null) {
                    titleTextValue = (String) titleTextField.get();
                } else {
                    titleTextValue = null;
                }
            } else {
                titleTextValue = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableField phoneNumberField;
                if (viewModel != null) {
                    phoneNumberField = viewModel.phoneNumber;
                } else {
                    phoneNumberField = null;
                }
                updateRegistration(1, phoneNumberField);
                if (phoneNumberField != null) {
                    phoneNumberValue = (String) phoneNumberField.get();
                } else {
                    phoneNumberValue = null;
                }
            } else {
                phoneNumberValue = null;
            }
            // The listener depends only on the model itself, not on any field, so only bit 0x10 or
            // 0x20 rebuilds it.
            if ((dirtyFlags & 0x30L) != 0L && viewModel != null) {
                ActionClickListener actionClickListener = this.actionClickListener;
                if (actionClickListener == null) {
                    actionClickListener = new ActionClickListener();
                    this.actionClickListener = actionClickListener;
                }
                positiveClickHandler = actionClickListener.bind(viewModel);
            } else {
                positiveClickHandler = null;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableField lockMessageField;
                if (viewModel != null) {
                    lockMessageField = viewModel.lockMessage;
                } else {
                    lockMessageField = null;
                }
                updateRegistration(2, lockMessageField);
                if (lockMessageField != null) {
                    lockMessageValue = (SpannableString) lockMessageField.get();
                } else {
                    lockMessageValue = null;
                }
            } else {
                lockMessageValue = null;
            }
            // attemptsTextValue starts as null, so when this block is skipped or the field is
            // null, amountText receives null.
            if ((dirtyFlags & 0x38L) != 0L) {
                ObservableField attemptsTextField;
                if (viewModel != null) {
                    attemptsTextField = viewModel.attemptsText;
                } else {
                    attemptsTextField = null;
                }
                updateRegistration(3, attemptsTextField);
                if (attemptsTextField != null) {
                    attemptsTextValue = (SpannableString) attemptsTextField.get();
                }
            }
        } else {
            attemptsTextValue = null;
            titleTextValue = null;
            lockMessageValue = null;
            phoneNumberValue = null;
            positiveClickHandler = null;
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            // titleText shows the heading held in the phoneNumber field and subtitleText the
            // titleText line; the views are named differently from the fields they show.
            TextViewBindings.setTextIfChanged(this.titleText, phoneNumberValue);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindings.setTextIfChanged(this.subtitleText, titleTextValue);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            // attemptsText goes to amountText and lockMessage to statusText, both as spanned text
            // rather than plain strings.
            ViewBindings.setSpannedText(this.amountText, attemptsTextValue);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            ViewBindings.setSpannedText(this.statusText, lockMessageValue);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            // When the model is removed, the handler is null here and the button loses its click
            // action.
            this.actionButton.setOnClickListener(positiveClickHandler);
        }
    }

    public static class ActionClickListener implements android.view.View.OnClickListener {
        private AccountLockViewModel value;

        public ActionClickListener bind(AccountLockViewModel value) {
            this.value = value;
            // A null model gives null, so the caller clears the listener instead of installing one
            // with no target.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Only reached after bind returned this, so value is the model it was last bound to.
            this.value.onPositiveClick(arg0);
        }
    }
}
