/*
 * Converts the store bonus tag settings to and from a JSON object carrying four color strings and
 * a nested store_tag_strings object. The colors use String adapters, and the nested object uses
 * whatever adapter the supplied Gson resolves for StoreBonusTagsDataLanguage; all of these are
 * fetched in the constructor. Defaults set through the chained setDefault methods are copied into
 * locals at the start of each read, so a key that is missing or null keeps its default, and the
 * defaults apply to every later read on the instance. write emits the five keys in a fixed order,
 * while read accepts them in any order and skips unknown keys.
 */
package com.meldelix.words2.store.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_StoreBonusTagsDataResult$GsonTypeAdapter extends TypeAdapter<StoreBonusTagsDataResult> {

  private final TypeAdapter<String> bannerTagTextColorAdapter;
  private final TypeAdapter<String> badgeTagTextColorAdapter;
  private final TypeAdapter<String> bannerBackgroundColorAdapter;
  private final TypeAdapter<String> badgeBackgroundColorAdapter;
  private final TypeAdapter<StoreBonusTagsDataResult.StoreBonusTagsDataLanguage> storeTagStringsAdapter;

  public AutoValue_StoreBonusTagsDataResult$GsonTypeAdapter(Gson gson) {
    this.bannerTagTextColorAdapter = gson.getAdapter(String.class);
    this.badgeTagTextColorAdapter = gson.getAdapter(String.class);
    this.bannerBackgroundColorAdapter = gson.getAdapter(String.class);
    this.badgeBackgroundColorAdapter = gson.getAdapter(String.class);
    this.storeTagStringsAdapter = gson.getAdapter(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.class);
  }

  /**
   * All defaults start as null, so without setters an absent color key yields a null color.
   */
  private String bannerTagTextColor = null;
  private String badgeTagTextColor = null;
  private String bannerBackgroundColor = null;
  private String badgeBackgroundColor = null;
  private StoreBonusTagsDataResult.StoreBonusTagsDataLanguage storeTagStrings = null;

  public AutoValue_StoreBonusTagsDataResult$GsonTypeAdapter setDefaultBannerTagTextColor(String object) {
    this.bannerTagTextColor = object;
    return this;
  }

  public AutoValue_StoreBonusTagsDataResult$GsonTypeAdapter setDefaultBadgeTagTextColor(String object) {
    this.badgeTagTextColor = object;
    return this;
  }

  public AutoValue_StoreBonusTagsDataResult$GsonTypeAdapter setDefaultBannerBackgroundColor(String object) {
    this.bannerBackgroundColor = object;
    return this;
  }

  public AutoValue_StoreBonusTagsDataResult$GsonTypeAdapter setDefaultBadgeBackgroundColor(String object) {
    this.badgeBackgroundColor = object;
    return this;
  }

  public AutoValue_StoreBonusTagsDataResult$GsonTypeAdapter setDefaultStoreTagStrings(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage object) {
    this.storeTagStrings = object;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, StoreBonusTagsDataResult object) throws IOException {
    // A null result is written as a JSON null rather than an empty object, and read turns that
    // back into null.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    // Color values pass through as plain strings, and no format is checked on write or read.
    jsonWriter.name("banner_tag_text_color");
    bannerTagTextColorAdapter.write(jsonWriter, object.bannerTagTextColor());
    jsonWriter.name("badge_tag_text_color");
    badgeTagTextColorAdapter.write(jsonWriter, object.badgeTagTextColor());
    jsonWriter.name("banner_background_color");
    bannerBackgroundColorAdapter.write(jsonWriter, object.bannerBackgroundColor());
    jsonWriter.name("badge_background_color");
    badgeBackgroundColorAdapter.write(jsonWriter, object.badgeBackgroundColor());
    jsonWriter.name("store_tag_strings");
    storeTagStringsAdapter.write(jsonWriter, object.storeTagStrings());
    jsonWriter.endObject();
  }

  @Override
  public StoreBonusTagsDataResult read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Locals are seeded from the defaults so parsing never changes the adapter's fields. Example:
    // after setDefaultBannerBackgroundColor, {"banner_tag_text_color": "a",
    // "banner_background_color": null} gives banner tag text color "a", the default banner
    // background color, and null for the two badge colors and the tag strings.
    String object1_bannerTagTextColor = this.bannerTagTextColor;
    String object1_badgeTagTextColor = this.badgeTagTextColor;
    String object1_bannerBackgroundColor = this.bannerBackgroundColor;
    String object1_badgeBackgroundColor = this.badgeBackgroundColor;
    StoreBonusTagsDataResult.StoreBonusTagsDataLanguage object1_storeTagStrings = this.storeTagStrings;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Nulls are consumed and skipped, so a JSON null can never clear a default.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      // Repeated keys overwrite earlier values, leaving the last one read.
      switch (_name) {
        case "banner_tag_text_color": {
          object1_bannerTagTextColor = bannerTagTextColorAdapter.read(jsonReader);
          break;
        }
        case "badge_tag_text_color": {
          object1_badgeTagTextColor = badgeTagTextColorAdapter.read(jsonReader);
          break;
        }
        case "banner_background_color": {
          object1_bannerBackgroundColor = bannerBackgroundColorAdapter.read(jsonReader);
          break;
        }
        case "badge_background_color": {
          object1_badgeBackgroundColor = badgeBackgroundColorAdapter.read(jsonReader);
          break;
        }
        case "store_tag_strings": {
          object1_storeTagStrings = storeTagStringsAdapter.read(jsonReader);
          break;
        }
        // Unrecognized keys are skipped along with their full value, which keeps the reader
        // aligned for the next name.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // Arguments follow the constructor's parameter order; because all four colors are Strings,
    // swapping any two here would still compile but silently swap those colors.
    return new AutoValue_StoreBonusTagsDataResult(
        object1_bannerTagTextColor,
        object1_badgeTagTextColor,
        object1_bannerBackgroundColor,
        object1_badgeBackgroundColor,
        object1_storeTagStrings);
  }
}
