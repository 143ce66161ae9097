package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.localstorage.datamodel.database.GameDatabaseStorage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reconciles the locally stored game ids with the current user's server game ids.
 */
class GameCenter$11 implements Runnable
{

	final GameCenter gameCenter;	//Enclosing instance
	
	GameCenter$11(GameCenter gamecenter)
	{
		super();
		gameCenter = gamecenter;
	}

	public void run()
	{
		/**
		 * Checks local storage and fixes the game ids list for games that were not included with the action move game list
		 */

		// RETRIEVE LOCAL GAME STORAGE
		final GameDatabaseStorage lGameStorage = WFApplication.getInstance().getLocalStorage().getGameStorage();

		// RETRIEVE LOCAL GAME IDS BY DISPLAY STATE
		final List<Long> lOnlineMyTurnGameIds = lGameStorage.getGameIds(false, Game.DisplayState.MOVE_USER);
		final List<Long> lOnlineTheirTurnGameIds = lGameStorage.getGameIds(false, Game.DisplayState.MOVE_OPPONENT);
		//-- A list of QUIT game DisplayStates
		final List<Long> lOnlineQuitGameIds = lGameStorage.getGameIds(false, 
				Game.DisplayState.INVITE_DECLINED_USER, 
				Game.DisplayState.HIDDEN, 
				Game.DisplayState.DRAW, 
				Game.DisplayState.WON_USER, 
				Game.DisplayState.WON_OPPONENT,
				Game.DisplayState.RESIGNED_USER, 
				Game.DisplayState.RESIGNED_OPPONENT);

		// The stored id lists are copied into sets before reconciling, so duplicate ids from
		// storage collapse to one entry.
		final HashSet<Long> lCachedOnlineMyTurnGameIds = new HashSet<Long>(lOnlineMyTurnGameIds);
		final HashSet<Long> lCachedOnlineTheirTurnGameIds = new HashSet<Long>(lOnlineTheirTurnGameIds);
		final HashSet<Long> lCachedOnlineQuitGameIds = new HashSet<Long>(lOnlineQuitGameIds);
		// RETRIEVE THE NEW ACTION LIST
		
		try
		{
			User lCurrentUser = WFApplication.getInstance().getLocalStorage().getUser();
			
			Set<Long> newYourTurnServerGameId = lCurrentUser.getYourTurnServerGameIds();
			Set<Long> newOpponentsTurnServerGameId = lCurrentUser.getTheirTurnServerGameIds();
			
			// Ended games are all server game ids minus those on either player's turn. For
			// example, ids {1,2,3} with 1 on my turn and 2 on theirs leaves {3}.
			Set<Long> endedGamesServerId = lCurrentUser.getServerGameIds();
			endedGamesServerId.removeAll(newYourTurnServerGameId);
			endedGamesServerId.removeAll(newOpponentsTurnServerGameId);

		
			// REMOVAL SWEEP
			gameCenter.reconcileGames(lCachedOnlineMyTurnGameIds, newYourTurnServerGameId, false);
			gameCenter.reconcileGames(lCachedOnlineTheirTurnGameIds, newOpponentsTurnServerGameId, false);
			gameCenter.reconcileGames(lCachedOnlineQuitGameIds, endedGamesServerId, true);

		}
		catch (UserNotFoundException e)
		{
			// Without a current user the whole sweep is skipped, and the failure is reported to
			// the application instead of thrown.
			WFApplication.getInstance().caughtException(new UserNotFoundException("Unable to find current user for sanitizing games"));
		}
	}
	
}
