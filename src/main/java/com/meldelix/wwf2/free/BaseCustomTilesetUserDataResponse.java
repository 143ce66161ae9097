/*
 * Holds a user's custom tileset state: the list of owned tilesets, the id of the equipped one, a
 * favorites object and a display toggle. The three references must be non-null, while
 * displayToggle takes whatever boolean the caller passes. All four fields take part in equals,
 * hashCode and toString, in that order.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataFavoritesResponse;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataInventoryResponse;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetUserDataResponse;
import java.util.List;

/**
 * Holds the values of a {@link CustomTilesetUserDataResponse} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.wwf3.customtile.data.responses only adds its constructor.
 */
public abstract class BaseCustomTilesetUserDataResponse extends CustomTilesetUserDataResponse {
  private final List<CustomTilesetUserDataInventoryResponse> tilesetInventory;
  private final String equippedTilesetId;
  private final CustomTilesetUserDataFavoritesResponse favorites;
  private final boolean displayToggle;

  protected BaseCustomTilesetUserDataResponse(
      List<CustomTilesetUserDataInventoryResponse> tilesetInventory,
      String equippedTilesetId,
      CustomTilesetUserDataFavoritesResponse favorites,
      boolean displayToggle) {
    if (tilesetInventory == null) {
      throw new NullPointerException("Null tilesetInventory");
    }
    this.tilesetInventory = tilesetInventory;
    // equippedTilesetId may not be null, and nothing here checks that it names an entry of
    // tilesetInventory.
    if (equippedTilesetId == null) {
      throw new NullPointerException("Null equippedTilesetId");
    }
    this.equippedTilesetId = equippedTilesetId;
    if (favorites == null) {
      throw new NullPointerException("Null favorites");
    }
    this.favorites = favorites;
    this.displayToggle = displayToggle;
  }

  @Override
  public List<CustomTilesetUserDataInventoryResponse> tilesetInventory() {
    return tilesetInventory;
  }

  @Override
  public String equippedTilesetId() {
    return equippedTilesetId;
  }

  @Override
  public CustomTilesetUserDataFavoritesResponse favorites() {
    return favorites;
  }

  @Override
  public boolean displayToggle() {
    return displayToggle;
  }

  @Override
  public String toString() {
    return "CustomTilesetUserDataResponse{"
        + "tilesetInventory=" + tilesetInventory + ", "
        + "equippedTilesetId=" + equippedTilesetId + ", "
        + "favorites=" + favorites + ", "
        + "displayToggle=" + displayToggle
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CustomTilesetUserDataResponse) {
      CustomTilesetUserDataResponse that = (CustomTilesetUserDataResponse) o;
      // The inventory list compares element by element in order, so the same tilesets in a
      // different order make two responses unequal.
      return this.tilesetInventory.equals(that.tilesetInventory())
          && this.equippedTilesetId.equals(that.equippedTilesetId())
          && this.favorites.equals(that.favorites())
          && this.displayToggle == that.displayToggle();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.tilesetInventory.hashCode();
    h *= 1000003;
    h ^= this.equippedTilesetId.hashCode();
    h *= 1000003;
    h ^= this.favorites.hashCode();
    h *= 1000003;
    // The boolean contributes 1231 when true and 1237 when false, the values Boolean.hashCode
    // uses, so flipping displayToggle alone always changes the hash.
    h ^= this.displayToggle ? 1231 : 1237;
    return h;
  }
}
