package app.pricing;

import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.interfaces.ItemSelectionListener;
import com.evvato.amxremit.interfaces.ViewModel;
import com.evvato.amxremit.model.BeneficiaryModel;
import com.evvato.amxremit.model.FilterConditionModel;
import com.evvato.amxremit.model.ListadditionAmiecDatum;
import com.evvato.amxremit.model.PossibleAnswerModel;
import com.evvato.amxremit.model.PossibleValuesModel;
import com.evvato.amxremit.model.SourceIncomeModel;
import com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel;

import app.common.AppUtils;

/**
 * One selectable row wrapping any of several model types; the branch taken decides the title and
 * which field is compared with filterValue.
 */
public class SelectableItemViewModel implements ViewModel {
    public ObservableField title = new ObservableField();
    public ObservableField backgroundColor = new ObservableField();
    public ObservableField textColor = new ObservableField();
    private Object item;
    private BeneficiaryModel beneficiary;
    private FilterConditionModel filterCondition;
    private PurposeOfTransactionModel purposeOfTransaction;
    private PossibleAnswerModel possibleAnswer;
   private PossibleValuesModel possibleValues;

    private SourceIncomeModel sourceIncome;
    private ListadditionAmiecDatum amiecDatum;
    private BaseActivity activity;
    private ItemSelectionListener listener;
    String payload;
    private String filterValue;

    /**
     * filterValue must not be null, since every branch calls equalsIgnoreCase on it. A matching
     * row is highlighted with primary background and white text; others stay white with black
     * text.
     */
    public SelectableItemViewModel(BaseActivity activity, Object item, ItemSelectionListener listener, String filterValue, String payload) {
        this.activity = activity;
        this.filterValue = filterValue;
        this.payload = payload;
        backgroundColor.set(R.color.white);
        textColor.set(R.color.black);
        if (item instanceof BeneficiaryModel) {
            beneficiary = (BeneficiaryModel) item;
            title.set(AppUtils.Companion.capitalizeWords(beneficiary.getBenificaryBankCountryName()));
            this.item = beneficiary;
            // With filter "All" only a beneficiary whose country name is "All" is highlighted;
            // otherwise the match is against its id number, not the country name.
            if(filterValue.equalsIgnoreCase("All")){
                if(beneficiary.getBenificaryBankCountryName().equalsIgnoreCase("All")){
                    backgroundColor.set(R.color.colorPrimary);
                    textColor.set(R.color.white);
                }
            }else {
                if(filterValue.equalsIgnoreCase(beneficiary.getIdNo())) {
                    backgroundColor.set(R.color.colorPrimary);
                    textColor.set(R.color.white);
                }
            }
        } else if (item instanceof SourceIncomeModel) {
            sourceIncome = (SourceIncomeModel) item;
            // The local name is preferred for display, but selection still matches the
            // description.
            if (sourceIncome.get_local_name() != null) {
                title.set(AppUtils.Companion.capitalizeWords(sourceIncome.get_local_name()));
            } else {
                title.set(AppUtils.Companion.capitalizeWords(sourceIncome.getDescription()));
            }
            this.item = sourceIncome;
            if(filterValue.equalsIgnoreCase(sourceIncome.getDescription())){
                backgroundColor.set(R.color.colorPrimary);
                textColor.set(R.color.white);
            }
        }  else if (item instanceof ListadditionAmiecDatum) {
            amiecDatum = (ListadditionAmiecDatum) item;
            title.set(AppUtils.Companion.capitalizeWords(amiecDatum.getAmieceDescription()));
            this.item = amiecDatum;
            if(filterValue.equalsIgnoreCase(amiecDatum.getAmieceDescription())){
                backgroundColor.set(R.color.colorPrimary);
                textColor.set(R.color.white);
            }
        }else if(item instanceof PurposeOfTransactionModel){
            purposeOfTransaction=(PurposeOfTransactionModel)item;
            // Display prefers the local name, while matching always uses the option label.
            if (purposeOfTransaction.getLocalName() != null) {
                title.set(AppUtils.Companion.capitalizeWords(purposeOfTransaction.getLocalName  ()));
            } else {
                title.set(AppUtils.Companion.capitalizeWords(purposeOfTransaction.getValue().getOptLable()));
            }
            this.item = purposeOfTransaction;
            if(filterValue.equalsIgnoreCase(purposeOfTransaction.getValue().getOptLable())){
                backgroundColor.set(R.color.colorPrimary);
                textColor.set(R.color.white);
            }
        }else if(item instanceof PossibleAnswerModel){
            possibleAnswer=(PossibleAnswerModel)item;
            title.set(AppUtils.Companion.capitalizeWords(possibleAnswer.getOptionValue()));
            this.item = possibleAnswer;

            if(filterValue.equalsIgnoreCase(possibleAnswer.getOptionValue())){
                backgroundColor.set(R.color.colorPrimary);
                textColor.set(R.color.white);
            }
        }else if(item instanceof PossibleValuesModel){
            possibleValues=(PossibleValuesModel) item;
            // Unlike most other types, this title and the filter condition title are shown without
            // translation.
            title.set((possibleValues.getOptLable()));
            this.item = possibleValues;
            if(filterValue.equalsIgnoreCase(possibleValues.getOptLable())){
                backgroundColor.set(R.color.colorPrimary);
                textColor.set(R.color.white);
            }
        }else if(item instanceof FilterConditionModel){
            filterCondition=(FilterConditionModel) item;
            title.set((filterCondition.getConditionName()));
            this.item = filterCondition;
            if(filterValue.equalsIgnoreCase(filterCondition.getConditionName())){
                backgroundColor.set(R.color.colorPrimary);
                textColor.set(R.color.white);
            }
        }
        // Any other item type leaves item null and the row unhighlighted, so a click reports null.
        this.listener = listener;
    }

    /**
     * payload is passed back unchanged so one listener can tell which list the click came from.
     */
    public void onItemClick(View view) {
        listener.onItemSelected(item, payload);
    }

    @Override
    public void close() {

    }
}
