/*
 * Builds the display state for one row of a selectable beneficiary list and turns taps on the row
 * into listener calls, analytics events and navigation. The constructor derives every observable
 * field once from the model, so later model changes are not reflected. Selection takes two steps:
 * selectAction marks the row selected and shows a check mark, while onSelectClick either undoes
 * that selection or, for an unselected row, hands the beneficiary on. For repeat-remittance
 * beneficiaries that hand-off first queries the server and opens the repeat remittance screen only
 * when the reply lists at least one entry; otherwise it falls back to finishSelection.
 */
package app.beneficiary2;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import app.analytics.AnalyticsTracker;
import app.apiclient.request.FrequentBeneficiaryListRequest;
import app.callback.beneficiary.BeneficiaryActionListener;
import app.common.AppUtils;
import app.common.DialogManager;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.AppController;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.interfaces.ViewModel;
import com.evvato.amxremit.model.BeneficiaryModel;
import com.google.gson.Gson;

import org.json.JSONArray;

public class BeneficiaryItemViewModel implements ViewModel {

    public ObservableField<String> avatarColor = new ObservableField<>();
    public ObservableField<String> displayName = new ObservableField<>() ;
    public ObservableField<String> initial = new ObservableField<>() ;
    public ObservableField<Boolean> upiBene = new ObservableField<>(false);
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<String> accountDetails = new ObservableField<>();
    public ObservableField<String> currencyName = new ObservableField<>();
    public ObservableField<String> amount = new ObservableField<>();
    public ObservableField<Boolean> favourite = new ObservableField<>(false);
    public ObservableField<Boolean> editable = new ObservableField<>(false);
    private LinearLayout rowLayout = null ;
    public ObservableField<Runnable> selectAction = new ObservableField<>() ;
    public ObservableField<Drawable> backgroundDrawable = new ObservableField<>() ;
    /**
     * True only after selectAction runs, and false again once onSelectClick undoes it; the
     * initiallySelected highlight does not set it.
     */
    private boolean selected = false ;
    /**
     * Keeps the initial that the check mark replaced, so onSelectClick can put it back.
     */
    String nameText = "";
    /**
     * Lowered to 0.5 for beneficiaries whose isActive code is exactly "D".
     */
    public final ObservableField<Float> alpha = new ObservableField<>(1f) ;
    private boolean initiallySelected ;

    private BaseActivity activity ;
    private BeneficiaryModel beneficiary ;
    private BeneficiaryActionListener listener ;
    private int position ;

