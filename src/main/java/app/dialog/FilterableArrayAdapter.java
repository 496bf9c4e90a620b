/*
 * Array adapter for selection dialogs that narrows its shown list in place by a typed query. The
 * constructor keeps a copy of every item; filterItems clears the live list, refills it from that
 * copy with the items whose type-specific text matches, and then notifies the adapter. Each item
 * is tested by the first instanceof branch that fits, so each model type is matched on its own
 * field, by prefix for most types and by substring for a few. The telCodeSearch flag, fixed at
 * construction, switches which field two of the types are searched on.
 */
package app.dialog;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.evvato.amxremit.employmentDetails.model.DesignationModel;
import com.evvato.amxremit.fxOrder.model.CityModel;
import com.evvato.amxremit.fxOrder.model.PurposeOfTransactionModel;
import com.evvato.amxremit.model.AccountModel;
import com.evvato.amxremit.model.BeneBankModel;
import com.evvato.amxremit.model.BeneCountryModel;
import com.evvato.amxremit.model.BeneficiaryModel;
import com.evvato.amxremit.model.CurrencyModel;
import com.evvato.amxremit.model.DebitCardPaymodeModel;
import com.evvato.amxremit.model.DistrictModel;
import com.evvato.amxremit.model.InstitutionCategoryModel;
import com.evvato.amxremit.model.ListadditionAmiecDatum;
import com.evvato.amxremit.model.PossibleValuesModel;
import com.evvato.amxremit.model.RelationModel;
import com.evvato.amxremit.model.ServiceProviderModel;
import com.evvato.amxremit.model.SourceIncomeModel;
import com.evvato.amxremit.model.StateModel;
import com.evvato.amxremit.model.TitleModel;
import com.evvato.amxremit.quick_add_beneficiary.model.AddBeneOptionsModel;
import com.evvato.amxremit.transfast.TownModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Declared abstract, so it is used through a subclass; it adds no abstract methods of its own.
 */
public abstract class FilterableArrayAdapter extends ArrayAdapter {
    /**
     * Same list object handed to ArrayAdapter, so clearing and refilling it changes what the
     * adapter displays.
     */
    private List items;
    /**
     * Snapshot of all items at construction; every filter pass starts from it, so a query does not
     * only narrow the previous result. For example typing "ab" then deleting to "a" brings back
     * every item matching "a".
     */
    private ArrayList originalItems;
    /**
     * When true, country items are searched by telephone code and service provider items by branch
     * full name instead of their default names.
     */
    private boolean telCodeSearch=false;

    public FilterableArrayAdapter(Activity activity, int resourceId,
            ArrayList objects,boolean telCodeSearch) {
        super(activity, resourceId, objects);
        this.items = objects;
        // Copying rather than sharing the list matters because items is cleared on each filter;
        // sharing would lose the unfiltered data.
        this.originalItems = new ArrayList();
        this.originalItems.addAll(objects);
        this.telCodeSearch = telCodeSearch;
    }

