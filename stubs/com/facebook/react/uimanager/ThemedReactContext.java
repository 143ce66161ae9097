/* Stand-in for React Native's com.facebook.react.uimanager.ThemedReactContext (React Native can't run here): the context, themed by the root view's, that views are created in. */
package com.facebook.react.uimanager;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

public class ThemedReactContext extends ReactContext {

    public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base) {
        // Ignores the application context, so it shares none of its modules; React Native's shares
        // its instance.
        super(base);
    }
}
