/*
 * Stand-in for React Native's com.facebook.react.ReactRootView (React Native can't run here: no JS bundle,
 * no native libraries): a FrameLayout that shows nothing, since no JS renders into it. It keeps the
 * application it was started with.
 */
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
    private ReactInstanceManager reactInstanceManager;
    private String jsModuleName;
    private Bundle appProperties;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        this.reactInstanceManager = reactInstanceManager;
        this.jsModuleName = moduleName;
        this.appProperties = initialProperties;
        reactInstanceManager.attachRootView(this);
    }

    public void setAppProperties(Bundle appProperties) {
        this.appProperties = appProperties;
    }

    /**
     * Unlike React Native, which detaches the view from its instance manager here, this stub only
     * drops its references.
     */
    public void unmountReactApplication() {
        reactInstanceManager = null;
        jsModuleName = null;
    }
}
