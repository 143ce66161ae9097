package com.meldelix.words.appmodel;

import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.appmodel.WFDefaultGameCenter;
import com.meldelix.wfframework.appmodel.WFGameManager;
import com.meldelix.wfframework.appmodel.WFGameOverReason;
import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.datamodel.WFMove;
import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words.R;
import com.meldelix.words.Words;
import com.meldelix.words.datamodel.WordsTileRack;
import com.meldelix.words.game.LetterBag;
import com.meldelix.words.game.TilePlacement;
import com.meldelix.words.game.Word;
import com.meldelix.words.game.WordsMove;
import com.meldelix.words.game.WordsMoveType;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The central point for coordination with our backend game engine
 * 
 * 
 */
public class DefaultWordsGameCenter extends WFDefaultGameCenter implements WordsGameCenter
{
	/**
	 * Runs when a game's state changes; the stored display string becomes the last played word, or
	 * stays empty when the last play was not a word or had no word.
	 */
	@Override
	protected void handleCustomGameState(WFGameManager theManager)
	{
		//When the state changes, we update the display string
		if(!(theManager instanceof WordsGameManager))
		{
			// Only WordsGameManager instances are accepted, because the last-play queries come
			// from that interface.
			throw new IllegalArgumentException("Words Game Manager expected");
		}
		String displayString = "";
		if(((WordsGameManager)theManager).wasLastPlayAWord())
		{
			Word lastWord = ((WordsGameManager)theManager).getLastPlayedWord();
			if(lastWord != null)
			{
				displayString = lastWord.getWord();
			}
		}
		WFFramework.getLocalStorage().updateGameDisplayString(theManager.getGameId(), displayString);
	}
	
	/**
	 * This is the "generic" game manager implementation that is created whenever one is needed;
	 * a more advanced client may vary this behavior for optimization reasons
	 */
	@Override
	protected WordsGameManager constructGameManager(long theGameId)
	{
		// Stays null when the game is not in local storage, so callers get null instead of a
		// manager.
		WordsGameManager gameManager = null;
		//Create the game manager
		WFGame theGame = WFFramework.getLocalStorage().getGame(theGameId);
		if(theGame != null)
		{
			//Get any moves for the game from storage
			List<WFMove> unorderedNonLocalMoves = WFFramework.getLocalStorage().findMovesByGameId(theGameId);
			// Sorting by game id, then move index, before the split keeps both lists in ascending
			// move order.
			Collections.sort(unorderedNonLocalMoves, WFMove.GAME_ID_THEN_MOVE_INDEX_ASCENDING_COMPARATOR);
			List<WFMove> localMoves = getLocalMoves(unorderedNonLocalMoves);
			List<WFMove> nonLocalMoves = getNonLocalMoves(unorderedNonLocalMoves);
			gameManager = new DefaultWordsGameManager(getContext(), theGame, nonLocalMoves, localMoves);
		}

		return gameManager;
	}
	
    /**
     * Returns null for an out-of-sync game, for a game-over state with no matching message, and
     * when no manager can be built.
     */
    @Override
    protected String buildGameStatusMessage(WFGame game)
    {
        String statusMessage = null;
        if (game.getDisplayState() != WFGame.WFGameDisplayState.OutOfSync)
        {
            //If they're a user, load the user to get their name
            String name = game.getOpponentName();
            long opponentId = game.getOpponentId();
            // For opponent id 4 the name stored on the game is kept with no user lookup; otherwise
            // a stored user's short display name replaces it when one is found.
            if (opponentId != 4L)
            {
                WFUser opponent = WFFramework.getLocalStorage().getUser(opponentId);
                if (opponent != null)
                {
                    name = opponent.getShortDisplayName();
                }
            }
            StringBuilder messageBuilder = new StringBuilder();

            if (game.isGameOver())
            {
                if (game.isDeclinedByOpponent())
                {
                    messageBuilder.append(String.format(getContext().getString(R.string.txt_declined_you_1), name));
                }
                else if (game.isDeclinedByYou())
                {
                    messageBuilder.append(String.format(getContext().getString(R.string.txt_you_declined_1), name));
                }
                else if (game.getDisplayState() == WFGame.WFGameDisplayState.YouWon)
                {
                    messageBuilder.append(String.format(getContext().getString(R.string.txt_you_beat_1), name));
                }
                else if (game.getDisplayState() == WFGame.WFGameDisplayState.TheyWon)
                {
                    messageBuilder.append(String.format(getContext().getString(R.string.txt_beat_you_1), name));
                }
                else if (game.getDisplayState() == WFGame.WFGameDisplayState.Draw)
                {
                    messageBuilder.append(String.format(getContext().getString(R.string.txt_you_tied_1), name));
                }
                else
                {
                    //Not a known game over state
                    return statusMessage;
                }
            }
            else
            {
                // An unfinished game gets its status from a manager rebuilt from storage on every
                // call.
                WordsGameManager theManager = constructGameManager(game.getGameId());
                if (theManager != null)
                {
                    messageBuilder.append(theManager.getStatus(getContext()));
                }
                else
                {
                    return statusMessage;
                }
            }

            statusMessage = messageBuilder.toString();
        }
        return statusMessage;
    }

