/*
 * Holds the coupon code chosen on screen and passes close taps to a listener given by the caller.
 */
package com.evvato.amxremit.dashboard.model;

import android.app.Activity;
import android.view.View;

public class CouponCodeAppliedViewModel {

    public String selectedCouponCode;
    private Activity mBaseActivity;
    private View.OnClickListener onCloseClickedListener;

    public CouponCodeAppliedViewModel(Activity baseActivity, String selectedCouponCode, View.OnClickListener onCloseClickedListener){
        this.mBaseActivity = baseActivity;
        this.selectedCouponCode = selectedCouponCode;
        this.onCloseClickedListener = onCloseClickedListener;
    }

    /**
     * Hands the tapped view straight to the stored listener, which must not be null.
     */
    public void onCloseClicked(View view){
       onCloseClickedListener.onClick(view);
    }
}
