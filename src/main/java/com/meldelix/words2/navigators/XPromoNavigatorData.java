/*
 * Value type for a cross-promotion target: the app's package name, a deep link URL and whether
 * that package is installed. create builds the concrete XPromoNavigatorDataValue.
 */
package com.meldelix.words2.navigators;

import com.meldelix.wwf2.free.XPromoNavigatorDataValue;

public abstract class XPromoNavigatorData {
    public abstract String appPackageName();

    public abstract String deepLinkUrl();

    public abstract boolean isPackageInstalled();

    public static XPromoNavigatorData create(String appPackageName, String deepLinkUrl, boolean isPackageInstalled) {
        return new XPromoNavigatorDataValue(appPackageName, deepLinkUrl, isPackageInstalled);
    }
}
