/*
 * Pairs a required package identifier with a required source string, and the constructor checks
 * both for null. equals accepts only this exact class and reads the other instance's fields
 * directly rather than through accessors.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.economy.domain.GrantPackageUseCaseData;

/**
 * Value class of {@link GrantPackageUseCaseData}.
 */
public final class AutoValue_GrantPackageUseCaseData extends GrantPackageUseCaseData {
  private final String packageIdentifier;
  private final String source;

  public AutoValue_GrantPackageUseCaseData(
      String packageIdentifier,
      String source) {
    if (packageIdentifier == null) {
      throw new NullPointerException("Null packageIdentifier");
    }
    this.packageIdentifier = packageIdentifier;
    if (source == null) {
      throw new NullPointerException("Null source");
    }
    this.source = source;
  }

  @Override
  public String packageIdentifier() {
    return packageIdentifier;
  }

  @Override
  public String source() {
    return source;
  }

  @Override
  public String toString() {
    return "GrantPackageUseCaseData{"
        + "packageIdentifier=" + packageIdentifier + ", "
        + "source=" + source
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // An instance of any other GrantPackageUseCaseData subclass is never equal here, even with the
    // same values, because the instanceof test names this concrete class.
    if (o instanceof AutoValue_GrantPackageUseCaseData) {
      AutoValue_GrantPackageUseCaseData that = (AutoValue_GrantPackageUseCaseData) o;
      return this.packageIdentifier.equals(that.packageIdentifier)
          && this.source.equals(that.source);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The two string hashes are mixed in order, so swapping the packageIdentifier and source
    // values gives a different result.
    h ^= this.packageIdentifier.hashCode();
    h *= 1000003;
    h ^= this.source.hashCode();
    return h;
  }
}
