/*
 * Callback receiving the CurrencyModel chosen as the country data.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.CurrencyModel;

public interface CountrySelectionListener {

    void selectedCountry(CurrencyModel countryData);
}
