/*
 * Callback that delivers the DistrictModel chosen by the user.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.DistrictModel;

public interface DistrictSelectionListener {
    void onDistrictSelected(DistrictModel districtModel);
}
