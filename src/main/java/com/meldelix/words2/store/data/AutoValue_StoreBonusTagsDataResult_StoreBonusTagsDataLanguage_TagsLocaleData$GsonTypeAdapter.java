/*
 * Converts one locale's tag texts between JSON and TagsLocaleData, using the banner_tag_text and
 * badge_tag_text keys. It follows the same pattern as the language adapter: null maps to null both
 * ways, absent or null keys keep a per-adapter default, unknown keys are skipped, and the result
 * is built through the package-private concrete class.
 */
package com.meldelix.words2.store.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage_TagsLocaleData$GsonTypeAdapter extends TypeAdapter<StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData> {
  private final TypeAdapter<String> bannerTagTextAdapter;
  private final TypeAdapter<String> badgeTagTextAdapter;
  /**
   * Both defaults start null and change only through the setters below, which return this for
   * chaining and affect every later read on this adapter instance.
   */
  private String defaultBannerTagText = null;
  private String defaultBadgeTagText = null;

  public AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage_TagsLocaleData$GsonTypeAdapter(Gson gson) {
    this.bannerTagTextAdapter = gson.getAdapter(String.class);
    this.badgeTagTextAdapter = gson.getAdapter(String.class);
  }

  @Override
  public void write(JsonWriter jsonWriter, StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("banner_tag_text");
    // Both keys are written in fixed order; whether a null text appears as null or is dropped
    // depends on the writer's null settings.
    bannerTagTextAdapter.write(jsonWriter, object.bannerTagText());
    jsonWriter.name("badge_tag_text");
    badgeTagTextAdapter.write(jsonWriter, object.badgeTagText());
    jsonWriter.endObject();
  }

  @Override
  public StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String bannerTagText = this.defaultBannerTagText;
    String badgeTagText = this.defaultBadgeTagText;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // An explicit null is consumed and ignored, so {"banner_tag_text": null} leaves
      // bannerTagText at its default rather than forcing null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "banner_tag_text": {
          bannerTagText = bannerTagTextAdapter.read(jsonReader);
          break;
        }
        case "badge_tag_text": {
          badgeTagText = badgeTagTextAdapter.read(jsonReader);
          break;
        }
        // Any other key, such as a third text field, is skipped whole so the read keeps going.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage_TagsLocaleData(bannerTagText, badgeTagText);
  }

  public AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage_TagsLocaleData$GsonTypeAdapter setDefaultBannerTagText(String object) {
    this.defaultBannerTagText = object;
    return this;
  }

  public AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage_TagsLocaleData$GsonTypeAdapter setDefaultBadgeTagText(String object) {
    this.defaultBadgeTagText = object;
    return this;
  }
}
