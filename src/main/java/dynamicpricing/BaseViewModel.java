/*
 * Empty abstract base that makes subclasses ViewModel implementations; adds no behaviour.
 */
package dynamicpricing;

import com.evvato.amxremit.interfaces.ViewModel;

public abstract class BaseViewModel implements ViewModel {
}
