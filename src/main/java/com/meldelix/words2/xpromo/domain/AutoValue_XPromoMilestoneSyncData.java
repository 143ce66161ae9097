/*
 * Converts the stored cross-promo sync snapshot to and from one JSON object. The constructor
 * fetches list adapters for XPromoMilestone and XPromoCompletedMilestone from the given Gson once,
 * and write() and read() reuse them for the three milestone lists and the completed list. Because
 * those element adapters come from Gson, how each milestone is encoded depends on what that Gson
 * instance has registered.
 */
package com.meldelix.words2.xpromo.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Holder of the Gson adapter of {@link XPromoMilestoneSyncData}, which the repository uses to keep
 * the last sync in storage. The values are built through XPromoMilestoneSyncData.builder().
 */
final class AutoValue_XPromoMilestoneSyncData {

  private AutoValue_XPromoMilestoneSyncData() {
  }

  /**
   * Writes the four lists under "gamelist_milestones", "no_turn_ux_milestones",
   * "after_turn_ux_milestones" and "completed_milestones"; a list absent from the JSON reads as
   * null.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<XPromoMilestoneSyncData> {
    private final TypeAdapter<List<XPromoMilestone>> milestonesAdapter;
    private final TypeAdapter<List<XPromoCompletedMilestone>> completedMilestonesAdapter;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      // TypeToken.getParameterized keeps the element type, so Gson returns an adapter for
      // List<XPromoMilestone> rather than for a raw list. The cast only restores the generic type
      // the token already carries.
      this.milestonesAdapter = (TypeAdapter<List<XPromoMilestone>>) gson.getAdapter(TypeToken.getParameterized(List.class, XPromoMilestone.class));
      this.completedMilestonesAdapter = (TypeAdapter<List<XPromoCompletedMilestone>>) gson.getAdapter(TypeToken.getParameterized(List.class, XPromoCompletedMilestone.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, XPromoMilestoneSyncData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The same milestone adapter serves all three cell lists; only the key tells them apart on
      // reading.
      jsonWriter.name("gamelist_milestones");
      milestonesAdapter.write(jsonWriter, object.gamelistMilestones());
      jsonWriter.name("no_turn_ux_milestones");
      milestonesAdapter.write(jsonWriter, object.noTurnUXMilestones());
      jsonWriter.name("after_turn_ux_milestones");
      milestonesAdapter.write(jsonWriter, object.afterTurnUXMilestones());
      jsonWriter.name("completed_milestones");
      completedMilestonesAdapter.write(jsonWriter, object.completedMilestones());
      jsonWriter.endObject();
    }

    @Override
    public XPromoMilestoneSyncData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Keys may come in any order. Each key sets its own builder field, and a repeated key keeps
      // the last value read.
      XPromoMilestoneSyncData.Builder builder = XPromoMilestoneSyncData.builder();
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, leaving that list unset in the builder, just as
        // when the key is missing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "gamelist_milestones":
            builder.setGamelistMilestones(milestonesAdapter.read(jsonReader));
            break;
          case "no_turn_ux_milestones":
            builder.setNoTurnUXMilestones(milestonesAdapter.read(jsonReader));
            break;
          case "after_turn_ux_milestones":
            builder.setAfterTurnUXMilestones(milestonesAdapter.read(jsonReader));
            break;
          case "completed_milestones":
            builder.setCompletedMilestones(completedMilestonesAdapter.read(jsonReader));
            break;
          default:
            // Unknown keys are skipped whole, so a snapshot holding extra fields still loads.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return builder.build();
    }
  }
}
