package app.invite;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.apiclient.ResponseData;
import com.evvato.amxremit.inviteFriends.model.ContactList;
import com.evvato.amxremit.model.UserProfile;

import app.common.AppUtils;
import app.common.DialogManager;
import app.common.EventType;
import app.notification.NotificationHelper;

import contactlist.ContactListAdapter;
import contacts.ContactSelectListener;
import links.LinkFetchRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.json.JSONObject;

public class InviteFriendsPresenter {
    public final ObservableField contactItems = new ObservableField();
    public final ObservableField searchVisible = new ObservableField(true);
    private ArrayList items = new ArrayList();
    private ArrayList allContacts = new ArrayList();
    private ArrayList rawContacts = new ArrayList();
    private String contactType = null;
    private String referralCode = null;
    private String recipients = null;
    private ArrayList selectedContacts = new ArrayList();
    private BaseActivity activity;
    public final ObservableField emptyState = new ObservableField();
    public final ObservableField searchQuery = new ObservableField();
    public final ObservableField<String> searchText = new ObservableField<>();

    public InviteFriendsPresenter(BaseActivity activity) {
        this.activity = activity;
        if (activity != null && activity.getIntent() != null && activity.getIntent().getExtras() != null && activity.getIntent().getExtras().getString("referralCode") != null) {
            this.referralCode = activity.getIntent().getExtras().getString("referralCode");
        }
        // Contacts load only for SMS, WHATSAPP or EMAIL (any case). Any other type leaves
        // contactType null, so onSendClicked does nothing.
        if (hasContactsPermission() && activity != null && activity.getIntent() != null && activity.getIntent().getExtras() != null && activity.getIntent().getExtras().getString("contactType") != null) {
            if (activity.getIntent().getExtras().getString("contactType").equalsIgnoreCase("SMS") || activity.getIntent().getExtras().getString("contactType").equalsIgnoreCase("WHATSAPP")) {
                this.contactType = activity.getIntent().getExtras().getString("contactType");
                loadPhoneContacts();
            } else if (activity.getIntent().getExtras().getString("contactType").equalsIgnoreCase("EMAIL")) {
                this.contactType = activity.getIntent().getExtras().getString("contactType");
                loadEmailContacts();
            }
        }
        // WHATSAPP hides the search box; its send path passes no recipients.
        String str = this.contactType;
        if (str != null && str.equalsIgnoreCase("WHATSAPP")) {
            this.searchVisible.set(false);
        }
        // The search box gets its TextWatcher through data binding. Filtering runs after every
        // edit, over allContacts.
        this.searchQuery.set((TextWatcher) new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence s, int i, int i2, int i3) {
            }

            public void afterTextChanged(Editable editable) {
                InviteFriendsPresenter.this.filterContacts(editable.toString());
            }
        });
    }

    /**
     * Matching is a case-insensitive substring test against name, email and phone run together, so
     * a query can also match across the seam between two fields. Names stored as the literal
     * "null" are left out of the match text.
     */
    private void filterContacts(String str) {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.allContacts.iterator();
        while (it.hasNext()) {
            ContactList next = (ContactList) it.next();
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(next.getName()) && !next.getName().equalsIgnoreCase("null")) {
                sb.append(next.getName());
            }
            if (!TextUtils.isEmpty(next.getEmail())) {
                sb.append(next.getEmail());
            }
            if (!TextUtils.isEmpty(next.getPhoneNumber())) {
                sb.append(next.getPhoneNumber());
            }
            if (sb.toString().toLowerCase().contains(str.toLowerCase())) {
                arrayList.add(next);
            }
        }
        // When nothing matches, the previous list stays on screen and only a snackbar is shown.
        if (arrayList.size() > 0) {
            showFilteredContacts(arrayList);
        } else {
            AppUtils.Companion.showAlertSnackbar(this.activity, "Search result not found");
        }
    }

    /**
     * A return of -1 means the permission is denied. The request is fired at once and false is
     * returned, so the constructor skips loading; contacts are not loaded by this presenter after
     * the user grants.
     */
    private boolean hasContactsPermission() {
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_CONTACTS") == -1) {
            // The request code is the ordinal of the WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST
            // constant, so any result handler has to match on that value.
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_CONTACTS"}, EventType.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST.ordinal());
            return false;
        }
        return true;
    }

    public void loadPhoneContacts() {
        // Both lists are cleared first so a reload does not stack a second copy of the contacts.
        // loadEmailContacts does not clear rawContacts, so calling it twice accumulates rows.
        this.allContacts.clear();
        this.rawContacts.clear();
        final DialogManager dialogManager = new DialogManager(this.activity);
        dialogManager.showLoading(this.activity.getResources().getString(R.string.label_loading));
        try {
            ContentResolver contentResolver = this.activity.getContentResolver();
            Cursor query = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

            // A null cursor counts as zero rows, so the loop is skipped and an empty list is
            // shown.
            if ((query != null ? query.getCount() : 0) > 0) {
                while (query != null && query.moveToNext()) {
                    String string = query.getString(query.getColumnIndex("_id"));
                    String string2 = query.getString(query.getColumnIndex("display_name"));
                    // Only contacts flagged with a phone number are queried for numbers. Each
                    // number becomes its own ContactList entry, so a contact with two numbers
                    // appears twice with the same name.
                    if (query.getInt(query.getColumnIndex("has_phone_number")) > 0) {
                        Cursor query2 = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{string}, null);
                        while (query2.moveToNext()) {
                            String string3 = query2.getString(query2.getColumnIndex("data1"));
                            ContactList contactList = new ContactList();
                            contactList.setName(string2);
                            contactList.setPhoneNumber(string3);
                            contactList.setEmail(null);
                            this.rawContacts.add(contactList);
                        }
                        query2.close();
                    }
                }
            }
            if (query != null) {
                query.close();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Runs after the catch, so the loading dialog is hidden even when the contacts query
        // throws.
        dialogManager.hideLoading();
        // removeDuplicates depends on ContactList.equals, so a row read twice with the same name,
        // number and email is kept once.
        this.allContacts = removeDuplicates(this.rawContacts);
        // Sorting calls getName() on both sides, so a contact with a null display name throws
        // here.
        Collections.sort(this.allContacts, new Comparator<ContactList>() {
            public int compare(ContactList first, ContactList second) {
                // Case-insensitive order, so "alice" and "Bob" sort as alice, Bob.
                return first.getName().compareToIgnoreCase(second.getName());
            }
        });
        refreshContactList();
    }

    public void loadEmailContacts() {
        new ArrayList<String>();
        ContentResolver contentResolver = this.activity.getContentResolver();
        // This cursor is never checked for null and is not closed in this method.
        Cursor query = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        DialogManager dialogManager = new DialogManager(this.activity);
        dialogManager.showLoading(this.activity.getResources().getString(R.string.label_loading));
        try {
            // One email query per contact. Every address becomes its own entry, named from the
            // email row's display_name.
            if (query.getCount() > 0) {
                while (query.moveToNext()) {
                    Cursor query2 = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, "contact_id = ?", new String[]{query.getString(query.getColumnIndex("_id"))}, null);
                    while (query2.moveToNext()) {
                        String string = query2.getString(query2.getColumnIndex("display_name"));
                        String string3 = query2.getString(query2.getColumnIndex("data1"));
                        ContactList contactList = new ContactList();
                        contactList.setName(string);
                        contactList.setPhoneNumber(null);
                        contactList.setEmail(string3);
                        this.rawContacts.add(contactList);
                    }
                    query2.close();
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        dialogManager.hideLoading();
        this.allContacts = removeDuplicates(this.rawContacts);
        Collections.sort(this.allContacts, new Comparator<ContactList>() {
            public int compare(ContactList first, ContactList second) {
                return first.getName().compareToIgnoreCase(second.getName());
            }
        });
        refreshContactList();
    }

    public void sendInvite(String str, String str2) {
        final DialogManager dialogManager = new DialogManager(this.activity);
        dialogManager.showLoading(this.activity.getString(R.string.label_loading));
        new LinkFetchRequest(str, str2).fetch(new ApiClient.ResponseListener() {
            public void onResponse(Object obj, ResponseData responseData) {
                JSONObject jSONObject = (JSONObject) obj;
                dialogManager.hideLoading();
                // A failure shows the server message, or a generic error when the message is
                // empty. A null ResponseData fails silently.
                if (jSONObject == null || responseData == null || !responseData.getName().equals("SUCCESS")) {
                    ResponseData responseData2 = responseData;
                    if (responseData2 != null) {
                        if (TextUtils.isEmpty(responseData2.getMessage())) {
                            AppUtils.Companion.showAlertSnackbar(InviteFriendsPresenter.this.activity, InviteFriendsPresenter.this.activity.getString(R.string.error_general));
                        } else {
                            AppUtils.Companion.showAlertSnackbar(InviteFriendsPresenter.this.activity, responseData.getMessage());
                        }
                    }
                } else {
                    try {
                        // getString throws when "linkId" is missing; the catch below swallows it,
                        // so the user just sees the dialog close.
                        String string = jSONObject.getString("linkId");
                        // Only EMAIL and SMS go on to share. For WHATSAPP the server call is made
                        // but nothing is shared.
                        if (str2.equalsIgnoreCase("EMAIL")) {
                            InviteFriendsPresenter.this.shareReferralLink(string, str2);
                        } else if (str2.equalsIgnoreCase("SMS")) {
                            InviteFriendsPresenter.this.shareReferralSmsLink(string, str2);
                        } else if (str2.equalsIgnoreCase("WHATSAPP")) {

                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            public void onError(Object obj) {
                dialogManager.hideLoading();
            }
        });
    }

    public void onSendClicked(View view) {
        if (this.contactType != null && this.contactType.equalsIgnoreCase("EMAIL")) {
            // selectedContacts only grows: each selection callback appends, including repeats, so
            // the loop below re-checks isSelected() to honour later deselection. A contact
            // selected twice and still selected appears twice in the recipient list.
            if (this.selectedContacts.size() > 0) {
                StringBuilder sb = new StringBuilder();
                Iterator it = this.selectedContacts.iterator(); while (it.hasNext()) {
                    ContactList contact = (ContactList) it.next();
                    if (contact.isSelected()) {
                        sb.append(contact.getEmail());
                        sb.append(",");
                    }
                }
                // Drops the trailing comma from the loop above. With selections present but none
                // flagged selected, the builder is empty here and the user is asked to select.
                if (sb.length() == 0) {
                    AppUtils.Companion.showAlertSnackbar(this.activity, this.activity.getResources().getString(R.string.please_select_email));
                    return;
                }
                sb.deleteCharAt(sb.length() - 1);
                this.recipients = sb.toString();
                sendInvite(this.recipients, this.contactType);
            } else {
                AppUtils.Companion.showAlertSnackbar(this.activity, this.activity.getResources().getString(R.string.please_select_email));
            }
        } else if (this.contactType == null || !this.contactType.equalsIgnoreCase("SMS")) {
            String str = this.contactType;
            if (str != null && str.equalsIgnoreCase("WHATSAPP")) {
                sendInvite((String) null, this.contactType);
            }
        } else if (this.selectedContacts.size() > 0) {
            StringBuilder sb2 = new StringBuilder();
            Iterator it2 = this.selectedContacts.iterator(); while (it2.hasNext()) {
                ContactList contact = (ContactList) it2.next();
                if (contact.isSelected()) {
                    sb2.append(contact.getPhoneNumber());
                    sb2.append(",");
                }
            }
            // Drops the trailing comma. As with email, an empty builder (no contact still flagged
            // selected) asks the user to select.
            if (sb2.length() == 0) {
                AppUtils.Companion.showAlertSnackbar(this.activity, this.activity.getResources().getString(R.string.please_select_number));
                return;
            }
            sb2.deleteCharAt(sb2.length() - 1);
            this.recipients = sb2.toString();
            sendInvite(this.recipients, this.contactType);
        } else {
            AppUtils.Companion.showAlertSnackbar(this.activity, this.activity.getResources().getString(R.string.please_select_number));
        }
    }

    public ArrayList removeDuplicates(ArrayList list) {
        Iterator it = list.iterator();
        ArrayList arrayList = new ArrayList();
        while (it.hasNext()) {
            ContactList contact = (ContactList) it.next();
            if (!arrayList.contains(contact)) {
                arrayList.add(contact);
            }
        }
        return arrayList;
    }

    public void refreshContactList() {
        if (this.allContacts != null) {
            this.items.clear();
            Iterator it = this.allContacts.iterator();
            int i = 1;
            while (it.hasNext()) {
                // Positions are 1-based. Every view model's selection callback appends to
                // selectedContacts, which neither list rebuild resets.
                this.items.add(new InviteFriendsViewModel(this.activity, (ContactList) it.next(), this.contactType, i, this.referralCode, new ContactSelectListener() {
                    public void onContactSelected(String str, ContactList contact) {
                        InviteFriendsPresenter.this.selectedContacts.add(contact);
                    }
                }));
                i++;
            }
            // An empty list never replaces the adapter, so the previous adapter stays bound.
            if (this.items.size() > 0) {
                this.contactItems.set(new ContactListAdapter(this.items));
            }
        }
    }

    private void shareViaEmail(String str) {

        UserProfile profile = AppSessionPrefs.Companion.getInstance(this.activity).getProfile();
        StringBuilder sb = new StringBuilder();
        if (profile != null) {
            if (!TextUtils.isEmpty(profile.getFirstName())) {
                sb.append(profile.getFirstName());
            }
            if (!TextUtils.isEmpty(profile.getMiddleName()) && !profile.getMiddleName().equals("null")) {
                sb.append(" ");
                sb.append(profile.getMiddleName());
            }
            if (!TextUtils.isEmpty(profile.getLastName()) && !profile.getLastName().equalsIgnoreCase("null")) {
                sb.append(" ");
                sb.append(profile.getLastName());
            }
        }
        String string = sb.toString();
        // For OMAN the template takes the sender's name and the link. Other countries get only the
        // link.
        String string2 = this.activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN") ? String.format(this.activity.getResources().getString(R.string.app_share_msg_new_omn), new Object[]{string, str}) : String.format(this.activity.getResources().getString(R.string.app_share_msg_new_enh), new Object[]{str});
        Intent intent = new Intent("android.intent.action.SEND");
        // The whole comma-joined string goes in as one array element rather than one element per
        // address.
        intent.putExtra("android.intent.extra.EMAIL", new String[]{this.recipients});
        if (this.activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")) {
            intent.putExtra("android.intent.extra.SUBJECT", "Here's an invitation to SampleApp OM");
        } else {
            intent.putExtra("android.intent.extra.SUBJECT", "Here's an invitation to SampleApp");
        }
        String str2 = "<html><body><p><center>" + string2 + "</center></br><center><a href=\"" + str + "\"><img border=\"0\" src=\"https://cdn.sampleapp.example/onlinewebapp/promo/download_green.png\" width=\"267\" height=\"64\"></a></center></p></body></html>";
        // The HTML body built above is parsed and discarded. The intent carries only the plain
        // message as text, despite the text/html type.
        new SpannableString(Html.fromHtml(str2));
        intent.putExtra("android.intent.extra.TEXT", string2);
        intent.setType("text/html");
        // The notification below is posted right after the chooser opens, whether or not anything
        // is sent.
        this.activity.startActivityForResult(Intent.createChooser(intent, "Choose an Email client :"), 5000);
        if (this.activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")) {
            showNotification(this.activity.getString(R.string.app_name), this.activity.getString(R.string.referral_notification_msg_omn));
        } else {
            showNotification(this.activity.getString(R.string.app_name), this.activity.getString(R.string.referral_notification_msg));
        }
    }

    private void shareReferralLink(String str, String str2) {
        // When referralCode was absent from the intent, the URL carries the text "null" as
        // senderId.
        createDynamicLink("https://app.sampleapp.example/refer?senderId=" + this.referralCode + "&linkId=" + str, str2);
    }

    private void showNotification(String str, String str2) {
        NotificationHelper notificationHelper = new NotificationHelper(this.activity);
        Intent intent = new Intent();
        // NEW_TASK | CLEAR_TASK on the notification's intent means tapping it clears the existing
        // task when the intent resolves.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationHelper.sendNotification(str, str2, "test", intent);
    }

    private void showFilteredContacts(ArrayList arrayList) {
        if (this.items.size() > 0) {
            this.items.clear();
        }
        if (this.allContacts != null) {
            this.items.clear();
            Iterator it = arrayList.iterator();
            int i = 1;
            while (it.hasNext()) {
                this.items.add(new InviteFriendsViewModel(this.activity, (ContactList) it.next(), this.contactType, i, this.referralCode, new ContactSelectListener() {
                    public void onContactSelected(String str, ContactList contact) {
                        InviteFriendsPresenter.this.selectedContacts.add(contact);
                    }
                }));
                i++;
            }
            if (this.items.size() > 0) {
                this.contactItems.set(new ContactListAdapter(this.items));
            }
        }
    }

    public void createDynamicLink(String str, String str2) {
        DynamicLink buildDynamicLink;
        if (this.activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")) {
            buildDynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(str))
                    .setDomainUriPrefix("links.sampleapp.example")
                    .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder().build())
                    .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.example.sampleapp.omn").build())
                    .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.sampleapp.omn").setAppStoreId("YOUR_APP_STORE_ID_OMN").build())
                    .buildDynamicLink();
        } else {
            buildDynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(str))
                    .setDomainUriPrefix("links.sampleapp.example")
                    .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder().build())
                    .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.example.sampleapp").build())
                    .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.sampleapp").setAppStoreId("YOUR_APP_STORE_ID").build())
                    .buildDynamicLink();
        }
        // The return value is discarded.
        AppUtils.Companion.decodeUriEncodings(buildDynamicLink.getUri());
        // Shorten the long link; fall back to a fixed link when shortening fails
        FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(buildDynamicLink.getUri()).buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT).addOnCompleteListener(this.activity, new OnCompleteListener() {
            public void onComplete(Task task) {
                if (task.isSuccessful()) {
                    String obj = ((ShortDynamicLink) task.getResult()).getShortLink().toString();
                    if (str2.equalsIgnoreCase("EMAIL")) {
                        InviteFriendsPresenter.this.shareViaEmail(obj);
                    } else if (str2.equalsIgnoreCase("SMS")) {
                        InviteFriendsPresenter.this.shareViaSms(obj);
                    }
                } else if (str2.equalsIgnoreCase("EMAIL")) {
                    InviteFriendsPresenter.this.shareViaEmail("https://go.sampleapp.example/afPj");
                } else if (str2.equalsIgnoreCase("SMS")) {
                    InviteFriendsPresenter.this.shareViaSms("https://go.sampleapp.example/afPj");
                }
            }
        });
    }

    private void shareViaSms(String str) {
        UserProfile profile = AppSessionPrefs.Companion.getInstance(this.activity).getProfile();
        StringBuilder sb = new StringBuilder();
        if (profile != null) {
            if (!TextUtils.isEmpty(profile.getFirstName())) {
                // Unlike the email path, the name starts with a space here. Also, a last name
                // stored as "null" is not filtered out.
                sb.append(" ");
                sb.append(profile.getFirstName());
            }
            if (!TextUtils.isEmpty(profile.getMiddleName()) && !profile.getMiddleName().equals("null")) {
                sb.append(" ");
                sb.append(profile.getMiddleName());
            }
            if (!TextUtils.isEmpty(profile.getLastName())) {
                sb.append(" ");
                sb.append(profile.getLastName());
            }
        }
        String string2 = sb.toString();
        String string = this.activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN") ? String.format(this.activity.getResources().getString(R.string.app_share_msg_new_omn), new Object[]{string2, str}) : String.format(this.activity.getResources().getString(R.string.app_share_msg_new_enh), new Object[]{str});
        Intent intent = new Intent("android.intent.action.VIEW");
        // This placeholder body is overwritten by the real message below.
        intent.putExtra("sms_body", "default content");
        intent.setType("vnd.android-dir/mms-sms");
        // Recipients are encoded as one string, commas included, into the smsto: URI.
        intent.setData(Uri.parse("smsto:" + Uri.encode(this.recipients)));
        intent.putExtra("sms_body", string);
        try {
            // A missing SMS handler is caught and only logged. The notification below is still
            // posted.
            this.activity.startActivityForResult(intent, 5000);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if (this.activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")) {
            showNotification(this.activity.getString(R.string.app_name), this.activity.getString(R.string.referral_notification_msg_omn));
        } else {
            showNotification(this.activity.getString(R.string.app_name), this.activity.getString(R.string.referral_notification_msg));
        }
    }

    private void shareReferralSmsLink(String str, String str2) {
        createDynamicLink("https://app.sampleapp.example/refer?senderId=" + this.referralCode + "&linkId=" + str, str2);
    }
}
