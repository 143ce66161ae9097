package com.meldelix.words2.zlmc.domain;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a password value for sending; it serializes under the key "newPassword".
 */
public class Profile$ProfilePassword
{
    private String password;

    public Profile$ProfilePassword(String newPassword)
    {
        this.password = newPassword;
    }

    public JSONObject toJSONObject() throws JSONException
    {
        // org.json's put with a null value removes the key, so a null password gives an empty
        // object.
        JSONObject jsonObj = new JSONObject();
        jsonObj.put(Constants.Password, this.password);
        return jsonObj;
    }

    public Map<String, Object> toMap()
    {
        Map<String, Object> retObj = new HashMap<String, Object>();
        // Unlike toJSONObject, a null password stays in the map as a null value.
        retObj.put(Constants.Password, this.password);
        return retObj;
    }

    ////////////////////////////////////////////////////////////////////////////

    public String getPassword()
    {
        return this.password;
    }

    ////////////////////////////////////////////////////////////////////////////

    @Override
    public boolean equals(Object other)
    {
        // A null argument matches only when this password is null too.
        if (other == null)
        {
            return this.password == null;
        }

        if (other instanceof Profile$ProfilePassword == false)
        {
            return false;
        }
        else
        {
            Profile$ProfilePassword newOther = (Profile$ProfilePassword) other;
            return this.password.equals(newOther.password);
        }
    }

    @Override
    public String toString()
    {
        // Prints the password text itself, or "" when null; Profile.toString leaves passwords out.
        return (this.password != null) ? this.password : "";
    }

    @Override
    public int hashCode()
    {
        return this.password != null ? this.password.hashCode() : 0;
    }

    ////////////////////////////////////////////////////////////////////////////

    private static class Constants
    {
        public static final String Password = "newPassword";
    }
}
