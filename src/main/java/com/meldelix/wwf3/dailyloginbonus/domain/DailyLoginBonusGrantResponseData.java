/*
 * AutoValue value parsed by Gson, nested under data in DailyLoginBonusGrantResponse.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The grant data of a daily login bonus response: why it was granted, when, and the products.
 */
public abstract class DailyLoginBonusGrantResponseData {
    /**
     * Only reason is Nullable here, so the JSON may leave it out.
     */
    @Nullable @SerializedName("reason") public abstract String reason();
    /**
     * A raw long as sent, with no unit or time zone set by this class.
     */
    @SerializedName("timestamp") public abstract long timestamp();
    @SerializedName("coin_products_granted") public abstract List<DailyLoginBonusGrantResponseProductsGranted> coinProductsGranted();

    public static TypeAdapter<DailyLoginBonusGrantResponseData> typeAdapter(Gson gson) {
        return new AutoValue_DailyLoginBonusGrantResponseData.GsonTypeAdapter(gson);
    }
}
