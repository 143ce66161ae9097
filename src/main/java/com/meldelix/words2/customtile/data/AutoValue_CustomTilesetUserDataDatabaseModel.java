/*
 * Concrete user data model built by the Gson adapter's read; it passes server id, tileset id, user
 * id, collection progress and completedAt to its base class in order.
 */
package com.meldelix.words2.customtile.data;

import com.meldelix.wwf2.free.CustomTilesetUserDataDatabaseModelBase;

public final class AutoValue_CustomTilesetUserDataDatabaseModel extends CustomTilesetUserDataDatabaseModelBase {
  public AutoValue_CustomTilesetUserDataDatabaseModel(
      long serverId,
      String tilesetId,
      long userId,
      int collectionProgress,
      long completedAt) {
    super(serverId, tilesetId, userId, collectionProgress, completedAt);
  }
}