    public BeneficiaryItemViewModel(BaseActivity activity,BeneficiaryModel beneficiary,BeneficiaryActionListener listener,
                                    int position,boolean initiallySelected) {
      this.activity = activity ;
      this.beneficiary = beneficiary ;
      this.listener = listener ;
      this.position = position ;
      this.initiallySelected = initiallySelected ;

      // Every row starts with the unselected background; the initiallySelected step below may
      // replace it.
      backgroundDrawable.set(ContextCompat.getDrawable(activity, R.drawable.unselected_bg_row));
        // Exposed for binding and never called in this class; it saves the current initial before
        // overwriting it with a check mark, then reports a selection of true with this row's
        // position.
        selectAction.set(new Runnable() {
            @Override
            public void run() {

                selected = true;
                // initial is set only for UPI rows or rows with a usable name; if neither holds it
                // is still null here and nameText falls back to an empty string.
                nameText = initial.get() != null ? initial.get() : "";
                initial.set("\u2713");
                backgroundDrawable.set(ContextCompat.getDrawable(activity, R.drawable.selected_bg_row));
                listener.onBeneficiaryAction(beneficiary, true, position);

            }
        });

        // UPI rows show the bank account number as the name and its first character as the
        // initial, which needs a non-empty account number.
        if(beneficiary.getIsUpiBene()){
            displayName.set(beneficiary.getBankAccountNumber());
            initial.set(beneficiary.getBankAccountNumber().substring(0,1).toUpperCase());
        }else{
            if (!TextUtils.isEmpty(beneficiary.getBenificaryName()) && !beneficiary.getBenificaryName().equalsIgnoreCase("null")) {

                // With Arabic selected and a local first name present, the name joins the first,
                // second and third local names with single spaces and skips null parts: "A", null,
                // "C" gives "A C". The initial still comes from the beneficiary name.
                if (AppController.arabicSelected) {

                    if (beneficiary.getFirstNameLocal() != null) {

                        String fullName = "";
                        if (beneficiary.getFirstNameLocal() != null) {
                            fullName = beneficiary.getFirstNameLocal();
                        }
                        if (beneficiary.getSecondNameLocal() != null) {
                            fullName += " " + beneficiary.getSecondNameLocal();
                        }
                        if (beneficiary.getThirdNameLocal() != null) {
                            fullName += " " + beneficiary.getThirdNameLocal();
                        }

                        displayName.set(fullName);
                    } else {
                        displayName.set(AppUtils.Companion.formatName(beneficiary.getBenificaryName()));
                    }
                    initial.set(beneficiary.getBenificaryName().substring(0, 1).toUpperCase());
                } else {
                    displayName.set(AppUtils.Companion.formatName(beneficiary.getBenificaryName()));
                    initial.set(beneficiary.getBenificaryName().substring(0, 1).toUpperCase());
                }
            }

        }

        // Runs after the initial is computed, so a preselected row shows the check mark while
        // nameText stays empty.
        if (initiallySelected) {
            initial.set("\u2713");
            backgroundDrawable.set(ContextCompat.getDrawable(activity, R.drawable.selected_bg_row));
        }

       // Non-UPI subtitle: the bank local name, or else the upper-cased short name, then ", " and
       // the account number. Short name "abc" and account "123" give "ABC, 123"; an empty short
       // name or account number, or the text "null", is skipped.
       StringBuilder sb = new StringBuilder();

        if (beneficiary.getBankLocalName() != null) {
            sb.append(beneficiary.getBankLocalName());
            sb.append(", ");

        } else if (!TextUtils.isEmpty(beneficiary.getBankShortNames()) && !beneficiary.getBankShortNames().equalsIgnoreCase("null")) {
            sb.append(beneficiary.getBankShortNames().toUpperCase());
            sb.append(", ");
        }
        if (!TextUtils.isEmpty(beneficiary.getAccountNumber()) && !beneficiary.getAccountNumber().equalsIgnoreCase("null")) {
            sb.append(beneficiary.getAccountNumber());
        }
     // UPI rows take the beneficiary name as subtitle and ignore the text built above.
     if(beneficiary.getIsUpiBene()){
         subtitle.set(beneficiary.getBenificaryName());
     }else{
         if (!TextUtils.isEmpty(sb.toString())) {
             subtitle.set(sb.toString());
         }
     }

     // Both branches store the same flag.
     if(beneficiary.getIsUpiBene()){
         upiBene.set(beneficiary.getIsUpiBene());
     }else{
         upiBene.set(beneficiary.getIsUpiBene());
     }

        // Account line: the account number and a space, then the bank name, then ", " and the
        // branch. "123", "X Bank" and "Main" give "123 X Bank, Main"; the field stays unset only
        // when all three parts are missing.
        StringBuilder accNoBankNameString = new StringBuilder();

        if (!TextUtils.isEmpty(beneficiary.getAccountNumber()) && !beneficiary.getAccountNumber().equalsIgnoreCase("null")) {
            accNoBankNameString.append(beneficiary.getAccountNumber());
            accNoBankNameString.append(" ");
        }
        if (beneficiary.getBankName() != null) {
            accNoBankNameString.append(beneficiary.getBankName());
        }
        if (beneficiary.getBankBranchName() != null) {
            accNoBankNameString.append(", ");
            accNoBankNameString.append(beneficiary.getBankBranchName());
        }
        if (!TextUtils.isEmpty(accNoBankNameString.toString())) {
            accountDetails.set(accNoBankNameString.toString());
        }

     // Currency Name set
        if (beneficiary.getCurrencyQuoteName() != null && !beneficiary.getCurrencyQuoteName().equalsIgnoreCase("null")) {

            currencyName.set(beneficiary.getCurrencyQuoteName());
        }

        // Amount set
        if (beneficiary.getFcTrnxAmount() != null) {

            // Stored as the amount's toString text, without formatting.
            amount.set(beneficiary.getFcTrnxAmount().toString());
        }

        // Color index derived from the sum of the display name's characters
        int charvalue = 0;
        if (!TextUtils.isEmpty(displayName.get())) {
            for (char ch : displayName.get().toCharArray()) {
                charvalue += (int) ch;
            }

        }
        AppUtils.Companion.getColorForIndex(charvalue % 10);

        // Favourite set
        if (beneficiary.isMyFavouriteBene() != null && !beneficiary.isMyFavouriteBene().equalsIgnoreCase("null")) {
            if (beneficiary.isMyFavouriteBene().equalsIgnoreCase("Y")) {
                favourite.set(true);
            }
        }

        // The disable-edit flag wins; otherwise editability follows isBeneNameEdit.
        if (beneficiary.getIsDisableEditBene()) { // For bene editable or not
            editable.set(false);
        } else {

            if (beneficiary.isBeneNameEdit()) {
                editable.set(true);
            } else {
                editable.set(false);
            }
        }
        // If bene disable
        if (beneficiary.getIsActive() != null && beneficiary.getIsActive().equals("D")) {
            alpha.set(0.5f);
            if (position % 2 == 0) {

                avatarColor.set("#1b9d3a");
            } else {
                avatarColor.set("#1fb5aa");

            }
        } else {
            if (position % 2 == 0) {

                avatarColor.set("#1b9d3a");
            } else {
                avatarColor.set("#1fb5aa");

            }

        }
    }

