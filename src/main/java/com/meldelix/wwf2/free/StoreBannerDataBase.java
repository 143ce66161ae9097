/*
 * Abstract base holding the seven values of one store banner: a priority, product and package
 * identifiers, a store tab and sub-tab, a showToNoAds flag and the banner's language data. The
 * protected constructor rejects null for every reference field, so the accessors, equals and
 * hashCode can call methods on those fields without null checks. A subclass needs to supply only
 * the constructor.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.store.data.StoreBannerDataResult;

/**
 * Holds the values of a {@link StoreBannerDataResult.StoreBannerData} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.store.data only adds its constructor.
 */
public abstract class StoreBannerDataBase extends StoreBannerDataResult.StoreBannerData {
  private final int priority;
  private final String productIdentifier;
  private final String packageIdentifier;
  private final String storeTab;
  private final String storeSubTab;
  private final boolean showToNoAds;
  private final StoreBannerDataResult.StoreBannerData.LanguageData languageData;

  /**
   * priority and showToNoAds are primitives and need no check; each reference field is checked
   * just before it is stored, so the first null in parameter order is the one reported.
   */
  protected StoreBannerDataBase(
      int priority,
      String productIdentifier,
      String packageIdentifier,
      String storeTab,
      String storeSubTab,
      boolean showToNoAds,
      StoreBannerDataResult.StoreBannerData.LanguageData languageData) {
    this.priority = priority;
    if (productIdentifier == null) {
      throw new NullPointerException("Null productIdentifier");
    }
    this.productIdentifier = productIdentifier;
    if (packageIdentifier == null) {
      throw new NullPointerException("Null packageIdentifier");
    }
    this.packageIdentifier = packageIdentifier;
    if (storeTab == null) {
      throw new NullPointerException("Null storeTab");
    }
    this.storeTab = storeTab;
    if (storeSubTab == null) {
      throw new NullPointerException("Null storeSubTab");
    }
    this.storeSubTab = storeSubTab;
    this.showToNoAds = showToNoAds;
    if (languageData == null) {
      throw new NullPointerException("Null languageData");
    }
    this.languageData = languageData;
  }

  @Override
  public int priority() {
    return priority;
  }

  @Override
  public String productIdentifier() {
    return productIdentifier;
  }

  @Override
  public String packageIdentifier() {
    return packageIdentifier;
  }

  @Override
  public String storeTab() {
    return storeTab;
  }

  @Override
  public String storeSubTab() {
    return storeSubTab;
  }

  @Override
  public boolean showToNoAds() {
    return showToNoAds;
  }

  @Override
  public StoreBannerDataResult.StoreBannerData.LanguageData languageData() {
    return languageData;
  }

  @Override
  public String toString() {
    return "StoreBannerDataResult.StoreBannerData{"
        + "priority=" + priority + ", "
        + "productIdentifier=" + productIdentifier + ", "
        + "packageIdentifier=" + packageIdentifier + ", "
        + "storeTab=" + storeTab + ", "
        + "storeSubTab=" + storeSubTab + ", "
        + "showToNoAds=" + showToNoAds + ", "
        + "languageData=" + languageData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any StoreBannerData, not only subclasses of this base, and compares field by field
    // through the other object's accessors.
    if (o instanceof StoreBannerDataResult.StoreBannerData) {
      StoreBannerDataResult.StoreBannerData that = (StoreBannerDataResult.StoreBannerData) o;
      // This side needs no null handling because the constructor has already rejected nulls; a
      // string field that is null on the other side makes String.equals return false.
      return this.priority == that.priority()
          && this.productIdentifier.equals(that.productIdentifier())
          && this.packageIdentifier.equals(that.packageIdentifier())
          && this.storeTab.equals(that.storeTab())
          && this.storeSubTab.equals(that.storeSubTab())
          && this.showToNoAds == that.showToNoAds()
          && this.languageData.equals(that.languageData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The int priority is XORed in directly, so its value is its own contribution to the hash.
    h ^= this.priority;
    h *= 1000003;
    h ^= this.productIdentifier.hashCode();
    h *= 1000003;
    h ^= this.packageIdentifier.hashCode();
    h *= 1000003;
    h ^= this.storeTab.hashCode();
    h *= 1000003;
    h ^= this.storeSubTab.hashCode();
    h *= 1000003;
    h ^= this.showToNoAds ? 1231 : 1237;
    h *= 1000003;
    h ^= this.languageData.hashCode();
    return h;
  }
}
