/*
 * Wraps one friend-list entry whose source is a Facebook friend, an app User or a phone-book
 * Contact, plus list state such as search flags, a username, a trait and a badge. The accessors
 * consult the sources in different orders: getContact checks Facebook, then user, then contact;
 * getDisplayName checks user, then contact, then Facebook; getIdString checks contact, then
 * Facebook, then user. The id string decides equality and hashing, and it and the lowercase name
 * are cached on first use.
 */
package com.meldelix.words2.ftuev3.ui;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.words2.facebook.domain.FacebookFriend;
import com.meldelix.words2.user.data.User;

import java.util.List;
import java.util.Locale;

public class Words2Contact {
    private boolean searchingFor = false;
    private boolean foundInSearch = false;

    private User gwfUser;
    private Contact contact;
    private FacebookFriend facebookFriend;

    /**
     * Fixed at construction; no setter changes it, even when a setter swaps the wrapped source.
     */
    private final boolean appUser;

    private long userId;
    private String username;
    private String trait;
    private boolean badged;

    /**
     * Both are filled lazily on first request and then reused, even if a setter later replaces the
     * source.
     */
    private String idString;
    private String displayNameLowercase;

    /**
     * Only the source that matches the object's runtime type is kept. Any other object, including
     * null, leaves all three null, so getDisplayName returns "unset" and getIdString returns null.
     */
    public Words2Contact(Object object, boolean appUser) {
        if (object instanceof FacebookFriend) {
            facebookFriend = (FacebookFriend)object;
            contact = null;
            gwfUser = null;
        } else if (object instanceof User) {
            facebookFriend = null;
            contact = null;
            gwfUser = (User)object;
        } else if (object instanceof Contact) {
            contact = (Contact)object;
            facebookFriend = null;
            gwfUser = null;
        } else {
            contact = null;
            facebookFriend = null;
            gwfUser = null;
        }

        this.appUser = appUser;
    }

    /**
     * isSMS, isEmail and isFB all classify the entry through this Facebook, user, contact order.
     */
    public Object getContact() {
        if (facebookFriend != null) {
            return facebookFriend;
        }
        if (gwfUser != null) {
            return gwfUser;
        }
        if (contact != null) {
            return contact;
        }
        return null;
    }

    public boolean isAppUser() {
        return appUser;
    }

    public String getDisplayName() {
        if (gwfUser != null) {
            return gwfUser.getDisplayName();
        }
        if (contact != null) {
            return contact.getContactName();
        }
        if (facebookFriend != null) {
            return facebookFriend.getShortDisplayName();
        }
        return "unset";
    }

    public User getGWFUser() {
        return gwfUser;
    }

    public String getDisplayNameLowercase() {
        if (displayNameLowercase != null) {
            return displayNameLowercase;
        }
        // A fixed English locale keeps the lowercasing the same on every device locale; when no
        // source exists, this lowercases the "unset" fallback.
        displayNameLowercase = getDisplayName().toLowerCase(Locale.ENGLISH);
        return displayNameLowercase;
    }

    public void setSearchingFor(boolean searchingFor) {
        this.searchingFor = searchingFor;
    }

    public boolean isSearchingFor() {
        return searchingFor;
    }

    public void setFoundInSearch(boolean foundInSearch) {
        this.foundInSearch = foundInSearch;
    }

    public boolean isFoundInSearch() {
        return foundInSearch;
    }

    /**
     * The source prefix keeps ids from different sources apart. For example, Facebook id 42 gives
     * "facebook_42" and user id 7 gives "gwf_7". If no source is set, the result stays null and is
     * recomputed on the next call.
     */
    public String getIdString() {
        if (idString == null) {
            if (contact != null) {
                idString = String.format("contact_%s", contact.getContactId());
            } else if (facebookFriend != null) {
                idString = String.format("facebook_%d", facebookFriend.getFacebookId());
            } else if (gwfUser != null) {
                idString = String.format("gwf_%d", gwfUser.getUserId());
            }
        }
        return idString;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
        gwfUser = null;
        facebookFriend = null;
    }

    public void setUser(User gwfUser) {
        setUser(gwfUser, true);
    }

    /**
     * With false, an existing Facebook friend or contact stays set, so getContact can still return
     * the Facebook friend while getDisplayName switches to the user's name.
     */
    public void setUser(User gwfUser, boolean wipeFacebookAndContact) {
        this.gwfUser = gwfUser;
        if (wipeFacebookAndContact) {
            facebookFriend = null;
            contact = null;
        }
    }

    @Override
    public boolean equals(Object compareObj) {
        // Entries are equal only when both have the same non-null, source-prefixed id, so one
        // person reached through two sources counts as two entries.
        if (!(compareObj instanceof Words2Contact) || getIdString() == null) {
            return false;
        } else {
            Words2Contact compareFriend = (Words2Contact) compareObj;
            return getIdString().equals(compareFriend.getIdString());
        }
    }

    @Override
    public int hashCode() {
        return getIdString().hashCode();
    }

    /**
     * userId, username, trait and badged are independent of the wrapped source, and getUsername
     * reports "?" until a username is set.
     */
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUsername() {
        if (username == null) {
            return "?";
        }
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTrait() {
        return trait;
    }

    public void setTrait(String trait) {
        this.trait = trait;
    }

    public boolean getBadged() {
        return badged;
    }

    public void setBadged(boolean badged) {
        this.badged = badged;
    }

    public boolean isSMS() {
        if (getContact() instanceof Contact) {
            List<String> list = ((Contact)getContact()).getPhoneNumbers();
            return (list != null && list.size() > 0);
        }
        return false;
    }

    public boolean isEmail() {
        if (getContact() instanceof Contact) {
            List<String> list = ((Contact)getContact()).getEmailAddresses();
            return (list != null && list.size() > 0);
        }
        return false;
    }

    public boolean isFB() {
        return getContact() instanceof FacebookFriend;
    }

    /**
     * The phone-number test runs first, so a contact with both phone numbers and email addresses
     * reports "sms". An entry whose getContact is an app user reports null.
     */
    public String getZTrackType() {
        if (isSMS()) {
            return "sms";
        }
        if (isEmail()) {
            return "email";
        }
        if (isFB()) {
            return "facebook";
        }
        return null;
    }
}
