/*
 * Turns one popup's JSON config into fixed values: how often it may show, its view cap, its
 * cooldown in days, and whether another popup may follow it. The constructor reads each key with a
 * default, so an empty object yields None, 0, 0 and false.
 */
package com.meldelix.wfframework.popups;

import org.json.JSONObject;

// Structure to hold data from EOS
class PopupData {

    private static final String TAG = PopupData.class.getSimpleName();

    // How often a popup may show
    public enum PopupFrequency {
        None,
        Session,
        Day,
        Week,
        Lifetime
    }

    public String getName() {
        return name;
    };

    public PopupFrequency getFrequency() {
        return frequency;
    };

    public int getViewCap() {
        return viewCap;
    };

    public int getCooldown() {
        return cooldown;
    }

    public boolean getCanShowNextPopUp() {
        return canShowNextPopUp;
    }

    private final String name;
    private final PopupFrequency frequency;
    private final int viewCap;
    private final int cooldown;
    private final boolean canShowNextPopUp;

    PopupData(String name, JSONObject data) {
        // Convert stored data for this popup type into more managable containers.
        this.name = name;

        // Matching is exact and case-sensitive, so an unknown, missing or differently cased value
        // becomes None.
        String freqQuery = data.optString("Frequency", "None");
        if ("Session".equals(freqQuery)) {
            this.frequency = PopupData.PopupFrequency.Session;
        } else if ("Day".equals(freqQuery)) {
            this.frequency = PopupData.PopupFrequency.Day;
        } else if ("Week".equals(freqQuery)) {
            this.frequency = PopupData.PopupFrequency.Week;
        } else if ("LifeTime".equals(freqQuery)) {
            // Only the spelling "LifeTime" matches here; "Lifetime" falls through to None.
            this.frequency = PopupData.PopupFrequency.Lifetime;
        } else { // "None"
            this.frequency = PopupData.PopupFrequency.None;
        }

        // Zero means no cap, since the cap and cooldown checks apply only to positive values.
        this.viewCap = data.optInt("ViewCap", 0);

        this.canShowNextPopUp = data.optBoolean("CanShowNextPopUp", false);

        // Cooldown is in days
        this.cooldown = data.optInt("Cooldown", 0);
    }
}
