/*
 * Stand-in for React Native's com.facebook.react.bridge.ReactContext (React Native can't run here): a
 * plain holder of the Android context. No JS runs, so a JS module's calls are delivered nowhere.
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Proxy;

public class ReactContext extends ContextWrapper {

    public ReactContext(Context base) {
        super(base);
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
                (proxy, method, args) -> null));
    }

    /** No React instance is ever resumed with a host activity here, so, as before onHostResume in React Native, there is none. */
    public Activity getCurrentActivity() {
        return null;
    }
}
