/*
 * Builds the special-rates table. Column headings come from string resources plus the transaction
 * currency, and there is one SpecialRateItemViewModel per rate, in list order. A
 * SpecialRateAdapter over those rows is published for binding, and clicks go to the listener the
 * caller supplied.
 */
package app.pricing;

import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.model.specialRates.SpecialRateModel;

import app.adapter.SpecialRateAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpecialRatesViewModel {
    public ObservableField itemsAdapter = new ObservableField();

    public ObservableField amountTitle = new ObservableField();
    public ObservableField rateTitle = new ObservableField();
    private BaseActivity activity;
    private List rateViewModels = new ArrayList();
    private List specialRates = new ArrayList();
    public final ObservableField searchQuery = new ObservableField("");
    public final ObservableField searchHint = new ObservableField("");
    private SpecialRateModel selectedRate = null;
    private int selectedPosition = 0;
    public View.OnClickListener clickListener;

    public SpecialRatesViewModel(BaseActivity activity, ArrayList specialRates, View.OnClickListener clickListener, String transactionCurrency) {
        this.activity = activity;
        this.specialRates = specialRates;
        this.clickListener = clickListener;
        // The heading is the remittance-amount string followed directly by the domestic-currency
        // string, with no separator added between them.
        this.amountTitle.set(activity.getString(R.string.remittance_amount) + activity.getString(R.string.dom_cur));
        this.rateTitle.set(activity.getString(R.string.special_rate_in) + transactionCurrency);
        // Runs once, here. A second call would append a duplicate set of rows to rateViewModels
        // and replace the adapter.
        buildRateItems();
    }

    private void buildRateItems() {
        // Positions are 1-based: the first rate gets 1, the second 2.
        int index = 1;
        for (SpecialRateModel model : (List<SpecialRateModel>) specialRates) {

            rateViewModels.add(new SpecialRateItemViewModel(activity, index++, model));
        }
        itemsAdapter.set(new SpecialRateAdapter(rateViewModels));
        ((SpecialRateAdapter) itemsAdapter.get()).notifyDataSetChanged();
    }

    public void onClick(View view) {
        // Forwards the click to the caller's listener.
        clickListener.onClick(view);
    }
}
