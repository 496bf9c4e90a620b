/*
 * Abstract binding for a cart list item layout that keeps final references to ten views and two
 * bound variables: a String label and a BeneficiaryViewState cart item. Callers create it through
 * the static inflate methods, which hand the layout id to the data binding library; the library
 * returns the concrete subclass. That subclass implements the abstract setters, which are expected
 * to fill the protected fields that the getters here simply return.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

import app.beneficiary.BeneficiaryViewState;

public abstract class AlreVikItemBinding extends ViewDataBinding {
@NonNull
public final CustomButton removeButton;
@NonNull
public final CustomEdittext quantityInput;
@NonNull
public final CustomImageView firstImage;
@NonNull
public final CustomImageView secondImage;
@NonNull
public final CustomTextView nameText;
@NonNull
public final CustomTextView priceText;
@NonNull
public final CustomTextView totalText;
@NonNull
public final CustomTextView quantityText;
@NonNull
public final ConstraintLayout container;
@NonNull
public final RelativeLayout contentLayout;
/**
 * Both variables stay null until a subclass setter writes them, so the getters can return null.
 */
protected String label;
protected BeneficiaryViewState cartItem;
protected AlreVikItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
, CustomButton removeButton, CustomEdittext quantityInput, CustomImageView firstImage
, CustomImageView secondImage, CustomTextView nameText, CustomTextView priceText
, CustomTextView totalText, CustomTextView quantityText, ConstraintLayout container
, RelativeLayout contentLayout) {
super(_bindingComponent, _root, _localFieldCount);
this.removeButton = removeButton;
this.quantityInput = quantityInput;
this.firstImage = firstImage;
this.secondImage = secondImage;
this.nameText = nameText;
this.priceText = priceText;
this.totalText = totalText;
this.quantityText = quantityText;
this.container = container;
this.contentLayout = contentLayout;
}
public abstract void setLabel(@Nullable String label);

@Nullable
public String getLabel() {
    return label;
}
/**
 * getCartItem reads the protected field directly, so an implementation must store the value there
 * for the getter to reflect the change.
 */
public abstract void setCartItem(@Nullable BeneficiaryViewState cartItem);

@Nullable
public BeneficiaryViewState getCartItem() {
    return cartItem;
}
@NonNull
public static AlreVikItemBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup root, boolean attachToRoot) {
// The default component is fetched and passed on to the inflation.
return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static AlreVikItemBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
// Both overloads end here, and the layout id fixes which view tree is built; the ten view fields
// must therefore match views in repeat_cart_screen_list_item.
return ViewDataBinding.inflateInternal(inflater, R.layout.repeat_cart_screen_list_item, root, attachToRoot, component);
}
}
