/*
 * Converts WFBatchedLogRequestBody to and from a JSON object holding one "data" array, handing the
 * array itself to Gson's adapter for List<JsonObject>. write emits {"data": [...]}, or a JSON null
 * for a null body. read walks the object's keys, reads only "data", skips all other keys, and
 * builds an AutoValue_WFBatchedLogRequestBody from the list. Whatever setDefaultData stored is
 * used when "data" is missing or null.
 */
package com.meldelix.words2.log.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_WFBatchedLogRequestBody$GsonTypeAdapter extends TypeAdapter<WFBatchedLogRequestBody> {
    private final TypeAdapter<List<JsonObject>> dataAdapter;
    /**
     * Starting value for read's result, so it stays in place when the incoming object has no
     * non-null "data" key.
     */
    private List<JsonObject> defaultData = null;

    @SuppressWarnings("unchecked")
    public AutoValue_WFBatchedLogRequestBody$GsonTypeAdapter(Gson gson) {
        this.dataAdapter = (TypeAdapter<List<JsonObject>>) gson.getAdapter(TypeToken.getParameterized(List.class, JsonObject.class));
    }

    @Override
    public final void write(JsonWriter jsonWriter, WFBatchedLogRequestBody wFBatchedLogRequestBody) throws IOException {
        if (wFBatchedLogRequestBody == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("data");
        this.dataAdapter.write(jsonWriter, wFBatchedLogRequestBody.data());
        jsonWriter.endObject();
    }

    @Override
    public final WFBatchedLogRequestBody read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        List<JsonObject> list = this.defaultData;
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // A null value is consumed without touching list, so {"data": null} reads back as the
            // default list, not as null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            } else {
                char c = 65535;
                // The hash comparison is a cheap pre-check before equals; any other key leaves c
                // at 65535 and its value is skipped.
                if (name.hashCode() == 3076010 && name.equals("data")) {
                    c = 0;
                }
                if (c != 0) {
                    jsonReader.skipValue();
                } else {
                    list = this.dataAdapter.read(jsonReader);
                }
            }
        }
        jsonReader.endObject();
        return new AutoValue_WFBatchedLogRequestBody(list);
    }

    /**
     * Affects only later read calls and returns this so it can be chained after construction.
     */
    public final AutoValue_WFBatchedLogRequestBody$GsonTypeAdapter setDefaultData(List<JsonObject> list) {
        this.defaultData = list;
        return this;
    }
}