    /**
     * Rebuilds the shown list for newText: an empty query restores all items, otherwise only
     * matching items of the handled types are kept, in their original order. newText must be
     * non-null.
     */
    public void filterItems(String newText) {
        // The query is lower-cased with the device locale, as are most fields compared below, so
        // matching ignores case; e.g. "FR" becomes "fr" and matches a name "France".
        String query = newText.toLowerCase(Locale.getDefault());
        this.items.clear();

        if (query.length() == 0) {

            this.items.addAll(originalItems);
        }
        else  {
            // Items whose type has no branch below are never added while a query is typed; they
            // reappear only when the query is empty again.
            for (Object item : originalItems) {
                if (item instanceof BeneCountryModel) {
                    // With telCodeSearch, query "9" matches a code starting with "9"; otherwise
                    // the country name is matched by prefix.
                    if (telCodeSearch) {
                        if (((BeneCountryModel) item).getCountryTelCode()!=null&&((BeneCountryModel) item).getCountryTelCode().toLowerCase().startsWith(query)) {
                            items.add(item);
                        }
                    } else {
                        if (((BeneCountryModel) item).getCountryName()!=null&&((BeneCountryModel) item).getCountryName().toLowerCase().startsWith(query)) {
                            items.add(item);
                        }
                    }
                } else if (item instanceof CurrencyModel) {
                    if (((CurrencyModel) item).getCurrencyName()!=null&&((CurrencyModel) item).getCurrencyName().toLowerCase().startsWith(query)) {
                        items.add(item);
                    }
                } else if (item instanceof DebitCardPaymodeModel) {
                    // Payment mode descriptions match anywhere in the text, not only at the start,
                    // unlike most types here.
                    if (((DebitCardPaymodeModel) item).getPaymentModeDesc()!=null&&((DebitCardPaymodeModel) item).getPaymentModeDesc().toLowerCase().contains(query)) {
                        items.add(item);
                    }
                } else if (item instanceof AddBeneOptionsModel) {
                    // Keywords are compared against the query upper-cased with Locale.ROOT, and
                    // the keywords themselves are not converted, so a keyword must start with the
                    // upper-cased query; e.g. query "ab" becomes "AB" and matches keyword "ABC"
                    // but not "abc".
                    String dummyQuery = query.toUpperCase(Locale.ROOT);
                    if (((AddBeneOptionsModel) item).getSearchKeywords()!=null&& ((AddBeneOptionsModel) item).getSearchKeywords().length!=0) {
                        // Collects every keyword that starts with the query; only whether this
                        // list is empty is used below.
                        List dummyKeywords=    Arrays.stream(((AddBeneOptionsModel) item).getSearchKeywords()).collect(Collectors.toList());
                        List searchMatchList = new ArrayList();
                        for (String searchKeyword : (List<String>) dummyKeywords) {
                            if (searchKeyword.startsWith(dummyQuery)) {
                                searchMatchList.add(searchKeyword);
                            }
                        }
                        // Kept when the item has a name or a code and either the name contains the
                        // query or some keyword matched; the code takes part only in the null
                        // test, so an item with a code but no name can match only by keyword.
                        if((((AddBeneOptionsModel) item).getName()!=null||((AddBeneOptionsModel) item).getCode()!=null)&&
                                ((((AddBeneOptionsModel) item).getName()!=null&& ((AddBeneOptionsModel) item).getName().toLowerCase().contains(query))
                                || (((AddBeneOptionsModel) item).getSearchKeywords()!=null&&searchMatchList.size()!=0))){
                            items.add(item);
                        }
                    } else {
                        // Without keywords the name alone decides, by substring.
                        if((((AddBeneOptionsModel) item).getName()!=null||((AddBeneOptionsModel) item).getCode()!=null)&&
                                (((AddBeneOptionsModel) item).getName()!=null&& ((AddBeneOptionsModel) item).getName().toLowerCase().contains(query))){
                            items.add(item);
                        }
                    }

                }
                else if (item instanceof BeneBankModel) {
                    // Banks follow the same keyword rule as the options above, with the full name
                    // as the searched text and the short name only in the null test.
                    String dummyQuery = query.toUpperCase(Locale.ROOT);
                    if (((BeneBankModel) item).getSearchKeywords()!=null&& ((BeneBankModel) item).getSearchKeywords().length!=0) {
                        List dummyKeywords=    Arrays.stream(((BeneBankModel) item).getSearchKeywords()).collect(Collectors.toList());
                        List searchMatchList = new ArrayList();
                        for (String searchKeyword : (List<String>) dummyKeywords) {
                            if (searchKeyword.startsWith(dummyQuery)) {
                                searchMatchList.add(searchKeyword);
                            }
                        }
                        if((((BeneBankModel) item).getBankFullName()!=null||((BeneBankModel) item).getBankShortName()!=null)&&
                                ((((BeneBankModel) item).getBankFullName()!=null&& ((BeneBankModel) item).getBankFullName().toLowerCase().contains(query))
                                || (((BeneBankModel) item).getSearchKeywords()!=null&&searchMatchList.size()!=0))){
                            items.add(item);
                        }
                    } else {
                        if((((BeneBankModel) item).getBankFullName()!=null||((BeneBankModel) item).getBankShortName()!=null)&&
                                (((BeneBankModel) item).getBankFullName()!=null&& ((BeneBankModel) item).getBankFullName().toLowerCase().contains(query))){
                            items.add(item);
                        }
                    }
                }
                else if (item instanceof AccountModel) {
                    // Account items match on their description by prefix, like the remaining
                    // single-field types below.
                    if (((AccountModel) item).getAmiecDesc()!=null&&((AccountModel) item).getAmiecDesc().toLowerCase().startsWith(query)) {
                        items.add(item);
                    }
                } else if (item instanceof ServiceProviderModel) {
                    // Here the flag selects the branch full name; without it the service bank name
                    // is matched, both by prefix.
                    if (telCodeSearch) {
                        if (((ServiceProviderModel) item).getBranchFullName()!=null&&((ServiceProviderModel) item).getBranchFullName().toLowerCase().startsWith(query)) {
                            items.add(item);
                        }
                    } else {
                        if (((ServiceProviderModel) item).getServiceBankName()!=null&&((ServiceProviderModel) item).getServiceBankName().toLowerCase().startsWith(query)) {
                            items.add(item);
                        }
                    }

                } else if (item instanceof RelationModel) {
                    if (((RelationModel) item).getLocalRelationsDesc()!=null&&((RelationModel) item).getLocalRelationsDesc().toLowerCase().startsWith(query)) {
                        items.add(item);
                    }
                } else if (item instanceof InstitutionCategoryModel) {
                    if (((InstitutionCategoryModel) item).getName()!=null&&((InstitutionCategoryModel) item).getName().toLowerCase().startsWith(query)) {
                        items.add(item);
                    }
                } else if (item instanceof StateModel) {
                    if (((StateModel) item).getStateName()!=null&&((StateModel) item).getStateName().toLowerCase().startsWith(query)) {
                        items.add(item);
                    }
                }else if (item instanceof DistrictModel) {
                    if (((DistrictModel) item).getDistrictDesc()!=null&&((DistrictModel) item).getDistrictDesc().toLowerCase().startsWith(query)) {
                        items.add(item);
                    }
                }else if (item instanceof CityModel) {
                    if (((CityModel) item).getCityName()!=null&&((CityModel) item).getCityName().toLowerCase().startsWith(query)) {
                        items.add(item);
                    }
                }else if (item instanceof TownModel) {
                    if (((TownModel) item).getTownName()!=null&&((TownModel) item).getTownName().toLowerCase().startsWith(query)) {
                        items.add(item);
                    }
                } else if (item instanceof TitleModel) {
                    if (((TitleModel) item).getValue()!=null&&((TitleModel) item).getValue().toLowerCase().startsWith(query)) {
                        items.add(item);
                    }
                } else if (item instanceof SourceIncomeModel) {
                    if (((SourceIncomeModel) item).getDescription()!=null&&((SourceIncomeModel) item).getDescription().toLowerCase().startsWith(query)) {
                        items.add(item);
                    }
                } else if (item instanceof PurposeOfTransactionModel) {
                    if (((PurposeOfTransactionModel) item).getPurposeFullDesc()!=null&&((PurposeOfTransactionModel) item).getPurposeFullDesc().toLowerCase().startsWith(query)) {
                        items.add(item);
                    }

                } else if (item instanceof DesignationModel) {
                    if (((DesignationModel) item).getDesignationName()!=null&&((DesignationModel) item).getDesignationName().toLowerCase().startsWith(query)) {
                        items.add(item);
                    }

                } else if (item instanceof ListadditionAmiecDatum) {
                    if (((ListadditionAmiecDatum) item).getAmieceDescription()!=null&&((ListadditionAmiecDatum) item).getAmieceDescription().toLowerCase().startsWith(query)) {
                        items.add(item);
                    }

                }else if (item instanceof PossibleValuesModel) {
                    // Option labels of possible values match as a substring.
                    if (((PossibleValuesModel) item).getOptLable()!=null&&((PossibleValuesModel) item).getOptLable().toLowerCase().contains(query)) {
                        items.add(item);
                    }

                }
                else if (item instanceof com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel) {
                    com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel purpose = (com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel) item;
                    if ((purpose.getOptLable()!=null)) {
                        if (purpose.getOptLable()!=null&&purpose.getOptLable().toLowerCase().startsWith(query)) {
                            items.add(item);
                        }
                    } else {
                        if (((purpose.getOptLable()!=null))) {
                            if (purpose.getOptLable()!=null&&purpose.getOptLable().toLowerCase().startsWith(query)) {
                                items.add(item);
                            }
                        }else {
                            // Reached only for a null label; the value object is dereferenced
                            // without a check, so it must be present.
                            if (purpose.getValue().getAmieceDescription()!=null&&purpose.getValue().getAmieceDescription().toLowerCase().startsWith(query)) {
                                items.add(item);
                            }
                        }
                    }

                }else if (item instanceof BeneficiaryModel) {
                    // Builds one searchable line from the non-null name parts, relation, account
                    // number, bank and branch, and keeps the item if the query occurs anywhere in
                    // it.
                    StringBuilder beneString = new StringBuilder();

                    if (((BeneficiaryModel) item).getFirstName()!=null){
                        beneString.append(((BeneficiaryModel) item).getFirstName());
                        beneString.append(" ");
                    }
                    if (((BeneficiaryModel) item).getSecondName()!=null){
                        beneString.append(((BeneficiaryModel) item).getSecondName());
                        beneString.append(" ");
                    }
                    if (((BeneficiaryModel) item).getThirdName()!=null){
                        beneString.append(((BeneficiaryModel) item).getThirdName());
                        beneString.append(" ");
                    }
                    if (((BeneficiaryModel) item).getFourthName()!=null){
                        beneString.append(((BeneficiaryModel) item).getFourthName());
                        beneString.append(" ");
                    }
                    if (((BeneficiaryModel) item).getFiftheName()!=null){
                        beneString.append(((BeneficiaryModel) item).getFiftheName());
                    }
                    // Parts are joined with spaces, then ", " before each later field; e.g. names
                    // "Ali" and "Khan" with relation "Brother" give "Ali Khan , Brother", so a
                    // query "ali k" matches across names.
                    if (((BeneficiaryModel) item).getRelationShipName()!=null) {
                        beneString.append(", ");
                        beneString.append(((BeneficiaryModel) item).getRelationShipName());
                    }
                    if (((BeneficiaryModel) item).getBankAccountNumber()!=null) {
                        beneString.append(", ");
                        beneString.append(((BeneficiaryModel) item).getBankAccountNumber());
                    } if (((BeneficiaryModel) item).getBankName()!=null) {
                        beneString.append(", ");
                        beneString.append(((BeneficiaryModel) item).getBankName());
                    } if (((BeneficiaryModel) item).getBankBranchName()!=null) {
                        beneString.append(", ");
                        beneString.append(((BeneficiaryModel) item).getBankBranchName());
                    } if (((BeneficiaryModel) item).getBankAccountNumber()!=null) {
                        beneString.append(", ");
                        beneString.append(((BeneficiaryModel) item).getBankAccountNumber());
                    }

                    // The built line is lower-cased with the default locale before the substring
                    // test.
                    if (beneString.toString().toLowerCase().contains(query)) {
                        items.add(item);
                    }

                }
            }
        }
        // Always called, even for an empty result, so the view redraws after every pass.
        notifyDataSetChanged();
    }

    /**
     * Returns ArrayAdapter's own filter unchanged; filterItems does not use it, so the two
     * filtering paths are separate.
     */
    @Override
    public Filter getFilter() {
        return super.getFilter();
    }
}
