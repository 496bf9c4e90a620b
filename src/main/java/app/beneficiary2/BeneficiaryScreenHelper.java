/*
 * Only keeps the activity passed at construction and has no behaviour.
 */
package app.beneficiary2;

import com.evvato.amxremit.BaseActivity;

public class BeneficiaryScreenHelper {

    private BaseActivity activity;

    public BeneficiaryScreenHelper(BaseActivity activity) {
        this.activity = activity;

    }
}
