/*
 * Converts the per-locale tag-text block between JSON and StoreBonusTagsDataLanguage objects.
 * Writing emits one object with the keys en, gb, de, fr, it, pt and es in that fixed order, and
 * hands each value to the TagsLocaleData adapter obtained from Gson. Reading starts every locale
 * from a per-adapter default and replaces it only when its key arrives with a non-null value. It
 * skips unknown keys and builds the result through the package-private concrete class. The default
 * fields are mutable state on the adapter, so a setter call changes what every later read on this
 * instance produces.
 */
package com.meldelix.words2.store.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Created by StoreBonusTagsDataLanguage.typeAdapter, which passes in the Gson instance used to
 * look up the nested adapters.
 */
public final class AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage$GsonTypeAdapter extends TypeAdapter<StoreBonusTagsDataResult.StoreBonusTagsDataLanguage> {
  /**
   * One delegate per locale key, and all seven are requested for the same TagsLocaleData class, so
   * every locale's object is read and written by the same rules.
   */
  private final TypeAdapter<StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData> storeTagStringsLocaleENAdapter;
  private final TypeAdapter<StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData> storeTagStringsLocaleGBAdapter;
  private final TypeAdapter<StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData> storeTagStringsLocaleDEAdapter;
  private final TypeAdapter<StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData> storeTagStringsLocaleFRAdapter;
  private final TypeAdapter<StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData> storeTagStringsLocaleITAdapter;
  private final TypeAdapter<StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData> storeTagStringsLocalePTAdapter;
  private final TypeAdapter<StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData> storeTagStringsLocaleESAdapter;
  /**
   * Starting value for the en locale in read; it stays null unless
   * setDefaultStoreTagStringsLocaleEN is called, and the same holds for the six fields below with
   * their own setters.
   */
  private StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData defaultStoreTagStringsLocaleEN = null;
  private StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData defaultStoreTagStringsLocaleGB = null;
  private StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData defaultStoreTagStringsLocaleDE = null;
  private StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData defaultStoreTagStringsLocaleFR = null;
  private StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData defaultStoreTagStringsLocaleIT = null;
  private StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData defaultStoreTagStringsLocalePT = null;
  private StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData defaultStoreTagStringsLocaleES = null;

  /**
   * Resolves the nested adapters once here, so write and read do no lookup per call.
   */
  public AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage$GsonTypeAdapter(Gson gson) {
    this.storeTagStringsLocaleENAdapter = gson.getAdapter(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData.class);
    this.storeTagStringsLocaleGBAdapter = gson.getAdapter(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData.class);
    this.storeTagStringsLocaleDEAdapter = gson.getAdapter(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData.class);
    this.storeTagStringsLocaleFRAdapter = gson.getAdapter(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData.class);
    this.storeTagStringsLocaleITAdapter = gson.getAdapter(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData.class);
    this.storeTagStringsLocalePTAdapter = gson.getAdapter(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData.class);
    this.storeTagStringsLocaleESAdapter = gson.getAdapter(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData.class);
  }

  @Override
  public void write(JsonWriter jsonWriter, StoreBonusTagsDataResult.StoreBonusTagsDataLanguage object) throws IOException {
    // A null language block becomes a JSON null rather than an empty object, which read turns back
    // into null.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    // Every key is written on each call, even when the accessor returns null; what then appears
    // for that locale is up to the delegate adapter and the writer's null settings.
    jsonWriter.beginObject();
    jsonWriter.name("en");
    storeTagStringsLocaleENAdapter.write(jsonWriter, object.storeTagStringsLocaleEN());
    jsonWriter.name("gb");
    storeTagStringsLocaleGBAdapter.write(jsonWriter, object.storeTagStringsLocaleGB());
    jsonWriter.name("de");
    storeTagStringsLocaleDEAdapter.write(jsonWriter, object.storeTagStringsLocaleDE());
    jsonWriter.name("fr");
    storeTagStringsLocaleFRAdapter.write(jsonWriter, object.storeTagStringsLocaleFR());
    jsonWriter.name("it");
    storeTagStringsLocaleITAdapter.write(jsonWriter, object.storeTagStringsLocaleIT());
    jsonWriter.name("pt");
    storeTagStringsLocalePTAdapter.write(jsonWriter, object.storeTagStringsLocalePT());
    jsonWriter.name("es");
    storeTagStringsLocaleESAdapter.write(jsonWriter, object.storeTagStringsLocaleES());
    jsonWriter.endObject();
  }

