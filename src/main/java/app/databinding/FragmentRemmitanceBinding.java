/*
 * Maps a layout of thirty-seven tagged views, one of them an included layout, onto the view fields
 * of DashboardFormBinding, and keeps a RemitDashboardController. Its binding pass only forwards
 * work to the included badge binding. setViewModel, badge changes and invalidateAll each set a bit
 * and request a rebind. executeBindings then clears the bits and runs the badge's pending
 * bindings. hasPendingBindings likewise reports work pending in either this binding or the badge.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.dashboard.RemitDashboardController;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomEdittextNew;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextInputLayout;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Binds fragment_remmitance; RemittanceFragment drives these views from RemitDashboardController, so
 * the controller is only kept here.
 */
public class FragmentRemmitanceBinding extends DashboardFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array covers 37 binding slots. The view at index 30 holds an include of layout
        // view_or, whose binding is placed in slot 36; the constructor casts that slot to
        // BadgeBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(30, new String[] {"view_or"}, new int[] {36}, new int[] {R.layout.view_or});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Bits: 0x1 badge changed, 0x2 controller set, 0x4 everything.
     */
    private long mDirtyFlags = -1;

    public FragmentRemmitanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private FragmentRemmitanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed slot, slot 0, which holds the badge. Each argument is
        // picked by binding tag, not by position, and must follow the superclass constructor's
        // parameter order. If a layout change alters a view's type, its cast fails here.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[3]
            , (CheckBox) bindings[21]
            , (CustomEdittext) bindings[8]
            , (CustomEdittextNew) bindings[10]
            , (CustomEdittextNew) bindings[26]
            , (CustomEdittextNew) bindings[23]
            , (CustomTextInputLayout) bindings[9]
            , (CustomImageView) bindings[4]
            , (CustomImageView) bindings[34]
            , (CustomImageView) bindings[35]
            , (CustomTextInputLayout) bindings[7]
            , (RecyclerView) bindings[17]
            , (CustomTextView) bindings[27]
            , (CustomTextView) bindings[31]
            , (CustomTextView) bindings[16]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[13]
            , (CustomTextView) bindings[22]
            , (CustomTextView) bindings[24]
            , (CustomTextView) bindings[25]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[14]
            , (CustomTextView) bindings[15]
            , (CustomTextView) bindings[32]
            , (CustomTextView) bindings[33]
            , (View) bindings[18]
            , (ConstraintLayout) bindings[30]
            , (BadgeBinding) bindings[36]
            , (RelativeLayout) bindings[19]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[20]
            , (CustomEdittext) bindings[28]
            , (CustomButton) bindings[29]
        );
        // The root sits at index 0 and is the only view kept in this class rather than in the
        // superclass.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used, on every view held by the superclass.
        this.contentLayout.setTag(null);
        this.topLayout.setTag(null);
        this.beneficiaryText.setTag(null);
        this.iconOne.setTag(null);
        this.sourceLabel.setTag(null);
        this.amountLabel.setTag(null);
        this.amountLayout.setTag(null);
        this.amountField.setTag(null);
        this.accountLayout.setTag(null);
        this.currencyField.setTag(null);
        this.exchangeLabel.setTag(null);
        this.rateText.setTag(null);
        this.feeText.setTag(null);
        this.limitText.setTag(null);
        this.hintLabel.setTag(null);
        this.payLabel.setTag(null);
        this.recyclerView.setTag(null);
        this.divider.setTag(null);
        this.loyaltyLayout.setTag(null);
        this.bonusLayout.setTag(null);
        this.bonusCheck.setTag(null);
        this.bonusValue.setTag(null);
        this.bonusField.setTag(null);
        this.bonusError.setTag(null);
        this.bonusNote.setTag(null);
        this.cashbackField.setTag(null);
        this.couponText.setTag(null);
        this.couponCodeInput.setTag(null);
        this.applyCouponButton.setTag(null);
        this.reviewLayout.setTag(null);
        this.infoLabel.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        // Links the included badge to this binding as its containing binding, so a rebind the
        // badge requests is routed through this one.
        setContainedBinding(this.badge);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full invalidation also invalidates the badge, so both are rebound on the next
            // pass.
            mDirtyFlags = 0x4L;
        }
        badge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included badge counts as pending here too.
        if (badge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28 is the only id accepted, and it sets the controller; other ids return false.
        if (28 == variableId) {
            setViewModel((RemitDashboardController) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RemitDashboardController mViewModel) {
        this.mViewModel = mViewModel;
        synchronized(this) {
            // The 0x2 bit and notifyPropertyChanged only cause a pass. That pass rebinds the badge
            // and sets no view from the controller.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the badge binding. Its BR._all changes set 0x1 and trigger a pass.
                return onChangeBadge((BadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBadge(BadgeBinding badge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. No step below tests them, so every pass
        // does the same work.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the badge's pending bindings within this pass.
        executeBindingsOn(badge);
    }
}
