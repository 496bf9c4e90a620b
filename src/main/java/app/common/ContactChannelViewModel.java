/*
 * Builds data-bound state for a channel-choice dialog from flags and contact values passed in
 * directly. Each enabled channel becomes visible, with a fixed English label and its value on a
 * second line. The radio listener sends the chosen channel code to the OKClickListener on every
 * change.
 */
package app.common;

import android.text.Html;
import android.text.SpannableString;
import android.widget.RadioGroup;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.interfaces.OKClickListener;

public class ContactChannelViewModel {

    public ObservableField<RadioGroup.OnCheckedChangeListener> checkedChangeListener = new ObservableField<>();

    public final ObservableField<Boolean> whatsAppVisible = new ObservableField<Boolean>(false);
    public final ObservableField<Boolean> mobileVisible = new ObservableField<Boolean>(false);
    public final ObservableField<Boolean> emailVisible = new ObservableField<Boolean>(false);

    public final ObservableField<SpannableString> whatsAppText = new ObservableField<SpannableString>();
    public final ObservableField<SpannableString> mobileText = new ObservableField<SpannableString>();
    public final ObservableField<SpannableString> emailText = new ObservableField<SpannableString>();

    private OKClickListener okListener;
    private BaseActivity activity;
    /**
     * Copies of the constructor flags; only the constructor reads them.
     */
    private boolean whatsAppEnabled, mobileEnabled, emailEnabled;
    /**
     * Last code passed to onOKClicked; an unrecognised checked id leaves it unchanged, so its
     * previous value is sent again.
     */
    private String selectedChannel = "whatsApp";
    
    public ContactChannelViewModel(BaseActivity activity, OKClickListener okListener, boolean whatsAppEnabled, boolean mobileEnabled, boolean emailEnabled, String whatsAppNumber, String mobileNumber, String emailAddress) {
        this.activity = activity;
        this.okListener = okListener;
        this.whatsAppEnabled = whatsAppEnabled;
        this.mobileEnabled = mobileEnabled;
        this.emailEnabled= emailEnabled;

        // A disabled channel keeps visibility false and its text null. The value is placed into
        // the HTML as given, so a null number is concatenated as the text "null" after the label.
        if (this.whatsAppEnabled) {
            whatsAppVisible.set(true);
            String whatsAppString = "<font color='#06BB62'><br>" + whatsAppNumber +"</font>";
            // Html.fromHtml turns the br tag into a line break, so the label and the number show
            // on two lines.
            whatsAppText.set(new SpannableString(Html.fromHtml("WhatsApp Number" + whatsAppString)));
        }

        if (this.mobileEnabled) {
            mobileVisible.set(true);
            String mobileString = "<font color='#06BB62'><br>" + mobileNumber +"</font>";
            mobileText.set(new SpannableString(Html.fromHtml("Mobile Number" + mobileString)));
        }
        
        if (this.emailEnabled) {
            emailVisible.set(true);
            String emailString = "<font color='#06BB62'><br>" + emailAddress + "</font>";
            emailText.set(new SpannableString(Html.fromHtml("Email Address" + emailString)));
        }

        // The choice is reported the moment the checked button changes; this class has no separate
        // confirm action.
        checkedChangeListener.set(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.whatsapp) {
                    selectedChannel = "WHATSAPP";
                } else if (checkedId == R.id.mobile) {
                    selectedChannel = "SMS";
                } else if (checkedId == R.id.email) {
                    selectedChannel = "EMAIL";
                }

                okListener.onOKClicked(selectedChannel);
            }
        });
    }
}
