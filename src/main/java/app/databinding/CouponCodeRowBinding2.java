/*
 * Abstract binding for a coupon code row with five text views and one icon, fed from a
 * CouponCodeListModel. inflate builds R.layout.row_coupon_code through the data binding library,
 * which returns the concrete subclass. Its setCouponModel stores the model into the protected
 * field that getCouponModel reads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.evvato.amxremit.couponCode.CouponCodeListModel;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class CouponCodeRowBinding2 extends ViewDataBinding {
@NonNull
public final CustomTextView codeText;
@NonNull
public final CustomImageView codeIcon;
@NonNull
public final CustomTextView titleText;
@NonNull
public final CustomTextView valueText;
@NonNull
public final CustomTextView dateText;
@NonNull
public final CustomTextView statusText;
protected CouponCodeListModel couponModel;
/**
 * All six views arrive already located, so this constructor only stores them, and each is marked
 * non-null.
 */
protected CouponCodeRowBinding2(java.lang.Object _bindingComponent, android.view.View _root,
int _localFieldCount, CustomTextView codeText, CustomImageView codeIcon, CustomTextView titleText,
CustomTextView valueText, CustomTextView dateText, CustomTextView statusText) {
super(_bindingComponent, _root, _localFieldCount);
this.codeText = codeText;
this.codeIcon = codeIcon;
this.titleText = titleText;
this.valueText = valueText;
this.dateText = dateText;
this.statusText = statusText;
}
/**
 * An implementation must write couponModel, or getCouponModel keeps returning null.
 */
public abstract void setCouponModel(@Nullable CouponCodeListModel couponModel);

@Nullable
public CouponCodeListModel getCouponModel() {
    return couponModel;
}
@NonNull
public static CouponCodeRowBinding2 inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup root, boolean attachToRoot) {
// The default component is passed on to the inflation.
return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static CouponCodeRowBinding2 inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
// The layout id decides the view tree, so the six view fields must correspond to views in
// row_coupon_code.
return ViewDataBinding.inflateInternal(inflater, R.layout.row_coupon_code, root, attachToRoot, component);
}
}
