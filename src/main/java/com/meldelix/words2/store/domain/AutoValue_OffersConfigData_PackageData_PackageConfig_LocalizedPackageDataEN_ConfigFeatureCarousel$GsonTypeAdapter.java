/*
 * Handles the "config_feature_carousel" object, whose four string fields header, title, subtitle
 * and background_image are each read and written through Gson's String adapter. Reading begins
 * from defaults held on the adapter, overwrites a field only when its key appears with a non-null
 * value, and skips unknown keys together with their values. The result is always a new carousel
 * object, whose fields can be null when neither the input nor the defaults supplied them.
 */
package com.meldelix.words2.store.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigFeatureCarousel$GsonTypeAdapter extends TypeAdapter<OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel> {
    /**
     * Defaults stay null unless the matching setter runs. Read copies them at its start, so they
     * apply only to reads that begin after the setter call.
     */
    private String defaultBackgroundImage = null;
    private String defaultHeader = null;
    private String defaultSubtitle = null;
    private String defaultTitle = null;
    private final TypeAdapter<String> headerAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> subtitleAdapter;
    private final TypeAdapter<String> backgroundImageAdapter;

    public AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigFeatureCarousel$GsonTypeAdapter(Gson gson) {
        // Four lookups of the same String type, kept as one adapter per field.
        this.headerAdapter = gson.getAdapter(String.class);
        this.titleAdapter = gson.getAdapter(String.class);
        this.subtitleAdapter = gson.getAdapter(String.class);
        this.backgroundImageAdapter = gson.getAdapter(String.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel configFeatureCarousel) throws IOException {
        if (configFeatureCarousel == null) {
            jsonWriter.nullValue();
            return;
        }
        // Writes the keys in the fixed order header, title, subtitle, background_image. A null
        // field is passed to the adapter rather than left out.
        jsonWriter.beginObject();
        jsonWriter.name("header");
        this.headerAdapter.write(jsonWriter, configFeatureCarousel.header());
        jsonWriter.name("title");
        this.titleAdapter.write(jsonWriter, configFeatureCarousel.title());
        jsonWriter.name("subtitle");
        this.subtitleAdapter.write(jsonWriter, configFeatureCarousel.subtitle());
        jsonWriter.name("background_image");
        this.backgroundImageAdapter.write(jsonWriter, configFeatureCarousel.backgroundImage());
        jsonWriter.endObject();
    }

    @Override
    public final OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        String str = this.defaultHeader;
        String str2 = this.defaultTitle;
        String str3 = this.defaultSubtitle;
        String str4 = this.defaultBackgroundImage;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // A null value is consumed and ignored, so {"title": null} keeps the default title.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
            } else {
                int i = -1;
                // The key chooses a slot index from 0 to 3, or -1 for anything else. For
                // {"header": "Hi", "background_image": "x", "count": 2}, header becomes "Hi",
                // background image becomes "x", "count" is skipped, and title and subtitle keep
                // their defaults.
                switch (nextName) {
                    case "subtitle":
                        i = 2;
                        break;
                    case "header":
                        i = 0;
                        break;
                    case "title":
                        i = 1;
                        break;
                    case "background_image":
                        i = 3;
                        break;
                    default:
                        break;
                }
                // The nested checks route index 0 to header, 1 to title, 2 to subtitle and 3 to
                // background image, and skip everything else. A repeated key is read again, so the
                // later value wins.
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                jsonReader.skipValue();
                            } else {
                                str4 = this.backgroundImageAdapter.read(jsonReader);
                            }
                        } else {
                            str3 = this.subtitleAdapter.read(jsonReader);
                        }
                    } else {
                        str2 = this.titleAdapter.read(jsonReader);
                    }
                } else {
                    str = this.headerAdapter.read(jsonReader);
                }
            }
        }
        jsonReader.endObject();
        // Locals are passed in the constructor's order: header, title, subtitle, background image.
        return new AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigFeatureCarousel(str, str2, str3, str4);
    }

    /**
     * Each setter returns this for chaining.
     */
    public final AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigFeatureCarousel$GsonTypeAdapter setDefaultHeader(String str) {
        this.defaultHeader = str;
        return this;
    }

    public final AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigFeatureCarousel$GsonTypeAdapter setDefaultTitle(String str) {
        this.defaultTitle = str;
        return this;
    }

    public final AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigFeatureCarousel$GsonTypeAdapter setDefaultSubtitle(String str) {
        this.defaultSubtitle = str;
        return this;
    }

    public final AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigFeatureCarousel$GsonTypeAdapter setDefaultBackgroundImage(String str) {
        this.defaultBackgroundImage = str;
        return this;
    }
}
