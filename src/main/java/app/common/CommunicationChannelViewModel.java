/*
 * Turns a JSON array of channel entries into data-bound state for a dialog where the user picks a
 * communication channel. The constructor parses each entry into a CommunicationChannelModel. It
 * then maps the EMAIL, WHATSAPP and SMS entries onto per-channel visibility, verification text,
 * icon, icon colour and a two-line HTML message. The radio group listener in checkedChangeListener
 * sends each selection straight to the OKClickListener, and the close action sends dismissal to
 * the same listener.
 */
package app.common;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.interfaces.OKClickListener;
import com.evvato.amxremit.model.CommunicationChannelModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;

public class CommunicationChannelViewModel {

    /**
     * Set in the constructor to a listener that maps the checked radio button id to a channel
     * code; the layout binds to it through this field.
     */
    public ObservableField<RadioGroup.OnCheckedChangeListener> checkedChangeListener = new ObservableField<>();

    public final ObservableField<Boolean> whatsAppVisible = new ObservableField<Boolean>(false);
    public final ObservableField<Boolean> mobileVisible = new ObservableField<Boolean>(false);
    public final ObservableField<Boolean> emailVisible = new ObservableField<Boolean>(false);

    /**
     * Placeholder text, "Verified: false" after concatenation, kept until a matching channel entry
     * replaces it with "Verified" or "Not Verified".
     */
    public final ObservableField<String> whatsAppStatus = new ObservableField<String>("Verified: " + false);
    public final ObservableField<String> mobileStatus = new ObservableField<String>("Verified: " + false);
    public final ObservableField<String> emailStatus = new ObservableField<String>("Verified: " + false);

    /**
     * Colour integers, 0 until a matching entry stores a colour resolved from the activity.
     */
    public final ObservableField<Integer> whatsAppIconColor = new ObservableField<Integer>(0);
    public final ObservableField<Integer> mobileIconColor = new ObservableField<Integer>(0);
    public final ObservableField<Integer> emailIconColor = new ObservableField<Integer>(0);

    public final ObservableField<Drawable> whatsAppIcon = new ObservableField<Drawable>();
    public final ObservableField<Drawable> mobileIcon = new ObservableField<Drawable>();
    public final ObservableField<Drawable> emailIcon = new ObservableField<Drawable>();

    public final ObservableField<SpannableString> whatsAppMessage = new ObservableField<SpannableString>();
    public final ObservableField<SpannableString> mobileMessage = new ObservableField<SpannableString>();
    public final ObservableField<SpannableString> emailMessage = new ObservableField<SpannableString>();

    private OKClickListener okListener;
    private BaseActivity activity;
    /**
     * Last channel code passed to onOKClicked; each recognised selection replaces it with
     * "WHATSAPP", "SMS" or "EMAIL".
     */
    private String selectedChannel = "whatsApp";
    private JSONArray channelsJson;
    /**
     * Set when at least one entry of that channel type is found; they decide which rows become
     * visible and get a message.
     */
    private boolean hasWhatsApp = false, hasMobile = false, hasEmail = false;
    private ArrayList<CommunicationChannelModel> channels = new ArrayList<>();

    /**
     * Masked contact values from the entries; each stays empty when no entry for that channel
     * carries a masked value.
     */
    private String emailMasked = "";
    private String whatsAppMasked = "";
    private String mobileMasked = "";

