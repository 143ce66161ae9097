/*
 * Converts LocalNotification values to and from a JSON object with the keys "alert", "url",
 * "action_params", "ztrack_notification_category" and "launchUri", each tied to one accessor. The
 * constructor fetches one delegate adapter per member from the given Gson. write emits the five
 * keys in a fixed order through those delegates. read walks the object's members in any order,
 * filling locals that start from the per-instance defaults. Because read copies the defaults at
 * the start of each call, a setDefault call affects only reads that begin after it.
 */
package com.meldelix.words2.game.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class AutoValue_LocalNotification$GsonTypeAdapter extends TypeAdapter<LocalNotification> {

  private final TypeAdapter<String> notificationTextAdapter;
  private final TypeAdapter<String> baseUriAdapter;
  private final TypeAdapter<Map<String, String>> uriParamsAdapter;
  private final TypeAdapter<String> zTrackNotificationCategoryAdapter;
  private final TypeAdapter<String> launchUriAdapter;

  public AutoValue_LocalNotification$GsonTypeAdapter(Gson gson) {
    this.notificationTextAdapter = gson.getAdapter(String.class);
    this.baseUriAdapter = gson.getAdapter(String.class);
    // getParameterized returns a wildcard token, so this cast is what lets the delegate be typed
    // as a Map<String, String> adapter; that delegate then handles action_params as an object
    // whose values are strings.
    this.uriParamsAdapter = gson.getAdapter((TypeToken<Map<String, String>>) TypeToken.getParameterized(Map.class, String.class, String.class));
    this.zTrackNotificationCategoryAdapter = gson.getAdapter(String.class);
    this.launchUriAdapter = gson.getAdapter(String.class);
  }

  @Override
  public final void write(JsonWriter writer, LocalNotification src) throws IOException {
                    // A null notification becomes a JSON null rather than an empty object, and
                    // read turns that JSON null back into null.
                    if (src == null) {
                        writer.nullValue();
                        return;
                    }
                    writer.beginObject();
                    // JSON keys differ from accessor names: notificationText goes under "alert"
                    // and baseUri under "url". read must switch on the same strings, or the values
                    // are skipped as unknown keys.
                    writer.name("alert");
                    notificationTextAdapter.write(writer, src.notificationText());
                    writer.name("url");
                    baseUriAdapter.write(writer, src.baseUri());
                    writer.name("action_params");
                    uriParamsAdapter.write(writer, src.uriParams());
                    writer.name("ztrack_notification_category");
                    zTrackNotificationCategoryAdapter.write(writer, src.zTrackNotificationCategory());
                    writer.name("launchUri");
                    launchUriAdapter.write(writer, src.launchUri());
                    writer.endObject();
                }

  @Override
  public final LocalNotification read(JsonReader reader) throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    reader.beginObject();
    // The locals start from the defaults, so a missing key keeps its default; after
    // setDefaultBaseUri("x"), the input {"alert":"hi"} yields baseUri "x" and notificationText
    // "hi".
    String notificationText = this.defaultNotificationText;
    String baseUri = this.defaultBaseUri;
    Map<String, String> uriParams = this.defaultUriParams;
    String zTrackNotificationCategory = this.defaultZTrackNotificationCategory;
    String launchUri = this.defaultLaunchUri;
    while (reader.hasNext()) {
      String _name = reader.nextName();
      // A JSON null for any member is consumed and ignored, so {"url": null} keeps the default
      // instead of forcing null.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        continue;
      }
      // Keys must match exactly, including case; if a key repeats, each occurrence overwrites the
      // local, so the last value wins.
      switch (_name) {
        case "alert": {
          notificationText = notificationTextAdapter.read(reader);
          break;
        }
        case "url": {
          baseUri = baseUriAdapter.read(reader);
          break;
        }
        case "action_params": {
          uriParams = uriParamsAdapter.read(reader);
          break;
        }
        case "ztrack_notification_category": {
          zTrackNotificationCategory = zTrackNotificationCategoryAdapter.read(reader);
          break;
        }
        case "launchUri": {
          launchUri = launchUriAdapter.read(reader);
          break;
        }
        default: {
          // Unknown keys are skipped along with their whole value, including nested objects or
          // arrays.
          reader.skipValue();
          break;
        }
      }
    }
    reader.endObject();
    return new AutoValue_LocalNotification(notificationText, baseUri, uriParams, zTrackNotificationCategory, launchUri);
  }

  /**
   * All five defaults are null until the fluent setters below replace them.
   */
  private String defaultNotificationText = null;
  private String defaultBaseUri = null;
  private Map<String, String> defaultUriParams = null;
  private String defaultZTrackNotificationCategory = null;
  private String defaultLaunchUri = null;

  public final AutoValue_LocalNotification$GsonTypeAdapter setDefaultNotificationText(String defaultNotificationText) {
    this.defaultNotificationText = defaultNotificationText;
    return this;
  }

  public final AutoValue_LocalNotification$GsonTypeAdapter setDefaultBaseUri(String defaultBaseUri) {
    this.defaultBaseUri = defaultBaseUri;
    return this;
  }

  public final AutoValue_LocalNotification$GsonTypeAdapter setDefaultUriParams(Map<String, String> defaultUriParams) {
    this.defaultUriParams = defaultUriParams;
    return this;
  }

  public final AutoValue_LocalNotification$GsonTypeAdapter setDefaultZTrackNotificationCategory(String defaultZTrackNotificationCategory) {
    this.defaultZTrackNotificationCategory = defaultZTrackNotificationCategory;
    return this;
  }

  public final AutoValue_LocalNotification$GsonTypeAdapter setDefaultLaunchUri(String defaultLaunchUri) {
    this.defaultLaunchUri = defaultLaunchUri;
    return this;
  }
}
