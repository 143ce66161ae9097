package com.meldelix.words2.zlmc.domain;

import android.database.Cursor;
import android.util.Log;

import com.meldelix.words2.badge.domain.BadgeEvent;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one value per profile field. Getters cast to a fixed type, so each field must be stored
 * with that type or the getter throws ClassCastException.
 */
public class Profile
{
    private static final String logTag = Profile.class.getSimpleName();
    ////////////////////////////////////////////////////////////////////////////

    private ConcurrentHashMap<ProfilesDefs$ProfileField, Object> fieldValues = new ConcurrentHashMap<ProfilesDefs$ProfileField, Object>();

    /**
     * Copies the map entries only; the value objects, such as a location or privacy, are shared
     * with the copy.
     */
    public Profile deepCopy()
    {
        Profile newProf = new Profile();
        for (Map.Entry<ProfilesDefs$ProfileField, Object> entry : this.fieldValues.entrySet())
        {
            newProf.setField(entry.getKey(), entry.getValue());
        }
        return newProf;
    }

    ////////////////////////////////////////////////////////////////////////////

    public Object getField(ProfilesDefs$ProfileField nameField)
    {
        return this.fieldValues.get(nameField);
    }

    /**
     * ConcurrentHashMap rejects null values, so a null is dropped and any existing value stays.
     * Returns the previous value, or null when there was none or nothing was stored.
     */
    public Object setField(ProfilesDefs$ProfileField nameField, Object valueObj)
    {
        if (valueObj == null) return null;
        return this.fieldValues.put(nameField, valueObj);
    }

    ////////////////////////////////////////////////////////////////////////////

    public void setPrivacy(UserPrivacy userPrivacy)
    {
        this.setField(ProfilesDefs$ProfileField.Privacy, userPrivacy);
    }

    public void setImage(String imageStr)
    {
        this.setField(ProfilesDefs$ProfileField.Image, imageStr);
    }

    public void setLocation(Profile$ProfileLocation location)
    {
        this.setField(ProfilesDefs$ProfileField.Location, location);
    }

    public void setPassword(Profile$ProfilePassword password)
    {
        this.setField(ProfilesDefs$ProfileField.Password, password);
    }

    public void setPassword(String passwordStr)
    {
        this.setField(ProfilesDefs$ProfileField.Password, new Profile$ProfilePassword(passwordStr));
    }

    public void setGender(String genderStr)
    {
        this.setField(ProfilesDefs$ProfileField.Gender, genderStr);
    }

    public void setZid(String zid)
    {
        this.setField(ProfilesDefs$ProfileField.Zid, zid);
    }

    public void setUserName(String userName)
    {
        this.setField(ProfilesDefs$ProfileField.UserName, userName);
    }

    ////////////////////////////////////////////////////////////////////////////

    public String getZid()
    {
        return (String) this.fieldValues.get(ProfilesDefs$ProfileField.Zid);
    }

    public String getFirstName()
    {
        return (String) this.fieldValues.get(ProfilesDefs$ProfileField.FirstName);
    }

    public String getLastName()
    {
        return (String) this.fieldValues.get(ProfilesDefs$ProfileField.LastName);
    }

    public String getUserName()
    {
        return (String) this.fieldValues.get(ProfilesDefs$ProfileField.UserName);
    }

    public String getPhone()
    {
        return (String) this.fieldValues.get(ProfilesDefs$ProfileField.Phone);
    }

    public void setPhone(String phone)
    {
        this.setField(ProfilesDefs$ProfileField.Phone, phone);
    }

    public UserPrivacy getPrivacy()
    {
        return (UserPrivacy) this.fieldValues.get(ProfilesDefs$ProfileField.Privacy);
    }

    public String getLastUpdate()
    {
        return (String) this.fieldValues.get(ProfilesDefs$ProfileField.LastUpdate);
    }

    public String getImage()
    {
        return (String) this.fieldValues.get(ProfilesDefs$ProfileField.Image);
    }

    public String getImageId()
    {
        return (String) this.fieldValues.get(ProfilesDefs$ProfileField.ImageId);
    }

    public Profile$ProfileLocation getLocation()
    {
        return (Profile$ProfileLocation) this.fieldValues.get(ProfilesDefs$ProfileField.Location);
    }

    public Profile$ProfilePassword getPassword()
    {
        return (Profile$ProfilePassword) this.fieldValues.get(ProfilesDefs$ProfileField.Password);
    }

    public String getGender()
    {
        return (String) this.fieldValues.get(ProfilesDefs$ProfileField.Gender);
    }

    public String getBirthday()
    {
        return (String) this.fieldValues.get(ProfilesDefs$ProfileField.Birthday);
    }

