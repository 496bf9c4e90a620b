/*
 * Binds the civil ID upload screen to a CivilIdUploadScreen with dirty bits. icon and callEnabled
 * are watched through updateRegistration, a change sets the field's bit through onFieldChange and
 * schedules a rebind, and executeBindings takes and clears the bits and updates only the views
 * whose mask matches. Binding a new screen object or invalidating re-registers both fields and
 * rebinds all click handlers, while the footer include is invalidated, polled and executed
 * together with this binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import app.civilid.CivilIdUploadScreen;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds activity_upload_civil_id: help icon, front and back upload buttons and the support menu of
 * CivilIdUploadScreen.
 */
public class ActivityUploadCivilIdBinding extends ActionMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 10 slots; the app bar in slot 1 holds the layout_toolbar include, bound into slot 9 and
        // handed on as footerInclude.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {9}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Shows the icon field's drawable and opens help on click.
     */
    @NonNull
    private final CustomImageView mboundView2;
    /**
     * Slots 3 and 4 start the front and back uploads.
     */
    @NonNull
    private final CustomButton mboundView3;
    @NonNull
    private final CustomButton mboundView4;

    /**
     * Bits: 0x1 icon, 0x2 callEnabled, 0x4 footer include, 0x8 screen object, 0x10 full
     * invalidate; starts all-set until invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1;

    public ActivityUploadCivilIdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityUploadCivilIdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 icon, 1 callEnabled, 2 footer include, matching the cases of
        // onFieldChange.
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[1]
            , (FloatingActionButton) bindings[7]
            , (RelativeLayout) bindings[5]
            , (FloatingActionMenu) bindings[6]
            , (FloatingActionButton) bindings[8]
            , (ToolbarBinding4) bindings[9]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.appBar.setTag(null);
        this.mboundView2 = (CustomImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomButton) bindings[4];
        this.mboundView4.setTag(null);
        this.layout.setTag(null);
        this.fabMenu.setTag(null);
        this.fab.setTag(null);
        this.secondFab.setTag(null);
        setContainedBinding(this.footerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 falls in every mask, so the next pass rereads both fields and resets all
            // listeners.
            mDirtyFlags = 0x10L;
        }
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((CivilIdUploadScreen) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CivilIdUploadScreen viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is likewise in every mask, so all registrations move to the new object's fields;
            // a null object empties the icon, disables the call button and clears the listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((ObservableField) object, fieldId);
            case 1 :
                return onChangeCallEnabled((ObservableField) object, fieldId);
            case 2 :
                return onChangeFooterInclude((ToolbarBinding4) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(ObservableField icon, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id dirties the view.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallEnabled(ObservableField callEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterInclude(ToolbarBinding4 footerInclude, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are copied and cleared under the lock so a change during the pass gets its own
            // pass.
            mDirtyFlags = 0;
        }
        CivilIdUploadScreen model = viewModel;
        Drawable iconValue = null;
        // 0x19 is icon 0x1 plus screen 0x8 plus invalidate 0x10; icon.set(...) raises only 0x1, so
        // callEnabled and the listeners are left alone.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField iconField = model != null ? model.icon : null;
            updateRegistration(0, iconField);
            if (iconField != null) {
                // The raw field's value is cast, so it must hold a Drawable or null; null leaves
                // the image view empty.
                iconValue = (Drawable) iconField.get();
            }
        }
        boolean callEnabledValue = false;
        // 0x1a is callEnabled 0x2 plus 0x8 and 0x10.
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField callEnabledField = model != null ? model.callEnabled : null;
            updateRegistration(1, callEnabledField);
            if (callEnabledField != null) {
                // A null Boolean unboxes to false, so the call button is disabled when no value is
                // set.
                callEnabledValue = ViewDataBinding.safeUnbox((Boolean) callEnabledField.get());
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, iconValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.fab.setEnabled(callEnabledValue);
        }
        // 0x18 means listeners change only when the bound object changes or on full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView2.setOnClickListener(model != null ? model::onHelpClick : null);
            this.mboundView3.setOnClickListener(model != null ? model::onUploadFrontClick : null);
            this.mboundView4.setOnClickListener(model != null ? model::onUploadBackClick : null);
            // Enabled state comes from callEnabled, but the listener is attached whenever an
            // object is bound.
            this.fab.setOnClickListener(model != null ? model::onCallClick : null);
            this.secondFab.setOnClickListener(model != null ? model::onWhatsAppClick : null);
        }
        // Runs the footer include's pending bindings in the same pass.
        executeBindingsOn(footerInclude);
    }
}
