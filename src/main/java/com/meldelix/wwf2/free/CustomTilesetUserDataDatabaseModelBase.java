/*
 * Stores the five values of a tileset user data record (serverId, tilesetId, userId,
 * collectionProgress, completedAt) in final fields and derives toString, equals and hashCode from
 * them. CustomTilesetUserDataModelBuilder.build creates the
 * AutoValue_CustomTilesetUserDataDatabaseModel that calls this constructor. Because the fields are
 * final, a record never changes once made, and equality depends only on the five values.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;

/**
 * Holds the values of a {@link CustomTilesetUserDataDatabaseModel} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.customtile.data only adds its constructor.
 */
public abstract class CustomTilesetUserDataDatabaseModelBase extends CustomTilesetUserDataDatabaseModel {
  private final long serverId;
  private final String tilesetId;
  private final long userId;
  private final int collectionProgress;
  private final long completedAt;

  protected CustomTilesetUserDataDatabaseModelBase(
      long serverId,
      String tilesetId,
      long userId,
      int collectionProgress,
      long completedAt) {
    this.serverId = serverId;
    // tilesetId is the only reference field. Checking it here lets equals and hashCode use it
    // without null tests.
    if (tilesetId == null) {
      throw new NullPointerException("Null tilesetId");
    }
    this.tilesetId = tilesetId;
    this.userId = userId;
    this.collectionProgress = collectionProgress;
    this.completedAt = completedAt;
  }

  @Override
  public long serverId() {
    return serverId;
  }

  @Override
  public String tilesetId() {
    return tilesetId;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public int collectionProgress() {
    return collectionProgress;
  }

  @Override
  public long completedAt() {
    return completedAt;
  }

  @Override
  public String toString() {
    return "CustomTilesetUserDataDatabaseModel{"
        + "serverId=" + serverId + ", "
        + "tilesetId=" + tilesetId + ", "
        + "userId=" + userId + ", "
        + "collectionProgress=" + collectionProgress + ", "
        + "completedAt=" + completedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object is read through its accessors, so any CustomTilesetUserDataDatabaseModel
    // with the same five values is equal, whatever its concrete class.
    if (o instanceof CustomTilesetUserDataDatabaseModel) {
      CustomTilesetUserDataDatabaseModel that = (CustomTilesetUserDataDatabaseModel) o;
      return this.serverId == that.serverId()
          && this.tilesetId.equals(that.tilesetId())
          && this.userId == that.userId()
          && this.collectionProgress == that.collectionProgress()
          && this.completedAt == that.completedAt();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((this.serverId >>> 32) ^ this.serverId);
    h *= 1000003;
    h ^= this.tilesetId.hashCode();
    h *= 1000003;
    h ^= (int) ((this.userId >>> 32) ^ this.userId);
    h *= 1000003;
    // The int is mixed in unchanged, while each long is folded first. For example, completedAt
    // 4294967297 (2^32 + 1) gives (1 ^ 4294967297) cast to int, which is 0. Because the running
    // value is multiplied by 1000003 before each field, swapping the serverId and userId values
    // changes the hash.
    h ^= this.collectionProgress;
    h *= 1000003;
    h ^= (int) ((this.completedAt >>> 32) ^ this.completedAt);
    return h;
  }
}
