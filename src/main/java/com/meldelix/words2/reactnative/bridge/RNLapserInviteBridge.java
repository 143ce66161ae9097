/*
 * Lets React Native JavaScript open the lapser invite dialog and ask whether sharing with apps is
 * possible, passing both requests to the injected W2LapserInviteManager. The Promise's resolve
 * method is handed over as the callback, so the manager's result becomes the JavaScript value.
 * This class gives the manager no way to reject the Promise.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * RNLapserInviteBridge is responsible for presenting a lapser invite dialog box.
 */
public class RNLapserInviteBridge extends ReactContextBaseJavaModule {

    @Inject
    W2LapserInviteManager mLapserInviteManager;

    public RNLapserInviteBridge(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
    }

    @Override
    @Nonnull
    public String getName() {
        return "RNLapserInviteBridge";
    }

    @ReactMethod
    public void showLapserInviteDialog(Double oppUserId, String gameId, final Promise promise) {
        // The opponent id arrives as a JS number and is truncated to long, so 987.0 becomes 987;
        // the game id stays a string.
        mLapserInviteManager.showLapserInviteDialog(oppUserId.longValue(), gameId, promise::resolve);
    }

    @ReactMethod
    public void canShareWithApps(Double oppUserId, final Promise promise) {
        mLapserInviteManager.canShareWithApps(promise::resolve);
    }
}