    /**
     * Shows a progress dialog, asks the server for entries tied to the relationship sequence id,
     * and dismisses the dialog on either outcome before choosing the next step.
     */
    private void fetchRelationship(final String relationshipSeqId) {

        final DialogManager dialog = new DialogManager(activity);
        dialog.showProgress(activity.getResources().getString(R.string.label_loading));

        FrequentBeneficiaryListRequest request = new FrequentBeneficiaryListRequest(relationshipSeqId);

        request.fetch(new ApiClient.ResponseListener() {
            public void handleFailure(final ApiError error) {
                dialog.dismissProgress();
                finishSelection();
            }

            public void handleSuccess(final JSONArray response, final ResponseData responseData) {
                dialog.dismissProgress();
                Gson gson = new Gson();
                // Only a response named "SUCCESS" with a non-empty array opens the repeat
                // remittance flow; a null or empty array, any other status, or a failure all lead
                // to finishSelection.
                if (responseData != null && responseData.getName() != null && responseData.getName().equalsIgnoreCase("SUCCESS")) {
                    if(response == null) {
                        finishSelection();
                    }else if(response != null && response.length() == 0) {
                        finishSelection();
                    }else{
                        openRemittance(relationshipSeqId);
                    }
                }else {
                    finishSelection();
                }

            }

            // The generic callbacks cast the raw values and delegate to the typed handlers above.
            @Override
            public void onError(Object error) {
                handleFailure((ApiError) error);
            }

            @Override
            public void onResponse(Object response, ResponseData responseData) {
                handleSuccess((JSONArray) response, responseData);
            }
        });

    }
    /**
     * Records the repeat-transaction selection with false, then passes the beneficiary to
     * onBeneficiaryEdit.
     */
    private void finishSelection() {

        AnalyticsTracker.INSTANCE.trackQuickRemitRepeatTransactionBeneSelected(this.activity, beneficiary.getBeneficaryMasterSeqId(), beneficiary.getIsUpiBene(), false);
        listener.onBeneficiaryEdit(beneficiary);
    }

    /**
     * Logs the send-money and beneficiary-selection events, then the repeat-transaction selection
     * with true, and opens the repeat remittance screen with the relationship id under the
     * "beneRelSeqId" key.
     */
    public void openRemittance(String relationshipSeqId) {

        if (beneficiary != null) {
            AnalyticsTracker.INSTANCE.trackSendMoney(this.activity, beneficiary.getCountryId()+"", beneficiary.getCurrencyId()+"", beneficiary.getIsUpiBene());
            AnalyticsTracker.INSTANCE.trackSendMoneySelectBeneficiary(this.activity, beneficiary.getCountryId()+"", beneficiary.getCurrencyId()+"", beneficiary.getIdNo(), beneficiary.getIsUpiBene(), beneficiary.getIsRepeatRemitBene());
        }
        AnalyticsTracker.INSTANCE.trackQuickRemitRepeatTransactionBeneSelected(this.activity, beneficiary.getBeneficaryMasterSeqId(), beneficiary.getIsUpiBene(), true);
        Bundle args = new Bundle();
        args.putString("beneRelSeqId",relationshipSeqId);
        ActivityNavigator.Companion.getNavigator().openRepeatRemittance(this.activity,args);

    }

    @Override
    public void close() {

    }

    /**
     * A selected row is cleared: the saved initial is restored in upper case, the background is
     * reset and a deselection is reported. An unselected row is not marked selected here; it goes
     * to the server check for repeat-remittance beneficiaries, or straight to finishSelection.
     */
    public void onSelectClick(View view) {
        if(selected){
            selected = false ;
            initial.set(nameText.toUpperCase());
            backgroundDrawable.set(ContextCompat.getDrawable(activity,R.drawable.unselected_bg_row));
            listener.onBeneficiaryAction(beneficiary,false,position);
        }else{
            if(beneficiary.getIsRepeatRemitBene()){
                fetchRelationship(beneficiary.getBeneficiaryRelationShipSeqId());
            }else{
                finishSelection();
            }
        }
    }

    /**
     * Forwards the beneficiary to onBeneficiaryDelete.
     */
    public void onEditClick(View view) {
       listener.onBeneficiaryDelete(beneficiary);
    }
}
