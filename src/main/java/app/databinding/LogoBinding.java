/*
 * Abstract binding that exposes one image view, logoImage, and carries no view model variable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomImageView;

public abstract class LogoBinding extends ViewDataBinding {
	
	public final CustomImageView logoImage;
	

    
	protected LogoBinding(Object _bindingComponent, View _root, int _localFieldCount
		, CustomImageView logoImage
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.logoImage = logoImage;
	}

}
