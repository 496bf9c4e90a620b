/*
 * Keeps the partial-registration address screen in step with a ZentaRoViewModel through dirty
 * bits. The model's observable fields are watched through updateRegistration in executeBindings. A
 * change reaches onFieldChange, which sets that field's bit and returns true so a rebind is
 * scheduled. The next executeBindings takes and clears the bits and updates only the views whose
 * mask matches. setViewModel and invalidateAll set bits that every model-dependent mask includes,
 * so either forces a full refresh, while typing in the mobile field flows back through
 * mobileNumberAttrChanged and the included toolbar binding is invalidated, polled and executed
 * together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ViewBindings;
import app.zentaro.ZentaRoViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Binds activity_partial_home_detail, the address step of partial registration: country, state and
 * district pickers (each with an error line shown while its error flag is set), the telephone code,
 * the mobile number (two-way) and the submit button.
 */
public class ActivityPartialHomeDetailBinding extends LinearToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array holds 14 bound objects; the view in slot 1 contains the layout_toolbar
        // include, whose binding lands in slot 10 and is handed to the superclass as the toolbar
        // content.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {10}, new int[] {R.layout.layout_toolbar});
        // With no id-only views, every slot is filled from the binding tags that mapBindings
        // finds.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slots 3 to 6 show country, state, district and telephone code, and their clicks go to the
     * model's matching click handlers.
     */
    @NonNull
    private final CustomTextView mboundView3;
    @NonNull
    private final CustomTextView mboundView4;
    @NonNull
    private final CustomTextView mboundView5;
    @NonNull
    private final CustomTextView mboundView6;
    /**
     * Mobile number field: text comes from mobileNumber, length is capped by mobileMaxLength, and
     * edits are written back by the inverse listener.
     */
    @NonNull
    private final CustomEdittext mboundView7;
    /**
     * Shows the model's errorMessage text.
     */
    @NonNull
    private final CustomTextView mboundView8;
    @NonNull
    private final CustomButton mboundView9;
    /**
     * Slots 11 to 13 are the error lines for countryError, stateError and districtError in that
     * order, matching local fields 8 to 10.
     */
    @NonNull
    private final CustomTextView mboundView11;
    @NonNull
    private final CustomTextView mboundView12;
    @NonNull
    private final CustomTextView mboundView13;
    // Inverse binding: what the user types goes back into mobileNumber
    private InverseBindingListener mobileNumberAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text at the moment of change; storing it in mobileNumber fires that
            // field's change, which marks 0x10 and rebinds, and setText leaves the view alone when
            // the text is already equal, so the round trip does not loop.
            String value = TextViewBindingAdapter.getTextString(mboundView7);
            // viewModel is read on each change, so a model bound later receives input without
            // reinstalling the watcher; with no model or no mobileNumber field the text is simply
            // not stored.
            ZentaRoViewModel model = viewModel;
            if (model != null && model.mobileNumber != null) {
                model.mobileNumber.set(value);
            }
        }
    };

    /**
     * Bits: 0x1 countryName, 0x2 stateName, 0x4 districtName, 0x8 telCode, 0x10 mobileNumber, 0x20
     * mobileMaxLength, 0x40 errorMessage, 0x80 toolbar, 0x100 viewModel, 0x200 full invalidate,
     * 0x400 to 0x1000 the three error flags. It starts with every bit set and the constructor's
     * invalidateAll replaces that with 0x200.
     */
    private long mDirtyFlags = -1;

    public ActivityPartialHomeDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 14 tagged objects by slot,
        // which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityPartialHomeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the count of observable slots, local field ids 0 to 10, matching the cases of
        // onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 11
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (ToolbarBinding4) bindings[10]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tag served only to let mapBindings locate the view, so it is cleared once the view
        // is stored.
        this.mboundView0.setTag(null);
        this.appBar.setTag(null);
        this.content.setTag(null);
        this.mboundView3 = (CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CustomEdittext) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CustomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (CustomButton) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView11 = (CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (CustomTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (CustomTextView) bindings[13];
        this.mboundView13.setTag(null);
        // Ties the included toolbar binding to this one as its container.
        setContainedBinding(this.toolbarContent);
        setRootTag(root);
        // Schedules the first bind; until it runs no view shows model data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed because 0x200 is part of every mask in executeBindings
            // and already covers whatever was pending; it is also the only bit that installs the
            // mobile-number text watcher.
            mDirtyFlags = 0x200L;
        }
        // The toolbar include keeps its own dirty state, so it must be invalidated alongside.
        toolbarContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, even when this binding's own bits are
        // clear.
        if (toolbarContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 28 is the one setViewModel announces through notifyPropertyChanged; any other id
        // returns false to report it was not handled.
        if (28 == variableId) {
            setViewModel((ZentaRoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ZentaRoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x100 is in every model-dependent mask, so all registrations move to the new model's
            // fields and all views and click listeners are refreshed; a null model clears the
            // texts, hides the error lines and removes the listeners.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration; true marks the binding for a
        // rebind, false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeCountryName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeStateName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDistrictName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeTelCode((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeMobileNumber((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeMobileMaxLength((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeErrorMessage((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeToolbarContent((ToolbarBinding4) object, fieldId);
            case 8 :
            case 9 :
            case 10 :
                // The three error flags share one handler that derives its bit from the slot
                // number.
                return onChangeError(localFieldId, fieldId);
        }
        return false;
    }
    private boolean onChangeCountryName(ObservableField<String> countryName, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id dirties the view; other
        // property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateName(ObservableField<String> stateName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDistrictName(ObservableField<String> districtName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTelCode(ObservableField<String> telCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMobileNumber(ObservableField<String> mobileNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMobileMaxLength(ObservableField<Integer> mobileMaxLength, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorMessage(ObservableField<String> errorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    // countryError, stateError and districtError (local fields 8-10) take the dirty bits 0x400, 0x800, 0x1000
    private boolean onChangeError(int localFieldId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Slot 8 gives 0x400, slot 9 gives 0x400 << 1 = 0x800, slot 10 gives 0x1000, all
                // inside the 0x1f00 error mask.
                mDirtyFlags |= 0x400L << (localFieldId - 8);
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarContent(ToolbarBinding4 toolbarContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change arriving while views are
            // updated sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZentaRoViewModel model = viewModel;
        String countryNameValue = null;
        // 0x301 is the countryName bit 0x1 plus the model bit 0x100 and the invalidate bit 0x200;
        // a countryName.set(...) raises only 0x1, so this read and its setText run while the other
        // fields are skipped.
        if ((dirtyFlags & 0x301L) != 0) {
            ObservableField<String> countryNameField = model != null ? model.countryName : null;
            // Registering slot 0 again moves the observer to the current model's field; a null
            // field just drops the old observation.
            updateRegistration(0, countryNameField);
            if (countryNameField != null) {
                countryNameValue = countryNameField.get();
            }
        }
        String stateNameValue = null;
        if ((dirtyFlags & 0x302L) != 0) {
            ObservableField<String> stateNameField = model != null ? model.stateName : null;
            updateRegistration(1, stateNameField);
            if (stateNameField != null) {
                stateNameValue = stateNameField.get();
            }
        }
        String districtNameValue = null;
        if ((dirtyFlags & 0x304L) != 0) {
            ObservableField<String> districtNameField = model != null ? model.districtName : null;
            updateRegistration(2, districtNameField);
            if (districtNameField != null) {
                districtNameValue = districtNameField.get();
            }
        }
        String telCodeValue = null;
        if ((dirtyFlags & 0x308L) != 0) {
            ObservableField<String> telCodeField = model != null ? model.telCode : null;
            updateRegistration(3, telCodeField);
            if (telCodeField != null) {
                telCodeValue = telCodeField.get();
            }
        }
        String mobileNumberValue = null;
        if ((dirtyFlags & 0x310L) != 0) {
            ObservableField<String> mobileNumberField = model != null ? model.mobileNumber : null;
            updateRegistration(4, mobileNumberField);
            if (mobileNumberField != null) {
                mobileNumberValue = mobileNumberField.get();
            }
        }
        int mobileMaxLengthValue = 0;
        if ((dirtyFlags & 0x320L) != 0) {
            ObservableField<Integer> mobileMaxLengthField = model != null ? model.mobileMaxLength : null;
            updateRegistration(5, mobileMaxLengthField);
            if (mobileMaxLengthField != null) {
                // safeUnbox turns a null Integer into 0, so with no model or no value the max
                // length passed on is 0.
                mobileMaxLengthValue = ViewDataBinding.safeUnbox(mobileMaxLengthField.get());
            }
        }
        String errorMessageValue = null;
        if ((dirtyFlags & 0x340L) != 0) {
            ObservableField<String> errorMessageField = model != null ? model.errorMessage : null;
            updateRegistration(6, errorMessageField);
            if (errorMessageField != null) {
                errorMessageValue = errorMessageField.get();
            }
        }
        // 0x1f00 spans the model, invalidate and all three error bits, so any one flag changing
        // re-registers and re-evaluates all three lines; districtError alone (0x1000) still
        // refreshes the country and state lines.
        if ((dirtyFlags & 0x1f00L) != 0) {
            ObservableField<Boolean>[] errors = new ObservableField[] {
                    model != null ? model.countryError : null, model != null ? model.stateError : null, model != null ? model.districtError : null};
            CustomTextView[] errorViews = {mboundView11, mboundView12, mboundView13};
            for (int i = 0; i < 3; i++) {
                updateRegistration(8 + i, errors[i]);
                // A missing field or a null Boolean unboxes to false, which hides the line.
                ViewBindings.setVisibleOrGone(errorViews[i], errors[i] != null && ViewDataBinding.safeUnbox(errors[i].get()));
            }
        }
        // Views are written only after every value is read, each under the same mask that read it,
        // so a skipped read never overwrites a view with null.
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, countryNameValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, stateNameValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, districtNameValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, telCodeValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, mobileNumberValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.mboundView7, mobileMaxLengthValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, errorMessageValue);
        }
        // Click handlers depend only on which model is bound, so they are rebound on 0x100 or
        // 0x200; with a null model every listener is cleared.
        if ((dirtyFlags & 0x300L) != 0) {
            this.mboundView3.setOnClickListener(model != null ? model::onCountryClick : null);
            this.mboundView4.setOnClickListener(model != null ? model::onStateClick : null);
            this.mboundView5.setOnClickListener(model != null ? model::onDistrictClick : null);
            this.mboundView6.setOnClickListener(model != null ? model::onCountryCodeClick : null);
            this.mboundView9.setOnClickListener(model != null ? model::onSubmitClick : null);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Installed only on full invalidation; because the listener reads viewModel itself,
            // changing models needs no new watcher.
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, mobileNumberAttrChanged);
        }
        // Runs the toolbar's own pending bindings in the same pass.
        executeBindingsOn(toolbarContent);
    }
}
