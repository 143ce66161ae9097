/*
 * Concrete value class for the backfill message, holding an optional list of claimable ids, plus a
 * Gson adapter that reads and writes it as an object with a claimable_items key. Reading starts
 * from an adapter-wide default list. It replaces that default only when the key is present and
 * non-null, and skips every other key.
 */
package com.meldelix.words2.achievements.data.responses;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseAchievementBackfillZoomMessage;

import java.io.IOException;
import java.util.List;

final class AutoValue_AchievementBackfillZoomMessage extends BaseAchievementBackfillZoomMessage {

  AutoValue_AchievementBackfillZoomMessage(
      @Nullable List<Long> claimableIds) {
    super(claimableIds);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AchievementBackfillZoomMessage> {
    private final TypeAdapter<List<Long>> claimableIdsAdapter;
    /**
     * Default used when claimable_items is absent or null; set through setDefaultClaimableIds and
     * reused by every read on this adapter, so one list object can end up in several results.
     */
    private List<Long> claimableIds = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      // The adapter is looked up once for List<Long> with a parameterized token, because the raw
      // List class would lose the element type.
      this.claimableIdsAdapter = (TypeAdapter<List<Long>>) gson.getAdapter(TypeToken.getParameterized(List.class, Long.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, AchievementBackfillZoomMessage object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The Java field claimableIds is written under the JSON name claimable_items, the same key
      // read expects, so output can be read back.
      jsonWriter.name("claimable_items");
      claimableIdsAdapter.write(jsonWriter, object.claimableIds());
      jsonWriter.endObject();
    }

    @Override
    public AchievementBackfillZoomMessage read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<Long> claimableIds = this.claimableIds;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, leaving the default in place; for example
        // {"claimable_items": null} yields the default list.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "claimable_items": {
            claimableIds = claimableIdsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AchievementBackfillZoomMessage(claimableIds);
    }
  
    /**
     * Returns this so several defaults can be chained while setting up the adapter.
     */
    public GsonTypeAdapter setDefaultClaimableIds(List<Long> claimableIds) {
      this.claimableIds = claimableIds;
      return this;
    }
  
  }

}
