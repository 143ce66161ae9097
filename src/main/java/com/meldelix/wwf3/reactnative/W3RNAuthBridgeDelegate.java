/*
 * Connects the React Native auth bridge to the app's data sync. When the bridge asks for a game
 * sync, this starts one through RNDataSyncHelper with the Load poll type.
 */
package com.meldelix.wwf3.reactnative;

import com.meldelix.words2.reactnative.bridge.RNAuthBridge;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;

import javax.inject.Inject;

public class W3RNAuthBridgeDelegate implements RNAuthBridge.IDelegate {
    private RNDataSyncHelper dataSyncHelper;

    @Inject
    public W3RNAuthBridgeDelegate(RNDataSyncHelper dataSyncHelper) {
        this.dataSyncHelper = dataSyncHelper;
    }

    @Override
    public void triggerGameSync() {
        dataSyncHelper.doGameSync(SyncService.SyncServicePollType.Load);
    }
}
