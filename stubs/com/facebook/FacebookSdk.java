/* Stand-in for the Facebook SDK 4.x API (the build serves 3.23.1, which lacks it): lets the project's code run; logs nobody in. */
package com.facebook;

public final class FacebookSdk {

    private static final int CALLBACK_OFFSET = 0xface;
    private static final int MAX_REQUEST_CODE_RANGE = 100;

    /** True for the request codes that the SDK's own activities use. */
    public static boolean isFacebookRequestCode(int requestCode) {
        // Offset fixed here; real sdkInitialize can change it.
        return requestCode >= CALLBACK_OFFSET && requestCode < CALLBACK_OFFSET + MAX_REQUEST_CODE_RANGE;
    }
}
