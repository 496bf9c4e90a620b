/*
 * Shows a searchable, single-choice list inside an AlertDialog and reports the tapped entry to a
 * DialogSelectionListener. Each show method copies the caller's list into the shared items list,
 * inflates the spinner_dialog layout, and builds an anonymous FilterableArrayAdapter whose getView
 * picks a row label by checking the element's model type. The search box feeds each edit to the
 * adapter's filtering and, when enabled, to AnalyticsTracker. A row tap rebuilds the same labels
 * to find an index in items, calls the listener, then dismisses the dialog and hides the keyboard.
 * setListener, setCancelable and setSearchFocus are read while a show method runs, so they must be
 * called before it.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvato.amxremit.R;
import com.evvato.amxremit.employmentDetails.model.DesignationModel;
import com.evvato.amxremit.fxOrder.model.CityModel;
import com.evvato.amxremit.fxOrder.model.PurposeOfTransactionModel;
import com.evvato.amxremit.interfaces.DialogObject;
import com.evvato.amxremit.model.AccountModel;
import com.evvato.amxremit.model.BeneBankModel;
import com.evvato.amxremit.model.BeneCountryModel;
import com.evvato.amxremit.model.BeneficiaryModel;
import com.evvato.amxremit.model.BranchModel;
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

import app.analytics.AnalyticsTracker;
import app.common.AppUtils;

/**
 * One instance keeps one dialog and one items list at a time; each show call overwrites both, so
 * showing again from the same instance replaces what the earlier dialog's adapter and handlers
 * read.
 */
public class SpinnerDialog {

    /**
     * Used to inflate the layout, build the dialog, read string resources, get the input method
     * service and hide the keyboard on dismiss.
     */
    Activity activity;
    /**
     * Holds the dialog built by the latest show call; dismissDialog closes only this one, and it
     * stays null until a show method has run.
     */
    AlertDialog dialog;
    /**
     * hint starts as an empty string, so showSpinner keeps its built default hint unless the hint
     * constructor was given a non-null, non-empty value.
     */
    String title, closeText, hint = "";
    /**
     * Written by the row click handlers: the index in items of the last entry whose label equals
     * the tapped row's text, ignoring case. It is a field, so it keeps its value between taps and
     * between show calls.
     */
    int selectedIndex;
    /**
     * Copied into the dialog window's layout attributes right after create(); it is an int field,
     * so it holds 0 unless something assigns it.
     */
    int windowAnimations;
    /**
     * Raw list shared by the adapter, getView and the click handler. Each show call clears it and
     * then adds the caller's elements, so later changes to the caller's list do not reach an open
     * dialog. Elements must implement DialogObject, because the click handlers cast them to it.
     */
    ArrayList items = new ArrayList();
    /**
     * Must be set through setListener before a row is tapped, because each click handler calls it
     * directly.
     */
    DialogSelectionListener listener;
    /**
     * Filled by initColors: five of these share one color resource and the divider uses another.
     * They are applied to the views in every show method.
     */
    int titleColor, iconColor, searchTextColor, itemTextColor, closeColor, dividerColor;
    /**
     * When false, back presses and touches outside do not close the dialog. It then closes only
     * through the two close controls or a row selection.
     */
    boolean cancelable = false;
    /**
     * When true, the show methods focus the search box and open the soft keyboard.
     */
    boolean searchFocus = false;
    /**
     * Chooses between the adapter's filterItems and its Filter. It starts true.
     */
    boolean directSearch = true;
    /**
     * Event name handed to AnalyticsTracker with each search edit. Only the tracking constructor
     * sets it.
     */
    String searchEventName;
    /**
     * Boxed flag that gates analytics on search edits. It is unboxed in afterTextChanged and is
     * FALSE unless the tracking constructor supplies another value.
     */
    Boolean trackSearch = Boolean.FALSE;

    /**
     * Basic form: no analytics and no custom hint, so showSpinner uses the built "search" hint.
     */
    public SpinnerDialog(Activity activity, String dialogTitle, String closeTitle) {
        this.activity = activity;
        this.title = dialogTitle;
        this.closeText = closeTitle;
        initColors(activity);
    }

