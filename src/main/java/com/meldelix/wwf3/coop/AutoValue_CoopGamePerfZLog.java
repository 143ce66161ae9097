/*
 * Holds one co-op game performance log entry and converts it to and from JSON through the nested
 * Gson adapter. The adapter asks Gson for one adapter per field when it is built. It writes the
 * five values under fixed JSON keys and reads them back by key into a new instance. A value that
 * is absent from the input, or present as JSON null, falls back to a default set on the adapter,
 * so the setters must run before read to have any effect. The JSON value object is never written
 * and never read from input; it only ever comes from its default.
 */
package com.meldelix.wwf3.coop;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * The instance type; its constructor only forwards the six values to the superclass, which holds
 * and exposes them.
 */
final class AutoValue_CoopGamePerfZLog extends $AutoValue_CoopGamePerfZLog {

  AutoValue_CoopGamePerfZLog(
      final Long partyId,
      final List<Long> movePlayedIntervals,
      final Integer gwfPollOnPartyCount,
      final String level,
      final String filter,
      @Nullable final  JsonObject jsonValue) {
    super(partyId, movePlayedIntervals, gwfPollOnPartyCount, level, filter, jsonValue);
  }

  /**
   * Keys in write order: partyId, tvt_time_between_moves for the move intervals,
   * tvt_num_poll_calls for the poll count, level, and gameType for the filter; read uses the same
   * keys, so a rename must change both methods.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CoopGamePerfZLog> {

    private final TypeAdapter<Long> partyIdAdapter;
    private final TypeAdapter<List<Long>> movePlayedIntervalsAdapter;
    private final TypeAdapter<Integer> gwfPollOnPartyCountAdapter;
    private final TypeAdapter<String> levelAdapter;
    private final TypeAdapter<String> filterAdapter;
    /**
     * Defaults start as null, so a field missing from the input stays null unless its setter was
     * called; defaults are used by read only and never by write.
     */
    private Long defaultPartyId = null;
    private List<Long> defaultMovePlayedIntervals = null;
    private Integer defaultGwfPollOnPartyCount = null;
    private String defaultLevel = null;
    private String defaultFilter = null;
    private JsonObject defaultJsonValue = null;

    public GsonTypeAdapter(final Gson gson) {
      this.partyIdAdapter = gson.getAdapter(Long.class);
      // getParameterized returns a wildcard token, so the cast is needed to get a List<Long>
      // adapter; each list element then goes through Gson's Long handling.
      this.movePlayedIntervalsAdapter = (TypeAdapter<List<Long>>) gson.getAdapter(TypeToken.getParameterized(List.class, Long.class));
      this.gwfPollOnPartyCountAdapter = gson.getAdapter(Integer.class);
      this.levelAdapter = gson.getAdapter(String.class);
      this.filterAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this, so defaults can be chained right after construction and before the
     * adapter is used.
     */
    public GsonTypeAdapter setDefaultPartyId(final Long defaultPartyId) {
      this.defaultPartyId = defaultPartyId;
      return this;
    }

    public GsonTypeAdapter setDefaultMovePlayedIntervals(final List<Long> defaultMovePlayedIntervals) {
      this.defaultMovePlayedIntervals = defaultMovePlayedIntervals;
      return this;
    }

    public GsonTypeAdapter setDefaultGwfPollOnPartyCount(final Integer defaultGwfPollOnPartyCount) {
      this.defaultGwfPollOnPartyCount = defaultGwfPollOnPartyCount;
      return this;
    }

    public GsonTypeAdapter setDefaultLevel(final String defaultLevel) {
      this.defaultLevel = defaultLevel;
      return this;
    }

    public GsonTypeAdapter setDefaultFilter(final String defaultFilter) {
      this.defaultFilter = defaultFilter;
      return this;
    }

    public GsonTypeAdapter setDefaultJsonValue(final JsonObject defaultJsonValue) {
      this.defaultJsonValue = defaultJsonValue;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final CoopGamePerfZLog object) throws IOException {
      // A null entry becomes a JSON null rather than an empty object, and read turns a JSON null
      // back into null, so the round trip holds.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("partyId");
      // Values are handed over unchanged, so a null field reaches the field adapter as null.
      this.partyIdAdapter.write(jsonWriter, object.partyId());
      jsonWriter.name("tvt_time_between_moves");
      this.movePlayedIntervalsAdapter.write(jsonWriter, object.movePlayedIntervals());
      jsonWriter.name("tvt_num_poll_calls");
      this.gwfPollOnPartyCountAdapter.write(jsonWriter, object.gwfPollOnPartyCount());
      jsonWriter.name("level");
      this.levelAdapter.write(jsonWriter, object.level());
      jsonWriter.name("gameType");
      this.filterAdapter.write(jsonWriter, object.filter());
      jsonWriter.endObject();
    }

    @Override
    public CoopGamePerfZLog read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Long partyId = this.defaultPartyId;
      List<Long> movePlayedIntervals = this.defaultMovePlayedIntervals;
      Integer gwfPollOnPartyCount = this.defaultGwfPollOnPartyCount;
      String level = this.defaultLevel;
      String filter = this.defaultFilter;
      JsonObject jsonValue = this.defaultJsonValue;
      // Example: {"partyId":7,"level":null,"x":[1]} gives partyId 7, leaves level at its default
      // and skips x; a key that appears twice keeps its later value.
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // The null must be consumed before continuing, or the reader would still sit on a value
        // when nextName is called again.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "partyId": {
            partyId = this.partyIdAdapter.read(jsonReader);
            break;
          }
          case "tvt_time_between_moves": {
            movePlayedIntervals = this.movePlayedIntervalsAdapter.read(jsonReader);
            break;
          }
          case "tvt_num_poll_calls": {
            gwfPollOnPartyCount = this.gwfPollOnPartyCountAdapter.read(jsonReader);
            break;
          }
          case "level": {
            level = this.levelAdapter.read(jsonReader);
            break;
          }
          case "gameType": {
            filter = this.filterAdapter.read(jsonReader);
            break;
          }
          // An unknown key's value is skipped whole, including any nested array or object, so
          // extra fields in the input do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // jsonValue still holds the default here because no case assigns it.
      return new AutoValue_CoopGamePerfZLog(partyId, movePlayedIntervals, gwfPollOnPartyCount, level, filter, jsonValue);
    }
  }
}
