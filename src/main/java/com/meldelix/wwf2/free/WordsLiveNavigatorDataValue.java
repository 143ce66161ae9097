/*
 * Immutable navigation payload holding a required deep-link flag and optional entry data. The
 * nested Builder collects the two values, and build checks the flag before calling the
 * package-private constructor, which repeats the null check. Equality and hashing treat a null
 * entryData as a value of its own.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigatorData;

/**
 * Value class of {@link WordsLiveNavigatorData}.
 */
public final class WordsLiveNavigatorDataValue extends WordsLiveNavigatorData {
  /**
   * Boxed Boolean so the constructor can reject null; it is never null once an instance exists.
   */
  private final Boolean fromDeepLink;
  private final String entryData;

  WordsLiveNavigatorDataValue(
      Boolean fromDeepLink,
      @Nullable String entryData) {
    if (fromDeepLink == null) {
      throw new NullPointerException("Null fromDeepLink");
    }
    this.fromDeepLink = fromDeepLink;
    this.entryData = entryData;
  }

  @Override
  public Boolean fromDeepLink() {
    return fromDeepLink;
  }

  @Override
  @Nullable
  public String entryData() {
    return entryData;
  }

  @Override
  public String toString() {
    return "WordsLiveNavigatorData{"
        + "fromDeepLink=" + fromDeepLink + ", "
        + "entryData=" + entryData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WordsLiveNavigatorData) {
      WordsLiveNavigatorData that = (WordsLiveNavigatorData) o;
      // A null entryData equals only another null entryData, so an empty string and null are
      // different values.
      return this.fromDeepLink.equals(that.fromDeepLink())
          && (this.entryData == null ? that.entryData() == null : this.entryData.equals(that.entryData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.fromDeepLink.hashCode();
    h *= 1000003;
    // A null entryData adds 0 to the hash, which keeps the hash in line with the null-equals-null
    // rule in equals.
    h ^= (entryData == null) ? 0 : this.entryData.hashCode();
    return h;
  }

  public static final class Builder extends WordsLiveNavigatorData.Builder {
    private Boolean fromDeepLink;
    private String entryData;

    public Builder() {
    }

    @Override
    public WordsLiveNavigatorData.Builder fromDeepLink(Boolean fromDeepLink) {
      if (fromDeepLink == null) {
        throw new NullPointerException("Null fromDeepLink");
      }
      this.fromDeepLink = fromDeepLink;
      return this;
    }

    @Override
    public WordsLiveNavigatorData.Builder entryData(@Nullable String entryData) {
      this.entryData = entryData;
      return this;
    }

    @Override
    public WordsLiveNavigatorData build() {
      String missing = "";
      // Only fromDeepLink is required: with it unset, build throws "Missing required properties:
      // fromDeepLink", while entryData may stay null.
      if (this.fromDeepLink == null) {
        missing += " fromDeepLink";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new WordsLiveNavigatorDataValue(
            this.fromDeepLink,
            this.entryData);
    }
  }
}
