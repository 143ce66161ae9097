/*
 * AutoValue value parsed by Gson from the grant reply, with each property mapped to the JSON key
 * in its annotation.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a daily login bonus grant: the coin change and balance, and the grant
 * data with the products granted.
 */
public abstract class DailyLoginBonusGrantResponse {
    @SerializedName("coin_adjustment") public abstract int coinAdjustment();
    @SerializedName("coin_balance") public abstract int coinBalance();
    /**
     * updated_at stays as raw text, and nothing here parses it into a date.
     */
    @SerializedName("updated_at") public abstract String updatedAt();
    @SerializedName("user_id") public abstract long userId();
    /**
     * Not marked Nullable, unlike the optional fields of the nested types.
     */
    @SerializedName("data") public abstract DailyLoginBonusGrantResponseData data();

    public static TypeAdapter<DailyLoginBonusGrantResponse> typeAdapter(Gson gson) {
        return new AutoValue_DailyLoginBonusGrantResponse.GsonTypeAdapter(gson);
    }
}
