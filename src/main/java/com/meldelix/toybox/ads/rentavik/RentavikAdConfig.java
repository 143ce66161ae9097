/*
 * Holds one Rentavik placement and carries it through a Parcel. writeToParcel writes its six
 * strings, and the private Parcel constructor reads them back in the same order. CREATOR is the
 * entry point Android uses to rebuild the object. Publisher and zone are fixed at construction;
 * the other fields are set afterwards and may stay null.
 */
package com.meldelix.toybox.ads.rentavik;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelix.toybox.ads.AdConfig;

/**
 * A Rentavik placement: publisher and zone, the ad type, the custom (creative) parameters and the
 * view id that DefaultAdManager sets for banner or interstitial.
 */
public class RentavikAdConfig extends AdConfig {
    /**
     * Final, so the publisher and zone never change after construction.
     */
    private final String publisherId;
    private final String zoneId;
    private String adType;
    private String customParams;
    private String pubTargetingParams;
    private String rentavikViewId;

    public RentavikAdConfig(String publisherId, String zoneId) {
        this.publisherId = publisherId;
        this.zoneId = zoneId;
    }

    /**
     * Reads must follow writeToParcel's order exactly; a field added to one side but not the other
     * would shift every later string.
     */
    private RentavikAdConfig(Parcel in) {
        publisherId = in.readString();
        zoneId = in.readString();
        adType = in.readString();
        customParams = in.readString();
        pubTargetingParams = in.readString();
        rentavikViewId = in.readString();
    }

    @Override
    public AdProvider getAdProvider() {
        return AdProvider.Rentavik;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setCustomParams(String customParams) {
        this.customParams = customParams;
    }

    /** The custom parameters go to the ad view as its creative parameters. */
    public String getCrParams() {
        // Returns the value given to setCustomParams; creative and custom parameters are one
        // field.
        return customParams;
    }

    public String getPubTargetingParams() {
        return pubTargetingParams;
    }

    public String getRentavikViewId() {
        return rentavikViewId;
    }

    public void setRentavikViewId(String rentavikViewId) {
        this.rentavikViewId = rentavikViewId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor. Parcel writes and reads a null
        // string as null, so unset fields survive the trip.
        dest.writeString(publisherId);
        dest.writeString(zoneId);
        dest.writeString(adType);
        dest.writeString(customParams);
        dest.writeString(pubTargetingParams);
        dest.writeString(rentavikViewId);
    }

    public static final Parcelable.Creator<RentavikAdConfig> CREATOR = new Parcelable.Creator<RentavikAdConfig>() {
        @Override
        public RentavikAdConfig createFromParcel(Parcel in) {
            return new RentavikAdConfig(in);
        }

        @Override
        public RentavikAdConfig[] newArray(int size) {
            // Used by Android when an array of these configs is unparcelled.
            return new RentavikAdConfig[size];
        }
    };
}
