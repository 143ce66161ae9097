/* Stand-in for react-native-gesture-handler's root helper (not served): handles no gestures, so touches go on as usual. */
package com.swmansion.gesturehandler.react;

import android.view.MotionEvent;
import android.view.ViewGroup;

import com.facebook.react.bridge.ReactContext;

public class RNGestureHandlerRootHelper {

    public RNGestureHandlerRootHelper(ReactContext context, ViewGroup wrappedView) {
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Always false; the library feeds the touch to its gesture handlers.
        return false;
    }

    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public void tearDown() {
    }
}
