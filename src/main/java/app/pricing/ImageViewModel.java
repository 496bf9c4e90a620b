/*
 * Empty abstract base that combines the ViewModel and ImageLoadListener interfaces for subclasses
 * to implement.
 */
package app.pricing;

import com.evvato.amxremit.interfaces.ImageLoadListener;
import com.evvato.amxremit.interfaces.ViewModel;

public abstract class ImageViewModel  implements ViewModel, ImageLoadListener {

}