	/**
	 * Create a move with words specific bits for skipping a move
	 * 
	 */
    @Override
	public void buildSkipMove(final boolean theSubmitImmediately) 
	{		
		// Runs on a new thread, so the caller returns before the move is stored; with
		// theSubmitImmediately the submit happens on this same thread after the local moves are
		// written.
		new Thread()
		{
			@Override
			public void run()
			{
				long gameId = getCurrentGameId();
		        WFGame theGame = WFFramework.getLocalStorage().getGame(gameId);
				long userId = getCurrentUser().getUserId();
				// In pass and play the move is recorded under whichever player holds the turn.
				if(theGame.isPassAndPlay() && theGame.isTheirTurn())
				{
					//If this is pass and play and 'their' turn, use other users id
					userId = theGame.getOpponentId();
				}
				
				//Compute move index
				int moveIndex = 0;
				// The index continues from the last stored move, or starts at 0 when the game has
				// none.
				WFMove latestMove = WFFramework.getLocalStorage().getLastMove(gameId);
				if(latestMove != null)
				{
					moveIndex = latestMove.getMoveIndex() + 1;
				}
				
				WordsMove skipMove = new WordsMove(WordsMoveType.SkipTurn, null);
				// The checksum is taken for this move and reused unchanged for any game-over move
				// written after it.
				int boardChecksum = getCurrentGameManager().getGameBoard().getBoardChecksum(skipMove);
				WFGameOverReason localGameOverReason = buildLocalMove(gameId, userId, moveIndex, 0, 0, 0, 0, 0, "", boardChecksum, null);
				
				//For skip moves, write in a game over move if applicable
				if(localGameOverReason != null && localGameOverReason != WFGameOverReason.OutOfSync)
				{
					// Stays 0 when the reason falls in neither group below.
					long winningUserId = 0;
					if((localGameOverReason == WFGameOverReason.YouWon) 
							|| (localGameOverReason == WFGameOverReason.TheyResigned)
							|| (localGameOverReason == WFGameOverReason.TheyDeclined))
					{
						//It was the current user
						winningUserId = getCurrentGameManager().getCurrentUser().getUserId();
					}
					else if((localGameOverReason == WFGameOverReason.TheyWon) 
							|| (localGameOverReason == WFGameOverReason.YouResigned)
							|| (localGameOverReason == WFGameOverReason.YouDeclined))
					{
						//It was the other person
						winningUserId = getCurrentGameManager().getOpponent().getUserId();
					}
	
					// The game-over move takes the index right after the move just written.
					buildLocalMove(gameId, userId, moveIndex + 1, 100, (int)winningUserId, 0, 0, 0, "", boardChecksum, null);
				}
	
				if(theSubmitImmediately)
				{
					submitMove(gameId, ThreadMode.CurrentThread);
				}
			}
		}.start();
	}

