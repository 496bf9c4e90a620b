/*
 * Drives the error and loading screen from an ErrorViewModel. Observable flags and texts on the
 * model each map to a visibility, text, image or enabled state on one of nine views, and three
 * views get click handlers that point back at the model. setModel and the onChange handlers only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those
 * bits, re-registers the observables it reads and updates only the views whose bits are set. Bit
 * 0x8000 means everything, 0x4000 a new model, and bits 0x1 to 0x2000 follow the local field ids 0
 * to 13.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.ErrorViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Binds layout_errors, the error and loading screen of ErrorViewModel: progress, header image, two
 * messages, the action, retry and location buttons.
 */
public class LayoutErrorsBinding extends ItemModelBinding2 {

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
    private final RelativeLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;
    @NonNull
    private final CustomImageView mboundView2;
    @NonNull
    private final CustomTextView mboundView3;
    @NonNull
    private final CustomTextView mboundView4;
    @NonNull
    private final CustomButton mboundView5;
    @NonNull
    private final CustomTextView mboundView6;
    @NonNull
    private final CustomButton mboundView7;
    @NonNull
    private final CustomTextView mboundView8;

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x8000, so a binding
     * is always pending from creation.
     */
    private long mDirtyFlags = -1;

    public LayoutErrorsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the nine tagged views into an array indexed by tag, with 0 the
        // RelativeLayout root; the casts in the next constructor rely on that index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutErrorsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observable slots, matching the ids 0 to 13 passed to
        // updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 14);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each view's mapping tag is cleared once the view is held in a field, and setRootTag then
        // tags the root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CustomButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CustomTextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8000 alone is enough because every mask in executeBindings includes it, so the
            // next pass reads every field and touches every view; for example, 0x8000 & 0xc001 is
            // nonzero for the progress bar.
            mDirtyFlags = 0x8000L;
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
        // Id 28 is the only variable this layout accepts, and any other id returns false and
        // leaves the binding untouched. An object of another type under id 28 throws
        // ClassCastException at this cast.
        if (28 == variableId) {
            setModel((ErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ErrorViewModel mModel) {
        // The field is written before the bit is set, so the pass that requestRebind schedules
        // sees the new model.
        this.mModel = mModel;
        synchronized(this) {
            // 0x4000 is part of every mask in executeBindings, so a new model, or null, re-reads
            // all fields, moves every registration to the new model's observables and resets the
            // click listeners.
            mDirtyFlags |= 0x4000L;
        }
        // Observers registered on this binding are told that variable 28 changed.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration for that observable, so case n maps
        // to bit 1 << n; for example, slot 10, retryVisible, marks 0x400. Returning true tells the
        // caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeHeaderDrawable((ObservableField) object, fieldId);
            case 3 :
                return onChangeHeaderVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeFirstMessage((ObservableField) object, fieldId);
            case 5 :
                return onChangeFirstMessageVisible((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeSecondMessage((ObservableField) object, fieldId);
            case 7 :
                return onChangeSecondMessageVisible((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeButtonLabel((ObservableField) object, fieldId);
            case 9 :
                return onChangeButtonEnabled((ObservableField) object, fieldId);
            case 10 :
                return onChangeRetryVisible((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeGpsButtonLabel((ObservableField) object, fieldId);
            case 12 :
                return onChangeGpsVisible((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeGpsNoAddressVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressVisible(ObservableBoolean progressVisible, int fieldId) {
        // Only a change reported with BR._all marks the bit; any other field id returns false, so
        // nothing is rebound. Every handler below follows the same rule with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderDrawable(ObservableField headerDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderVisible(ObservableBoolean headerVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstMessage(ObservableField firstMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstMessageVisible(ObservableBoolean firstMessageVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondMessage(ObservableField secondMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondMessageVisible(ObservableBoolean secondMessageVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonLabel(ObservableField buttonLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonEnabled(ObservableField buttonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRetryVisible(ObservableBoolean retryVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGpsButtonLabel(ObservableField gpsButtonLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGpsVisible(ObservableBoolean gpsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGpsNoAddressVisible(ObservableBoolean gpsNoAddressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a field change that arrives during this
            // pass sets fresh bits and requests another pass instead of being lost; the views are
            // then updated outside the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works against one model even if
        // setModel runs meanwhile.
        ErrorViewModel model = mModel;
        boolean progressVisibleValue = false;
        // 0xc001 combines 0x8000 (invalidateAll), 0x4000 (setModel) and 0x1 (progressVisible
        // changed). A progressVisible change alone sets only 0x1, so only this block and the
        // progress bar update below run.
        if ((dirtyFlags & 0xc001L) != 0) {
            ObservableBoolean progressVisibleField = model != null ? model.progressVisible : null;
            // Re-registering on every read moves the listener to the current model's field. A null
            // field clears the slot's registration, and the value keeps its default of false or
            // null.
            updateRegistration(0, progressVisibleField);
            if (progressVisibleField != null) {
                progressVisibleValue = progressVisibleField.get();
            }
        }
        boolean loadingValue = false;
        if ((dirtyFlags & 0xc002L) != 0) {
            ObservableBoolean loadingField = model != null ? model.loading : null;
            updateRegistration(1, loadingField);
            if (loadingField != null) {
                loadingValue = loadingField.get();
            }
        }
        Drawable headerDrawableValue = null;
        if ((dirtyFlags & 0xc004L) != 0) {
            ObservableField headerDrawableField = model != null ? model.headerDrawable : null;
            updateRegistration(2, headerDrawableField);
            if (headerDrawableField != null) {
                // The cast assumes headerDrawable holds a Drawable, and any other value throws
                // ClassCastException here; the message and label fields below are cast to
                // CharSequence the same way.
                headerDrawableValue = (Drawable) headerDrawableField.get();
            }
        }
        boolean headerVisibleValue = false;
        if ((dirtyFlags & 0xc008L) != 0) {
            ObservableBoolean headerVisibleField = model != null ? model.headerVisible : null;
            updateRegistration(3, headerVisibleField);
            if (headerVisibleField != null) {
                headerVisibleValue = headerVisibleField.get();
            }
        }
        CharSequence firstMessageValue = null;
        if ((dirtyFlags & 0xc010L) != 0) {
            ObservableField firstMessageField = model != null ? model.firstMessage : null;
            updateRegistration(4, firstMessageField);
            if (firstMessageField != null) {
                firstMessageValue = (CharSequence) firstMessageField.get();
            }
        }
        boolean firstMessageVisibleValue = false;
        if ((dirtyFlags & 0xc020L) != 0) {
            ObservableBoolean firstMessageVisibleField = model != null ? model.firstMessageVisible : null;
            updateRegistration(5, firstMessageVisibleField);
            if (firstMessageVisibleField != null) {
                firstMessageVisibleValue = firstMessageVisibleField.get();
            }
        }
        CharSequence secondMessageValue = null;
        if ((dirtyFlags & 0xc040L) != 0) {
            ObservableField secondMessageField = model != null ? model.secondMessage : null;
            updateRegistration(6, secondMessageField);
            if (secondMessageField != null) {
                secondMessageValue = (CharSequence) secondMessageField.get();
            }
        }
        boolean secondMessageVisibleValue = false;
        if ((dirtyFlags & 0xc080L) != 0) {
            ObservableBoolean secondMessageVisibleField = model != null ? model.secondMessageVisible : null;
            updateRegistration(7, secondMessageVisibleField);
            if (secondMessageVisibleField != null) {
                secondMessageVisibleValue = secondMessageVisibleField.get();
            }
        }
        CharSequence buttonLabelValue = null;
        if ((dirtyFlags & 0xc100L) != 0) {
            ObservableField buttonLabelField = model != null ? model.buttonLabel : null;
            updateRegistration(8, buttonLabelField);
            if (buttonLabelField != null) {
                buttonLabelValue = (CharSequence) buttonLabelField.get();
            }
        }
        boolean retryVisibleValue = false;
        if ((dirtyFlags & 0xc400L) != 0) {
            ObservableBoolean retryVisibleField = model != null ? model.retryVisible : null;
            updateRegistration(10, retryVisibleField);
            if (retryVisibleField != null) {
                retryVisibleValue = retryVisibleField.get();
            }
        }
        CharSequence gpsButtonLabelValue = null;
        if ((dirtyFlags & 0xc800L) != 0) {
            ObservableField gpsButtonLabelField = model != null ? model.gpsButtonLabel : null;
            updateRegistration(11, gpsButtonLabelField);
            if (gpsButtonLabelField != null) {
                gpsButtonLabelValue = (CharSequence) gpsButtonLabelField.get();
            }
        }
        boolean gpsVisibleValue = false;
        // 0xd000 is 0x8000 | 0x4000 | 0x1000, the gpsVisible bit; 0xe000 below uses 0x2000 for
        // gpsNoAddressVisible the same way.
        if ((dirtyFlags & 0xd000L) != 0) {
            ObservableBoolean gpsVisibleField = model != null ? model.gpsVisible : null;
            updateRegistration(12, gpsVisibleField);
            if (gpsVisibleField != null) {
                gpsVisibleValue = gpsVisibleField.get();
            }
        }
        boolean gpsNoAddressVisibleValue = false;
        if ((dirtyFlags & 0xe000L) != 0) {
            ObservableBoolean gpsNoAddressVisibleField = model != null ? model.gpsNoAddressVisible : null;
            updateRegistration(13, gpsNoAddressVisibleField);
            if (gpsNoAddressVisibleField != null) {
                gpsNoAddressVisibleValue = gpsNoAddressVisibleField.get();
            }
        }
        // With a null model or null fields, every visibility falls to GONE and every text to null,
        // so the whole screen collapses, including the root.
        if ((dirtyFlags & 0xc001L) != 0) {
            this.mboundView1.setVisibility(progressVisibleValue ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // loading is the screen's shown flag (ErrorScreenPresenter: applyAndShow sets it, hide clears it)
            this.mboundView0.setVisibility(loadingValue ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            // A null drawable clears the header image.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, headerDrawableValue);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            this.mboundView2.setVisibility(headerVisibleValue ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            // The adapter leaves the view alone when the text has not changed, so a full pass with
            // the same message does not reset it.
            TextViewBindingAdapter.setText(this.mboundView3, firstMessageValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            this.mboundView3.setVisibility(firstMessageVisibleValue ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, secondMessageValue);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            this.mboundView4.setVisibility(secondMessageVisibleValue ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, buttonLabelValue);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            // one action button for retry and download-all (ErrorViewModel.onActionClick): usable whenever applyState shows it
            this.mboundView5.setEnabled(retryVisibleValue);
            this.mboundView5.setVisibility(retryVisibleValue ? View.VISIBLE : View.GONE);
            // The retry text view follows the same flag, so it shows and hides together with the
            // action button.
            this.mboundView6.setVisibility(retryVisibleValue ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, gpsButtonLabelValue);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            this.mboundView7.setVisibility(gpsVisibleValue ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            this.mboundView8.setVisibility(gpsNoAddressVisibleValue ? View.VISIBLE : View.GONE);
        }
        // 0xc000 leaves out every field bit, so the listeners are reassigned only on invalidateAll
        // or a new model, not on each field change; a null model removes all three.
        if ((dirtyFlags & 0xc000L) != 0) {
            // The method references are bound to the model read at the start of this pass, so
            // clicks reach the old model until a pass after setModel runs.
            this.mboundView5.setOnClickListener(model != null ? model::onActionClick : null);
            this.mboundView6.setOnClickListener(model != null ? model::onRetryClick : null);
            this.mboundView7.setOnClickListener(model != null ? model::onGpsClick : null);
        }
    }
}
