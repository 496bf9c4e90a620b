/*
 * Backs an invite screen: it reads device contacts for the contact type passed in the launching
 * intent, shows them through data-binding fields, filters them as the search text changes, and
 * collects the user's picks. The constructor loads contacts, and refreshContactList wraps each one
 * in a view model whose callback appends to selectedContacts. onSendClicked joins the picked
 * emails or numbers into recipients and calls sendInvite, which asks the server for a link id. The
 * id becomes a referral URL that is turned into a dynamic link, shortened, and handed to an email
 * or SMS app. recipients, contactType and referralCode are shared fields that the later
 * asynchronous steps read, so they must be set before sending.
 */
package app.invite;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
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

/**
 * Holds the list state for one activity and is built with that activity, which every Android call
 * here uses as its context.
 */
public class InviteFriendsPresenter {
    /**
     * Receives a new ContactListAdapter each time the visible list is rebuilt with at least one
     * row.
     */
    public final ObservableField contactItems = new ObservableField();
    public final ObservableField searchVisible = new ObservableField(true);
    /**
     * View models for the rows currently shown; the full list and filtered results both rebuild it
     * in place.
     */
    private ArrayList items = new ArrayList();
    /**
     * Deduplicated and name-sorted contacts; the search filter always scans this list, never the
     * filtered rows.
     */
    private ArrayList allContacts = new ArrayList();
    /**
     * Every row read from the contacts provider before deduplication, one entry per phone number
     * or email.
     */
    private ArrayList rawContacts = new ArrayList();
    private String contactType = null;
    private String referralCode = null;
    private String recipients = null;
    /**
     * Only grows: each row's select callback appends its contact and nothing removes it, so
     * onSendClicked checks isSelected on every entry.
     */
    private ArrayList selectedContacts = new ArrayList();
    private BaseActivity activity;
    public final ObservableField emptyState = new ObservableField();
    public final ObservableField searchQuery = new ObservableField();
    public final ObservableField<String> searchText = new ObservableField<>();

