/*
 * Holds optional description overrides for the streaks info dialog, one per locale key, together
 * with a mutable Builder that fills them in before building the immutable result. The constructor
 * is package-private and accepts null for every field, so the Builder's build() is the way code
 * outside the package gets an instance. equals and hashCode treat each null override as a value in
 * its own right.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.wwf3.streaks.domain.StreaksInfoDialogOverrideData;

/**
 * Value class of {@link StreaksInfoDialogOverrideData}.
 */
public final class BaseStreaksInfoDialogOverrideData extends StreaksInfoDialogOverrideData {
  /**
   * Every override field may be null, which is taken to mean no override was supplied for that
   * locale.
   */
  private final String descriptionOverrideEN;
  private final String descriptionOverrideGB;
  private final String descriptionOverrideDE;
  private final String descriptionOverrideFR;
  private final String descriptionOverrideIT;
  private final String descriptionOverridePT;
  private final String descriptionOverrideES;

  /**
   * Package-private, so code outside com.meldelix.wwf2.free must go through Builder. No argument
   * is checked, and a call with seven nulls builds a valid, all-null object.
   */
  BaseStreaksInfoDialogOverrideData(
      @Nullable String descriptionOverrideEN,
      @Nullable String descriptionOverrideGB,
      @Nullable String descriptionOverrideDE,
      @Nullable String descriptionOverrideFR,
      @Nullable String descriptionOverrideIT,
      @Nullable String descriptionOverridePT,
      @Nullable String descriptionOverrideES) {
    this.descriptionOverrideEN = descriptionOverrideEN;
    this.descriptionOverrideGB = descriptionOverrideGB;
    this.descriptionOverrideDE = descriptionOverrideDE;
    this.descriptionOverrideFR = descriptionOverrideFR;
    this.descriptionOverrideIT = descriptionOverrideIT;
    this.descriptionOverridePT = descriptionOverridePT;
    this.descriptionOverrideES = descriptionOverrideES;
  }

  @Override
  @Nullable
  public String descriptionOverrideEN() {
    return descriptionOverrideEN;
  }

  @Override
  @Nullable
  public String descriptionOverrideGB() {
    return descriptionOverrideGB;
  }

  @Override
  @Nullable
  public String descriptionOverrideDE() {
    return descriptionOverrideDE;
  }

  @Override
  @Nullable
  public String descriptionOverrideFR() {
    return descriptionOverrideFR;
  }

  @Override
  @Nullable
  public String descriptionOverrideIT() {
    return descriptionOverrideIT;
  }

  @Override
  @Nullable
  public String descriptionOverridePT() {
    return descriptionOverridePT;
  }

  @Override
  @Nullable
  public String descriptionOverrideES() {
    return descriptionOverrideES;
  }

