/* Stand-in for SafeDK's SDK switchboard (not served): every SDK counts as enabled, so the project's code runs as written; records nothing. */
package com.safedk.android.internal;

public class DexBridge {

    public static boolean isSDKEnabled(String sdkPackage) {
        return true;
    }

    public static boolean startMeasureIfSDKEnabled(String sdkAndMethod) {
        return true;
    }

    /** Reached only for a disabled SDK, which this stand-in never reports. */
    public static Object generateEmptyObject(String typeDescriptor) {
        return null;
    }
}
