/*
 * Immutable value holder for a custom tileset. The constructor rejects null for every reference
 * field, the accessors return the stored values, and equals and hashCode cover all thirteen
 * fields. Because of that non-null rule, equals and hashCode call methods on the fields directly
 * without guards. The lists and JSON objects are stored as they were passed in, so equals and
 * hashCode read their contents as they are at the time of the call.
 */
package com.meldelix.wwf2.free;

import com.google.gson.JsonObject;
import com.meldelix.wwf3.customtile.data.responses.CustomTilesetResponse;
import java.util.List;

/**
 * Holds the values of a {@link CustomTilesetResponse} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.wwf3.customtile.data.responses only adds its constructor.
 */
public abstract class $AutoValue_CustomTilesetResponse extends CustomTilesetResponse {
  private final String tilesetId;
  private final String rarity;
  private final String tileRollGroup;
  private final int collectionTarget;
  private final String name;
  private final JsonObject nameLocalizations;
  private final JsonObject dooberNameLocalizations;
  private final String themeColor;
  private final String textColor;
  private final List<String> tileColors;
  private final List<String> tileColorIntervals;
  private final String meldTexture;
  private final String particleTexture;

  /**
   * The constructor is protected, so only subclasses create instances. The checks run in parameter
   * order and stop at the first null: for example, a call with both rarity and name null throws
   * "Null rarity" and never reaches the name check.
   */
  protected $AutoValue_CustomTilesetResponse(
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
      String particleTexture) {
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
    // collectionTarget is the only primitive, so it needs no check. Any int is kept as given,
    // including zero and negative values.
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
    // An empty list passes this check; only null is rejected. The same holds for the empty strings
    // and the empty JSON objects checked above and below.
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
  public String toString() {
    // Every field is printed in declaration order as name=value. Lists print through their own
    // toString, and the JSON objects print as JSON text, so large localization objects make this
    // string long.
    return "CustomTilesetResponse{"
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
        + "particleTexture=" + particleTexture
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // This accepts any CustomTilesetResponse, not only this class, and reads the other object
    // through its accessors. This object's fields are never null, so they can be compared without
    // guards.
    if (o instanceof CustomTilesetResponse) {
      CustomTilesetResponse that = (CustomTilesetResponse) o;
      // Comparison follows constructor order and stops at the first mismatch. If the other object
      // returns null from an accessor, equals on this side gets null and yields false instead of
      // throwing. collectionTarget is compared with == as an int.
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
          && this.particleTexture.equals(that.particleTexture());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field is folded in by multiplying by 1000003 and then XORing in that
    // field's hash, and int overflow wraps around. The first step gives 1 * 1000003 = 1000003
    // before tilesetId's hash is XORed in.
    int h = 1;
    h *= 1000003;
    h ^= this.tilesetId.hashCode();
    h *= 1000003;
    h ^= this.rarity.hashCode();
    h *= 1000003;
    h ^= this.tileRollGroup.hashCode();
    h *= 1000003;
    // The int is XORed in unchanged and acts as its own hash. For example, a target of 0 leaves h
    // as it was at this step.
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
    return h;
  }
}
