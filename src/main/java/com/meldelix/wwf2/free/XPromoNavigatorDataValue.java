/*
 * Immutable record of an app package name, a deep-link URL and whether that package is installed,
 * built directly through the public constructor. Both strings must be non-null, and the flag is
 * taken as given. Equality compares all three through the XPromoNavigatorData accessors, so any
 * subclass holding the same values is equal.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.navigators.XPromoNavigatorData;

/**
 * Value class of {@link XPromoNavigatorData}.
 */
public final class XPromoNavigatorDataValue extends XPromoNavigatorData {
  private final String appPackageName;
  private final String deepLinkUrl;
  private final boolean isPackageInstalled;

  public XPromoNavigatorDataValue(
      String appPackageName,
      String deepLinkUrl,
      boolean isPackageInstalled) {
    // The package name is checked before the URL, so with both null the message names
    // appPackageName.
    if (appPackageName == null) {
      throw new NullPointerException("Null appPackageName");
    }
    this.appPackageName = appPackageName;
    if (deepLinkUrl == null) {
      throw new NullPointerException("Null deepLinkUrl");
    }
    this.deepLinkUrl = deepLinkUrl;
    this.isPackageInstalled = isPackageInstalled;
  }

  @Override
  public String appPackageName() {
    return appPackageName;
  }

  @Override
  public String deepLinkUrl() {
    return deepLinkUrl;
  }

  @Override
  public boolean isPackageInstalled() {
    return isPackageInstalled;
  }

  @Override
  public String toString() {
    return "XPromoNavigatorData{"
        + "appPackageName=" + appPackageName + ", "
        + "deepLinkUrl=" + deepLinkUrl + ", "
        + "isPackageInstalled=" + isPackageInstalled
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof XPromoNavigatorData) {
      XPromoNavigatorData that = (XPromoNavigatorData) o;
      return this.appPackageName.equals(that.appPackageName())
          && this.deepLinkUrl.equals(that.deepLinkUrl())
          && this.isPackageInstalled == that.isPackageInstalled();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.appPackageName.hashCode();
    h *= 1000003;
    h ^= this.deepLinkUrl.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so the flag alone
    // changes the hash.
    h ^= this.isPackageInstalled ? 1231 : 1237;
    return h;
  }
}
