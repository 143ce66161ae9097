/*
 * Dagger module that binds both protocol interfaces. The co-op protocol is constructed here from
 * its three dependencies. The custom tile protocol is bound to an injected W3CustomTileProtocol,
 * which is returned unchanged.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.bridge.RNPartyBridge;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.customtile.ui.CustomTileProtocol;
import com.meldelix.wwf3.customtile.ui.W3CustomTileProtocol;

import dagger.Module;
import dagger.Provides;

@Module
public class W3ProtocolDxModule {
  @Provides
  public CoopProtocol provideW3Protocol(RNHelper rnHelper, RNPartyBridge.IDelegate partyBridgeDelegate, CoopUtils coopUtils) {
    // A fresh protocol is constructed on each call, using the same constructor that
    // W3CoopProtocol_Factory uses.
    return new W3CoopProtocol(rnHelper, partyBridgeDelegate, coopUtils);
  }

  @Provides
  public CustomTileProtocol provideCustomTileProtocol(W3CustomTileProtocol customTileProtocol) {
    return customTileProtocol;
  }
}
