/*
 * Relays a force-update block flag from the React Native popup bridge into ForceUpdateManager,
 * which the constructor injects from the app component.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.forceupdate.ForceUpdateManager;
import com.meldelix.words2.reactnative.bridge.RNHybridPopupBridge;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

public class W3RNHybridPopupBridgeDelegate implements RNHybridPopupBridge.IDelegate {

    @Inject ForceUpdateManager forceUpdateManager;

    @Inject
    public W3RNHybridPopupBridgeDelegate() {
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public void notifyBlockByForceUpdateChange(Boolean isBlockChanged) {
        forceUpdateManager.setIsBlockedForForcedUpdate(isBlockChanged);
        // Only clearing the block resumes the held intent. A null argument ends in a
        // NullPointerException from unboxing.
        if (!isBlockChanged) {
            forceUpdateManager.resumeProcessingIntent();
        }
    }
}
