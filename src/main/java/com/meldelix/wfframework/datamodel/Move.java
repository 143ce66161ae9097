package com.meldelix.wfframework.datamodel;

import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A single game move. Special moves are encoded by storing one of the MetaMove codes in x1 in
 * place of a move type.
 */
public class Move extends WFModelObject {
    /**
     * The MetaMove codes share x1 with ordinary move types. A move type equal to one of these
     * values would be read by the is...Move checks as a meta move.
     */
    public static final int MetaMoveNone = 0;

    private static final int MetaMoveDeclineDraw = 94;
    private static final int MetaMoveDrawOffer = 95;
    public static final int MetaMoveDrawMove = 96;
    public static final int MetaMoveDeclineInvite = 97;
    public static final int MetaMoveResign = 99;
    public static final int MetaMoveGameOver = 100;
    public static final int MetaMovePass = 101;

    /**
     * Orders by game ID, then by move index within a game. For example, (game 5, index 2) sorts
     * before (game 5, index 3), which sorts before (game 6, index 0). Returns 0 only when both
     * game ID and move index match.
     */
    public static final Comparator<Move> GAME_ID_THEN_MOVE_INDEX_ASCENDING_COMPARATOR = new Comparator<Move>() {
        @Override
        public final int compare(Move move1, Move move2) {
            int gameIdCompareResult = -1;
            if (move1.getGameId() < move2.getGameId()) {
                gameIdCompareResult = -1;
            } else if (move1.getGameId() > move2.getGameId()) {
                gameIdCompareResult = 1;
            } else if (move1.getMoveIndex() < move2.getMoveIndex()) {
                gameIdCompareResult = -1;
            } else if (move1.getMoveIndex() == move2.getMoveIndex()) {
                gameIdCompareResult = 0;
            } else {
                gameIdCompareResult = 1;
            }

            return gameIdCompareResult;
        }
    };

    private long mMoveId;
    private long mGameId;
    private Date mCreatedAt;
    private long mUserId;
    private int mMoveIndex;

    /**
     * For many Moves, x1 is the MoveType.
     */
    private int x1;
    private int x2;
    private int y1;
    private int y2;
    private int mPromoted;
    private String mText;
    private int mBoardChecksum;
    private Map<String, String> mCustomProperties;

    /**
     * Move constructor.
     *
     * @param moveId A unique identifier given by the server.
     * @param gameId The game ID for the game associated with this Move.
     * @param createdAt The time this move occurred.
     * @param userId The user ID for the user associated with this Move.
     * @param moveIndex The index of this move within the game.
     */
    public Move(long moveId, long gameId, Date createdAt, long userId, int moveIndex,
                int x1, int x2, int y1, int y2, int promoted, String text, int boardChecksum) {
        // Passes null custom properties; getCustomProperties creates the map on first access.
        this(moveId, gameId, createdAt, userId, moveIndex, x1, x2, y1, y2, promoted, text, boardChecksum, null);
    }

    /**
     * Move constructor with custom properties
     *
     * @param moveId A unique identifier given by the server.
     * @param gameId The game ID for the game associated with this Move.
     * @param createdAt The time this move occurred.
     * @param userId The user ID for the user associated with this Move.
     * @param moveIndex The index of this move within the game.
     * @param customProperties The game-type specific properties for this move.
     */
    public Move(long moveId, long gameId, Date createdAt, long userId, int moveIndex,
                int x1, int x2, int y1, int y2, int promoted, String text, int boardChecksum, Map<String, String> customProperties) {
        this.mMoveId = moveId;
        this.mGameId = gameId;
        this.mCreatedAt = createdAt;
        this.mUserId = userId;
        this.mMoveIndex = moveIndex;
        this.x1 = x1;
        this.x2 = x2;
        this.y1 = y1;
        this.y2 = y2;
        this.mPromoted = promoted;
        this.mText = text;
        this.mBoardChecksum = boardChecksum;
        this.mCustomProperties = customProperties;
    }

    public Move(int primaryKey, long moveId, long gameId, Date createdAt, long userId, int moveIndex,
                int x1, int x2, int y1, int y2, int promoted, String text, int boardChecksum, Map<String, String> customProperties) {
        // Hands the local primary key to WFModelObject. The other constructors leave it to
        // WFModelObject's no-argument constructor.
        super(primaryKey);

        this.mMoveId = moveId;
        this.mGameId = gameId;
        this.mCreatedAt = createdAt;
        this.mUserId = userId;
        this.mMoveIndex = moveIndex;
        this.x1 = x1;
        this.x2 = x2;
        this.y1 = y1;
        this.y2 = y2;
        this.mPromoted = promoted;
        this.mText = text;
        this.mBoardChecksum = boardChecksum;
        this.mCustomProperties = customProperties;

    }

