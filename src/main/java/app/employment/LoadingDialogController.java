/*
 * Handles a retry and logout screen with one shared DialogManager. Retry shows the annual-limit
 * dialog, whose button dismisses it. Logout clears the annual-income-expired flag in the session
 * prefs before navigating home.
 */
package app.employment;

import android.view.View;

import app.common.DialogManager;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;

public class LoadingDialogController {
    private BaseActivity context;
    private DialogManager loadingDialog;
    public LoadingDialogController(BaseActivity context) {
        this.context = context;
        loadingDialog = new DialogManager(context);

    }

    public void onRetryClick(View view){
        showLoadingDialog();
    }

    public void onLogoutClick(View view){
        AppSessionPrefs sessionPrefs = AppSessionPrefs.Companion.getInstance(context);
        sessionPrefs.setAnnualIncomeExpired(false);
        ActivityNavigator.Companion.navigateHome(context);
    }

    public void showLoadingDialog(){
        // The click listener only dismisses the dialog; the same manager is reused on every retry.
        loadingDialog.showAnnualLimitDialog(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismissDialogSafely();
            }
        });
    }
}
