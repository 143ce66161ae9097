/* Stand-in for SafeDK's touch detection (not served): lets the project's code run; records nothing. */
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;

public class DetectTouchUtils {

    public static void activityOnTouch(MotionEvent event) {
    }
}
