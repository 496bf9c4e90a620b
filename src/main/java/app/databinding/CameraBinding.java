/*
 * Exposes three views of one inflated layout as final public references for callers, with no
 * model. A subclass passes the views in once, at construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.cameraview.CameraView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class CameraBinding extends ViewDataBinding {

	public final CameraView cameraView;

	public final FloatingActionButton captureFab;

	public final CustomTextView hintText;

	protected CameraBinding(Object _bindingComponent, View _root,
			int _localFieldCount, CameraView cameraView,
			FloatingActionButton captureFab, CustomTextView hintText) {
		// Java requires the super call first, so base setup finishes before the three view fields
		// are assigned.
		super(_bindingComponent, _root, _localFieldCount);
		this.cameraView = cameraView;
		this.captureFab = captureFab;
		this.hintText = hintText;
	}
}
