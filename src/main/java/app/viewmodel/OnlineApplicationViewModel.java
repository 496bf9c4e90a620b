/*
 * Fills read-only observable fields for a transaction detail bottom sheet from an
 * OnlineApplicationModel, prefixing amounts and currency labels with the quote name from the
 * stored session profile. All values are computed once in the constructor, so later changes to the
 * model are not shown. The only action closes the sheet.
 */
package app.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.model.OnlineApplicationModel;

import app.common.AppUtils;

public class OnlineApplicationViewModel {
    /**
     * Created fresh in the constructor and read only there, to look up the quote name.
     */
    private AppSessionPrefs session = null;
    /**
     * Stays null unless the profile, its currency model and the quote name all exist.
     */
    private String quoteName = null;

    public final ObservableField<String> documentDate = new ObservableField<>();
    public final ObservableField<String> beneBranch = new ObservableField<>();
    public final ObservableField<String> beneName = new ObservableField<>();
    public final ObservableField<String> accountNo = new ObservableField<>();
    public final ObservableField<String> beneBank = new ObservableField<>();
    public final ObservableField<String> transactionId = new ObservableField<>();
    public final ObservableField<String> amountText = new ObservableField<>();
    public final ObservableField<String> foreignCurrencyText = new ObservableField<>();
    public final ObservableField<String> foreignCurrencyDesc = new ObservableField<>();
    public final ObservableField<String> foreignExchangeRate = new ObservableField<>();
    public final ObservableField<String> localExchangeRate = new ObservableField<>();
    public final ObservableField<String> paymentType = new ObservableField<>();
    private com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    private BaseActivity activity;
    private OnlineApplicationModel model;

    public OnlineApplicationViewModel(BaseActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, OnlineApplicationModel model){
        this.activity = activity;
        this.bottomSheet = bottomSheet;
        this.model = model;
        session = new AppSessionPrefs();

        if (session.getProfile() != null && session.getProfile().getCurrencyModel() != null
                && session.getProfile().getCurrencyModel().getQuoteName() != null){
            quoteName = session.getProfile().getCurrencyModel().getQuoteName();
        }

        // Must run after quoteName is resolved, because the amount and both currency labels embed
        // it.
        populateFields();
    }

    private void populateFields(){
        // Always set: a quote name of ABC and an amount of 25 give "ABC 25".
        amountText.set(quoteName + " " + model.getAmount());
        if (model.getForeignCurrencyDescription() != null) {
            // The two labels use opposite orders: a description of XYZ with a quote name of ABC
            // gives "XYZ-ABC" here and "ABC-XYZ" in foreignCurrencyDesc.
            foreignCurrencyText.set(model.getForeignCurrencyDescription() + "-" + quoteName);
            foreignCurrencyDesc.set(quoteName + "-" + model.getForeignCurrencyDescription());
        }
        if (model.getForeignExchangeRate() != null){
            foreignExchangeRate.set(model.getForeignExchangeRate());
        }
        if (model.getLocalExchangeRate() != null){
            localExchangeRate.set(model.getLocalExchangeRate());
        }
        // The document date is converted with String.valueOf before formatting, so the formatter
        // receives its text form whatever its stored type.
        documentDate.set(AppUtils.COMPANION.formatDdMmmYy(String.valueOf(model.getDocumentDate())));
        if (model.getBeneBranch() != null){
            beneBranch.set(model.getBeneBranch());
        }
        if (model.getBeneName() != null){
            beneName.set(model.getBeneName());
        }
        if (model.getAccountNo() != null){
            accountNo.set(model.getAccountNo());
        }
        if (model.getBeneBank() != null){
            beneBank.set(model.getBeneBank());
        }
        // Set without a null check, using the text form of the transaction id.
        transactionId.set(String.valueOf(model.getTransactionId()));

        if (model.getPaymentType() != null){
            paymentType.set(model.getPaymentType());
        }
    }

    /**
     * Dismisses the bottom sheet that was passed to the constructor.
     */
    public void onCloseClick(View view){
        bottomSheet.dismiss();
    }

}
