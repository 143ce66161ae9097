/*
 * Holds the singular and plural text of one language as a value. Both strings are required, and
 * together they define equality, hash and string form.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.achievements.data.responses.AchievementResponse;

/**
 * Holds the values of a {@link AchievementResponse.Description.LanguageData} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.achievements.data.responses only adds its constructor.
 */
public abstract class BaseAchievementResponseLanguageData extends AchievementResponse.Description.LanguageData {
  private final String singularString;
  private final String pluralString;

  protected BaseAchievementResponseLanguageData(
      String singularString,
      String pluralString) {
    // Checks run singular first, so when both are null the exception names singularString; empty
    // strings pass.
    if (singularString == null) {
      throw new NullPointerException("Null singularString");
    }
    this.singularString = singularString;
    if (pluralString == null) {
      throw new NullPointerException("Null pluralString");
    }
    this.pluralString = pluralString;
  }

  @Override
  public String singularString() {
    return singularString;
  }

  @Override
  public String pluralString() {
    return pluralString;
  }

  @Override
  public String toString() {
    return "LanguageData{"
        + "singularString=" + singularString + ", "
        + "pluralString=" + pluralString
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementResponse.Description.LanguageData) {
      AchievementResponse.Description.LanguageData that = (AchievementResponse.Description.LanguageData) o;
      // Both strings must match exactly under String.equals, which is case sensitive.
      return this.singularString.equals(that.singularString())
          && this.pluralString.equals(that.pluralString());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Order matters: swapping singular and plural gives a different hash, because the first hash
    // is multiplied by 1000003 before the second is XORed in.
    int h = 1;
    h *= 1000003;
    h ^= this.singularString.hashCode();
    h *= 1000003;
    h ^= this.pluralString.hashCode();
    return h;
  }
}