  @Override
  public String toString() {
    return "StreaksInfoDialogOverrideData{"
        + "descriptionOverrideEN=" + descriptionOverrideEN + ", "
        + "descriptionOverrideGB=" + descriptionOverrideGB + ", "
        + "descriptionOverrideDE=" + descriptionOverrideDE + ", "
        + "descriptionOverrideFR=" + descriptionOverrideFR + ", "
        + "descriptionOverrideIT=" + descriptionOverrideIT + ", "
        + "descriptionOverridePT=" + descriptionOverridePT + ", "
        + "descriptionOverrideES=" + descriptionOverrideES
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StreaksInfoDialogOverrideData) {
      StreaksInfoDialogOverrideData that = (StreaksInfoDialogOverrideData) o;
      // Each locale matches only if both sides are null or both are equal strings. For example, an
      // object with only EN set is unequal to one with EN and GB set, even if EN is the same.
      return (this.descriptionOverrideEN == null ? that.descriptionOverrideEN() == null : this.descriptionOverrideEN.equals(that.descriptionOverrideEN()))
          && (this.descriptionOverrideGB == null ? that.descriptionOverrideGB() == null : this.descriptionOverrideGB.equals(that.descriptionOverrideGB()))
          && (this.descriptionOverrideDE == null ? that.descriptionOverrideDE() == null : this.descriptionOverrideDE.equals(that.descriptionOverrideDE()))
          && (this.descriptionOverrideFR == null ? that.descriptionOverrideFR() == null : this.descriptionOverrideFR.equals(that.descriptionOverrideFR()))
          && (this.descriptionOverrideIT == null ? that.descriptionOverrideIT() == null : this.descriptionOverrideIT.equals(that.descriptionOverrideIT()))
          && (this.descriptionOverridePT == null ? that.descriptionOverridePT() == null : this.descriptionOverridePT.equals(that.descriptionOverridePT()))
          && (this.descriptionOverrideES == null ? that.descriptionOverrideES() == null : this.descriptionOverrideES.equals(that.descriptionOverrideES()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null override contributes 0, so an all-null instance always hashes to the same fixed
    // value. That value comes from seven rounds of multiplying by 1000003 and XORing 0, starting
    // from 1.
    h ^= (descriptionOverrideEN == null) ? 0 : this.descriptionOverrideEN.hashCode();
    h *= 1000003;
    h ^= (descriptionOverrideGB == null) ? 0 : this.descriptionOverrideGB.hashCode();
    h *= 1000003;
    h ^= (descriptionOverrideDE == null) ? 0 : this.descriptionOverrideDE.hashCode();
    h *= 1000003;
    h ^= (descriptionOverrideFR == null) ? 0 : this.descriptionOverrideFR.hashCode();
    h *= 1000003;
    h ^= (descriptionOverrideIT == null) ? 0 : this.descriptionOverrideIT.hashCode();
    h *= 1000003;
    h ^= (descriptionOverridePT == null) ? 0 : this.descriptionOverridePT.hashCode();
    h *= 1000003;
    h ^= (descriptionOverrideES == null) ? 0 : this.descriptionOverrideES.hashCode();
    return h;
  }

  /**
   * Mutable and not synchronized. Fields start as null, each setter overwrites one field and
   * returns this for chaining, and setting the same locale twice keeps the last value.
   */
  public static final class Builder extends StreaksInfoDialogOverrideData.Builder {
    private String descriptionOverrideEN;
    private String descriptionOverrideGB;
    private String descriptionOverrideDE;
    private String descriptionOverrideFR;
    private String descriptionOverrideIT;
    private String descriptionOverridePT;
    private String descriptionOverrideES;

    public Builder() {
    }

    @Override
    public StreaksInfoDialogOverrideData.Builder descriptionOverrideEN(@Nullable String descriptionOverrideEN) {
      this.descriptionOverrideEN = descriptionOverrideEN;
      return this;
    }

    @Override
    public StreaksInfoDialogOverrideData.Builder descriptionOverrideGB(@Nullable String descriptionOverrideGB) {
      this.descriptionOverrideGB = descriptionOverrideGB;
      return this;
    }

    @Override
    public StreaksInfoDialogOverrideData.Builder descriptionOverrideDE(@Nullable String descriptionOverrideDE) {
      this.descriptionOverrideDE = descriptionOverrideDE;
      return this;
    }

    @Override
    public StreaksInfoDialogOverrideData.Builder descriptionOverrideFR(@Nullable String descriptionOverrideFR) {
      this.descriptionOverrideFR = descriptionOverrideFR;
      return this;
    }

    @Override
    public StreaksInfoDialogOverrideData.Builder descriptionOverrideIT(@Nullable String descriptionOverrideIT) {
      this.descriptionOverrideIT = descriptionOverrideIT;
      return this;
    }

    @Override
    public StreaksInfoDialogOverrideData.Builder descriptionOverridePT(@Nullable String descriptionOverridePT) {
      this.descriptionOverridePT = descriptionOverridePT;
      return this;
    }

    @Override
    public StreaksInfoDialogOverrideData.Builder descriptionOverrideES(@Nullable String descriptionOverrideES) {
      this.descriptionOverrideES = descriptionOverrideES;
      return this;
    }

    @Override
    public StreaksInfoDialogOverrideData build() {
      // Copies the Builder's current values into a new immutable instance. Calling build() again,
      // or after more setter calls, yields a separate object, and earlier results are not changed.
      // build() with no setters called returns an all-null instance, because nothing is required.
      return new BaseStreaksInfoDialogOverrideData(
            this.descriptionOverrideEN,
            this.descriptionOverrideGB,
            this.descriptionOverrideDE,
            this.descriptionOverrideFR,
            this.descriptionOverrideIT,
            this.descriptionOverridePT,
            this.descriptionOverrideES);
    }
  }
}
