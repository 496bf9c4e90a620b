/*
 * Binds a refund list item layout with two icons, a transaction date text view, a transaction
 * number text view, a divider and a container, and no model. Unlike the other bindings here it can
 * inflate itself, loading item_list_refund_data through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class RefundItemBinding extends ViewDataBinding {

	public final AppCompatImageView iconLeft;

	public final AppCompatImageView iconRight;

	public final CustomTextView textViewTranDate;

	public final CustomTextView textViewTranNo;

	public final View divider;

	public final LinearLayout container;

	protected RefundItemBinding(Object _bindingComponent, View _root,
			int _localFieldCount, AppCompatImageView iconLeft,
			AppCompatImageView iconRight, CustomTextView textViewTranDate,
			CustomTextView textViewTranNo, View divider, LinearLayout container) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconLeft = iconLeft;
		this.iconRight = iconRight;
		this.textViewTranDate = textViewTranDate;
		this.textViewTranNo = textViewTranNo;
		this.divider = divider;
		this.container = container;
	}

	/**
	 * Delegates to the four-argument overload with DataBindingUtil's default component, so both
	 * entry points inflate the same layout.
	 */
	public static RefundItemBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static RefundItemBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot,
			Object bindingComponent) {
		// With attachToRoot true the inflated view is added to root. With false, root only
		// supplies layout parameters, which is the usual choice for list items handed to a
		// RecyclerView.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_refund_data,
				root, attachToRoot, bindingComponent);
	}
}
