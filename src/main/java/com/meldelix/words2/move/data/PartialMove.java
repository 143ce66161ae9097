/*
 * Holds one partial move as final fields plus a custom-properties map that is created on first
 * read if none was given. It is either created fresh with no primary key or rebuilt from a stored
 * row with one. PartialMoveDatabaseStorage reads it through the getters, and the game engine reads
 * it through toMap. isLocal compares the id with LOCAL_ID, which is how storage finds partial
 * moves that are still waiting to be sent.
 */
package com.meldelix.words2.move.data;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A step inside a move, such as a tile swap, identified by game, move index and partial move index.
 * A partial move made on this device carries the id "local" until it has been submitted.
 */
public class PartialMove extends GameAction {

    /**
     * The id of a partial move that has not been submitted yet.
     */
    public static final String LOCAL_ID = "local";

    private final String mPartialMoveId;
    private final long mGameId;
    private final int mMoveIndex;
    private final int mPartialMoveIndex;
    private final String mType;
    private final String mPartialMoveText;
    private final long mUserId;
    private final int mBoardChecksum;
    private final Date mCreatedAt;
    private Map<String, String> mCustomProperties;

    /**
     * Used for a partial move that has not been stored yet, so no primary key is set.
     * customProperties may be null, in which case it is replaced on the first read.
     */
    public PartialMove(String partialMoveId, long gameId, int moveIndex, int partialMoveIndex, String type,
                       String partialMoveText, long userId, int boardChecksum, Date createdAt,
                       Map<String, String> customProperties) {
        mPartialMoveId = partialMoveId;
        mGameId = gameId;
        mMoveIndex = moveIndex;
        mPartialMoveIndex = partialMoveIndex;
        mType = type;
        mPartialMoveText = partialMoveText;
        mUserId = userId;
        mBoardChecksum = boardChecksum;
        mCreatedAt = createdAt;
        mCustomProperties = customProperties;
    }

    /**
     * Builds a partial move read back from storage, with its local primary key.
     */
    public PartialMove(int primaryKey, String partialMoveId, long gameId, int moveIndex, int partialMoveIndex,
                       String type, String partialMoveText, long userId, int boardChecksum, Date createdAt,
                       Map<String, String> customProperties) {
        super(primaryKey);
        mPartialMoveId = partialMoveId;
        mGameId = gameId;
        mMoveIndex = moveIndex;
        mPartialMoveIndex = partialMoveIndex;
        mType = type;
        mPartialMoveText = partialMoveText;
        mUserId = userId;
        mBoardChecksum = boardChecksum;
        mCreatedAt = createdAt;
        mCustomProperties = customProperties;
    }

    public String getPartialMoveId() {
        return mPartialMoveId;
    }

    @Override
    public long getGameId() {
        return mGameId;
    }

    public int getMoveIndex() {
        return mMoveIndex;
    }

    public int getPartialMoveIndex() {
        return mPartialMoveIndex;
    }

    public String getPartialMoveType() {
        return mType;
    }

    public String getPartialMoveText() {
        return mPartialMoveText;
    }

    public long getUserId() {
        return mUserId;
    }

    public int getBoardChecksum() {
        return mBoardChecksum;
    }

    public Date getCreatedAt() {
        return mCreatedAt;
    }

    /**
     * A null map is replaced once by an empty one kept on the object; the live map is returned.
     */
    public synchronized Map<String, String> getCustomProperties() {
        // Being synchronized means two concurrent first calls get the same new map. Changes a
        // caller makes to the returned map change this object.
        if (mCustomProperties == null) {
            mCustomProperties = new HashMap<String, String>();
        }
        return mCustomProperties;
    }

    /**
     * True only for the exact id "local"; a null id counts as not local.
     */
    public boolean isLocal() {
        return LOCAL_ID.equals(mPartialMoveId);
    }

    /**
     * Partial moves are keyed by their string id, so they have no numeric server id.
     */
    @Override
    public long serverId() {
        return 0L;
    }

    /**
     * The fields under the keys the game engine reads for a partial move.
     */
    public Map<String, Object> toMap() {
        // Some keys differ from the field names: the text goes under tile_ids and the creation
        // time under ts. The custom properties are not included.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", mPartialMoveId);
        map.put("game_id", mGameId);
        map.put("move_index", mMoveIndex);
        map.put("partial_move_index", mPartialMoveIndex);
        map.put("type", mType);
        map.put("tile_ids", mPartialMoveText);
        map.put("user_id", mUserId);
        map.put("board_checksum", mBoardChecksum);
        // ts is the time in epoch milliseconds; for example, a Date at 1500 ms gives 1500L. A null
        // date stores a null value under the key rather than leaving the key out.
        map.put("ts", mCreatedAt != null ? mCreatedAt.getTime() : null);
        return map;
    }

    @Override
    public String toString() {
        // A multi-line dump for logs; it leaves out the custom properties and takes the primary
        // key from ModelObject.
        return "PARTIAL MOVE\n"
                + "PK = " + getPrimaryKey() + "\n"
                + "ID = " + mPartialMoveId + "\n"
                + "Game Id = " + mGameId + "\n"
                + "Move Index = " + mMoveIndex + "\n"
                + "Partial Move Index = " + mPartialMoveIndex + "\n"
                + "Type = " + mType + "\n"
                + "Text = " + mPartialMoveText + "\n"
                + "User Id = " + mUserId + "\n"
                + "Checksum = " + mBoardChecksum + "\n"
                + "Created At = " + mCreatedAt + "\n";
    }
}
