/*
 * Fills a transaction card for binding: a title, an icon, up to eight label/value pairs, three
 * action buttons and, when a transaction model is given, amount and exchange-rate lines. A pair is
 * shown only when its value is non-empty and not the text "null", and the value is passed through
 * AppUtils translate. The fourth pair, and the seventh on cards without a star, show "NA" instead
 * of a missing value. A button is disabled when its listener is null, and the primary button also
 * checks the login state before acting.
 */
package app.pricing;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.model.TransactionHistoryModel;

import app.analytics.AnalyticsTracker;
import app.common.AppUtils;
import app.common.DialogManager;

public class TransactionHistoryViewModel {

    public ObservableField firstLabel = new ObservableField();
    public ObservableField firstValue = new ObservableField();
    public ObservableField secondLabel = new ObservableField();
    public ObservableField secondValue = new ObservableField();
    public ObservableField thirdLabel = new ObservableField();
    public ObservableField thirdValue = new ObservableField();
    public ObservableField fourthLabel = new ObservableField();
    public ObservableField fourthValue = new ObservableField();
    public ObservableField fifthLabel = new ObservableField();
    public ObservableField fifthValue = new ObservableField();
    public ObservableField sixthLabel = new ObservableField();
    public ObservableField sixthValue = new ObservableField();
    public ObservableField seventhLabel = new ObservableField();
    public ObservableField seventhValue = new ObservableField();
    public ObservableField amountText = new ObservableField();
    public ObservableField quoteText = new ObservableField();
    public ObservableField reverseQuoteText = new ObservableField();
    public ObservableField exRateApplied = new ObservableField();
    public ObservableField exRateReversed = new ObservableField();
    public ObservableField hasDetails = new ObservableField(false);
    public ObservableField hasNoDetails = new ObservableField(false);
    public ObservableField eighthLabel = new ObservableField();
    public ObservableField eighthValue = new ObservableField();
    public ObservableField starIcon = new ObservableField();
    public ObservableField title = new ObservableField();
    public ObservableField primaryEnabled = new ObservableField(true);
    public ObservableField secondaryEnabled = new ObservableField(true);
    public ObservableField tertiaryEnabled = new ObservableField(true);
    private BaseActivity activity;
    private View.OnClickListener primaryListener;
    private View.OnClickListener secondaryListener;

