/*
 * Copies four fields of a BankAccountListModel into observable fields once, in the constructor, so
 * later changes to the model do not reach the row. The selected flag comes from the caller. A tap
 * forwards the original model and its position to the listener, which decides what selecting
 * means. close() has nothing to release.
 */
package app.pricing;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.interfaces.BankClickListener;
import com.evvato.amxremit.interfaces.ViewModel;
import com.evvato.amxremit.model.BankAccountListModel;

/**
 * One row of the wire-transfer bank list: the bank, the account holder and the account number of
 * a bank account, and whether it is the chosen one. Tapping the row reports it to the selector.
 */
public class BankAccountViewModel implements ViewModel {

    public final ObservableField<String> bankName = new ObservableField<>();
    public final ObservableField<String> holderName = new ObservableField<>();
    public final ObservableField<String> accountNumber = new ObservableField<>();
    public final ObservableField<String> currency = new ObservableField<>();
    /**
     * Starts as false until the constructor sets the caller's value.
     */
    public final ObservableField<Boolean> selected = new ObservableField<>(false);

    /**
     * Kept so the tap reports the same model object the row was built from.
     */
    private final BankAccountListModel account;
    private final int position;
    private final BankClickListener listener;

    /** [position] is the 1-based row index the selector reports back. */
    public BankAccountViewModel(Activity activity, int position, boolean selected, BankAccountListModel account,
                                BankClickListener listener) {
        this.account = account;
        this.position = position;
        this.listener = listener;
        // account must be non-null here, because its getters are called without a check.
        bankName.set(account.getBankName());
        holderName.set(account.getAccountHoldingName());
        accountNumber.set(account.getRecepientBankAccno());
        currency.set(account.getCurrency());
        this.selected.set(selected);
    }

    public void onBankClicked(View view) {
        // With no listener the tap is ignored.
        if (listener != null) {
            listener.onBankClicked(account, position);
        }
    }

    @Override
    public void close() {
    }
}
