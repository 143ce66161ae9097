/*
 * Immutable value type for one user's progress on one custom tileset: collection progress and a
 * completion time, with Gson names that match the database columns. getUniqueId joins the user id
 * and the tileset id into the single key the storage uses for the row, since neither id alone is
 * unique.
 */
package com.meldelix.words2.customtile.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.base.localstorage.IModelObject;
import com.meldelix.wwf2.free.CustomTilesetUserDataModelBuilder;

@AutoValue
public abstract class CustomTilesetUserDataDatabaseModel implements IModelObject {
  @Override
  public abstract long serverId();

  /**
   * Ignored, because rows are found by the composite unique id and not by a primary key set here.
   */
  @Override
  public void setPrimaryKey(int primaryKey) {
    // do nothing
  }

  @SerializedName("tileset_id")
  public abstract String tilesetId();
  @SerializedName("user_id")
  public abstract long userId();
  @SerializedName("collection_progress")
  public abstract int collectionProgress();
  @SerializedName("completed_at")
  public abstract long completedAt();

  public static Builder builder() {
    return new CustomTilesetUserDataModelBuilder();
  }

  public static TypeAdapter<CustomTilesetUserDataDatabaseModel> typeAdapter(Gson gson) {
    return new AutoValue_CustomTilesetUserDataDatabaseModel$GsonTypeAdapter(gson);
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder serverId(long serverId);
    public abstract Builder tilesetId(String tilesetId);
    public abstract Builder userId(long userId);
    public abstract Builder collectionProgress(int collectionProgress);
    public abstract Builder completedAt(long completedAt);

    public abstract CustomTilesetUserDataDatabaseModel build();
  }

  public static String getUniqueId(CustomTilesetUserDataDatabaseModel model) {
    return getUniqueId(model.userId(), model.tilesetId());
  }

  /**
   * Joins the two ids with an underscore: user 42 and tileset "gold" give "42_gold". A null
   * tileset id becomes "42_null" through string concatenation.
   */
  public static String getUniqueId(long userId, String tilesetId) {
    return userId + "_" + tilesetId;
  }
}
