/*
 * Wraps the description of an achievement, which holds only its English language data, as a value.
 * The nested LanguageData is itself a value type, so comparisons reach down to its two strings.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.achievements.data.responses.AchievementResponse;

/**
 * Holds the values of a {@link AchievementResponse.Description} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.achievements.data.responses only adds its constructor.
 */
public abstract class BaseAchievementResponseDescription extends AchievementResponse.Description {
  private final AchievementResponse.Description.LanguageData englishLanguageData;

  protected BaseAchievementResponseDescription(
      AchievementResponse.Description.LanguageData englishLanguageData) {
    // The language data is required, so equals and hashCode can call it directly.
    if (englishLanguageData == null) {
      throw new NullPointerException("Null englishLanguageData");
    }
    this.englishLanguageData = englishLanguageData;
  }

  @Override
  public AchievementResponse.Description.LanguageData englishLanguageData() {
    return englishLanguageData;
  }

  @Override
  public String toString() {
    return "Description{"
        + "englishLanguageData=" + englishLanguageData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementResponse.Description) {
      AchievementResponse.Description that = (AchievementResponse.Description) o;
      // Delegates to LanguageData.equals, which compares the singular and plural strings.
      return this.englishLanguageData.equals(that.englishLanguageData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is 1000003 XOR the language data's hash, which in turn mixes both strings.
    int h = 1;
    h *= 1000003;
    h ^= this.englishLanguageData.hashCode();
    return h;
  }
}
