/*
 * Callbacks for a dynamic pricing list. Selection reports its position, the pre-flex and dynamic
 * flags and a new total. Others add a better rate, keep the original rate, or open info.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.DynamicPricingModel;

public interface DynamicPricingItemSelectedListener {
    void onDynamicPriceSelected(boolean selected, int pos, DynamicPricingModel item, boolean isPreFlex, boolean isDynamicPricing, String newTotal);

    void onAddBetterRateSelected(DynamicPricingModel item);

    void onDynamicPricingInfoClicked(boolean isAVB);

    void onRetainOriginalRateSelected(DynamicPricingModel item);
}
