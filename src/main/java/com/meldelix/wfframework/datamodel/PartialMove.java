/*
 * Models one piece of a game move, tied to its game, move, move index and user, with its own text,
 * type, board checksum and creation time. Every field is set in a constructor and read through
 * getters. The only mutable state is the custom properties map, which is created on demand.
 * toString prints each field except the custom properties for logging.
 */
package com.meldelix.wfframework.datamodel;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 *  PartialMove model object. serverId is always 0.
 */
public class PartialMove extends WFModelObject {
    private String mPartialMoveId;
    private long mGameId;
    private long mMoveId;
    private int mMoveIndex;
    private int mPartialMoveIndex;
    private String mPartialMoveText;
    private String mType;
    private long mUserId;
    private int mBoardChecksum;
    private Date mCreatedAt;
    /**
     * May stay null after construction. getCustomProperties swaps in an empty map on first access.
     */
    private Map<String,String> mCustomProperties;

    /**
     * No id is passed to WFModelObject. The parameter order here is type then partialMoveText, the
     * reverse of the constructor that takes an id. Swapping the two strings still compiles.
     */
    public PartialMove(String partialMoveId, long gameId, long moveId, int moveIndex, int partialMoveIndex, String type, String partialMoveText, long userId,
                int boardChecksum, Date createdAt, Map<String, String> customProperties) {
        mPartialMoveId = partialMoveId;
        mGameId = gameId;
        mMoveId = moveId;
        mMoveIndex = moveIndex;
        mPartialMoveIndex = partialMoveIndex;
        mPartialMoveText = partialMoveText;
        mType = type;
        mUserId = userId;
        mBoardChecksum = boardChecksum;
        mCreatedAt = createdAt;
        mCustomProperties = customProperties;
    }

    /**
     * Passes the id to WFModelObject. Here partialMoveText comes before type.
     */
    public PartialMove(int id, String partialMoveId, long gameId, long moveId, int moveIndex, int partialMoveIndex, String partialMoveText, String type, long userId,
                int boardChecksum, Date createdAt, Map<String, String> customProperties) {
        super(id);
        mPartialMoveId = partialMoveId;
        mGameId = gameId;
        mMoveId = moveId;
        mMoveIndex = moveIndex;
        mPartialMoveIndex = partialMoveIndex;
        mPartialMoveText = partialMoveText;
        mType = type;
        mUserId = userId;
        mBoardChecksum = boardChecksum;
        mCreatedAt = createdAt;
        mCustomProperties = customProperties;
    }

    public String getPartialMoveId() {
        return mPartialMoveId;
    }
    public long getGameId() {
        return mGameId;
    }

    public long getMoveId() {
        return mMoveId;
    }

    public int getMoveIndex() {
        return mMoveIndex;
    }

    public int getPartialMoveIndex() {
        return mPartialMoveIndex;
    }

    public String getPartialMoveText() {
        return mPartialMoveText;
    }

    public String getPartialMoveType() {
        return mType;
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
     * Synchronized so that two threads cannot each create a separate empty map. It returns the
     * live map, so callers' changes are kept on this object. A map passed to the constructor is
     * returned as is, not copied.
     */
    public synchronized Map<String, String> getCustomProperties() {
        if ( mCustomProperties == null ) {
            mCustomProperties = new HashMap<String,String>();
        }
        return  mCustomProperties;
    }

    /**
     * The value is fixed no matter which constructor was used, including the one that passes an
     * id.
     */
    @Override
    public long getServerId() {
        return 0L;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PARTIAL MOVE\n");
        sb.append("PK = " + getPrimaryKey() + "\n");
        sb.append("Game ID = " + getGameId() + "\n");
        sb.append("Move ID = " + getMoveId() + "\n");
        sb.append("Move Index = " + getMoveIndex() + "\n");
        sb.append("User ID = " + getUserId() + "\n");
        sb.append("Partial Move ID = " + getPartialMoveId() + "\n");
        sb.append("Partial Move Index = " + getPartialMoveIndex() + "\n");
        sb.append("Parital Move Type = " + getPartialMoveType() + "\n");
        sb.append("Partial Move Text = " + getPartialMoveText() + "\n");
        sb.append("Partial Move Board Checksum = " + getBoardChecksum() + "\n");
        // The creation date must be non-null here, because its toString is called directly. The
        // other fields print as "null" when unset.
        sb.append("Partial Move Created At = " + getCreatedAt().toString() + "\n");

        return sb.toString();
    }
}
