/*
 * Stores the three link strings of an XPromoLinkSyncResult and supplies its accessors, toString,
 * equals and hashCode, so a subclass only has to pass values to the protected constructor. Any of
 * the three may be null, and equality and hashing treat null as a value of its own. Equality holds
 * against any XPromoLinkSyncResult whose accessors return equal strings, not only against other
 * subclasses of this class.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.xpromo.data.WFXPromoSyncResult;

/**
 * Holds the values of a {@link WFXPromoSyncResult.XPromoLinkSyncResult} and gives it value semantics; the AutoValue_ class
 * only adds its constructor.
 */
public abstract class BaseXPromoLinkSyncResult extends WFXPromoSyncResult.XPromoLinkSyncResult {
  private final String platform;
  private final String package_name;
  private final String ctaDeepLink;

  protected BaseXPromoLinkSyncResult(
      String platform,
      String package_name,
      String ctaDeepLink) {
    this.platform = platform;
    this.package_name = package_name;
    this.ctaDeepLink = ctaDeepLink;
  }

  @Override
  public String platform() {
    return platform;
  }

  @Override
  public String package_name() {
    return package_name;
  }

  @Override
  public String ctaDeepLink() {
    return ctaDeepLink;
  }

  @Override
  public String toString() {
    return "XPromoLinkSyncResult{"
        + "platform=" + platform
        + ", package_name=" + package_name
        + ", ctaDeepLink=" + ctaDeepLink
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors rather than its fields, so an implementation
    // that computes its values can still match.
    if (o instanceof WFXPromoSyncResult.XPromoLinkSyncResult) {
      WFXPromoSyncResult.XPromoLinkSyncResult that = (WFXPromoSyncResult.XPromoLinkSyncResult) o;
      return (this.platform == null ? that.platform() == null : this.platform.equals(that.platform()))
          && (this.package_name == null ? that.package_name() == null : this.package_name.equals(that.package_name()))
          && (this.ctaDeepLink == null ? that.ctaDeepLink() == null : this.ctaDeepLink.equals(that.ctaDeepLink()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in declaration order, so swapping two values changes the result; with all
    // three null the result is 1000003 cubed, wrapped to int.
    int h = 1;
    h *= 1000003;
    h ^= (platform == null) ? 0 : platform.hashCode();
    h *= 1000003;
    h ^= (package_name == null) ? 0 : package_name.hashCode();
    h *= 1000003;
    h ^= (ctaDeepLink == null) ? 0 : ctaDeepLink.hashCode();
    return h;
  }
}
