/*
 * Concrete value type for a tileset response, built by the Gson adapter in this package. It adds
 * no behaviour of its own and passes all thirteen properties unchanged to the
 * $AutoValue_CustomTilesetResponse superclass.
 */
package com.meldelix.wwf3.customtile.data.responses;

import com.google.gson.JsonObject;
import com.meldelix.wwf2.free.$AutoValue_CustomTilesetResponse;

import java.util.List;

public final class AutoValue_CustomTilesetResponse extends $AutoValue_CustomTilesetResponse {

  public AutoValue_CustomTilesetResponse(
      final String tilesetId,
      final String rarity,
      final String tileRollGroup,
      final int collectionTarget,
      final String name,
      final JsonObject nameLocalizations,
      final JsonObject dooberNameLocalizations,
      final String themeColor,
      final String textColor,
      final List<String> tileColors,
      final List<String> tileColorIntervals,
      final String meldTexture,
      final String particleTexture) {
    // The order must match the superclass constructor exactly, since several neighbouring
    // parameters share the type String.
    super(tilesetId, rarity, tileRollGroup, collectionTarget, name, nameLocalizations, dooberNameLocalizations, themeColor, textColor, tileColors, tileColorIntervals, meldTexture, particleTexture);
  }

}