    public String getImageLock()
    {
        return (String) this.fieldValues.get(ProfilesDefs$ProfileField.ImageLock);
    }

    public String getTextLock()
    {
        return (String) this.fieldValues.get(ProfilesDefs$ProfileField.TextLock);
    }

    public String getCollege()
    {
        return (String) this.fieldValues.get(ProfilesDefs$ProfileField.College);
    }

    public String getProfileFrameId()
    {
        return (String) this.fieldValues.get(ProfilesDefs$ProfileField.ProfileFrame);
    }

    ////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////

    public static Profile fromCursor(Cursor c, ProfilesDefs$ProfileField[] outFields)
    {
        // The cursor must already sit on a row; this reads that row only and never moves the
        // cursor. Past the end it returns null rather than an empty profile.
        if (c.isAfterLast())
        {
            return null;
        }

        int outLen = outFields.length;
        Profile prof = new Profile();

        // Column i is read as outFields[i], so the projection order must match the array order.
        for (int i = 0; i < outLen; i++)
        {
            ProfilesDefs$ProfileField out = outFields[i];
            try
            {
                // Every column is read as text; Privacy and Location hold JSON and are parsed
                // below.
                Object val = c.getString(i);

                if (val != null)
                {
                    if (out == ProfilesDefs$ProfileField.Privacy)
                    {
                        val = new UserPrivacy(new JSONObject((String) val));
                    }
                    else if (out == ProfilesDefs$ProfileField.Location)
                    {
                        val = new Profile$ProfileLocation((String) val);
                    }
                }
                // A null column leaves the field unset, because setField ignores nulls.
                prof.setField(out, val);
            }
            catch (JSONException e)
            {
                // fields that fail to parse are skipped
            }
        }

        return prof;
    }

    ////////////////////////////////////////////////////////////////////////////

    public void updateFields(ProfilesDefs$ProfileField[] fields, Object[] data)
    {
        // data must be at least as long as fields, or this throws ArrayIndexOutOfBoundsException
        // partway through. Extra data entries are ignored, and null entries keep the current
        // value.
        for (int i = 0; i < fields.length; i++)
        {
            this.setField(fields[i], data[i]);
        }
    }

    ////////////////////////////////////////////////////////////////////////////

    @Override
    public String toString()
    {
        // Email, Password and CreationTime are left out; unset fields print as "null".
        return new StringBuffer()
                .append('{')
                .append(ProfilesDefs$ProfileField.Zid.getKey()).append('=').append(this.getZid()).append(',')
                .append(ProfilesDefs$ProfileField.FirstName.getKey()).append('=').append(this.getFirstName()).append(',')
                .append(ProfilesDefs$ProfileField.LastName.getKey()).append('=').append(this.getLastName()).append(',')
                .append(ProfilesDefs$ProfileField.Privacy.getKey()).append('=').append(this.getPrivacy()).append(',')
                .append(ProfilesDefs$ProfileField.LastUpdate.getKey()).append('=').append(this.getLastUpdate()).append(',')
                .append(ProfilesDefs$ProfileField.Image.getKey()).append('=').append(this.getImage()).append(',')
                .append(ProfilesDefs$ProfileField.ImageId.getKey()).append('=').append(this.getImageId()).append(',')
                .append(ProfilesDefs$ProfileField.Location.getKey()).append('=').append(this.getLocation()).append(',')
                .append(ProfilesDefs$ProfileField.Gender.getKey()).append('=').append(this.getGender()).append(',')
                .append(ProfilesDefs$ProfileField.College.getKey()).append('=').append(this.getCollege()).append(',')
                .append(ProfilesDefs$ProfileField.Birthday.getKey()).append('=').append(this.getBirthday()).append(',')
                .append(ProfilesDefs$ProfileField.ImageLock.getKey()).append('=').append(this.getImageLock()).append(',')
                .append(ProfilesDefs$ProfileField.TextLock.getKey()).append('=').append(this.getTextLock()).append(',')
                .append(ProfilesDefs$ProfileField.Phone.getKey()).append('=').append(this.getPhone()).append(',')
                .append(ProfilesDefs$ProfileField.UserName.getKey()).append('=').append(this.getUserName()).append(',')
                .append(ProfilesDefs$ProfileField.ProfileFrame.getKey()).append('=').append(this.getProfileFrameId())
                .append('}')
                .toString();
    }

