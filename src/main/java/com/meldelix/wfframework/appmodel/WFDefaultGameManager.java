/*
 * Tracks one game's moves and derives its display state from them. Confirmed moves are replayed in
 * index order, and the latest one decides whose turn it is, who won, or that the game is out of
 * sync. Local moves wait in a pending queue until a server move with the same index arrives and
 * removes them. A server move that contradicts a known move rebuilds the history up to that index.
 * Player slots come from comparing the game's creator with its opponent, and most state methods
 * synchronize on the manager.
 */
package com.meldelix.wfframework.appmodel;

import android.content.Context;
import android.util.Log;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.datamodel.WFMove;
import com.meldelix.wfframework.datamodel.WFUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WFDefaultGameManager implements WFGameManager {
    private static final String LOG_TAG = "WFDefaultGameManager";

    protected WFGame mGame;
    /**
     * Replayed moves in arrival order. addIncomingMove finds a move by using its index as a
     * position, which holds while each move's index equals its position; replayMove flags
     * OutOfSync when it does not, but still appends the move.
     */
    protected List<WFMove> mMoves;
    /**
     * Local moves not yet confirmed by the server, at most one per move index when added through
     * addPendingMove.
     */
    protected List<WFMove> mPendingMoves;
    protected Context mContext;
    protected WFGame.WFGameDisplayState mGameDisplayState;
    protected boolean mInvitationAccepted;
    protected WFUser mPlayer1;
    protected WFUser mPlayer2;

    /**
     * The order matters: setInitialGameState gives a game with no moves its starting state,
     * replaying the confirmed moves then overrides it, and pending moves are copied in last
     * without replay or index checks, so they never affect the display state.
     */
    public WFDefaultGameManager(Context context, WFGame game, List<WFMove> moves, List<WFMove> pendingMoves) {
        mGameDisplayState = WFGame.WFGameDisplayState.Unknown;
        mInvitationAccepted = false;

        mContext = context.getApplicationContext();
        mGame = game;
        mMoves = new ArrayList<WFMove>();
        mPendingMoves = new ArrayList<WFMove>();

        mInvitationAccepted = game.isAcceptedInvite();

        setInitialGameState();

        initialReplay(moves);

        mPendingMoves.addAll(pendingMoves);
    }

    /**
     * Matchmaking, or an opponent id of 0, takes precedence; otherwise the state is TheirMove when
     * the opponent created the game and YourMove when it did not.
     */
    protected synchronized void setInitialGameState() {
        if (mGame.isMatchMaking() || mGame.getOpponentId() == 0) {
            mGameDisplayState = WFGame.WFGameDisplayState.Matchmaking;
        } else {
            if (mGame.getCreatedByUserId() == mGame.getOpponentId()) {
                mGameDisplayState = WFGame.WFGameDisplayState.TheirMove;
            } else {
                mGameDisplayState = WFGame.WFGameDisplayState.YourMove;
            }
        }
    }

    protected void initialReplay(List<WFMove> moves) {
        for (WFMove move: moves) {
            replayMove(move);
        }
    }

    /**
     * The first move must have index 0 and each later one the previous index plus 1; a gap, such
     * as index 3 after 1, sets OutOfSync, after which no branch runs again, so the state stays
     * OutOfSync while moves keep being appended. A resign move makes the other side the winner, a
     * game-over move holds the winner's id in X2, and a plain move gives the turn to whoever did
     * not make it. Game-over, draw and decline moves are only recognized after the first move.
     */
    protected void replayMove(WFMove wfMove) {
        boolean initialReplay = mMoves.size() == 0;

        if (mGameDisplayState != WFGame.WFGameDisplayState.OutOfSync) {
            if (initialReplay) {
                if (wfMove.getMoveIndex() != 0) {
                    mGameDisplayState = WFGame.WFGameDisplayState.OutOfSync;
                    String oosMsg = "Game " + wfMove.getGameId() + " went out of sync while applying move. Reason:  First move index non-zero";
                    Toybox.getAnalyticsManager().logEvent("state_info: active_games: oos", "Description", "Game went out of sync:"+oosMsg);
                } else if (wfMove.isResignMove()) {
                    long resignerId = wfMove.getUserId();
                    if (resignerId == mGame.getOpponentId()) {
                        mGameDisplayState = WFGame.WFGameDisplayState.YouWon;
                    } else {
                        mGameDisplayState = WFGame.WFGameDisplayState.TheyWon;
                    }
                } else if (wfMove.getUserId() == mGame.getOpponentId()) {
                    mGameDisplayState = WFGame.WFGameDisplayState.YourMove;
                } else {
                    mGameDisplayState = WFGame.WFGameDisplayState.TheirMove;
                }
            } else {
                WFMove lastMove = mMoves.get(mMoves.size() - 1);

                if (wfMove.getMoveIndex() != lastMove.getMoveIndex()+1) {
                    mGameDisplayState = WFGame.WFGameDisplayState.OutOfSync;
                    String oosMsg = "Game " + wfMove.getGameId() + " went out of sync while applying move. Reason:  Moves out of order";
                    Toybox.getAnalyticsManager().logEvent("state_info: active_games: oos", "Description", "Game went out of sync:"+oosMsg);
                } else if (wfMove.isGameOverMove()) {
                    long winnerId = wfMove.getX2();
                    if (winnerId == mGame.getOpponentId()) {
                        mGameDisplayState = WFGame.WFGameDisplayState.TheyWon;
                    } else {
                        mGameDisplayState = WFGame.WFGameDisplayState.YouWon;
                    }
                } else if (wfMove.isResignMove()) {
                    long resignerId = wfMove.getUserId();
                    if (resignerId == mGame.getOpponentId()) {
                        mGameDisplayState = WFGame.WFGameDisplayState.YouWon;
                    } else {
                        mGameDisplayState = WFGame.WFGameDisplayState.TheyWon;
                    }
                } else if (wfMove.isDrawMove()) {
                    mGameDisplayState = WFGame.WFGameDisplayState.Draw;
                } else if (wfMove.isDeclineInviteMove()) {
                    mGameDisplayState = WFGame.WFGameDisplayState.DeclinedInvite;
                } else if (wfMove.getUserId() == mGame.getOpponentId()) {
                    mGameDisplayState = WFGame.WFGameDisplayState.YourMove;
                } else {
                    mGameDisplayState = WFGame.WFGameDisplayState.TheirMove;
                }
            }
        }

        mMoves.add(wfMove);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Returns -1 once tearDown has cleared the game.
     */
    public long getGameId() {
        return mGame != null ? mGame.getGameId() : -1;
    }

    /**
     * A move whose index is already pending is dropped, keeping the earlier one.
     */
    private synchronized void addPendingMove(WFMove move) {
        for (WFMove pendingMove: mPendingMoves) {
            if (move.getMoveIndex() == pendingMove.getMoveIndex()) {
                return;
            }
        }

        mPendingMoves.add(move);
    }

    /**
     * Matches by move index rather than identity, so a server move removes the local pending move
     * it confirms; returns false when none matches.
     */
    private synchronized boolean removePendingMove(WFMove move) {
        WFMove moveToRemove = null;

        for (WFMove pendingMove: mPendingMoves) {
            if (move.getMoveIndex() == pendingMove.getMoveIndex()) {
                moveToRemove = pendingMove;
                break;
            }
        }

        return moveToRemove != null ? mPendingMoves.remove(moveToRemove) : false;
    }
    
    /**
     * A move whose index is already a position in mMoves is compared by server id, coordinates,
     * promotion and text. Equal, or differing but local, gives DuplicateMove and changes nothing.
     * A differing server move wins: with indexes 0 to 4 known and a server move at 3, moves 0 to 2
     * plus the new move are replayed and every pending move is dropped, giving
     * ReplacesExistingMoves. An unknown index gives NewMove: a local move is replayed when
     * previewing and otherwise only queued, while a server move is replayed and its pending
     * counterpart removed.
     */
    public synchronized WFAddIncomingMoveResult addIncomingMove(WFMove move, boolean preview) {
        WFMove existingMove = null;
        WFAddIncomingMoveResult result;

        if (mMoves.size() > move.getMoveIndex()) {
            existingMove = mMoves.get(move.getMoveIndex());
        }

        if (existingMove != null) {
            // a move with this move index is already known

            boolean sameMove = (existingMove.getServerId() == move.getServerId() &&
                                existingMove.getX1() == move.getX1() &&
                                existingMove.getX2() == move.getX2() &&
                                existingMove.getY1() == move.getY1() &&
                                existingMove.getY2() == move.getY2() &&
                                existingMove.getPromoted() == move.getPromoted() &&
                                existingMove.getText().equals(move.getText()));

            if (sameMove) {
                result = WFAddIncomingMoveResult.DuplicateMove;
            } else {
                if (move.isLocal()) {
                    // Do nothing if move comes from client and a move with that index is already known
                    Log.w(LOG_TAG, "Move from client duplicates a move we already have - ignore the move.");
                    Log.w(LOG_TAG, existingMove.toString());
                    Log.w(LOG_TAG, move.toString());
                    result = WFAddIncomingMoveResult.DuplicateMove;
                } else {
                    Log.w(LOG_TAG, "Move from server differs from our move - clear state and start over.");
                    Log.w(LOG_TAG, existingMove.toString());
                    Log.w(LOG_TAG, move.toString());

                    // dump everything we have, and replay with the updated move

                    List<WFMove> moves = new ArrayList<WFMove>(getNonPendingMoves().subList(0, move.getMoveIndex()));
                    moves.add(move);

                    // The prefix was copied into a new list first because subList is a view of
                    // mMoves and would not survive this clear.
                    mMoves.clear();
                    mPendingMoves.clear();

                    initialReplay(moves);

                    result = WFAddIncomingMoveResult.ReplacesExistingMoves;
                }
            }
        } else {
            // no move exists with the same move index
            if (move.isLocal()) {
                if (preview) {
                    replayMove(move);
                } else {
                    addPendingMove(move);
                }
            } else {
                replayMove(move);
                removePendingMove(move);
            }

            result = WFAddIncomingMoveResult.NewMove;
        }

        return result;
    }

    /**
     * Pending moves are kept; afterwards getGameId returns -1 and getLastMove returns null.
     */
    public synchronized void tearDown() {
        mGame = null;
        mMoves = null;
    }

    /**
     * Player 1 is the creator: the opponent when the game's creator id equals the opponent id,
     * otherwise the current user. The result is cached, but a null lookup is retried on the next
     * call.
     */
    public WFUser getPlayer1() {
        if (mPlayer1 == null) {
            if (mGame.getCreatedByUserId() == mGame.getOpponentId()) {
                mPlayer1 = WFFramework.getUserCenter().getUser(mGame.getOpponentId());
            } else {
                mPlayer1 = WFFramework.getUserCenter().getCurrentUser();
            }
        }

        return mPlayer1;
    }

    public WFUser getPlayer2() {
        if (mPlayer2 == null) {
            if (mGame.getCreatedByUserId() == mGame.getOpponentId()) {
                mPlayer2 = WFFramework.getUserCenter().getCurrentUser();
            } else {
                mPlayer2 = WFFramework.getUserCenter().getUser(mGame.getOpponentId());
            }
        }

        return mPlayer2;
    }

    public boolean isPassAndPlay() {
        return mGame.isPassAndPlay();
    }

    /**
     * Picks whichever of the two player slots the current user fills, by the same creator test as
     * getPlayer1.
     */
    public WFUser getCurrentUser() {
        return (mGame.getCreatedByUserId() == mGame.getOpponentId()) ? getPlayer2() : getPlayer1();
    }

    public WFUser getOpponent() {
        return (mGame.getCreatedByUserId() == mGame.getOpponentId()) ? getPlayer1() : getPlayer2();
    }

    /**
     * OutOfSync and Matchmaking do not count as over.
     */
    public synchronized boolean isGameOver() {
        return  (getGameDisplayState() == WFGame.WFGameDisplayState.DeclinedInvite) ||
                (getGameDisplayState() == WFGame.WFGameDisplayState.Hidden) ||
                (getGameDisplayState() == WFGame.WFGameDisplayState.Draw) ||
                (getGameDisplayState() == WFGame.WFGameDisplayState.YouWon) ||
                (getGameDisplayState() == WFGame.WFGameDisplayState.TheyWon);
    }

    public synchronized boolean isYourTurn() {
        return getGameDisplayState() == WFGame.WFGameDisplayState.YourMove;
    }

    public synchronized boolean isTheirTurn() {
        return getGameDisplayState() == WFGame.WFGameDisplayState.TheirMove;
    }

    /**
     * Only the last move is checked, so a resign followed by any other move does not count.
     */
    public synchronized boolean wasGameResigned() {
        WFMove lastMove = getLastMove();
        return lastMove != null && lastMove.isResignMove();
    }

    public synchronized boolean didPlayer1Resign() {
        WFMove lastMove = getLastMove();
        return lastMove != null && lastMove.isResignMove() && lastMove.getUserId() == getPlayer1().getUserId();
    }

    public synchronized WFMove getLastMove() {
        return (mMoves == null || mMoves.size() <= 0) ? null : mMoves.get(mMoves.size() - 1);
    }

    public synchronized Date getLastMoveDate() {
        WFMove lastMove = getLastMove();
        return lastMove != null ? lastMove.getCreatedAt() : null;
    }

    /**
     * Needs exactly one replayed move with our turn to play, no pending moves, no accepted invite,
     * and a game that is neither pass-and-play nor ever matchmade.
     */
    public synchronized boolean shouldShowInvite() {
        return !isPassAndPlay() && !isGameOver() && isYourTurn() && !mInvitationAccepted && !mGame.wasMatchMaking() && !hasPendingMoves() && mMoves.size() == 1;
    }

    public boolean areWePlayer1() {
        return getPlayer1().getUserId() == getCurrentUser().getUserId();
    }

    public synchronized WFGame.WFGameDisplayState getGameDisplayState() {
        return mGameDisplayState;
    }

    public synchronized void printState() {
        StringBuilder sb = new StringBuilder();

        sb.append("Game: ").append(mGame.toString());

        sb.append("Display State: ").append(mGameDisplayState);

        Log.i(LOG_TAG, "Game State: " + sb.toString());
    }

    /**
     * Resignation changes the wording: TheyWon with a resign as last move gives YouResigned, and
     * YouWon gives TheyResigned. A declined invite is TheyDeclined when we are player 1. Turn and
     * matchmaking states give null.
     */
    public synchronized WFGameOverReason getGameOverReason() {
        return mGameDisplayState == WFGame.WFGameDisplayState.DeclinedInvite ?
                    (areWePlayer1() ? WFGameOverReason.TheyDeclined : WFGameOverReason.YouDeclined) :
                mGameDisplayState == WFGame.WFGameDisplayState.TheyWon ?
                    (wasGameResigned() ? WFGameOverReason.YouResigned : WFGameOverReason.TheyWon) :
                mGameDisplayState == WFGame.WFGameDisplayState.YouWon ?
                    (wasGameResigned() ? WFGameOverReason.TheyResigned : WFGameOverReason.YouWon) :
                mGameDisplayState == WFGame.WFGameDisplayState.Draw ?
                    WFGameOverReason.Draw :
                mGameDisplayState == WFGame.WFGameDisplayState.OutOfSync ?
                    WFGameOverReason.OutOfSync : null;
    }

    public synchronized boolean isAwaitingFirstMove() {
        return getLastMove() == null;
    }

    public synchronized boolean hasPendingMoves() {
        return mPendingMoves.size() > 0;
    }

    /**
     * Returns the earliest queued pending move without removing it.
     */
    public synchronized WFMove getNextPendingMove() {
        return mPendingMoves.size() == 0 ? null : mPendingMoves.get(0);
    }

    public synchronized void inviteAccepted() {
        mInvitationAccepted = true;
    }

    /**
     * Returns the live list, not a copy.
     */
    private synchronized List<WFMove> getNonPendingMoves() {
        return mMoves;
    }

    /**
     * A Hidden game is over but matches no branch, so the status is null; any state that is
     * neither over nor YourMove, such as OutOfSync or Matchmaking, reads as their move.
     */
    public String getStatus(Context context) {
        String status = null;

        if (isGameOver()) {
            if (getGameDisplayState() == WFGame.WFGameDisplayState.DeclinedInvite) {
                status = getContext().getString(R.string.txt_status_declined_invite);
            } else if (getGameDisplayState() == WFGame.WFGameDisplayState.YouWon) {
                status = getContext().getString(R.string.txt_status_you_won);
            } else if (getGameDisplayState() == WFGame.WFGameDisplayState.TheyWon) {
                status = getContext().getString(R.string.txt_status_you_lost);
            } else if (getGameDisplayState() == WFGame.WFGameDisplayState.Draw) {
                status = getContext().getString(R.string.txt_status_draw);
            }
        } else {
            if (isYourTurn()) {
                status = getContext().getString(R.string.txt_status_your_move);
            } else {
                status = getContext().getString(R.string.txt_status_their_move);
            }
        }

        return status;
    }
}
