/*
 * Immutable pair of a mystery box package identifier and a `MysteryBoxType`, both required,
 * together with a `Builder` that collects them. The constructor is package-private, so code
 * outside this package obtains instances through `Builder.build()`. The setters reject null at
 * once, and `build()` reports whichever of the two was never set. `equals` accepts any
 * `MysteryBoxPreviewDialogPresenterData` and compares both values through its accessors, and
 * `hashCode` mixes both in the same order.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewDialogPresenterData;

/**
 * Value class of {@link MysteryBoxPreviewDialogPresenterData}.
 */
public final class MysteryBoxPreviewDialogPresenterDataImpl extends MysteryBoxPreviewDialogPresenterData {
  private final String mysteryBoxPackageIdentifier;
  private final MysteryBoxType mysteryBoxType;

  /**
   * Throws on either null, so neither accessor ever returns null and `equals` and `hashCode` can
   * use both fields without checks.
   */
  MysteryBoxPreviewDialogPresenterDataImpl(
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
    return "MysteryBoxPreviewDialogPresenterData{"
        + "mysteryBoxPackageIdentifier=" + mysteryBoxPackageIdentifier + ", "
        + "mysteryBoxType=" + mysteryBoxType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MysteryBoxPreviewDialogPresenterData) {
      MysteryBoxPreviewDialogPresenterData that = (MysteryBoxPreviewDialogPresenterData) o;
      // Both fields are non-null, so `equals` is called on them directly; objects of other
      // subclasses with the same two values also compare equal.
      return this.mysteryBoxPackageIdentifier.equals(that.mysteryBoxPackageIdentifier())
          && this.mysteryBoxType.equals(that.mysteryBoxType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Gives ((1 × 1000003) XOR identifier hash) × 1000003 XOR type hash, with int overflow
    // wrapping. Swapping the order would change the results but keep them consistent with
    // `equals`.
    int h = 1;
    h *= 1000003;
    h ^= this.mysteryBoxPackageIdentifier.hashCode();
    h *= 1000003;
    h ^= this.mysteryBoxType.hashCode();
    return h;
  }

  /**
   * Fields start null, meaning "not set"; the setters never store null, so `build()` only has to
   * look for unset values.
   */
  public static final class Builder extends MysteryBoxPreviewDialogPresenterData.Builder {
    private String mysteryBoxPackageIdentifier;
    private MysteryBoxType mysteryBoxType;

    public Builder() {
    }

    /**
     * Throws at once on null so the error points at the caller that passed it; returns this for
     * chaining.
     */
    @Override
    public MysteryBoxPreviewDialogPresenterData.Builder mysteryBoxPackageIdentifier(String mysteryBoxPackageIdentifier) {
      if (mysteryBoxPackageIdentifier == null) {
        throw new NullPointerException("Null mysteryBoxPackageIdentifier");
      }
      this.mysteryBoxPackageIdentifier = mysteryBoxPackageIdentifier;
      return this;
    }

    @Override
    public MysteryBoxPreviewDialogPresenterData.Builder mysteryBoxType(MysteryBoxType mysteryBoxType) {
      if (mysteryBoxType == null) {
        throw new NullPointerException("Null mysteryBoxType");
      }
      this.mysteryBoxType = mysteryBoxType;
      return this;
    }

    /**
     * For example, a builder with only `mysteryBoxType` set throws "Missing required properties:
     * mysteryBoxPackageIdentifier". A builder with both set always builds, and the constructor's
     * null checks then pass.
     */
    @Override
    public MysteryBoxPreviewDialogPresenterData build() {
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
      return new MysteryBoxPreviewDialogPresenterDataImpl(
            this.mysteryBoxPackageIdentifier,
            this.mysteryBoxType);
    }
  }
}
