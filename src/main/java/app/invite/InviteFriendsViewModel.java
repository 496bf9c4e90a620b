/*
 * A view model for one row of an invite-friends contact list, bound through observable fields. The
 * constructor fills the name and contact text from the contact, taking the email or the phone
 * number depending on the referral type. A click on a non-WhatsApp row toggles the contact's
 * selected flag and reports it to a listener. A click on a WhatsApp row sends the invite at once:
 * it fetches a link id from the backend, builds a referral URL and wraps it in a shortened
 * Firebase dynamic link. It then opens a WhatsApp chat with a prefilled message and posts a local
 * notification.
 */
package app.invite;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ApiError;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.interfaces.ViewModel;
import com.evvato.amxremit.inviteFriends.model.ContactList;
import com.evvato.amxremit.model.UserProfile;

import app.common.AppUtils;
import app.common.DialogManager;
import app.notification.NotificationHelper;

import contacts.ContactSelectListener;

import java.net.URLEncoder;

import links.LinkFetchRequest;

import org.json.JSONObject;

public class InviteFriendsViewModel implements ViewModel {
    /**
     * The three observable fields are what the row layout reads; the selected field mirrors the
     * contact's own selected flag.
     */
    public final ObservableField<String> nameText = new ObservableField<>();
    public final ObservableField<String> contactText = new ObservableField<>();
    public final ObservableField<Boolean> selected = new ObservableField<>(false);
    /**
     * The contact object is shared with the selection listener, and its selected flag is the state
     * that the selected field copies.
     */
    private ContactList contact;
    private AppSessionPrefs profileManager = null;
    private String referralType = null;
    private int position;
    private ContactSelectListener selectionListener;
    private BaseActivity activity;
    /**
     * This value is placed unencoded into the referral URL's senderId query parameter.
     */
    private String senderId = null;

    /**
     * The call to initViewState comes last so that it sees every field already assigned.
     */
    public InviteFriendsViewModel(BaseActivity activity, ContactList contact, String refType, int position, String senderId, ContactSelectListener listener) {
        this.activity = activity;
        profileManager = new AppSessionPrefs();
        this.selectionListener = listener;
        this.position = position;
        this.contact = contact;
        this.referralType = refType;
        this.senderId = senderId;
        initViewState();
    }

    /**
     * A null email, phone number or name leaves the matching field unset. The selection flag is
     * read from contact outside the null check, so a null contact fails here.
     */
    private void initViewState() {
        if (contact != null) {
            if (referralType.equalsIgnoreCase("EMAIL")) {
                if (contact.getEmail() != null) {
                    contactText.set(contact.getEmail());
                }
                if (contact.getName() != null) {
                    nameText.set(contact.getName());
                }
            } else {
                if (contact.getPhoneNumber() != null) {
                    contactText.set(contact.getPhoneNumber());
                }
                if (contact.getName() != null) {
                    nameText.set(contact.getName());
                }
            }
        }
        if (contact.isSelected()) {
            selected.set(true);
        } else {
            selected.set(false);
        }

        // WhatsApp invites are sent one by one, so the contact is never shown as selected
        if (referralType != null && referralType.equalsIgnoreCase("WHATSAPP")) {
            selected.set(false);
        }


    }

    @Override
    public void close() {

    }

    /**
     * For non-WhatsApp types, the model flag and the observable are flipped together so they stay
     * equal. The listener runs after the flip, so it sees the new state, and it receives the
     * displayed email or phone number.
     */
    public void onInviteClicked(View view) {

        if (referralType != null && referralType.equalsIgnoreCase("WHATSAPP")) {
            requestWhatsAppLink();
        } else {
            if (contact.isSelected()) {
                contact.setSelected(false);
                selected.set(false);
            } else {
                contact.setSelected(true);
                selected.set(true);
            }

            selectionListener.onContactSelected(contactText.get(), contact);
        }

    }

    /**
     * The phone number is used even when contactText holds something else.
     */
    private void requestWhatsAppLink() {
        requestReferralLink(contact.getPhoneNumber(), referralType);
    }

