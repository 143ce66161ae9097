/*
 * Concrete value class for a cross-promotion sync result, plus the Gson adapter that converts it
 * to and from a JSON object with two lists. The constructor just passes both lists to the base
 * class. The adapter maps "ui_touchpoints" to the cell details and "completed_milestones" to the
 * completed milestones. Each list goes through an adapter taken from the Gson instance the adapter
 * was built with, so the element adapters registered there decide how items are read and written.
 */
package com.meldelix.words2.xpromo.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseWFXPromoSyncResult;

import java.io.IOException;
import java.util.List;

final class AutoValue_WFXPromoSyncResult extends BaseWFXPromoSyncResult {
  AutoValue_WFXPromoSyncResult(

      List<WFXPromoSyncResult.XPromoCellDetailSyncResult> cellDetails,
      List<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult> completedMilestoneSyncResults) {
    super(cellDetails, completedMilestoneSyncResults);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WFXPromoSyncResult> {
    private final TypeAdapter<List<WFXPromoSyncResult.XPromoCellDetailSyncResult>> cellDetailsTypeAdapter;
    private final TypeAdapter<List<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult>> completedMilestoneSyncResultsTypeAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The cast is unchecked because TypeToken.getParameterized yields a wildcard type; each list
      // adapter is resolved once here rather than on every call.
      this.cellDetailsTypeAdapter = (TypeAdapter<List<WFXPromoSyncResult.XPromoCellDetailSyncResult>>) gson.getAdapter(TypeToken.getParameterized(List.class, WFXPromoSyncResult.XPromoCellDetailSyncResult.class));
      this.completedMilestoneSyncResultsTypeAdapter = (TypeAdapter<List<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult>>) gson.getAdapter(TypeToken.getParameterized(List.class, WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult.class));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, WFXPromoSyncResult object) throws IOException {
      // A null result is written as JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ui_touchpoints");
      cellDetailsTypeAdapter.write(jsonWriter, object.cellDetails());
      jsonWriter.name("completed_milestones");
      completedMilestoneSyncResultsTypeAdapter.write(jsonWriter, object.completedMilestoneSyncResults());
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public WFXPromoSyncResult read(JsonReader jsonReader) throws IOException {
      // A JSON null at this position yields a null result rather than an empty object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Both locals start from the configured defaults, which are null unless a setter was called,
      // so a key absent from the JSON leaves its default in place.
      List<WFXPromoSyncResult.XPromoCellDetailSyncResult> cellDetails = defaultCellDetails;
      List<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult> completedMilestoneSyncResults = defaultCompletedMilestoneSyncResults;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null value is consumed and treated like a missing key, keeping the default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "ui_touchpoints": {
            cellDetails = cellDetailsTypeAdapter.read(jsonReader);
            break;
          }
          case "completed_milestones": {
            completedMilestoneSyncResults = completedMilestoneSyncResultsTypeAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is skipped together with its whole value, nested content included, so
            // extra fields do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_WFXPromoSyncResult(cellDetails, completedMilestoneSyncResults);
    }

    private List<WFXPromoSyncResult.XPromoCellDetailSyncResult> defaultCellDetails = null;
    private List<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult> defaultCompletedMilestoneSyncResults = null;

    /**
     * The setters return the adapter for chaining and affect only reads made after they are
     * called.
     */
    public GsonTypeAdapter setDefaultCellDetails(List<WFXPromoSyncResult.XPromoCellDetailSyncResult> cellDetails) {
      this.defaultCellDetails = cellDetails;
      return this;
    }
    public GsonTypeAdapter setDefaultCompletedMilestoneSyncResults(List<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult> completedMilestoneSyncResults) {
      this.defaultCompletedMilestoneSyncResults = completedMilestoneSyncResults;
      return this;
    }

  }

}
