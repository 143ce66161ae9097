/*
 * Groups the store bonus tag texts for seven locale keys, EN, GB, DE, FR, IT, PT and ES, into one
 * value object. Every locale entry is required. The constructor checks them one by one in that
 * order and keeps the references. equals and hashCode then delegate to each TagsLocaleData in the
 * same order, and toString nests each entry's own string form.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.store.data.StoreBonusTagsDataResult;

/**
 * Holds the values of a {@link StoreBonusTagsDataResult.StoreBonusTagsDataLanguage} and gives it value semantics; the AutoValue_ class in
 * com.meldelix.words2.store.data only adds its constructor.
 */
public abstract class BaseStoreBonusTagsDataLanguage extends StoreBonusTagsDataResult.StoreBonusTagsDataLanguage {
  /**
   * Each field holds the TagsLocaleData for one locale key. The field name gives its key, and
   * every field is non-null after construction.
   */
  private final StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleEN;
  private final StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleGB;
  private final StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleDE;
  private final StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleFR;
  private final StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleIT;
  private final StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocalePT;
  private final StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleES;

  protected BaseStoreBonusTagsDataLanguage(
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleEN,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleGB,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleDE,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleFR,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleIT,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocalePT,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleES) {
    // The checks follow parameter order, so when several locales are missing, only the first is
    // reported. For example, null GB and null DE throw "Null storeTagStringsLocaleGB", and DE is
    // never reached. Nothing is assigned that a caller could observe, since the exception aborts
    // construction.
    if (storeTagStringsLocaleEN == null) {
      throw new NullPointerException("Null storeTagStringsLocaleEN");
    }
    this.storeTagStringsLocaleEN = storeTagStringsLocaleEN;
    if (storeTagStringsLocaleGB == null) {
      throw new NullPointerException("Null storeTagStringsLocaleGB");
    }
    this.storeTagStringsLocaleGB = storeTagStringsLocaleGB;
    if (storeTagStringsLocaleDE == null) {
      throw new NullPointerException("Null storeTagStringsLocaleDE");
    }
    this.storeTagStringsLocaleDE = storeTagStringsLocaleDE;
    if (storeTagStringsLocaleFR == null) {
      throw new NullPointerException("Null storeTagStringsLocaleFR");
    }
    this.storeTagStringsLocaleFR = storeTagStringsLocaleFR;
    if (storeTagStringsLocaleIT == null) {
      throw new NullPointerException("Null storeTagStringsLocaleIT");
    }
    this.storeTagStringsLocaleIT = storeTagStringsLocaleIT;
    if (storeTagStringsLocalePT == null) {
      throw new NullPointerException("Null storeTagStringsLocalePT");
    }
    this.storeTagStringsLocalePT = storeTagStringsLocalePT;
    if (storeTagStringsLocaleES == null) {
      throw new NullPointerException("Null storeTagStringsLocaleES");
    }
    this.storeTagStringsLocaleES = storeTagStringsLocaleES;
  }

  /**
   * Each accessor returns the instance passed to the constructor, not a copy.
   */
  @Override
  public StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleEN() {
    return storeTagStringsLocaleEN;
  }

  @Override
  public StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleGB() {
    return storeTagStringsLocaleGB;
  }

  @Override
  public StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleDE() {
    return storeTagStringsLocaleDE;
  }

  @Override
  public StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleFR() {
    return storeTagStringsLocaleFR;
  }

  @Override
  public StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleIT() {
    return storeTagStringsLocaleIT;
  }

  @Override
  public StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocalePT() {
    return storeTagStringsLocalePT;
  }

  @Override
  public StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData storeTagStringsLocaleES() {
    return storeTagStringsLocaleES;
  }

  @Override
  public String toString() {
    // Each locale value is appended through its own toString. With TagsLocaleData values from
    // BaseTagsLocaleData, each one prints its banner and badge text inside this string.
    return "StoreBonusTagsDataResult.StoreBonusTagsDataLanguage{"
        + "storeTagStringsLocaleEN=" + storeTagStringsLocaleEN + ", "
        + "storeTagStringsLocaleGB=" + storeTagStringsLocaleGB + ", "
        + "storeTagStringsLocaleDE=" + storeTagStringsLocaleDE + ", "
        + "storeTagStringsLocaleFR=" + storeTagStringsLocaleFR + ", "
        + "storeTagStringsLocaleIT=" + storeTagStringsLocaleIT + ", "
        + "storeTagStringsLocalePT=" + storeTagStringsLocalePT + ", "
        + "storeTagStringsLocaleES=" + storeTagStringsLocaleES
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StoreBonusTagsDataResult.StoreBonusTagsDataLanguage) {
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage that = (StoreBonusTagsDataResult.StoreBonusTagsDataLanguage) o;
      // Equality needs all seven locale entries to match in turn, so one differing banner text in
      // any locale makes the whole object unequal. Each comparison uses TagsLocaleData.equals, so
      // its definition of equality carries through.
      return this.storeTagStringsLocaleEN.equals(that.storeTagStringsLocaleEN())
          && this.storeTagStringsLocaleGB.equals(that.storeTagStringsLocaleGB())
          && this.storeTagStringsLocaleDE.equals(that.storeTagStringsLocaleDE())
          && this.storeTagStringsLocaleFR.equals(that.storeTagStringsLocaleFR())
          && this.storeTagStringsLocaleIT.equals(that.storeTagStringsLocaleIT())
          && this.storeTagStringsLocalePT.equals(that.storeTagStringsLocalePT())
          && this.storeTagStringsLocaleES.equals(that.storeTagStringsLocaleES());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The seven locale hashes are mixed in declaration order with the same
    // multiply-by-1000003-then-XOR step. As a result, swapping the EN and GB entries gives a
    // different hash even though the set of entries is the same.
    int h = 1;
    h *= 1000003;
    h ^= this.storeTagStringsLocaleEN.hashCode();
    h *= 1000003;
    h ^= this.storeTagStringsLocaleGB.hashCode();
    h *= 1000003;
    h ^= this.storeTagStringsLocaleDE.hashCode();
    h *= 1000003;
    h ^= this.storeTagStringsLocaleFR.hashCode();
    h *= 1000003;
    h ^= this.storeTagStringsLocaleIT.hashCode();
    h *= 1000003;
    h ^= this.storeTagStringsLocalePT.hashCode();
    h *= 1000003;
    h ^= this.storeTagStringsLocaleES.hashCode();
    return h;
  }
}
