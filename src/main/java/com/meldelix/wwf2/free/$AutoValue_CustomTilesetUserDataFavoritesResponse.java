/*
 * Immutable pair of roll-group strings for a user's favorites. The constructor rejects null for
 * either one, and equals, hashCode and toString cover both.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataFavoritesResponse;

/**
 * Holds the values of a {@link CustomTilesetUserDataFavoritesResponse} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.wwf3.customtile.data.responses only adds its constructor.
 */
public abstract class $AutoValue_CustomTilesetUserDataFavoritesResponse extends CustomTilesetUserDataFavoritesResponse {
  private final String commonRollGroup;
  private final String rareRollGroup;

  protected $AutoValue_CustomTilesetUserDataFavoritesResponse(
      String commonRollGroup,
      String rareRollGroup) {
    // commonRollGroup is checked first, so a call with both values null throws "Null
    // commonRollGroup".
    if (commonRollGroup == null) {
      throw new NullPointerException("Null commonRollGroup");
    }
    this.commonRollGroup = commonRollGroup;
    if (rareRollGroup == null) {
      throw new NullPointerException("Null rareRollGroup");
    }
    this.rareRollGroup = rareRollGroup;
  }

  @Override
  public String commonRollGroup() {
    return commonRollGroup;
  }

  @Override
  public String rareRollGroup() {
    return rareRollGroup;
  }

  @Override
  public String toString() {
    return "CustomTilesetUserDataFavoritesResponse{"
        + "commonRollGroup=" + commonRollGroup + ", "
        + "rareRollGroup=" + rareRollGroup
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CustomTilesetUserDataFavoritesResponse with equal strings matches, whatever its class,
    // because the other side is read through its accessors.
    if (o instanceof CustomTilesetUserDataFavoritesResponse) {
      CustomTilesetUserDataFavoritesResponse that = (CustomTilesetUserDataFavoritesResponse) o;
      return this.commonRollGroup.equals(that.commonRollGroup())
          && this.rareRollGroup.equals(that.rareRollGroup());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With two fields, h ends as ((1000003 ^ hash(common)) * 1000003) ^ hash(rare), with overflow
    // wrapping. For example, a commonRollGroup of "a" has hash 97, and 1000003 ^ 97 gives 999970
    // after the first XOR.
    int h = 1;
    h *= 1000003;
    h ^= this.commonRollGroup.hashCode();
    h *= 1000003;
    h ^= this.rareRollGroup.hashCode();
    return h;
  }
}
