/*
 * Callback delivering a chosen BeneCountryModel plus a caller-supplied type string.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.BeneCountryModel;

public interface BeneCountrySelectionListener {
     void onCountrySelected(BeneCountryModel beneCountryModel, String type);
}
