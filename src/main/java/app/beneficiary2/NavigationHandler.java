/*
 * Opens the add-beneficiary screen through the shared ActivityNavigator when its click handler
 * fires, passing the stored activity and no arguments.
 */
package app.beneficiary2;

import android.view.View;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.BaseActivity;

public class NavigationHandler {

    private BaseActivity activity ;

    public NavigationHandler(BaseActivity activity) {
        this.activity = activity;
    }

    public void onAddBeneficiaryClick(View view) {
        ActivityNavigator.Companion.getNavigator().openAddBeneficiary(this.activity,null);
    }
}
