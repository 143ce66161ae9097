package com.meldelix.words2.log.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body for the batched event upload, serialised as a JSON object whose "data" key holds
 * the event objects.
 */
public abstract class WFBatchedLogRequestBody {
    @SerializedName("data")
    public abstract List<JsonObject> data();

    /**
     * Hands Gson the adapter that writes and reads the single "data" key.
     */
    public static TypeAdapter<WFBatchedLogRequestBody> typeAdapter(Gson gson) {
        return new AutoValue_WFBatchedLogRequestBody$GsonTypeAdapter(gson);
    }

    /**
     * Builds the concrete subclass around the given list.
     */
    public static WFBatchedLogRequestBody create(List<JsonObject> list) {
        return new AutoValue_WFBatchedLogRequestBody(list);
    }
}