	/**
	 * Build a move where the user is swapping some number of tiles
	 * 
	 */
    @Override
	public void buildSwapTilesMove(final List<TilePlacement> theTiles, final boolean theSubmitImmediately) 
	{
		// Same thread, player and index handling as buildSkipMove, with the swapped tile ids
		// carried in the rack string.
		new Thread()
		{
			@Override
			public void run()
			{
				long gameId = getCurrentGameId();
		        WFGame theGame = WFFramework.getLocalStorage().getGame(gameId);
				long userId = getCurrentUser().getUserId();
				if(theGame.isPassAndPlay() && theGame.isTheirTurn())
				{
					//If this is pass and play and 'their' turn, use other users id
					userId = theGame.getOpponentId();
				}
				
				//Compute move index
				int moveIndex = 0;
				WFMove latestMove = WFFramework.getLocalStorage().getLastMove(gameId);
				if(latestMove != null)
				{
					moveIndex = latestMove.getMoveIndex() + 1;
				}
				
				WordsMove swapMove = new WordsMove(WordsMoveType.SwapTiles, theTiles);
				int boardChecksum = getCurrentGameManager().getGameBoard().getBoardChecksum(swapMove);
				
				StringBuilder tileRackBuilder = new StringBuilder();
				for(TilePlacement aPlacement : swapMove.getTilePlacements())
				{
					// Each id gets a trailing comma, so ids 5 and 12 give "5,12,".
					tileRackBuilder.append(aPlacement.getTileId()).append(",");
				}
				
				//For swap tiles, we build a local move holding the swapped tile ids
				WFGameOverReason localGameOverReason = buildLocalMove(gameId, userId, moveIndex, 101, 0, 0, 0, 0, tileRackBuilder.toString(), boardChecksum, null);
				
				//For swap moves, write in a game over move if applicable
				if(localGameOverReason != null && localGameOverReason != WFGameOverReason.OutOfSync)
				{
					long winningUserId = 0;
					if((localGameOverReason == WFGameOverReason.YouWon) 
							|| (localGameOverReason == WFGameOverReason.TheyResigned)
							|| (localGameOverReason == WFGameOverReason.TheyDeclined))
					{
						//It was the current user
						winningUserId = getCurrentGameManager().getCurrentUser().getUserId();
					}
					else if((localGameOverReason == WFGameOverReason.TheyWon) 
							|| (localGameOverReason == WFGameOverReason.YouResigned)
							|| (localGameOverReason == WFGameOverReason.YouDeclined))
					{
						//It was the other person
						winningUserId = getCurrentGameManager().getOpponent().getUserId();
					}
	
					buildLocalMove(gameId, userId, moveIndex + 1, 100, (int)winningUserId, 0, 0, 0, "", boardChecksum, null);
				}
				
				if(theSubmitImmediately)
				{
					submitMove(gameId, ThreadMode.CurrentThread);
				}
			}
		}.start();
		
	}

