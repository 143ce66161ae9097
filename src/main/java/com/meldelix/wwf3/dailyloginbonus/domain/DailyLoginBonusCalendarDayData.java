/*
 * AutoValue value parsed by Gson, one for each entry of a calendar's calendar_days list.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * One day of a daily login bonus calendar: the reward granted on it, its image, and whether it
 * is a milestone day or grants a badge. Read from the calendar tuning.
 */
public abstract class DailyLoginBonusCalendarDayData {
    @SerializedName("reward_type") public abstract String rewardType();
    @SerializedName("id") public abstract String id();
    @SerializedName("image_name") public abstract String imageName();
    @SerializedName("quantity") public abstract int quantity();
    /**
     * The day number as the tuning gives it, separate from the day's position in the list.
     */
    @SerializedName("day") public abstract int day();
    @SerializedName("is_milestone") public abstract boolean isMilestone();
    /**
     * The milestone and badge flags are independent, and both come straight from the JSON.
     */
    @SerializedName("is_badge") public abstract boolean isBadge();

    public static TypeAdapter<DailyLoginBonusCalendarDayData> typeAdapter(Gson gson) {
        return new AutoValue_DailyLoginBonusCalendarDayData.GsonTypeAdapter(gson);
    }
}
