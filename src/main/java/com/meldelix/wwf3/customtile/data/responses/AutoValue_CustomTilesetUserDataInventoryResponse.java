/*
 * Package-private concrete inventory value built by its Gson adapter; it passes the tileset id,
 * progress, target and completion time, in that order, to its superclass constructor.
 */
package com.meldelix.wwf3.customtile.data.responses;

import com.meldelix.wwf2.free.$AutoValue_CustomTilesetUserDataInventoryResponse;

final class AutoValue_CustomTilesetUserDataInventoryResponse extends $AutoValue_CustomTilesetUserDataInventoryResponse {

  AutoValue_CustomTilesetUserDataInventoryResponse(
      final String tilesetId,
      final int collectionProgress,
      final int collectionTarget,
      final long completedAt) {
    super(tilesetId, collectionProgress, collectionTarget, completedAt);
  }

}
