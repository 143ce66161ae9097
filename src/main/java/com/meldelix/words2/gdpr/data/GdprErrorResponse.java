package com.meldelix.words2.gdpr.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Error body; fields missing from the JSON read as null, or 0 for the long, unless the adapter
 * defaults are changed.
 */
public abstract class GdprErrorResponse {
    @SerializedName("message")
    public abstract String message();

    @SerializedName("meldelix_account_id")
    public abstract long meldelixAccountId();

    @SerializedName("ref")
    public abstract String ref();

    public static TypeAdapter<GdprErrorResponse> typeAdapter(Gson gson) {
        return new AutoValue_GdprErrorResponse$GsonTypeAdapter(gson);
    }
}
