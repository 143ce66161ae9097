/*
 * Hindsight protocol with no real behaviour: auto-show is never stored and always reports false.
 * detach does nothing. The protocol name comes from the static initializer.
 */
package com.meldelix.words2.inventory.ui;

import com.meldelix.words2.inventory.domain.InventoryManager;

public class W2HindsightProtocol implements HindsightProtocol
{
    private static String protocolName;
    private static String TAG;
    private final InventoryManager inventoryManager;
    
    public void setAutoShowEnabled(final long playerId, final boolean enable) {
    }
    
    public boolean isAutoShowEnabled(final long playerId) {
        return false;
    }
    
    public W2HindsightProtocol(final InventoryManager inventoryManager) {
        this.inventoryManager = inventoryManager;
    }
    
    public String getProtocolName() {
        return W2HindsightProtocol.protocolName;
    }
    
    public void detach() {
    }
    
    static {
        W2HindsightProtocol.protocolName = "HindsightProtocol";
        W2HindsightProtocol.TAG = W2HindsightProtocol.class.getSimpleName();
    }
}
