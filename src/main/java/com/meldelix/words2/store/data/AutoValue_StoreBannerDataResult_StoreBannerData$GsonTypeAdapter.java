/*
 * Converts one store banner entry to and from a JSON object with seven keys: priority,
 * product_identifier, package_identifier, store_tab, store_subtab, show_to_no_ads and en, the last
 * carrying the nested language data. Each field is read or written through an adapter fetched from
 * the supplied Gson in the constructor; the nested object goes to whatever adapter Gson resolves
 * for LanguageData. The setDefault methods fill per-instance fallbacks that read copies into
 * locals at the start of each object, so they must be called before read and they affect every
 * later read on the instance. write emits all seven keys in a fixed order, while read accepts them
 * in any order.
 */
package com.meldelix.words2.store.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter extends TypeAdapter<StoreBannerDataResult.StoreBannerData> {

  private final TypeAdapter<Integer> priorityAdapter;
  private final TypeAdapter<String> productIdentifierAdapter;
  private final TypeAdapter<String> packageIdentifierAdapter;
  private final TypeAdapter<String> storeTabAdapter;
  private final TypeAdapter<String> storeSubTabAdapter;
  private final TypeAdapter<Boolean> showToNoAdsAdapter;
  private final TypeAdapter<StoreBannerDataResult.StoreBannerData.LanguageData> languageDataAdapter;

  public AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter(Gson gson) {
    // Priority is handled as a boxed Integer and unboxed into an int local in read; JSON nulls
    // never reach that unboxing because the read loop skips them first.
    this.priorityAdapter = gson.getAdapter(Integer.class);
    this.productIdentifierAdapter = gson.getAdapter(String.class);
    this.packageIdentifierAdapter = gson.getAdapter(String.class);
    this.storeTabAdapter = gson.getAdapter(String.class);
    this.storeSubTabAdapter = gson.getAdapter(String.class);
    this.showToNoAdsAdapter = gson.getAdapter(Boolean.class);
    this.languageDataAdapter = gson.getAdapter(StoreBannerDataResult.StoreBannerData.LanguageData.class);
  }

  /**
   * Fallbacks for fields missing from the JSON; unless a setter changes them, the primitives fall
   * back to 0 and false and the references to null.
   */
  private int priority = 0;
  private String productIdentifier = null;
  private String packageIdentifier = null;
  private String storeTab = null;
  private String storeSubTab = null;
  private boolean showToNoAds = false;
  private StoreBannerDataResult.StoreBannerData.LanguageData languageData = null;

  /**
   * Each setter returns this so defaults can be chained after construction, for example
   * setDefaultPriority(1).setDefaultShowToNoAds(true).
   */
  public AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter setDefaultPriority(int object) {
    this.priority = object;
    return this;
  }

  public AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter setDefaultProductIdentifier(String object) {
    this.productIdentifier = object;
    return this;
  }

  public AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter setDefaultPackageIdentifier(String object) {
    this.packageIdentifier = object;
    return this;
  }

  public AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter setDefaultStoreTab(String object) {
    this.storeTab = object;
    return this;
  }

  public AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter setDefaultStoreSubTab(String object) {
    this.storeSubTab = object;
    return this;
  }

  public AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter setDefaultShowToNoAds(boolean object) {
    this.showToNoAds = object;
    return this;
  }

  public AutoValue_StoreBannerDataResult_StoreBannerData$GsonTypeAdapter setDefaultLanguageData(StoreBannerDataResult.StoreBannerData.LanguageData object) {
    this.languageData = object;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, StoreBannerDataResult.StoreBannerData object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("priority");
    priorityAdapter.write(jsonWriter, object.priority());
    jsonWriter.name("product_identifier");
    productIdentifierAdapter.write(jsonWriter, object.productIdentifier());
    jsonWriter.name("package_identifier");
    packageIdentifierAdapter.write(jsonWriter, object.packageIdentifier());
    jsonWriter.name("store_tab");
    storeTabAdapter.write(jsonWriter, object.storeTab());
    jsonWriter.name("store_subtab");
    storeSubTabAdapter.write(jsonWriter, object.storeSubTab());
    jsonWriter.name("show_to_no_ads");
    showToNoAdsAdapter.write(jsonWriter, object.showToNoAds());
    // The language data goes under the key "en", and read looks for the same key; changing only
    // one side would drop the field on a write-then-read round trip.
    jsonWriter.name("en");
    languageDataAdapter.write(jsonWriter, object.languageData());
    jsonWriter.endObject();
  }

  @Override
  public StoreBannerDataResult.StoreBannerData read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Locals start from the defaults, so each read works on its own copy and parsing never changes
    // the adapter's fields. Example: with default priority 0, {"priority": 5, "store_tab": null,
    // "x": 1} gives priority 5, leaves store_tab at its default and skips x.
    int object1_priority = this.priority;
    String object1_productIdentifier = this.productIdentifier;
    String object1_packageIdentifier = this.packageIdentifier;
    String object1_storeTab = this.storeTab;
    String object1_storeSubTab = this.storeSubTab;
    boolean object1_showToNoAds = this.showToNoAds;
    StoreBannerDataResult.StoreBannerData.LanguageData object1_languageData = this.languageData;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Null values are consumed and ignored, which keeps a default in place and stops a null from
      // being unboxed into the int priority or boolean showToNoAds locals.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      // A key that appears twice is read twice, and the later value wins.
      switch (_name) {
        case "priority": {
          object1_priority = priorityAdapter.read(jsonReader);
          break;
        }
        case "product_identifier": {
          object1_productIdentifier = productIdentifierAdapter.read(jsonReader);
          break;
        }
        case "package_identifier": {
          object1_packageIdentifier = packageIdentifierAdapter.read(jsonReader);
          break;
        }
        case "store_tab": {
          object1_storeTab = storeTabAdapter.read(jsonReader);
          break;
        }
        case "store_subtab": {
          object1_storeSubTab = storeSubTabAdapter.read(jsonReader);
          break;
        }
        case "show_to_no_ads": {
          object1_showToNoAds = showToNoAdsAdapter.read(jsonReader);
          break;
        }
        case "en": {
          object1_languageData = languageDataAdapter.read(jsonReader);
          break;
        }
        // Unrecognized keys are skipped with their full value so the next nextName call lands on a
        // name.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // Fields absent from the JSON reach the constructor as their defaults; nothing here checks
    // whether a key was present.
    return new AutoValue_StoreBannerDataResult_StoreBannerData(
        object1_priority,
        object1_productIdentifier,
        object1_packageIdentifier,
        object1_storeTab,
        object1_storeSubTab,
        object1_showToNoAds,
        object1_languageData);
  }
}
