/*
 * Defines the inventory operations the game calls through the protocol layer. Items are named by
 * gameboard key ids, and coins and feature availability are queried separately.
 */
package com.meldelix.words2.inventory.ui;

import com.meldelix.words2.protocol.IProtocol;

public interface InventoryProtocol extends IProtocol
{
    int getCount(int gbkItemId);
    
    void useItem(int gbkItemId);
    
    void setInventoryBarVisible(boolean visible);
    
    int getCoinCount();
    
    void decrementCoinCount(int numberToSpend);
    
    boolean isCurrencyEnabled();
    
    boolean isTileSwapPlusEnabled();
    
    boolean isHindsightEnabled();
    
    boolean isWordRadarEnabled();
    
    boolean isWordFinderEnabled();
}
