/*
 * Carries everything one sync returns in a single object: games and moves, the user, a
 * LongSparseArray of presence values, claimable items, the daily drip package name, the experience
 * needed for the next level and custom tileset metadata. The constructor sets every value. Only
 * games, moves and the user can be replaced afterwards; the rest have getters only.
 */
package com.meldelix.words2.base.remoteservice;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.user.data.User;

import java.util.List;

public class RemoteServiceSyncResult {
    private List<Game>                        games;
    private List<Move>                        moves;
    private User                              user;
    /**
     * Maps long keys to Long values without boxing the keys, and is read through getPresence.
     */
    private LongSparseArray<Long>             presence;
    private List<ClaimableItem>               claimableItems;
    private String                            dailyDripPackageName;
    /**
     * Primitive long, so it has no null state; the getter returns whatever the constructor
     * received.
     */
    private long                              xpToNextLevel;
    private List<CustomTilesetMetaDataDatabaseModel> customTilesetMetaDatas;

    /**
     * Stores each argument as given, with no copying or null checks, so the object shares the
     * lists the caller passed in.
     */
    public RemoteServiceSyncResult(List<Game> games,
                                   List<Move> moves,
                                   User user,
                                   LongSparseArray<Long> presence,
                                   List<ClaimableItem> claimableItems,
                                   String dailyDripPackageName,
                                   long xpToNextLevel,
                                   List<CustomTilesetMetaDataDatabaseModel> customTilesetMetaDatas) {
        this.games = games;
        this.moves = moves;
        this.user  = user;
        this.presence = presence;
        this.claimableItems = claimableItems;
        this.dailyDripPackageName = dailyDripPackageName;
        this.xpToNextLevel = xpToNextLevel;
        this.customTilesetMetaDatas = customTilesetMetaDatas;
    }

    public List<Game> getGames() {
        return games;
    }

    public void setGames(List<Game> games) {
        this.games = games;
    }

    public List<Move> getMoves() {
        return moves;
    }

    public void setMoves(List<Move> moves) {
        this.moves = moves;
    }

    public LongSparseArray<Long> getPresence() {
        return presence;
    }

    public User getUser() {
        return user;
    }

    /**
     * Named differently from its getter getUser, but it sets the same field.
     */
    public void setCurrentUser(User user) {
        this.user = user;
    }

    public List<ClaimableItem> getClaimableItems() {
        return claimableItems;
    }

    public String getDailyDripPackageName() {
        return dailyDripPackageName;
    }

    public long getXpToNextLevel() {
        return xpToNextLevel;
    }

    public List<CustomTilesetMetaDataDatabaseModel> getCustomTilesetMetaDatas() {
        return customTilesetMetaDatas;
    }
}
