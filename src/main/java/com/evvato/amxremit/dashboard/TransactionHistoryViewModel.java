/*
 * Backs one card in a transaction history list. The constructor reads a TransactionHistoryModel
 * and the row position, then fills observable fields with colours, texts, flags and a slide
 * animation for data binding. Row parity picks the card style. Taps on the card or on its retry
 * control send the stored position back to the two listeners given at construction.
 */
package com.evvato.amxremit.dashboard;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.interfaces.ViewModel;
import com.evvato.amxremit.model.TransactionHistoryModel;

public class TransactionHistoryViewModel implements ViewModel {
    public ObservableField<String> beneficiaryName = new ObservableField<>();
    private BaseActivity activity;
    public ObservableField<String> bankName = new ObservableField<>();
    public ObservableField<String> accountLabel = new ObservableField<>();
    public ObservableField<String> amount = new ObservableField<>();
    public ObservableField<Boolean> errorVisible = new ObservableField<>(true);
    public ObservableField<Boolean> detailsVisible = new ObservableField<>();
    private TransactionHistoryModel transaction;
    public ObservableField<Animation> slideAnimation = new ObservableField<>();
    public ObservableField<Boolean> enabled = new ObservableField<>(true);
    public final ObservableField<Boolean> paid = new ObservableField<>(false);
    public final ObservableField<Integer> backgroundColor = new ObservableField<>();
    public final ObservableField<Integer> textColor = new ObservableField<>();
    public final ObservableField<Drawable> tickIcon = new ObservableField<>();
    private CardActionListener cardListener;
    private RetryListener retryListener;
    private boolean evenCard = false;
    public int position;

    /**
     * The parity of position decides the style: even rows get the card_bg background, black text
     * and ic_tick, and odd rows get colorPrimary, white text and ic_tick_white.
     */
    public TransactionHistoryViewModel(BaseActivity context, TransactionHistoryModel transaction, CardActionListener listener, RetryListener retryListener, boolean enabledCard, int position) {
        this.activity = context;
        this.transaction = transaction;
        this.cardListener = listener;
        this.retryListener = retryListener;
        // For example, position 4 gives 0 and the light style, and position 3 gives 1 and the
        // primary style; a negative odd position gives -1, which also picks the primary style.
        if (position % 2 == 0) {
            evenCard = true;
        }
        if (evenCard) {
            backgroundColor.set(context.getResources().getColor(R.color.card_bg));
            textColor.set(activity.getResources().getColor(R.color.black));
            tickIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_tick));
        } else {
            backgroundColor.set(context.getResources().getColor(R.color.colorPrimary));
            textColor.set(activity.getResources().getColor(R.color.white));
            tickIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_tick_white));
        }
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_right);
        slideAnimation.set(animation);
        // enabled stays false while the card is filled and takes enabledCard only at the end of
        // the constructor.
        enabled.set(false);
        // A missing error list throws here; the exception is only logged so that building the card
        // goes on with errorVisible left true. A non-empty list sets it false, an empty one true.
        try {
            if (transaction.getBeneficiaryErrorStatus().size() > 0)
                errorVisible.set(false);
            else
                errorVisible.set(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // paid becomes true only for a status of PAID in any letter case; otherwise it keeps its
        // initial false.
        if (transaction.getTransactionStatusDesc() != null && transaction.getTransactionStatusDesc().equalsIgnoreCase("PAID"))
            paid.set(true);
        if (transaction.getBeneficaryName() != null) beneficiaryName.set(transaction.getBeneficaryName());
        bankName.set(transaction.getBeneficaryBankName());
        // With a bank name the label reads the label_acct string, a dash and the bank name;
        // without one it falls back to the service description, and with neither it stays null.
        if (transaction.getBeneficaryBankName() != null) accountLabel.set(activity.getResources().getString(R.string.label_acct) + " - " + transaction.getBeneficaryBankName());
        else if (transaction.getServiceDescription() != null) {
            accountLabel.set(transaction.getServiceDescription());
        }
        // Shows the currency code and then the amount, so INR and 1500 give INR 1500; a null
        // amount leaves the field unset.
        if (transaction.getForeignTransactionAmount() != null) amount.set(transaction.getForeignCurrencyCode() + " " + transaction.getForeignTransactionAmount());
        enabled.set(enabledCard);
        this.position = position;
    }

    @Override
    public void close() {
    }

    /**
     * Both click handlers report the position stored by the constructor to their listener.
     */
    public void onPrimaryClicked(View view) {
        cardListener.onCardAction(position);
    }

    public TransactionHistoryModel getTransaction() {
        return transaction;
    }

    public void onRetryClicked(View view) {
        retryListener.onRetry(position);
    }

    public interface CardActionListener {
        void onCardAction(int position);
    }

    public interface RetryListener {
        void onRetry(int position);
    }
}
