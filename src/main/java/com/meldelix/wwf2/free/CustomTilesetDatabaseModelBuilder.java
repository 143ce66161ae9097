/*
 * Builds immutable custom tileset records with fifteen required properties, and rebuilds them from
 * existing records. A builder starts either empty or filled from an existing record, through the
 * package-private copy constructor that Value.toBuilder() calls. Setters overwrite single fields,
 * and build() checks that all fifteen are present before it creates a new Value. The object
 * setters reject null at once, the two numeric setters box their argument, and Value checks every
 * reference again. Value's equals and hashCode cover all fifteen fields.
 */
package com.meldelix.wwf2.free;

import com.google.gson.JsonObject;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel$Builder;
import java.util.List;

/**
 * Builder that {@link CustomTilesetDatabaseModel#builder()} hands out.
 */
public final class CustomTilesetDatabaseModelBuilder extends CustomTilesetDatabaseModel$Builder {
  /**
   * All fields start null so that build() can name the ones never set; collectionTarget and
   * serverId are boxed for the same reason.
   */
  private String tilesetId;
  private String rarity;
  private String tileRollGroup;
  private Integer collectionTarget;
  private String name;
  private JsonObject nameLocalizations;
  private JsonObject dooberNameLocalizations;
  private String themeColor;
  private String textColor;
  /**
   * Lists and JSON objects are kept by reference, not copied, both here and in Value.
   */
  private List<String> tileColors;
  private List<String> tileColorIntervals;
  private String meldTexture;
  private String particleTexture;
  private Boolean isSeen;
  private Long serverId;

  public CustomTilesetDatabaseModelBuilder() {
  }

  /**
   * Reads every accessor of the source, so the new builder is already complete and build()
   * succeeds at once. Changing one property and calling build() gives a modified copy, while the
   * source, whose fields are final, stays as it was.
   */
  CustomTilesetDatabaseModelBuilder(CustomTilesetDatabaseModel source) {
    this.tilesetId = source.tilesetId();
    this.rarity = source.rarity();
    this.tileRollGroup = source.tileRollGroup();
    // The primitive accessor results are autoboxed, so collectionTarget and serverId are never
    // null after copying.
    this.collectionTarget = source.collectionTarget();
    this.name = source.name();
    this.nameLocalizations = source.nameLocalizations();
    this.dooberNameLocalizations = source.dooberNameLocalizations();
    this.themeColor = source.themeColor();
    this.textColor = source.textColor();
    this.tileColors = source.tileColors();
    this.tileColorIntervals = source.tileColorIntervals();
    this.meldTexture = source.meldTexture();
    this.particleTexture = source.particleTexture();
    // isSeen is copied as the boxed value the source returns; a source that returned null would
    // make build() report it as missing.
    this.isSeen = source.isSeen();
    this.serverId = source.serverId();
  }

