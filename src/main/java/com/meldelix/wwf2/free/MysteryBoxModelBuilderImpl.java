/*
 * Builder and immutable `Value` for a `MysteryBoxModel` with seven required properties. Setters
 * reject null strings at once, and the two primitive properties are held boxed so that `build()`
 * can tell unset from 0 or false. `build()` lists every unset property in one exception, or else
 * creates a `Value`. `Value.toBuilder()` returns a builder pre-filled by the copy constructor, so
 * copying a model and changing one field goes through `toBuilder()`, the setters and `build()`.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.mysterybox.data.MysteryBoxModel.Builder;
import com.meldelix.words2.mysterybox.data.MysteryBoxModel;

/**
 * Builder that {@link MysteryBoxModel#builder()} hands out.
 */
public final class MysteryBoxModelBuilderImpl extends MysteryBoxModel.Builder {
  /**
   * Boxed `Long` and `Boolean` so null can mean "not set"; primitives would default to 0 and false
   * and could never be reported missing.
   */
  private Long serverId;
  private String packageId;
  private String taxonomyClazz;
  private String taxonomyGenus;
  private Boolean isCollected;
  private String titleOverride;
  private String subtitleOverride;

  public MysteryBoxModelBuilderImpl() {
  }

  /**
   * Autoboxes the primitives and copies the non-null strings from the source, so every field is
   * set afterward. Because the setters reject null, `build()` on such a builder always succeeds.
   */
  MysteryBoxModelBuilderImpl(MysteryBoxModel source) {
    this.serverId = source.serverId();
    this.packageId = source.packageId();
    this.taxonomyClazz = source.taxonomyClazz();
    this.taxonomyGenus = source.taxonomyGenus();
    this.isCollected = source.isCollected();
    this.titleOverride = source.titleOverride();
    this.subtitleOverride = source.subtitleOverride();
  }

  /**
   * Any long is accepted, including 0 and negative values; only never having called this setter
   * makes `serverId` missing.
   */
  @Override
  public MysteryBoxModel.Builder serverId(long serverId) {
    this.serverId = serverId;
    return this;
  }

  @Override
  public MysteryBoxModel.Builder packageId(String packageId) {
    if (packageId == null) {
      throw new NullPointerException("Null packageId");
    }
    this.packageId = packageId;
    return this;
  }

  @Override
  public MysteryBoxModel.Builder taxonomyClazz(String taxonomyClazz) {
    if (taxonomyClazz == null) {
      throw new NullPointerException("Null taxonomyClazz");
    }
    this.taxonomyClazz = taxonomyClazz;
    return this;
  }

  @Override
  public MysteryBoxModel.Builder taxonomyGenus(String taxonomyGenus) {
    if (taxonomyGenus == null) {
      throw new NullPointerException("Null taxonomyGenus");
    }
    this.taxonomyGenus = taxonomyGenus;
    return this;
  }

  @Override
  public MysteryBoxModel.Builder isCollected(boolean isCollected) {
    this.isCollected = isCollected;
    return this;
  }

  @Override
  public MysteryBoxModel.Builder titleOverride(String titleOverride) {
    if (titleOverride == null) {
      throw new NullPointerException("Null titleOverride");
    }
    this.titleOverride = titleOverride;
    return this;
  }

  @Override
  public MysteryBoxModel.Builder subtitleOverride(String subtitleOverride) {
    if (subtitleOverride == null) {
      throw new NullPointerException("Null subtitleOverride");
    }
    this.subtitleOverride = subtitleOverride;
    return this;
  }

