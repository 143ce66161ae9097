/*
 * Stand-in for React Native's com.facebook.react.ReactInstanceManager (React Native can't run here: no JS
 * bundle, no native libraries): it does the host's part that needs no JavaScript. When a root view is
 * started or the host is resumed, it makes the React context with its packages' native modules and tells
 * its listeners; it keeps the activity it is resumed with. No JS runs.
 */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {

    public interface ReactInstanceEventListener {

        void onReactContextInitialized(ReactContext context);
    }

    private final Application application;
    private final List<ReactPackage> packages;
    private final List<ReactInstanceEventListener> listeners = new ArrayList<>();
    private LifecycleState lifecycleState;
    private DefaultHardwareBackBtnHandler defaultBackButtonImpl;
    private Activity currentActivity;
    private ReactContext currentReactContext;

    private ReactInstanceManager(Builder builder) {
        this.application = builder.application;
        this.packages = builder.packages;
        this.lifecycleState = builder.initialLifecycleState;
        this.defaultBackButtonImpl = builder.defaultHardwareBackBtnHandler;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Null until a root view is started or the host is resumed, and again after destroy. */
    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    /**
     * Makes the context with every package's native modules, then tells the listeners (a module made here
     * may add itself as one). With the host already resumed, the context gets its activity.
     */
    private void createReactContext() {
        ReactApplicationContext reactContext = new ReactApplicationContext(application);
        List<NativeModule> modules = new ArrayList<>();
        for (ReactPackage reactPackage : packages) {
            modules.addAll(reactPackage.createNativeModules(reactContext));
        }
        reactContext.initializeWithInstance(modules);
        currentReactContext = reactContext;
        if (lifecycleState == LifecycleState.RESUMED) {
            reactContext.onHostResume(currentActivity);
        }
        for (ReactInstanceEventListener listener : new ArrayList<>(listeners)) {
            listener.onReactContextInitialized(reactContext);
        }
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
        lifecycleState = LifecycleState.RESUMED;
        if (currentReactContext == null) {
            // Runs at once on the calling thread, so listeners are called before onHostResume
            // returns, unlike React Native, which builds the context on a background thread.
            createReactContext();
        } else {
            currentReactContext.onHostResume(activity);
        }
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        this.defaultBackButtonImpl = defaultBackButtonImpl;
        onHostResume(activity);
    }

    public void onHostPause(Activity activity) {
        // Only the state changes here; React Native's manager also pauses the current context's
        // modules through its onHostPause.
        lifecycleState = LifecycleState.BEFORE_RESUME;
    }

    /** With no JS to handle it, the back press goes straight to the default handler. */
    public void onBackPressed() {
        if (defaultBackButtonImpl != null) {
            defaultBackButtonImpl.invokeDefaultOnBackPressed();
        }
    }

    /** No module of the program listens for activity results. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void destroy() {
        lifecycleState = LifecycleState.BEFORE_CREATE;
        if (currentReactContext != null) {
            currentReactContext.onHostDestroy();
            currentReactContext.destroy();
            currentReactContext = null;
        }
        currentActivity = null;
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.add(listener);
    }

    public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.remove(listener);
    }

    /** A root view's start makes the context, as it starts loading the JS in React Native. */
    void attachRootView(ReactRootView rootView) {
        // Keeps no reference to the view and starts no app, unlike React Native, which attaches
        // the view to the instance.
        if (currentReactContext == null) {
            createReactContext();
        }
    }

    public static class Builder {
        private final List<ReactPackage> packages = new ArrayList<>();
        private Application application;
        private LifecycleState initialLifecycleState;
        private DefaultHardwareBackBtnHandler defaultHardwareBackBtnHandler;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        /** No JS bundle is loaded here. */
        public Builder setBundleAssetName(String bundleAssetName) {
            return this;
        }

        public Builder setDefaultHardwareBackBtnHandler(DefaultHardwareBackBtnHandler handler) {
            this.defaultHardwareBackBtnHandler = handler;
            return this;
        }

        /** No JS bundle is loaded here. */
        public Builder setJSMainModulePath(String jsMainModulePath) {
            return this;
        }

        /** No developer support runs here. */
        public Builder setUseDeveloperSupport(boolean useDeveloperSupport) {
            return this;
        }

        public Builder setInitialLifecycleState(LifecycleState initialLifecycleState) {
            this.initialLifecycleState = initialLifecycleState;
            return this;
        }

        public Builder addPackages(List<ReactPackage> reactPackages) {
            packages.addAll(reactPackages);
            return this;
        }

        public ReactInstanceManager build() {
            // No check here, unlike React Native's build(), which fails when no application,
            // initial lifecycle state or JS source was set.
            return new ReactInstanceManager(this);
        }
    }
}
