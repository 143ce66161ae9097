/*
 * Adds tile rack create, lookup by game and user, and update operations to the framework's local
 * storage contract.
 */
package com.meldelix.words.localstorage;

import com.meldelix.wfframework.localstorage.WFLocalStorage;
import com.meldelix.words.datamodel.WordsTileRack;

public interface WordsLocalStorage extends WFLocalStorage {
    
    public WordsTileRack create(WordsTileRack tileRack);
    
    public WordsTileRack getTileRack(long gameId, long userId);

    public void updateTileRack(WordsTileRack tileRack);
}
