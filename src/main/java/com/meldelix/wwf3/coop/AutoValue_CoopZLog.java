/*
 * Holds one co-op call log entry, with its method, parameters, response, error code and details,
 * and zoom event type, and converts it to and from JSON through the nested Gson adapter. The
 * adapter gets one Gson adapter per field at construction, writes nine values under fixed keys,
 * and rebuilds an instance from those keys on read. A missing key or a JSON null value leaves the
 * field at a default set through the chained setters, which must be called before read. The JSON
 * value object never appears in the output and is never parsed; it is always the default given to
 * the adapter.
 */
package com.meldelix.wwf3.coop;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.words2.zoom.data.CoopZoomMessage.CoopZoomEventType;

import java.io.IOException;

final class AutoValue_CoopZLog extends $AutoValue_CoopZLog {

  AutoValue_CoopZLog(
      final String filter,
      @Nullable  final Long partyId,
      final String method,
      @Nullable  final String params,
      @Nullable  final String data,
      @Nullable  final Integer errorCode,
      @Nullable  final String errorDetails,
      @Nullable final CoopZoomEventType zoomEventType,
      final String level,
      @Nullable  final JsonObject jsonValue) {
    super(filter, partyId, method, params, data, errorCode, errorDetails, zoomEventType, level, jsonValue);
  }

  /**
   * Key mapping: gameType for filter, tvt_partyId, tvt_method, tvt_parameters for params,
   * tvt_response for data, tvt_error_code, tvt_error_details, tvt_zoom_event_type, and level;
   * write and read must list the same keys, or a written entry will not read back.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CoopZLog> {

    private final TypeAdapter<String> filterAdapter;
    private final TypeAdapter<Long> partyIdAdapter;
    private final TypeAdapter<String> methodAdapter;
    private final TypeAdapter<String> paramsAdapter;
    private final TypeAdapter<String> dataAdapter;
    private final TypeAdapter<Integer> errorCodeAdapter;
    private final TypeAdapter<String> errorDetailsAdapter;
    private final TypeAdapter<CoopZoomEventType> zoomEventTypeAdapter;
    private final TypeAdapter<String> levelAdapter;
    /**
     * All defaults start as null, so without setters every field absent from the input is null,
     * including filter, method and level.
     */
    private String defaultFilter = null;
    private Long defaultPartyId = null;
    private String defaultMethod = null;
    private String defaultParams = null;
    private String defaultData = null;
    private Integer defaultErrorCode = null;
    private String defaultErrorDetails = null;
    private CoopZoomEventType defaultZoomEventType = null;
    private String defaultLevel = null;
    private JsonObject defaultJsonValue = null;

    /**
     * Several String fields ask Gson for the String adapter separately; each lookup is stored in
     * its own field so every value has a matching adapter.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.filterAdapter = gson.getAdapter(String.class);
      this.partyIdAdapter = gson.getAdapter(Long.class);
      this.methodAdapter = gson.getAdapter(String.class);
      this.paramsAdapter = gson.getAdapter(String.class);
      this.dataAdapter = gson.getAdapter(String.class);
      this.errorCodeAdapter = gson.getAdapter(Integer.class);
      this.errorDetailsAdapter = gson.getAdapter(String.class);
      // The event type uses whatever adapter this Gson instance has for CoopZoomEventType, so its
      // JSON form depends on how that Gson is configured.
      this.zoomEventTypeAdapter = gson.getAdapter(CoopZoomEventType.class);
      this.levelAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter stores one default and returns this for chaining; a later call replaces the
     * earlier default.
     */
    public GsonTypeAdapter setDefaultFilter(final String defaultFilter) {
      this.defaultFilter = defaultFilter;
      return this;
    }

    public GsonTypeAdapter setDefaultPartyId(final Long defaultPartyId) {
      this.defaultPartyId = defaultPartyId;
      return this;
    }

    public GsonTypeAdapter setDefaultMethod(final String defaultMethod) {
      this.defaultMethod = defaultMethod;
      return this;
    }

    public GsonTypeAdapter setDefaultParams(final String defaultParams) {
      this.defaultParams = defaultParams;
      return this;
    }

    public GsonTypeAdapter setDefaultData(final String defaultData) {
      this.defaultData = defaultData;
      return this;
    }

    public GsonTypeAdapter setDefaultErrorCode(final Integer defaultErrorCode) {
      this.defaultErrorCode = defaultErrorCode;
      return this;
    }

