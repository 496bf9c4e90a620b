/*
 * Binds a two-line row to a SpecialRateItemViewModel: the first text view shows baseRate and
 * roundedRate joined by " - ", and the second shows altRate. Each of the three ObservableFields is
 * registered in its own slot, so a change in one sets that slot's dirty bit and the next pass
 * rewrites only the text that depends on it. Bits 0x1, 0x2 and 0x4 belong to slots 0, 1 and 2, 0x8
 * to a new view model and 0x10 to a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.evvato.amxremit.BR;

public class TwoTextBinding extends TextPairBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;

    @Nullable
    private static final SparseIntArray viewIdMap = null;

    @NonNull
    private final LinearLayout root;

    private long mDirtyFlags = -1L;

    public TwoTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, root at 0 and the two text views at 1 and 2, all found by tag because
        // viewIdMap is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts,
                viewIdMap));
    }

    private TwoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the updateRegistration calls for slots
        // 0 to 2 below.
        super(bindingComponent, root, 3,
                (com.evvato.amxremit.widgets.CustomTextView) bindings[1],
                (com.evvato.amxremit.widgets.CustomTextView) bindings[2]
        );

        // bind view
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Serves slot 0, which holds baseRate. An ObservableField reports a change with BR._all, which
     * sets bit 0x1; any other id is ignored and returns false.
     */
    private boolean onTitleChanged(ObservableField title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, which holds altRate; sets bit 0x4.
     */
    private boolean onCountChanged(ObservableField count, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, which holds roundedRate; sets bit 0x2.
     */
    private boolean onSubtitleChanged(ObservableField subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls inside both masks in executeBindings, so a full rebind rewrites both
            // texts.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onTitleChanged((ObservableField) object, fieldId);
            }
            case 1: {
                return onSubtitleChanged((ObservableField) object, fieldId);
            }
            case 2: {
                return onCountChanged((ObservableField) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((app.pricing.SpecialRateItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.pricing.SpecialRateItemViewModel viewModel) {
        // Kept in toolbarViewModel, the inherited field that executeBindings reads.
        this.toolbarViewModel = viewModel;
        synchronized (this) {
            // 0x8 is in both masks, so a new model re-registers all three fields and rewrites both
            // texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        app.pricing.SpecialRateItemViewModel toolbarViewModel = this.toolbarViewModel;
        String latestTitleGetAndSubtitleGet = null;
        ObservableField baseRateField = null;
        ObservableField roundedRateField = null;
        ObservableField latAltRate = null;
        java.lang.String altRateGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x1b is 0x10 | 0x8 | 0x2 | 0x1, meaning a full rebind, a new model, or a change to
            // baseRate or roundedRate.
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (toolbarViewModel != null) {
                            // read SpecialRateItemViewModel.baseRate
                            baseRateField = toolbarViewModel.baseRate;
                            // read SpecialRateItemViewModel.roundedRate
                            roundedRateField = toolbarViewModel.roundedRate;
                    }
                    // updateRegistration moves the slot's listener from the old model's field to
                    // this one, or drops it when the field is null, so a replaced model can no
                    // longer trigger rebinds.
                    updateRegistration(0, baseRateField);
                    updateRegistration(1, roundedRateField);

                    String latestTitleGet = baseRateField != null ? (String) baseRateField.get() : null;
                    // Null reads concatenate as the word null: no model gives "null - null", while
                    // "3.67" and "3.7" give "3.67 - 3.7".
                    String latestSubtitleGet = roundedRateField != null ? (String) roundedRateField.get() : null;

                    // read (titleGet + " - ") + subtitleGet
                    latestTitleGetAndSubtitleGet = ((latestTitleGet + " - ") + latestSubtitleGet);
            }

            // 0x1c is 0x10 | 0x8 | 0x4, meaning a full rebind, a new model or an altRate change.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (toolbarViewModel != null) {
                        // read SpecialRateItemViewModel.altRate
                        latAltRate = toolbarViewModel.altRate;
                }
                updateRegistration(2, latAltRate);
                if (latAltRate != null) {
                        // read SpecialRateItemViewModel.altRate.get()
                        altRateGet = (String) latAltRate.get();
                }
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            app.binding.TextViewBindings.setTextIfChanged(this.firstText, latestTitleGetAndSubtitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            app.binding.TextViewBindings.setTextIfChanged(this.secondText, altRateGet
            );
        }
    }

}
