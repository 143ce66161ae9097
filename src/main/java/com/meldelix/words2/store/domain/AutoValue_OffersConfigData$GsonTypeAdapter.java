/*
 * Converts between the top-level offers JSON object and OffersConfigData by handing its single
 * "packages" array to a list adapter obtained from Gson, so each element goes through whatever
 * adapter Gson supplies for PackageData. Reading starts from a configurable default list, and only
 * a non-null "packages" value replaces it. Writing always emits that one key.
 */
package com.meldelix.words2.store.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_OffersConfigData$GsonTypeAdapter extends TypeAdapter<OffersConfigData> {
    /**
     * Fallback list used when "packages" is absent or null in the input. It is null until
     * setDefaultPackagesData runs, and read copies it at its start, so it must be set before a
     * read begins.
     */
    private List<OffersConfigData.PackageData> defaultPackagesData = null;
    private final TypeAdapter<List<OffersConfigData.PackageData>> packagesDataAdapter;

    @SuppressWarnings("unchecked")
    public AutoValue_OffersConfigData$GsonTypeAdapter(Gson gson) {
        // Requesting the parameterized List<PackageData> type makes Gson build a collection
        // adapter that looks up the element adapter in turn. The cast is unchecked because
        // getAdapter on a TypeToken<?> is typed with a wildcard.
        this.packagesDataAdapter = (TypeAdapter<List<OffersConfigData.PackageData>>) gson.getAdapter(TypeToken.getParameterized(List.class, OffersConfigData.PackageData.class));
    }

    @Override
    public final void write(JsonWriter jsonWriter, OffersConfigData offersConfigData) throws IOException {
        if (offersConfigData == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("packages");
        this.packagesDataAdapter.write(jsonWriter, offersConfigData.packagesData());
        jsonWriter.endObject();
    }

    @Override
    public final OffersConfigData read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        List<OffersConfigData.PackageData> list = this.defaultPackagesData;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // A JSON null under any key is consumed and ignored, leaving the current value, so
            // {"packages": null} yields the default list rather than null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            } else {
                int i = -1;
                // The hash comparison only pre-filters and equals decides. Any other key leaves i
                // at -1 and its whole value is skipped, so unknown fields are tolerated, and a
                // repeated "packages" key overwrites the earlier list.
                if (nextName.hashCode() == 750867693 && nextName.equals("packages")) {
                    i = 0;
                }
                if (i != 0) {
                    jsonReader.skipValue();
                } else {
                    list = this.packagesDataAdapter.read(jsonReader);
                }
            }
        }
        jsonReader.endObject();
        return new AutoValue_OffersConfigData(list);
    }

    /**
     * Returns this so calls can be chained; the default is shared by every later read on this
     * adapter instance.
     */
    public final AutoValue_OffersConfigData$GsonTypeAdapter setDefaultPackagesData(List<OffersConfigData.PackageData> list) {
        this.defaultPackagesData = list;
        return this;
    }
}
