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
    return new Builder(this);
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
    h ^= (int) ((this.serverId >>> 32) ^ this.serverId);
    h *= 1000003;
    h ^= (int) ((this.userId >>> 32) ^ this.userId);
    h *= 1000003;
    h ^= this.equippedTilesetId.hashCode();
    h *= 1000003;
    h ^= this.displayToggle ? 1231 : 1237;
    return h;
  }

  /**
   * Builds the AutoValue_ class of CustomTilesetMetaDataDatabaseModel; primitives are held boxed so that build() can tell
   * an unset property from one set to 0 or false.
   */
  public static final class Builder extends CustomTilesetMetaDataDatabaseModel.Builder {
    private Long serverId;
    private Long userId;
    private String equippedTilesetId;
    private Boolean displayToggle;

    public Builder() {
    }

    Builder(CustomTilesetMetaDataDatabaseModel source) {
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
}
