/*
 * Shows one coupon row: it reads the discount percentage and the coupon code type from a coupon
 * model and writes them into two text views held by the parent binding. There are no observable
 * slots, so updates happen only when setCouponModel or invalidateAll raises a dirty bit and
 * executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import com.evvato.amxremit.R;
import com.evvato.amxremit.couponCode.CouponCodeFxOrderListModel;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class CouponCodeDiscountBinding extends CouponCodeRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the layout ids of views with no binding expressions to their indexes 3-6 in the
        // mapped array, so they can be handed to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_icon, 3);
        sViewsWithIds.put(R.id.text_on, 4);
        sViewsWithIds.put(R.id.text_commisson, 5);
        sViewsWithIds.put(R.id.button_apply, 6);
    }

    private final RelativeLayout rootLayout;
    // 0x1: coupon model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public CouponCodeDiscountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CouponCodeDiscountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots; the mapped views are passed in the order the parent constructor
        // expects, so swapping indexes would bind the wrong widgets.
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[6]
                , (CustomImageView) bindings[3]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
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
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are ever registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 28:
                setCouponModel((CouponCodeFxOrderListModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setCouponModel(CouponCodeFxOrderListModel CouponModel) {
        this.couponModel = CouponModel;
        synchronized (this) {
            // Bit 0x1 matches the 0x3 mask in executeBindings, so both texts refresh.
            mDirtyFlags |= 0x1L;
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
        // These are the defaults when the model is null: the percentage stays 0 and the type stays
        // null.
        double couponModelA0DiscPercentOnDelivery = 0;
        String couponModelA0CouponCodeType = null;
        String couponModelADiscPercentOnDeliveryToStringPrim0String = null;

        CouponCodeFxOrderListModel couponModel = this.couponModel;

        if ((dirtyFlags & 0x3L) != 0) {


            if (couponModel != null) {
                couponModelA0DiscPercentOnDelivery = couponModel.getDiscPercentOnDelivery();
                couponModelA0CouponCodeType = couponModel.getCouponCodeType();
            }


            // discount shown as e.g. "2.5%"
            String couponModelADiscPercentOnDeliveryToStringPrim0 = String.valueOf(couponModelA0DiscPercentOnDelivery);
            // Worked number: a discount of 2.5 gives "2.5%"; a null model leaves 0 and gives
            // "0.0%", since String.valueOf always renders a double with a decimal part.
            couponModelADiscPercentOnDeliveryToStringPrim0String = couponModelADiscPercentOnDeliveryToStringPrim0 + "%";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The percentage string goes to dateText and the coupon code type goes to statusText.
            TextViewBindings.setTextIfChanged(this.dateText, couponModelADiscPercentOnDeliveryToStringPrim0String);
            TextViewBindings.setTextIfChanged(this.statusText, couponModelA0CouponCodeType);
        }
    }
}
