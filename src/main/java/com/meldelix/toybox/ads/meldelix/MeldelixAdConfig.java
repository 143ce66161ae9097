package com.meldelix.toybox.ads.meldelix;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelix.toybox.ads.AdConfig;

/**
 * A placement served by the Meldelix ad SDK, named by its slot id (for example "MOB_WWF_BAN").
 */
public class MeldelixAdConfig extends AdConfig {
    private final String slotId;

    public MeldelixAdConfig(String slotId) {
        this.slotId = slotId;
    }

    @Override
    public AdProvider getAdProvider() {
        return AdProvider.Meldelix;
    }

    public String getSlotId() {
        return slotId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(slotId);
    }

    public static final Parcelable.Creator<MeldelixAdConfig> CREATOR = new Parcelable.Creator<MeldelixAdConfig>() {
        @Override
        public MeldelixAdConfig createFromParcel(Parcel in) {
            return new MeldelixAdConfig(in.readString());
        }

        @Override
        public MeldelixAdConfig[] newArray(int size) {
            return new MeldelixAdConfig[size];
        }
    };
}
