/*
 * Mutable builder for ProfileTilesets (the display flag plus three lists of ProfileTileset) and
 * the immutable Value it produces. Setters reject null lists immediately, and build fails with one
 * IllegalStateException naming every property not yet set. The lists are kept by reference from
 * setter to Value, never copied, so the caller's list and the built object share state.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.customtile.domain.ProfileTilesets;
import com.meldelix.wwf3.customtile.domain.ProfileTilesets.Builder;
import com.meldelix.wwf3.customtile.domain.ProfileTilesets.ProfileTileset;
import java.util.List;

/**
 * Builder that {@link ProfileTilesets#builder()} hands out.
 */
public final class ProfileTilesetsBuilderImpl extends ProfileTilesets.Builder {
  /**
   * Boxed so null means the toggle was never set; false counts as set.
   */
  private Boolean displayToggleOn;
  private List<ProfileTilesets.ProfileTileset> ownedTilesets;
  private List<ProfileTilesets.ProfileTileset> inProgressCommonTilesets;
  private List<ProfileTilesets.ProfileTileset> inProgressRareTilesets;

  public ProfileTilesetsBuilderImpl() {
  }

  @Override
  public ProfileTilesets.Builder displayToggleOn(boolean displayToggleOn) {
    this.displayToggleOn = displayToggleOn;
    return this;
  }

  @Override
  public ProfileTilesets.Builder ownedTilesets(List<ProfileTilesets.ProfileTileset> ownedTilesets) {
    // An empty list is accepted and only null is refused, so passing no tilesets means an empty
    // list rather than leaving the property unset.
    if (ownedTilesets == null) {
      throw new NullPointerException("Null ownedTilesets");
    }
    this.ownedTilesets = ownedTilesets;
    return this;
  }

  @Override
  public ProfileTilesets.Builder inProgressCommonTilesets(List<ProfileTilesets.ProfileTileset> inProgressCommonTilesets) {
    if (inProgressCommonTilesets == null) {
      throw new NullPointerException("Null inProgressCommonTilesets");
    }
    this.inProgressCommonTilesets = inProgressCommonTilesets;
    return this;
  }

  @Override
  public ProfileTilesets.Builder inProgressRareTilesets(List<ProfileTilesets.ProfileTileset> inProgressRareTilesets) {
    if (inProgressRareTilesets == null) {
      throw new NullPointerException("Null inProgressRareTilesets");
    }
    this.inProgressRareTilesets = inProgressRareTilesets;
    return this;
  }

  @Override
  public ProfileTilesets build() {
    // For example, a builder where only ownedTilesets was set fails with "Missing required
    // properties: displayToggleOn inProgressCommonTilesets inProgressRareTilesets".
    String missing = "";
    if (this.displayToggleOn == null) {
      missing += " displayToggleOn";
    }
    if (this.ownedTilesets == null) {
      missing += " ownedTilesets";
    }
    if (this.inProgressCommonTilesets == null) {
      missing += " inProgressCommonTilesets";
    }
    if (this.inProgressRareTilesets == null) {
      missing += " inProgressRareTilesets";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The same list objects the setters received go into the Value. Adding to one after build
    // changes what the Value returns, and also its equals and hashCode results.
    return new Value(
          this.displayToggleOn,
          this.ownedTilesets,
          this.inProgressCommonTilesets,
          this.inProgressRareTilesets);
  }

  /**
   * Immutable in its own fields only: the lists it holds may still be changed by whoever else has
   * them.
   */
  private static final class Value extends ProfileTilesets {
    private final boolean displayToggleOn;
    private final List<ProfileTilesets.ProfileTileset> ownedTilesets;
    private final List<ProfileTilesets.ProfileTileset> inProgressCommonTilesets;
    private final List<ProfileTilesets.ProfileTileset> inProgressRareTilesets;

    Value(
        boolean displayToggleOn,
        List<ProfileTilesets.ProfileTileset> ownedTilesets,
        List<ProfileTilesets.ProfileTileset> inProgressCommonTilesets,
        List<ProfileTilesets.ProfileTileset> inProgressRareTilesets) {
      this.displayToggleOn = displayToggleOn;
      // Rechecked here so that no list is null even without the builder, which lets equals and
      // hashCode call list methods directly.
      if (ownedTilesets == null) {
        throw new NullPointerException("Null ownedTilesets");
      }
      this.ownedTilesets = ownedTilesets;
      if (inProgressCommonTilesets == null) {
        throw new NullPointerException("Null inProgressCommonTilesets");
      }
      this.inProgressCommonTilesets = inProgressCommonTilesets;
      if (inProgressRareTilesets == null) {
        throw new NullPointerException("Null inProgressRareTilesets");
      }
      this.inProgressRareTilesets = inProgressRareTilesets;
    }

    @Override
    public boolean displayToggleOn() {
      return displayToggleOn;
    }

    @Override
    public List<ProfileTilesets.ProfileTileset> ownedTilesets() {
      return ownedTilesets;
    }

    @Override
    public List<ProfileTilesets.ProfileTileset> inProgressCommonTilesets() {
      return inProgressCommonTilesets;
    }

    @Override
    public List<ProfileTilesets.ProfileTileset> inProgressRareTilesets() {
      return inProgressRareTilesets;
    }

    @Override
    public String toString() {
      return "ProfileTilesets{"
          + "displayToggleOn=" + displayToggleOn + ", "
          + "ownedTilesets=" + ownedTilesets + ", "
          + "inProgressCommonTilesets=" + inProgressCommonTilesets + ", "
          + "inProgressRareTilesets=" + inProgressRareTilesets
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Any ProfileTilesets compares equal when the flag matches and each list is equal by
      // List.equals. That checks the same elements in the same order, so order matters.
      if (o instanceof ProfileTilesets) {
        ProfileTilesets that = (ProfileTilesets) o;
        return this.displayToggleOn == that.displayToggleOn()
            && this.ownedTilesets.equals(that.ownedTilesets())
            && this.inProgressCommonTilesets.equals(that.inProgressCommonTilesets())
            && this.inProgressRareTilesets.equals(that.inProgressRareTilesets());
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-XOR scheme as the other value classes. 1231 and 1237 are the values
      // Boolean.hashCode uses, and each list contributes List.hashCode, which depends on element
      // order.
      int h = 1;
      h *= 1000003;
      h ^= this.displayToggleOn ? 1231 : 1237;
      h *= 1000003;
      h ^= this.ownedTilesets.hashCode();
      h *= 1000003;
      h ^= this.inProgressCommonTilesets.hashCode();
      h *= 1000003;
      h ^= this.inProgressRareTilesets.hashCode();
      return h;
    }
  }
}
