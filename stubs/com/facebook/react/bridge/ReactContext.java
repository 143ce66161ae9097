/*
 * Stand-in for React Native's com.facebook.react.bridge.ReactContext (React Native can't run here): the
 * Android context with the native modules that the instance registered and the activity it was resumed
 * with. No JS runs, so a JS module's calls are delivered nowhere.
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ReactContext extends ContextWrapper {
    private final List<NativeModule> nativeModules = new ArrayList<>();
    private WeakReference<Activity> currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    /** What the instance does once its native modules are made: they are the ones JS calls. */
    public void initializeWithInstance(Collection<NativeModule> modules) {
        nativeModules.addAll(modules);
    }

    /** The registered module of that class, as JS reaches it by its name; null when none is registered. */
    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        for (NativeModule module : nativeModules) {
            if (nativeModuleInterface.isInstance(module)) {
                return nativeModuleInterface.cast(module);
            }
        }
        return null;
    }

    /** The instance is torn down: each module is told, as React Native does. */
    public void destroy() {
        for (NativeModule module : nativeModules) {
            module.onCatalystInstanceDestroy();
        }
        nativeModules.clear();
        currentActivity = null;
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
                (proxy, method, args) -> null));
    }

    /**
     * React Native also tells each registered lifecycle listener of the resume here; this stub
     * keeps no listeners and only records the activity.
     */
    public void onHostResume(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public void onHostDestroy() {
        currentActivity = null;
    }

    /** The activity the instance was last resumed with, until the host is destroyed. */
    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }
}
