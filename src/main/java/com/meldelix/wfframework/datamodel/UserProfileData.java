/*
 * Holds five profile values, all final and set once in the constructor. None is checked, so any of
 * the strings may be null, and the getters return them exactly as passed.
 */
package com.meldelix.wfframework.datamodel;

/**
 * A user's profile: user id, name, profile photo URL, status message and location.
 */
public class UserProfileData {

    private final long id;
    private final String name;
    private final String profilePhoto;
    private final String statusMsg;
    private final String location;

    public UserProfileData(long id, String name, String profilePhoto, String statusMsg, String location) {
        this.id = id;
        this.name = name;
        this.profilePhoto = profilePhoto;
        this.statusMsg = statusMsg;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public String getLocation() {
        return location;
    }
}