    /**
     * Enables per-keystroke search analytics under trackEventName when trackSearch is TRUE. The
     * hint stays empty.
     */
    public SpinnerDialog(Activity activity, String dialogTitle, String closeTitle, String trackEventName, Boolean trackSearch) {
        this.searchEventName = trackEventName;
        this.trackSearch = trackSearch;
        this.activity = activity;
        this.title = dialogTitle;
        this.closeText = closeTitle;
        initColors(activity);
    }

    /**
     * Sets a custom search hint for showSpinner. The hint is read only by showSpinner; the other
     * show methods set their own hint or none.
     */
    public SpinnerDialog(Activity activity, String dialogTitle, String closeTitle, String hint) {
        this.closeText = "Close";
        this.activity = activity;
        this.title = dialogTitle;
        // A null hint leaves the field as "", so showSpinner falls back to its default hint
        // instead of failing on isEmpty().
        if (hint != null)
            this.hint = hint;
        this.closeText = closeTitle;
        initColors(activity);
    }

    /**
     * Resolves color resources once, at construction, from the activity's resources. Later theme
     * changes are not picked up by an existing instance.
     */
    private void initColors(Context context) {
        titleColor = context.getResources().getColor(R.color.gray_bg);
        iconColor = context.getResources().getColor(R.color.gray_bg);
        searchTextColor = context.getResources().getColor(R.color.gray_bg);
        itemTextColor = context.getResources().getColor(R.color.gray_bg);
        closeColor = context.getResources().getColor(R.color.gray_bg);
        // The divider is the only color taken from a different resource. It is drawn as a 1-pixel
        // ColorDrawable line between rows.
        dividerColor = context.getResources().getColor(R.color.c_greyish);
    }