    /**
     * Move constructor with custom properties.
     * Can be used to create a new localMove
     * @param gameId The game ID for the game associated with this Move.
     * @param userId The user ID for the user associated with this Move.
     * @param moveIndex The index of this move within the game.
     * @param customProperties The game-type specific properties for this move.
     */
public Move(long gameId, long userId, int moveIndex,
            int x1, int x2, int y1, int y2, int promoted, String text, int boardChecksum, Map<String, String> customProperties) {
    // -1 marks a move with no server ID yet, and isLocal checks for exactly this value through
    // getServerId.
    mMoveId = -1;
    this.mGameId = gameId;
    // The timestamp is the device's time at construction.
    this.mCreatedAt = new Date();
    this.mUserId = userId;
    this.mMoveIndex = moveIndex;
    this.x1 = x1;
    this.x2 = x2;
    this.y1 = y1;
    this.y2 = y2;
    this.mPromoted = promoted;
    this.mText = text;
    this.mBoardChecksum = boardChecksum;
    this.mCustomProperties = customProperties;
}


    // Getters

    public long getMoveId() {
        return this.mMoveId;
    }

    public long getGameId() {
        return this.mGameId;
    }

    public Date getCreatedAt() {
        return this.mCreatedAt;
    }

    public long getUserId() {
        return this.mUserId;
    }

    public int getMoveIndex() {
        return this.mMoveIndex;
    }

    /**
     * Accessor for move type. This only works right if the move not one of the
     * MetaMove types. Otherwise this will return what is stored in x1 which is
     * probably not a MoveType.
     * @return This move's move type.
     */
    public int getMoveType() {
        return this.x1;
    }

    public int getX1() {
        return this.x1;
    }

    public int getX2() {
        return this.x2;
    }

    public int getY1() {
        return this.y1;
    }

    public int getY2() {
        return this.y2;
    }

    public int getPromoted() {
        return this.mPromoted;
    }

    public String getText() {
        return this.mText;
    }

    public int getBoardChecksum() {
        return this.mBoardChecksum;
    }

    /**
     * Synchronized so that concurrent first calls cannot each create a separate map. The live map
     * is returned, so a caller's edits change this move.
     */
    public synchronized Map<String, String> getCustomProperties() {
        if (this.mCustomProperties == null) {
            this.mCustomProperties = new HashMap<>();
        }
        return this.mCustomProperties;
    }

    @Override
    public long getServerId() {
        return mMoveId;
    }

    // Validators

    public boolean isDrawDeclineMove() {
        return this.x1 == MetaMoveDeclineDraw;
    }

    public boolean isDrawOfferMove() {
        return this.x1 == MetaMoveDrawOffer;
    }

    public boolean isDrawMove() {
        return this.x1 == MetaMoveDrawMove;
    }

    public boolean isDeclineInviteMove() {
        return this.x1 == MetaMoveDeclineInvite;
    }

    public boolean isResignMove() {
        return this.x1 == MetaMoveResign;
    }

    public boolean isGameOverMove() {
        return this.x1 == MetaMoveGameOver;
    }

    public boolean isPassMove() {
        return this.x1 == MetaMovePass;
    }

    public boolean isLocal() {
        // True for moves built with the local constructor, or any move whose server ID is -1.
        return this.getServerId() == -1;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("MOVE\n");
        builder.append("PK = ").append(getPrimaryKey()).append('\n');
        builder.append("ID = ").append(this.mMoveId).append('\n');
        builder.append("Created At = ").append(this.mCreatedAt).append('\n');
        builder.append("Index = ").append(this.mMoveIndex).append('\n');
        builder.append("User Id = ").append(this.mUserId).append('\n');
        builder.append("Game Id = ").append(this.mGameId).append('\n');
        builder.append("X1 = ").append(this.x1).append('\n');
        builder.append("X2 = ").append(this.x2).append('\n');
        builder.append("Y1 = ").append(this.y1).append('\n');
        builder.append("Y2 = ").append(this.y2).append('\n');
        builder.append("Promoted = ").append(this.mPromoted).append('\n');
        builder.append("Text = ").append(this.mText).append('\n');
        builder.append("Checksum = ").append(this.mBoardChecksum).append('\n');
        // Prints null when no map was given and getCustomProperties has never been called.
        builder.append("Custom Properties = ").append(this.mCustomProperties).append('\n');

        return builder.toString();
    }
}
