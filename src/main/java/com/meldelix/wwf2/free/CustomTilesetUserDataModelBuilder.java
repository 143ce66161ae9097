/*
 * Gathers the five user data values through chained setters. In build, it creates an
 * AutoValue_CustomTilesetUserDataDatabaseModel once every value has been given. The numbers are
 * held boxed so that null marks an unset value. There is no copy constructor, so every build
 * starts from values passed to the setters.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;

/**
 * Builder that {@link CustomTilesetUserDataDatabaseModel#builder()} hands out.
 */
public final class CustomTilesetUserDataModelBuilder extends CustomTilesetUserDataDatabaseModel.Builder {
  private Long serverId;
  private String tilesetId;
  private Long userId;
  private Integer collectionProgress;
  private Long completedAt;

  public CustomTilesetUserDataModelBuilder() {
  }

  @Override
  public CustomTilesetUserDataDatabaseModel.Builder serverId(long serverId) {
    this.serverId = serverId;
    return this;
  }

  @Override
  public CustomTilesetUserDataDatabaseModel.Builder tilesetId(String tilesetId) {
    // Rejecting null here means build reports tilesetId as missing only when its setter was never
    // called.
    if (tilesetId == null) {
      throw new NullPointerException("Null tilesetId");
    }
    this.tilesetId = tilesetId;
    return this;
  }

  @Override
  public CustomTilesetUserDataDatabaseModel.Builder userId(long userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public CustomTilesetUserDataDatabaseModel.Builder collectionProgress(int collectionProgress) {
    this.collectionProgress = collectionProgress;
    return this;
  }

  @Override
  public CustomTilesetUserDataDatabaseModel.Builder completedAt(long completedAt) {
    this.completedAt = completedAt;
    return this;
  }

  @Override
  public CustomTilesetUserDataDatabaseModel build() {
    // All unset names are collected before throwing. A fresh builder with only serverId set fails
    // with "Missing required properties: tilesetId userId collectionProgress completedAt". Zero
    // values count as set, so completedAt(0) passes the check.
    String missing = "";
    if (this.serverId == null) {
      missing += " serverId";
    }
    if (this.tilesetId == null) {
      missing += " tilesetId";
    }
    if (this.userId == null) {
      missing += " userId";
    }
    if (this.collectionProgress == null) {
      missing += " collectionProgress";
    }
    if (this.completedAt == null) {
      missing += " completedAt";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new com.meldelix.words2.customtile.data.AutoValue_CustomTilesetUserDataDatabaseModel(
          this.serverId,
          this.tilesetId,
          this.userId,
          this.collectionProgress,
          this.completedAt);
  }
}
