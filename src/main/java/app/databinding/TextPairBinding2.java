package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomTextView;

import app.pricing.SpecialRateItemViewModel;

/**
 * Abstract binding for two text views. The toolbarViewModel variable has no setter declared in
 * this class.
 */
public abstract class TextPairBinding2 extends ViewDataBinding {
@NonNull
public final CustomTextView firstText;
@NonNull
public final CustomTextView secondText;
protected SpecialRateItemViewModel toolbarViewModel;
/**
 * Both views are stored as passed, in the order first then second.
 */
protected TextPairBinding2(java.lang.Object _bindingComponent, android.view.View _root,
int _localFieldCount, CustomTextView firstText, CustomTextView secondText) {
super(_bindingComponent, _root, _localFieldCount);
this.firstText = firstText;
this.secondText = secondText;
}
}
