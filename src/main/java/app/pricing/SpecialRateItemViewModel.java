/*
 * Formats one special-rate tier for a list row as text: the from amount, the to amount rounded to
 * a whole number, and the special rate. All three start as empty strings, so a null model shows
 * blank cells.
 */
package app.pricing;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.interfaces.ViewModel;
import com.evvato.amxremit.model.specialRates.SpecialRateModel;

public class SpecialRateItemViewModel implements ViewModel {
    public final ObservableField baseRate = new ObservableField("");
    public final ObservableField roundedRate = new ObservableField("");
    public final ObservableField altRate = new ObservableField("");
    private BaseActivity activity;
    private SpecialRateModel rateModel;
    private int position;

    /**
     * Package-private; SpecialRatesViewModel builds these and passes a position that starts at 1.
     */
    SpecialRateItemViewModel(BaseActivity activity, int position, SpecialRateModel rateModel) {
        this.activity = activity;
        this.rateModel = rateModel;
        this.position = position;
        if (rateModel != null) {
            baseRate.set(String.valueOf(rateModel.getFromAmount()));
            // Math.round takes the nearest whole number and rounds halves up, so a to amount of
            // 999.5 shows as "1000".
            roundedRate.set(String.valueOf(Math.round(rateModel.getToamount())));
            altRate.set(String.valueOf(rateModel.getFcSpecialRate()));

        }
    }

    @Override
    public void close() {

    }
}
