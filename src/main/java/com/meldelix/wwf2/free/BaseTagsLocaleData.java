/*
 * Holds the two tag texts for one locale, a banner text and a badge text, both required. The
 * constructor checks them in order. equals and hashCode compare and mix the two strings in the
 * same order, so the texts must stay the same kind of value to keep matching.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.store.data.StoreBonusTagsDataResult;

/**
 * Holds the values of a {@link StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.store.data only adds its constructor.
 */
public abstract class BaseTagsLocaleData extends StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData {
  private final String bannerTagText;
  private final String badgeTagText;

  protected BaseTagsLocaleData(
      String bannerTagText,
      String badgeTagText) {
    // Either text being null throws a NullPointerException naming it, with bannerTagText checked
    // first. An empty string passes.
    if (bannerTagText == null) {
      throw new NullPointerException("Null bannerTagText");
    }
    this.bannerTagText = bannerTagText;
    if (badgeTagText == null) {
      throw new NullPointerException("Null badgeTagText");
    }
    this.badgeTagText = badgeTagText;
  }

  @Override
  public String bannerTagText() {
    return bannerTagText;
  }

  @Override
  public String badgeTagText() {
    return badgeTagText;
  }

  @Override
  public String toString() {
    return "StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData{"
        + "bannerTagText=" + bannerTagText + ", "
        + "badgeTagText=" + badgeTagText
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData) {
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData that = (StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData) o;
      // Comparison is by exact string content and is case-sensitive. Swapping banner and badge
      // text gives an unequal object unless the two texts are the same.
      return this.bannerTagText.equals(that.bannerTagText())
          && this.badgeTagText.equals(that.badgeTagText());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Banner text is mixed before badge text, so swapping the two texts normally changes the hash
    // as well.
    int h = 1;
    h *= 1000003;
    h ^= this.bannerTagText.hashCode();
    h *= 1000003;
    h ^= this.badgeTagText.hashCode();
    return h;
  }
}
