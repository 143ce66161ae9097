package com.meldelix.words.appmodel;

import com.meldelix.wfframework.appmodel.WFGameManager;
import com.meldelix.wfframework.datamodel.WFMove;
import com.meldelix.words.game.GameBoard;
import com.meldelix.words.game.LetterBag;
import com.meldelix.words.game.TileRack;
import com.meldelix.words.game.Word;
import com.meldelix.words.game.WordsMove;
import com.meldelix.words.game.WordsMoveValidationResult;

import java.util.List;

/**
 * Words view of one game, built from its stored moves. DefaultWordsGameCenter requires every
 * manager it handles to implement this interface: handleCustomGameState rejects any other
 * WFGameManager with IllegalArgumentException, and getCurrentGameManager casts to it. The move
 * builders call getGameBoard() to take a checksum for each move before storing it. The display
 * string checks wasLastPlayAWord before calling getLastPlayedWord, and tolerates a null word.
 * Player 1 and player 2 follow the rack roles below.
 */
public interface WordsGameManager extends WFGameManager
{
	/**
	 * Return the game board from the point of the game manager
	 * 
	 */
	public GameBoard getGameBoard();
	
	/**
	 * Whether there is a move before this point
	 * 
	 */
	public boolean hasMoves();

	/**
	 * Return the current letterbag/tile counters
	 * 
	 */
	public LetterBag getLetterBag();
	
	/**
	 * Return the tile rack for player 1 (you or pass and play person #1 or current pass and play person)
	 * 
	 */
	public TileRack getPlayer1TileRack();

	/**
	 * Return the tile rack for player 2 (opponent or pass and play person #2)
	 * 
	 */
	public TileRack getPlayer2TileRack();
	
	/**
	 * Adjust one of the tiles in the tile rack (for blanks)
	 * 
	 */
	public void adjustPlayer1TileRack(int theTileId, int theFakeTileId);
	
	/**
	 * Adjust one of the tiles in the tile rack (full replacement)
	 * 
	 */
	public void adjustPlayer1TileRack(int[] theFakeTiles);
	
	/**
	 * Adjust one of the tiles in the tile rack (for blanks)
	 * 
	 */
	public void adjustPlayer2TileRack(int theTileId, int theFakeTileId);
	
	/**
	 * Adjust one of the tiles in the tile rack (full replacement)
	 * 
	 */
	public void adjustPlayer2TileRack(int[] theFakeTiles);
	
	/**
	 * Returns the number of moves for this game
	 * 
	 */
	public int getNumberOfMoves();	
	
	/**
	 * Return whether the last move was a skip
	 * 
	 */
	public boolean wasLastPlaySkip();
	
	/**
	 * Return whether the last move was a word
	 * 
	 */
	public boolean wasLastPlayAWord();

	/**
	 * Return whether the last move was a swap
	 * 
	 */
	public boolean wasLastPlaySwap();
	
	/**
	 * Return the size of the last swap 
	 * 
	 */
	public int getLastSwapSize();
	
	/**
	 * Return the last word played (only valid if wasLastPlayAWord)
	 * 
	 */
	public Word getLastPlayedWord();
	
	/**
     * Return the last words played (only valid if wasLastPlayAWord)
     * 
     */	
	public List<Word> getLastPlayedWords();

	   /**
     * Return the last word score (only valid if wasLastPlayedAWord)
     * 
     */
    public int getLastPlayedWordScore();	
	
	/**
	 * Return the move definition for the last word played.  Only valid if wasLastPlayAWord
	 * 
	 */
	public WordsMove getLastWordPlayedMove();

	/**
	 * Return the player name for the user who last played
	 * 
	 */
	public String getLastPlayerName();
	
	/**
	 * Check a move for validity
	 * 
	 */
	public WordsMoveValidationResult isValidMove(WordsMove theMove);
    
    /**
     * 
     * Helper functionality to shuffle the tile rack
     * 
     */
    public void shuffleTileRack();
    
    /**
     * 
     * Return player 1 current word total
     */
    public int getPlayer1Score();
    
    /**
     * 
     * Return player 2 current word total
     */
    public int getPlayer2Score();
    
    /**
     * 
     * Determine if player 1 is the winner
     */
    public boolean didPlayer1Win();
    
    /**
     * 
     * Determine if player 2 is the winner
     */    
    public boolean didPlayer2Win();
    
    /**
     * Helper function to get player 1's turn state
     * 
     */
    public boolean isPlayer1sTurn();
    
	/**
	 * Helper function to get a moves definition from a move
	 * 
	 */
	public WordsMove convertToWordsMove(WFMove theMove);
}
