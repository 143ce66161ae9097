/*
 * Converts WFLogRequestBodyData.LogPerformanceRequest to and from a JSON object with one "data"
 * array of performance metrics, delegating each list to Gson's adapter for
 * List<WFPerformanceMetric>. The Java accessor is payload(), but the JSON key is always "data", on
 * both write and read. read skips unknown keys and null values and keeps the list set by
 * setDefaultPayload when "data" is absent. It then builds an
 * AutoValue_WFLogRequestBodyData_LogPerformanceRequest from the result.
 */
package com.meldelix.words2.log.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetric;

import java.io.IOException;
import java.util.List;

public final class AutoValue_WFLogRequestBodyData_LogPerformanceRequest$GsonTypeAdapter extends TypeAdapter<WFLogRequestBodyData.LogPerformanceRequest> {
    private final TypeAdapter<List<WFPerformanceMetric>> payloadAdapter;
    /**
     * Starts null, so a body without a usable "data" key reads back with a null payload unless
     * setDefaultPayload ran first.
     */
    private List<WFPerformanceMetric> defaultPayload = null;

    @SuppressWarnings("unchecked")
    public AutoValue_WFLogRequestBodyData_LogPerformanceRequest$GsonTypeAdapter(Gson gson) {
        this.payloadAdapter = (TypeAdapter<List<WFPerformanceMetric>>) gson.getAdapter(TypeToken.getParameterized(List.class, WFPerformanceMetric.class));
    }

    @Override
    public final void write(JsonWriter jsonWriter, WFLogRequestBodyData.LogPerformanceRequest wFLogRequestBodyData$LogPerformanceRequest) throws IOException {
        if (wFLogRequestBodyData$LogPerformanceRequest == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("data");
        // The payload() value goes out under the key "data", matching the @SerializedName on the
        // accessor.
        this.payloadAdapter.write(jsonWriter, wFLogRequestBodyData$LogPerformanceRequest.payload());
        jsonWriter.endObject();
    }

    @Override
    public final WFLogRequestBodyData.LogPerformanceRequest read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        List<WFPerformanceMetric> list = this.defaultPayload;
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // A "data": null entry is consumed here and leaves list at the default.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            } else {
                char c = 65535;
                // Only "data" selects the payload adapter; the hash test is checked before equals,
                // and any other key keeps c at 65535 and is skipped.
                if (name.hashCode() == 3076010 && name.equals("data")) {
                    c = 0;
                }
                if (c != 0) {
                    jsonReader.skipValue();
                } else {
                    list = this.payloadAdapter.read(jsonReader);
                }
            }
        }
        jsonReader.endObject();
        return new AutoValue_WFLogRequestBodyData_LogPerformanceRequest(list);
    }

    /**
     * Sets the fallback list for later reads and returns this for chaining.
     */
    public final AutoValue_WFLogRequestBodyData_LogPerformanceRequest$GsonTypeAdapter setDefaultPayload(List<WFPerformanceMetric> list) {
        this.defaultPayload = list;
        return this;
    }
}
