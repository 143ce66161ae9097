package com.meldelix.words2.gdpr.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Pin response; the JSON keys here must match those the generated adapter writes and reads.
 */
public abstract class GdprPinResponse {
    @SerializedName("status_code")
    public abstract int statusCode();

    @SerializedName("error_date")
    public abstract String errorData();

    @SerializedName("data")
    public abstract GdprPinResponse.GdprPinResponseData data();

    public static TypeAdapter<GdprPinResponse> typeAdapter(Gson gson) {
        return new AutoValue_GdprPinResponse$GsonTypeAdapter(gson);
    }

    /**
     * Nested pin data; missing ids read as 0 and a missing pin as null by default.
     */
    public abstract static class GdprPinResponseData {
        @SerializedName("app_id")
        public abstract long appId();

        @SerializedName("player_id")
        public abstract long playerId();

        @SerializedName("pin")
        public abstract String pin();

        public static TypeAdapter<GdprPinResponseData> typeAdapter(Gson gson) {
            return new AutoValue_GdprPinResponse_GdprPinResponseData$GsonTypeAdapter(gson);
        }
    }
}
