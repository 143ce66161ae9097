package com.meldelix.wfframework.appmodel;

import com.meldelix.wfframework.datamodel.WFMove;

import java.util.Map;
import java.util.Set;

/**
 * Registered with WFGameCenter.addObserver and removed with removeObserver.
 */
public interface WFGameCenterObserver {

	/**
	 * Sent after a refresh finishes; onRefreshError is sent instead when the refresh returned no
	 * data. All sets hold game IDs.
	 */
	public abstract void onRefresh(Set<Long> yourTurnGames,
			Set<Long> theirTurnGames, Set<Long> gameOverGames,
			Set<Long> awaitingForOpponentGames,
			Map<Long, WFGameOverReason> gameOverReasonMap, Set<Long> newGames);

	/**
	 * Fired when a refresh state call could not return any data, in this case
	 * refreshError is set to provide more details about why.
	 * 
	 * @param refreshError
	 * @param errorMessage
	 */
	public abstract void onRefreshError(WFAppModelErrorCode refreshError, String errorMessage);

	/**
	 * Fired when the WFGameCenter has started the process of refreshing the state.
	 */
	public abstract void onRefreshStarted();

	/**
	 * Fired when the WFGameCenter has started the process of submitting a move for the specified game to the server.
	 * 
	 * @param move
	 */
	public abstract void onSubmitMoveStarted(WFMove move);

	/**
	 * Fired when the WFGameCenter has finished sending the pending move of the current game to the server.
	 * It is possible that the move was not successful, to check if submitting the move caused an error
	 * look for an onSubmitMoveError callback.
	 * 
	 * @param move
	 */
	public abstract void onSubmittedMove(WFMove move);

	/**
	 * Fired when there was an issue submitting the move to the server, containing both the WFAppModelErrorCode and an error message as to why
	 * 
	 * @param move
	 * @param error
	 * @param errorMessage
	 */
	public abstract void onSubmitMoveError(WFMove move, WFAppModelErrorCode error,
			String errorMessage);

	/**
	 * notifies all observers when the current game has been notified that
	 * someone is/isn't watching.
	 * 
	 * @param result
	 */
	public abstract void onGameWatcherUpdate(Map<Long, Long> result);

}
