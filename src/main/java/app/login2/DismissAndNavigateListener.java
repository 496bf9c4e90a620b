/*
 * OK button of the presenter's one-button dialog for a temporary auth block on password login: it
 * dismisses the presenter's alert dialog first, then calls navigateFromAccountLock with the
 * presenter's activity.
 */
package app.login2;

import android.view.View;

import com.evvato.amxremit.ActivityNavigator;

class DismissAndNavigateListener implements View.OnClickListener {
    final LoginResponseHandler handler;

    DismissAndNavigateListener(LoginResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        LoginDashboardPresenter.getAlertDialog(handler.presenter).dismiss();
        ActivityNavigator.navigator.navigateFromAccountLock(LoginDashboardPresenter.getActivity(handler.presenter));
    }
}
