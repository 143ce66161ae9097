package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Purges out-of-sync games locally and stores the resync result.
 */
class GameCenter$12$1 implements Runnable
{
	final GameCenter$12 parent;		//Enclosing instance
	final RemoteServiceResyncResult syncResult;
	
	GameCenter$12$1(GameCenter$12 parent, RemoteServiceResyncResult resyncResult)
	{
		super();
		this.parent = parent;
		this.syncResult = resyncResult;
	}

	@Override
	public void run()
	{
		// obtain the list of games to purge from the list
		if (syncResult != null)
		{
			List<Game> lOutOfSyncGames = syncResult.getGames();
			int lSize = syncResult.getGames().size();
			ArrayList<Long> lGameIds = new ArrayList<Long>();
			
			// collect the ids of the games to be removed
			for (int i = 0; i < lSize; i++)
			{
				// Only ids greater than zero are collected, so games with a zero or negative id
				// are neither deleted nor purged of moves and chats.
				if(lOutOfSyncGames.get(i).getGameId() > 0)
				{
					lGameIds.add(lOutOfSyncGames.get(i).getGameId());
				}
			}
			// remove game ids from local storage so that they appear out of the inbox for the interim
			final ILocalStorage lLocalStorage = WFApplication.getInstance().getLocalStorage();
			// Games, their moves and their chats are deleted by the same id list before the
			// resynced games are stored. Deleting afterwards would remove what the response just
			// stored.
			lLocalStorage.getGameStorage().deleteGames(lGameIds);
			lLocalStorage.getMoveStorage().deleteMovesFromGames(lGameIds);
			lLocalStorage.getChatMessageStorage().deleteChatsFromGames(lGameIds);
			// handle games response is called to update local storage with the resynced games
			parent.gameCenter.handleGamesResponse(syncResult);
		}
	}
	
}
