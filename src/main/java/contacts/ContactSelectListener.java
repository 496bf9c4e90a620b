/*
 * The callback for selecting a contact row, carrying the row's value and the contact it belongs
 * to.
 */
package contacts;

import com.evvato.amxremit.inviteFriends.model.ContactList;

/**
 * Told when the user ticks or unticks a contact in the invite list; value is the number or email
 * shown on the row.
 */
public interface ContactSelectListener {
    void onContactSelected(String value, ContactList contact);
}