    public GsonTypeAdapter setDefaultErrorDetails(final String defaultErrorDetails) {
      this.defaultErrorDetails = defaultErrorDetails;
      return this;
    }

    public GsonTypeAdapter setDefaultZoomEventType(final CoopZoomEventType defaultZoomEventType) {
      this.defaultZoomEventType = defaultZoomEventType;
      return this;
    }

    public GsonTypeAdapter setDefaultLevel(final String defaultLevel) {
      this.defaultLevel = defaultLevel;
      return this;
    }

    public GsonTypeAdapter setDefaultJsonValue(final JsonObject defaultJsonValue) {
      this.defaultJsonValue = defaultJsonValue;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final CoopZLog object) throws IOException {
      // A null entry is written as JSON null, which read returns as null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Fields are written in a fixed order, and a null field is still passed to its adapter; with
      // no error, for example, errorCode and errorDetails reach their adapters as null.
      jsonWriter.beginObject();
      jsonWriter.name("gameType");
      this.filterAdapter.write(jsonWriter, object.filter());
      jsonWriter.name("tvt_partyId");
      this.partyIdAdapter.write(jsonWriter, object.partyId());
      jsonWriter.name("tvt_method");
      this.methodAdapter.write(jsonWriter, object.method());
      jsonWriter.name("tvt_parameters");
      this.paramsAdapter.write(jsonWriter, object.params());
      jsonWriter.name("tvt_response");
      this.dataAdapter.write(jsonWriter, object.data());
      jsonWriter.name("tvt_error_code");
      this.errorCodeAdapter.write(jsonWriter, object.errorCode());
      jsonWriter.name("tvt_error_details");
      this.errorDetailsAdapter.write(jsonWriter, object.errorDetails());
      // This key is the last optional one; level is written after it and closes the object.
      jsonWriter.name("tvt_zoom_event_type");
      this.zoomEventTypeAdapter.write(jsonWriter, object.zoomEventType());
      jsonWriter.name("level");
      this.levelAdapter.write(jsonWriter, object.level());
      jsonWriter.endObject();
    }

    @Override
    public CoopZLog read(final JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and returned as null without building an instance.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts from its default and is overwritten only when a non-null value for its
      // key is read.
      String filter = this.defaultFilter;
      Long partyId = this.defaultPartyId;
      String method = this.defaultMethod;
      String params = this.defaultParams;
      String data = this.defaultData;
      Integer errorCode = this.defaultErrorCode;
      String errorDetails = this.defaultErrorDetails;
      CoopZoomEventType zoomEventType = this.defaultZoomEventType;
      String level = this.defaultLevel;
      JsonObject jsonValue = this.defaultJsonValue;
      // Example: {"gameType":"g","tvt_error_code":500,"tvt_response":null} gives filter "g",
      // errorCode 500, data left at its default, and every other field at its default.
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so an explicit null cannot clear a non-null
        // default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "gameType": {
            filter = this.filterAdapter.read(jsonReader);
            break;
          }
          case "tvt_partyId": {
            partyId = this.partyIdAdapter.read(jsonReader);
            break;
          }
          case "tvt_method": {
            method = this.methodAdapter.read(jsonReader);
            break;
          }
          case "tvt_parameters": {
            params = this.paramsAdapter.read(jsonReader);
            break;
          }
          case "tvt_response": {
            data = this.dataAdapter.read(jsonReader);
            break;
          }
          case "tvt_error_code": {
            errorCode = this.errorCodeAdapter.read(jsonReader);
            break;
          }
          case "tvt_error_details": {
            errorDetails = this.errorDetailsAdapter.read(jsonReader);
            break;
          }
          case "tvt_zoom_event_type": {
            // A value this Gson instance cannot map to CoopZoomEventType is handled by that
            // adapter, not by this switch.
            zoomEventType = this.zoomEventTypeAdapter.read(jsonReader);
            break;
          }
          case "level": {
            level = this.levelAdapter.read(jsonReader);
            break;
          }
          // Unrecognized keys have their whole value skipped, so newer fields in the input do not
          // break reading.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // jsonValue is passed through from the default because no key sets it.
      return new AutoValue_CoopZLog(filter, partyId, method, params, data, errorCode, errorDetails, zoomEventType, level, jsonValue);
    }
  }
}