    public CommunicationChannelViewModel(BaseActivity activity, OKClickListener okListener, JSONArray channelJson) {
        this.activity = activity;
        this.okListener = okListener;
        this.channelsJson = channelJson;
        Gson gson = new Gson();

        // Each array element is turned back into a string and parsed by Gson; an element that
        // fails to read or parse is logged and skipped, so channels may hold fewer items than the
        // array.
        for(int i=0; i < channelsJson.length(); i++) {
            try {
                channels.add(gson.fromJson(channelsJson.getJSONObject(i).toString(), CommunicationChannelModel.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Entries with a null or unrecognised channel name are ignored. If one channel appears
        // twice, the later entry overwrites status, icon and colour, and its masked value replaces
        // the earlier one only when it is not null.
        for (CommunicationChannelModel model : channels) {
            if(model.getChannel()!=null && model.getChannel().equals("EMAIL")) {
                hasEmail = true;
                if(model.getMaskedValue()!=null)
                emailMasked = model.getMaskedValue();
                // A verified entry gets the primary colour and the success tick; an unverified one
                // gets red and the other tick drawable. The same rule is repeated for each channel
                // below.
                emailStatus.set(model.isVerified() ? "Verified" : "Not Verified");
                if(model.isVerified()) {
                    emailIconColor.set(activity.getColor(R.color.colorPrimary));
                    emailIcon.set(activity.getDrawable(R.drawable.ic_success_tick));
                } else {
                    emailIconColor.set(activity.getColor(R.color.red));
                    emailIcon.set(activity.getDrawable(R.drawable.ic_tick_new));
                }
            }

            if(model.getChannel()!=null && model.getChannel().equals("WHATSAPP")) {
                hasWhatsApp = true;
                if(model.getMaskedValue()!=null)
                    whatsAppMasked = model.getMaskedValue();
                whatsAppStatus.set(model.isVerified() ? "Verified" : "Not Verified");
                if(model.isVerified()) {
                    whatsAppIconColor.set(activity.getColor(R.color.colorPrimary));
                    whatsAppIcon.set(activity.getDrawable(R.drawable.ic_success_tick));
                } else {
                    whatsAppIconColor.set(activity.getColor(R.color.red));
                    whatsAppIcon.set(activity.getDrawable(R.drawable.ic_tick_new));
                }
            }

            if(model.getChannel()!=null && model.getChannel().equals("SMS")) {
                hasMobile = true;
                if(model.getMaskedValue()!=null)
                    mobileMasked = model.getMaskedValue();
                mobileStatus.set(model.isVerified() ? "Verified" : "Not Verified");
                if(model.isVerified()) {
                    mobileIconColor.set(activity.getColor(R.color.colorPrimary));
                    mobileIcon.set(activity.getDrawable(R.drawable.ic_success_tick));
                } else {
                    mobileIconColor.set(activity.getColor(R.color.red));
                    mobileIcon.set(activity.getDrawable(R.drawable.ic_tick_new));
                }
            }
        }

        // Each message is a label, a line break, then the masked value inside a fixed-colour font
        // tag, all parsed by Html.fromHtml. For example a masked value "xx12" shows the label on
        // one line and "xx12" below it. AppController.arabicSelected chooses which label text is
        // used.
        if (this.hasWhatsApp) {
            whatsAppVisible.set(true);
            String whatsAppString = "<font color='#06BB62'><br>" + whatsAppMasked +"</font>";
            whatsAppMessage.set(AppController.arabicSelected ? new SpannableString(Html.fromHtml("\u0631\u0642\u0645 \u0627\u0644\u0648\u0627\u062a\u0633 \u0627\u0628" + whatsAppString)) :  new SpannableString(Html.fromHtml("WhatsApp Number" + whatsAppString)));
        }

        if (this.hasMobile) {
            mobileVisible.set(true);
            String mobileString = "<font color='#06BB62'><br>" + mobileMasked +"</font>";
            mobileMessage.set(AppController.arabicSelected ? new SpannableString(Html.fromHtml("\u0631\u0642\u0645 \u0627\u0644\u0647\u0627\u062a\u0641" + mobileString)) : new SpannableString(Html.fromHtml("Mobile Number" + mobileString)));
        }

        if (this.hasEmail) {
            emailVisible.set(true);
            String emailString = "<font color='#06BB62'><br>" + emailMasked + "</font>";
            emailMessage.set(AppController.arabicSelected ? new SpannableString(Html.fromHtml("\u0627\u0644\u0628\u0631\u064a\u062f \u0627\u0644\u0625\u0644\u0643\u062a\u0631\u0648\u0646\u064a" + emailString)) : new SpannableString(Html.fromHtml("Email" + emailString)));
        }

        // Every change of the checked radio button is reported at once through onOKClicked, with
        // no separate confirm step. An id matching none of the three leaves selectedChannel as it
        // was, so its previous value is sent again.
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

    /**
     * Bound close action; forwards to onClosed without changing any state here.
     */
    public void onCloseClicked(View view) {
        okListener.onClosed();
    }
}
