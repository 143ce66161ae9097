package com.meldelix.words2.zlmc.domain;

import com.meldelix.words2.common.utils.MiscUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Profile$ProfileLocation
{
    private String country = null;
    private String zip = null;
    /**
     * 1000.0 lies outside every valid latitude and longitude range and means unset; hasLat and
     * hasLong test the range, not a flag.
     */
    private double lat = 1000.0;
    private double longitude = 1000.0;
    private String city = null;
    private String state = null;
    private String reserved = null;

    //
    // Constructors
    //

    public Profile$ProfileLocation(JSONObject locObj) throws JSONException
    {
        // isNull is also true for a missing key, so absent keys leave a field null. Locale.ENGLISH
        // keeps upper-casing the same in every device locale.
        this.country = !locObj.isNull(Constants.CountryCode)? locObj.getString(Constants.CountryCode).toUpperCase(Locale.ENGLISH) : null;
        this.zip = !locObj.isNull(Constants.Zip)? locObj.getString(Constants.Zip) : null;
        // Coordinates are only overwritten when present, so an absent one keeps the 1000.0 unset
        // value.
        if (!locObj.isNull(Constants.Latitude)) this.lat = locObj.getDouble(Constants.Latitude);
        if (!locObj.isNull(Constants.Longitude)) this.longitude = locObj.getDouble(Constants.Longitude);
        this.city = !locObj.isNull(Constants.City)? locObj.getString(Constants.City) : null;
        this.state = !locObj.isNull(Constants.State)? locObj.getString(Constants.State) : null;
    }

    public Profile$ProfileLocation(String locJSONStr) throws JSONException
    {
        // Throws JSONException if the text is not a JSON object.
        this(new JSONObject(locJSONStr));
    }

    public Profile$ProfileLocation(Profile$ProfileLocation profLoc)
    {
        // A null source gives a location with every field unset.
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

    /**
     * Upper-cased the same way as in the JSON constructor, so comparisons on country match; zip
     * and state are stored as given.
     */
    public void setCountry(String country)
    {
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
        // Inclusive range, so both -90.0 and 90.0 count as set.
        return this.lat >= -90.0 && this.lat <= 90.0;
    }

    public boolean hasLong()
    {
        return this.longitude >= -180.0 && this.longitude <= 180.0;
    }

    ////////////////////////////////////////////////////////////////////////////

    @Override
    public String toString()
    {
        try
        {
            // Returns null instead of throwing when serialization fails.
            return this.toJSONObject().toString();
        }
        catch (JSONException e)
        {
            return null;
        }
    }

    /**
     * Text fields are always written, as JSON null when unset. Out-of-range coordinates are left
     * out, so reading the result back restores the 1000.0 unset value.
     */
    public JSONObject toJSONObject() throws JSONException
    {
        JSONObject locObj = new JSONObject();

        locObj.put(Constants.CountryCode, (this.country == null ? JSONObject.NULL : this.country));
        locObj.put(Constants.Zip, (this.zip == null ? JSONObject.NULL : this.zip));
        if (this.hasLat()) locObj.put(Constants.Latitude, this.lat);
        if (this.hasLong()) locObj.put(Constants.Longitude, this.longitude);
        locObj.put(Constants.City, (this.city == null ? JSONObject.NULL : this.city));
        locObj.put(Constants.State, (this.state == null ? JSONObject.NULL : this.state));

        return locObj;
    }

    /**
     * Unlike toJSONObject, unset text fields map to Java null, not JSONObject.NULL.
     */
    public Map<String, Object> toMap()
    {
        Map<String, Object> ret = new HashMap<String, Object>();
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
        // Treats null as equal to a location with no fields set and no coordinates.
        if (other == null)
        {
            return this.country == null && this.zip == null && this.city == null && this.state == null && !this.hasLat() && !this.hasLong();
        }

        if (other instanceof Profile$ProfileLocation == false)
        {
            return false;
        }
        else
        {
            Profile$ProfileLocation otherLoc = (Profile$ProfileLocation) other;
            // Text is compared through MiscUtils.compareStrings. Coordinates must be set on both
            // sides or on neither, and match within 0.01 degrees: 37.774 and 37.78 differ by
            // 0.006, so they are equal.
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
        public static final String CountryCode = "countryCode";
        public static final String Zip = "zip";
        public static final String Latitude = "latitude";
        public static final String Longitude = "longitude";
        public static final String City = "city";
        public static final String State = "state";
    }
}
