/*
 * Holds one game move: fixed identifiers, position values, text and checksum, plus a
 * custom-property map and a partial-move list that can change after construction. The move code
 * and text are classified by resolveMoveType, and the is… checks answer from it or from the code
 * directly. Moves order by game id, then move index. A move id of -1 marks a move the server has
 * not assigned an id yet.
 */
package com.meldelix.words2.move.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Move extends GameAction {

    /**
     * Orders by gameId first, then moveIndex; for example, game 5 index 3 sorts before game 6
     * index 1, and within game 5 index 2 sorts before index 3.
     */
    public static final Comparator<Move> COMPARATOR = (move, t1) -> compareMoves(move, t1);

    private final long moveId;
    private final long gameId;
    private final Date createdAt;
    private final long userId;
    private final int moveIndex;
    private final int moveType;
    private final int x2;
    private final int y1;
    private final int y2;
    private final String text;
    private final int boardChecksum;
    private final boolean serverCreateGameOverMove;
    private final String stickerIdentifier;

    /**
     * Can be null when passed in that way; getCustomProperties replaces null with an empty map on
     * first access.
     */
    private Map<String, String> customProperties;
    private List<PartialMove> partialMoves = new ArrayList<>();

    /**
     * Passes the primary key to GameAction and always starts with an empty partial-move list,
     * whatever the caller holds.
     */
    public Move(int pk,
         long moveId,
         long gameId,
         Date createdAt,
         long userId,
         int moveIndex,
         int moveType,
         int x2,
         int y1,
         int y2,
         String text,
         int boardChecksum,
         boolean serverCreateGameOverMove,
         String stickerIdentifier,
         Map<String, String> customProperties) {
        super(pk);
        this.moveId = moveId;
        this.gameId = gameId;
        this.createdAt = createdAt;
        this.userId = userId;
        this.moveIndex = moveIndex;
        this.moveType = moveType;
        this.x2 = x2;
        this.y1 = y1;
        this.y2 = y2;
        this.text = text;
        this.boardChecksum = boardChecksum;
        this.serverCreateGameOverMove = serverCreateGameOverMove;
        this.stickerIdentifier = stickerIdentifier;
        this.customProperties = customProperties;
        partialMoves = new ArrayList<>();
    }

    /**
     * Stores customProperties and partialMoves exactly as given, including null.
     */
    public Move(long moveId,
                long gameId,
                Date createdAt,
                long userId,
                int moveIndex,
                int moveType,
                int x2,
                int y1,
                int y2,
                String text,
                int boardChecksum,
                boolean serverCreateGameOverMove,
                String stickerIdentifier,
                Map<String, String> customProperties,
                List<PartialMove> partialMoves) {
        this.moveId = moveId;
        this.gameId = gameId;
        this.createdAt = createdAt;
        this.userId = userId;
        this.moveIndex = moveIndex;
        this.moveType = moveType;
        this.x2 = x2;
        this.y1 = y1;
        this.y2 = y2;
        this.text = text;
        this.boardChecksum = boardChecksum;
        this.serverCreateGameOverMove = serverCreateGameOverMove;
        this.stickerIdentifier = stickerIdentifier;
        this.customProperties = customProperties;
        this.partialMoves = partialMoves;
    }

    /**
     * For a move built on this device: moveId -1 makes isLocal true, and createdAt is the time of
     * construction.
     */
    public Move(long gameId,
                long userId,
                int moveIndex,
                int moveType,
                int x2,
                int y1,
                int y2,
                String text,
                int boardChecksum,
                boolean serverCreateGameOverMove,
                String stickerIdentifier,
                Map<String, String> customProperties,
                List<PartialMove> partialMoves) {
        this(-1L, gameId, new Date(), userId, moveIndex, moveType, x2, y1, y2, text, boardChecksum, serverCreateGameOverMove, stickerIdentifier, customProperties, partialMoves);
    }

    /**
     * Leaves custom properties null, so they become an empty map on first read.
     */
    public Move(long moveId,
                long gameId,
                Date createdAt,
                long userId,
                int moveIndex,
                int moveType,
                int x2,
                int y1,
                int y2,
                String text,
                int boardChecksum,
                boolean serverCreateGameOverMove,
                String stickerIdentifier,
                List<PartialMove> partialMoves) {
        this(moveId, gameId, createdAt, userId, moveIndex, moveType, x2, y1, y2, text, boardChecksum,
                serverCreateGameOverMove, stickerIdentifier, null, partialMoves);
    }

    public long getMoveId() {
        return moveId;
    }

    @Override
    public long getGameId() {
        return gameId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public long getUserId() {
        return userId;
    }

    public int getMoveIndex() {
        return moveIndex;
    }

    public int getMoveType() {
        return moveType;
    }

    public int getX1() {
        return moveType;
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

    public String getText() {
        return text;
    }

    public int getBoardChecksum() {
        return boardChecksum;
    }

    public boolean getServerCreateGameOverMove() {
        return serverCreateGameOverMove;
    }

    public String getStickerIdentifier() {
        return stickerIdentifier;
    }

    /**
     * Synchronized so concurrent first calls share a single map; the live field is returned, so
     * edits by callers stay on this move.
     */
    public synchronized Map<String, String> getCustomProperties() {
        if (customProperties == null) {
            customProperties = new HashMap<>();
        }

        return customProperties;
    }

    /**
     * Returns the stored list itself, so changes made through it change this move.
     */
    public List<PartialMove> getPartialMoves() {
        return partialMoves;
    }

    public void setPartialMoves(List<PartialMove> partialMoves) {
        this.partialMoves = partialMoves;
    }

    /**
     * The direct code checks here use the same values that resolveMoveType tests for these kinds.
     */
    public boolean isDrawDeclineMove() {
        return moveType == 94;
    }

    public boolean isDrawOfferMove() {
        return moveType == 95;
    }

    public boolean isDrawMove() {
        return moveType == 96;
    }

    public boolean isDeclineInviteMove() {
        return moveType == 97;
    }

    public boolean isResignMove() {
        return moveType == 99;
    }

    public boolean isGameOverMove() {
        return moveType == 100;
    }

    /**
     * True only for code 0 with x2, y1 and y2 all 0 and empty text; a move whose text is
     * "auto_pass" resolves to AUTO_PASS instead.
     */
    public boolean isPassMove() {
        return resolveMoveType() == MoveType.MOVE_TYPE_PASS;
    }

    public boolean isPlayMove() {
        return resolveMoveType() == MoveType.MOVE_TYPE_PLAY;
    }

    /**
     * Branch order decides the result: code 101 with text goes to OTHER before anything else, and
     * code 101 with empty text falls through to PLAY. Codes 94 to 100 come next, then the
     * "auto_pass" text, then the all-zero pass test, so code 0 with x2 = 3 gives PLAY, while any
     * negative code not caught earlier gives OTHER.
     */
    private MoveType resolveMoveType() {
        if (moveType == 101 && !TextUtils.isEmpty(text)) {
            return MoveType.MOVE_TYPE_OTHER;
        } else if (moveType == 100) {
            return MoveType.MOVE_TYPE_GAME_OVER;
        } else if (moveType == 99) {
            return MoveType.MOVE_TYPE_RESIGN;
        } else if (moveType == 97) {
            return MoveType.MOVE_TYPE_DECLINE_INVITE;
        } else if (moveType == 96) {
            return MoveType.MOVE_TYPE_DRAW;
        } else if (moveType == 95) {
            return MoveType.MOVE_TYPE_DRAW_OFFER;
        } else if (moveType == 94) {
            return MoveType.MOVE_TYPE_DECLINE_DRAW;
        } else if ("auto_pass".equals(text)) {
            return MoveType.MOVE_TYPE_AUTO_PASS;
        } else if (moveType == 0 && x2 == 0 && y1 == 0 && y2 == 0 && TextUtils.isEmpty(text)) {
            return MoveType.MOVE_TYPE_PASS;
        } else if (moveType >= 0) {
            return MoveType.MOVE_TYPE_PLAY;
        } else {
            return MoveType.MOVE_TYPE_OTHER;
        }
    }

    /**
     * -1 is the id the local-creation constructor assigns.
     */
    public boolean isLocal() { return serverId() == -1; }

    @Override
    public long serverId() {
        return moveId;
    }

    /**
     * Long ids are compared with explicit branches rather than subtraction, which could overflow
     * an int result.
     */
    private static int compareMoves(Move m1, Move m2) {
        if (m1.getGameId() < m2.getGameId()) {
            return -1;
        } else if (m1.getGameId() > m2.getGameId()) {
            return +1;
        }

        return Integer.compare(m1.getMoveIndex(), m2.getMoveIndex());
    }

    @Override
    public String toString() {
        return "MOVE\n"
                + "PK = " + getPrimaryKey() + "\n"
                + "ID = " + moveId + "\n"
                + "Created At = " + createdAt + "\n"
                + "Index = " + moveIndex + "\n"
                + "User Id = " + userId + "\n"
                + "Game Id = " + gameId + "\n"
                + "X1 = " + moveType + "\n"
                + "X2 = " + x2 + "\n"
                + "Y1 = " + y1 + "\n"
                + "Y2 = " + y2 + "\n"
                + "Text = " + text + "\n"
                + "Checksum = " + boardChecksum + "\n"
                + "ServerCreateGameOverMove = " + serverCreateGameOverMove + "\n"
                + "StickerIdentifier = " + stickerIdentifier + "\n"
                + "Custom Properties = " + customProperties + "\n";
    }

}