  @Override
  public StoreBonusTagsDataResult.StoreBonusTagsDataLanguage read(JsonReader jsonReader) throws IOException {
    // Consumes a top-level null so the reader is positioned past it; the caller gets null, not an
    // object holding seven defaults.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Each local starts from its default, so a key absent from the JSON yields the default, which
    // is null unless a setter was used.
    StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleEN = this.defaultStoreTagStringsLocaleEN;
    StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleGB = this.defaultStoreTagStringsLocaleGB;
    StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleDE = this.defaultStoreTagStringsLocaleDE;
    StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleFR = this.defaultStoreTagStringsLocaleFR;
    StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleIT = this.defaultStoreTagStringsLocaleIT;
    StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocalePT = this.defaultStoreTagStringsLocalePT;
    StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleES = this.defaultStoreTagStringsLocaleES;
    // Keys may come in any order; if a key repeats, the later value overwrites the earlier one.
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A JSON null for any key, known or unknown, is consumed and skipped, so the local keeps its
      // default; for example {"en": null} with a default set for en still yields that default, not
      // null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      // Names are matched exactly and case-sensitively, so "EN" falls to the default branch.
      switch (_name) {
        case "en": {
          storeTagStringsLocaleEN = storeTagStringsLocaleENAdapter.read(jsonReader);
          break;
        }
        case "gb": {
          storeTagStringsLocaleGB = storeTagStringsLocaleGBAdapter.read(jsonReader);
          break;
        }
        case "de": {
          storeTagStringsLocaleDE = storeTagStringsLocaleDEAdapter.read(jsonReader);
          break;
        }
        case "fr": {
          storeTagStringsLocaleFR = storeTagStringsLocaleFRAdapter.read(jsonReader);
          break;
        }
        case "it": {
          storeTagStringsLocaleIT = storeTagStringsLocaleITAdapter.read(jsonReader);
          break;
        }
        case "pt": {
          storeTagStringsLocalePT = storeTagStringsLocalePTAdapter.read(jsonReader);
          break;
        }
        case "es": {
          storeTagStringsLocaleES = storeTagStringsLocaleESAdapter.read(jsonReader);
          break;
        }
        // Unrecognized keys are skipped whole, including nested objects or arrays, so extra
        // locales do not fail the read; {"en":{...},"ja":{...}} fills en and drops ja.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    // Consumes the closing brace before returning, leaving the reader at the next token for the
    // enclosing parser.
    jsonReader.endObject();
    // Arguments go in the order en, gb, de, fr, it, pt, es, which the concrete class forwards
    // unchanged to its base.
    return new AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage(storeTagStringsLocaleEN, storeTagStringsLocaleGB, storeTagStringsLocaleDE, storeTagStringsLocaleFR, storeTagStringsLocaleIT, storeTagStringsLocalePT, storeTagStringsLocaleES);
  }

  /**
   * Returns this so defaults can be chained, as in
   * adapter.setDefaultStoreTagStringsLocaleEN(x).setDefaultStoreTagStringsLocaleGB(y); the value
   * affects only reads made after the call.
   */
  public AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage$GsonTypeAdapter setDefaultStoreTagStringsLocaleEN(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData object) {
    this.defaultStoreTagStringsLocaleEN = object;
    return this;
  }

  public AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage$GsonTypeAdapter setDefaultStoreTagStringsLocaleGB(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData object) {
    this.defaultStoreTagStringsLocaleGB = object;
    return this;
  }

  public AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage$GsonTypeAdapter setDefaultStoreTagStringsLocaleDE(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData object) {
    this.defaultStoreTagStringsLocaleDE = object;
    return this;
  }

  public AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage$GsonTypeAdapter setDefaultStoreTagStringsLocaleFR(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData object) {
    this.defaultStoreTagStringsLocaleFR = object;
    return this;
  }

  public AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage$GsonTypeAdapter setDefaultStoreTagStringsLocaleIT(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData object) {
    this.defaultStoreTagStringsLocaleIT = object;
    return this;
  }

  public AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage$GsonTypeAdapter setDefaultStoreTagStringsLocalePT(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData object) {
    this.defaultStoreTagStringsLocalePT = object;
    return this;
  }

  public AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage$GsonTypeAdapter setDefaultStoreTagStringsLocaleES(StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData object) {
    this.defaultStoreTagStringsLocaleES = object;
    return this;
  }
}
