/*
 * Immutable value type for one user's custom tileset settings: the equipped tileset id and a
 * display flag, with Gson names that match the database columns. Changes go through the with-
 * methods. Each copies the current values into a builder, replaces the given fields and builds a
 * new instance, so the original is left as it was.
 */
package com.meldelix.words2.customtile.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.base.localstorage.IModelObject;
import com.meldelix.wwf2.free.CustomTilesetMetaDataModelBuilder;

@AutoValue
public abstract class CustomTilesetMetaDataDatabaseModel implements IModelObject {
  @Override
  public abstract long serverId();

  /**
   * Ignored, because the storage keys these rows by user id, which is an ordinary property here.
   */
  @Override
  public void setPrimaryKey(int primaryKey) {
    // do nothing
  }

  @SerializedName("user_id")
  public abstract long userId();
  @SerializedName("equipped_tileset_id")
  public abstract String equippedTilesetId();
  @SerializedName("display_toggle")
  public abstract boolean displayToggle();

  /**
   * For example, calling this with "t1" and true on a model for user 7 returns a new model for
   * user 7 with those two values. serverId and userId are carried over.
   */
  public CustomTilesetMetaDataDatabaseModel withEquippedTilesetIdAndToggle(String equippedTilesetId, boolean displayToggle) {
    return this.toBuilder().equippedTilesetId(equippedTilesetId).displayToggle(displayToggle).build();
  }
  public CustomTilesetMetaDataDatabaseModel withDisplayToggle(boolean displayToggle) {
    return this.toBuilder().displayToggle(displayToggle).build();
  }

  public static Builder builder() {
    // Hands out a CustomTilesetMetaDataModelBuilder as the Builder.
    return new CustomTilesetMetaDataModelBuilder();
  }

  protected abstract Builder toBuilder();

  public static TypeAdapter<CustomTilesetMetaDataDatabaseModel> typeAdapter(Gson gson) {
    return new AutoValue_CustomTilesetMetaDataDatabaseModel$GsonTypeAdapter(gson);
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder serverId(long serverId);
    public abstract Builder userId(long userId);
    public abstract Builder equippedTilesetId(String equippedTilesetId);
    public abstract Builder displayToggle(boolean displayToggle);
    public abstract CustomTilesetMetaDataDatabaseModel build();
  }
}
