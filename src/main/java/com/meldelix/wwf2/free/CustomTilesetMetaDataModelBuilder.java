/*
 * Collects the four tileset metadata values one setter at a time. In build, it checks that all
 * were given before creating an AutoValue_CustomTilesetMetaDataDatabaseModel. Fields are boxed so
 * that null means "never set". The package-private copy constructor, used by toBuilder, fills all
 * four, so a copied builder can be built at once or after changing single values.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;

/**
 * Builder that {@link CustomTilesetMetaDataDatabaseModel#builder()} hands out.
 */
public final class CustomTilesetMetaDataModelBuilder extends CustomTilesetMetaDataDatabaseModel.Builder {
  private Long serverId;
  private Long userId;
  private String equippedTilesetId;
  private Boolean displayToggle;

  public CustomTilesetMetaDataModelBuilder() {
  }

  CustomTilesetMetaDataModelBuilder(CustomTilesetMetaDataDatabaseModel source) {
    this.serverId = source.serverId();
    this.userId = source.userId();
    this.equippedTilesetId = source.equippedTilesetId();
    this.displayToggle = source.displayToggle();
  }

  @Override
  public CustomTilesetMetaDataDatabaseModel.Builder serverId(long serverId) {
    this.serverId = serverId;
    return this;
  }

  @Override
  public CustomTilesetMetaDataDatabaseModel.Builder userId(long userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public CustomTilesetMetaDataDatabaseModel.Builder equippedTilesetId(String equippedTilesetId) {
    // Null is rejected at the setter, so build reports this field as missing only when the setter
    // was never called.
    if (equippedTilesetId == null) {
      throw new NullPointerException("Null equippedTilesetId");
    }
    this.equippedTilesetId = equippedTilesetId;
    return this;
  }

  @Override
  public CustomTilesetMetaDataDatabaseModel.Builder displayToggle(boolean displayToggle) {
    this.displayToggle = displayToggle;
    return this;
  }

  @Override
  public CustomTilesetMetaDataDatabaseModel build() {
    // Every unset property is appended before anything is thrown, so one exception names all of
    // them. With only userId and displayToggle set, the message is "Missing required properties:
    // serverId equippedTilesetId". A setter called with 0 or false still counts as set, because
    // boxing makes the field non-null.
    String missing = "";
    if (this.serverId == null) {
      missing += " serverId";
    }
    if (this.userId == null) {
      missing += " userId";
    }
    if (this.equippedTilesetId == null) {
      missing += " equippedTilesetId";
    }
    if (this.displayToggle == null) {
      missing += " displayToggle";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new com.meldelix.words2.customtile.data.AutoValue_CustomTilesetMetaDataDatabaseModel(
          this.serverId,
          this.userId,
          this.equippedTilesetId,
          this.displayToggle);
  }
}
