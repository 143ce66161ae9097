/*
 * Holds one user's profile as a map from ProfileField to value, read and written through typed
 * setters and getters that cast on the way out. Profiles are built from a database cursor row,
 * from a server JSON object, or by copying; serializeFields turns parallel key and value arrays
 * back into JSON, with Location, Password and Privacy converted to their JSON forms.
 * calculateCompleteness and isProfileComplete score the profile against a set of required fields.
 * The nested ProfilePassword and ProfileLocation are value types with their own JSON, map,
 * equality and hashing rules.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.sdk.zlmc.core.util.MiscUtils;
import java.util.Locale;
import java.util.HashMap;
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

public class Profile
{
    /**
     * Tag used when logging badge parse failures in deserialize.
     */
    private static final String logTag = Profile.class.getSimpleName();
    ////////////////////////////////////////////////////////////////////////////

    private ConcurrentHashMap<ProfilesDefs.ProfileField, Object> fieldValues = new ConcurrentHashMap<ProfilesDefs.ProfileField, Object>();

    /**
     * Builds a new Profile and copies each entry through setField; the values are the same
     * objects, so changing a ProfileLocation held by the copy also changes it in the original.
     * Since the map holds no nulls, every entry carries over.
     */
    public Profile deepCopy()
    {
        Profile newProf = new Profile();
        for (Map.Entry<ProfilesDefs.ProfileField, Object> entry : this.fieldValues.entrySet())
        {
            newProf.setField(entry.getKey(), entry.getValue());
        }
        return newProf;
    }

    ////////////////////////////////////////////////////////////////////////////

    public Object getField(ProfilesDefs.ProfileField nameField)
    {
        // Returns null both for fields never set and for fields last given a null value, since
        // nulls are never stored.
        return this.fieldValues.get(nameField);
    }

    /**
     * The backing ConcurrentHashMap rejects null values, so a null is dropped here: the call
     * returns null and any existing value for the field stays in place rather than being cleared.
     * Otherwise it returns the value the field held before, or null if there was none.
     */
    public Object setField(ProfilesDefs.ProfileField nameField, Object valueObj)
    {
        if (valueObj == null) return null;
        return this.fieldValues.put(nameField, valueObj);
    }

    ////////////////////////////////////////////////////////////////////////////

    public void setPrivacy(UserPrivacy userPrivacy)
    {
        // Like every setter below, a null argument leaves the current value unchanged because
        // setField drops nulls.
        this.setField(ProfilesDefs.ProfileField.Privacy, userPrivacy);
    }

    public void setImage(String imageStr)
    {
        this.setField(ProfilesDefs.ProfileField.Image, imageStr);
    }

    public void setLocation(Profile.ProfileLocation location)
    {
        this.setField(ProfilesDefs.ProfileField.Location, location);
    }

    public void setPassword(Profile.ProfilePassword password)
    {
        this.setField(ProfilesDefs.ProfileField.Password, password);
    }

    public void setPassword(String passwordStr)
    {
        // Wraps the string so the field holds a ProfilePassword, which getPassword and
        // serializeFields cast to; a null string still yields a non-null wrapper, so this overload
        // does store a value.
        this.setField(ProfilesDefs.ProfileField.Password, new Profile.ProfilePassword(passwordStr));
    }

    public void setGender(String genderStr)
    {
        // Gender is stored as a plain String, not as a ProfileGender value; getGender casts it
        // back to String.
        this.setField(ProfilesDefs.ProfileField.Gender, genderStr);
    }

    public void setZid(String zid)
    {
        this.setField(ProfilesDefs.ProfileField.Zid, zid);
    }

    public void setUserName(String userName)
    {
        this.setField(ProfilesDefs.ProfileField.UserName, userName);
    }

    ////////////////////////////////////////////////////////////////////////////

    public String getZid()
    {
        // Typed getters cast the stored object; they return null when the field is unset and
        // assume it was stored with the matching type.
        return (String) this.fieldValues.get(ProfilesDefs.ProfileField.Zid);
    }

    public String getFirstName()
    {
        return (String) this.fieldValues.get(ProfilesDefs.ProfileField.FirstName);
    }

    public String getLastName()
    {
        return (String) this.fieldValues.get(ProfilesDefs.ProfileField.LastName);
    }

    public String getUserName()
    {
        return (String) this.fieldValues.get(ProfilesDefs.ProfileField.UserName);
    }

    public String getPhone()
    {
        return (String) this.fieldValues.get(ProfilesDefs.ProfileField.Phone);
    }

    public void setPhone(String phone)
    {
        this.setField(ProfilesDefs.ProfileField.Phone, phone);
    }

    public UserPrivacy getPrivacy()
    {
        // fromCursor and deserialize both turn the raw value into a UserPrivacy before storing it,
        // so this cast holds for those paths.
        return (UserPrivacy) this.fieldValues.get(ProfilesDefs.ProfileField.Privacy);
    }

    public String getLastUpdate()
    {
        // LastUpdate has no dedicated setter; it can only arrive through setField and the paths
        // built on it, such as fromCursor, deserialize and updateFields.
        return (String) this.fieldValues.get(ProfilesDefs.ProfileField.LastUpdate);
    }

    public String getImage()
    {
        return (String) this.fieldValues.get(ProfilesDefs.ProfileField.Image);
    }

    public String getImageId()
    {
        return (String) this.fieldValues.get(ProfilesDefs.ProfileField.ImageId);
    }

    public Profile.ProfileLocation getLocation()
    {
        // Holds a ProfileLocation when set through setLocation, fromCursor or deserialize, which
        // all convert the raw JSON first.
        return (Profile.ProfileLocation) this.fieldValues.get(ProfilesDefs.ProfileField.Location);
    }

    public Profile.ProfilePassword getPassword()
    {
        return (Profile.ProfilePassword) this.fieldValues.get(ProfilesDefs.ProfileField.Password);
    }

    public String getGender()
    {
        return (String) this.fieldValues.get(ProfilesDefs.ProfileField.Gender);
    }

    public String getBirthday()
    {
        return (String) this.fieldValues.get(ProfilesDefs.ProfileField.Birthday);
    }

    public String getImageLock()
    {
        return (String) this.fieldValues.get(ProfilesDefs.ProfileField.ImageLock);
    }

    public String getTextLock()
    {
        return (String) this.fieldValues.get(ProfilesDefs.ProfileField.TextLock);
    }

    public String getCollege()
    {
        return (String) this.fieldValues.get(ProfilesDefs.ProfileField.College);
    }

    public String getProfileFrameId()
    {
        return (String) this.fieldValues.get(ProfilesDefs.ProfileField.ProfileFrame);
    }

    ////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////

    public static Profile fromCursor(Cursor c, ProfilesDefs.ProfileField[] outFields)
    {
        // Reads only the cursor's current row and never moves it; a cursor already past its last
        // row yields null instead of an empty Profile.
        if (c.isAfterLast())
        {
            return null;
        }

        // Column i is read for outFields[i], so the query's projection must list its columns in
        // the same order as outFields.
        int outLen = outFields.length;
        Profile prof = new Profile();

        for (int i = 0; i < outLen; i++)
        {
            ProfilesDefs.ProfileField out = outFields[i];
            try
            {
                // Every column is read as text; Privacy and Location columns must hold JSON
                // strings and are parsed below, while other fields stay Strings.
                Object val = c.getString(i);

                // A SQL NULL column gives null, which setField then drops, leaving that field
                // unset in the new profile.
                if (val != null)
                {
                    if (out == ProfilesDefs.ProfileField.Privacy)
                    {
                        // Malformed JSON makes the JSONObject constructor throw, jumping to the
                        // catch before setField runs.
                        val = new UserPrivacy(new JSONObject((String) val));
                    }
                    else if (out == ProfilesDefs.ProfileField.Location)
                    {
                        val = new Profile.ProfileLocation((String) val);
                    }
                }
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

    public void updateFields(ProfilesDefs.ProfileField[] fields, Object[] data)
    {
        // Pairs fields[i] with data[i]; data must be at least as long as fields or an
        // ArrayIndexOutOfBoundsException is thrown, and extra data entries are ignored. Null
        // entries keep the old value: fields [Zid, Phone] with data ["42", null] sets Zid to "42"
        // and leaves Phone as it was.
        for (int i = 0; i < fields.length; i++)
        {
            this.setField(fields[i], data[i]);
        }
    }

    ////////////////////////////////////////////////////////////////////////////

    @Override
    public String toString()
    {
        // Prints a fixed list of fields in this order as key=value pairs using each field's JSON
        // key; unset fields print as null, and Email, CreationTime and Password are not included.
        return new StringBuffer()
                .append('{')
                .append(ProfilesDefs.ProfileField.Zid.getKey()).append('=').append(this.getZid()).append(',')
                .append(ProfilesDefs.ProfileField.FirstName.getKey()).append('=').append(this.getFirstName()).append(',')
                .append(ProfilesDefs.ProfileField.LastName.getKey()).append('=').append(this.getLastName()).append(',')
                .append(ProfilesDefs.ProfileField.Privacy.getKey()).append('=').append(this.getPrivacy()).append(',')
                .append(ProfilesDefs.ProfileField.LastUpdate.getKey()).append('=').append(this.getLastUpdate()).append(',')
                .append(ProfilesDefs.ProfileField.Image.getKey()).append('=').append(this.getImage()).append(',')
                .append(ProfilesDefs.ProfileField.ImageId.getKey()).append('=').append(this.getImageId()).append(',')
                .append(ProfilesDefs.ProfileField.Location.getKey()).append('=').append(this.getLocation()).append(',')
                .append(ProfilesDefs.ProfileField.Gender.getKey()).append('=').append(this.getGender()).append(',')
                .append(ProfilesDefs.ProfileField.College.getKey()).append('=').append(this.getCollege()).append(',')
                .append(ProfilesDefs.ProfileField.Birthday.getKey()).append('=').append(this.getBirthday()).append(',')
                .append(ProfilesDefs.ProfileField.ImageLock.getKey()).append('=').append(this.getImageLock()).append(',')
                .append(ProfilesDefs.ProfileField.TextLock.getKey()).append('=').append(this.getTextLock()).append(',')
                .append(ProfilesDefs.ProfileField.Phone.getKey()).append('=').append(this.getPhone()).append(',')
                .append(ProfilesDefs.ProfileField.UserName.getKey()).append('=').append(this.getUserName()).append(',')
                .append(ProfilesDefs.ProfileField.ProfileFrame.getKey()).append('=').append(this.getProfileFrameId())
                .append('}')
                .toString();
    }

    /**
     * Returns {filled, required}: a required field counts as missing when unset, and Location also
     * counts as missing when its zip or country is null. Required {Zid, Location, Phone} with Zid
     * set, Phone unset and a Location holding a zip but no country gives 2 missing and returns {1,
     * 3}; an empty collection returns {0, 0}.
     */
    public int[] calculateCompleteness(Collection<ProfilesDefs.ProfileField> requiredFields)
    {
        // A field that appears twice in the collection is counted twice, in both the total and the
        // missing count.
        int totalRequired = requiredFields.size();
        int totalMissing = 0;

        for (ProfilesDefs.ProfileField curField : requiredFields)
        {
            if (this.getField(curField) == null)
            {
                totalMissing++;
            }
            else if (curField == ProfilesDefs.ProfileField.Location)
            {
                // City, state and coordinates do not affect completeness; only zip and country are
                // checked.
                if (this.getLocation() == null || this.getLocation().getZip() == null || this.getLocation().getCountry() == null)
                {
                    totalMissing++;
                }
            }
        }
        return new int[] {totalRequired - totalMissing, totalRequired};
    }

    public boolean isProfileComplete(Collection<ProfilesDefs.ProfileField> requiredFields)
    {
        // True when no required field is missing, which includes an empty collection, since {0, 0}
        // compares equal.
        int[] results = this.calculateCompleteness(requiredFields);
        return results[0] == results[1];
    }

    public String getEmail()
    {
        return (String) this.fieldValues.get(ProfilesDefs.ProfileField.Email);
    }

    public void setEmail(String email)
    {
        this.setField(ProfilesDefs.ProfileField.Email, email);
    }

    public String getCreateTime()
    {
        // CreationTime has no setter here; it is filled only through setField and the paths that
        // use it.
        return (String) this.fieldValues.get(ProfilesDefs.ProfileField.CreationTime);
    }

    ////////////////////////////////////////////////////////////////////////////

    public static JSONObject serializeFields(ProfilesDefs.ProfileField[] keys, Object[] values) throws JSONException
    {
        // Builds a JSON object from the parallel arrays, keyed by each field's JSON key; a later
        // duplicate key overwrites an earlier one.
        JSONObject dictObj = new JSONObject();

        int len = keys.length;
        if (len != values.length)
        {
            // mismatched lengths yield an empty object
        }
        else
        {
            for (int i = 0; i < len; i++)
            {
                ProfilesDefs.ProfileField key = keys[i];
                Object val = values[i];

                // Location and Password become nested objects through their toJSONObject, Privacy
                // is written as UserPrivacy.getValue(), and anything else goes in unchanged. A
                // null is written as JSONObject.NULL, so the key is present with a JSON null: keys
                // [Zid, Location] with values ["42", null] map the Zid key to "42" and the
                // Location key to null.
                switch (key)
                {
                    case Location:
                        // The value must be a ProfileLocation here, or the cast throws
                        // ClassCastException.
                        dictObj.put(key.getKey(), (val == null ? JSONObject.NULL : ((Profile.ProfileLocation) val).toJSONObject()));
                        break;
                    case Password:
                        dictObj.put(key.getKey(), (val == null ? JSONObject.NULL : ((Profile.ProfilePassword) val).toJSONObject()));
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
        // Reads only the fields listed by ProfileField.getJSONFields(); any other keys in
        // profileObj are ignored.
        Profile newProf = new Profile();

        for (ProfilesDefs.ProfileField readField : ProfilesDefs.ProfileField.getJSONFields())
        {
            // Absent keys and keys holding JSON null are skipped, leaving the field unset rather
            // than storing JSONObject.NULL.
            if (profileObj.has(readField.getKey()) && !profileObj.isNull(readField.getKey()))
            {
                switch (readField)
                {
                    case Location:
                        // The nested location object is parsed field by field; countryCode is
                        // upper-cased and missing coordinates stay out of range.
                        Profile.ProfileLocation location = new Profile.ProfileLocation(profileObj.optJSONObject(ProfilesDefs.ProfileField.Location.getKey()));
                        newProf.setLocation(location);
                        break;
                    case Privacy:
                        UserPrivacy privObj = new UserPrivacy((JSONObject) profileObj.opt(ProfilesDefs.ProfileField.Privacy.getKey()));
                        newProf.setPrivacy(privObj);
                        break;
                    case Badge:
                        JSONException badgeException = null;
                        // Badge data is not kept on the profile: it goes to the global EventBus as
                        // a BADGE_META_DATA_RECEIVED event tagged with accountID, which is the
                        // only use of accountID.
                        try
                        {
                            JSONObject badgeObj = profileObj.getJSONObject(readField.getKey());
                            final EventBus eventBus = EventBus.getInstance();
                            eventBus.dispatchEvent(new BadgeEvent(Event.Type.BADGE_META_DATA_RECEIVED, badgeObj, accountID));
                        } catch (JSONException ex)
                        {
                            // A non-object badge value makes getJSONObject throw; the error is
                            // logged and the remaining fields are still read.
                            badgeException = ex;
                        }
                        if (badgeException != null)
                        {
                            Log.e(logTag, badgeException.getMessage());
                        }
                        break;
                    default:
                        // Stores the value returned by JSONObject.get without conversion.
                        newProf.setField(readField, profileObj.get(readField.getKey()));
                        break;
                }
            }
        }
        return newProf;
    }

    /**
     * Value wrapper for a password, written under the key newPassword in both its JSON and map
     * forms.
     */
    public static class ProfilePassword
    {
        private String password;

        public ProfilePassword(String newPassword)
        {
            this.password = newPassword;
        }

        public JSONObject toJSONObject() throws JSONException
        {
            // JSONObject.put with a null value removes the key, so a null password yields an empty
            // object, while toMap keeps the key with a null value.
            JSONObject jsonObj = new JSONObject();
            jsonObj.put(Constants.Password, this.password);
            return jsonObj;
        }

        public Map<String, Object> toMap()
        {
            Map<String, Object> retObj = new HashMap<String, Object>();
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
            if (other == null)
            {
                return this.password == null;
            }

            if (other instanceof ProfilePassword == false)
            {
                return false;
            }
            else
            {
                // Two wrappers are equal when both passwords are null or the strings are equal,
                // matching hashCode, which uses 0 for null.
                ProfilePassword newOther = (ProfilePassword) other;
                return this.password == null ? newOther.password == null : this.password.equals(newOther.password);
            }
        }

        @Override
        public String toString()
        {
            // A null password prints as an empty string, so the printed form cannot tell null from
            // empty.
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
            /**
             * JSON and map key for the password value.
             */
            public static final String Password = "newPassword";
        }
    }

    /**
     * Location value type with country, zip, city, state and coordinates; an unset coordinate is
     * kept as an out-of-range number rather than as a nullable type.
     */
    public static class ProfileLocation
    {
        /**
         * Gender codes whose toString gives a one-letter string instead of the constant name.
         */
        public enum ProfileGender
        {
            Neutral("o"), Male("m"), Female("f");

            private String value;

            private ProfileGender(String value)
            {
                this.value = value;
            }

            @Override
            public final String toString()
            {
                return this.value;
            }
        }

        /**
         * Unset string fields stay null and are written as JSON null.
         */
        private String country = null;
        private String zip = null;
        /**
         * 1000.0 lies outside both valid ranges, so hasLat and hasLong report false until a real
         * coordinate is read, and toJSONObject and toMap leave those keys out.
         */
        private double lat = 1000.0;
        private double longitude = 1000.0;
        private String city = null;
        private String state = null;
        private String reserved = null;

        //
        // Constructors
        //

        public ProfileLocation(JSONObject locObj) throws JSONException
        {
            // isNull is also true for a missing key, so absent and null entries both keep the
            // defaults. Country codes are upper-cased with Locale.ENGLISH so the result does not
            // depend on the device locale, e.g. "us" becomes "US".
            this.country = !locObj.isNull(Constants.CountryCode)? locObj.getString(Constants.CountryCode).toUpperCase(Locale.ENGLISH) : null;
            this.zip = !locObj.isNull(Constants.Zip)? locObj.getString(Constants.Zip) : null;
            // A coordinate that is present but out of range, such as a latitude of 95.0, is stored
            // yet still reports hasLat false.
            if (!locObj.isNull(Constants.Latitude)) this.lat = locObj.getDouble(Constants.Latitude);
            if (!locObj.isNull(Constants.Longitude)) this.longitude = locObj.getDouble(Constants.Longitude);
            this.city = !locObj.isNull(Constants.City)? locObj.getString(Constants.City) : null;
            this.state = !locObj.isNull(Constants.State)? locObj.getString(Constants.State) : null;
        }

        public ProfileLocation(String locJSONStr) throws JSONException
        {
            // Parses the string as JSON first; malformed text throws JSONException, which
            // fromCursor catches.
            this(new JSONObject(locJSONStr));
        }

        public ProfileLocation(ProfileLocation profLoc)
        {
            // A null source gives a location with every field unset; otherwise country, zip,
            // coordinates, city and state are copied, all strings or primitives.
            if (profLoc != null)
            {
                this.country = profLoc.getCountry();
                this.zip = profLoc.getZip();
                this.lat = profLoc.getLat();
                this.longitude = profLoc.getLong();
                this.city = profLoc.getCity();
                this.state = profLoc.getState();
            }
        }

        ////////////////////////////////////////////////////////////////////////////

        public String getCountry()
        {
            return this.country;
        }

        public void setCountry(String country)
        {
            // Upper-cases with Locale.ENGLISH like the JSON constructor, so country codes compare
            // alike in equals.
            this.country = country;
            if (this.country != null)
            {
                this.country = this.country.toUpperCase(Locale.ENGLISH);
            }
        }

        public String getZip()
        {
            return this.zip;
        }

        public void setZip(String zip)
        {
            this.zip = zip;
        }

        public double getLat()
        {
            return this.lat;
        }

        public double getLong()
        {
            return this.longitude;
        }

        public String getCity()
        {
            return this.city;
        }

        public String getState()
        {
            return this.state;
        }

        public void setState(String state)
        {
            this.state = state;
        }

        ////////////////////////////////////////////////////////////////////////////

        public boolean hasLat()
        {
            // Inclusive range check: exactly 90.0 or -90.0 counts as set, while the 1000.0 default
            // does not.
            return this.lat >= -90.0 && this.lat <= 90.0;
        }

        public boolean hasLong()
        {
            // Same inclusive test over -180 to 180 for longitude.
            return this.longitude >= -180.0 && this.longitude <= 180.0;
        }

        ////////////////////////////////////////////////////////////////////////////

        @Override
        public String toString()
        {
            try
            {
                // Returns the JSON text of toJSONObject, or null if building it fails.
                return this.toJSONObject().toString();
            }
            catch (JSONException e)
            {
                return null;
            }
        }

        public JSONObject toJSONObject() throws JSONException
        {
            JSONObject locObj = new JSONObject();

            // Unset strings are written as JSON null so their keys are always present, while
            // coordinates are written only when in range. A location holding only zip "12345"
            // gives countryCode, city and state as null, zip "12345", and no latitude or longitude
            // keys.
            locObj.put(Constants.CountryCode, (this.country == null ? JSONObject.NULL : this.country));
            locObj.put(Constants.Zip, (this.zip == null ? JSONObject.NULL : this.zip));
            if (this.hasLat()) locObj.put(Constants.Latitude, this.lat);
            if (this.hasLong()) locObj.put(Constants.Longitude, this.longitude);
            locObj.put(Constants.City, (this.city == null ? JSONObject.NULL : this.city));
            locObj.put(Constants.State, (this.state == null ? JSONObject.NULL : this.state));

            return locObj;
        }

        public Map<String, Object> toMap()
        {
            Map<String, Object> ret = new HashMap<String, Object>();
            // Unlike toJSONObject, unset strings are stored as plain Java null map values.
            ret.put(Constants.CountryCode, this.country);
            ret.put(Constants.Zip, this.zip);
            if (this.hasLat()) ret.put(Constants.Latitude, this.lat);
            if (this.hasLong()) ret.put(Constants.Longitude, this.longitude);
            ret.put(Constants.City, this.city);
            ret.put(Constants.State, this.state);
            return ret;
        }

        ////////////////////////////////////////////////////////////////////////////

        @Override
        public boolean equals(Object other)
        {
            if (other == null)
            {
                return this.country == null && this.zip == null && this.city == null && this.state == null && !this.hasLat() && !this.hasLong();
            }

            if (other instanceof ProfileLocation == false)
            {
                return false;
            }
            else
            {
                ProfileLocation otherLoc = (ProfileLocation) other;
                // Strings are compared with MiscUtils.compareStrings; coordinates must agree on
                // whether they are set and, when set, differ by less than 0.01. Latitudes 37.771
                // and 37.779 match, while 37.77 and 37.79 do not.
                return MiscUtils.compareStrings(this.country, otherLoc.country)
                        && MiscUtils.compareStrings(this.city, otherLoc.city)
                        && MiscUtils.compareStrings(this.zip, otherLoc.zip)
                        && MiscUtils.compareStrings(this.state, otherLoc.state)
                        && this.hasLat() == otherLoc.hasLat() && (!this.hasLat() || Math.abs(this.lat - otherLoc.lat) < 0.01)
                        && this.hasLong() == otherLoc.hasLong() && (!this.hasLong() || Math.abs(this.longitude - otherLoc.longitude) < 0.01);
            }
        }

        @Override
        public int hashCode()
        {
            // Combines the component hashes, including the raw coordinate values, with bitwise OR.
            int hash = 0;
            hash |= (this.country != null) ? this.country.hashCode() : 0;
            hash |= (this.zip != null) ? this.zip.hashCode() : 0;
            hash |= (this.state != null) ? this.state.hashCode() : 0;
            hash |= (this.city != null) ? this.city.hashCode() : 0;
            hash |= Boolean.valueOf(this.hasLat()).hashCode(); hash |= Boolean.valueOf(this.hasLong()).hashCode();
            hash |= Double.valueOf(this.lat).hashCode(); hash |= Double.valueOf(this.longitude).hashCode();
            return hash;
        }

        ////////////////////////////////////////////////////////////////////////////
        ////////////////////////////////////////////////////////////////////////////

        private static class Constants
        {
            /**
             * JSON and map keys shared by the constructor, toJSONObject and toMap.
             */
            public static final String CountryCode = "countryCode";
            public static final String Zip = "zip";
            public static final String Latitude = "latitude";
            public static final String Longitude = "longitude";
            public static final String City = "city";
            public static final String State = "state";
        }
    }
}
