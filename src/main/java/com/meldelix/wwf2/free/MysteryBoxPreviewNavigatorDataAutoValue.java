/*
 * Immutable `MysteryBoxPreviewNavigatorData` holding a required package identifier and a required
 * `MysteryBoxType`, with a nested builder that collects both and builds this class. The
 * constructor is package-private, so code outside this package obtains instances through the
 * builder. The setters reject null at once, and `build()` lists every property that was never set.
 * `equals` accepts only `MysteryBoxPreviewNavigatorData` instances: an object carrying the same
 * two values under a type that does not extend it is unequal.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewNavigator;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData;

/**
 * Value class of {@link MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData}.
 */
public final class MysteryBoxPreviewNavigatorDataAutoValue extends MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData {
  private final String mysteryBoxPackageIdentifier;
  private final MysteryBoxType mysteryBoxType;

  /**
   * Throws on either null, which makes both accessors non-null and lets `equals` and `hashCode`
   * use the fields directly.
   */
  MysteryBoxPreviewNavigatorDataAutoValue(
      String mysteryBoxPackageIdentifier,
      MysteryBoxType mysteryBoxType) {
    if (mysteryBoxPackageIdentifier == null) {
      throw new NullPointerException("Null mysteryBoxPackageIdentifier");
    }
    this.mysteryBoxPackageIdentifier = mysteryBoxPackageIdentifier;
    if (mysteryBoxType == null) {
      throw new NullPointerException("Null mysteryBoxType");
    }
    this.mysteryBoxType = mysteryBoxType;
  }

  @Override
  public String mysteryBoxPackageIdentifier() {
    return mysteryBoxPackageIdentifier;
  }

  @Override
  public MysteryBoxType mysteryBoxType() {
    return mysteryBoxType;
  }

  @Override
  public String toString() {
    return "MysteryBoxPreviewNavigatorData{"
        + "mysteryBoxPackageIdentifier=" + mysteryBoxPackageIdentifier + ", "
        + "mysteryBoxType=" + mysteryBoxType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any `MysteryBoxPreviewNavigatorData` through its accessors, so another
    // subclass holding equal values compares equal.
    if (o instanceof MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData) {
      MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData that = (MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData) o;
      return this.mysteryBoxPackageIdentifier.equals(that.mysteryBoxPackageIdentifier())
          && this.mysteryBoxType.equals(that.mysteryBoxType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash in the order `equals` checks them, with
    // int overflow wrapping; equal objects therefore get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.mysteryBoxPackageIdentifier.hashCode();
    h *= 1000003;
    h ^= this.mysteryBoxType.hashCode();
    return h;
  }

  /**
   * Collects the two values; null fields mean "not set", because the setters never store null.
   */
  public static final class MysteryBoxPreviewNavigatorDataBuilderImpl extends MysteryBoxPreviewNavigatorData.Builder {
    private String mysteryBoxPackageIdentifier;
    private MysteryBoxType mysteryBoxType;

    public MysteryBoxPreviewNavigatorDataBuilderImpl() {
    }

    /**
     * Throws on null right away rather than at `build()`; returns this so calls can be chained.
     */
    @Override
    public MysteryBoxPreviewNavigatorData.Builder mysteryBoxPackageIdentifier(String mysteryBoxPackageIdentifier) {
      if (mysteryBoxPackageIdentifier == null) {
        throw new NullPointerException("Null mysteryBoxPackageIdentifier");
      }
      this.mysteryBoxPackageIdentifier = mysteryBoxPackageIdentifier;
      return this;
    }

    @Override
    public MysteryBoxPreviewNavigatorData.Builder mysteryBoxType(MysteryBoxType mysteryBoxType) {
      if (mysteryBoxType == null) {
        throw new NullPointerException("Null mysteryBoxType");
      }
      this.mysteryBoxType = mysteryBoxType;
      return this;
    }

    /**
     * Appends each unset name after a space. For example, a builder with neither value set throws
     * "Missing required properties: mysteryBoxPackageIdentifier mysteryBoxType". Otherwise it
     * passes the two values to this class's constructor, whose null checks then always pass.
     */
    @Override
    public MysteryBoxPreviewNavigator.MysteryBoxPreviewNavigatorData build() {
      String missing = "";
      if (this.mysteryBoxPackageIdentifier == null) {
        missing += " mysteryBoxPackageIdentifier";
      }
      if (this.mysteryBoxType == null) {
        missing += " mysteryBoxType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new MysteryBoxPreviewNavigatorDataAutoValue(
            this.mysteryBoxPackageIdentifier,
            this.mysteryBoxType);
    }
  }
}
