/*
 * Model of one tileset's definition. Each abstract accessor is tied by @SerializedName to its
 * snake_case JSON key, and together they cover the name, rarity, colors, roll group, textures and
 * localizations. Instances are assembled through builder() or parsed with the adapter from
 * typeAdapter(gson).
 */
package com.meldelix.wwf3.customtile.data.responses;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.CustomTilesetResponseBuilder;

import java.util.List;

/**
 * Model for a Tileset object.
 *
 */
public abstract class CustomTilesetResponse {
  @SerializedName("tileset_id")
  public abstract String tilesetId();
  @SerializedName("name")
  public abstract String name();
  @SerializedName("rarity")
  public abstract String rarity();
  @SerializedName("text_color")
  public abstract String textColor();
  @SerializedName("theme_color")
  public abstract String themeColor();
  @SerializedName("collection_target")
  public abstract int collectionTarget();
  @SerializedName("tile_roll_group")
  public abstract String tileRollGroup();
  @SerializedName("tile_colors")
  public abstract List<String> tileColors();
  @SerializedName("tile_color_intervals")
  public abstract List<String> tileColorIntervals();
  @SerializedName("meld_texture")
  public abstract String meldTexture();
  @SerializedName("particle_texture")
  public abstract String particleTexture();
  /**
   * Kept as an untyped Gson JsonObject, so its keys and values are not bound to any Java type
   * here.
   */
  @SerializedName("name_localizations")
  public abstract JsonObject nameLocalizations();
  @SerializedName("doober_name_localizations")
  public abstract JsonObject dooberNameLocalizations();

  /**
   * Returns a new builder on every call; properties are set on it and build() yields the response.
   */
  public static CustomTilesetResponse$Builder builder() {
    return new CustomTilesetResponseBuilder();
  }

  /**
   * Each call creates a new adapter bound to the given Gson instance.
   */
  public static TypeAdapter<CustomTilesetResponse> typeAdapter(Gson gson) {
    return new AutoValue_CustomTilesetResponse$GsonTypeAdapter(gson);
  }
}