    /**
     * Returns {present, required}. Location counts only if both zip and country are set. Example:
     * four required fields, one of them absent and a Location with no zip, gives {2, 4}. An empty
     * collection gives {0, 0}, and a field listed twice counts twice.
     */
    public int[] calculateCompleteness(Collection<ProfilesDefs$ProfileField> requiredFields)
    {
        int totalRequired = requiredFields.size();
        int totalMissing = 0;

        for (ProfilesDefs$ProfileField curField : requiredFields)
        {
            if (this.getField(curField) == null)
            {
                totalMissing++;
            }
            else if (curField == ProfilesDefs$ProfileField.Location)
            {
                if (this.getLocation() == null || this.getLocation().getZip() == null || this.getLocation().getCountry() == null)
                {
                    totalMissing++;
                }
            }
        }
        return new int[] {totalRequired - totalMissing, totalRequired};
    }

    /**
     * True when nothing required is missing, including when requiredFields is empty.
     */
    public boolean isProfileComplete(Collection<ProfilesDefs$ProfileField> requiredFields)
    {
        int[] results = this.calculateCompleteness(requiredFields);
        return results[0] == results[1];
    }

    public String getEmail()
    {
        return (String) this.fieldValues.get(ProfilesDefs$ProfileField.Email);
    }

    public void setEmail(String email)
    {
        this.setField(ProfilesDefs$ProfileField.Email, email);
    }

    public String getCreateTime()
    {
        return (String) this.fieldValues.get(ProfilesDefs$ProfileField.CreationTime);
    }

    ////////////////////////////////////////////////////////////////////////////

    public static JSONObject serializeFields(ProfilesDefs$ProfileField[] keys, Object[] values) throws JSONException
    {
        JSONObject dictObj = new JSONObject();

        int len = keys.length;
        // Mismatched lengths write nothing and return an empty object rather than throwing.
        if (len != values.length)
        {
            // mismatched lengths yield an empty object
        }
        else
        {
            for (int i = 0; i < len; i++)
            {
                ProfilesDefs$ProfileField key = keys[i];
                Object val = values[i];

                // A null value is written as JSONObject.NULL, so its key is still sent. Location
                // and Password become nested objects and Privacy goes through getValue, so each
                // value must have that field's type. A key given twice keeps the later value.
                switch (key)
                {
                    case Location:
                        dictObj.put(key.getKey(), (val == null ? JSONObject.NULL : ((Profile$ProfileLocation) val).toJSONObject()));
                        break;
                    case Password:
                        dictObj.put(key.getKey(), (val == null ? JSONObject.NULL : ((Profile$ProfilePassword) val).toJSONObject()));
                        break;
                    case Privacy:
                        dictObj.put(key.getKey(), (val == null ? JSONObject.NULL : ((UserPrivacy)val).getValue()));
                        break;
                    default:
                        dictObj.put(key.getKey(), (val == null ? JSONObject.NULL : val));
                        break;
                }
            }
        }
        return dictObj;
    }

    public static Profile deserialize(long accountID, JSONObject profileObj) throws JSONException
    {
        Profile newProf = new Profile();

        // Only the fields in getJSONFields are read. Absent keys and JSON null are skipped, so
        // those fields stay unset.
        for (ProfilesDefs$ProfileField readField : ProfilesDefs$ProfileField.getJSONFields())
        {
            if (profileObj.has(readField.getKey()) && !profileObj.isNull(readField.getKey()))
            {
                switch (readField)
                {
                    case Location:
                        Profile$ProfileLocation location = new Profile$ProfileLocation(profileObj.optJSONObject(ProfilesDefs$ProfileField.Location.getKey()));
                        newProf.setLocation(location);
                        break;
                    case Privacy:
                        UserPrivacy privObj = new UserPrivacy((JSONObject) profileObj.opt(ProfilesDefs$ProfileField.Privacy.getKey()));
                        newProf.setPrivacy(privObj);
                        break;
                    // The badge is not stored on the profile. It is sent as an event tagged with
                    // accountID, and a malformed badge is only logged, so the rest of the profile
                    // still loads.
                    case Badge:
                        JSONException badgeException = null;
                        try
                        {
                            JSONObject badgeObj = profileObj.getJSONObject(readField.getKey());
                            final EventBus eventBus = EventBus.getInstance();
                            eventBus.dispatchEvent(new BadgeEvent(Event.Type.BADGE_META_DATA_RECEIVED, badgeObj, accountID));
                        } catch (JSONException ex)
                        {
                            badgeException = ex;
                        }
                        if (badgeException != null)
                        {
                            Log.e(logTag, badgeException.getMessage());
                        }
                        break;
                    default:
                        // The raw JSON value is stored as is. A getter that casts to String
                        // therefore needs the JSON to hold a string for that field.
                        newProf.setField(readField, profileObj.get(readField.getKey()));
                        break;
                }
            }
        }
        return newProf;
    }
}