  /**
   * Appends the name of each unset property in declaration order. For example, a builder with only
   * `serverId` and `packageId` set throws "Missing required properties: taxonomyClazz
   * taxonomyGenus isCollected titleOverride subtitleOverride". Strings are checked only for null.
   */
  @Override
  public MysteryBoxModel build() {
    String missing = "";
    if (this.serverId == null) {
      missing += " serverId";
    }
    if (this.packageId == null) {
      missing += " packageId";
    }
    if (this.taxonomyClazz == null) {
      missing += " taxonomyClazz";
    }
    if (this.taxonomyGenus == null) {
      missing += " taxonomyGenus";
    }
    if (this.isCollected == null) {
      missing += " isCollected";
    }
    if (this.titleOverride == null) {
      missing += " titleOverride";
    }
    if (this.subtitleOverride == null) {
      missing += " subtitleOverride";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Unboxing `serverId` and `isCollected` here cannot throw, because the checks above have
    // already thrown if either was unset.
    return new Value(
          this.serverId,
          this.packageId,
          this.taxonomyClazz,
          this.taxonomyGenus,
          this.isCollected,
          this.titleOverride,
          this.subtitleOverride);
  }

  private static final class Value extends MysteryBoxModel {
    private final long serverId;
    private final String packageId;
    private final String taxonomyClazz;
    private final String taxonomyGenus;
    private final boolean isCollected;
    private final String titleOverride;
    private final String subtitleOverride;

    /**
     * Checks each string for null again, so the non-null invariant holds for any caller of this
     * constructor; the primitives need no check.
     */
    Value(
        long serverId,
        String packageId,
        String taxonomyClazz,
        String taxonomyGenus,
        boolean isCollected,
        String titleOverride,
        String subtitleOverride) {
      this.serverId = serverId;
      if (packageId == null) {
        throw new NullPointerException("Null packageId");
      }
      this.packageId = packageId;
      if (taxonomyClazz == null) {
        throw new NullPointerException("Null taxonomyClazz");
      }
      this.taxonomyClazz = taxonomyClazz;
      if (taxonomyGenus == null) {
        throw new NullPointerException("Null taxonomyGenus");
      }
      this.taxonomyGenus = taxonomyGenus;
      this.isCollected = isCollected;
      if (titleOverride == null) {
        throw new NullPointerException("Null titleOverride");
      }
      this.titleOverride = titleOverride;
      if (subtitleOverride == null) {
        throw new NullPointerException("Null subtitleOverride");
      }
      this.subtitleOverride = subtitleOverride;
    }

    @Override
    public long serverId() {
      return serverId;
    }

    @Override
    public String packageId() {
      return packageId;
    }

    @Override
    public String taxonomyClazz() {
      return taxonomyClazz;
    }

    @Override
    public String taxonomyGenus() {
      return taxonomyGenus;
    }

    @Override
    public boolean isCollected() {
      return isCollected;
    }

    @Override
    public String titleOverride() {
      return titleOverride;
    }

    @Override
    public String subtitleOverride() {
      return subtitleOverride;
    }

    @Override
    public String toString() {
      return "MysteryBoxModel{"
          + "serverId=" + serverId + ", "
          + "packageId=" + packageId + ", "
          + "taxonomyClazz=" + taxonomyClazz + ", "
          + "taxonomyGenus=" + taxonomyGenus + ", "
          + "isCollected=" + isCollected + ", "
          + "titleOverride=" + titleOverride + ", "
          + "subtitleOverride=" + subtitleOverride
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares with any `MysteryBoxModel` through its accessors: primitives with `==` and
      // strings with `equals`. All of this object's strings are non-null.
      if (o instanceof MysteryBoxModel) {
        MysteryBoxModel that = (MysteryBoxModel) o;
        return this.serverId == that.serverId()
            && this.packageId.equals(that.packageId())
            && this.taxonomyClazz.equals(that.taxonomyClazz())
            && this.taxonomyGenus.equals(that.taxonomyGenus())
            && this.isCollected == that.isCollected()
            && this.titleOverride.equals(that.titleOverride())
            && this.subtitleOverride.equals(that.subtitleOverride());
      }
      return false;
    }

    @Override
    public int hashCode() {
      int h = 1;
      h *= 1000003;
      // Folds the 64-bit id into 32 bits by XORing its high half into its low half, as
      // `Long.hashCode` does. For example, 0x1_00000005 gives 1 XOR 5 = 4.
      h ^= (int) ((this.serverId >>> 32) ^ this.serverId);
      h *= 1000003;
      h ^= this.packageId.hashCode();
      h *= 1000003;
      h ^= this.taxonomyClazz.hashCode();
      h *= 1000003;
      h ^= this.taxonomyGenus.hashCode();
      h *= 1000003;
      // 1231 for true and 1237 for false, the same values as `Boolean.hashCode`.
      h ^= this.isCollected ? 1231 : 1237;
      h *= 1000003;
      h ^= this.titleOverride.hashCode();
      h *= 1000003;
      h ^= this.subtitleOverride.hashCode();
      return h;
    }

    /**
     * Returns a builder pre-filled with this model's values, so the result of `build()` equals
     * this model until a setter changes something.
     */
    @Override
    public MysteryBoxModel.Builder toBuilder() {
      return new MysteryBoxModelBuilderImpl(this);
    }
  }
}