    /**
     * Stores the single receiver of selections; a later call replaces the earlier one.
     */
    public void setListener(DialogSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Shared by row taps and both close controls. It hides the keyboard first, even when no dialog
     * has been built yet, and skips dismiss when dialog is null.
     */
    public void dismissDialog() {
        AppUtils.Companion.hideKeyboard(activity);
        if (dialog != null)
            dialog.dismiss();
    }

    private boolean isCancelable() {
        return cancelable;
    }

    /**
     * Read by the show method, so it affects only dialogs shown after this call; both back-press
     * and outside-touch cancelling follow it.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    private boolean isSearchFocus() {
        return searchFocus;
    }

    private boolean isDirectSearch() {
        return directSearch;
    }

    /**
     * Read when a show method starts, so it must be set before showing to take effect.
     */
    public void setSearchFocus(boolean searchFocus) {
        this.searchFocus = searchFocus;
    }


    /**
     * Main picker for the mixed model types below. The title and close text come from the
     * constructor, and the third argument to the listener is always null here.
     */
    public void showSpinner(ArrayList list) {
        // Clearing before adding makes items mirror exactly the new list. An empty list yields an
        // empty dialog that can still be closed.
        items.clear();
        items.addAll(list);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // Inflated without a parent; the AlertDialog supplies the container through setView.
        View convertView = layoutInflater.inflate(R.layout.spinner_dialog, null);
        TextView close = (TextView) convertView.findViewById(R.id.close);
        TextView titleView = (TextView) convertView.findViewById(R.id.spinerTitle);
        ImageView iv = (ImageView) convertView.findViewById(R.id.searchIcon);
        ImageView image_close = (ImageView) convertView.findViewById(R.id.image_close);

        close.setText(closeText);
        titleView.setText(title);

        ListView listView = (ListView) convertView.findViewById(R.id.list);
        listView.setDivider(new ColorDrawable(dividerColor));
        listView.setDividerHeight(1);
        final EditText editText = (EditText) convertView.findViewById(R.id.searchBox);
        // Default hint is the search string followed directly by the title, with no separator
        // added here. It is overwritten next when a custom hint exists.
        editText.setHint(activity.getString(R.string.hint_search) + title);

        if (!hint.isEmpty()) {
            editText.setHint(hint);
        }

        // Runs before the dialog is shown. The keyboard request inside is delayed so that it
        // happens after show().
        if (isSearchFocus()) {
            focusAndShowKeyboard(editText);
        }
        titleView.setTextColor(titleColor);
        editText.setTextColor(searchTextColor);
        close.setTextColor(closeColor);
        iv.setColorFilter(iconColor);
        // The false argument is the same flag that showSpinnerWithFlag passes as telcode. getView
        // below replaces whatever text the base adapter put in text1.
        final FilterableArrayAdapter adapter = new FilterableArrayAdapter(activity, R.layout.items_view, items, false) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base adapter inflates or reuses the row; this override only swaps the label
                // and its color.
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(R.id.text1);

                // The chain is tried in order and the first matching type wins. An element of any
                // other type keeps the text the base adapter set. The click handler below must
                // build identical labels for each type, or its index lookup finds nothing.
                if (items.get(position) instanceof BeneCountryModel) {
                    tv.setText(((BeneCountryModel) items.get(position)).getCountryName());
                } else if (items.get(position) instanceof DebitCardPaymodeModel) {
                    tv.setText(((DebitCardPaymodeModel) items.get(position)).getPaymentModeDesc());
                } else if (items.get(position) instanceof AddBeneOptionsModel) {
                    tv.setText(((AddBeneOptionsModel) items.get(position)).getName());
                } else if (items.get(position) instanceof CurrencyModel) {
                    // Currency rows show quote name, a spaced dash, then currency name; for
                    // example, quote "USD" and name "Dollar" give "USD - Dollar".
                    tv.setText(((CurrencyModel) items.get(position)).getQuoteName() + " - " + ((CurrencyModel) items.get(position)).getCurrencyName());
                } else if (items.get(position) instanceof BeneBankModel) {
                    // Banks with a local name show it instead of the full name. The click handler
                    // makes the same choice, so the labels compare equal.
                    if (((BeneBankModel) items.get(position)).get_local_name() != null)
                        tv.setText(((BeneBankModel) items.get(position)).get_local_name());
                    else
                        tv.setText(((BeneBankModel) items.get(position)).getBankFullName());
                } else if (items.get(position) instanceof BranchModel) {
                    tv.setText(((BranchModel) items.get(position)).getBranchFullName());
                } else if (items.get(position) instanceof AccountModel) {
                    tv.setText(((AccountModel) items.get(position)).getAmiecDesc());
                } else if (items.get(position) instanceof ServiceProviderModel) {
                    tv.setText(((ServiceProviderModel) items.get(position)).getServiceBankName());
                } else if (items.get(position) instanceof RelationModel) {
                    tv.setText(((RelationModel) items.get(position)).getLocalRelationsDesc());
                } else if (items.get(position) instanceof InstitutionCategoryModel) {
                    tv.setText(((InstitutionCategoryModel) items.get(position)).getName());
                } else if (items.get(position) instanceof StateModel) {
                    tv.setText(((StateModel) items.get(position)).getStateName());
                } else if (items.get(position) instanceof DistrictModel) {
                    tv.setText(((DistrictModel) items.get(position)).getDistrictDesc());
                } else if (items.get(position) instanceof CityModel) {
                    tv.setText(((CityModel) items.get(position)).getCityName());
                } else if (items.get(position) instanceof TownModel) {
                    tv.setText(((TownModel) items.get(position)).getTownName());
                } else if (items.get(position) instanceof TitleModel) {
                    tv.setText(((TitleModel) items.get(position)).getValue());
                } else if (items.get(position) instanceof SourceIncomeModel) {
                    tv.setText(((SourceIncomeModel) items.get(position)).getDescription());
                } else if (items.get(position) instanceof PurposeOfTransactionModel) {
                    tv.setText(((PurposeOfTransactionModel) items.get(position)).getPurposeFullDesc());
                } else if (items.get(position) instanceof DesignationModel) {
                    tv.setText(((DesignationModel) items.get(position)).getDesignationName());
                } else if (items.get(position) instanceof ListadditionAmiecDatum) {
                    tv.setText(((ListadditionAmiecDatum) items.get(position)).getAmieceDescription());
                } else if (items.get(position) instanceof com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel) {
                    if (((com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel) items.get(position)).getLocalName() != null)
                        tv.setText(((com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel) items.get(position)).getLocalName());
                    else if (((com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel) items.get(position)).getOptLable() != null)
                        tv.setText(((com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel) items.get(position)).getOptLable());
                    else
                        tv.setText(((com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel) items.get(position)).getValue().getAmieceDescription());
                } else if (items.get(position) instanceof BeneficiaryModel) {
                    // Beneficiary label: present name parts each get a trailing space, then each
                    // present detail gets a leading ", ". For example, first "Ann", second null,
                    // third "Lee", relation "Brother", account "123", bank "B", branch null gives
                    // "Ann Lee , Brother, 123, B".
                    StringBuilder builder = new StringBuilder();
                    if (((BeneficiaryModel) items.get(position)).getFirstName() != null) {
                        builder.append(((BeneficiaryModel) items.get(position)).getFirstName());
                        builder.append(" ");
                    }
                    if (((BeneficiaryModel) items.get(position)).getSecondName() != null) {
                        builder.append(((BeneficiaryModel) items.get(position)).getSecondName());
                        builder.append(" ");
                    }
                    if (((BeneficiaryModel) items.get(position)).getThirdName() != null) {
                        builder.append(((BeneficiaryModel) items.get(position)).getThirdName());
                        builder.append(" ");
                    }
                    if (((BeneficiaryModel) items.get(position)).getFourthName() != null) {
                        builder.append(((BeneficiaryModel) items.get(position)).getFourthName());
                        builder.append(" ");
                    }
                    // The fifth name part gets no trailing space. A name ending on the fifth part
                    // therefore runs straight into ", " with no gap.
                    if (((BeneficiaryModel) items.get(position)).getFiftheName() != null) {
                        builder.append(((BeneficiaryModel) items.get(position)).getFiftheName());
                    }

                    if (((BeneficiaryModel) items.get(position)).getRelationShipName() != null) {
                        builder.append(", ");
                        builder.append(((BeneficiaryModel) items.get(position)).getRelationShipName());
                    }

                    if (((BeneficiaryModel) items.get(position)).getBankAccountNumber() != null) {
                        builder.append(", ");
                        builder.append(((BeneficiaryModel) items.get(position)).getBankAccountNumber());
                    }

                    if (((BeneficiaryModel) items.get(position)).getBankName() != null) {
                        builder.append(", ");
                        builder.append(((BeneficiaryModel) items.get(position)).getBankName());
                    }

                    if (((BeneficiaryModel) items.get(position)).getBankBranchName() != null) {
                        builder.append(", ");
                        builder.append(((BeneficiaryModel) items.get(position)).getBankBranchName());
                    }

                    tv.setText(builder.toString());
                }

                // Applied to every row after the label, including rows whose type matched no
                // branch.
                tv.setTextColor(itemTextColor);
                return view;
            }
        };

