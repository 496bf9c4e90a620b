/*
 * Builds the display state for one row of a selection list. The constructor picks a branch from a
 * type key, casts the model object to that type and sets the row label, plus a flag image for
 * currencies. It starts the row as black text on white and switches to white text on the primary
 * colour when the row matches a previously chosen item. The four observable fields are what a
 * bound layout reads, and nothing outside the constructor writes them. A click on the row hands
 * the same model object back to the supplied listener, so the caller learns which entry was
 * picked.
 */
package app.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.employmentDetails.model.DesignationModel;
import com.evvato.amxremit.fxOrder.model.AddressTypeModel;
import com.evvato.amxremit.fxOrder.model.AreaModel;
import com.evvato.amxremit.fxOrder.model.CityModel;
import com.evvato.amxremit.fxOrder.model.PurposeOfTransactionModel;
import com.evvato.amxremit.interfaces.DialogObject;
import com.evvato.amxremit.interfaces.ItemClickedListener;
import com.evvato.amxremit.interfaces.ViewModel;
import com.evvato.amxremit.model.BeneBankModel;
import com.evvato.amxremit.model.BeneCountryModel;
import com.evvato.amxremit.model.BeneficiaryModel;
import com.evvato.amxremit.model.CurrencyModel;
import com.evvato.amxremit.model.DistrictModel;
import com.evvato.amxremit.model.GovernorateModel;
import com.evvato.amxremit.model.InstitutionCategoryModel;
import com.evvato.amxremit.model.SourceIncomeModel;
import com.evvato.amxremit.model.StateModel;
import com.evvato.amxremit.model.TimeSlotStringModel;
import com.evvato.amxremit.model.bpi.BPIPackageModel;
import app.common.AppUtils;
import com.evvato.amxremit.apiclient.ApiRequestBase;

/**
 * Row view model for pick-lists, one instance per list entry. Each branch casts without checking,
 * so the item's class must match the modelType key or a ClassCastException is thrown.
 */
public class SelectionViewModel implements ViewModel {

    /**
     * Label for the row. It stays null when modelType matches none of the branches below.
     */
    public final ObservableField<String> primaryText = new ObservableField<>();
    /**
     * Holds a resolved colour value read from resources, not a resource id; the same holds for
     * backgroundColor.
     */
    public final ObservableField<Integer> textColor = new ObservableField<>();
    public final ObservableField<Integer> backgroundColor = new ObservableField<>();
    /**
     * Only the currency branch sets this; for every other type it stays null.
     */
    public final ObservableField<String> imageUrl = new ObservableField<>();
    /**
     * Receives the row's item on click, so it must be non-null by the time onClick runs.
     */
    private ItemClickedListener listener;
    /**
     * Kept so that onClick can return the exact object passed in, including any change the country
     * branch made to it.
     */
    private DialogObject item;

