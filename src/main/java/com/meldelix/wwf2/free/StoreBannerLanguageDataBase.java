/*
 * Abstract value base for banner language data, which holds only a non-null image name. equals,
 * hashCode and toString all derive from that one string, so two instances with the same name are
 * equal whatever their concrete class.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.store.data.StoreBannerDataResult;

/**
 * Holds the values of a {@link StoreBannerDataResult.StoreBannerData.LanguageData} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.store.data only adds its constructor.
 */
public abstract class StoreBannerLanguageDataBase extends StoreBannerDataResult.StoreBannerData.LanguageData {
  private final String imageName;

  protected StoreBannerLanguageDataBase(
      String imageName) {
    if (imageName == null) {
      throw new NullPointerException("Null imageName");
    }
    this.imageName = imageName;
  }

  @Override
  public String imageName() {
    return imageName;
  }

  @Override
  public String toString() {
    return "StoreBannerDataResult.StoreBannerData.LanguageData{"
        + "imageName=" + imageName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LanguageData implementation can match, compared through its imageName() accessor.
    if (o instanceof StoreBannerDataResult.StoreBannerData.LanguageData) {
      StoreBannerDataResult.StoreBannerData.LanguageData that = (StoreBannerDataResult.StoreBannerData.LanguageData) o;
      return this.imageName.equals(that.imageName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With only one field, the result is (1 * 1000003) XOR imageName.hashCode().
    h ^= this.imageName.hashCode();
    return h;
  }
}
