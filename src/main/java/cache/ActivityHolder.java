/*
 * Keeps a privately held BaseActivity reference supplied at construction.
 */
package cache;

import com.evvato.amxremit.BaseActivity;

public class ActivityHolder {

    private BaseActivity activity;
    public ActivityHolder(BaseActivity activity) {
        this.activity=activity;
    }
}
