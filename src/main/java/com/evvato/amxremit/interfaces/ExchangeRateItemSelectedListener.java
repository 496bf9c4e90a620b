/*
 * Callbacks for an exchange rate list: selection with its position, adding a better rate, keeping
 * the original rate, and showing pricing info.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.DynamicPricingModel;

public interface ExchangeRateItemSelectedListener {
    void onExchangeRateSelected(DynamicPricingModel item, boolean selected, int pos);

    void onAddBetterRateSelected(DynamicPricingModel item);

    void onDynamicPricingInfoClicked(DynamicPricingModel item);

    void onRetainOriginalRateSelected(DynamicPricingModel item);
}
