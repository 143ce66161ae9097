/*
 * Holds one offer package (identifier, version, start and end dates as strings, and its nested
 * configuration) and gives it value semantics over all five. Every field is required and checked
 * at construction, so the accessors never return null and equals and hashCode can call each field
 * directly.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.store.domain.OffersConfigData;

/**
 * Holds the values of a {@link OffersConfigData.PackageData} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.store.domain only adds its constructor.
 */
public abstract class AbstractOffersConfigPackageData extends OffersConfigData.PackageData {
  private final String endDate;
  private final Integer version;
  private final String packageIdentifier;
  private final String startDate;
  private final PackageConfig packageConfig;

  /**
   * Arguments come in the order identifier, version, startDate, endDate, config. This differs from
   * the field order used by the checks, toString, equals and hashCode. Callers must follow this
   * constructor's order, because startDate and endDate are both String and swapping them would
   * still compile.
   */
  protected AbstractOffersConfigPackageData(
      String packageIdentifier,
      Integer version,
      String startDate,
      String endDate,
      PackageConfig packageConfig) {
    // Checks run in field order, so if both endDate and packageIdentifier are null, the message
    // names endDate.
    if (endDate == null) {
      throw new NullPointerException("Null endDate");
    }
    this.endDate = endDate;
    // version is a boxed Integer so it can be null-checked like the other fields. equals then
    // compares it with Integer.equals rather than ==, which matters for values outside the small
    // cached range.
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
    if (packageIdentifier == null) {
      throw new NullPointerException("Null packageIdentifier");
    }
    this.packageIdentifier = packageIdentifier;
    if (startDate == null) {
      throw new NullPointerException("Null startDate");
    }
    this.startDate = startDate;
    if (packageConfig == null) {
      throw new NullPointerException("Null packageConfig");
    }
    this.packageConfig = packageConfig;
  }

  @Override
  public String endDate() {
    return endDate;
  }

  @Override
  public Integer version() {
    return version;
  }

  @Override
  public String packageIdentifier() {
    return packageIdentifier;
  }

  @Override
  public String startDate() {
    return startDate;
  }

  @Override
  public PackageConfig packageConfig() {
    return packageConfig;
  }

  @Override
  public String toString() {
    return "PackageData{"
        + "endDate=" + endDate + ", "
        + "version=" + version + ", "
        + "packageIdentifier=" + packageIdentifier + ", "
        + "startDate=" + startDate + ", "
        + "packageConfig=" + packageConfig
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OffersConfigData.PackageData) {
      OffersConfigData.PackageData that = (OffersConfigData.PackageData) o;
      return this.endDate.equals(that.endDate())
          && this.version.equals(that.version())
          && this.packageIdentifier.equals(that.packageIdentifier())
          && this.startDate.equals(that.startDate())
          && this.packageConfig.equals(that.packageConfig());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.endDate.hashCode();
    h *= 1000003;
    h ^= this.version.hashCode();
    h *= 1000003;
    h ^= this.packageIdentifier.hashCode();
    h *= 1000003;
    h ^= this.startDate.hashCode();
    h *= 1000003;
    h ^= this.packageConfig.hashCode();
    return h;
  }
}
