/*
 * Holds the container LinearLayout and the Lottie animation view of a loading layout. It also has
 * a protected BeneficiaryItemViewModel slot with no accessor here, and the constructor only stores
 * the views a subclass passes in.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.beneficiary2.BeneficiaryItemViewModel;

public abstract class LoadingAnimationBinding extends ViewDataBinding {
@NonNull
public final LinearLayout container;
@NonNull
public final LottieAnimationView animation;
protected BeneficiaryItemViewModel loadingState;
protected LoadingAnimationBinding(java.lang.Object _bindingComponent, android.view.View _root,
int _localFieldCount, LinearLayout container, LottieAnimationView animation) {
super(_bindingComponent, _root, _localFieldCount);
this.container = container;
this.animation = animation;
}
}