    /**
     * The progress dialog opened here is dismissed in both callbacks. Only a SUCCESS status with a
     * body goes on, and only WHATSAPP then builds a URL. A SUCCESS status with a null body falls
     * to the message branch instead. The error callback shows no message to the user.
     */
    public void requestReferralLink(final String contact, final String referralType) {
        final DialogManager dialogManager = new DialogManager(activity);
        dialogManager.showProgressDialog(activity.getString(R.string.label_loading));
        LinkFetchRequest linkReq = new LinkFetchRequest(contact,referralType);
        linkReq.fetch(new ApiClient.ResponseListener<JSONObject, ApiError>() {
            @Override
            public void onResponse(JSONObject jsonObject, ResponseData responseData) {
                dialogManager.dismissProgressDialog();
                if (jsonObject != null && responseData != null && responseData.getStatus().equals("SUCCESS")) {
                    try {
                        // A missing linkId makes getString throw; the exception is only printed,
                        // so the user sees nothing further.
                        String linkId = jsonObject.getString("linkId");
                        if (referralType.equalsIgnoreCase("WHATSAPP"))
                            buildReferralUrl(linkId);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else if (responseData != null) {
                    if (TextUtils.isEmpty(responseData.getMessage())) {
                        AppUtils.Companion.showMessage(activity, activity.getString(R.string.error_general));
                    } else {
                        AppUtils.Companion.showMessage(activity, responseData.getMessage());
                    }
                }
            }

            @Override
            public void onError(ApiError error) {
                dialogManager.dismissProgressDialog();
            }
        });
    }

    /**
     * The URL is built by plain concatenation. For example, senderId "42" and linkId "abc" give a
     * query of senderId=42&linkId=abc.
     */
    private void buildReferralUrl(String linkId) {
        String baseURL = "https://app.referral.example/refer?senderId=" + senderId + "&linkId=" + linkId;
        createDynamicLink(baseURL);

    }

    /**
     * Both branches differ only in the iOS bundle id and App Store id. The long link is logged and
     * then shortened asynchronously. The message is sent whether shortening succeeds or not, so a
     * link always goes out.
     */
    public void createDynamicLink(String shareLink) {
        DynamicLink dynamicLink;

        if (activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")) {
            dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(shareLink))
                    .setDomainUriPrefix("links.invite.example")
                    .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                    .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.wallet.omn").setAppStoreId("YOUR_OMN_APP_STORE_ID").build()).buildDynamicLink();
        } else {
            dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(shareLink))
                    .setDomainUriPrefix("links.invite.example")
                    .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                    .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.wallet").setAppStoreId("YOUR_APP_STORE_ID").build()).buildDynamicLink();
        }


        AppUtils.Companion.logDynamicLink(dynamicLink.getUri());

        //shortlink API call
        FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(dynamicLink.getUri())
                .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                .addOnCompleteListener(activity, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            // A successful task carries a result, so getResult is read without a
                            // null check.
                            Uri shortDynamicLink = task.getResult().getShortLink();

                            String shrtLink = shortDynamicLink.toString();
                            sendWhatsAppMessage(shrtLink);
                        } else {
                            // fall back to the default share link when shortening fails
                            sendWhatsAppMessage("https://share.invite.example/default");
                        }
                    }
                });

    }

    /**
     * Each non-empty name part gets a leading space. For example, first "F", middle the literal
     * text "null" and last "L" give " F L". Only the middle name is filtered for that literal.
     */
    private void sendWhatsAppMessage(String link) {
        UserProfile userProfile = AppSessionPrefs.Companion.getSession(activity).getProfile();
        String name;
        StringBuilder nameBuilder = new StringBuilder();

        if (userProfile != null) {
            if (!TextUtils.isEmpty(userProfile.getFirstName())) {
                nameBuilder.append(" ").append(userProfile.getFirstName());
            }
            if (!TextUtils.isEmpty(userProfile.getMiddleName())
                    && !userProfile.getMiddleName().equals("null")) {
                nameBuilder.append(" ").append(userProfile.getMiddleName());
            }
            if (!TextUtils.isEmpty(userProfile.getLastName())) {
                nameBuilder.append(" ").append(userProfile.getLastName());
            }
        }

        name=nameBuilder.toString();

        String msg;
        // The OMAN template is formatted with the name and the link; the other template receives
        // only the link.
        if (activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")) {
            msg = String.format(activity.getResources().getString(R.string.app_share_msg_new_omn), name,link);
        } else {
            msg = String.format(activity.getResources().getString(R.string.app_share_msg_new_enh), link);
        }

        try {

            // The phone number goes into the path as it is, while the message is URL-encoded as
            // UTF-8. If no app can open the intent, the exception is only printed, and the
            // notification below is still posted.
            String url = "https://wa.me/" + contact.getPhoneNumber() + "?text=" + URLEncoder.encode(msg, "UTF-8");
            Intent i = new Intent(Intent.ACTION_VIEW);

            i.setData(Uri.parse(url));
            activity.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();

        }
        if (activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")) {

            showNotification(activity.getString(R.string.app_name), activity.getString(R.string.referral_notification_msg_omn));
        }else {
            showNotification(activity.getString(R.string.app_name), activity.getString(R.string.referral_notification_msg));
        }

    }

    /**
     * The intent is empty apart from the NEW_TASK and CLEAR_TASK flags, and it is handed to the
     * helper along with the title and message.
     */
    private void showNotification(String title, String message) {
        NotificationHelper notificationHelper = new NotificationHelper(activity);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        notificationHelper.sendNotification(title, message, "test", intent);
    }
}
