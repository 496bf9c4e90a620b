/*
 * A bean whose equals and hashCode use the same three text fields and leave selected out, so
 * toggling the tick never changes an entry's hash or its match against other entries.
 */
package com.evvato.amxremit.inviteFriends.model;

import java.util.Objects;

/**
 * One phone-book entry offered for an invite: a name with either a phone number or an email
 * address, and whether the user has ticked it. Two entries are equal when name, number and email
 * match, so the same contact read twice is listed once; the tick is not part of equality.
 */
public class ContactList {
    private String name;
    private String phoneNumber;
    private String email;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContactList)) return false;
        ContactList other = (ContactList) o;
        // Objects.equals lets null fields match, so two entries with the same name and number and
        // no email are equal.
        return Objects.equals(name, other.name)
                && Objects.equals(phoneNumber, other.phoneNumber)
                && Objects.equals(email, other.email);
    }

    @Override
    public int hashCode() {
        // Changing the name, number or email of an entry already held in a HashSet or HashMap
        // changes its hash, so it can no longer be found there.
        return Objects.hash(name, phoneNumber, email);
    }
}
