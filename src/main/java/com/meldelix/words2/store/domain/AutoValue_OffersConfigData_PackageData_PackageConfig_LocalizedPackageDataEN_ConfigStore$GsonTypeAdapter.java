/*
 * Converts the ConfigStore value to and from JSON with Gson's streaming API. write emits the five
 * keys in a fixed order and hands null fields to the string adapter. read starts each field from
 * its default, fills in the keys it recognises and builds the value object with the five strings
 * in constructor order. Both directions use the same snake_case key names.
 */
package com.meldelix.words2.store.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads animation_overlay, badge_text, header, icon_image and title as strings; unknown keys are
 * skipped and JSON null keeps the default.
 */
public final class AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigStore$GsonTypeAdapter extends TypeAdapter<OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore> {
    /**
     * Starting values for read. A key that is absent or JSON null leaves its field at this value,
     * which is null here.
     */
    private String defaultAnimationOverlay = null;
    private String defaultBadgeText = null;
    private String defaultHeader = null;
    private String defaultIconImage = null;
    private String defaultTitle = null;
    /**
     * One adapter per field, all taken from the same Gson, so any String adapter registered on
     * that Gson applies to every field.
     */
    private final TypeAdapter<String> animationOverlayAdapter;
    private final TypeAdapter<String> badgeTextAdapter;
    private final TypeAdapter<String> headerAdapter;
    private final TypeAdapter<String> iconImageAdapter;
    private final TypeAdapter<String> titleAdapter;

    public AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigStore$GsonTypeAdapter(Gson gson) {
        this.animationOverlayAdapter = gson.getAdapter(String.class);
        this.badgeTextAdapter = gson.getAdapter(String.class);
        this.headerAdapter = gson.getAdapter(String.class);
        this.iconImageAdapter = gson.getAdapter(String.class);
        this.titleAdapter = gson.getAdapter(String.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore configStore) throws IOException {
        // A null value becomes JSON null rather than an empty object, and read turns that back
        // into null.
        if (configStore == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("animation_overlay");
        this.animationOverlayAdapter.write(jsonWriter, configStore.animationOverlay());
        jsonWriter.name("badge_text");
        this.badgeTextAdapter.write(jsonWriter, configStore.badgeText());
        jsonWriter.name("header");
        this.headerAdapter.write(jsonWriter, configStore.header());
        jsonWriter.name("icon_image");
        this.iconImageAdapter.write(jsonWriter, configStore.iconImage());
        jsonWriter.name("title");
        this.titleAdapter.write(jsonWriter, configStore.title());
        jsonWriter.endObject();
    }

    @Override
    public final OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore read(JsonReader jsonReader) throws IOException {
        // nextNull consumes the null token so the reader moves past it. Returning without it would
        // leave the stream stuck on the null.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        String animationOverlay = this.defaultAnimationOverlay;
        String badgeText = this.defaultBadgeText;
        String header = this.defaultHeader;
        String iconImage = this.defaultIconImage;
        String title = this.defaultTitle;
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // A JSON null is consumed and ignored. For example, {"title": null} leaves title at
            // defaultTitle instead of calling the adapter.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                continue;
            }
            switch (name) {
                case "animation_overlay":
                    animationOverlay = this.animationOverlayAdapter.read(jsonReader);
                    break;
                case "badge_text":
                    badgeText = this.badgeTextAdapter.read(jsonReader);
                    break;
                case "header":
                    header = this.headerAdapter.read(jsonReader);
                    break;
                case "icon_image":
                    iconImage = this.iconImageAdapter.read(jsonReader);
                    break;
                case "title":
                    title = this.titleAdapter.read(jsonReader);
                    break;
                default:
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // an unknown key such as "price": {...} does not derail the loop.
                    jsonReader.skipValue();
            }
        }
        // Pairs with beginObject; without it the enclosing reader would fail on the next token.
        jsonReader.endObject();
        // Arguments follow the constructor order animationOverlay, badgeText, header, iconImage,
        // title. Since all five are strings, reordering them would swap fields without any compile
        // error.
        return new AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigStore(animationOverlay, badgeText, header, iconImage, title);
    }
}
