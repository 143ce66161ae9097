/*
 * Stores the four values of a tileset metadata record (serverId, userId, equippedTilesetId,
 * displayToggle) in final fields and derives toString, equals and hashCode from them, so two
 * records with the same values compare equal and hash alike. toBuilder hands all four values to a
 * CustomTilesetMetaDataModelBuilder. Its build creates a fresh
 * AutoValue_CustomTilesetMetaDataDatabaseModel, so edits made through the builder always produce a
 * new object and never touch this one.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;

/**
 * Holds the values of a {@link CustomTilesetMetaDataDatabaseModel} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.customtile.data only adds its constructor.
 */
public abstract class CustomTilesetMetaDataDatabaseModelBase extends CustomTilesetMetaDataDatabaseModel {
  private final long serverId;
  private final long userId;
  private final String equippedTilesetId;
  private final boolean displayToggle;

  protected CustomTilesetMetaDataDatabaseModelBase(
      long serverId,
      long userId,
      String equippedTilesetId,
      boolean displayToggle) {
    this.serverId = serverId;
    this.userId = userId;
    // equippedTilesetId is the only reference field. Rejecting null here lets equals and hashCode
    // call its methods without null tests.
    if (equippedTilesetId == null) {
      throw new NullPointerException("Null equippedTilesetId");
    }
    this.equippedTilesetId = equippedTilesetId;
    this.displayToggle = displayToggle;
  }

  @Override
  public long serverId() {
    return serverId;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public String equippedTilesetId() {
    return equippedTilesetId;
  }

  @Override
  public boolean displayToggle() {
    return displayToggle;
  }

  @Override
  public CustomTilesetMetaDataDatabaseModel.Builder toBuilder() {
    return new CustomTilesetMetaDataModelBuilder(this);
  }

  @Override
  public String toString() {
    return "CustomTilesetMetaDataDatabaseModel{"
        + "serverId=" + serverId + ", "
        + "userId=" + userId + ", "
        + "equippedTilesetId=" + equippedTilesetId + ", "
        + "displayToggle=" + displayToggle
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object is read through its accessors, so an instance of any other
    // CustomTilesetMetaDataDatabaseModel subclass with the same four values is equal.
    if (o instanceof CustomTilesetMetaDataDatabaseModel) {
      CustomTilesetMetaDataDatabaseModel that = (CustomTilesetMetaDataDatabaseModel) o;
      return this.serverId == that.serverId()
          && this.userId == that.userId()
          && this.equippedTilesetId.equals(that.equippedTilesetId())
          && this.displayToggle == that.displayToggle();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the long into an int by xoring its high and low halves: serverId 5 gives 5, while
    // 4294967296 (1L << 32) gives 1. The running value is multiplied by 1000003 before each field
    // is mixed in, so field order affects the result.
    h ^= (int) ((this.serverId >>> 32) ^ this.serverId);
    h *= 1000003;
    h ^= (int) ((this.userId >>> 32) ^ this.userId);
    h *= 1000003;
    h ^= this.equippedTilesetId.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= this.displayToggle ? 1231 : 1237;
    return h;
  }

}
