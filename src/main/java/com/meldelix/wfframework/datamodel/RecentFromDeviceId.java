/*
 * Has no constructor that sets fields and no setters, so its values come from Gson reading the
 * server's reply. Each field takes the JSON key named in its SerializedName.
 */
package com.meldelix.wfframework.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * The account that was last used on this device, as the server reports it for the device id:
 * whether it is a Facebook account or a password account tied to the device, its display name,
 * and its login (Base64 encoded).
 */
public class RecentFromDeviceId {

    @SerializedName("name")
    private String name;

    @SerializedName("login")
    private String login;

    @SerializedName("is_facebook_user")
    private boolean facebookUser;

    /**
     * A reply without this key leaves the field at false, the default of any unset boolean field.
     */
    @SerializedName("is_password_udid")
    private boolean passwordUDID;

    public String getName() {
        return name;
    }

    public String getLogin() {
        return login;
    }

    public boolean isFacebookUser() {
        return facebookUser;
    }

    public boolean isPasswordUDID() {
        return passwordUDID;
    }
}
