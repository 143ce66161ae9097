/*
 * Mutable builder for ProfileTileset, together with the immutable Value it produces. Setters fill
 * boxed fields and return the builder for chaining, and build checks that all eleven were set
 * before copying them into a Value. toBuilder on a Value goes back through the copy constructor,
 * so a tileset is changed by copying it into a fresh builder, altering some fields and building
 * again. A built Value holds its own copies of the primitives, so later setter calls on the
 * builder do not alter it.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.customtile.domain.ProfileTilesets;
import com.meldelix.wwf3.customtile.domain.ProfileTilesets.ProfileTileset;
import com.meldelix.wwf3.customtile.domain.ProfileTilesets.ProfileTileset.Builder;
import com.meldelix.wwf3.customtile.domain.TilesetRarity;
import com.meldelix.wwf3.customtile.domain.TilesetRollGroup;

/**
 * Builder that {@link ProfileTilesets.ProfileTileset#builder()} hands out.
 */
public final class ProfileTilesetBuilderImpl extends ProfileTilesets.ProfileTileset.Builder {
  private String tilesetId;
  private String name;
  private TilesetRollGroup rollGroup;
  private TilesetRarity rarity;
  /**
   * The primitive-valued properties are held boxed so that null marks a property never set; build
   * reports each null one by name.
   */
  private Integer collectedValue;
  private Integer collectionTarget;
  private Float progress;
  private Boolean owned;
  private Boolean equipped;
  private Long completedAt;
  private Boolean favorite;

  public ProfileTilesetBuilderImpl() {
  }

  /**
   * Fills every field from an existing tileset, so a build right after this succeeds and yields an
   * equal Value; Value.toBuilder relies on this. The primitive accessors box into the wrapper
   * fields, so those are never null afterwards.
   */
  ProfileTilesetBuilderImpl(ProfileTilesets.ProfileTileset source) {
    this.tilesetId = source.tilesetId();
    this.name = source.name();
    this.rollGroup = source.rollGroup();
    this.rarity = source.rarity();
    this.collectedValue = source.collectedValue();
    this.collectionTarget = source.collectionTarget();
    this.progress = source.progress();
    this.owned = source.owned();
    this.equipped = source.equipped();
    this.completedAt = source.completedAt();
    this.favorite = source.favorite();
  }

  @Override
  public ProfileTilesets.ProfileTileset.Builder tilesetId(String tilesetId) {
    // Null is rejected at once rather than at build time, so the failure points at the caller that
    // passed it.
    if (tilesetId == null) {
      throw new NullPointerException("Null tilesetId");
    }
    this.tilesetId = tilesetId;
    return this;
  }

