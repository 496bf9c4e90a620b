/*
 * Concrete binding that keeps a list, a price label, a subtitle label and two clickable views in
 * step with a SpecialRatesViewModel. Setting the model, or a change in one of its three observable
 * fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * the bits, reads and re-registers only the observables whose groups are dirty, and afterwards
 * writes the values to the views. Clicks go through a reused ClickHandler that forwards to the
 * model. The view references and the model field come from DetailListBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SpecialRateAdapter;
import app.binding.TextViewBindings;
import app.binding2.RecyclerBindings;
import app.pricing.SpecialRatesViewModel;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public class RecipientItemBinding extends DetailListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6, 7 and 8 of the array that mapBindings fills; slots 0 to 5 hold the
     * root and the other bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.constraintLayout2, 7);
        sViewsWithIds.put(R.id.constraintLayout, 8);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // variables
    private RecipientItemBinding.ClickHandler mClickHandler;
    // bits: 0x1 items adapter, 0x2 rate title, 0x4 amount title, 0x8 model, 0x10 rebind all
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Marks everything for rebinding by setting only the rebind-all bit, which every group mask in
     * executeBindings() includes.
     */
    @Override
    public void invalidateAll() {
        // The assignment replaces any earlier bits, but nothing is lost, because 0x10 alone
        // selects every group: 0x10 & 0x19, 0x18, 0x1a and 0x1c are all nonzero.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 28 is recognized. The unchecked cast means a non-SpecialRatesViewModel
        // argument throws ClassCastException, and any other id returns false.
        if (28 == variableId) {
            setModel((app.pricing.SpecialRatesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setModel(@Nullable app.pricing.SpecialRatesViewModel Model) {
        // The model is stored before the flag is raised and the rebind requested. Bit 0x8 is in
        // every group mask, so a new model refreshes the adapter, the click handler and both
        // labels.
        model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }


    /**
     * Local field slots 0, 1 and 2 match the updateRegistration registrations in executeBindings(): the items adapter, the rate
     * title and the amount title.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeItemData((androidx.databinding.ObservableField) object, fieldId);
            }
            case 1: {
                return onChangePrimaryText((androidx.databinding.ObservableField) object, fieldId);
            }
            case 2: {
                return onChangeSecondaryText((androidx.databinding.ObservableField) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeItemData(androidx.databinding.ObservableField ItemData, int fieldId) {
        // Only whole-object notifications (BR._all, which ObservableField.set sends) mark the
        // field dirty. Returning true makes ViewDataBinding request a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryText(androidx.databinding.ObservableField PrimaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryText(androidx.databinding.ObservableField SecondaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final SpecialRatesViewModel model = this.model;
        String subtitleAmountTitle = null;
        String subtitleRateTitle = null;
        SpecialRateAdapter itemAdapter = null;
        ClickHandler mViewHandler = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = 0x10 | 0x8 | 0x1, so the adapter is re-read on rebind-all, a new model or an
            // adapter change. updateRegistration moves slot 0 onto the current field.
            if ((dirtyFlags & 0x19L) != 0) {
                final androidx.databinding.ObservableField sAdapter = (model != null) ? model.itemsAdapter : null;
                updateRegistration(0, sAdapter);
                itemAdapter = (sAdapter != null) ? (SpecialRateAdapter) sAdapter.get() : null;
            }

            // 0x18 covers only rebind-all and model changes. With a null model, mViewHandler stays
            // null, so the listeners set below are cleared.
            if ((dirtyFlags & 0x18L) != 0 && model != null) {
                if (mClickHandler == null) {
                    mClickHandler = new ClickHandler();
                }
                mViewHandler = mClickHandler.setViewModel(model);
            }

            // 0x1a = 0x10 | 0x8 | 0x2. A lone rate-title change (0x2) enters only this group,
            // leaving the adapter, click and subtitle work untouched.
            if ((dirtyFlags & 0x1aL) != 0) {
                final androidx.databinding.ObservableField mRateTitle = (model != null) ? model.rateTitle : null;
                updateRegistration(1, mRateTitle);
                subtitleRateTitle = (mRateTitle != null) ? (String) mRateTitle.get() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                final androidx.databinding.ObservableField mAmountTitle = (model != null) ? model.amountTitle : null;
                updateRegistration(2, mAmountTitle);
                subtitleAmountTitle = (mAmountTitle != null) ? (String) mAmountTitle.get() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // Each view write is gated by the same mask used to compute its value, so a group that
            // was skipped never overwrites a view with null.
            this.actionButton.setOnClickListener(mViewHandler);
            this.image.setOnClickListener(mViewHandler);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            RecyclerBindings.setAdapterKeepingState(list, itemAdapter);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindings.setTextIfChanged(subtitle, subtitleAmountTitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindings.setTextIfChanged(price, subtitleRateTitle);
        }
    }

    public static class ClickHandler implements android.view.View.OnClickListener {
        private app.pricing.SpecialRatesViewModel mViewModel;

        /**
         * Returns null for a null model, so the result can clear a listener; otherwise it returns
         * itself for use with setOnClickListener.
         */
        public ClickHandler setViewModel(@Nullable app.pricing.SpecialRatesViewModel ViewModel) {
            this.mViewModel = ViewModel;
            return (ViewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onClick(arg0);
        }
    }
    public RecipientItemBinding(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 9, sIncludes, sViewsWithIds));
    }
    private RecipientItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _views) {
        // Passes 3 local fields for the observable slots 0 to 2 used in executeBindings, and hands
        // array entries to the superclass by position.
        super(_bindingComponent, _root, 3
                , (CustomButton) _views[2], (ConstraintLayout) _views[8]
                , (ConstraintLayout) _views[7], (ImageView) _views[1]
                , (RecyclerView) _views[3], (CustomTextView) _views[6]
                , (CustomTextView) _views[4], (CustomTextView) _views[5]
        );
        this.actionButton.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (RelativeLayout) _views[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);
        this.subtitle.setTag(null);
        this.price.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
}
