package com.meldelix.words.appmodel;

import com.meldelix.wfframework.appmodel.WFGameCenter;
import com.meldelix.words.datamodel.WordsTileRack;
import com.meldelix.words.game.TilePlacement;
import com.meldelix.words.game.Word;

import java.util.List;

/**
 * The central point for coordination with our backend game engine
 * 
 * 
 */
public interface WordsGameCenter extends WFGameCenter
{
	/**
	 * Create a move with words specific bits for skipping a move
	 * 
	 */
	public void buildSkipMove(final boolean theSubmitImmediately);
	
	/**
	 * Build a move where the user is swapping some number of tiles
	 * 
	 */
	public void buildSwapTilesMove(final List<TilePlacement> theTiles, final boolean theSubmitImmediately);

	/**
	 * Build a move where the user is submitting one or more words
	 * 
	 */
	public void buildSubmitWordsMove(final List<TilePlacement> theTiles, final List<Word> theWords, final int theScore, final boolean theSubmitImmediately);

    /**
     * Narrows the base return type so callers reach the board and rack queries without casting.
     */
    public WordsGameManager getCurrentGameManager();

    /**
     * Creates and stores a rack when none exists for this game and player.
     */
    public WordsTileRack getStoredTileRack(long gameId, long playerId);
    
    /**
     * Takes exactly seven tile ids, one per rack slot, and replaces the stored rack.
     */
    public void storeTileRack(long theGameId, long playerId, int theTileId1, int theTileId2, int theTileId3, int theTileId4, int theTileId5, int theTileId6, int theTileId7);
}
