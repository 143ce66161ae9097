/*
 * Immutable profile data for an opponent: an optional name and four integer targets, one each for
 * double letter, triple letter, double word and triple word. The Builder requires all four targets
 * but leaves the name optional, so a built instance may hold a null name. equals and hashCode
 * treat that null as a value of its own.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.theirprofile.ui.TheirProfileBonusTilesData;

/**
 * Value class of {@link TheirProfileBonusTilesData}.
 */
public final class TheirProfileBonusTilesDataImpl extends TheirProfileBonusTilesData {
  private final String theirName;
  private final int doubleLetterTarget;
  private final int tripleLetterTarget;
  private final int doubleWordTarget;
  private final int tripleWordTarget;

  /**
   * Package-private and unchecked: the name may be null, and the targets may be any int, including
   * zero or a negative value.
   */
  TheirProfileBonusTilesDataImpl(
      @Nullable String theirName,
      int doubleLetterTarget,
      int tripleLetterTarget,
      int doubleWordTarget,
      int tripleWordTarget) {
    this.theirName = theirName;
    this.doubleLetterTarget = doubleLetterTarget;
    this.tripleLetterTarget = tripleLetterTarget;
    this.doubleWordTarget = doubleWordTarget;
    this.tripleWordTarget = tripleWordTarget;
  }

  @Override
  @Nullable
  public String theirName() {
    return theirName;
  }

  @Override
  public int doubleLetterTarget() {
    return doubleLetterTarget;
  }

  @Override
  public int tripleLetterTarget() {
    return tripleLetterTarget;
  }

  @Override
  public int doubleWordTarget() {
    return doubleWordTarget;
  }

  @Override
  public int tripleWordTarget() {
    return tripleWordTarget;
  }

  @Override
  public String toString() {
    return "TheirProfileBonusTilesData{"
        + "theirName=" + theirName + ", "
        + "doubleLetterTarget=" + doubleLetterTarget + ", "
        + "tripleLetterTarget=" + tripleLetterTarget + ", "
        + "doubleWordTarget=" + doubleWordTarget + ", "
        + "tripleWordTarget=" + tripleWordTarget
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TheirProfileBonusTilesData) {
      TheirProfileBonusTilesData that = (TheirProfileBonusTilesData) o;
      // A null name equals only another null name. Otherwise String.equals decides, so the match
      // is case-sensitive.
      return (this.theirName == null ? that.theirName() == null : this.theirName.equals(that.theirName()))
          && this.doubleLetterTarget == that.doubleLetterTarget()
          && this.tripleLetterTarget == that.tripleLetterTarget()
          && this.doubleWordTarget == that.doubleWordTarget()
          && this.tripleWordTarget == that.tripleWordTarget();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null name contributes 0 to the hash instead of throwing.
    h ^= (theirName == null) ? 0 : this.theirName.hashCode();
    h *= 1000003;
    // Targets are XORed in raw. Because each step first multiplies by 1000003, swapping two target
    // values generally changes the hash.
    h ^= this.doubleLetterTarget;
    h *= 1000003;
    h ^= this.tripleLetterTarget;
    h *= 1000003;
    h ^= this.doubleWordTarget;
    h *= 1000003;
    h ^= this.tripleWordTarget;
    return h;
  }

  public static final class Builder extends TheirProfileBonusTilesData.Builder {
    private String theirName;
    /**
     * Boxed so build() can tell a target that was never set from one that was set to 0.
     */
    private Integer doubleLetterTarget;
    private Integer tripleLetterTarget;
    private Integer doubleWordTarget;
    private Integer tripleWordTarget;

    public Builder() {
    }

    @Override
    public TheirProfileBonusTilesData.Builder theirName(@Nullable String theirName) {
      // No null check here: passing null clears the name, and never calling this setter also
      // leaves the name null.
      this.theirName = theirName;
      return this;
    }

    @Override
    public TheirProfileBonusTilesData.Builder doubleLetterTarget(int doubleLetterTarget) {
      this.doubleLetterTarget = doubleLetterTarget;
      return this;
    }

    @Override
    public TheirProfileBonusTilesData.Builder tripleLetterTarget(int tripleLetterTarget) {
      this.tripleLetterTarget = tripleLetterTarget;
      return this;
    }

    @Override
    public TheirProfileBonusTilesData.Builder doubleWordTarget(int doubleWordTarget) {
      this.doubleWordTarget = doubleWordTarget;
      return this;
    }

    @Override
    public TheirProfileBonusTilesData.Builder tripleWordTarget(int tripleWordTarget) {
      this.tripleWordTarget = tripleWordTarget;
      return this;
    }

    @Override
    public TheirProfileBonusTilesData build() {
      // Only the four targets are checked, and missing ones are listed in order. Setting just
      // doubleLetterTarget gives "Missing required properties: tripleLetterTarget doubleWordTarget
      // tripleWordTarget".
      String missing = "";
      if (this.doubleLetterTarget == null) {
        missing += " doubleLetterTarget";
      }
      if (this.tripleLetterTarget == null) {
        missing += " tripleLetterTarget";
      }
      if (this.doubleWordTarget == null) {
        missing += " doubleWordTarget";
      }
      if (this.tripleWordTarget == null) {
        missing += " tripleWordTarget";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the targets cannot hit null here, because the check above threw for any target
      // left unset.
      return new TheirProfileBonusTilesDataImpl(
            this.theirName,
            this.doubleLetterTarget,
            this.tripleLetterTarget,
            this.doubleWordTarget,
            this.tripleWordTarget);
    }
  }
}