    /**
     * modelType is tested with equals in each branch in turn, so a null modelType throws at the
     * first test, and an unknown key falls through with no label set. A null comparedItem means
     * nothing is highlighted; when it is given it must be the same model class as item.
     */
    public SelectionViewModel(BaseActivity context, DialogObject item, ItemClickedListener listener, DialogObject comparedItem, String modelType) {
        this.listener = listener;
        // Defaults are applied before any branch, so rows that do not match keep black text on
        // white. The branches only ever override them with the highlight pair.
        textColor.set(context.getResources().getColor(R.color.black));
        backgroundColor.set(context.getResources().getColor(R.color.white));

        this.item = item;
        // Each branch shows the item's text and highlights it when it matches the compared item
        if (modelType.equals("currency")) {
            CurrencyModel currencyModel = (CurrencyModel) item;
            // For a quote name of USD this gives the server host followed by
            // /onlinewebapp/dist/USD.jpg, so the image file name must equal the quote name
            // exactly.
            imageUrl.set(ApiRequestBase.SERVER_HOST_NAME + "/onlinewebapp/dist/" + currencyModel.getQuoteName() + ".jpg");
            primaryText.set(currencyModel.getQuoteName() + " - " + currencyModel.getCurrencyName());
            if (comparedItem != null) {
                CurrencyModel comparedCurrency = (CurrencyModel) comparedItem;
                // Both labels are rebuilt from quote name and currency name, so a match needs both
                // parts equal: "USD - Dollar" against "USD - Dollars" does not match.
                String currencyName = comparedCurrency.getQuoteName() + " - " + comparedCurrency.getCurrencyName();
                String itemCurrencyName = currencyModel.getQuoteName() + " - " + currencyModel.getCurrencyName();
                if (currencyName.equals(itemCurrencyName)) {
                    backgroundColor.set(context.getResources().getColor(R.color.colorPrimary));
                    textColor.set(context.getResources().getColor(R.color.white));
                }
            }
        } else if (modelType.equals("purposeOfTransaction")) {
            // Purposes, institution categories, sources of fund, states, districts, cities, areas,
            // time slots, address types, governorates, designations and packages all follow this
            // pattern. A single text field is both shown and compared with case-sensitive equals.
            PurposeOfTransactionModel purposeOfTransactionModel = (PurposeOfTransactionModel) item;
            primaryText.set(purposeOfTransactionModel.getPurposeFullDesc());
            if (comparedItem != null) {
                PurposeOfTransactionModel secondModel = (PurposeOfTransactionModel) comparedItem;
                // equals is called on the compared item's value, so that value must be non-null
                // whenever comparedItem is given. The same precondition holds in each branch
                // below.
                if (secondModel.getPurposeFullDesc().equals(purposeOfTransactionModel.getPurposeFullDesc())) {
                    backgroundColor.set(context.getResources().getColor(R.color.colorPrimary));
                    textColor.set(context.getResources().getColor(R.color.white));
                }
            }
        } else if (modelType.equals("instituteCategory")) {
            InstitutionCategoryModel institutionCategoryModel = (InstitutionCategoryModel) item;
            primaryText.set(institutionCategoryModel.getDescription());
            if (comparedItem != null) {
                InstitutionCategoryModel secondModel = (InstitutionCategoryModel) comparedItem;
                if (secondModel.getDescription().equals(institutionCategoryModel.getDescription())) {
                    backgroundColor.set(context.getResources().getColor(R.color.colorPrimary));
                    textColor.set(context.getResources().getColor(R.color.white));
                }
            }
        } else if (modelType.equals("sourceOfFund")) {
            SourceIncomeModel sourceIncomeModel = (SourceIncomeModel) item;
            primaryText.set(sourceIncomeModel.getDescription());
            if (comparedItem != null) {
                SourceIncomeModel secondModel = (SourceIncomeModel) comparedItem;
                if (secondModel.getDescription().equals(sourceIncomeModel.getDescription())) {
                    backgroundColor.set(context.getResources().getColor(R.color.colorPrimary));
                    textColor.set(context.getResources().getColor(R.color.white));
                }
            }
        } else if (modelType.equals("country")) {
            BeneCountryModel countryModel = (BeneCountryModel) item;
            // In the Oman build these country names get an " OF CHINA" suffix when enabled
            if (context.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")) {
                // The flag is checked before the names. Names are matched ignoring case, so
                // "Taiwan" and "TAIWAN" both qualify. A name that already ends in " OF CHINA" no
                // longer equals any of the three, so building a row again for the same model does
                // not append the suffix twice.
                if (AppUtils.COMPANION.isRegionSuffixEnabled(context) && (countryModel.getCountryName().equalsIgnoreCase("hong kong") || countryModel.getCountryName().equalsIgnoreCase("taiwan") || countryModel.getCountryName().equalsIgnoreCase("macau"))) {
                    // This writes into the model object itself, not just the label. The changed
                    // name is then seen by anything else holding that model, and by the listener
                    // on click.
                    countryModel.setCountryName(countryModel.getCountryName() + " OF CHINA");
                }
            }
            // Set after the suffix step, so the label shows the updated name.
            primaryText.set(countryModel.getCountryName());
            if (comparedItem != null) {
                BeneCountryModel secondModel = (BeneCountryModel) comparedItem;
                // The comparison uses the possibly suffixed name. A compared item therefore only
                // matches if its own name carries the same suffix, for example one taken from this
                // list earlier.
                if (secondModel.getCountryName().equals(countryModel.getCountryName())) {
                    backgroundColor.set(context.getResources().getColor(R.color.colorPrimary));
                    textColor.set(context.getResources().getColor(R.color.white));
                }
            }
        } else if (modelType.equals("state")) {
            StateModel stateModel = (StateModel) item;
            primaryText.set(stateModel.getStateName());
            if (comparedItem != null) {
                StateModel secondModel = (StateModel) comparedItem;
                if (secondModel.getStateName().equals(stateModel.getStateName())) {
                    backgroundColor.set(context.getResources().getColor(R.color.colorPrimary));
                    textColor.set(context.getResources().getColor(R.color.white));
                }
            }
        } else if (modelType.equals("district")) {
            DistrictModel districtModel = (DistrictModel) item;
            primaryText.set(districtModel.getDistrictDesc());
            if (comparedItem != null) {
                DistrictModel secondModel = (DistrictModel) comparedItem;
                if (secondModel.getDistrictDesc().equals(districtModel.getDistrictDesc())) {
                    backgroundColor.set(context.getResources().getColor(R.color.colorPrimary));
                    textColor.set(context.getResources().getColor(R.color.white));
                }
            }
        } else if (modelType.equals("city")) {
            CityModel cityModel = (CityModel) item;
            primaryText.set(cityModel.getCityName());
            if (comparedItem != null) {
                CityModel secondModel = (CityModel) comparedItem;
                if (secondModel.getCityName().equals(cityModel.getCityName())) {
                    backgroundColor.set(context.getResources().getColor(R.color.colorPrimary));
                    textColor.set(context.getResources().getColor(R.color.white));
                }
            }
        } else if (modelType.equals("area")) {
            AreaModel model = (AreaModel) item;
            primaryText.set(model.getFullName());
            if (comparedItem != null) {
                AreaModel areaModel = (AreaModel) comparedItem;
                if (areaModel.getFullName().equals(model.getFullName())) {
                    backgroundColor.set(context.getResources().getColor(R.color.colorPrimary));
                    textColor.set(context.getResources().getColor(R.color.white));
                }
            }
        } else if (modelType.equals("timeSlots")) {
            TimeSlotStringModel timeSlot = (TimeSlotStringModel) item;
            primaryText.set(timeSlot.getTimeSlot());
            if (comparedItem != null) {
                TimeSlotStringModel secondModel = (TimeSlotStringModel) comparedItem;
                if (secondModel.getTimeSlot().equals(timeSlot.getTimeSlot())) {
                    backgroundColor.set(context.getResources().getColor(R.color.colorPrimary));
                    textColor.set(context.getResources().getColor(R.color.white));
                }
            }
        } else if (modelType.equals("addressType")) {
            AddressTypeModel model = (AddressTypeModel) item;
            primaryText.set(model.getName());
            if (comparedItem != null) {
                AddressTypeModel comparedModel = (AddressTypeModel) comparedItem;
                if (comparedModel.getName().equals(model.getName())) {
                    backgroundColor.set(context.getResources().getColor(R.color.colorPrimary));
                    textColor.set(context.getResources().getColor(R.color.white));
                }
            }
        } else if (modelType.equals("governorate")) {
            GovernorateModel model = (GovernorateModel) item;
            primaryText.set(model.getFullName());
            if (comparedItem != null) {
                GovernorateModel comparedModel = (GovernorateModel) comparedItem;
                if (comparedModel.getFullName().equals(model.getFullName())) {
                    backgroundColor.set(context.getResources().getColor(R.color.colorPrimary));
                    textColor.set(context.getResources().getColor(R.color.white));
                }
            }
        } else if (modelType.equals("designation")) {
            DesignationModel model = (DesignationModel) item;
            primaryText.set(model.getDesignationName());
            if (comparedItem != null) {
                DesignationModel comparedModel = (DesignationModel) comparedItem;
                if (comparedModel.getDesignationName().equals(model.getDesignationName())) {
                    backgroundColor.set(context.getResources().getColor(R.color.colorPrimary));
                    textColor.set(context.getResources().getColor(R.color.white));
                }
            }
        } else if (modelType.equals("bank")) {
            BeneBankModel beneBankModel = (BeneBankModel) item;
            // The local name is shown when present; otherwise the full bank name is used.
            if (beneBankModel.get_local_name() != null)
                primaryText.set(beneBankModel.get_local_name());
            else
                primaryText.set(beneBankModel.getBankFullName());
            if (comparedItem != null) {
                BeneBankModel comparedModel = (BeneBankModel) comparedItem;
                // Banks are matched by id rather than by the shown text. Two entries with equal
                // names but different ids are not both highlighted, and which name is displayed
                // does not affect the match.
                if (comparedModel.getBankId().equals(beneBankModel.getBankId())) {
                    backgroundColor.set(context.getResources().getColor(R.color.colorPrimary));
                    textColor.set(context.getResources().getColor(R.color.white));
                }
            }
        } else if (modelType.equals("bpiPackage")) {
            BPIPackageModel benePackageModel = (BPIPackageModel) item;
            primaryText.set(benePackageModel.getName());
            if (comparedItem != null) {
                BPIPackageModel comparedModel = (BPIPackageModel) comparedItem;
                if (comparedModel.getName().equals(benePackageModel.getName())) {
                    backgroundColor.set(context.getResources().getColor(R.color.colorPrimary));
                    textColor.set(context.getResources().getColor(R.color.white));
                }
            }
        } else if (modelType.equals("beneficiary")) {
            // The row label joins up to five name parts, then the relationship, account number,
            // bank and branch, skipping each part that is null.
            BeneficiaryModel beneficiaryModel = (BeneficiaryModel) item;
            // Example: first name "Ali", the other name parts null, relationship "Brother" and
            // account "123". The names give "Ali ", then ", Brother" and ", 123" are added,
            // producing "Ali , Brother, 123".
            StringBuilder itemBuilder = new StringBuilder();
            if (beneficiaryModel.getFirstName() != null) {
                itemBuilder.append(beneficiaryModel.getFirstName());
                itemBuilder.append(" ");
            }
            if (beneficiaryModel.getSecondName() != null) {
                itemBuilder.append(beneficiaryModel.getSecondName());
                itemBuilder.append(" ");
            }
            if (beneficiaryModel.getThirdName() != null) {
                itemBuilder.append(beneficiaryModel.getThirdName());
                itemBuilder.append(" ");
            }
            if (beneficiaryModel.getFourthName() != null) {
                itemBuilder.append(beneficiaryModel.getFourthName());
                itemBuilder.append(" ");
            }
            // The fifth name gets no trailing space. When it is absent, the space left after the
            // last present name stays before the first comma.
            if (beneficiaryModel.getFiftheName() != null) {
                itemBuilder.append(beneficiaryModel.getFiftheName());
            }
            // Each detail after the names is added with a leading comma and space only when
            // non-null, so missing details leave no empty separators.
            if (beneficiaryModel.getRelationShipName() != null) {
                itemBuilder.append(", ");
                itemBuilder.append(beneficiaryModel.getRelationShipName());
            }
            if (beneficiaryModel.getBankAccountNumber() != null) {
                itemBuilder.append(", ");
                itemBuilder.append(beneficiaryModel.getBankAccountNumber());
            }
            if (beneficiaryModel.getBankName() != null) {
                itemBuilder.append(", ");
                itemBuilder.append(beneficiaryModel.getBankName());
            }
            if (beneficiaryModel.getBankBranchName() != null) {
                itemBuilder.append(", ");
                itemBuilder.append(beneficiaryModel.getBankBranchName());
            }
            primaryText.set(itemBuilder.toString());

            // Both labels must use the same format for a match to be possible.
            if (comparedItem != null) {
                BeneficiaryModel comparedModel = (BeneficiaryModel) comparedItem;
                // The compared label is built by exactly the same steps as the row label. Any
                // change to one builder must be made to the other, or equal beneficiaries stop
                // matching.
                StringBuilder comparedBuilder = new StringBuilder();
                if (comparedModel.getFirstName() != null) {
                    comparedBuilder.append(comparedModel.getFirstName());
                    comparedBuilder.append(" ");
                }
                if (comparedModel.getSecondName() != null) {
                    comparedBuilder.append(comparedModel.getSecondName());
                    comparedBuilder.append(" ");
                }
                if (comparedModel.getThirdName() != null) {
                    comparedBuilder.append(comparedModel.getThirdName());
                    comparedBuilder.append(" ");
                }
                if (comparedModel.getFourthName() != null) {
                    comparedBuilder.append(comparedModel.getFourthName());
                    comparedBuilder.append(" ");
                }
                if (comparedModel.getFiftheName() != null) {
                    comparedBuilder.append(comparedModel.getFiftheName());
                }
                if (comparedModel.getRelationShipName() != null) {
                    comparedBuilder.append(", ");
                    comparedBuilder.append(comparedModel.getRelationShipName());
                }
                if (comparedModel.getBankAccountNumber() != null) {
                    comparedBuilder.append(", ");
                    comparedBuilder.append(comparedModel.getBankAccountNumber());
                }
                if (comparedModel.getBankName() != null) {
                    comparedBuilder.append(", ");
                    comparedBuilder.append(comparedModel.getBankName());
                }
                if (comparedModel.getBankBranchName() != null) {
                    comparedBuilder.append(", ");
                    comparedBuilder.append(comparedModel.getBankBranchName());
                }
                // The match is on the whole assembled text. Names, relationship, account, bank and
                // branch must all agree, including which of them are null.
                if (comparedBuilder.toString().equals(itemBuilder.toString())) {
                    backgroundColor.set(context.getResources().getColor(R.color.colorPrimary));
                    textColor.set(context.getResources().getColor(R.color.white));
                }
            }
        }
    }


    /**
     * Passes back the stored model rather than the label, so the listener gets the full object;
     * the view argument is not used.
     */
    public void onClick(View view) {
        listener.onItemClicked(item);

    }


    /**
     * Nothing to release here, since the class holds only the fields set in the constructor. The
     * method exists to satisfy the ViewModel interface it overrides.
     */
    @Override
    public void close() {

    }
}
