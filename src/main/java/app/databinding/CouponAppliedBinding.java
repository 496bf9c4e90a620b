/*
 * Abstract binding for a layout with an icon image and a message text, bound to a
 * CouponCodeAppliedViewModel that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.dashboard.model.CouponCodeAppliedViewModel;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class CouponAppliedBinding extends ViewDataBinding {
	
	public final ImageView iconImage;
	public final CustomTextView messageText;
	

    protected CouponCodeAppliedViewModel viewModel;
	protected CouponAppliedBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView iconImage, CustomTextView messageText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconImage = iconImage;
this.messageText = messageText;
	}
	public abstract void setViewModel(CouponCodeAppliedViewModel viewModel);

	/**
	 * Returns the stored view model, or null when none has been set.
	 */
	@Nullable
	public CouponCodeAppliedViewModel getViewModel() {
	    return viewModel;
	}

}
