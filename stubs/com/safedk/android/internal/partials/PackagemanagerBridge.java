/* Stand-in for SafeDK's package-manager gate (not served): access is always allowed; records nothing. */
package com.safedk.android.internal.partials;

public class PackagemanagerBridge {

    public static boolean isPackageManagerEnabled(String sdkPackage) {
        return true;
    }
}
