/*
 * Abstract fluent builder for CustomTilesetResponse: each setter takes one property and returns
 * the builder so calls can be chained, and build produces the response.
 * CustomTilesetResponse.builder() supplies a CustomTilesetResponseBuilder as the concrete
 * instance.
 */
package com.meldelix.wwf3.customtile.data.responses;

import com.google.gson.JsonObject;

import java.util.List;

public abstract class CustomTilesetResponse$Builder {
  public abstract CustomTilesetResponse$Builder tilesetId(String tilesetId);
  public abstract CustomTilesetResponse$Builder name(String name);
  public abstract CustomTilesetResponse$Builder rarity(String rarity);
  public abstract CustomTilesetResponse$Builder textColor(String textColor);
  public abstract CustomTilesetResponse$Builder themeColor(String themeColor);
  /**
   * Takes a primitive int, unlike the reference-typed properties, so null cannot be passed here.
   */
  public abstract CustomTilesetResponse$Builder collectionTarget(int collectionTarget);
  public abstract CustomTilesetResponse$Builder tileRollGroup(String tileRollGroup);
  public abstract CustomTilesetResponse$Builder tileColors(List<String> tileColors);
  public abstract CustomTilesetResponse$Builder tileColorIntervals(List<String> tileColorIntervals);
  public abstract CustomTilesetResponse$Builder meldTexture(String meldTexture);
  public abstract CustomTilesetResponse$Builder particleTexture(String particleTexture);
  /**
   * Localizations are passed as raw Gson JsonObject trees rather than as typed maps.
   */
  public abstract CustomTilesetResponse$Builder nameLocalizations(JsonObject nameLocalizations);
  public abstract CustomTilesetResponse$Builder dooberNameLocalizations(JsonObject dooberNameLocalizations);
  public abstract CustomTilesetResponse build();
}
