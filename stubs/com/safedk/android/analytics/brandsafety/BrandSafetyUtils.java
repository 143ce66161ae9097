/* Stand-in for SafeDK's brand-safety ad-click detection (not served): lets the project's code run; records nothing. */
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

public class BrandSafetyUtils {

    public static void detectAdClick(Intent intent, String sdkPackage) {
    }
}
