/*
 * Holds a contact's id, display name, email addresses and phone numbers, and carries them across
 * Android Parcels. writeToParcel and the private Parcel constructor write and read the same four
 * fields in the same order. Ordering, equality and hashing all go by the name alone, ignoring
 * case, so the id plays no part in whether two contacts match.
 */
package com.meldelix.toybox.contacts;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meldelix.toybox.utils.HashCodeUtils;

import java.util.ArrayList;
import java.util.List;

public class Contact implements Parcelable, Comparable<Contact> {
    private String contactId;
    private String contactName;

    private List<String> emailAddresses;
    private List<String> phoneNumbers;

    public Contact(String contactId, String contactName) {
        this.contactId = contactId;
        this.contactName = contactName;
        this.emailAddresses = new ArrayList<String>(0);
        this.phoneNumbers = new ArrayList<String>(0);
    }

    public Contact(String contactId, String contactName, String email){
        this.contactId = contactId;
        this.contactName = contactName;
        this.emailAddresses = new ArrayList<String>();
        this.emailAddresses.add(email);
        this.phoneNumbers = new ArrayList<String>(0);
    }

    /**
     * The given lists are kept as passed, not copied, so later changes the caller makes to them
     * show up in this contact; only a null list is replaced by a new empty one.
     */
    public Contact(String contactId, String contactName, List<String> emails, List<String> phoneNumbers) {
        this.contactId = contactId;
        this.contactName = contactName;

        if (emails != null) {
            this.emailAddresses = emails;
        } else {
            this.emailAddresses = new ArrayList<String>(0);
        }

        if (phoneNumbers != null) {
            this.phoneNumbers = phoneNumbers;
        } else {
            this.phoneNumbers = new ArrayList<String>(0);
        }
    }

    /**
     * A contact known by a numeric id (a Facebook friend).
     */
    public Contact(long id, String contactName) {
        this(String.valueOf(id), contactName);
    }

    public String getContactId() {
        return contactId;
    }

    /**
     * The contact's id as a number (a Facebook friend's id).
     */
    public long getId() {
        // Long.parseLong throws NumberFormatException when the id is not a plain decimal number,
        // for instance an id such as "abc".
        return Long.parseLong(contactId);
    }

    /**
     * The key the contact's picture is loaded and found by (its id).
     */
    public String getImageKey() {
        return contactId;
    }

    public String getName() {
        return getContactName();
    }

    public String getContactName() {
        // A null name reads as "", which keeps compareTo, hashCode and toString from dereferencing
        // null.
        return  contactName != null ? contactName : "";
    }

    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    public List<String> getEmailAddresses() {
        return emailAddresses;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(contactId);
        // Writing through the getter means a null name comes back from the parcel as "", not null.
        out.writeString(getContactName());
        out.writeStringList(emailAddresses);
        out.writeStringList(phoneNumbers);
    }

    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    /**
     * Must read in exactly the order writeToParcel writes: id, name, emails, then phones.
     */
    private Contact(Parcel in) {
        contactId = in.readString();
        contactName = in.readString();
        emailAddresses = new ArrayList<String>();
        in.readStringList(emailAddresses);
        phoneNumbers = new ArrayList<String>();
        in.readStringList(phoneNumbers);
    }

    public String toString(){
        return getContactName();
    }

    @Override
    public int compareTo(@NonNull Contact o) {
        // Only names are compared, ignoring case, so "ann" and "Ann" sort as equal whatever their
        // ids.
        return getContactName().compareToIgnoreCase(o.getContactName());
    }

    @Override
    public int hashCode() {
        // Hashes the lower-cased name, so "Ann" and "ANN", which equals treats as equal, also get
        // the same hash.
        return HashCodeUtils.hash(23, getContactName().toLowerCase());
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;

        if(this == obj){
            isEqual = true;
        }
        else if(obj == null || obj.getClass() != this.getClass()){
            isEqual = false;
        }
        else {
            Contact that = (Contact) obj;
            // Equal exactly when compareTo gives 0, so two contacts with different ids but the
            // same name (ignoring case) are equal.
            isEqual = this.compareTo(that) == 0;
        }

        return isEqual;
    }
}
