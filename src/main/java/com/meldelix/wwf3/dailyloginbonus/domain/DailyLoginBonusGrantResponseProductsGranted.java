/*
 * AutoValue value parsed by Gson, one for each element of coinProductsGranted.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.badge.data.BadgesSyncResult.BadgeSyncResult;

/**
 * One product granted by a daily login bonus, with the badge it granted, if any.
 */
public abstract class DailyLoginBonusGrantResponseProductsGranted {
    @SerializedName("id") public abstract long id();
    @SerializedName("quantity") public abstract int quantity();
    /**
     * The product's string identifier, kept apart from the numeric id.
     */
    @SerializedName("product_identifier") public abstract String productIdentifier();
    /**
     * The badge_json object is read as a BadgeSyncResult and is null for products that carry no
     * badge.
     */
    @Nullable @SerializedName("badge_json") public abstract BadgeSyncResult badgeGranted();

    public static TypeAdapter<DailyLoginBonusGrantResponseProductsGranted> typeAdapter(Gson gson) {
        return new AutoValue_DailyLoginBonusGrantResponseProductsGranted.GsonTypeAdapter(gson);
    }
}
