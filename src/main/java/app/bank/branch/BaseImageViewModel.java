/*
 * Abstract type that only joins the view model and image-load listener interfaces.
 */
package app.bank.branch;

import com.evvato.amxremit.interfaces.ImageLoadListener;
import com.evvato.amxremit.interfaces.ViewModel;

public abstract class BaseImageViewModel implements ViewModel, ImageLoadListener {
}