  @Override
  public CustomTilesetDatabaseModel$Builder serverId(long serverId) {
    // Autoboxes to Long; on an empty builder this is the only way to set serverId, and it must be
    // called before build().
    this.serverId = serverId;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel$Builder tilesetId(String tilesetId) {
    // Each object setter throws here rather than in build(), so the stack trace shows the call
    // that passed null.
    if (tilesetId == null) {
      throw new NullPointerException("Null tilesetId");
    }
    this.tilesetId = tilesetId;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel$Builder rarity(String rarity) {
    if (rarity == null) {
      throw new NullPointerException("Null rarity");
    }
    this.rarity = rarity;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel$Builder tileRollGroup(String tileRollGroup) {
    if (tileRollGroup == null) {
      throw new NullPointerException("Null tileRollGroup");
    }
    this.tileRollGroup = tileRollGroup;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel$Builder collectionTarget(int collectionTarget) {
    // Any int is accepted, zero and negatives included; the property counts as set once this is
    // called.
    this.collectionTarget = collectionTarget;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel$Builder name(String name) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel$Builder nameLocalizations(JsonObject nameLocalizations) {
    if (nameLocalizations == null) {
      throw new NullPointerException("Null nameLocalizations");
    }
    this.nameLocalizations = nameLocalizations;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel$Builder dooberNameLocalizations(JsonObject dooberNameLocalizations) {
    if (dooberNameLocalizations == null) {
      throw new NullPointerException("Null dooberNameLocalizations");
    }
    this.dooberNameLocalizations = dooberNameLocalizations;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel$Builder themeColor(String themeColor) {
    if (themeColor == null) {
      throw new NullPointerException("Null themeColor");
    }
    this.themeColor = themeColor;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel$Builder textColor(String textColor) {
    if (textColor == null) {
      throw new NullPointerException("Null textColor");
    }
    this.textColor = textColor;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel$Builder tileColors(List<String> tileColors) {
    // Only null is rejected, so an empty list is accepted and kept by reference.
    if (tileColors == null) {
      throw new NullPointerException("Null tileColors");
    }
    this.tileColors = tileColors;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel$Builder tileColorIntervals(List<String> tileColorIntervals) {
    if (tileColorIntervals == null) {
      throw new NullPointerException("Null tileColorIntervals");
    }
    this.tileColorIntervals = tileColorIntervals;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel$Builder meldTexture(String meldTexture) {
    if (meldTexture == null) {
      throw new NullPointerException("Null meldTexture");
    }
    this.meldTexture = meldTexture;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel$Builder particleTexture(String particleTexture) {
    if (particleTexture == null) {
      throw new NullPointerException("Null particleTexture");
    }
    this.particleTexture = particleTexture;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel$Builder isSeen(Boolean isSeen) {
    // isSeen takes a boxed Boolean, so unlike the int and long setters it can receive null and has
    // to check for it.
    if (isSeen == null) {
      throw new NullPointerException("Null isSeen");
    }
    this.isSeen = isSeen;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel build() {
    // Checks run in the order of the Value constructor's parameters; an empty builder reports all
    // fifteen names, from tilesetId to serverId, in one message.
    String missing = "";
    if (this.tilesetId == null) {
      missing += " tilesetId";
    }
    if (this.rarity == null) {
      missing += " rarity";
    }
    if (this.tileRollGroup == null) {
      missing += " tileRollGroup";
    }
    // collectionTarget is checked for presence only; any value passes.
    if (this.collectionTarget == null) {
      missing += " collectionTarget";
    }
    if (this.name == null) {
      missing += " name";
    }
    if (this.nameLocalizations == null) {
      missing += " nameLocalizations";
    }
    if (this.dooberNameLocalizations == null) {
      missing += " dooberNameLocalizations";
    }
    if (this.themeColor == null) {
      missing += " themeColor";
    }
    if (this.textColor == null) {
      missing += " textColor";
    }
    if (this.tileColors == null) {
      missing += " tileColors";
    }
    if (this.tileColorIntervals == null) {
      missing += " tileColorIntervals";
    }
    if (this.meldTexture == null) {
      missing += " meldTexture";
    }
    if (this.particleTexture == null) {
      missing += " particleTexture";
    }
    if (this.isSeen == null) {
      missing += " isSeen";
    }
    // serverId is checked last even though its setter comes first; the order only affects the
    // message.
    if (this.serverId == null) {
      missing += " serverId";
    }
    // All checks finish before the call below, whose int and long parameters would throw
    // NullPointerException while unboxing a null collectionTarget or serverId.
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new Value(
          this.tilesetId,
          this.rarity,
          this.tileRollGroup,
          this.collectionTarget,
          this.name,
          this.nameLocalizations,
          this.dooberNameLocalizations,
          this.themeColor,
          this.textColor,
          this.tileColors,
          this.tileColorIntervals,
          this.meldTexture,
          this.particleTexture,
          this.isSeen,
          this.serverId);
  }

  /**
   * Immutable record; collectionTarget and serverId are stored unboxed, while isSeen stays a
   * Boolean.
   */
  private static final class Value extends CustomTilesetDatabaseModel {
    private final String tilesetId;
    private final String rarity;
    private final String tileRollGroup;
    private final int collectionTarget;
    private final String name;
    /**
     * Gson JsonObject instances shared with whoever supplied them; changing them after build()
     * also changes what this record returns and how it compares.
     */
    private final JsonObject nameLocalizations;
    private final JsonObject dooberNameLocalizations;
    private final String themeColor;
    private final String textColor;
    private final List<String> tileColors;
    private final List<String> tileColorIntervals;
    private final String meldTexture;
    private final String particleTexture;
    private final Boolean isSeen;
    /**
     * Stored as a long, so every built record has a serverId, and 0 is a valid one.
     */
    private final long serverId;

    Value(
        String tilesetId,
        String rarity,
        String tileRollGroup,
        int collectionTarget,
        String name,
        JsonObject nameLocalizations,
        JsonObject dooberNameLocalizations,
        String themeColor,
        String textColor,
        List<String> tileColors,
        List<String> tileColorIntervals,
        String meldTexture,
        String particleTexture,
        Boolean isSeen,
        long serverId) {
      // Each reference is checked again so that the constructor keeps the non-null rule without
      // relying on the builder; equals and hashCode depend on it.
      if (tilesetId == null) {
        throw new NullPointerException("Null tilesetId");
      }
      this.tilesetId = tilesetId;
      if (rarity == null) {
        throw new NullPointerException("Null rarity");
      }
      this.rarity = rarity;
      if (tileRollGroup == null) {
        throw new NullPointerException("Null tileRollGroup");
      }
      this.tileRollGroup = tileRollGroup;
      this.collectionTarget = collectionTarget;
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      if (nameLocalizations == null) {
        throw new NullPointerException("Null nameLocalizations");
      }
      this.nameLocalizations = nameLocalizations;
      if (dooberNameLocalizations == null) {
        throw new NullPointerException("Null dooberNameLocalizations");
      }
      this.dooberNameLocalizations = dooberNameLocalizations;
      if (themeColor == null) {
        throw new NullPointerException("Null themeColor");
      }
      this.themeColor = themeColor;
      if (textColor == null) {
        throw new NullPointerException("Null textColor");
      }
      this.textColor = textColor;
      if (tileColors == null) {
        throw new NullPointerException("Null tileColors");
      }
      this.tileColors = tileColors;
      if (tileColorIntervals == null) {
        throw new NullPointerException("Null tileColorIntervals");
      }
      this.tileColorIntervals = tileColorIntervals;
      if (meldTexture == null) {
        throw new NullPointerException("Null meldTexture");
      }
      this.meldTexture = meldTexture;
      if (particleTexture == null) {
        throw new NullPointerException("Null particleTexture");
      }
      this.particleTexture = particleTexture;
      if (isSeen == null) {
        throw new NullPointerException("Null isSeen");
      }
      this.isSeen = isSeen;
      this.serverId = serverId;
    }

    @Override
    public String tilesetId() {
      return tilesetId;
    }

    @Override
    public String rarity() {
      return rarity;
    }

    @Override
    public String tileRollGroup() {
      return tileRollGroup;
    }

    @Override
    public int collectionTarget() {
      return collectionTarget;
    }

    @Override
    public String name() {
      return name;
    }

    @Override
    public JsonObject nameLocalizations() {
      return nameLocalizations;
    }

    @Override
    public JsonObject dooberNameLocalizations() {
      return dooberNameLocalizations;
    }

    @Override
    public String themeColor() {
      return themeColor;
    }

    @Override
    public String textColor() {
      return textColor;
    }

    @Override
    public List<String> tileColors() {
      return tileColors;
    }

    @Override
    public List<String> tileColorIntervals() {
      return tileColorIntervals;
    }

    @Override
    public String meldTexture() {
      return meldTexture;
    }

    @Override
    public String particleTexture() {
      return particleTexture;
    }

    @Override
    public Boolean isSeen() {
      // The constructor rejects null, so callers can unbox this result without a
      // NullPointerException.
      return isSeen;
    }

    @Override
    public long serverId() {
      return serverId;
    }

    @Override
    public String toString() {
      return "CustomTilesetDatabaseModel{"
          + "tilesetId=" + tilesetId + ", "
          + "rarity=" + rarity + ", "
          + "tileRollGroup=" + tileRollGroup + ", "
          + "collectionTarget=" + collectionTarget + ", "
          + "name=" + name + ", "
          + "nameLocalizations=" + nameLocalizations + ", "
          + "dooberNameLocalizations=" + dooberNameLocalizations + ", "
          + "themeColor=" + themeColor + ", "
          + "textColor=" + textColor + ", "
          + "tileColors=" + tileColors + ", "
          + "tileColorIntervals=" + tileColorIntervals + ", "
          + "meldTexture=" + meldTexture + ", "
          + "particleTexture=" + particleTexture + ", "
          + "isSeen=" + isSeen + ", "
          + "serverId=" + serverId
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CustomTilesetDatabaseModel) {
        CustomTilesetDatabaseModel that = (CustomTilesetDatabaseModel) o;
        // Compares through the other record's accessors, so any CustomTilesetDatabaseModel with
        // the same fifteen values is equal; the JSON objects and lists use their own equals, which
        // compare contents.
        return this.tilesetId.equals(that.tilesetId())
            && this.rarity.equals(that.rarity())
            && this.tileRollGroup.equals(that.tileRollGroup())
            && this.collectionTarget == that.collectionTarget()
            && this.name.equals(that.name())
            && this.nameLocalizations.equals(that.nameLocalizations())
            && this.dooberNameLocalizations.equals(that.dooberNameLocalizations())
            && this.themeColor.equals(that.themeColor())
            && this.textColor.equals(that.textColor())
            && this.tileColors.equals(that.tileColors())
            && this.tileColorIntervals.equals(that.tileColorIntervals())
            && this.meldTexture.equals(that.meldTexture())
            && this.particleTexture.equals(that.particleTexture())
            && this.isSeen.equals(that.isSeen())
            && this.serverId == that.serverId();
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in its hash, in the same
      // order as equals; the int field enters as its own value.
      int h = 1;
      h *= 1000003;
      h ^= this.tilesetId.hashCode();
      h *= 1000003;
      h ^= this.rarity.hashCode();
      h *= 1000003;
      h ^= this.tileRollGroup.hashCode();
      h *= 1000003;
      h ^= this.collectionTarget;
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      h ^= this.nameLocalizations.hashCode();
      h *= 1000003;
      h ^= this.dooberNameLocalizations.hashCode();
      h *= 1000003;
      h ^= this.themeColor.hashCode();
      h *= 1000003;
      h ^= this.textColor.hashCode();
      h *= 1000003;
      h ^= this.tileColors.hashCode();
      h *= 1000003;
      h ^= this.tileColorIntervals.hashCode();
      h *= 1000003;
      h ^= this.meldTexture.hashCode();
      h *= 1000003;
      h ^= this.particleTexture.hashCode();
      h *= 1000003;
      // isSeen is non-null by construction, so its hashCode call needs no guard.
      h ^= this.isSeen.hashCode();
      h *= 1000003;
      // Folds the long by XOR of its two halves: serverId 4294967297 gives 1 ^ 4294967297, whose
      // low 32 bits are 0, the same as serverId 0.
      h ^= (int) ((this.serverId >>> 32) ^ this.serverId);
      return h;
    }

    @Override
    public CustomTilesetDatabaseModel$Builder toBuilder() {
      // Returns a new builder filled from this record, so edits to the builder never touch this
      // instance.
      return new CustomTilesetDatabaseModelBuilder(this);
    }
  }
}
