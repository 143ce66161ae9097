/*
 * Describes one achievement with an id, type, category, image, description, priority, tiers,
 * cumulative score and update time, and converts it to and from a flat JSON object through a Gson
 * type adapter. The description and tiers are nested values, handled by the adapters Gson supplies
 * for Description and for List of TierResponse. Only id is a primitive, so a missing id becomes 0.
 * Every other missing property takes its adapter default, which starts as null. The constructor
 * takes nine values in a fixed order that both read and the super call follow.
 */
package com.meldelix.words2.achievements.data.responses;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BaseAchievementResponse;

import java.io.IOException;
import java.util.List;

final class AutoValue_AchievementResponse extends BaseAchievementResponse {

  /**
   * read passes its arguments in this declaration order, so reordering the parameters means
   * changing both read and the super call.
   */
  AutoValue_AchievementResponse(
      int id,
      @Nullable String type,
      @Nullable String category,
      @Nullable String image,
      @Nullable AchievementResponse.Description descriptionValue,
      @Nullable Integer priority,
      List<TierResponse> tiers,
      @Nullable Integer cumulativeScore,
      @Nullable String updatedAt) {
    super(
        id,
        type,
        category,
        image,
        descriptionValue,
        priority,
        tiers,
        cumulativeScore,
        updatedAt);
  }
  
    public static final class GsonTypeAdapter extends TypeAdapter<AchievementResponse> {
  
    /**
     * Each property gets one delegate adapter, fetched once here so read and write do not look
     * adapters up on each call.
     */
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> categoryAdapter;
    private final TypeAdapter<String> imageAdapter;
    private final TypeAdapter<AchievementResponse.Description> descriptionAdapter;
    private final TypeAdapter<Integer> priorityAdapter;
    private final TypeAdapter<List<TierResponse>> tiersAdapter;
    private final TypeAdapter<Integer> cumulativeScoreAdapter;
    private final TypeAdapter<String> updatedAtAdapter;

    /**
     * These defaults apply when a key is missing or null. The setDefault methods change them for
     * all later reads on this instance.
     */
    private int id = 0;
    private String type = null;
    private String category = null;
    private String image = null;
    private AchievementResponse.Description descriptionValue = null;
    private Integer priority = null;
    private List<TierResponse> tiers = null;
    private Integer cumulativeScore = null;
    private String updatedAt = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.categoryAdapter = gson.getAdapter(String.class);
      this.imageAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(AchievementResponse.Description.class);
      this.priorityAdapter = gson.getAdapter(Integer.class);
      // A parameterized type token keeps the TierResponse element type that List.class alone would
      // lose. The unchecked cast is what the warning suppression covers.
      this.tiersAdapter = (TypeAdapter<List<TierResponse>>) gson.getAdapter(TypeToken.getParameterized(List.class, TierResponse.class));
      this.cumulativeScoreAdapter = gson.getAdapter(Integer.class);
      this.updatedAtAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultId(int id) {
      this.id = id;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String type) {
      this.type = type;
      return this;
    }

    public GsonTypeAdapter setDefaultCategory(String category) {
      this.category = category;
      return this;
    }

    public GsonTypeAdapter setDefaultImage(String image) {
      this.image = image;
      return this;
    }

    /**
     * Sets the default for the "description" key, which read stores in descriptionValue when that
     * key is absent or null.
     */
    public GsonTypeAdapter setDefaultDescriptionString(AchievementResponse.Description descriptionValue) {
      this.descriptionValue = descriptionValue;
      return this;
    }

    /**
     * Priority and cumulative score are boxed, so their defaults can stay null rather than 0.
     */
    public GsonTypeAdapter setDefaultPriority(Integer priority) {
      this.priority = priority;
      return this;
    }

    public GsonTypeAdapter setDefaultTiers(List<TierResponse> tiers) {
      this.tiers = tiers;
      return this;
    }

    public GsonTypeAdapter setDefaultCumulativeScore(Integer cumulativeScore) {
      this.cumulativeScore = cumulativeScore;
      return this;
    }

    public GsonTypeAdapter setDefaultUpdatedAt(String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }

    @Override
    public void write(JsonWriter writer, AchievementResponse object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("id");
            idAdapter.write(writer, object.id());
      writer.name("type");
            typeAdapter.write(writer, object.type());
      writer.name("category");
            categoryAdapter.write(writer, object.category());
      writer.name("image");
            imageAdapter.write(writer, object.image());
      writer.name("description");
            // The description comes from descriptionString() and is written under "description",
            // the same key read uses to fill descriptionValue.
            descriptionAdapter.write(writer, object.descriptionString());
      writer.name("priority");
            priorityAdapter.write(writer, object.priority());
      writer.name("tiers");
            // Null properties are still named here. Whether they appear in the output depends on
            // the writer's null serialization setting.
            tiersAdapter.write(writer, object.tiers());
      writer.name("cumulative_score");
            cumulativeScoreAdapter.write(writer, object.cumulativeScore());
      writer.name("updated_at");
            updatedAtAdapter.write(writer, object.updatedAt());
      writer.endObject();
    }

    @Override
    public AchievementResponse read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      // Example: with no defaults set, {"id":7,"priority":null,"extra":{}} reads id 7 and leaves
      // priority null because its null is skipped. The unknown extra object is skipped, and every
      // other property keeps its default.
      int id = this.id;
      String type = this.type;
      String category = this.category;
      String image = this.image;
      AchievementResponse.Description descriptionValue = this.descriptionValue;
      Integer priority = this.priority;
      List<TierResponse> tiers = this.tiers;
      Integer cumulativeScore = this.cumulativeScore;
      String updatedAt = this.updatedAt;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            // The Integer is unboxed into the int local. JSON nulls never reach here because of
            // the check above.
            id = idAdapter.read(reader);
            break;
          }
          case "type": {
            type = typeAdapter.read(reader);
            break;
          }
          case "category": {
            category = categoryAdapter.read(reader);
            break;
          }
          case "image": {
            image = imageAdapter.read(reader);
            break;
          }
          case "description": {
            descriptionValue = descriptionAdapter.read(reader);
            break;
          }
          case "priority": {
            priority = priorityAdapter.read(reader);
            break;
          }
          case "tiers": {
            // Each tier element is parsed by the TierResponse adapter from Gson. A duplicate
            // "tiers" key replaces the earlier list.
            tiers = tiersAdapter.read(reader);
            break;
          }
          case "cumulative_score": {
            cumulativeScore = cumulativeScoreAdapter.read(reader);
            break;
          }
          case "updated_at": {
            updatedAt = updatedAtAdapter.read(reader);
            break;
          }
          default: {
            // Unknown keys are skipped whatever shape their value has.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // Properties absent from the JSON are still passed, holding the values copied from the
      // defaults before the loop.
      return new AutoValue_AchievementResponse(
          id,
          type,
          category,
          image,
          descriptionValue,
          priority,
          tiers,
          cumulativeScore,
          updatedAt);
    }
  }

}
