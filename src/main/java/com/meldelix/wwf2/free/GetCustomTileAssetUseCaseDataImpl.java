/*
 * Pairs a tileset id with a CustomTileAssetType as an immutable value and rejects null for either
 * one in the constructor.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.customtile.domain.CustomTileAssetType;
import com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCaseData;

/**
 * Value class of {@link GetCustomTileAssetUseCaseData}.
 */
public final class GetCustomTileAssetUseCaseDataImpl extends GetCustomTileAssetUseCaseData {
  private final String tilesetId;
  private final CustomTileAssetType type;

  public GetCustomTileAssetUseCaseDataImpl(
      String tilesetId,
      CustomTileAssetType type) {
    if (tilesetId == null) {
      throw new NullPointerException("Null tilesetId");
    }
    this.tilesetId = tilesetId;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @Override
  public String tilesetId() {
    return tilesetId;
  }

  @Override
  public CustomTileAssetType type() {
    return type;
  }

  @Override
  public String toString() {
    return "GetCustomTileAssetUseCaseData{"
        + "tilesetId=" + tilesetId + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches only GetCustomTileAssetUseCaseDataImpl and reads the other instance's fields
    // directly, so an instance of another subclass of GetCustomTileAssetUseCaseData never compares
    // equal to this one, even with identical values.
    if (o instanceof GetCustomTileAssetUseCaseDataImpl) {
      GetCustomTileAssetUseCaseDataImpl that = (GetCustomTileAssetUseCaseDataImpl) o;
      return this.tilesetId.equals(that.tilesetId)
          && this.type.equals(that.type);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash mixes tilesetId and then type. Both are non-null by construction, so no null guard
    // is needed.
    int h = 1;
    h *= 1000003;
    h ^= this.tilesetId.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    return h;
  }
}
