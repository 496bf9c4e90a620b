/*
 * Backs a payment-mode picker bound to a layout. The constructor prepares a SpinnerDialog without
 * showing it, and onChangeClicked opens it over the given modes. The selection listener stores the
 * chosen DebitCardPaymodeModel and puts its title-cased description in selectedModeLabel.
 * onConfirmClicked passes the stored mode to the PayModeListener once a label is set, and
 * onCloseClicked leaves closing to that listener.
 */
package app.pricing;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import app.common.AppUtils;
import app.dialog.DialogSelectionListener;
import app.dialog.SpinnerDialog;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.interfaces.DialogObject;
import com.evvato.amxremit.interfaces.PayModeListener;
import com.evvato.amxremit.model.DebitCardPaymodeModel;

import java.util.ArrayList;

public class PayModeDialogController {

    private BaseActivity activity;
    ArrayList payModes;
    PayModeListener listener;
    private SpinnerDialog payModeDialog;
    private DebitCardPaymodeModel selectedPayMode = null;
    /**
     * Empty until a mode is picked; onConfirmClicked uses it to tell whether a selection exists.
     */
    public ObservableField<String> selectedModeLabel = new ObservableField<>();

    public PayModeDialogController(BaseActivity activity,
                     ArrayList payModes,
                     PayModeListener listener) {
        this.activity = activity;
        this.payModes = payModes;
        this.listener = listener;
        showPayModeDialog();
    }

    private void showPayModeDialog() {
        payModeDialog = new SpinnerDialog(this.activity, activity.getResources().getString(R.string.label_pay_mode),
                activity.getResources().getString(R.string.btn_close));
        payModeDialog.setCancelable(true);
        payModeDialog.setSearchFocus(false);
        payModeDialog.setListener(new DialogSelectionListener() {
            @Override
            public void onDialogItemSelected(DialogObject item, int position, String text) {
                // Each selected item is cast to DebitCardPaymodeModel, so payModes must hold only
                // that type.
                selectedPayMode = (DebitCardPaymodeModel) item;
                selectedModeLabel.set(AppUtils.COMPANION.toTitleCase(selectedPayMode.getPaymentModeDesc()));
            }
        });

    }

    public void onCloseClicked(View v){
        listener.onCloseClicked();
    }

    public void onConfirmClicked(View v){
        if(!TextUtils.isEmpty(selectedModeLabel.get())) {
            listener.onPayModeSelected(selectedPayMode);
        }else{
            AppUtils.COMPANION.showAlertSnackbar(activity, "Please select payment bank");
        }
    }

    public void onChangeClicked(View v){
        // An empty list shows the not-found message instead of opening an empty dialog.
        if (payModes.size() > 0) {
            payModeDialog.showSpinner(payModes);
        }else {
            AppUtils.COMPANION.showAlertSnackbar(activity, activity.getString(R.string.error_payment_mode_not_found));
        }
    }
}
