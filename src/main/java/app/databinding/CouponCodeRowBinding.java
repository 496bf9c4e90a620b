/*
 * Abstract data binding for a coupon-code row that holds the row's code, title, amount, date and
 * status text views, its icon, and one coupon model variable. Callers create it through the static
 * inflate overloads, which load the row layout via inflateInternal. The concrete subclass
 * implements setCouponModel and keeps the model in the field that getCouponModel returns; that
 * field stays null until it is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.evvato.amxremit.couponCode.CouponCodeFxOrderListModel;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class CouponCodeRowBinding extends ViewDataBinding {

    public final CustomTextView amountText;
    public final CustomTextView codeText;
    public final CustomTextView dateText;
    public final CustomImageView icon;
    protected CouponCodeFxOrderListModel couponModel;
    public final CustomTextView statusText;
    public final CustomTextView titleText;

    /**
     * Every view is assigned once to a final field. Five of the parameters share the type
     * CustomTextView, so the argument order a subclass uses is the only thing that decides which
     * text view becomes codeText, titleText, amountText, dateText or statusText.
     */
    protected CouponCodeRowBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView codeText, CustomImageView icon, CustomTextView titleText, CustomTextView amountText, CustomTextView dateText, CustomTextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.codeText = codeText;
        this.icon = icon;
        this.titleText = titleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    public static CouponCodeRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is passed on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CouponCodeRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot decides whether the inflated row is added to root; with false, root only
        // supplies layout parameters, which suits rows handed to a list adapter.
        return inflateInternal(inflater, R.layout.row_fx_order_coupon_code, root, attachToRoot, bindingComponent);
    }

    public abstract void setCouponModel(@Nullable CouponCodeFxOrderListModel model);

    @Nullable
    public CouponCodeFxOrderListModel getCouponModel() {
        return couponModel;
    }
}
