/*
 * Callback receiving the chosen ServiceProviderModel plus a caller-supplied type string.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.ServiceProviderModel;

public interface ServiceProviderSelectionListener {
    void onServiceSelected(ServiceProviderModel serviceProviderModel, String type);
}
