package com.meldelix.words2.gdpr.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Nested pin data; missing ids read as 0 and a missing pin as null by default.
 */
public abstract class GdprPinResponse$GdprPinResponseData {
    @SerializedName("app_id")
    public abstract long appId();

    @SerializedName("player_id")
    public abstract long playerId();

    @SerializedName("pin")
    public abstract String pin();

    public static TypeAdapter<GdprPinResponse$GdprPinResponseData> typeAdapter(Gson gson) {
        return new AutoValue_GdprPinResponse_GdprPinResponseData$GsonTypeAdapter(gson);
    }
}
