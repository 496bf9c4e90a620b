/*
 * Backs a support contact screen. The constructor fills the phone and email fields from string
 * resources. Click handlers pass close and okay taps to the listener, or start dial and email
 * intents built from the current field values.
 */
package app.zentaro;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.interfaces.ComplianceDigiOkayListener;

public class ContactSupportViewModel {

    private BaseActivity activity;
    private ComplianceDigiOkayListener listener;
    /**
     * Read at click time, so a later set() changes what is dialed or mailed.
     */
    public final ObservableField<String> phone = new ObservableField<>("");
    public final ObservableField<String> email = new ObservableField<>("");

    public ContactSupportViewModel(BaseActivity activity, ComplianceDigiOkayListener listener) {
        this.activity = activity;
        this.listener = listener;
        phone.set(activity.getString(R.string.contact_kuwait));
        email.set(activity.getString(R.string.email_kuwait));
    }

    public void onCloseClick(View view){
        listener.onCloseClicked();
    }

    public void onPhoneClick(View view){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The tel: scheme makes ACTION_DIAL open the dialer with the number filled in, without
        // placing the call.
        intent.setData(Uri.parse("tel:"+phone.get()));
        activity.startActivity(intent);
    }

    public void onEmailClick(View view){
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"+email.get()));
        Context context = activity;
        // SENDTO with a mailto: URI narrows the chooser to email apps, and the chooser title comes
        // from a string resource.
        context.startActivity(Intent.createChooser(intent,context.getString(R.string.send_email)));
    }

    public void onOkayClick(View view){
        listener.onOkayClicked();
    }
}
