/*
 * Shows one application row from an OnlineApplicationViewModel. The model's name and date
 * observables feed the two text views, and a row click goes back to the model. setViewModel and
 * the two onChange handlers set dirty bits and request a rebind. executeBindings then reads the
 * observables from the model, re-registers them in slots 0 and 1 and updates only the views whose
 * bits are set. Bits 0x1 and 0x2 are the two fields, 0x4 a new model and 0x8 invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.pricing.OnlineApplicationViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Binds row_online_application_history, one row of OnlineApplicationHistoryAdapter.
 */
public class RowOnlineApplicationHistoryBinding extends DetailRowBinding {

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
    private final CustomImageView mboundView2;
    @NonNull
    private final CustomTextView mboundView6;

    private long mDirtyFlags = -1;

    public RowOnlineApplicationHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven tagged views; the two not passed to the superclass, indexes 2 and 6, are
        // kept in this class's own fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RowOnlineApplicationHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives two observable slots, matching ids 0 and 1 used by updateRegistration in
        // executeBindings.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[5]
        );
        this.rowLayout.setTag(null);
        this.iconLayout.setTag(null);
        this.mboundView2 = (CustomImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.textLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView6 = (CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone suffices because every mask in executeBindings includes it.
            mDirtyFlags = 0x8L;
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
        if (28 == variableId) {
            setViewModel((OnlineApplicationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OnlineApplicationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked; executeBindings only ever registers the name field in
                // slot 0 and the date field in slot 1.
                return onChangeBeneNameText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDateText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeneNameText(ObservableField<String> beneNameText, int fieldId) {
        // Only a BR._all change sets the bit; other field ids return false and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateText(ObservableField<String> dateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        OnlineApplicationViewModel model = viewModel;
        String beneNameTextValue = null;
        // 0xd is 0x8 | 0x4 | 0x1, so a name change alone sets 0x1: the date block is skipped and
        // only the title text is reset.
        if ((dirtyFlags & 0xdL) != 0) {
            // A null model or null field leaves the value null, which clears the title, and
            // updateRegistration then drops the listener on the old model's field.
            ObservableField<String> beneNameTextField = model != null ? model.getBeneNameText() : null;
            updateRegistration(0, beneNameTextField);
            if (beneNameTextField != null) {
                beneNameTextValue = beneNameTextField.get();
            }
        }
        String dateTextValue = null;
        // 0xe is 0x8 | 0x4 | 0x2, the same rule applied to the date.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> dateTextField = model != null ? model.getDateText() : null;
            updateRegistration(1, dateTextField);
            if (dateTextField != null) {
                dateTextValue = dateTextField.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, beneNameTextValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, dateTextValue);
        }
        // 0xc leaves out both field bits, so the click listener changes only on invalidateAll or a
        // new model; a null model removes it.
        if ((dirtyFlags & 0xcL) != 0) {
            this.rowLayout.setOnClickListener(model != null ? model::onApplicationClick : null);
        }
    }
}
