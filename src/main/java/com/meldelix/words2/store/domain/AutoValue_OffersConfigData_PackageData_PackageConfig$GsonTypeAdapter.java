/*
 * Reads and writes the "config" object of a package, whose only recognised key is "en", by
 * delegating that value to Gson's adapter for LocalizedPackageDataEN. Any other key, such as
 * another locale, is skipped. A missing or null "en" falls back to the default set through
 * setDefaultLocalizedPackageDataEN.
 */
package com.meldelix.words2.store.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_OffersConfigData_PackageData_PackageConfig$GsonTypeAdapter extends TypeAdapter<OffersConfigData.PackageData.PackageConfig> {
    /**
     * Null until the setter runs; copied into a local at the start of each read.
     */
    private OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN defaultLocalizedPackageDataEN = null;
    private final TypeAdapter<OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN> localizedPackageDataENAdapter;

    public AutoValue_OffersConfigData_PackageData_PackageConfig$GsonTypeAdapter(Gson gson) {
        this.localizedPackageDataENAdapter = gson.getAdapter(OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, OffersConfigData.PackageData.PackageConfig packageConfig) throws IOException {
        if (packageConfig == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // Only the English block is written, so locale keys skipped on read do not survive a
        // read-then-write round trip.
        jsonWriter.name("en");
        this.localizedPackageDataENAdapter.write(jsonWriter, packageConfig.localizedPackageDataEN());
        jsonWriter.endObject();
    }

    @Override
    public final OffersConfigData.PackageData.PackageConfig read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN localizedPackageDataEN = this.defaultLocalizedPackageDataEN;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // A null "en" is consumed and ignored, keeping the default.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            } else {
                int i = -1;
                // The hash pre-filters and equals decides. For {"en": {...}, "fr": {...}}, the
                // "fr" object is skipped entirely and only "en" is parsed.
                if (nextName.hashCode() == 3241 && nextName.equals("en")) {
                    i = 0;
                }
                if (i != 0) {
                    jsonReader.skipValue();
                } else {
                    localizedPackageDataEN = this.localizedPackageDataENAdapter.read(jsonReader);
                }
            }
        }
        jsonReader.endObject();
        // Any object, even an empty {}, produces a new PackageConfig; for {} it carries the
        // default localized block.
        return new AutoValue_OffersConfigData_PackageData_PackageConfig(localizedPackageDataEN);
    }

    public final AutoValue_OffersConfigData_PackageData_PackageConfig$GsonTypeAdapter setDefaultLocalizedPackageDataEN(OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN localizedPackageDataEN) {
        this.defaultLocalizedPackageDataEN = localizedPackageDataEN;
        return this;
    }
}
