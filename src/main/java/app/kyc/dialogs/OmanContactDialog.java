/*
 * Holds a contact number taken from the oman_net_contact string resource for binding; the call
 * action opens the phone dialer prefilled with it, and the dismiss action closes the Dialog passed
 * in.
 */
package app.kyc.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;

public class OmanContactDialog {
    private BaseActivity activity;
    private Dialog dialog;

    public final androidx.databinding.ObservableField<String> phoneText = new androidx.databinding.ObservableField<>("");

    public OmanContactDialog(BaseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.phoneText.set(activity.getString(R.string.oman_net_contact));
    }

    public void onCallClicked(View view) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phoneText.get()));
        activity.startActivity(callIntent);
    }

    public void onDismissClicked(View view) {
        dialog.dismiss();
    }
}