        listView.setAdapter(adapter);
        builder.setView(convertView);
        // The dialog is created here but not shown until every listener is attached at the end of
        // the method.
        dialog = builder.create();

        // getWindow() is available once create() has run. Setting the animation before show() lets
        // it apply to the enter transition.
        dialog.getWindow().getAttributes().windowAnimations = windowAnimations;

        // The row's position is used to pick the object. The index reported alongside it comes
        // from a label search over the full items list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the text that getView placed on the tapped row; that text is the key for
                // the search below.
                TextView textView = (TextView) view.findViewById(R.id.text1);

                // Look up the clicked row's label in the full list to get its index there
                for (int i = 0; i < items.size(); i++) {
                    // The comparison ignores case and the loop does not stop at the first hit, so
                    // when several entries share a label the highest index wins. If nothing
                    // matches, selectedIndex keeps its earlier value.
                    if (items.get(i) instanceof BeneCountryModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((BeneCountryModel) items.get(i)).getCountryName())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof DebitCardPaymodeModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((DebitCardPaymodeModel) items.get(i)).getPaymentModeDesc())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof AddBeneOptionsModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((AddBeneOptionsModel) items.get(i)).getName())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof CurrencyModel) {
                        // Rebuilds the currency label in the same "quote - name" form used by
                        // getView, so the strings can match.
                        if (textView.getText().toString().equalsIgnoreCase(((CurrencyModel) items.get(i)).getQuoteName() + " - " + ((CurrencyModel) items.get(i)).getCurrencyName())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof BeneBankModel) {
                        // When a local name exists, only the local name is compared, mirroring
                        // getView; the full name is tried only for banks without one.
                        if (((BeneBankModel) items.get(i)).get_local_name() != null) {
                            if (textView.getText().toString().equalsIgnoreCase(((BeneBankModel) items.get(i)).get_local_name()))
                                selectedIndex = i;
                        } else if (textView.getText().toString().equalsIgnoreCase(((BeneBankModel) items.get(i)).getBankFullName())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof BranchModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((BranchModel) items.get(i)).getBranchFullName())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof AccountModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((AccountModel) items.get(i)).getAmiecDesc())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof ServiceProviderModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((ServiceProviderModel) items.get(i)).getServiceBankName())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof RelationModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((RelationModel) items.get(i)).getLocalRelationsDesc())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof InstitutionCategoryModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((InstitutionCategoryModel) items.get(i)).getName())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof StateModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((StateModel) items.get(i)).getStateName())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof DistrictModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((DistrictModel) items.get(i)).getDistrictDesc())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof CityModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((CityModel) items.get(i)).getCityName())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof TownModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((TownModel) items.get(i)).getTownName())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof TitleModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((TitleModel) items.get(i)).getValue())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof SourceIncomeModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((SourceIncomeModel) items.get(i)).getDescription())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof PurposeOfTransactionModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((PurposeOfTransactionModel) items.get(i)).getPurposeFullDesc())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof DesignationModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((DesignationModel) items.get(i)).getDesignationName())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof ListadditionAmiecDatum) {
                        if (textView.getText().toString().equalsIgnoreCase(((ListadditionAmiecDatum) items.get(i)).getAmieceDescription())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel) {
                        // Follows the same local name, option label, nested description order as
                        // getView. The nested value is read only when both earlier fields are
                        // null.
                        if (((com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel) items.get(i)).getLocalName() != null) {
                            if (textView.getText().toString().equalsIgnoreCase(((com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel) items.get(i)).getLocalName()))
                                selectedIndex = i;
                        } else if (((com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel) items.get(i)).getOptLable() != null) {
                            if (textView.getText().toString().equalsIgnoreCase(((com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel) items.get(i)).getOptLable()))
                                selectedIndex = i;
                        } else {
                            if (textView.getText().toString().equalsIgnoreCase(((com.evvato.amxremit.model.purposerOfTransactionModel.PurposeOfTransactionModel) items.get(i)).getValue().getAmieceDescription()))
                                selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof BeneficiaryModel) {
                        // Rebuilds the beneficiary label piece by piece in exactly the getView
                        // order and spacing. Any change to one copy must be made to the other.
                        StringBuilder builder = new StringBuilder();
                        if (((BeneficiaryModel) items.get(i)).getFirstName() != null) {
                            builder.append(((BeneficiaryModel) items.get(i)).getFirstName());
                            builder.append(" ");
                        }
                        if (((BeneficiaryModel) items.get(i)).getSecondName() != null) {
                            builder.append(((BeneficiaryModel) items.get(i)).getSecondName());
                            builder.append(" ");
                        }
                        if (((BeneficiaryModel) items.get(i)).getThirdName() != null) {
                            builder.append(((BeneficiaryModel) items.get(i)).getThirdName());
                            builder.append(" ");
                        }
                        if (((BeneficiaryModel) items.get(i)).getFourthName() != null) {
                            builder.append(((BeneficiaryModel) items.get(i)).getFourthName());
                            builder.append(" ");
                        }
                        if (((BeneficiaryModel) items.get(i)).getFiftheName() != null) {
                            builder.append(((BeneficiaryModel) items.get(i)).getFiftheName());
                        }

                        if (((BeneficiaryModel) items.get(i)).getRelationShipName() != null) {
                            builder.append(", ");
                            builder.append(((BeneficiaryModel) items.get(i)).getRelationShipName());
                        }

                        if (((BeneficiaryModel) items.get(i)).getBankAccountNumber() != null) {
                            builder.append(", ");
                            builder.append(((BeneficiaryModel) items.get(i)).getBankAccountNumber());
                        }

                        if (((BeneficiaryModel) items.get(i)).getBankName() != null) {
                            builder.append(", ");
                            builder.append(((BeneficiaryModel) items.get(i)).getBankName());
                        }

                        if (((BeneficiaryModel) items.get(i)).getBankBranchName() != null) {
                            builder.append(", ");
                            builder.append(((BeneficiaryModel) items.get(i)).getBankBranchName());
                        }

                        // The whole composed string must match, ignoring case. Two beneficiaries
                        // with identical names and details resolve to the later index.
                        if (textView.getText().toString().equalsIgnoreCase(builder.toString()))
                            selectedIndex = i;
                    }
                }
                // Reports the element at the tapped position, the index found by label, and null
                // for the key argument. The listener runs before the dialog closes.
                listener.onDialogItemSelected((DialogObject) items.get(position), selectedIndex, null);
                // Closing after the callback also hides any keyboard that the search box opened.
                dismissDialog();
            }
        });

        // Only afterTextChanged does work, so filtering reruns on every edit with the box's full
        // current text.
        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // With tracking on, each keystroke sends an event carrying the whole query, not
                // just the final search.
                if (trackSearch) {
                    AnalyticsTracker.Companion.trackSearchEvent(activity, s.toString(), searchEventName);
                }
                // directSearch picks the adapter's own filterItems; otherwise the standard Filter
                // runs, which does its filtering asynchronously.
                if (isDirectSearch())
                    adapter.filterItems(editText.getText().toString());
                else
                    adapter.getFilter().filter(editText.getText().toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // The icon and the text close control both just dismiss. The listener is not called, so
        // closing without tapping a row reports no selection.
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        // One flag drives both back-press cancelling and outside-touch cancelling, so the two
        // cannot be set apart through this class.
        dialog.setCancelable(isCancelable());
        dialog.setCanceledOnTouchOutside(isCancelable());
        // Shown last, after the adapter and all handlers are attached.
        dialog.show();
    }

    /**
     * Variant for countries and service providers. When telcode is true, countries show their
     * telephone code and service providers show their branch full name instead of their bank name.
     * It sets no search hint, covers fewer model types, and banks here always show the full name.
     */
    public void showSpinnerWithFlag(ArrayList list, Boolean telcode) {
        items.clear();
        items.addAll(list);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View convertView = layoutInflater.inflate(R.layout.spinner_dialog, null);
        TextView close = (TextView) convertView.findViewById(R.id.close);
        TextView titleView = (TextView) convertView.findViewById(R.id.spinerTitle);
        ImageView iv = (ImageView) convertView.findViewById(R.id.searchIcon);
        ImageView image_close = (ImageView) convertView.findViewById(R.id.image_close);
        close.setText(closeText);
        titleView.setText(title);

        ListView listView = (ListView) convertView.findViewById(R.id.list);
        listView.setDivider(new ColorDrawable(dividerColor));
        listView.setDividerHeight(1);
        final EditText editText = (EditText) convertView.findViewById(R.id.searchBox);

        if (isSearchFocus()) {
            focusAndShowKeyboard(editText);
        }
        titleView.setTextColor(titleColor);
        editText.setTextColor(searchTextColor);
        close.setTextColor(closeColor);
        iv.setColorFilter(iconColor);
        // telcode is handed to the adapter as well, so the adapter's own behavior can depend on
        // the same flag that picks the labels here.
        final FilterableArrayAdapter adapter = new FilterableArrayAdapter(activity, R.layout.items_view, items, telcode) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(R.id.text1);

                if (items.get(position) instanceof BeneCountryModel) {
                    // Unboxes telcode for each country row. The click handler reads it the same
                    // way, so the displayed and searched labels agree.
                    if (telcode)
                        tv.setText(((BeneCountryModel) items.get(position)).getCountryTelCode());
                    else
                        tv.setText(((BeneCountryModel) items.get(position)).getCountryName());
                } else if (items.get(position) instanceof CurrencyModel) {
                    tv.setText(((CurrencyModel) items.get(position)).getQuoteName() + " - " + ((CurrencyModel) items.get(position)).getCurrencyName());
                } else if (items.get(position) instanceof AddBeneOptionsModel) {
                    tv.setText(((AddBeneOptionsModel) items.get(position)).getName());
                } else if (items.get(position) instanceof BeneBankModel) {
                    // Unlike showSpinner, the bank's local name is ignored here; rows and the
                    // lookup both use the full name.
                    tv.setText(((BeneBankModel) items.get(position)).getBankFullName());
                } else if (items.get(position) instanceof BranchModel) {
                    tv.setText(((BranchModel) items.get(position)).getBranchFullName());
                } else if (items.get(position) instanceof AccountModel) {
                    tv.setText(((AccountModel) items.get(position)).getAmiecDesc());
                } else if (items.get(position) instanceof ServiceProviderModel) {
                    // With telcode true, a service provider is labelled by its branch full name
                    // rather than its service bank name.
                    if (telcode)
                        tv.setText(((ServiceProviderModel) items.get(position)).getBranchFullName());
                    else
                        tv.setText(((ServiceProviderModel) items.get(position)).getServiceBankName());
                } else if (items.get(position) instanceof RelationModel) {
                    tv.setText(((RelationModel) items.get(position)).getLocalRelationsDesc());
                } else if (items.get(position) instanceof InstitutionCategoryModel) {
                    tv.setText(((InstitutionCategoryModel) items.get(position)).getName());
                } else if (items.get(position) instanceof StateModel) {
                    tv.setText(((StateModel) items.get(position)).getStateName());
                } else if (items.get(position) instanceof DistrictModel) {
                    tv.setText(((DistrictModel) items.get(position)).getDistrictDesc());
                } else if (items.get(position) instanceof CityModel) {
                    tv.setText(((CityModel) items.get(position)).getCityName());
                } else if (items.get(position) instanceof TownModel) {
                    tv.setText(((TownModel) items.get(position)).getTownName());
                } else if (items.get(position) instanceof TitleModel) {
                    tv.setText(((TitleModel) items.get(position)).getValue());
                } else if (items.get(position) instanceof SourceIncomeModel) {
                    tv.setText(((SourceIncomeModel) items.get(position)).getDescription());
                } else if (items.get(position) instanceof PurposeOfTransactionModel) {
                    tv.setText(((PurposeOfTransactionModel) items.get(position)).getPurposeFullDesc());
                }


                tv.setTextColor(itemTextColor);
                return view;
            }
        };

        listView.setAdapter(adapter);
        builder.setView(convertView);
        dialog = builder.create();

        dialog.getWindow().getAttributes().windowAnimations = windowAnimations;

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView textView = (TextView) view.findViewById(R.id.text1);

                // Mirrors the getView branches above, including both telcode switches. Last match
                // wins and a miss leaves selectedIndex unchanged.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) instanceof BeneCountryModel) {
                        if (telcode) {
                            if (textView.getText().toString().equalsIgnoreCase(((BeneCountryModel) items.get(i)).getCountryTelCode())) {
                                selectedIndex = i;
                            }
                        } else {
                            if (textView.getText().toString().equalsIgnoreCase(((BeneCountryModel) items.get(i)).getCountryName())) {
                                selectedIndex = i;
                            }
                        }
                    } else if (items.get(i) instanceof AddBeneOptionsModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((AddBeneOptionsModel) items.get(i)).getName())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof CurrencyModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((CurrencyModel) items.get(i)).getQuoteName() + " - " + ((CurrencyModel) items.get(i)).getCurrencyName())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof BeneBankModel) {
                        // Matches on the full bank name only, in line with this method's getView.
                        if (textView.getText().toString().equalsIgnoreCase(((BeneBankModel) items.get(i)).getBankFullName())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof BranchModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((BranchModel) items.get(i)).getBranchFullName())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof AccountModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((AccountModel) items.get(i)).getAmiecDesc())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof ServiceProviderModel) {
                        if (telcode) {
                            if (textView.getText().toString().equalsIgnoreCase(((ServiceProviderModel) items.get(i)).getBranchFullName())) {
                                selectedIndex = i;
                            }
                        } else {
                            if (textView.getText().toString().equalsIgnoreCase(((ServiceProviderModel) items.get(i)).getServiceBankName())) {
                                selectedIndex = i;
                            }
                        }
                    } else if (items.get(i) instanceof RelationModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((RelationModel) items.get(i)).getLocalRelationsDesc())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof InstitutionCategoryModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((InstitutionCategoryModel) items.get(i)).getName())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof StateModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((StateModel) items.get(i)).getStateName())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof DistrictModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((DistrictModel) items.get(i)).getDistrictDesc())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof CityModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((CityModel) items.get(i)).getCityName())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof TownModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((TownModel) items.get(i)).getTownName())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof TitleModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((TitleModel) items.get(i)).getValue())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof SourceIncomeModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((SourceIncomeModel) items.get(i)).getDescription())) {
                            selectedIndex = i;
                        }
                    } else if (items.get(i) instanceof PurposeOfTransactionModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((PurposeOfTransactionModel) items.get(i)).getPurposeFullDesc())) {
                            selectedIndex = i;
                        }
                    }
                }
                // Same callback contract as showSpinner: the tapped element, the label-derived
                // index and a null key, followed by dismissal.
                listener.onDialogItemSelected((DialogObject) items.get(position), selectedIndex, null);
                dismissDialog();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (trackSearch) {
                    AnalyticsTracker.Companion.trackSearchEvent(activity, s.toString(), searchEventName);
                }
                if (isDirectSearch())
                    adapter.filterItems(editText.getText().toString());
                else
                    adapter.getFilter().filter(editText.getText().toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        dialog.setCancelable(isCancelable());
        dialog.setCanceledOnTouchOutside(isCancelable());
        dialog.show();
    }

    /**
     * Picker for PossibleValuesModel entries. heading becomes both the title and the lowercased
     * hint suffix, and transactionKey is passed back unchanged with the selection so the caller
     * can tell which field it belongs to.
     */
    public void showPossibleValues(ArrayList list, final String transactionKey, String heading) {
        items.clear();
        items.addAll(list);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View convertView = layoutInflater.inflate(R.layout.spinner_dialog, null);
        TextView close = (TextView) convertView.findViewById(R.id.close);
        TextView titleView = (TextView) convertView.findViewById(R.id.spinerTitle);
        ImageView iv = (ImageView) convertView.findViewById(R.id.searchIcon);
        ImageView image_close = (ImageView) convertView.findViewById(R.id.image_close);
        close.setText(closeText);
        // The constructor's title is not used here; the heading argument takes its place.
        titleView.setText(heading);

        ListView listView = (ListView) convertView.findViewById(R.id.list);
        listView.setDivider(new ColorDrawable(dividerColor));
        listView.setDividerHeight(1);
        final EditText editText = (EditText) convertView.findViewById(R.id.searchBox);

        if (isSearchFocus()) {
            focusAndShowKeyboard(editText);
        }

        // heading must be non-null. Lowercasing uses the default locale; for example, heading
        // "Purpose" produces the search string followed by "purpose".
        editText.setHint(activity.getString(R.string.hint_search) + heading.toLowerCase());
        titleView.setTextColor(titleColor);
        editText.setTextColor(searchTextColor);
        close.setTextColor(closeColor);
        iv.setColorFilter(iconColor);
        final FilterableArrayAdapter adapter = new FilterableArrayAdapter(activity, R.layout.items_view, items, false) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(R.id.text1);

                // Only PossibleValuesModel rows get a label from their option label; other element
                // types keep the base adapter's text.
                if (items.get(position) instanceof PossibleValuesModel) {
                    tv.setText(((PossibleValuesModel) items.get(position)).getOptLable());
                }

                tv.setTextColor(itemTextColor);
                return view;
            }
        };

        listView.setAdapter(adapter);
        builder.setView(convertView);
        dialog = builder.create();

        dialog.getWindow().getAttributes().windowAnimations = windowAnimations;

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView textView = (TextView) view.findViewById(R.id.text1);

                // Finds the last PossibleValuesModel whose option label equals the tapped text,
                // ignoring case. Entries of other types are skipped.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) instanceof PossibleValuesModel) {
                        if (textView.getText().toString().equalsIgnoreCase(((PossibleValuesModel) items.get(i)).getOptLable())) {
                            selectedIndex = i;
                        }
                    }
                }
                // Unlike the other show methods, the third argument is the caller's transactionKey
                // rather than null.
                listener.onDialogItemSelected((DialogObject) items.get(position), selectedIndex, transactionKey);
                dismissDialog();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (trackSearch) {
                    AnalyticsTracker.Companion.trackSearchEvent(activity, s.toString(), searchEventName);
                }
                if (isDirectSearch())
                    adapter.filterItems(editText.getText().toString());
                else
                    adapter.getFilter().filter(editText.getText().toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        dialog.setCancelable(isCancelable());
        dialog.setCanceledOnTouchOutside(isCancelable());
        dialog.show();
    }

    /**
     * Focuses the search box at once but asks for the soft keyboard only after 200 ms. Because the
     * show methods call this before dialog.show(), the delayed request runs after the dialog's
     * window has been shown.
     */
    private void focusAndShowKeyboard(final EditText editText) {
        editText.requestFocus();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The service is looked up when the runnable runs, using the activity captured by
                // this instance.
                InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Flag 0 requests the keyboard with no extra show options, for the box that
                // received focus above.
                keyboard.showSoftInput(editText, 0);
            }
        }, 200);
    }
}
