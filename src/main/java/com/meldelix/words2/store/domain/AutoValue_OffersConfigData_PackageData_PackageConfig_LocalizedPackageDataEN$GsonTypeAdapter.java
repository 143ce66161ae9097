/*
 * Converts the "en" block to LocalizedPackageDataEN and back, using two nested objects,
 * "config_feature_carousel" and "config_store", each delegated to the adapter Gson returns for its
 * type. Reading starts both values from per-instance defaults and replaces them only for matching
 * keys with non-null values. Every other key is skipped, and the value object is then built from
 * whatever was collected.
 */
package com.meldelix.words2.store.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN$GsonTypeAdapter extends TypeAdapter<OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN> {
    /**
     * Both defaults are null unless a setter assigns them, and they are read at the start of each
     * read call.
     */
    private OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel defaultConfigFeatureCarousel = null;
    private OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore defaultConfigStore = null;
    private final TypeAdapter<OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel> configFeatureCarouselAdapter;
    private final TypeAdapter<OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore> configStoreAdapter;

    public AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN$GsonTypeAdapter(Gson gson) {
        // Both adapters are looked up once at construction and reused for every read and write.
        this.configFeatureCarouselAdapter = gson.getAdapter(OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel.class);
        this.configStoreAdapter = gson.getAdapter(OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN localizedPackageDataEN) throws IOException {
        if (localizedPackageDataEN == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        // Keys are written in a fixed order, carousel first and store second, and null parts are
        // still passed to their adapters.
        jsonWriter.name("config_feature_carousel");
        this.configFeatureCarouselAdapter.write(jsonWriter, localizedPackageDataEN.configFeatureCarousel());
        jsonWriter.name("config_store");
        this.configStoreAdapter.write(jsonWriter, localizedPackageDataEN.configStore());
        jsonWriter.endObject();
    }

    @Override
    public final OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel configFeatureCarousel = this.defaultConfigFeatureCarousel;
        OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore configStore = this.defaultConfigStore;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // A null value is consumed and ignored, so the default for that part is kept.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            } else {
                int i = -1;
                // The hash selects which single name to confirm with equals: one known hash leads
                // to the "config_store" check, another to the "config_feature_carousel" check, and
                // any other key keeps i at -1. A different name with a matching hash fails equals
                // and is skipped.
                int hashCode = nextName.hashCode();
                if (hashCode != 542369188) {
                    if (hashCode == 1319606246 && nextName.equals("config_feature_carousel")) {
                        i = 0;
                    }
                } else if (nextName.equals("config_store")) {
                    i = 1;
                }
                // Index 0 reads the carousel, index 1 the store, and anything else is skipped. For
                // {"config_store": {...}, "promo": 1}, configStore is filled, "promo" is skipped
                // and configFeatureCarousel stays at its default.
                if (i != 0) {
                    if (i != 1) {
                        jsonReader.skipValue();
                    } else {
                        configStore = this.configStoreAdapter.read(jsonReader);
                    }
                } else {
                    configFeatureCarousel = this.configFeatureCarouselAdapter.read(jsonReader);
                }
            }
        }
        jsonReader.endObject();
        // Argument order must match the constructor: carousel first, store second.
        return new AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN(configFeatureCarousel, configStore);
    }

    public final AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN$GsonTypeAdapter setDefaultConfigFeatureCarousel(OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel configFeatureCarousel) {
        this.defaultConfigFeatureCarousel = configFeatureCarousel;
        return this;
    }

    public final AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN$GsonTypeAdapter setDefaultConfigStore(OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore configStore) {
        this.defaultConfigStore = configStore;
        return this;
    }
}