    private View.OnClickListener tertiaryListener;
    /**
     * A new AppSessionPrefs is created for each view model and used only to read the profile's
     * currency quote name.
     */
    private AppSessionPrefs currencyViewModel = null;
    /**
     * Stays empty when the profile, its currency model or the quote name is null. The quote lines
     * then read like "EUR - ".
     */
    private String quoteName = "";
    private TransactionHistoryModel transactionModel;
    /**
     * The listeners arrive in primary, tertiary, secondary order, which differs from the field
     * order. Swapping the arguments would wire the wrong buttons.
     */
    public TransactionHistoryViewModel(BaseActivity activity, boolean hasStar, boolean starFilled, String titleTxt,
                                       String firstLabelTxt, String firstValueTxt, String secondLabelTxt, String secondValueTxt,
                                       String thirdLabelTxt, String thirdValueTxt, String fourthLabelTxt, String fourthValueTxt,
                                       String fifthLabelTxt, String fifthValueTxt, String sixthLabelTxt, String sixthValueTxt,
                                       String seventhLabelTxt, String seventhValueTxt, String eightLabelTxt, String eightValueTxt,
                                       View.OnClickListener primaryListener, View.OnClickListener tertiaryListener, View.OnClickListener secondaryListener,
                                       TransactionHistoryModel transactionModel) {

        this.activity = activity;
        currencyViewModel = new AppSessionPrefs();
        this.transactionModel = transactionModel;

        // Every link of the chain is checked, because any level can be missing before the quote
        // name is reached.
        if (currencyViewModel.getProfile() != null &&
                currencyViewModel.getProfile().getCurrencyModel() != null &&
                currencyViewModel.getProfile().getCurrencyModel().getQuoteName() != null) {
            quoteName = currencyViewModel.getProfile().getCurrencyModel().getQuoteName();

        }
        Log.d("akdoskocs", "I am opened");
        title.set(titleTxt);
        // starFilled matters only when hasStar is true. A card without a star always gets the PDF
        // icon.
        if(hasStar){
            if(starFilled){
                starIcon.set(R.drawable.ic_star_filled);
            }else {
                starIcon.set(R.drawable.ic_star_blank);

            }
        }else {
            starIcon.set(R.drawable.ic_pdf_new_white);
        }
        // Label and value are set together only when the value passes the check. Otherwise both
        // stay null and the pair binds as empty. Any casing of "null", such as "NULL", counts as
        // missing, the same as an empty string.
        if (!TextUtils.isEmpty(firstValueTxt) && !firstValueTxt.equalsIgnoreCase("null")) {
            firstLabel.set(firstLabelTxt);
            firstValue.set(AppUtils.Companion.translate(firstValueTxt));
        }

        if (!TextUtils.isEmpty(secondValueTxt) && !secondValueTxt.equalsIgnoreCase("null")) {
            secondLabel.set(secondLabelTxt);
            secondValue.set(AppUtils.Companion.translate(secondValueTxt));
        }

        if (!TextUtils.isEmpty(thirdValueTxt) && !thirdValueTxt.equalsIgnoreCase("null")) {
            thirdLabel.set(thirdLabelTxt);
            thirdValue.set(AppUtils.Companion.translate(thirdValueTxt));
        }

        // Unlike most pairs, the fourth label is always set, and a missing value shows as "NA".
        if (!TextUtils.isEmpty(fourthValueTxt) && !fourthValueTxt.equalsIgnoreCase("null")) {
            fourthLabel.set(fourthLabelTxt);
            fourthValue.set(AppUtils.Companion.translate(fourthValueTxt));
        }
        else {
            fourthLabel.set(fourthLabelTxt);
            fourthValue.set("NA");
        }

        if (!TextUtils.isEmpty(fifthValueTxt) && !fifthValueTxt.equalsIgnoreCase("null")) {
            fifthLabel.set(fifthLabelTxt);
            fifthValue.set(AppUtils.Companion.translate(fifthValueTxt));
        }

        if (!TextUtils.isEmpty(sixthValueTxt) && !sixthValueTxt.equalsIgnoreCase("null")) {
            sixthLabel.set(sixthLabelTxt);
            sixthValue.set(AppUtils.Companion.translate(sixthValueTxt));
        }
        // The seventh pair is filled only on cards without a star. With a star, its label and
        // value stay null whatever is passed in.
        if (!hasStar) {
            if (!TextUtils.isEmpty(seventhValueTxt) && !seventhValueTxt.equalsIgnoreCase("null")) {
                seventhLabel.set(seventhLabelTxt);
                seventhValue.set(AppUtils.Companion.translate(seventhValueTxt));
            } else {
                seventhLabel.set(seventhLabelTxt);
                seventhValue.set("NA");

            }
        }

        if (!TextUtils.isEmpty(eightValueTxt) && !eightValueTxt.equalsIgnoreCase("null")) {
            eighthLabel.set(eightLabelTxt);
            eighthValue.set(AppUtils.Companion.translate(eightValueTxt));
        }

        if (!TextUtils.isEmpty(sixthValueTxt) && !sixthValueTxt.equalsIgnoreCase("null")) {
            sixthLabel.set(sixthLabelTxt);
            sixthValue.set(AppUtils.Companion.translate(sixthValueTxt));
        }

        // A null listener is not stored; the bound enabled flag is cleared instead. The click
        // handlers call the stored listener directly, so they depend on a disabled button not
        // firing.
        if (primaryListener != null)
            this.primaryListener = primaryListener;
        else primaryEnabled.set(false);

        if (secondaryListener != null)
            this.secondaryListener = secondaryListener;
        else secondaryEnabled.set(false);


        if (tertiaryListener != null)
            this.tertiaryListener = tertiaryListener;
        else tertiaryEnabled.set(false);

        // hasDetails and hasNoDetails are always opposite: true and false with a model, false and
        // true without one.
        if (transactionModel != null) {
            hasDetails.set(true);
            hasNoDetails.set(false);
            // The amount reads as the transaction's quote name, a space, then the foreign amount,
            // for example "EUR 250". The two quote lines pair it with the profile's quote name in
            // both orders, for example "EUR - X" and "X - EUR".
            amountText.set(transactionModel.getCurrencyQuoteName() + " " + transactionModel.getForeignTransactionAmount());
            quoteText.set(transactionModel.getCurrencyQuoteName() + " - " + quoteName);
            reverseQuoteText.set(quoteName + " - " + transactionModel.getCurrencyQuoteName());
            exRateApplied.set(transactionModel.getExRateApplied());
            exRateReversed.set(transactionModel.getExRateReversed());

        } else
            hasNoDetails.set(true);
    }

    /**
     * Runs the primary listener only for a logged-in user. Otherwise it records the event through
     * AnalyticsTracker and shows showOmanNetIpDialog through DialogManager.
     */
    public void onPrimaryClick(View view) {
        if (ActivityNavigator.Companion.isLoggedIn(activity)) {
            primaryListener.onClick(view);
        } else {
            AnalyticsTracker.Companion.trackOmanNetBlock(activity);
            new DialogManager(activity).showOmanNetIpDialog();
        }
    }

    /**
     * Tertiary and secondary clicks skip the login check and go straight to their listeners.
     */
    public void onTertiaryClick(View view){
        tertiaryListener.onClick(view);
    }

    public void onSecondaryClick(View view) {
        secondaryListener.onClick(view);
    }
}
