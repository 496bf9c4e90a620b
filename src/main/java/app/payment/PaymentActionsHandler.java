package app.payment;

import android.view.View;

import androidx.databinding.ObservableField;

/**
 * What the two-button payment sheet binds to: the status line shown as its title, and the two
 * buttons under it.
 */
public interface PaymentActionsHandler {

    /** The status line shown as the sheet's title. */
    ObservableField<String> getStatus();

    /** The first button: go ahead with the offered payment. */
    void onFirstClick(View view);

    /** The second button: keep the payment as it was. */
    void onSecondClick(View view);
}
