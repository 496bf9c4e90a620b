/*
 * Holds the state behind a bank-account picker. It wraps each account in a BankAccountViewModel
 * row and exposes the rows through an observable adapter. Row taps call back into onBankClicked,
 * which records the choice and rebuilds every row so that only the tapped one is marked.
 * onWireTransferClicked then forwards that choice, while onContinueClicked just relays the click
 * to the supplied listener.
 */
package app.pricing;

import android.view.View;

import androidx.databinding.ObservableField;

import app.adapter.BankListAdapter;
import app.common.AppUtils;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.interfaces.BankClickListener;
import com.evvato.amxremit.interfaces.WireTransferBankClickListener;
import com.evvato.amxremit.model.BankAccountListModel;

import java.util.ArrayList;
import java.util.List;

public class BankAccountSelector implements BankClickListener {

    public final ObservableField<String> headerText;
    public ObservableField<BankListAdapter> bankItems;
    private BaseActivity activity;
    private List bankAccounts;
    private List bankRows;
    public View.OnClickListener continueListener;
    private WireTransferBankClickListener wireTransferListener;

    /**
     * 1-based position of the selected row; 0 means none, since row numbering starts at 1.
     */
    private int selectedIndex;
    private BankAccountListModel selectedBank;

    public BankAccountSelector(
            BaseActivity activity,
            ArrayList bankAccounts,
            String titleStr,
            View.OnClickListener continueListener,
            WireTransferBankClickListener wireTransferListener
    ) {
        selectedIndex = 0;
        selectedBank = null;
        headerText = new ObservableField<>("");
        this.bankAccounts = new ArrayList<>();
        bankItems = new ObservableField<>();
        bankRows = new ArrayList<>();

        this.activity = activity;
        this.bankAccounts = bankAccounts;
        this.continueListener = continueListener;
        this.wireTransferListener = wireTransferListener;

        headerText.set(titleStr);

        buildRows();
    }

    private void buildRows() {
        boolean selected = false;
        int count = 1;
        // With selectedIndex still 0 from the constructor and count starting at 1, no row is
        // marked selected on the first build.
        for (BankAccountListModel item : (List<BankAccountListModel>)bankAccounts) {
            if (count == selectedIndex)
                selected = true;
            bankRows.add(new BankAccountViewModel(activity, count, selected, item, this));
            count++;
        }

        BankListAdapter adapter = new BankListAdapter(bankRows);
        bankItems.set(adapter);
        adapter.notifyDataSetChanged();
    }

    public void onContinueClicked(View v){
        continueListener.onClick(v);
    }

    public void onWireTransferClicked(View v){
        // Requires an earlier onBankClicked; until a row is tapped, selectedBank stays null and
        // only a snackbar is shown.
        if(selectedBank != null){
            wireTransferListener.onWireTransferBankClicked(selectedBank);
        }else{
            AppUtils.COMPANION.showAlertSnackbar(activity, "Please select bank");
        }
    }

    @Override
    public void onBankClicked(BankAccountListModel selectedBankAccount, int index) {
        bankRows.clear();
        selectedBank = selectedBankAccount;
        // The index is compared against 1-based counts, so index 2 marks the second account and
        // clears the rest.
        selectedIndex = index;
        int count = 1;
        for (BankAccountListModel item : (List<BankAccountListModel>)bankAccounts) {
            boolean selected = count == selectedIndex;
            bankRows.add(new BankAccountViewModel(activity, count, selected, item, this));
            count++;
        }
        // A new adapter instance is set each time, so the observable field sees a changed value
        // and notifies its bindings of the rebuilt rows.
        BankListAdapter adapter = new BankListAdapter(bankRows);
        bankItems.set(adapter);
        adapter.notifyDataSetChanged();
    }
}
