/*
 * Empty abstract base that ties subclasses to the ViewModel interface and adds nothing.
 */
package app.pricing;

import com.evvato.amxremit.interfaces.ViewModel;

public abstract class BaseViewModel2 implements ViewModel{

}
