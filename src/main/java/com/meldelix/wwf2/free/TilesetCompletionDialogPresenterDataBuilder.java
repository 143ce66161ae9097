/*
 * Builder for the tileset completion dialog's data: three required strings (tileset id, name and
 * rarity), set in any order and turned into an immutable private Value by build(). Nulls are
 * rejected twice, once as each setter is called and again in Value's constructor. build() catches
 * setters that were never called. Value compares and hashes against any
 * TilesetCompletionDialogPresenterData through its accessors.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.customtile.ui.rewardsflowdialogs.TilesetCompletionDialogPresenterData;

/**
 * Builder that {@link TilesetCompletionDialogPresenterData#builder()} hands out.
 */
public final class TilesetCompletionDialogPresenterDataBuilder extends TilesetCompletionDialogPresenterData.Builder {
  private String tilesetId;
  private String name;
  private String rarity;

  public TilesetCompletionDialogPresenterDataBuilder() {
  }

  @Override
  public TilesetCompletionDialogPresenterData.Builder tilesetId(String tilesetId) {
    // Failing fast here puts the stack trace at the caller that passed null, rather than at
    // build().
    if (tilesetId == null) {
      throw new NullPointerException("Null tilesetId");
    }
    this.tilesetId = tilesetId;
    return this;
  }

  @Override
  public TilesetCompletionDialogPresenterData.Builder name(String name) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    return this;
  }

  @Override
  public TilesetCompletionDialogPresenterData.Builder rarity(String rarity) {
    if (rarity == null) {
      throw new NullPointerException("Null rarity");
    }
    this.rarity = rarity;
    return this;
  }

  @Override
  public TilesetCompletionDialogPresenterData build() {
    // Since the setters refuse null, a null field here means that setter was never called. With
    // only tilesetId set, the message is "Missing required properties: name rarity".
    String missing = "";
    if (this.tilesetId == null) {
      missing += " tilesetId";
    }
    if (this.name == null) {
      missing += " name";
    }
    if (this.rarity == null) {
      missing += " rarity";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Each build() creates a new Value, so the builder can be changed and built again without
    // affecting earlier results.
    return new Value(
          this.tilesetId,
          this.name,
          this.rarity);
  }

  /**
   * Private, so instances exist only through build(), and callers see only the
   * TilesetCompletionDialogPresenterData type.
   */
  private static final class Value extends TilesetCompletionDialogPresenterData {
    private final String tilesetId;
    private final String name;
    private final String rarity;

    Value(
        String tilesetId,
        String name,
        String rarity) {
      // Repeats the setters' checks so a Value can never hold a null field, which equals and
      // hashCode rely on.
      if (tilesetId == null) {
        throw new NullPointerException("Null tilesetId");
      }
      this.tilesetId = tilesetId;
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      if (rarity == null) {
        throw new NullPointerException("Null rarity");
      }
      this.rarity = rarity;
    }

    @Override
    public String tilesetId() {
      return tilesetId;
    }

    @Override
    public String name() {
      return name;
    }

    @Override
    public String rarity() {
      return rarity;
    }

    @Override
    public String toString() {
      return "TilesetCompletionDialogPresenterData{"
          + "tilesetId=" + tilesetId + ", "
          + "name=" + name + ", "
          + "rarity=" + rarity
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TilesetCompletionDialogPresenterData) {
        TilesetCompletionDialogPresenterData that = (TilesetCompletionDialogPresenterData) o;
        return this.tilesetId.equals(that.tilesetId())
            && this.name.equals(that.name())
            && this.rarity.equals(that.rarity());
      }
      return false;
    }

    @Override
    public int hashCode() {
      int h = 1;
      h *= 1000003;
      h ^= this.tilesetId.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      h ^= this.rarity.hashCode();
      return h;
    }
  }
}
