/*
 * Holds final references to two image views of one layout, with no model; subclasses pass both
 * views to the constructor, first then second.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding extends ViewDataBinding {

	public final ImageView firstImage;

	public final ImageView secondImage;

	protected ImagePairBinding(Object _bindingComponent, View _root,
			int _localFieldCount, ImageView firstImage, ImageView secondImage) {
		super(_bindingComponent, _root, _localFieldCount);
		this.firstImage = firstImage;
		this.secondImage = secondImage;
	}
}
