/*
 * Binds a FingerprintLinkHelper to a toggle switch and an included layout_toolbar binding: the
 * switch's checked state and change listener come from the model's observable switchState and
 * switchListener. The setter and the field-change callbacks OR bits into mDirtyFlags, after which
 * a rebind is requested; executeBindings takes and clears those bits under the lock, re-reads only
 * the values they mark, applies them to toggleSwitch, then runs the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;

public class ToolbarSwitchBindingImpl extends ToolbarSwitchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots; the app bar at slot 1 holds an include of layout_toolbar whose binding fills
        // slot 3, and the view found by id labelLinkDelink takes slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelLinkDelink, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ToolbarSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 3 as the local field count, one per observable id handled in onFieldChange (0 to 2);
     * the casts follow the slot layout: 1 app bar, 2 switch, 3 included toolbar, 4 the
     * labelLinkDelink text view.
     */
    private ToolbarSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (ToolbarBinding4) bindings[3]
            );
        this.appBar.setTag(null);
        this.toggleSwitch.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.summaryLayout);
        setRootTag(root);
        // Runs after the all-ones initializer of mDirtyFlags and replaces it with 0x10, so the
        // first pass refreshes every expression.
        invalidateAll();
    }

    /**
     * Assigns 0x10, the bit that both masks 0x19 and 0x1c test, and also invalidates the included
     * binding before scheduling one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        summaryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (summaryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 28, cast to FingerprintLinkHelper; any other id returns false, and
     * a value of the wrong type for 28 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setSettingsModel((app.fingerprint.FingerprintLinkHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 lies in both 0x19 and 0x1c, so replacing the model makes the next pass re-read both
     * switchState and switchListener.
     */
    @Override
    public void setSettingsModel(@Nullable app.fingerprint.FingerprintLinkHelper SettingsModel) {
        this.mSettingsModel = SettingsModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsModelSwitchState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSummaryLayout((ToolbarBinding4) object, fieldId);
            case 2 :
                return onChangeSettingsModelSwitchListener((androidx.databinding.ObservableField<android.widget.CompoundButton.OnCheckedChangeListener>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the BR._all field id sets 0x1, which 0x19 tests but 0x1c does not, so just the checked
     * state is rebound.
     */
    private boolean onChangeSettingsModelSwitchState(androidx.databinding.ObservableField<java.lang.Boolean> SettingsModelSwitchState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in neither mask, so only the unconditional run of the included binding at the end
     * of the pass reacts to it.
     */
    private boolean onChangeSummaryLayout(ToolbarBinding4 SummaryLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is in 0x1c only, so just the listener is re-read and reapplied.
     */
    private boolean onChangeSettingsModelSwitchListener(androidx.databinding.ObservableField<android.widget.CompoundButton.OnCheckedChangeListener> SettingsModelSwitchListener, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so bits set while this pass runs stay for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.fingerprint.FingerprintLinkHelper settingsModel = mSettingsModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxSettingsModelSwitchStateGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> settingsModelSwitchState = null;
        androidx.databinding.ObservableField<android.widget.CompoundButton.OnCheckedChangeListener> settingsModelSwitchListener = null;
        java.lang.Boolean settingsModelSwitchStateGet = null;
        android.widget.CompoundButton.OnCheckedChangeListener settingsModelSwitchListenerGet = null;

        // 0x1d is 0x19 | 0x1c; with only 0x2 set, both model reads are skipped.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (settingsModel != null) {
                    // read settingsModel.switchState
                    settingsModelSwitchState = settingsModel.switchState;
                }
                // Registering even a null value drops the observer on a previous model's
                // switchState after the model changes.
                updateRegistration(0, settingsModelSwitchState);

                // A null model or field leaves the Boolean null, and safeUnbox turns it into
                // false, so the switch shows unchecked.
                if (settingsModelSwitchState != null) {
                    // read settingsModel.switchState.get()
                    settingsModelSwitchStateGet = settingsModelSwitchState.get();
                }

                // read safeUnbox(settingsModel.switchState.get())
                androidxDatabindingViewDataBindingSafeUnboxSettingsModelSwitchStateGet = androidx.databinding.ViewDataBinding.safeUnbox(settingsModelSwitchStateGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (settingsModel != null) {
                    // read settingsModel.switchListener
                    settingsModelSwitchListener = settingsModel.switchListener;
                }
                updateRegistration(2, settingsModelSwitchListener);

                if (settingsModelSwitchListener != null) {
                    // read settingsModel.switchListener.get()
                    settingsModelSwitchListenerGet = settingsModelSwitchListener.get();
                }
            }
        }
        // Same mask as the read above, so flags of 0x4 alone leave the checked state untouched.
        if ((dirtyFlags & 0x19L) != 0) {

            app.binding2.ViewBindings.setChecked2(this.toggleSwitch, androidxDatabindingViewDataBindingSafeUnboxSettingsModelSwitchStateGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            app.binding2.ViewBindings.setCompoundCheckedListener(this.toggleSwitch, settingsModelSwitchListenerGet);
        }
        executeBindingsOn(summaryLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsModel.switchState
        flag 1 (0x2L): summaryLayout
        flag 2 (0x4L): settingsModel.switchListener
        flag 3 (0x8L): settingsModel
        flag 4 (0x10L): null
    flag mapping end*/
}