	/**
	 * Build a move where the user is submitting one or more words
	 * 
	 */
    @Override
	public void buildSubmitWordsMove(final List<TilePlacement> theTiles, final List<Word> theWords, final int theScore, final boolean theSubmitImmediately) 
	{
		// Same thread, player and index handling as buildSkipMove; the rack string also encodes
		// gaps and blank letters.
		new Thread()
		{
			@Override
			public void run()
			{
				long gameId = getCurrentGameId();
		        WFGame theGame = WFFramework.getLocalStorage().getGame(gameId);
				long userId = getCurrentUser().getUserId();
				if(theGame.isPassAndPlay() && theGame.isTheirTurn())
				{
					//If this is pass and play and 'their' turn, use other users id
					userId = theGame.getOpponentId();
				}
				
				//Compute move index
				int moveIndex = 0;
				WFMove latestMove = WFFramework.getLocalStorage().getLastMove(gameId);
				if(latestMove != null)
				{
					moveIndex = latestMove.getMoveIndex() + 1;
				}
				
				WordsMove wordSubmitMove = new WordsMove(WordsMoveType.WordSubmit, theTiles);
				int boardChecksum = getCurrentGameManager().getGameBoard().getBoardChecksum(wordSubmitMove);
				
				StringBuilder tileRackBuilder = new StringBuilder();
				
				boolean leftToRight = false;
				boolean topToBottom = false;
				
				//Determine orientation
				TilePlacement firstTile = wordSubmitMove.getTilePlacements().get(0);
				// theTiles must hold at least one placement, since get(0) throws on an empty list,
				// here on the background thread.
				TilePlacement lastTile = wordSubmitMove.getTilePlacements().get(wordSubmitMove.getTilePlacements().size() - 1);
				// Only the first and last tiles decide orientation; a single tile shares both row
				// and column, so both flags end up true.
				if(firstTile.getRow() == lastTile.getRow())
				{
					leftToRight = true;
				}
				if(firstTile.getColumn() == lastTile.getColumn())
				{
					topToBottom = true;
				}
	            
				int startColumn;
				int startRow;
				startColumn = firstTile.getColumn();
				startRow = firstTile.getRow();
				
				// Seeding these with the first tile's position makes its gap -1, so no placeholder
				// comes before it.
				int previousColumn = startColumn;
				int previousRow = startRow;
				
				for(TilePlacement aPlacement : wordSubmitMove.getTilePlacements())
				{
					//Compute # of missing tiles
					int missingTiles = 0;
					if(leftToRight)
					{
						// Horizontal words count column gaps and all others count row gaps; tiles
						// at columns 3 and 6 give 6 - 3 - 1 = 2 placeholders.
						missingTiles = aPlacement.getColumn() - previousColumn - 1;
					}
					else
					{
						missingTiles = aPlacement.getRow() - previousRow - 1;
					}
					// Updated only after the gap is computed, since each gap is measured from the
					// tile before it.
					previousColumn = aPlacement.getColumn();
					previousRow = aPlacement.getRow();

					//Insert placeholder tiles for missing tiles
					for(int j = 0; j < missingTiles; j++)
					{
						// Each skipped cell adds "*,", so ids 7 and 9 at columns 2 and 5 give
						// "7,*,*,9,".
						tileRackBuilder.append("*").append(",");
					}

					//Add current tile normally
					int theTileId = aPlacement.getTileId();
					tileRackBuilder.append(theTileId);
					tileRackBuilder.append(",");

					//If this was a blank tile, add the fake tile too
					if(LetterBag.FULL_LETTER_BAG.getTileById(aPlacement.getTileId()).isBlank())
					{
						// A blank tile is followed by its chosen letter in lowercase, so blank id
						// 7 played as E adds "7,e,".
						tileRackBuilder.append(aPlacement.getBlankLetter().toLowerCase());
						tileRackBuilder.append(",");
					}
				}
				
				//Input word orientation (Left to right = 1, Top to bottom = 2)
				int wordOrientation = 0;
				// The flags combine bitwise, so a single-tile move gets orientation 3.
				if(leftToRight)
				{
					wordOrientation = wordOrientation | 1;
				}
				if(topToBottom)
				{
					wordOrientation = wordOrientation | 2;
				}
				
				Map<String, String> customParams = new HashMap<String, String>();
				StringBuffer wordBuf = new StringBuffer();
				for(Word aWord : theWords )
				{
					wordBuf.append(aWord.getWord());
					wordBuf.append(",");
				}
				customParams.put("words", theWords.toString());
				// The score is stored as a decimal string, for example "42".
				customParams.put("points", "" + theScore);
				
				//The last placed tile's position is the end of the word
				WFGameOverReason localGameOverReason = buildLocalMove(gameId, userId, moveIndex, startColumn, previousColumn, startRow, previousRow, wordOrientation, tileRackBuilder.toString(), boardChecksum, customParams);
				
				//If it was a game over move, add a 'game over' event
				if(localGameOverReason != null && localGameOverReason != WFGameOverReason.OutOfSync)
				{
					long winningUserId = 0;
					if((localGameOverReason == WFGameOverReason.YouWon) 
							|| (localGameOverReason == WFGameOverReason.TheyResigned)
							|| (localGameOverReason == WFGameOverReason.TheyDeclined))
					{
						//It was the current user
						winningUserId = getCurrentGameManager().getCurrentUser().getUserId();
					}
					else if((localGameOverReason == WFGameOverReason.TheyWon) 
							|| (localGameOverReason == WFGameOverReason.YouResigned)
							|| (localGameOverReason == WFGameOverReason.YouDeclined))
					{
						//It was the other person
						winningUserId = getCurrentGameManager().getOpponent().getUserId();
					}

					// As with the other moves, any game-over move follows at moveIndex + 1 with
					// the same board checksum.
					buildLocalMove(gameId, userId, moveIndex + 1, 100, (int)winningUserId, 0, 0, 0, "", boardChecksum, null);
				}
				
				if(theSubmitImmediately)
				{
					// Submission happens only after both local moves are written.
					submitMove(gameId, ThreadMode.CurrentThread);
				}
			}
		}.start();
		
	}
    @Override
    public WordsGameManager getCurrentGameManager() 
    {
    	// Casts whatever the base class holds, so a manager of another type throws
    	// ClassCastException here.
    	return (WordsGameManager)super.getCurrentGameManager();
    }

    
	/**
	 * Get the stored tile rack from local storage, creating it if there is none
	 * 
	 */
	@Override
	public WordsTileRack getStoredTileRack(long theGameId, long playerId)
	{
		WordsTileRack theTileRack = Words.getLocalStorage().getTileRack(theGameId, playerId);
		if(theTileRack == null)
		{
			// A missing rack is created and stored for this game and player, so later calls find
			// it.
			theTileRack = Words.getLocalStorage().create(new WordsTileRack(theGameId, playerId));
		}
		return theTileRack;
	}
	
	/**
	 * Store the tile rack in local storage
	 * 
	 */
	@Override
	public void storeTileRack(long theGameId, long playerId, int theTileId1, int theTileId2, int theTileId3, int theTileId4, int theTileId5, int theTileId6, int theTileId7)
	{
		WordsTileRack theTileRack = getStoredTileRack(theGameId, playerId);
		
		// All seven slots are replaced on each call and the rack is written back straight away.
		theTileRack.setTiles(theTileId1, theTileId2, theTileId3, theTileId4, theTileId5, theTileId6, theTileId7);
		Words.getLocalStorage().updateTileRack(theTileRack);
	}
}
