/*
 * Stand-in for React Native's com.facebook.react.ReactInstanceManager (React Native can't run here: no JS
 * bundle, no native libraries): holds its packages, root views and lifecycle state, and starts no JS, so
 * no React context is ever created.
 */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {

    public interface ReactInstanceEventListener {

        void onReactContextInitialized(ReactContext context);
    }

    private final List<ReactPackage> packages;
    private final List<ReactRootView> attachedRootViews = new ArrayList<>();
    private final List<ReactInstanceEventListener> listeners = new ArrayList<>();
    private LifecycleState lifecycleState;
    private DefaultHardwareBackBtnHandler defaultBackButtonImpl;
    private Activity currentActivity;

    private ReactInstanceManager(Builder builder) {
        this.packages = builder.packages;
        this.lifecycleState = builder.initialLifecycleState;
        this.defaultBackButtonImpl = builder.defaultHardwareBackBtnHandler;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** No JS bundle runs here, so there never is one. */
    public ReactContext getCurrentReactContext() {
        return null;
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
        lifecycleState = LifecycleState.RESUMED;
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        this.defaultBackButtonImpl = defaultBackButtonImpl;
        onHostResume(activity);
    }

    public void onHostPause(Activity activity) {
        lifecycleState = LifecycleState.BEFORE_RESUME;
    }

    /** With no React context for JS to handle it, the back press goes straight to the default handler. */
    public void onBackPressed() {
        if (defaultBackButtonImpl != null) {
            defaultBackButtonImpl.invokeDefaultOnBackPressed();
        }
    }

    /** With no React context, no module listens for activity results. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void destroy() {
        lifecycleState = LifecycleState.BEFORE_CREATE;
        currentActivity = null;
        attachedRootViews.clear();
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.add(listener);
    }

    public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.remove(listener);
    }

    void attachRootView(ReactRootView rootView) {
        attachedRootViews.add(rootView);
    }

    void detachRootView(ReactRootView rootView) {
        attachedRootViews.remove(rootView);
    }

    public static class Builder {
        private final List<ReactPackage> packages = new ArrayList<>();
        private Application application;
        private String bundleAssetName;
        private String jsMainModulePath;
        private boolean useDeveloperSupport;
        private LifecycleState initialLifecycleState;
        private DefaultHardwareBackBtnHandler defaultHardwareBackBtnHandler;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setBundleAssetName(String bundleAssetName) {
            this.bundleAssetName = bundleAssetName;
            return this;
        }

        public Builder setDefaultHardwareBackBtnHandler(DefaultHardwareBackBtnHandler handler) {
            this.defaultHardwareBackBtnHandler = handler;
            return this;
        }

        public Builder setJSMainModulePath(String jsMainModulePath) {
            this.jsMainModulePath = jsMainModulePath;
            return this;
        }

        public Builder setUseDeveloperSupport(boolean useDeveloperSupport) {
            this.useDeveloperSupport = useDeveloperSupport;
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
            return new ReactInstanceManager(this);
        }
    }
}
