/*
 * Abstract base that implements ItemClickedListener while declaring no members of its own.
 */
package app.flex;

import com.evvato.amxremit.interfaces.ItemClickedListener;

public abstract class BaseItemClickHandler implements ItemClickedListener {

}
