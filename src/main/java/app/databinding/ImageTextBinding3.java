/*
 * Binds an image, a title text view and a container to an OnlineApplicationViewModel. The views
 * are fixed at construction, while the model arrives later through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.OnlineApplicationViewModel;

import com.evvato.amxremit.widgets.CustomTextView;

public abstract class ImageTextBinding3 extends ViewDataBinding {

	public final ImageView imageView;

	public final CustomTextView titleText;

	public final RelativeLayout container;

	/**
	 * Starts null, and getViewModel returns it as stored, so callers must handle null before
	 * setViewModel has run.
	 */
	protected OnlineApplicationViewModel viewModel;

	protected ImageTextBinding3(Object _bindingComponent, View _root,
			int _localFieldCount, ImageView imageView,
			CustomTextView titleText, RelativeLayout container) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imageView = imageView;
		this.titleText = titleText;
		this.container = container;
	}

	public abstract void setViewModel(OnlineApplicationViewModel viewModel);

	@Nullable
	public OnlineApplicationViewModel getViewModel() {
	    return viewModel;
	}
}
