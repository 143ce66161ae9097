package com.meldelix.words2.inventory.ui;

import com.meldelix.words2.protocol.IProtocol;

/**
 * W2InventoryProtocol reads the int arguments of getCount and useItem as gameboard item keys.
 */
public interface InventoryProtocol extends IProtocol
{
    int getCount(int p0);
    
    void useItem(int p0);
    
    void setInventoryBarVisible(boolean p0);
    
    int getCoinCount();
    
    void decrementCoinCount(int p0);
    
    boolean isCurrencyEnabled();
    
    boolean isTileSwapPlusEnabled();
    
    boolean isHindsightEnabled();
    
    boolean isWordRadarEnabled();
    
    boolean isWordFinderEnabled();
}
