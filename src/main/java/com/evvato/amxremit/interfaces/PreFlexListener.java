/*
 * Callbacks for a pre-flex form: dropdown choice, amount text changes, and date range selection.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.PossibleValuesModel;

public interface PreFlexListener {

    void onDropdownSelected(PossibleValuesModel minimumAmountModel);

    void onAmountTextWatcher();

    void onDateRangeSelected();

}
