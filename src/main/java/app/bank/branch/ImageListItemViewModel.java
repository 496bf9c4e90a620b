/*
 * Abstract type with no members beyond the view model and image-load listener contracts.
 */
package app.bank.branch;

import com.evvato.amxremit.interfaces.ImageLoadListener;
import com.evvato.amxremit.interfaces.ViewModel;

public abstract class ImageListItemViewModel implements ViewModel, ImageLoadListener {
}
