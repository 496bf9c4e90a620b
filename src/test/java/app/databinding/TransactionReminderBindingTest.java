/*
 * Inflates the predicted-transaction slide layout on a plain activity and wraps it in a
 * TransactionReminderBinding directly. The test sets the binding's variables by hand: the
 * transaction, the domestic flag and the error texts. After each change, executePendingBindings
 * applies it so the views can be read synchronously. The models come from Gson with an empty
 * object, so they start with no values set.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.evvato.amxremit.R;
import com.evvato.amxremit.model.BeneficiaryModel;
import com.evvato.amxremit.model.PredictedTransactionDetailsModel;
import com.google.gson.Gson;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The predicted-transaction slide (J: repeat remittance reminder): the amount field shows the local
 * amount for a domestic transfer and the foreign amount otherwise, and a refused amount's server
 * message reaches the slide's error text.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionReminderBindingTest {

    private static TransactionReminderBinding inflateSlide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A MaterialComponents theme is set before inflating, because the layout's Material
        // widgets need one.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        View root = LayoutInflater.from(activity).inflate(R.layout.trasaction_prediction_slide, null, false);
        // The binding is built on the inflated root with a null component, rather than through
        // DataBindingUtil.
        return new TransactionReminderBinding(null, root);
    }

    @Test
    public void amountFollowsTheDomesticFlagAndTheServerErrorIsShown() {
        TransactionReminderBinding binding = inflateSlide();

        BeneficiaryModel beneficiary = new BeneficiaryModel();
        beneficiary.setLocalTrnxAmount(12.5);
        PredictedTransactionDetailsModel transaction = new Gson().fromJson("{}", PredictedTransactionDetailsModel.class);
        transaction.setBeneficiaryModel(beneficiary);
        binding.setTransaction(transaction);

        binding.setIsDom(true);
        binding.executePendingBindings();
        // Domestic transfer: the field shows the local amount, with 12.5 printed as "12.5".
        assertEquals("12.5", binding.amountInput.getText().toString());

        // Foreign transfer without a foreign amount: the field is emptied, not filled with "null".
        binding.setIsDom(false);
        binding.executePendingBindings();
        assertEquals("", binding.amountInput.getText().toString());

        beneficiary.setFcTrnxAmount(300.0);
        // Setting the transaction again marks it changed, so the next pass reads the new foreign
        // amount and shows "300.0".
        binding.setTransaction(transaction);
        binding.executePendingBindings();
        assertEquals("300.0", binding.amountInput.getText().toString());

        binding.setErrorMessage("Amount too high");
        binding.executePendingBindings();
        assertEquals("Amount too high", ((TextView) binding.getRoot().findViewById(R.id.text_error_message)).getText().toString());
        // The error text reaches both the text_error_message view and the binding's own getter.
        assertEquals("Amount too high", binding.getErrorMessage());
    }

    @Test
    public void theNameAndTheZeroAmountErrorHaveViewsOfTheirOwn() {
        TransactionReminderBinding binding = inflateSlide();
        Activity activity = (Activity) binding.getRoot().getContext();
        // The JSON key is spelled as the model's serialized name, so the name reaches nameView.
        BeneficiaryModel beneficiary = new Gson().fromJson("{\"benificaryName\":\"RAVI KUMAR\"}", BeneficiaryModel.class);
        PredictedTransactionDetailsModel transaction = new Gson().fromJson("{}", PredictedTransactionDetailsModel.class);
        transaction.setBeneficiaryModel(beneficiary);
        binding.setTransaction(transaction);
        // The invalid-amount string resource is bound once, ahead of any zero amount.
        binding.setInvalidAmountError(activity.getString(R.string.invalid_amount_to_proceed));
        binding.executePendingBindings();

        assertEquals("RAVI KUMAR", binding.nameView.getText().toString());
        // The adapter shows zeroAmountError for a zero amount: it must carry the message, hidden until then.
        assertEquals(activity.getString(R.string.invalid_amount_to_proceed), binding.zeroAmountError.getText().toString());
        // The text is bound but the view stays GONE; showing it is left to the adapter.
        assertEquals(View.GONE, binding.zeroAmountError.getVisibility());
    }
}
