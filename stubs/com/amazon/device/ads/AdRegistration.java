/* Stand-in for Amazon Publisher Services ads (not served): lets the project's code run; requests no bids. */
package com.amazon.device.ads;

import android.content.Context;

public class AdRegistration {

    private static final AdRegistration INSTANCE = new AdRegistration();

    public static AdRegistration getInstance(String appKey, Context context) {
        // Ignores both arguments, which APS initializes with.
        return INSTANCE;
    }
}