  @Override
  public ProfileTilesets.ProfileTileset.Builder name(String name) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    return this;
  }

  @Override
  public ProfileTilesets.ProfileTileset.Builder rollGroup(TilesetRollGroup rollGroup) {
    if (rollGroup == null) {
      throw new NullPointerException("Null rollGroup");
    }
    this.rollGroup = rollGroup;
    return this;
  }

  @Override
  public ProfileTilesets.ProfileTileset.Builder rarity(TilesetRarity rarity) {
    if (rarity == null) {
      throw new NullPointerException("Null rarity");
    }
    this.rarity = rarity;
    return this;
  }

  /**
   * No range check here or in build: any int is kept, including a collected value above
   * collectionTarget or below zero.
   */
  @Override
  public ProfileTilesets.ProfileTileset.Builder collectedValue(int collectedValue) {
    this.collectedValue = collectedValue;
    return this;
  }

  @Override
  public ProfileTilesets.ProfileTileset.Builder collectionTarget(int collectionTarget) {
    this.collectionTarget = collectionTarget;
    return this;
  }

  /**
   * Any float is accepted, NaN included; see equals for how NaN compares.
   */
  @Override
  public ProfileTilesets.ProfileTileset.Builder progress(float progress) {
    this.progress = progress;
    return this;
  }

  @Override
  public ProfileTilesets.ProfileTileset.Builder owned(boolean owned) {
    this.owned = owned;
    return this;
  }

  @Override
  public ProfileTilesets.ProfileTileset.Builder equipped(boolean equipped) {
    this.equipped = equipped;
    return this;
  }

  /**
   * Required like every other property: build fails unless some long was given, whatever its
   * value.
   */
  @Override
  public ProfileTilesets.ProfileTileset.Builder completedAt(long completedAt) {
    this.completedAt = completedAt;
    return this;
  }

  @Override
  public ProfileTilesets.ProfileTileset.Builder favorite(boolean favorite) {
    this.favorite = favorite;
    return this;
  }

  @Override
  public ProfileTilesets.ProfileTileset build() {
    // Collects the name of every unset property before failing, so one exception lists them all.
    // For a builder with only tilesetId and name set, the message reads "Missing required
    // properties: rollGroup rarity collectedValue collectionTarget progress owned equipped
    // completedAt favorite".
    String missing = "";
    if (this.tilesetId == null) {
      missing += " tilesetId";
    }
    if (this.name == null) {
      missing += " name";
    }
    if (this.rollGroup == null) {
      missing += " rollGroup";
    }
    if (this.rarity == null) {
      missing += " rarity";
    }
    if (this.collectedValue == null) {
      missing += " collectedValue";
    }
    if (this.collectionTarget == null) {
      missing += " collectionTarget";
    }
    if (this.progress == null) {
      missing += " progress";
    }
    if (this.owned == null) {
      missing += " owned";
    }
    if (this.equipped == null) {
      missing += " equipped";
    }
    if (this.completedAt == null) {
      missing += " completedAt";
    }
    if (this.favorite == null) {
      missing += " favorite";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The wrappers unbox here. The checks above keep a missing primitive from surfacing as a bare
    // NullPointerException instead of the IllegalStateException that names it.
    return new Value(
          this.tilesetId,
          this.name,
          this.rollGroup,
          this.rarity,
          this.collectedValue,
          this.collectionTarget,
          this.progress,
          this.owned,
          this.equipped,
          this.completedAt,
          this.favorite);
  }

  /**
   * Immutable result of build. It is private, so instances come only from build and callers see
   * them as ProfileTileset.
   */
  private static final class Value extends ProfileTilesets.ProfileTileset {
    private final String tilesetId;
    private final String name;
    private final TilesetRollGroup rollGroup;
    private final TilesetRarity rarity;
    private final int collectedValue;
    private final int collectionTarget;
    private final float progress;
    private final boolean owned;
    private final boolean equipped;
    private final long completedAt;
    private final boolean favorite;

    Value(
        String tilesetId,
        String name,
        TilesetRollGroup rollGroup,
        TilesetRarity rarity,
        int collectedValue,
        int collectionTarget,
        float progress,
        boolean owned,
        boolean equipped,
        long completedAt,
        boolean favorite) {
      // Repeats the builder's null checks for the reference fields, so the rule holds for any path
      // into this constructor.
      if (tilesetId == null) {
        throw new NullPointerException("Null tilesetId");
      }
      this.tilesetId = tilesetId;
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      if (rollGroup == null) {
        throw new NullPointerException("Null rollGroup");
      }
      this.rollGroup = rollGroup;
      if (rarity == null) {
        throw new NullPointerException("Null rarity");
      }
      this.rarity = rarity;
      this.collectedValue = collectedValue;
      this.collectionTarget = collectionTarget;
      this.progress = progress;
      this.owned = owned;
      this.equipped = equipped;
      this.completedAt = completedAt;
      this.favorite = favorite;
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
    public TilesetRollGroup rollGroup() {
      return rollGroup;
    }

    @Override
    public TilesetRarity rarity() {
      return rarity;
    }

    @Override
    public int collectedValue() {
      return collectedValue;
    }

    @Override
    public int collectionTarget() {
      return collectionTarget;
    }

    @Override
    public float progress() {
      return progress;
    }

    @Override
    public boolean owned() {
      return owned;
    }

    @Override
    public boolean equipped() {
      return equipped;
    }

    @Override
    public long completedAt() {
      return completedAt;
    }

    @Override
    public boolean favorite() {
      return favorite;
    }

    @Override
    public String toString() {
      return "ProfileTilesets.ProfileTileset{"
          + "tilesetId=" + tilesetId + ", "
          + "name=" + name + ", "
          + "rollGroup=" + rollGroup + ", "
          + "rarity=" + rarity + ", "
          + "collectedValue=" + collectedValue + ", "
          + "collectionTarget=" + collectionTarget + ", "
          + "progress=" + progress + ", "
          + "owned=" + owned + ", "
          + "equipped=" + equipped + ", "
          + "completedAt=" + completedAt + ", "
          + "favorite=" + favorite
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares with any ProfileTileset through its accessors, so a different implementation with
      // the same values is equal to this one.
      if (o instanceof ProfileTilesets.ProfileTileset) {
        ProfileTilesets.ProfileTileset that = (ProfileTilesets.ProfileTileset) o;
        // progress compares by its bit pattern, as Float.equals does: two NaN values with the same
        // bits are equal, while 0.0f and -0.0f are not.
        return this.tilesetId.equals(that.tilesetId())
            && this.name.equals(that.name())
            && this.rollGroup.equals(that.rollGroup())
            && this.rarity.equals(that.rarity())
            && this.collectedValue == that.collectedValue()
            && this.collectionTarget == that.collectionTarget()
            && Float.floatToIntBits(this.progress) == Float.floatToIntBits(that.progress())
            && this.owned == that.owned()
            && this.equipped == that.equipped()
            && this.completedAt == that.completedAt()
            && this.favorite == that.favorite();
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply-then-XOR over every field in equals order, with the same per-type hashes as the
      // boxed types, so equal values hash alike. A boolean gives 1231 or 1237, the long gives a
      // high-XOR-low fold, and the float gives floatToIntBits.
      int h = 1;
      h *= 1000003;
      h ^= this.tilesetId.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      h ^= this.rollGroup.hashCode();
      h *= 1000003;
      h ^= this.rarity.hashCode();
      h *= 1000003;
      h ^= this.collectedValue;
      h *= 1000003;
      h ^= this.collectionTarget;
      h *= 1000003;
      h ^= Float.floatToIntBits(this.progress);
      h *= 1000003;
      h ^= this.owned ? 1231 : 1237;
      h *= 1000003;
      h ^= this.equipped ? 1231 : 1237;
      h *= 1000003;
      h ^= (int) ((this.completedAt >>> 32) ^ this.completedAt);
      h *= 1000003;
      h ^= this.favorite ? 1231 : 1237;
      return h;
    }

    @Override
    public ProfileTilesets.ProfileTileset.Builder toBuilder() {
      // Hands back a builder preloaded with this tileset's values; changing that builder never
      // affects this Value.
      return new ProfileTilesetBuilderImpl(this);
    }
  }
}
