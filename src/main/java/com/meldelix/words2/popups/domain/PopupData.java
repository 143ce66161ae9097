/*
 * Holds one popup's display rules, parsed once from a JSON object whose missing or unrecognised
 * keys fall back to defaults: frequency None, zeros and false.
 */
package com.meldelix.words2.popups.domain;

import org.json.JSONObject;

class PopupData {
    private static final String logTag = PopupData.class.getSimpleName();

    private final String name;
    private final PopupFrequency frequency;
    private final int viewCap;
    private final int cooldown;
    private final boolean canShowNextPopUp;
    private boolean midnightReset;

    public enum PopupFrequency {
        None,
        Session,
        Day,
        Week,
        Lifetime,
    }

    public String getName() {
        return this.name;
    }

    public PopupFrequency getFrequency() {
        return this.frequency;
    }

    public int getViewCap() {
        return this.viewCap;
    }

    public int getCooldown() {
        return this.cooldown;
    }

    public boolean getCanShowNextPopUp() {
        return this.canShowNextPopUp;
    }

    public boolean resetAtMidnight() {
        return this.midnightReset;
    }

    PopupData(String popupName, JSONObject data) {
        this.name = popupName;

        // A missing "Frequency" key reads as "None". Matching is exact and case-sensitive, so the
        // lifetime case needs "LifeTime" with a capital T; "Lifetime" or any other unknown string
        // ends up as None.
        final String frequencyStr = data.optString("Frequency", "None");
        if ("Session".equals(frequencyStr)) {
            this.frequency = PopupFrequency.Session;
        } else if ("Day".equals(frequencyStr)) {
            this.frequency = PopupFrequency.Day;
        } else if ("Week".equals(frequencyStr)) {
            this.frequency = PopupFrequency.Week;
        } else if ("LifeTime".equals(frequencyStr)) {
            this.frequency = PopupFrequency.Lifetime;
        } else {
            this.frequency = PopupFrequency.None;
        }

        // optInt yields 0 when the key is absent or its value cannot be read as an int. The same
        // fallback applies to Cooldown below.
        this.viewCap = data.optInt("ViewCap", 0);

        this.canShowNextPopUp = data.optBoolean("CanShowNextPopUp", false);

        this.cooldown = data.optInt("Cooldown", 0);

        this.midnightReset = data.optBoolean("MidnightReset", false);
    }
}
