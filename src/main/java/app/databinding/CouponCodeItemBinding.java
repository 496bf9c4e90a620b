/*
 * Binds one coupon row to a CouponCodeListModel: it locates the row's views, accepts the model as
 * its single variable, and on each pass writes the discount percentage and the coupon code into
 * two text views. Pending work lives in mDirtyFlags, with bit 0x1 for a new model and 0x2 for a
 * full rebind. Setters and invalidateAll set bits and request a rebind, and executeBindings clears
 * them before reading the model. No observable field is registered, so changes inside the model
 * show up when it is set again or the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.evvato.amxremit.couponCode.CouponCodeListModel;

public class CouponCodeItemBinding extends CouponCodeRowBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.image_icon, 3);
        viewIdMap.put(R.id.text_on, 4);
        viewIdMap.put(R.id.text_commisson, 5);
        viewIdMap.put(R.id.button_apply, 6);
    }

    // views
    @NonNull
    private final RelativeLayout root;

    private long mDirtyFlags = -1L;

    public CouponCodeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: slots 0 to 2 (the root and the two bound text views) are found by tag, and
        // slots 3 to 6 through viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts,
                viewIdMap));
    }

    private CouponCodeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[6]
                , (com.evvato.amxremit.widgets.CustomImageView) bindings[3]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[5]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[4]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[2]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[1]
        );
        // bind view
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Assigns rather than ORs; 0x2 falls inside the 0x3 mask in executeBindings, so both
            // texts are rewritten.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
       // No observable is registered, so no field change can need a rebind.
       return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
         // Only variable id 28 is taken; any other id returns false.
         if (28 == variableId) {
            setCouponModel((com.evvato.amxremit.couponCode.CouponCodeListModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCouponModel(@Nullable CouponCodeListModel couponModel) {
        this.couponModel = couponModel;
        // The bit is set under the lock before requestRebind, so the scheduled pass sees it.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a setter running during the pass sets
            // fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        com.evvato.amxremit.couponCode.CouponCodeListModel couponModel = this.couponModel;
        String stringValueOfDiscPercentOnCommissionAndPercent = null;
        // Stays 0 for a null model, so the percentage text becomes "0.0%" and the code text null.
        double couponModelDiscPercentOnCommission = 0;
        String couponModelCouponCode = null;
        String javaLangStringCouponModelDiscPercentOnCommission = null;

        // Example: a discount of 12.5 gives "12.5%"; String.valueOf of a double keeps at least one
        // decimal, so 10 gives "10.0%".
        if ((dirtyFlags & 0x3L) != 0) {

            if (couponModel != null) {
                // read couponModel.discPercentOnCommission
                couponModelDiscPercentOnCommission = couponModel.getDiscPercentOnCommission();
                // read couponModel.couponCode
                couponModelCouponCode = couponModel.getCouponCode();
            }
            // read String.valueOf(couponModel.discPercentOnCommission)
            javaLangStringCouponModelDiscPercentOnCommission = String.valueOf(couponModelDiscPercentOnCommission);

            // read String.valueOf(couponModel.discPercentOnCommission) + "%"
            stringValueOfDiscPercentOnCommissionAndPercent = javaLangStringCouponModelDiscPercentOnCommission + "%";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.binding.TextViewBindings.setTextIfChanged(this.statusText,
                    stringValueOfDiscPercentOnCommissionAndPercent);
            app.binding.TextViewBindings.setTextIfChanged(this.dateText, couponModelCouponCode
            );
        }
    }

}
