/*
 * Fetches the customer's referral code on construction. Once a non-empty code arrives, it stores
 * the code and builds the share text used by the layout and the copy button. The text comes from a
 * country-specific template: the Oman template takes the customer's name and the link, and the
 * other takes only the link. Copy does nothing until the text exists. Each channel button passes a
 * fixed type to openShare, which adds the code only when one was fetched. Close and history only
 * navigate.
 */
package app.invite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.model.UserProfile;

import org.json.JSONObject;

import app.common.AppUtils;
import links.ReferralFetchRequest;

/**
 * The invite-friends screen: fetches the customer's referral code, shows the share message with the
 * referral link, copies it, and opens the contact picker for the chosen channel with the code.
 */
public class ReferralShareViewModel {
    public final ObservableField<String> shareMessage = new ObservableField<>();
    private final BaseActivity activity;
    /**
     * Stays null until a fetch returns a non-empty code; openShare leaves it out of the bundle
     * while it is null.
     */
    private String referralCode;

    public ReferralShareViewModel(BaseActivity activity) {
        this.activity = activity;
        fetchReferralCode();
    }

    private void fetchReferralCode() {
        new ReferralFetchRequest().fetch(new ApiClient.ResponseListener() {
            @Override
            public void onResponse(Object response, ResponseData status) {
                if (response instanceof JSONObject) {
                    // The null default makes a missing field yield null, which TextUtils.isEmpty
                    // rejects along with "", so control falls through to the status message.
                    String code = ((JSONObject) response).optString("referralCode", null);
                    if (!TextUtils.isEmpty(code)) {
                        referralCode = code;
                        shareMessage.set(buildShareMessage(code));
                        return;
                    }
                }
                // A response without a code shows the status message only when there is one;
                // otherwise nothing appears and the share text stays unset.
                if (status != null && !TextUtils.isEmpty(status.getMessage())) {
                    AppUtils.Companion.showAlertSnackbar(activity, status.getMessage());
                }
            }

            @Override
            public void onError(Object error) {
                AppUtils.Companion.showAlertSnackbar(activity, activity.getString(R.string.error_general));
            }
        });
    }

    /** The referral link for a code, in the app's share template. */
    String buildShareMessage(String code) {
        String link = referralLink(code);
        // The country is read from a string resource and compared ignoring case, so "oman" and
        // "OMAN" both pick the two-argument template.
        if (activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")) {
            // Arguments are positional, name first and link second; the name is empty when no
            // profile is stored.
            return String.format(activity.getString(R.string.app_share_msg_new_omn), customerName(), link);
        }
        return String.format(activity.getString(R.string.app_share_msg_new_enh), link);
    }

    /** The signed-in customer's first and last name, as the Oman template starts with it. */
    private String customerName() {
        UserProfile profile = AppSessionPrefs.Companion.getSession(activity).getProfile();
        StringBuilder name = new StringBuilder();
        if (profile != null) {
            if (!TextUtils.isEmpty(profile.getFirstName())) {
                name.append(profile.getFirstName());
            }
            if (!TextUtils.isEmpty(profile.getLastName())) {
                // A space is added only after a first name, so a profile with only a last name
                // gives that name without a leading space, and one with both gives "first last".
                name.append(name.length() > 0 ? " " : "").append(profile.getLastName());
            }
        }
        return name.toString();
    }

    static String referralLink(String code) {
        return "https://app.referral.example/refer?senderId=" + code;
    }

    public void onCopyClick(View view) {
        String text = shareMessage.get();
        // Before the fetch succeeds the share text is null, so a tap copies nothing and shows no
        // toast.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled with the refer-friend title, and its body is the full share message
        // including the link.
        clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.title_refer_friend), text));
        AppUtils.Companion.showToast(activity, activity.getString(R.string.msg_referral_copied), false);
    }

    public void onCloseClick(View view) {
        activity.finish();
    }

    public void onHistoryClick(View view) {
        ActivityNavigator.openHowInviteWork(activity);
    }

    public void onEmailClick(View view) {
        openShare("EMAIL");
    }

    public void onSmsClick(View view) {
        openShare("SMS");
    }

    public void onWhatsAppClick(View view) {
        openShare("WHATSAPP");
    }

    public void onTwitterClick(View view) {
        openShare("TWITTER");
    }

    public void onFacebookClick(View view) {
        openShare("FACEBOOK");
    }

    private void openShare(String contactType) {
        Bundle bundle = new Bundle();
        bundle.putString("contactType", contactType);
        // A tap before the code arrives still opens the contact picker, just without a
        // referralCode entry.
        if (referralCode != null) {
            bundle.putString("referralCode", referralCode);
        }
        ActivityNavigator.openShareContact(activity, bundle);
    }
}
