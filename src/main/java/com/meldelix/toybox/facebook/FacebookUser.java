package com.meldelix.toybox.facebook;

import com.meldelix.toybox.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Create a record of the logged in user's Facebook data.
 */
public class FacebookUser {
    private final long userId;
    private final String firstName;
    private final String lastName;
    private final String email;

    private List<FacebookFriend> facebookFriends;
    private List<FacebookFriend> appFriends;


    /**
     * Names and email are fixed here; friend lists start as null, which means "not loaded".
     */
    public FacebookUser(final long userId, final String firstName, final String lastName, final String email) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    /**
     * Compile the User's full name into a single 'first name + last name' string.
     *
     * @return the user first+last name
     */
    public String getDisplayName() {
        return firstName+ " " +lastName;
    }

    /**
     * Compile the User's short name into a single 'first name + last initial' string.
     *
     * @return the user first name + last initial
     */
    public String getShortDisplayName() {
        if(lastName != null && lastName.length() > 0) {
            // Reached only when lastName has at least one character; otherwise the full display
            // name is used.
            return firstName + " " + StringUtils.firstLetterUpper(lastName) + ".";
        }
        else {
            return getDisplayName();
        }
    }

    /**
     * Retrieve the Facebook user ID for the current user's Facebook user.
     *
     * @return the long userId of the current Facebook user.
     */
    public long getId() {
        return userId;
    }

    /**
     * Retrieve the email for the current user's Facebook user.
     *
     * @return the email for the current user
     */
    public long getFacebookId() {
        return getId();
    }

    public String getEmail() {
        return email;
    }

    /**
     * Retrieve the logged in user's Facebook first name.
     *
     * @return the first name
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Retrieve the logged in user's Facebook last name.
     * @return the last name
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Retrieve the list of friends who are also playing this app, if they can be fetched.
     *
     * @return the currently cached list of friends playing this app.
     */
    public synchronized List<FacebookFriend> getAppFriends() {
        // Returns the stored list itself, not a copy; the lock covers only the read of the field,
        // not later iteration by the caller.
        return appFriends;
    }

    /**
     * Get the list of Facebook IDs for friends who are playing this app, if they can be fetched.
     * @return the list of app friend ids, empty if no app friends are set
     */
    public synchronized List<Long> getAppFriendIds() {

        // Never returns null: the result is empty when app friends are not loaded, in the same
        // order as appFriends otherwise.
        List<Long> ids = null;
        if (appFriends == null) {
            ids = new ArrayList<>();
        } else {
            ids = new ArrayList<>(appFriends.size());
            for (FacebookFriend friend : appFriends) {
                ids.add(friend.getFacebookId());
            }
        }
        return ids;
    }

    /**
     * Set the list of the user's Facebook Friends.
     *
     * @param facebookFriends the list of FacebookFriend objects to associate with this user
     */
    public synchronized void setFacebookFriends(List<FacebookFriend> facebookFriends) {
        // Stores the reference as given; passing null marks the friends as not loaded again.
        this.facebookFriends = facebookFriends;
    }

    /**
     * Set the list of Facebook Friends currently playing this application.
     *
     * @param appFriends the list of FacebookFriend objects to associate with this user
     */
    public synchronized void setAppFriends(List<FacebookFriend> appFriends){
        // Stores the reference as given; null means not loaded for areAppFriendsLoaded and the
        // lookups.
        this.appFriends = appFriends;
    }

    public synchronized boolean areFacebookFriendsLoaded(){
        return this.facebookFriends !=null;
    }

    /**
     *
     * @return true if a list of apps friends has been set.
     */
    public synchronized boolean areAppFriendsLoaded(){
        return appFriends != null;
    }

    /**
     * Retrieve the list of the user's Facebook Friends.
     * 
     * @return the list of friends
     */
    public synchronized List<FacebookFriend> getFacebookFriends(){
        return this.facebookFriends;
    }

    /**
     * The user's Facebook id.
     */
    public Long getUserId() {
        return getId();
    }

    public synchronized boolean hasFriends() {
        return facebookFriends != null && !facebookFriends.isEmpty();
    }

    /**
     * The user's Facebook friends, or an empty list while they are not loaded.
     */
    public synchronized List<FacebookFriend> getFriends() {
        return facebookFriends == null ? new ArrayList<FacebookFriend>() : facebookFriends;
    }

    public synchronized List<Long> getFbFriendIds() {
        // Same rules as getAppFriendIds, applied to facebookFriends.
        List<Long> ids = null;
        if (facebookFriends == null) {
            ids = new ArrayList<>();
        } else {
            ids = new ArrayList<>(facebookFriends.size());
            for (FacebookFriend friend : facebookFriends) {
                ids.add(friend.getFacebookId());
            }
        }
        return ids;
    }
    
    /**
     * Check if the given Facebook ID is in the app friend list.
     *
     * @param userId the id of the facebook user to retrieve.
     * @return true if the user is in the list of friends, false otherwise.
     */
    public synchronized boolean isAppFriend(long userId){
        // A linear scan; false when app friends are not loaded.
        if(appFriends != null){
            for(FacebookFriend friend : appFriends){
                if(userId == friend.getFacebookId()){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Get a count of the number of friends who are also playing this app.
     *
     * @return number of app friends (0 if no list, or a list is empty)
     */
    public synchronized int getAppFriendCount(){
        // Gives 0 both when no list is set and when it is empty; use areAppFriendsLoaded to tell
        // these apart.
        return areAppFriendsLoaded() ? appFriends.size() : 0;
    }

    /**
     * Check if the given user ID is present in the <code>facebookFriends</code> list..
     * 
     * @param facebookId the Facebook ID of the user to find
     * @return the Facebook user object representing the requested user, or null if not found.
     */
    public synchronized FacebookFriend getFacebookFriendById(final long facebookId) {
        FacebookFriend foundUser = null;
        // Returns the first friend with a matching id, or null when none matches or no list is
        // set.
        if (facebookFriends != null) {
            for (FacebookFriend query : facebookFriends) {
                if (facebookId == query.getFacebookId()) {
                    foundUser = query;
                    break;
                }
            }
        }
        return foundUser;
    }

    /**
     * Check if the given user ID is present in the <code>appFriends</code> list..
     *
     * @param facebookId the Facebook ID of the user to find
     * @return the Facebook user object representing the requested user, or null if not found.
     */
    public synchronized FacebookFriend getFacebookAppFriendById(final long facebookId) {
        FacebookFriend foundUser = null;
        if (appFriends != null) {
            for (FacebookFriend query : appFriends) {
                if (facebookId == query.getFacebookId()) {
                    foundUser = query;
                    break;
                }
            }
        }
        return foundUser;
    }

    /**
     * Pretty print a facebook user.
     *
     * @return a string representation of the object
     */
    @Override
    public String toString() {
        return "<" + getClass().getSimpleName() + ": " + userId + " - '" + firstName + " " + lastName + "' (" + email +  ")>";
    }

}
