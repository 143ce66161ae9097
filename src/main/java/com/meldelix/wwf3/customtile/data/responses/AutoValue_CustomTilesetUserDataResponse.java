/*
 * Subclass of BaseCustomTilesetUserDataResponse that the user-data adapter's read creates; its
 * package-private constructor passes the four parsed values, in the same order, to the base
 * constructor.
 */
package com.meldelix.wwf3.customtile.data.responses;

import com.meldelix.wwf2.free.BaseCustomTilesetUserDataResponse;

import java.util.List;

final class AutoValue_CustomTilesetUserDataResponse extends BaseCustomTilesetUserDataResponse {
  AutoValue_CustomTilesetUserDataResponse(
      List<CustomTilesetUserDataInventoryResponse> tilesetInventory,
      String equippedTilesetId,
      CustomTilesetUserDataFavoritesResponse favorites,
      boolean displayToggle) {
    super(tilesetInventory, equippedTilesetId, favorites, displayToggle);
  }
}
