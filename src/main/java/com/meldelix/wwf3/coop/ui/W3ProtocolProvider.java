/*
 * Registers the co-op and custom tile protocols in the static ProtocolMap as a side effect of
 * construction, so creating this object is what adds them.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.protocol.ProtocolMap;
import com.meldelix.wwf3.customtile.ui.CustomTileProtocol;

import javax.inject.Inject;

public class W3ProtocolProvider {
  @Inject
  public W3ProtocolProvider(CoopProtocol coopProtocol, CustomTileProtocol customTileProtocol) {
    // Add wwf3 specific protocols to the protocol map.
    ProtocolMap.addProtocol(coopProtocol);
    ProtocolMap.addProtocol(customTileProtocol);
  }
}
