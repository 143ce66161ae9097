/*
 * Concrete metadata model built by the Gson adapter's read; it passes server id, user id, equipped
 * tileset id and toggle to its base class in that order.
 */
package com.meldelix.words2.customtile.data;

import com.meldelix.wwf2.free.CustomTilesetMetaDataDatabaseModelBase;

public final class AutoValue_CustomTilesetMetaDataDatabaseModel extends CustomTilesetMetaDataDatabaseModelBase {
  public AutoValue_CustomTilesetMetaDataDatabaseModel(
      long serverId,
      long userId,
      String equippedTilesetId,
      boolean displayToggle) {
    super(serverId, userId, equippedTilesetId, displayToggle);
  }
}