    /**
     * Reads the referral code and contact type from the intent extras, loads matching contacts at
     * once, and wires the search box.
     */
    public InviteFriendsPresenter(BaseActivity activity) {
        this.activity = activity;
        if (activity != null && activity.getIntent() != null && activity.getIntent().getExtras() != null && activity.getIntent().getExtras().getString("referralCode") != null) {
            this.referralCode = activity.getIntent().getExtras().getString("referralCode");
        }
        // hasContactsPermission runs first, so the permission prompt appears whenever access is
        // denied, even without extras; when denied, no contacts load here and contactType stays
        // null.
        if (hasContactsPermission() && activity != null && activity.getIntent() != null && activity.getIntent().getExtras() != null && activity.getIntent().getExtras().getString("contactType") != null) {
            // SMS and WHATSAPP both list phone numbers; EMAIL lists addresses; any other value
            // leaves contactType null, which makes onSendClicked do nothing.
            if (activity.getIntent().getExtras().getString("contactType").equalsIgnoreCase("SMS") || activity.getIntent().getExtras().getString("contactType").equalsIgnoreCase("WHATSAPP")) {
                this.contactType = activity.getIntent().getExtras().getString("contactType");
                loadPhoneContacts();
            } else if (activity.getIntent().getExtras().getString("contactType").equalsIgnoreCase("EMAIL")) {
                this.contactType = activity.getIntent().getExtras().getString("contactType");
                loadEmailContacts();
            }
        }
        String contactType = this.contactType;
        // The search box is hidden only for the WHATSAPP type.
        if (contactType != null && contactType.equalsIgnoreCase("WHATSAPP")) {
            this.searchVisible.set(false);
        }
        // The watcher is stored in an observable field so the layout can attach it; only
        // afterTextChanged reacts.
        this.searchQuery.set((TextWatcher) new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {
                // Filters on every edit, using the full text typed so far.
                InviteFriendsPresenter.this.filterContacts(editable.toString());
            }
        });
    }

    /**
     * Matches the query as a case-insensitive substring of the name, email and phone joined with
     * no separator. For name "Ann" and phone "555" the key is "ann555", so "n5" matches across the
     * join. An empty query matches every contact, which restores the full list.
     */
    private void filterContacts(String query) {
        ArrayList matches = new ArrayList();
        Iterator it = this.allContacts.iterator();
        while (it.hasNext()) {
            ContactList contact = (ContactList) it.next();
            StringBuilder sb = new StringBuilder();
            // A name stored as the literal text "null" is left out of the search key.
            if (!TextUtils.isEmpty(contact.getName()) && !contact.getName().equalsIgnoreCase("null")) {
                sb.append(contact.getName());
            }
            if (!TextUtils.isEmpty(contact.getEmail())) {
                sb.append(contact.getEmail());
            }
            if (!TextUtils.isEmpty(contact.getPhoneNumber())) {
                sb.append(contact.getPhoneNumber());
            }
            if (sb.toString().toLowerCase().contains(query.toLowerCase())) {
                matches.add(contact);
            }
        }
        // With no match the previous rows stay on screen and only a snackbar is shown.
        if (matches.size() > 0) {
            showFilteredContacts(matches);
        } else {
            AppUtils.Companion.showAlertSnackbar(this.activity, "Search result not found");
        }
    }

    /**
     * Returns false only when READ_CONTACTS is denied, and requests it in that case; the request
     * code is the ordinal of an EventType value.
     */
    private boolean hasContactsPermission() {
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_CONTACTS"}, EventType.WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST.ordinal());
            return false;
        }
        return true;
    }

    /**
     * Rebuilds the phone list: one entry per number for each contact flagged as having one, then
     * deduplication, a name sort and a view refresh. A loading dialog covers the provider queries.
     */
    public void loadPhoneContacts() {
        this.allContacts.clear();
        this.rawContacts.clear();
        final DialogManager dialogManager = new DialogManager(this.activity);
        dialogManager.showLoading(this.activity.getResources().getString(R.string.label_loading));
        try {
            ContentResolver contentResolver = this.activity.getContentResolver();
            Cursor contactsCursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

            // A null cursor counts as zero rows, so nothing is read and the list ends up empty.
            if ((contactsCursor != null ? contactsCursor.getCount() : 0) > 0) {
                while (contactsCursor != null && contactsCursor.moveToNext()) {
                    String contactId = contactsCursor.getString(contactsCursor.getColumnIndex("_id"));
                    String displayName = contactsCursor.getString(contactsCursor.getColumnIndex("display_name"));
                    if (contactsCursor.getInt(contactsCursor.getColumnIndex("has_phone_number")) > 0) {
                        // Numbers live in a separate provider table and are fetched per contact by
                        // id; "data1" there is the number column.
                        Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{contactId}, null);
                        while (phoneCursor.moveToNext()) {
                            String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                            ContactList contactList = new ContactList();
                            contactList.setName(displayName);
                            contactList.setPhoneNumber(phoneNumber);
                            contactList.setEmail(null);
                            this.rawContacts.add(contactList);
                        }
                        phoneCursor.close();
                    }
                }
            }
            if (contactsCursor != null) {
                contactsCursor.close();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        dialogManager.hideLoading();
        // removeDuplicates depends on ContactList.equals, so a row read twice with the same name,
        // number and email is kept once.
        this.allContacts = removeDuplicates(this.rawContacts);
        // Sorts by display name ignoring case, so "bob" and "Bob" sit together.
        Collections.sort(this.allContacts, new Comparator<ContactList>() {
            public int compare(ContactList first, ContactList second) {
                return first.getName().compareToIgnoreCase(second.getName());
            }
        });
        refreshContactList();
    }

    /**
     * Same flow as loadPhoneContacts but reads the email table for every contact, one entry per
     * address with the name taken from the email row.
     */
    public void loadEmailContacts() {
        new ArrayList<String>();
        ContentResolver contentResolver = this.activity.getContentResolver();
        // rawContacts is not cleared in this method, so entries from an earlier load stay in it
        // and merge with the new ones before deduplication.
        Cursor contactsCursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        DialogManager dialogManager = new DialogManager(this.activity);
        dialogManager.showLoading(this.activity.getResources().getString(R.string.label_loading));
        try {
            if (contactsCursor.getCount() > 0) {
                while (contactsCursor.moveToNext()) {
                    // "data1" in the email table holds the address.
                    Cursor emailCursor = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, "contact_id = ?", new String[]{contactsCursor.getString(contactsCursor.getColumnIndex("_id"))}, null);
                    while (emailCursor.moveToNext()) {
                        String displayName = emailCursor.getString(emailCursor.getColumnIndex("display_name"));
                        String email = emailCursor.getString(emailCursor.getColumnIndex("data1"));
                        ContactList contactList = new ContactList();
                        contactList.setName(displayName);
                        contactList.setPhoneNumber(null);
                        contactList.setEmail(email);
                        this.rawContacts.add(contactList);
                    }
                    emailCursor.close();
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

    /**
     * Shows a loader while LinkFetchRequest asks the server for a link id for these recipients,
     * then routes the id by contact type.
     */
    public void sendInvite(String recipients, String contactType) {
        final DialogManager dialogManager = new DialogManager(this.activity);
        dialogManager.showLoading(this.activity.getString(R.string.label_loading));
        new LinkFetchRequest(recipients, contactType).fetch(new ApiClient.ResponseListener() {
            public void onResponse(Object response, ResponseData responseData) {
                JSONObject responseJson = (JSONObject) response;
                dialogManager.hideLoading();
                // Success needs a JSON body, response data and the name "SUCCESS". When the
                // response data is null nothing is shown; otherwise its message is shown, or a
                // general error when that message is empty.
                if (responseJson == null || responseData == null || !responseData.getName().equals("SUCCESS")) {
                    if (responseData != null) {
                        if (TextUtils.isEmpty(responseData.getMessage())) {
                            AppUtils.Companion.showAlertSnackbar(InviteFriendsPresenter.this.activity, InviteFriendsPresenter.this.activity.getString(R.string.error_general));
                        } else {
                            AppUtils.Companion.showAlertSnackbar(InviteFriendsPresenter.this.activity, responseData.getMessage());
                        }
                    }
                } else {
                    try {
                        // A missing "linkId" throws here, and the catch below only logs it.
                        String linkId = responseJson.getString("linkId");
                        // EMAIL and SMS both build a referral link; their different sharing paths
                        // are chosen later in createDynamicLink.
                        if (contactType.equalsIgnoreCase("EMAIL")) {
                            InviteFriendsPresenter.this.shareReferralLink(linkId, contactType);
                        } else if (contactType.equalsIgnoreCase("SMS")) {
                            InviteFriendsPresenter.this.shareReferralSmsLink(linkId, contactType);
                        } else if (contactType.equalsIgnoreCase("WHATSAPP")) {

                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            // Errors only dismiss the loader, with no message to the user.
            public void onError(Object error) {
                dialogManager.hideLoading();
            }
        });
    }

    /**
     * Builds the recipient list from selected contacts and sends it; the branches follow
     * contactType.
     */
    public void onSendClicked(View view) {
        if (this.contactType != null && this.contactType.equalsIgnoreCase("EMAIL")) {
            if (this.selectedContacts.size() > 0) {
                StringBuilder sb = new StringBuilder();
                Iterator it = this.selectedContacts.iterator(); while (it.hasNext()) {
                    ContactList contact = (ContactList) it.next();
                    // Only entries whose flag is still set count. A contact appended twice and
                    // still selected is joined twice, for example "a@x,a@x".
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
                // For picks a@x and b@y the builder holds "a@x,b@y," and becomes "a@x,b@y".
                sb.deleteCharAt(sb.length() - 1);
                // Stored on the field because shareViaEmail and shareViaSms read it after the
                // asynchronous link steps.
                this.recipients = sb.toString();
                sendInvite(this.recipients, this.contactType);
            } else {
                AppUtils.Companion.showAlertSnackbar(this.activity, this.activity.getResources().getString(R.string.please_select_email));
            }
        } else if (this.contactType == null || !this.contactType.equalsIgnoreCase("SMS")) {
            String contactType = this.contactType;
            if (contactType != null && contactType.equalsIgnoreCase("WHATSAPP")) {
                sendInvite(null, this.contactType);
            }
        } else if (this.selectedContacts.size() > 0) {
            StringBuilder sb = new StringBuilder();
            Iterator it = this.selectedContacts.iterator(); while (it.hasNext()) {
                ContactList contact = (ContactList) it.next();
                if (contact.isSelected()) {
                    sb.append(contact.getPhoneNumber());
                    sb.append(",");
                }
            }
            // Drops the trailing comma. As with email, an empty builder (no contact still flagged
            // selected) asks the user to select.
            if (sb.length() == 0) {
                AppUtils.Companion.showAlertSnackbar(this.activity, this.activity.getResources().getString(R.string.please_select_number));
                return;
            }
            sb.deleteCharAt(sb.length() - 1);
            this.recipients = sb.toString();
            sendInvite(this.recipients, this.contactType);
        } else {
            AppUtils.Companion.showAlertSnackbar(this.activity, this.activity.getResources().getString(R.string.please_select_number));
        }
    }

    /**
     * Keeps the first of each equal contact and preserves order, so [A, B, A] gives [A, B]; each
     * contains call scans the output, so cost grows with the square of the list size.
     */
    public ArrayList removeDuplicates(ArrayList list) {
        Iterator it = list.iterator();
        ArrayList uniqueContacts = new ArrayList();
        while (it.hasNext()) {
            ContactList contact = (ContactList) it.next();
            if (!uniqueContacts.contains(contact)) {
                uniqueContacts.add(contact);
            }
        }
        return uniqueContacts;
    }

    /**
     * Wraps each contact in a view model with a 1-based position, the type and the referral code,
     * each with a callback that appends to selectedContacts.
     */
    public void refreshContactList() {
        if (this.allContacts != null) {
            this.items.clear();
            Iterator it = this.allContacts.iterator();
            int i = 1;
            while (it.hasNext()) {
                this.items.add(new InviteFriendsViewModel(this.activity, (ContactList) it.next(), this.contactType, i, this.referralCode, new ContactSelectListener() {
                    public void onContactSelected(String value, ContactList contact) {
                        InviteFriendsPresenter.this.selectedContacts.add(contact);
                    }
                }));
                i++;
            }
            // The adapter is replaced only when there are rows, so an empty load leaves whatever
            // adapter was set before.
            if (this.items.size() > 0) {
                this.contactItems.set(new ContactListAdapter(this.items));
            }
        }
    }

    /**
     * Composes the invite text, opens an email chooser addressed to recipients, then posts a local
     * notification.
     */
    private void shareViaEmail(String link) {

        UserProfile profile = AppSessionPrefs.Companion.getInstance(this.activity).getProfile();
        StringBuilder sb = new StringBuilder();
        // Builds the sender name from first, middle and last names, skipping empty parts and a
        // literal "null" middle or last name; "Sam", null, "Lee" gives "Sam Lee".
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
        String senderName = sb.toString();
        // When the country resource is "OMAN" the template takes the sender name and the link;
        // otherwise it takes only the link.
        String message = this.activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN") ? String.format(this.activity.getResources().getString(R.string.app_share_msg_new_omn), new Object[]{senderName, link}) : String.format(this.activity.getResources().getString(R.string.app_share_msg_new_enh), new Object[]{link});
        Intent intent = new Intent("android.intent.action.SEND");
        // The extra holds a single string that may contain several comma-joined addresses.
        intent.putExtra("android.intent.extra.EMAIL", new String[]{this.recipients});
        if (this.activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")) {
            intent.putExtra("android.intent.extra.SUBJECT", "Here's an invitation to SampleApp OM");
        } else {
            intent.putExtra("android.intent.extra.SUBJECT", "Here's an invitation to SampleApp");
        }
        String html = "<html><body><p><center>" + message + "</center></br><center><a href=\"" + link + "\"><img border=\"0\" src=\"https://cdn.sampleapp.example/onlinewebapp/promo/download_green.png\" width=\"267\" height=\"64\"></a></center></p></body></html>";
        new SpannableString(Html.fromHtml(html));
        // The body extra carries the plain formatted message.
        intent.putExtra("android.intent.extra.TEXT", message);
        intent.setType("text/html");
        // The chooser is started with request code 5000, the same code the SMS path uses.
        this.activity.startActivityForResult(Intent.createChooser(intent, "Choose an Email client :"), 5000);
        // The notification is posted as soon as the chooser opens, whether or not the user
        // actually sends.
        if (this.activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")) {
            showNotification(this.activity.getString(R.string.app_name), this.activity.getString(R.string.referral_notification_msg_omn));
        } else {
            showNotification(this.activity.getString(R.string.app_name), this.activity.getString(R.string.referral_notification_msg));
        }
    }

    /**
     * Builds the referral URL from the referral code and the server link id, joined as query
     * parameters without encoding, and passes it on to become a dynamic link.
     */
    private void shareReferralLink(String linkId, String contactType) {
        createDynamicLink("https://app.sampleapp.example/refer?senderId=" + this.referralCode + "&linkId=" + linkId, contactType);
    }

    /**
     * Posts a local notification through NotificationHelper, giving it an empty intent flagged to
     * start a new task and clear the old one.
     */
    private void showNotification(String title, String message) {
        NotificationHelper notificationHelper = new NotificationHelper(this.activity);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationHelper.sendNotification(title, message, "test", intent);
    }

    /**
     * Same row building as refreshContactList but over the given matches; positions restart at 1
     * within the filtered list.
     */
    private void showFilteredContacts(ArrayList contacts) {
        if (this.items.size() > 0) {
            this.items.clear();
        }
        if (this.allContacts != null) {
            this.items.clear();
            Iterator it = contacts.iterator();
            int i = 1;
            while (it.hasNext()) {
                this.items.add(new InviteFriendsViewModel(this.activity, (ContactList) it.next(), this.contactType, i, this.referralCode, new ContactSelectListener() {
                    public void onContactSelected(String value, ContactList contact) {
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

    /**
     * Wraps the referral URL in a dynamic link whose app package and store id depend on the
     * country resource, then shortens it and shares the result by contact type.
     */
    public void createDynamicLink(String link, String contactType) {
        DynamicLink dynamicLink;
        if (this.activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN")) {
            dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(link))
                    .setDomainUriPrefix("links.sampleapp.example")
                    .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder().build())
                    .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.example.sampleapp.omn").build())
                    .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.sampleapp.omn").setAppStoreId("YOUR_APP_STORE_ID_OMN").build())
                    .buildDynamicLink();
        } else {
            dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(link))
                    .setDomainUriPrefix("links.sampleapp.example")
                    .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder().build())
                    .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.example.sampleapp").build())
                    .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.sampleapp").setAppStoreId("YOUR_APP_STORE_ID").build())
                    .buildDynamicLink();
        }
        AppUtils.Companion.decodeUriEncodings(dynamicLink.getUri());
        // Shorten the long link; fall back to a fixed link when shortening fails
        FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(dynamicLink.getUri()).buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT).addOnCompleteListener(this.activity, new OnCompleteListener() {
            public void onComplete(Task task) {
                // On success the task result is a ShortDynamicLink whose short URL is shared.
                // Types other than EMAIL and SMS do nothing on either outcome.
                if (task.isSuccessful()) {
                    String shortLink = ((ShortDynamicLink) task.getResult()).getShortLink().toString();
                    if (contactType.equalsIgnoreCase("EMAIL")) {
                        InviteFriendsPresenter.this.shareViaEmail(shortLink);
                    } else if (contactType.equalsIgnoreCase("SMS")) {
                        InviteFriendsPresenter.this.shareViaSms(shortLink);
                    }
                } else if (contactType.equalsIgnoreCase("EMAIL")) {
                    InviteFriendsPresenter.this.shareViaEmail("https://go.sampleapp.example/afPj");
                } else if (contactType.equalsIgnoreCase("SMS")) {
                    InviteFriendsPresenter.this.shareViaSms("https://go.sampleapp.example/afPj");
                }
            }
        });
    }

    /**
     * Composes the invite text, opens the SMS app addressed to recipients, then posts a local
     * notification.
     */
    private void shareViaSms(String link) {
        UserProfile profile = AppSessionPrefs.Companion.getInstance(this.activity).getProfile();
        StringBuilder sb = new StringBuilder();
        // This name starts with a space and does not skip a literal "null" last name: "Sam" and
        // "Lee" give " Sam Lee".
        if (profile != null) {
            if (!TextUtils.isEmpty(profile.getFirstName())) {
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
        String senderName = sb.toString();
        String message = this.activity.getResources().getString(R.string.app_country).equalsIgnoreCase("OMAN") ? String.format(this.activity.getResources().getString(R.string.app_share_msg_new_omn), new Object[]{senderName, link}) : String.format(this.activity.getResources().getString(R.string.app_share_msg_new_enh), new Object[]{link});
        Intent intent = new Intent("android.intent.action.VIEW");
        // The sms_body extra set here is replaced by the message below, since a second put under
        // the same key overwrites it.
        intent.putExtra("sms_body", "default content");
        intent.setType("vnd.android-dir/mms-sms");
        // The recipients are percent-encoded into the smsto URI, so "555,666" becomes
        // "smsto:555%2C666".
        intent.setData(Uri.parse("smsto:" + Uri.encode(this.recipients)));
        intent.putExtra("sms_body", message);
        // A launch failure is only logged, and the notification below is still posted.
        try {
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

    /**
     * Builds the same referral URL as shareReferralLink; the SMS type passed along is what later
     * selects shareViaSms.
     */
    private void shareReferralSmsLink(String linkId, String contactType) {
        createDynamicLink("https://app.sampleapp.example/refer?senderId=" + this.referralCode + "&linkId=" + linkId, contactType);
    }
}
