/*
 * Exposes two HUD actions to React Native under the name RNHudBridge. Each @ReactMethod passes the
 * JavaScript Promise straight to the injected W2HudBridge, which settles it.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.hud.domain.W2HudBridge;

import javax.inject.Inject;

public class RNHudBridge extends ReactContextBaseJavaModule {

    @Inject
    W2HudBridge hudBridge;

    public RNHudBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        // Injection happens in the constructor, so hudBridge is set before any @ReactMethod can
        // run.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName() {
        return "RNHudBridge";
    }

    @ReactMethod
    public void showStore(final Promise promise){
        hudBridge.showStore(promise);
    }

    @ReactMethod
    public void showMyProfile(Promise promise) {
        hudBridge.showMyProfile(promise);
    }
}
