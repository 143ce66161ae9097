/*
 * Holds one player move: its type and an optional list of tile placements. Placement lookups by
 * tile id or by board cell scan the list in order. They return false or null when there are no
 * placements. For WordSubmit moves, the placements are kept sorted in TilePlacement's natural
 * order.
 */
package com.meldelix.words.game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WordsMove {

    public static final int MetaMoveSwapTiles = 101;


    public static final int cMaskHorizontal = 1;
    public static final int cMaskVertical = 2;
    private WordsMoveType mType;
    private List<TilePlacement> mTilePlacements;

    public WordsMove(WordsMoveType type, List<TilePlacement> tilePlacements) {
        mType = type;
        // The list is copied, so later changes to the caller's list do not alter the move. A null
        // list leaves mTilePlacements null, and the lookups below treat that as no placements.
        if (tilePlacements != null) {
            mTilePlacements = new ArrayList<TilePlacement>(tilePlacements);
            if (type == WordsMoveType.WordSubmit) {
                // Only submitted words are sorted, by TilePlacement's own compareTo; swap moves
                // keep the caller's order.
                Collections.sort(mTilePlacements);
            }
        }
    }

    /**
     * Returns the stored list itself, so changes made through it change this move.
     */
    public List<TilePlacement> getTilePlacements() {
        return mTilePlacements;
    }

    public WordsMoveType getType() {
        return mType;
    }

    public boolean containsTile(int tileId) {
        if (mTilePlacements != null) {
            for (TilePlacement p : mTilePlacements) {
                if (p.getTileId() == tileId) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasTilePlacedAt(int col, int row) {
        if (mTilePlacements != null) {
            for (TilePlacement p : mTilePlacements) {
                if (p.getColumn() == col && p.getRow() == row) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first placement at that column and row, or null if none is there.
     */
    public TilePlacement getTilePlacement(int col, int row) {
        if (mTilePlacements != null) {
            for (TilePlacement p : mTilePlacements) {
                if (p.getColumn() == col && p.getRow() == row) {
                    return p;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        switch (mType) {

            case DeclineInvite:
                sb.append("DECLINE INVITE");
                break;
            case Resign:
                sb.append("RESIGN");
                break;
            case GameOver:
                sb.append("GAME OVER");
                break;
            case SwapTiles:
                sb.append("SWAP:");
                for (TilePlacement tilePlacement : mTilePlacements) {
                    sb.append(tilePlacement.toString());
                    // Every placement is followed by "|", including the last, so two placements
                    // print as "SWAP:a|b|".
                    sb.append("|");
                }
                break;
            case WordSubmit:
                sb.append("SUBMIT:");
                for (TilePlacement tilePlacement : mTilePlacements) {
                    sb.append(tilePlacement.toString());
                    sb.append("|");
                }
                break;
            case SkipTurn:
                sb.append("SKIP TURN");
                break;
            default:
        }
        return sb.toString();
    }
}
