/*
 * Models one move in a game: ids, creation time, the moving user, a move index, four coordinate
 * values, a promoted value, text, a board checksum and an optional map of custom properties.
 * Special moves are marked by reserved values in x1 that the predicates such as isDrawMove test.
 * Three constructors cover moves from the server, stored moves restored with a primary key, and
 * locally made moves, which get move id -1 and the current time so isLocal reports true.
 */
package com.meldelix.wfframework.datamodel;

import java.util.Comparator;
import java.util.Date;
import java.util.Map;

public class WFMove extends WFModelObject {

    /**
     * Reserved x1 values that flag special moves; the isDrawMove, isDeclineInviteMove,
     * isResignMove and isGameOverMove predicates compare x1 against them.
     */
    public static final int MetaMoveNone = 0;
    public static final int MetaMoveDrawMove = 96;
    public static final int MetaMoveDeclineInvite = 97;
    public static final int MetaMoveResign = 99;
    public static final int MetaMoveGameOver = 100;

    /**
     * Sorts by game id, then by move index within one game. The result starts at -1 and becomes 1
     * or 0 only when move1 is not smaller. Example: two moves in game 5 with indices 3 and 7 keep
     * -1, so index 3 comes first.
     */
    public static final Comparator<WFMove> GAME_ID_THEN_MOVE_INDEX_ASCENDING_COMPARATOR = new Comparator<WFMove>() {
        public int compare(WFMove move1, WFMove move2) {
            int result = -1;

            if (move1.getGameId() >= move2.getGameId()) {
                if (move1.getGameId() > move2.getGameId()) {
                    result = 1;
                }
                else {
                    if (move1.getMoveIndex() >= move2.getMoveIndex()) {
                        if (move1.getMoveIndex() == move2.getMoveIndex()) {
                            result = 0;
                        }
                        else {
                            result = 1;
                        }
                    }
                }
            }

            return  result;
        }
    };

    private long mMoveId;
    private long mGameId;
    private java.util.Date mCreatedAt;
    private long mUserId;
    private int mMoveIndex;
    private int x1;
    private int x2;
    private int y1;
    private int y2;
    private int mPromoted;
    private String mText;
    private int mBoardChecksum;
    private Map<String, String> mCustomProperties;

    /**
     * Leaves custom properties null and the primary key 0.
     */
    public WFMove(long moveId, long gameId, java.util.Date createdAt, long userId, int moveIndex, int x1,
            int x2, int y1, int y2, int promoted, String text, int boardChecksum) {
        super();

        mMoveId = moveId;
        mGameId = gameId;
        mCreatedAt = createdAt;
        mUserId = userId;
        mMoveIndex = moveIndex;
        this.x1 = x1;
        this.x2 = x2;
        this.y1 = y1;
        this.y2 = y2;
        mPromoted = promoted;
        mText = text;
        mBoardChecksum = boardChecksum;
    }

    /**
     * Restores a stored move together with its primary key and custom properties.
     */
    public WFMove(int primaryKey, long moveId, long gameId, java.util.Date createdAt, long userId, int moveIndex, int x1,
            int x2, int y1, int y2, int promoted, String text, int boardChecksum, Map<String, String> customProperties) {
        super(primaryKey);
        mMoveId = moveId;
        mGameId = gameId;
        mCreatedAt = createdAt;
        mUserId = userId;
        mMoveIndex = moveIndex;
        this.x1 = x1;
        this.x2 = x2;
        this.y1 = y1;
        this.y2 = y2;
        mPromoted = promoted;
        mText = text;
        mBoardChecksum = boardChecksum;
        mCustomProperties = customProperties;
    }

    /**
     * Builds a move before the server has stored it: move id -1 marks it as local and createdAt is
     * the current time.
     */
    public WFMove(long gameId, long userId, int moveIndex, int x1,
                  int x2, int y1, int y2, int promoted, String text, int boardChecksum,
                  Map<String, String> customProperties) {
        super();

        mMoveId = -1;
        mGameId = gameId;
        mCreatedAt = new Date();
        mUserId = userId;
        mMoveIndex = moveIndex;
        this.x1 = x1;
        this.x2 = x2;
        this.y1 = y1;
        this.y2 = y2;
        mPromoted = promoted;
        mText = text;
        mBoardChecksum = boardChecksum;
        mCustomProperties = customProperties;
    }

    public long getMoveId() {
        return mMoveId;
    }

    public long getGameId() {
        return mGameId;
    }

    public java.util.Date getCreatedAt() {
        return mCreatedAt;
    }

    public long getUserId() {
        return mUserId;
    }

    public int getMoveIndex() {
        return mMoveIndex;
    }

    public int getX1() {
        return x1;
    }

    public int getX2() {
        return x2;
    }

    public int getY1() {
        return y1;
    }

    public int getY2() {
        return y2;
    }

    public int getPromoted() {
        return mPromoted;
    }

    public String getText() {
        return mText;
    }

    public int getBoardChecksum() {
        return mBoardChecksum;
    }

    public Map<String, String> getCustomProperties() {
        return mCustomProperties;
    }

    /**
     * The move id serves as server id, so a local move reports -1.
     */
    @Override
    public long getServerId() {
        return mMoveId;
    }

    public boolean isDrawMove() {
        return (x1 == MetaMoveDrawMove);
    }

    public boolean isDeclineInviteMove() {
        return (x1 == MetaMoveDeclineInvite);
    }

    public boolean isResignMove() {
        return (x1 == MetaMoveResign);
    }

    public boolean isGameOverMove() {
        return (x1 == MetaMoveGameOver);
    }

    /**
     * True whenever the move id is -1, as the local constructor sets it.
     */
    public boolean isLocal() {
        return this.getServerId() == -1;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MOVE").append("\n");
        sb.append("PK = ").append(getPrimaryKey()).append("\n");
        sb.append("ID = ").append(mMoveId).append("\n");
        sb.append("Created At = ").append(mCreatedAt).append("\n");
        sb.append("Index = ").append(mMoveIndex).append("\n");
        sb.append("User Id = ").append(mUserId).append("\n");
        sb.append("Game Id = ").append(mGameId).append("\n");
        sb.append("X1 = ").append(x1).append("\n");
        sb.append("X2 = ").append(x2).append("\n");
        sb.append("Y1 = ").append(y1).append("\n");
        sb.append("Y2 = ").append(y2).append("\n");
        sb.append("Promoted = ").append(mPromoted).append("\n");
        sb.append("Text = ").append(mText).append("\n");
        sb.append("Checksum = ").append(mBoardChecksum).append("\n");
        sb.append("Custom Properties = ").append(mCustomProperties).append("\n");
        return sb.toString();
    }
}
