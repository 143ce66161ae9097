package com.meldelix.wfframework.appmodel;

import android.content.Context;

import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.datamodel.WFMove;
import com.meldelix.wfframework.datamodel.WFUser;

import java.util.Date;

/**
 * Per-game handle returned by WFGameCenter.getCurrentGameManager and passed to the setCurrentGame
 * callback.
 */
public interface WFGameManager {

	public abstract void inviteAccepted();

	public abstract long getGameId();

	public abstract WFUser getOpponent();

	public abstract WFUser getPlayer1();

	public abstract WFUser getPlayer2();

	public abstract String getStatus(Context context);

	public abstract boolean isYourTurn();

	public abstract boolean isTheirTurn();

	public abstract boolean isGameOver();

	public abstract boolean wasGameResigned();

	public abstract boolean didPlayer1Resign();

	public abstract boolean hasPendingMoves();

	public abstract Date getLastMoveDate();

	public abstract WFGame.WFGameDisplayState getGameDisplayState();

	public abstract WFMove getLastMove();

	public abstract WFUser getCurrentUser();

	public abstract boolean isPassAndPlay();

	public abstract boolean areWePlayer1();

	public abstract WFMove getNextPendingMove();

	public abstract boolean isAwaitingFirstMove();

	public abstract boolean shouldShowInvite();

	public abstract void printState();

	public abstract WFGameOverReason getGameOverReason();

	/**
	 * Adds an incoming move to the local storage for this game. It also re-evaluates the flags for the game based on
	 * the new incoming move and updates the local game storage object accordingly.
	 * 
	 * It does not notify the observers of this change. That should be done by the caller if needed.
	 * 
	 * @param inboundMove
	 */
	public abstract WFAddIncomingMoveResult addIncomingMove(
			WFMove inboundMove, boolean sequential);

	public abstract void tearDown();

	public abstract Context getContext();
}
