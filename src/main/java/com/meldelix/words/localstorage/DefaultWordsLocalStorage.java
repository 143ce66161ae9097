/*
 * Adds tile rack storage to the framework's default local storage. Each lifecycle hook runs the
 * superclass version first and then applies the same operation to the tile rack data home from
 * Words, so framework storage is handled before the tile rack table. Rack create, lookup and
 * update calls are forwarded straight to that data home. Display string updates go to the
 * framework's game data home.
 */
package com.meldelix.words.localstorage;

import android.content.Context;

import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.localstorage.WFDefaultLocalStorage;
import com.meldelix.words.Words;
import com.meldelix.words.datamodel.WordsTileRack;

public class DefaultWordsLocalStorage extends WFDefaultLocalStorage 
                                      implements WordsLocalStorage {

    @Override
    public WordsTileRack create(WordsTileRack tileRack) {
        // Returns the same instance it was given, not a copy reloaded from the table.
        Words.getTileRackDataHome().create(tileRack);
        return tileRack;
    }

    @Override
    public WordsTileRack getTileRack(long gameId, long userId) {
        // Yields null when no row matches this game and user pair, as WordsTileRackDataHome.get
        // shows.
        return Words.getTileRackDataHome()
                    .get(gameId, userId);
    }

    @Override
    protected void initializeDataHomes(Context context, String userId) {
        super.initializeDataHomes(context, userId);
        // The tile rack data home is initialized after the superclass, with the same context and
        // user id.
        Words.getTileRackDataHome()
             .init(context, userId);
    }

    @Override
    public void wipe() {
        super.wipe();
        Words.getTileRackDataHome()
             .deleteAll();
    }

    @Override
    public void wipeGameRelated() {
        super.wipeGameRelated();
        // Racks are cleared here as in wipe, since every rack row is stored with a game id.
        Words.getTileRackDataHome()
             .deleteAll();
    }

    @Override
    public void createDatabase() {
        super.createDatabase();
        Words.getTileRackDataHome()
             .createTable();
    }

    @Override
    public void dropDatabase() {
        super.dropDatabase();
        Words.getTileRackDataHome()
             .dropTable();
    }

    @Override
    public void upgradeDatabase(int oldVersion, int newVersion) {
        super.upgradeDatabase(oldVersion, newVersion);
        // The tile rack table receives the same old and new versions that the framework upgrade
        // saw.
        Words.getTileRackDataHome()
             .upgradeTable(oldVersion, newVersion);
    }

    @Override
    public void updateGameDisplayString(long gameId, String gameDisplayString) {
        WFFramework.getGameDataHome()
                   .updateGameDisplayString(gameId, gameDisplayString);
    }

    @Override
    public void updateTileRack(WordsTileRack tileRack) {
        Words.getTileRackDataHome()
             .update(tileRack);
    }
}
