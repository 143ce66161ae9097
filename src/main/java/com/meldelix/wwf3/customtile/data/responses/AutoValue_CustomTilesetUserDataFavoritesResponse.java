/*
 * Package-private concrete value built by the favorites Gson adapter; passes both roll-group
 * strings, common first, to its superclass constructor.
 */
package com.meldelix.wwf3.customtile.data.responses;

import com.meldelix.wwf2.free.$AutoValue_CustomTilesetUserDataFavoritesResponse;

final class AutoValue_CustomTilesetUserDataFavoritesResponse extends $AutoValue_CustomTilesetUserDataFavoritesResponse {

  AutoValue_CustomTilesetUserDataFavoritesResponse(
      final String commonRollGroup,
      final String rareRollGroup) {
    super(commonRollGroup, rareRollGroup);
  }

}
