/*
 * Abstract binding for a form with top and bottom linear layouts, a text input layout, a header
 * layout and a logo image, bound to a CivilIdViewModel. Subclasses implement setViewModel to store
 * the view model, and the getter returns it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.question.CivilIdViewModel;

import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextInputLayout;

public abstract class InputFormBinding extends ViewDataBinding {
	
	public final LinearLayout topLayout;
	public final LinearLayout bottomLayout;
	public final CustomTextInputLayout inputLayout;
	public final RelativeLayout headerLayout;
	public final CustomImageView logoImage;
	

    protected CivilIdViewModel viewModel;
	protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount
		, LinearLayout topLayout, LinearLayout bottomLayout, CustomTextInputLayout inputLayout, RelativeLayout headerLayout, CustomImageView logoImage
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.topLayout = topLayout;
this.bottomLayout = bottomLayout;
this.inputLayout = inputLayout;
this.headerLayout = headerLayout;
this.logoImage = logoImage;
	}
	public abstract void setViewModel(CivilIdViewModel viewModel);

	/**
	 * Returns null until a view model has been stored in the field.
	 */
	@Nullable
	public CivilIdViewModel getViewModel() {
	    return viewModel;
	}

}
