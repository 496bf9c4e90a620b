/*
 * Empty abstract base for view models that adds nothing to the ViewModel interface it implements.
 */
package viewmodel;

import com.evvato.amxremit.interfaces.ViewModel;

public abstract class BaseViewModel implements ViewModel {
    
}
