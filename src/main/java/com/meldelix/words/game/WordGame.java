/*
 * Holds the state and rules of one two-player game on a 15 by 15 board: two board arrays, a seeded
 * letter bag and racks, the committed move list, scoring, word validation, storage in the local
 * database and handling of server replies. Server data arrives through parser, parseMove,
 * parseChatMessage and parseUser, and parseComplete then hydrates the game from the database and
 * replays moves through internalMakeMoveGame. A local move goes makePendingMove, then
 * submitPendingMove, then ServerConnection, then WordGameHandler, then connection, which commits
 * it. Replays draw the same tiles because hydrate seeds mRandomGenerator with the server's seed
 * before the racks are dealt. Board checksums and move indexes are compared as moves apply, and a
 * mismatch goes to attemptResyncIf, which flags the game out of sync. notifyStateChanged derives
 * the colour and display state from all of this.
 */
package com.meldelix.words.game;

import android.database.Cursor;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.meldelix.gwf.ChatMessage;
import com.meldelix.gwf.DatabaseConstants;
import com.meldelix.gwf.DatabaseHelper;
import com.meldelix.gwf.DateTimeHelper;
import com.meldelix.gwf.LogManager;
import com.meldelix.toybox.utils.MersenneTwisterFast;
import com.meldelix.gwf.ServerConnection;
import com.meldelix.gwf.XmlConstants;
import com.meldelix.words.Constants;
import com.meldelix.words.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

public class WordGame 
implements WordTypes, Constants, XmlConstants, DatabaseConstants {
	
	/**
	 * Results returned by isValidMove: placement failed, placement passed but a word failed the
	 * dictionary, or move accepted.
	 */
	public static final int MRInvalidPlacement 	= 0;
	public static final int MRInvalidWord			= 1;
	public static final int MRValidMove			= 2;	
	public static final int MINoMoves				= 0;
	public static final int MICurrentMove			= -1;
	
	public static final int INVALID = 0;
	
	public static final int GS_AWAITING_MOVE = 0;
	public static final int GS_SENDING_MOVE = 1;
	public static final int GS_RETRIEVING_MOVES = 2;
	
	/**
	 * Values for mOOSResyncStatus; attemptResyncIf moves it from sNeverResynced to
	 * sFlaggedToResync the first time a game goes out of sync.
	 */
	public static final int sNeverResynced = 0;
	public static final int sFlaggedToResync = 1;
	public static final int sAttemptedResync = 2;
	
	/**
	 * Square types by position, read through getBoardSquareType; calculatePoints lists what 1 to 5
	 * mean. The table is symmetric about its main diagonal, so passing (row, col) or (col, row)
	 * gives the same type, and the single 5 sits at [7][7].
	 */
	private static int[][] mBoardLayout = {	{0,0,0,2,0,0,4,0,4,0,0,2,0,0,0},
	                                				{0,0,3,0,0,1,0,0,0,1,0,0,3,0,0}, 
	                                				{0,3,0,0,3,0,0,0,0,0,3,0,0,3,0},
	                                				{2,0,0,4,0,0,0,1,0,0,0,4,0,0,2},
	                                				{0,0,3,0,0,0,3,0,3,0,0,0,3,0,0},
	                                				{0,1,0,0,0,4,0,0,0,4,0,0,0,1,0},
	                                				{4,0,0,0,3,0,0,0,0,0,3,0,0,0,4},
	                                				{0,0,0,1,0,0,0,5,0,0,0,1,0,0,0},
	                                				{4,0,0,0,3,0,0,0,0,0,3,0,0,0,4},
	                                				{0,1,0,0,0,4,0,0,0,4,0,0,0,1,0},
	                                				{0,0,3,0,0,0,3,0,3,0,0,0,3,0,0},
	                                				{2,0,0,4,0,0,0,1,0,0,0,4,0,0,2},
	                                				{0,3,0,0,3,0,0,0,0,0,3,0,0,3,0},
	                                				{0,0,3,0,0,1,0,0,0,1,0,0,3,0,0},
	                                				{0,0,0,2,0,0,4,0,4,0,0,2,0,0,0}};
	
	/**
	 * Values for mMyColor, set by updateMyColor: the creator gets WHITE and the other player
	 * BLACK.
	 */
	public static final int BLACK = 1;
	public static final int WHITE = 2;
		
	/**
	 * mIsOOS makes parser and makePendingMove return early; mIsSuperOOS also makes isGameOver true
	 * and turns off the turn, win, matchmaking and pass-and-play checks. attemptResyncIf sets both
	 * together, and loading a row with isSuperOOS set forces isOOS as well.
	 */
	public boolean 	mIsOOS;
	public boolean	mIsSuperOOS;
	/**
	 * Highest server move id seen by parseComplete; -1 means none yet, which makes parseComplete
	 * fall back to loading the stored row by server id.
	 */
	public long		mLastServerMoveId;
	public long		mLastMoveDate;
	public boolean 	mLastMoveWasAWord;
	public int		mLastScoreValue;
	/**
	 * Counts applied board moves: placements, skips and swaps raise it on the committed board,
	 * meta moves do not. Even values are the creator's turn and odd values the other player's (see
	 * isUsersTurn).
	 */
	public int		mTurn;
	public int		mCreatedByUserId;
	public int		mOpponentServerId;
	public long 	mCreatedAt;
	public int		mDisplayState;
	/**
	 * Local database row key; -1 until saved or looked up, and copied into each move's
	 * mGamePrimaryKey on save.
	 */
	public int		mPrimaryKey;
	public int		mServerId;
	public double	mClientVersion;
	
	public boolean	mShowInDeleteList;
	public LetterBag mLetterBag;
	public WordUser mOpponent;
	/**
	 * mPendingMove is previewed on the view board and not yet sent. mSendingMove was handed to
	 * ServerConnection and awaits a reply, and while it is non-null canMakeMove returns false.
	 * mLastLocalMove is the latest move committed to mBoard.
	 */
	public WordMove mPendingMove;
	public WordMove mLastHighlightedMove = null;
	public WordMove mSendingMove;
	public WordMove mLastLocalMove;
	private ArrayList<ChatMessage> mChatMessages;
	
	/**
	 * Moves committed to mBoard, in the order applied; a move's mMoveIndex is expected to equal
	 * its position here, and a mismatch is treated as a sign of desync.
	 */
	public ArrayList<WordMove> mMoves;
	public ArrayList<WordUser> mPlayerList;
    /**
     * Filled by validateWords with the strings of the last checked words, split by dictionary
     * result.
     */
    public ArrayList<String> mValidWords;
    public ArrayList<String> mInvalidWords;
	private ArrayList<Integer> mObservers;
	/**
	 * Last square of the longest word in the latest scored move; the score badge is drawn there.
	 */
	private GameBoardSquare mLastWordEndSquare;	

	public String mLastWordPlayed;
	boolean actuallyChangedShit;		
	
	/**
	 * Set from checkForGameOverForWordUser after each committed placement, or directly by
	 * resignGame; mWinningUserId holds the id returned by computeGameOverScore or
	 * getNonCurrentUserId.
	 */
	public boolean	mWordGameOver;
	public int		mWinningUserId;
	public int 		mNumUnreadChats;
	public int 		mChatSessionId;
		
	private int		mMyColor;
	/**
	 * Seed from the server; hydrate seeds mRandomGenerator with it before dealing, so replaying
	 * the same moves draws the same tiles.
	 */
	private int		mRandomSeed;
	/**
	 * The server's move_count, -1 until parsed; hasValidMoveCount needs it set and the moves
	 * hydrated.
	 */
	private int		mServerMoveCount;
	
	/**
	 * Rack slot values, persisted as rackSlot0 to rackSlot6; init sets them to -1.
	 */
	public int mRackSlot0;
	public int mRackSlot1;
	public int mRackSlot2;
	public int mRackSlot3;
	public int mRackSlot4;
	public int mRackSlot5;
	public int mRackSlot6;	
	private int mLastChatMessageId;
	private int mLastReadChatId;
	
	/**
	 * parseComplete raises mCameFromMatchmaking and mNeedToDisplayMatchmakingPopup while the game
	 * has no opponent name; mHasLoadedMoves makes hydrate run once per instance.
	 */
	private boolean	mCameFromMatchmaking;
	private boolean mNeedToDisplayMatchmakingPopup;
	private boolean	mAcceptedInvite;
	private boolean mHasLoadedMoves;

	/**
	 * Scratch values used by parseUser and reset to 0 and null at its end.
	 */
	private String 	mInviteeName;
	private int 	mUserId;
	private String 	mUserName;
	
	/**
	 * Two 225-cell boards indexed by GameBoard.convertColRowToCellId, where -1 means empty and any
	 * other value is a piece id. mBoard holds committed moves; mViewBoard is mBoard plus any
	 * previewed move, and each preview first copies mBoard over it.
	 */
	private int[] 		   mBoard;
	private int[] 		   mViewBoard;
	private WordsActivity mActivity;
	private ServerConnection mSendConnection;

	/**
	 * One of sNeverResynced, sFlaggedToResync or sAttemptedResync.
	 */
	private int				    mOOSResyncStatus;
	/**
	 * Passed to the bag draws in createPlayer, exchangeTiles and the rack refill; draws match
	 * between replays only while moves are applied in the same order after the same seeding.
	 */
	private MersenneTwisterFast mRandomGenerator;	
	
	/**
	 * Cleared while a move is being submitted, and set again on a send error, after a committed
	 * move when no full-screen ad is due, or through allowPushingOfBackKey.
	 */
	private boolean mCanPushBackKey = true;
	
	// handles the server responses for moves sent from this game
	public final Handler WordGameHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// On success the bundle carries the server's created_at, user_id and id strings
			// alongside ResponseCode.
			Bundle data = msg.getData();
			int responseCode = data.getInt("ResponseCode");
			LogManager.add("Game" + String.valueOf(this) + " requestComplete - code " + responseCode);
			// The progress dialog shown by submitPendingMove and any confirmation are dismissed
			// first, whatever the message code.
			if (WordGame.this.mActivity != null) {
				WordGame.this.mActivity.removeDialog(1);
				WordGame.this.mActivity.hideConfirmation();
			}
			// Message code 9 stops here, after the dialog is dismissed.
			if (msg.what == 9) {
				return;
			}
			// Message code 4 answers a sent move. On 201 the server's timestamp, author and id are
			// copied onto mSendingMove before connection commits it to mBoard and mMoves.
			if (msg.what == 4) {
				if (responseCode == 201) {
					WordGame.this.mSendingMove.mCreatedAt = DateTimeHelper.getDateFromRailsString(data.getString("created_at"));
					WordGame.this.mSendingMove.mUserId = Integer.parseInt(data.getString("user_id"));
					WordGame.this.mSendingMove.mServerId = Long.parseLong(data.getString("id"));
					WordGame.this.connection(WordGame.this.mSendConnection, WordGame.this.mSendingMove);
					// If committing that move ended the game, checkToSendGameOverMove sends a
					// follow-up game-won move and the UI waits for that reply. Otherwise the
					// game-over screen appears, or the first-move explanation after the current
					// user's first real move.
					if (!WordGame.this.checkToSendGameOverMove()) {
						if (WordGame.this.mWordGameOver) {
							WordGame.this.mActivity.showGameOver();
						} else if (CurrentUser.mCurrentUser.mTotalRealMovesMade == 1) {
							WordGame.this.mActivity.showFirstMoveExplanation();
						}
					}
				} else if (responseCode >= 400) {
					// A failed send re-enables the back key so the player can leave the screen.
					WordGame.this.mCanPushBackKey = true;
					WordGame.this.mActivity.showToast(WordGame.this.mActivity.getString(R.string.NETWORK_CONNECTION_ERROR));
				}
			} else if (msg.what == 101) {
				// Message code 101 is handled like a failed send.
				WordGame.this.mCanPushBackKey = true;
				WordGame.this.mActivity.showToast(WordGame.this.mActivity.getString(R.string.NETWORK_CONNECTION_ERROR));
			} else if (responseCode != 201) {
				if (responseCode >= 400) {
					WordGame.this.mActivity.showToast(WordGame.this.mActivity.getString(R.string.NETWORK_CONNECTION_ERROR));
				} else {
					WordGame.this.mSendConnection = null;
					WordGame.this.notifyStateChanged();
				}
			}
		}
	};
	
	// to pull words from
	private static WordGameDictionary mWordDictionary;

    private static String LOG_TAG = "wwf_wordgame";

	
	/**
	 * Orders players by ascending mScore.
	 */
	static final Comparator<WordUser> SCORE_ORDER = new Comparator<WordUser>() {
		public int compare(WordUser wu1, WordUser wu2) {
			if (wu1.mScore > wu2.mScore) {
				return 1;
			} else if (wu1.mScore == wu2.mScore) {
				return 0;
			} else {
				return -1;
			}
		}
	}; 	
	
	/**
	 * Orders moves by ascending mServerId; sortMoveArray uses it so moves replay in server order.
	 */
	static final Comparator<WordMove> sMoveSorter = new Comparator<WordMove>() {
		public int compare(WordMove m1, WordMove m2) {
			if (m1.mServerId < m2.mServerId) {
				return -1;
			} else if (m1.mServerId > m2.mServerId) {
				return 1;
			} else {
				return 0;
			}
		}
	};
	
	/**
	 * Display states stored in the displayState column and recomputed by updateDisplayState. While
	 * no moves are loaded, isGameOver, didWin, didLose, didDraw and isUsersTurnGL read the outcome
	 * from this stored value.
	 */
	public static final int DSUnknown			= 0;
	public static final int DSMatchmaking		= 1;
	public static final int DSYourMove			= 2;
	public static final int DSTheirMove		= 3;
	public static final int DSYouWon			= 4;
	public static final int DSTheyWon			= 5;
    public static final int DSDeclinedInvite	= 6;
    public static final int DSDraw             = 7;
	
	public static final int DSGameOOS = 8;
	
	public static final int DSHidden 			= 9;

	
	public void allowPushingOfBackKey() {
		mCanPushBackKey = true;
	}
	
	/**
	 * Builds a game with no activity attached; internalMakeMoveGame, drawHighlightedWord and
	 * drawWordCompletedAnimation skip their drawing while mActivity is null.
	 */
	public WordGame() {
		this.init();
	}
		
	public WordGame(WordsActivity context) {
		mActivity = context;
		this.init();
	}
	
	/**
	 * Resets the board and per-game state to the defaults of an unloaded game. The dictionary is
	 * static and is loaded once, then shared by later games.
	 */
	public void init() {
		LogManager.add("Game " + this + " init");
		loadDictionary();
		// 225 cells is the 15 by 15 grid; both boards start with -1, meaning empty, in every cell.
		mBoard = new int[225];
		mViewBoard = new int[225];
		for (int i = 0; i < 225; i++) { 
			mBoard[i] = -1;
			mViewBoard[i] = -1;
		}
		mPlayerList = new ArrayList<WordUser>();
		mShowInDeleteList = true;
		mMyColor = 0; 
		mSendingMove = null;
		mLastLocalMove = null;
		mLastServerMoveId = -1;
		mCreatedByUserId = -1;
		mLastChatMessageId = -1;
		mIsOOS = false;
		mIsSuperOOS = false;
		mOOSResyncStatus = sNeverResynced;
		mDisplayState = 0;
		mServerMoveCount = -1;
		mPrimaryKey = -1;
		mClientVersion = 3.35f;

		mRackSlot0 = -1;
        mRackSlot1 = -1;
        mRackSlot2 = -1;
        mRackSlot3 = -1;
        mRackSlot4 = -1;
        mRackSlot5 = -1;
        mRackSlot6 = -1;		
		mMoves = new ArrayList<WordMove>();
				
		// The generator is left unseeded here; hydrate seeds it before any tile is drawn.
		mRandomGenerator = new MersenneTwisterFast();
				
		mParsingChatMessages = null;
		mValidWords = new ArrayList<String>();
		mInvalidWords = new ArrayList<String>();
	}
	
	private ArrayList<WordPiece> mPieceDefinitions;

	/**
	 * Builds the piece definitions once per game, then refills the bag from them. A bag that
	 * already exists is emptied first, so a second call does not double the tiles.
	 */
	public void createPiecesAndFillLetterBag() {
		if (mPieceDefinitions == null) {
			mPieceDefinitions = new ArrayList<WordPiece>();
			WordGameDictionary.createPieceDefinitions305(mPieceDefinitions);
		}
		if( mLetterBag == null) {
			mLetterBag = new LetterBag();
		}else{
			mLetterBag.mPieceList.clear();
		}
		fillLetterBag();
	}
	
	public void fillLetterBag() {
		// Adds one bag entry per definition, so the bag's starting contents mirror the definition
		// list.
		for (WordPiece thepiece : mPieceDefinitions) {
			mLetterBag.addPiece(thepiece);
		}			
	}

	
	/**
	 * Returns -1 outside the grid, which the switch in calculatePoints treats as a plain square.
	 */
	public static int getBoardSquareType(int x, int y) {
		int squareValue = -1;					
		if ((x >= 0) && (x < 15) &&
				(y >= 0) && (y < 15)) {
			squareValue = mBoardLayout[x][y];
		}					
		
		return squareValue;	
	}
	
	
	/**
	 * Looks a definition up by its position in the list, so it relies on a piece's id matching its
	 * index; an id outside the list returns null.
	 */
	public WordPiece getPieceById(int pieceId) {
		if( pieceId >= 0 && pieceId < mPieceDefinitions.size()) {			
			return mPieceDefinitions.get(pieceId);
		}
			
		return null;
	}
	
	/**
	 * Searches by mPieceId rather than by position, and returns an empty string when no definition
	 * matches.
	 */
	public String getCharFromPieceType(int pieceId) {
		for (WordPiece thepiece : mPieceDefinitions) {
			if( thepiece.mPieceId == pieceId) {
				return thepiece.mPieceString;
			}
		}
		
		return "";
	}
	
	/**
	 * Exact, case-sensitive match on mPieceString; -1 when none matches.
	 */
	public int getPieceIdFromChar(String pieceChar) {
		for (WordPiece thepiece : mPieceDefinitions) {
			if (thepiece.mPieceString.equals(pieceChar)) {
				return thepiece.mPieceId;
			}
		}			
		return -1;
	}
	
	/**
	 * Deals both racks once. The first player is the creator, and the second is whichever of the
	 * current user and the opponent did not create the game. The dealing order fixes which random
	 * draws each rack receives, so a replay must deal in this same order.
	 */
	public void setupWordPlayers(){
		if( mPlayerList.size() == 0){
			int numPlayers = 2;
			
			for( int i = 0; i < numPlayers; i++){
				createPlayer();
			} 
			
			mPlayerList.get(0).mUserId = mCreatedByUserId;
			if (mCreatedByUserId == CurrentUser.mCurrentUser.mServerId) {
				mPlayerList.get(1).mUserId = mOpponentServerId;
			} else {
				mPlayerList.get(1).mUserId = CurrentUser.mCurrentUser.mServerId;				
			}
	
		}
	}
	
	/**
	 * Adds a player with seven tiles drawn from the shared bag, stopping early if the bag runs
	 * dry. The player's id stays -1 until setupWordPlayers assigns one, and the method returns
	 * true in every case.
	 */
	public boolean createPlayer(){
		WordUser wordUser = new WordUser(-1);
		mPlayerList.add(wordUser);		
		
		WordPiece piece;			
	
		for( int i=0; i< 7; i++){
			piece = mLetterBag.removePieceUsingRandomGenerator(mRandomGenerator);
			LogManager.ntAddAssertEntryFromFile( (piece != null), "createPlayer", "piece is nil after removePieceUsingRandomGenerator", "iteration " + i);
			if (piece == null) {
				break;
			}
			wordUser.addPiece(piece);
		}	
		
		return true;
	}
	
	public int getNumberOfPlayers() {
		return mPlayerList.size();
	}

	/**
	 * Linear search; returns null when no player has the id.
	 */
	public WordUser getWordUserWithId(int id){
		for ( WordUser user : mPlayerList){ //for loop would be better for speed, but who cares
			if( user.mUserId == id)
				return user;
		}	
		return null;
	}
		
	/**
	 * In pass-and-play, when it is not the current user's turn, the player stored under id 4 gets
	 * the move instead of the move's own user id.
	 */
	public WordUser getWordUserForMove(WordMove move){
		WordUser wordUser = getWordUserWithId(move.mUserId);		
		if( isPassAndPlay() && !isUsersTurn(CurrentUser.mCurrentUser)){
			wordUser = getWordUserWithId(4);
		}
		return wordUser;
	}
	
	/**
	 * Returns the player whose turn it is: the current user on their turn, otherwise the player
	 * matching mOpponentServerId.
	 */
	public WordUser getCurrentWordUser(){
		int currentTurnUserId = CurrentUser.mCurrentUser.mServerId;		
		
		if( !isUsersTurn(CurrentUser.mCurrentUser) ){
			currentTurnUserId =  mOpponentServerId;
		}
			
		return getWordUserWithId(currentTurnUserId);
	}
	
	/**
	 * Returns the id of the player not on turn. resignGame uses it as the winner, so the player on
	 * turn loses by resigning.
	 */
	public int getNonCurrentUserId(){
		return isUsersTurn( CurrentUser.mCurrentUser ) ? mOpponentServerId :
			CurrentUser.mCurrentUser.mServerId;
	}
	
	public boolean canMakeMove(){
		return canMakeMoveIgnoringTurn(false);
	}
	
	public boolean canPushBackKey() {
		return mCanPushBackKey;
	}
	
	/**
	 * A pass-and-play game needs only that the game is running and no send is in flight. Otherwise
	 * the game must also be out of matchmaking, and it must be the current user's turn unless
	 * ignoreTurn is set.
	 */
	public boolean canMakeMoveIgnoringTurn(boolean ignoreTurn){
		if( isPassAndPlay() ){
			return !isGameOver() && (mSendingMove == null);
		}
		return !isGameOver() && (mSendingMove == null) && !isMatchmaking() && 
				(ignoreTurn || isUsersTurn(CurrentUser.mCurrentUser) || (mOpponent != null && mOpponent.mServerId == 4)); 
	}
	
	/**
	 * Sums each word: every tile's point value times its letter bonus, the word total times its
	 * word bonus, plus 35 when the move placed seven tiles. Square bonuses count only for tiles
	 * flagged mIncludeTileBonus, which calculateWords sets for pieces belonging to this move.
	 * Example: tiles worth 1, 4 and 1, with the 4 on a type 3 square and another new tile on type
	 * 1, give (1 + 8 + 1) × 2 = 20.
	 */
	public int calculatePoints(ArrayList<WordMove> words, WordMove inMove){
		int wordCount = words.size();
		int total = 0;		
		
		for (int i = 0; i < wordCount; i++) {
			WordMove word = words.get(i);
			int multiplier = 1;
			int countHere = word.getCount();
			int temptotal = 0;
			
			for (int p = 0; p < countHere; p++) {
				GamePieceMove currentPiece = word.getMoveAtIndex(p);
								
				// get the piecetype
				WordPiece pieceDefinition = getPieceById(currentPiece.mPieceId);
				// try to get the value from the board - -1 if not special
				int pieceValue = 1;
				if (currentPiece.mIncludeTileBonus) {
					// Row and column go in as x and y; the layout is symmetric, so the order does
					// not change the type.
					int tileDefVal = getBoardSquareType(currentPiece.mSquare.mRow, currentPiece.mSquare.mCol);
					
					// 1: double word, 2: triple word, 3: double letter, 4: triple letter, 5: center square
					switch (tileDefVal) {
					case 1:
						multiplier = multiplier * 2;
						break;
					case 2:
						multiplier = multiplier * 3;
						break;
					case 3:
						pieceValue = 2;
						break;
					case 4:
						pieceValue = 3;
						break;
					// Type 5 leaves the multiplier at its value, so the center square scores as a
					// plain square.
					case 5:
						multiplier = multiplier * 1;
						break;
					default:
						break;
					}
				}
				pieceValue = pieceValue * pieceDefinition.mPointValue;
				temptotal += pieceValue;
			}
			
			temptotal = temptotal * multiplier;

			total += temptotal;
		}
		// Seven placements means the whole rack was played.
		if (inMove.mPiecePlacements.size() == 7) {
			total += 35;
		}
		return total;
	}

	/**
	 * Collects the words a move forms, each as a WordMove of tiles, reading the view board when
	 * onViewBoard is true. It anchors at the move's first tile, walks back to the start of the
	 * line, then forward while squares are filled, and keeps runs longer than one tile. For a
	 * one-direction move it also reads the perpendicular word through each placed tile. When the
	 * move has no first tile the list is empty.
	 */
	public ArrayList<WordMove> calculateWords(WordMove theMove, boolean onViewBoard) {
		ArrayList<WordMove> returnWordMoves = new ArrayList<WordMove>();
		
		// figure out if the move is horizontal or vertical
		boolean isHorizontal = theMove.mIsHorizontal;
		boolean isVertical = theMove.mIsVertical;
		
		// need to go until we hit a non-piece in either the vertical or horizontal
		GamePieceMove onePiece = theMove.getMoveAtIndex(0);
		if (onePiece == null) {
			return returnWordMoves;
		}
		int startRow = onePiece.mSquare.mRow;
		int startCol = onePiece.mSquare.mCol;
		
		// A single tile carries no direction, so its filled neighbours decide whether it counts as
		// horizontal, vertical or both. With both set, both lines are read and the cross-word
		// passes are skipped, which yields the same two words.
		if( !isHorizontal && 
			!isVertical && theMove.getCount() == 1){

			// by default catch all words if it is just one piece
			GameBoardSquare upPos = GameBoardSquare.GameBoardSquareMake(startRow - 1, startCol);
			GameBoardSquare dowPos = GameBoardSquare.GameBoardSquareMake(startRow + 1, startCol);
			GameBoardSquare backPos = GameBoardSquare.GameBoardSquareMake(startRow, startCol - 1);
			GameBoardSquare forwPos = GameBoardSquare.GameBoardSquareMake(startRow, startCol + 1);

			if (!(getPieceFromBoard(upPos, onViewBoard) == -1) || !(getPieceFromBoard(dowPos, onViewBoard) == -1)) {
				isVertical = true;
			}
			if (!(getPieceFromBoard(backPos, onViewBoard) == -1) || !(getPieceFromBoard(forwPos, onViewBoard) == -1)) {
				isHorizontal = true;
			}
		}
		

		// go through both directions
		int checkPiece = -1;
		GamePieceMove xPiece;
		WordMove dictionaryWord;
		boolean continueSearching = true;
		GameBoardSquare aSquare;
		
		if (isHorizontal) {
			int currentCol = startCol;
			
			// go to the left
			continueSearching = true;
			// Walks left until an empty or off-board square; getPieceFromBoard returns -1 off the
			// board, so the walk stops at the edge.
			while (continueSearching) {
				aSquare = GameBoardSquare.GameBoardSquareMake(startRow, currentCol-1);
				checkPiece = getPieceFromBoard(aSquare, onViewBoard);
				if (checkPiece == -1) {
					continueSearching = false;
				} else {
					currentCol = currentCol - 1;
				}
			}
			
			// put a mark down	   				
			dictionaryWord = new WordMove();
			
			// go to the right
			continueSearching = true;
			while (continueSearching) {
				aSquare = GameBoardSquare.GameBoardSquareMake(startRow, currentCol);
				checkPiece = getPieceFromBoard(aSquare, onViewBoard);
				
				if (checkPiece == -1) {
					continueSearching = false;
				} else {
					boolean isInclude = false;
					// findMove is given the piece id, so a tile gets its square bonus when its
					// piece is part of this move, and tiles already on the board score at face
					// value.
					if (theMove.findMove(checkPiece) >= 0) {
						isInclude = true;
					}
					int pieceString = checkPiece;
					WordPiece aPiece = getPieceById(pieceString);
					xPiece = new GamePieceMove();
					xPiece.initWithParams(checkPiece, aSquare, isInclude, aPiece.mPieceString);
					dictionaryWord.addMove(xPiece);
					currentCol = currentCol + 1;
				}
			}
			// A run of one tile is the placed tile alone, not a word.
			if( dictionaryWord.getCount() > 1 ){
			   	returnWordMoves.add(dictionaryWord);
			}
			
			// if a new word was formed horizontally, then we need to check all possible vertical combinations
			if( !isVertical ){
				GamePieceMove gameMove;
				for( int i=0; i < theMove.getCount(); i++){
					gameMove = theMove.getMoveAtIndex(i);
					if( gameMove != null ){
						int crossRow = gameMove.mSquare.mRow;
						int crossCol = gameMove.mSquare.mCol;
						
						// go up
						continueSearching = true;
						while( continueSearching ){
							aSquare = GameBoardSquare.GameBoardSquareMake(crossRow - 1, crossCol);
							checkPiece = getPieceFromBoard(aSquare, onViewBoard);
							if( checkPiece == -1){
								continueSearching = false;
							}else{
								crossRow = crossRow-1;
							}
						}
						
						dictionaryWord = new WordMove();
						
						// go down
						continueSearching = true;
						while( continueSearching ){
							aSquare = GameBoardSquare.GameBoardSquareMake(crossRow, crossCol);
							checkPiece = getPieceFromBoard(aSquare, onViewBoard);
							
							if( checkPiece == -1){
								continueSearching = false;
							}else{
								boolean isInclude = false;
								if( theMove.findMove(checkPiece) >= 0){
									isInclude = true;
								}
								int pieceString = checkPiece;
								WordPiece aPiece = getPieceById(pieceString);
								xPiece = new GamePieceMove();
								xPiece.initWithParams( checkPiece, aSquare, isInclude, aPiece.mPieceString);
								dictionaryWord.addMove(xPiece);
								crossRow = crossRow+1;
							}
						}
						if( dictionaryWord.getCount() > 1){
							returnWordMoves.add(dictionaryWord);
						}
					}
				}
			}
		}
		// Mirrors the horizontal pass along the column; for a purely vertical move the horizontal
		// cross words follow.
		if( isVertical ){
			// go up and down
			int currentRow = startRow;
			continueSearching = true;
			
			// go up
			while( continueSearching ){
				aSquare = GameBoardSquare.GameBoardSquareMake( currentRow - 1, startCol );
				checkPiece = getPieceFromBoard(aSquare, onViewBoard);
				if( checkPiece == -1){
					continueSearching = false;
				}else{
					currentRow = currentRow-1;
				}
			}
			
	   		dictionaryWord = new WordMove();
			
			// go down
		   	continueSearching = true;
		   	while( continueSearching ){
		   		aSquare = GameBoardSquare.GameBoardSquareMake(currentRow, startCol);
		   		checkPiece = getPieceFromBoard(aSquare, onViewBoard);
		   		
		   		if( checkPiece == -1){
		   			continueSearching = false;
		   		}else{
		   			boolean isInclude = false;
		   			if( theMove.findMove(checkPiece) >= 0){
		   				isInclude = true;
		   			}
		   			int pieceString = checkPiece;
					WordPiece aPiece = getPieceById(pieceString);
		   			xPiece = new GamePieceMove();
		   			xPiece.initWithParams( checkPiece, aSquare, isInclude, aPiece.mPieceString);
		   			dictionaryWord.addMove(xPiece);
		   			currentRow = currentRow+1;
		   		}
		   	}
		   	if( dictionaryWord.getCount() > 1 ){
		   		returnWordMoves.add(dictionaryWord);
		   	}           
		
			// if a new word was formed vertically, then we need to check all possible horizontal combinations
			if( !isHorizontal ){
				GamePieceMove gameMove;
				for( int i=0; i < theMove.getCount(); i++){
					gameMove = theMove.getMoveAtIndex(i);
					if( gameMove != null ){
			   			int crossRow = gameMove.mSquare.mRow;
			   			int crossCol = gameMove.mSquare.mCol;
			
						// horz word, so let's find it
						// first go to the left until the beginning
						continueSearching = true;
						
						
						// go to the left
						while( continueSearching ){
							aSquare = GameBoardSquare.GameBoardSquareMake(crossRow, crossCol - 1);
							checkPiece = getPieceFromBoard(aSquare, onViewBoard);
							if( checkPiece == -1){
								continueSearching = false;
							}else{
								crossCol = crossCol-1;
							}
						}
						
				   		dictionaryWord = new WordMove();
						
						// go to the right
					   	continueSearching = true;
					   	while( continueSearching ){
					   		aSquare = GameBoardSquare.GameBoardSquareMake(crossRow, crossCol);
					   		checkPiece = getPieceFromBoard(aSquare, onViewBoard);
					   		
					   		if( checkPiece == -1){
					   			continueSearching = false;
					   		}else{
					   			boolean isInclude = false;
					   			if( theMove.findMove(checkPiece) >= 0){
						   			isInclude = true;
						   		}
						   		int pieceString = checkPiece;
						   		WordPiece aPiece = getPieceById(pieceString);
						   		xPiece = new GamePieceMove();
						   		xPiece.initWithParams( checkPiece, aSquare, isInclude, aPiece.mPieceString);
					   			dictionaryWord.addMove(xPiece);
					   			crossCol = crossCol+1;
					   		}
					   	}	
					   	if( dictionaryWord.getCount() > 1){
					   		returnWordMoves.add(dictionaryWord);
					   	}			   	
					}
				}
			}
		}

		return returnWordMoves;
	}
	
	/**
	 * Returns one of the MR codes. Skip moves pass at once, and placement rules are checked by the
	 * move itself. The words are then read from the view board, so the move's tiles must already
	 * be on it for them to be found.
	 */
	public int isValidMove(WordMove move){
		LogManager.ntAddAssertEntryFromFile( (move != null), "isValidMove", "move is nil");
		if (move.isSkipMove()) {
			return MRValidMove;
		}
		
		// check placement
		if( !move.checkPlacement(this) ){
			return MRInvalidPlacement;
		}else{
			ArrayList<WordMove> words = calculateWords(move, true);
			boolean goodWords = validateWords(words);
			if( !goodWords ){
				return MRInvalidWord;
			}
		}
		return MRValidMove;
	}
	
	public int getMoveCount(){
		return mMoves.size();
	}
	
	/**
	 * Checks all words instead of stopping at the first failure, so mInvalidWords lists every
	 * rejected word. An empty list is rejected, so a placement that forms no word of two or more
	 * tiles is invalid.
	 */
	public boolean validateWords(ArrayList<WordMove> words){
		int count = words.size();
		WordMove aMove;
		String wordString;
		boolean result = true;
		mValidWords.clear();
		mInvalidWords.clear();
		
		if (count == 0) {
			return false;
		}
		for(int h=0; h < count; h++){
			aMove = words.get(h);
			wordString = aMove.getWord(this);
			if( !mWordDictionary.isValidWord( wordString, mActivity.getResources()) ){
				mInvalidWords.add(wordString);
				result = false;
			} else {
				mValidWords.add( wordString );
			}
		}
		return result;
	}
	
	/**
	 * Sends the previewed move. It is converted, applied to the view board and stored in the
	 * database before the request, then handed to ServerConnection with the last word and score.
	 * Storing it first lets hydrate treat it as unsent, while it has no positive server id or
	 * creation time, and resend it after a restart. The back key stays disabled until a reply or a
	 * commit re-enables it.
	 */
	public void submitPendingMove(){
		LogManager.ntAddAssertEntryFromFile( (mPendingMove != null), "submitPendingMove", "pendingMove is nil");
		LogManager.add("Game" + this + " submitPendingMove - pendingMove" + mPendingMove);		
		if( mPendingMove != null ){
			mPendingMove.convertWordMoveToMove();
			
			mCanPushBackKey = false;			
			
			// The preview pass with saving sets mMoveIndex to mMoves.size(), the index the move
			// takes once committed.
			internalMakeMoveGame(mPendingMove, true, true);
			
			if(mActivity != null) {
				mActivity.showDialog(1);
			}
			
			// mSendingMove keeps the move for the handler and connection after mPendingMove is
			// cleared below.
			mSendConnection = new ServerConnection();
			mSendingMove = mPendingMove;
			mSendConnection.addMove(WordGameHandler, mPendingMove, mLastWordPlayed, mLastScoreValue);
			notifyStateChanged();
			mPendingMove = null;
		}
	}		


	/**
	 * Forgets the previewed move when there is one; nothing happens otherwise.
	 */
	public void cancelPendingMove() {
		LogManager.add("Game" + this + " cancelPendingMove - pendingMove" + mPendingMove);		
		if(mPendingMove != null) {
			updateViewBoard();
			mPendingMove = null;
		}
	}
	
	/**
	 * Tests the four orthogonal neighbours; squares off the board count as empty.
	 */
	public boolean hasAdjacentPiece(GameBoardSquare square, boolean onViewBoard){
		GameBoardSquare aSquare;
		
		aSquare = GameBoardSquare.GameBoardSquareMake(square.mRow - 1, square.mCol);								
		if (getPieceFromBoard( aSquare, onViewBoard) != -1) {
			return true;
		}
		 
		aSquare = GameBoardSquare.GameBoardSquareMake(square.mRow + 1, square.mCol);								
		if (getPieceFromBoard( aSquare, onViewBoard) != -1) {
			return true;
		}					

		aSquare = GameBoardSquare.GameBoardSquareMake(square.mRow, square.mCol - 1);								
		if (getPieceFromBoard( aSquare, onViewBoard) != -1) {
			return true;
		}					

		aSquare = GameBoardSquare.GameBoardSquareMake(square.mRow, square.mCol + 1);								
		if (getPieceFromBoard( aSquare, onViewBoard) != -1) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Returns -1 for an empty or off-board square, otherwise the piece id on the chosen board.
	 */
	public int getPieceFromBoard(GameBoardSquare square, boolean onViewBoard){
		int piece = -1;
		
		if ((square.mRow < 0) || (square.mRow >= 15) ||
				(square.mCol < 0) || (square.mCol >= 15)) {
			return piece;
		}
		int cellId = GameBoard.convertColRowToCellId(square.mRow, square.mCol);
		if( onViewBoard ){
			piece = mViewBoard[cellId];
		}else{
			piece = mBoard[cellId];
		}
						
		return piece;
	}
	
	/**
	 * This overload has no range check, so the cell id must lie within 0 to 224.
	 */
	public int getPieceFromBoard(int cellId, boolean onViewBoard){
		int piece = -1;								
		
		if( onViewBoard ){
			piece = mViewBoard[cellId];
		}else{
			piece = mBoard[cellId];
		}
						
		return piece;
	}	
	
	/**
	 * Scans all 225 squares, clears each one holding pieceId, and returns how many it cleared.
	 */
	public int removePieceFromBoard(int pieceId, boolean onViewBoard){
		int piecesRemoved = 0;
		GameBoardSquare aSquare = new GameBoardSquare();
		
		for (int x = 0; x < 15; x++) {
			for (int y = 0; y < 15; y++) {
				aSquare.mRow = x;
				aSquare.mCol = y;
				if (getPieceFromBoard(aSquare, onViewBoard) == pieceId) {
					removePieceFromBoardBySquare(aSquare, onViewBoard);
					piecesRemoved++;
				}
			}
		}
		return piecesRemoved;
	}
	
	/**
	 * Empties the square and returns the id it held, -1 if it was already empty.
	 */
	public int removePieceFromBoardBySquare( GameBoardSquare square, boolean onViewBoard ){
		int cellId = GameBoard.convertColRowToCellId(square.mRow, square.mCol);
		
		int oldID;
		if (onViewBoard) {
			oldID = mViewBoard[cellId];
			mViewBoard[cellId] = -1;
		} else {
			oldID = mBoard[cellId];
			mBoard[cellId] = -1;
		}
		return oldID;		
	}		
	
	/**
	 * Returns the stored value; a cell id past the end of mBoard stores nothing and returns 0,
	 * while the view board branch has no such check.
	 */
	public int setPieceOnBoard( GameBoardSquare square, int piece, boolean onViewBoard ){
		int cellId = GameBoard.convertColRowToCellId(square.mRow, square.mCol);

		if (onViewBoard) {
			mViewBoard[cellId] = piece;
			return mViewBoard[cellId];
		} else if (cellId < mBoard.length) {
			mBoard[cellId] = piece;
			return mBoard[cellId];
		} 
		
		return 0;	
	}	
	
	/**
	 * Ends the game when the bag and this player's rack are both empty. It also ends it when the
	 * two last recorded moves scored nothing (skips or swaps), the incoming move is a skip or swap
	 * too, and some player has a positive score. inMove is not yet in mMoves when this runs, so
	 * the second rule spans three scoreless moves in a row.
	 */
	public boolean checkForGameOverForWordUser(WordUser wordUser, WordMove inMove){
		boolean result = false;
		
		if(mLetterBag.getNumber() == 0 && wordUser.mLetterBag.getNumber() == 0 ){
			return true;
		}
		if (mMoves.size() >= 2)
		{
			boolean foundPointGivingMove = false;
			// Looks at exactly the last two entries of mMoves.
			for(int i = mMoves.size() - 1; i >= mMoves.size() - 2; i--) {
				WordMove move = mMoves.get(i);
				if (!move.isSkipMove() && !move.isSwapTilesMove()) {
					foundPointGivingMove = true;
				}
			}
			
			if (!foundPointGivingMove && (inMove.isSkipMove() || inMove.isSwapTilesMove())) {
				// peform check to see if the score is postive
				Iterator<WordUser> iter = mPlayerList.iterator();
				WordUser aWordUser;	
				
				while(iter.hasNext()) {
					aWordUser = iter.next();
					if (aWordUser.mScore > 0) {
						return true;
					}
				}
			}				
		}
		return result;		
	}
	
	/**
	 * When accepting a move, this is called when exchanging tiles
	 */
	public void exchangeTiles(WordMove inMove){	
		// Draws the replacement tiles before the old ones go back into the bag, so a returned tile
		// cannot come straight back in the same exchange. The count is capped by the bag: with 2
		// tiles left and 5 requested, only the first 2 listed ids are exchanged.
		WordPiece piece;

		ArrayList<Integer> tilesToExchange = inMove.getExchangeTilePieceIds();
		int exchangeTileCount = tilesToExchange.size();
		// check with the remaining tiles
		if( mLetterBag.getNumber() < exchangeTileCount )
		{
			exchangeTileCount = mLetterBag.getNumber();
		}	
		
		ArrayList<WordPiece> newTileSet = new ArrayList<WordPiece>();
		int aPiece;
		// create new tiles
		for( aPiece=0; aPiece<exchangeTileCount; aPiece++)
		{
			piece = mLetterBag.removePieceUsingRandomGenerator(mRandomGenerator);
			newTileSet.add(piece);
		}		
		
		WordUser wordUser = getWordUserForMove(inMove);
		if (wordUser == null) {
			return;
		}

		// remove tiles
		for(aPiece=0; aPiece<exchangeTileCount; aPiece++)
		{
			int pieceId = tilesToExchange.get(aPiece);
			piece = wordUser.mLetterBag.getPieceById(pieceId);
			// A listed tile missing from the rack flags the game out of sync and stops the
			// exchange.
			attemptResyncIf((piece == null), "exchangeTiles a piece was null");
			if( piece == null)
				return;
			wordUser.mLetterBag.removePieceByID(piece.mPieceId);
			mLetterBag.addPiece(piece);
		}

		// put new ones in place
		for(aPiece=0; aPiece<exchangeTileCount; aPiece++ )
		{
			piece = newTileSet.get(aPiece);

			wordUser.mLetterBag.addPiece(piece);
		}		
	}
	
	public void updateViewBoard() {
	}
	
	/**
	 * x2 carries the winner's id, which didWin and didLose compare with the current user's id once
	 * the last move counts as a game-over move.
	 */
	public void sendGameWonMoveWithWinningUserId(int inWinningUserId) {
		WordMove thePendingMove = new WordMove();
		
		thePendingMove.mGameId = mServerId;
		thePendingMove.x2 = inWinningUserId;
		thePendingMove.setMetaMove(100);
		makePendingMove(thePendingMove);
		submitPendingMove();
	}
	
	/**
	 * Runs after a committed move. When the local rules have ended the game and the current user
	 * made the last move, this device reports the result by sending the game-won move. The
	 * isGameOverMove and isResign checks stop a repeat once such a move is last. Returns whether a
	 * move was sent.
	 */
	public boolean checkToSendGameOverMove() {
		// see if the last local move is a metamove for a game over or for resign
		boolean result = false; 
		if ((mLastLocalMove != null) && mWordGameOver && !mLastLocalMove.isGameOverMove() && !mLastLocalMove.isResign() &&
				mLastLocalMove.mUserId == CurrentUser.mCurrentUser.mServerId) {
			
			sendGameWonMoveWithWinningUserId(mWinningUserId);
			result = true;
		}
		
		return result;
	}
	
	/**
	 * Sends a move that exchanges the given tiles
	 * @param gamePieceIds - the ids of the pieces to exchange with the server
	 */
	public void sendExchangetilesMove( ArrayList<Integer> gamePieceIds ){
		// Builds a swap move from the listed piece ids under meta code 101 and sends it through
		// the same preview-then-submit path as a word.
		WordMove thePendingMove = new WordMove();
		thePendingMove.mGameId = mServerId;
		thePendingMove.setMetaMove(101);
		
		thePendingMove.buildExchangeTilesMove(gamePieceIds);
		makePendingMove(thePendingMove);
		submitPendingMove();			
	}
		
	/**
	 * Previews a move on the view board without saving it and keeps it as mPendingMove for
	 * submitPendingMove. A game flagged out of sync ignores the call. The assertion only logs when
	 * neither canMakeMove nor a meta move applies; the preview still happens.
	 */
	public void makePendingMove(WordMove move) {
		LogManager.add("Game" + this + " makeMove:move" + move + 
				" - move.moveIndex " + move.mMoveIndex + ", move.primaryKey " + move.mPrimaryKey + ", move.serverID " + move.mServerId);
		if (mIsOOS) {
			return;
		}
		move.mGameId = mServerId;
		
		LogManager.ntAddAssertEntryFromFile((canMakeMove() || move.isMetaMove()), "makePendingMove", "can't make move and move isn't meta move");		
		internalMakeMoveGame(move, true, false);
		notifyStateChanged();
		mPendingMove = move;
	}
	
	/**
	 * Creates and loads the shared dictionary on first use; later calls and other games reuse it.
	 */
	public static void loadDictionary() {
		if( mWordDictionary == null ){
			mWordDictionary = new WordGameDictionary();
			mWordDictionary.loadDictionary();
		}
	}
	
	/**
	 * XORs every cell value together and, for each cell not equal to 0, also flips bit number
	 * counter, where counter runs 0 to 31 and wraps. Empty cells hold -1, so they count as
	 * non-zero too. Example: a cell holding 5 at counter 3 contributes 5 ^ 8 = 13.
	 * internalMakeMoveGame compares this value with the checksum a move carries.
	 */
	public int getBoardChecksum(int[] inBoard) {
		int checksum = 0;
		int counter = 0;
		for (int y = 0; y < 15; y++) {
			for (int x = 0; x < 15; x++) {
				int cellID = inBoard[(y * 15) + x];
				checksum = checksum ^ cellID;
				if (cellID != 0) {
					checksum = checksum ^ (1 << counter);
				}
				counter = counter + 1;
				if (counter == 32) {
					counter = 0;
				}
			}
		}
		return checksum;
	}

	// notify the user that it needs to resync
	public void attemptResyncIf(boolean isOOS, String description) {
		// The first detection logs the details, reports them to the server and as an analytics
		// event, marks the game OOS and super-OOS, hides it from the delete list, sets DSGameOOS
		// and saves. Later detections only log. Nothing happens when isOOS is false.
		if (isOOS) {
			// post the status to the server
			// send this message to the server
			if (description == null) {
				description = new String("None");
			}
			if ( mIsOOS || mDisplayState == DSGameOOS ) {
				String logMsg = "Game " + this + " already out of sync and being ignored in Game serverID " + mServerId + ", reason " + description +
					", primaryKey " + mPrimaryKey + ", moves.count " + mMoves.size() + ", serverMoveCount " + mServerMoveCount;			
				LogManager.add(logMsg);
			} else {
				String logMsg = "Game " + this + " went out of sync in Game serverID " + mServerId + ", reason " + description + 
					", primaryKey " + mPrimaryKey + ", moves.count " + mMoves.size() + ", serverMoveCount " + mServerMoveCount;
				HashMap<String, String> temp = new HashMap<String, String>();
				temp.put("description","Game went out of sync:"+logMsg);
				FlurryAgent.logEvent("state_info: active_games: oos",temp);
				LogManager.add(logMsg);
				LogManager.transmitToServer("Game went out of sync");
				// The resync flag is raised only while the status is still sNeverResynced.
				if( mOOSResyncStatus == sNeverResynced){
					Log.e(LOG_TAG, "Attempting to resync game with serverID: " + mServerId);
					mOOSResyncStatus = sFlaggedToResync;
				}
				mIsOOS = true;
				mShowInDeleteList = false;
				mIsSuperOOS = true;
				mDisplayState = DSGameOOS;
				saveToDatabase();				
			}
		}		
	}	
	
	/**
	 * The creator moves on even mTurn and the other player on odd; for example, mTurn 3 is the
	 * other player's turn. Users are matched by mServerId, so any id other than the creator's
	 * counts as the second player.
	 */
	public boolean isUsersTurn(WordUser theUser){
		boolean result = false;
		
		if( mCreatedByUserId == theUser.mServerId ){
			if( mTurn % 2 == 0 ){
				result = true;
			}else{
				result = false;
			}
		}else if( mCreatedByUserId != theUser.mServerId ){
			if( mTurn % 2 != 0){
				result = true;
			}else{
				result = false;
			}
		}			
		return result;		
	}
	
	/**
	 * Before moves are loaded, the stored display state decides: the current user's turn when it
	 * is DSYourMove, the other player's otherwise. A super-OOS game is nobody's turn.
	 */
	public boolean isUsersTurnGL(WordUser theUser){
		boolean result = false;
		
		if( mIsSuperOOS ){
			return result;
		}		
		
		if( mMoves.size() == 0 && mDisplayState != 0){
			if( isPassAndPlay() ){
				result = ( mDisplayState == DSYourMove );
			}else{
				if( theUser == CurrentUser.mCurrentUser){
					result = ( mDisplayState == DSYourMove );
				}else{
					result = ( mDisplayState != DSYourMove );
				}
			}
		}else{		
			result = isUsersTurn(theUser);
		}
		
		return result;		
	}	
	
	/**
	 * Reports whether the game ended in a declined invite; when a user is given, it must also be
	 * that user's turn. Matchmade, pass-and-play and super-OOS games return false. With moves
	 * loaded, the answer comes from whether the last move is a decline.
	 */
	public boolean isDeclinedInviteFrom( WordUser user ){	
		boolean result;
		
		if( mIsSuperOOS ){
			return false;
		}
		
    	if( mCameFromMatchmaking || isPassAndPlay() ){
    		return false;
    	}
    	
    	// With no moves loaded and DSDeclinedInvite stored, the invited player (not the creator)
    	// counts as the one who declined.
    	if( mMoves.size() == 0 && mDisplayState != 0 && mDisplayState == DSDeclinedInvite ){
    		if( user == null )
    			result = true;
    		else
    			result = user.mServerId != mCreatedByUserId;
    	}else{
    		if( user == null ){
    			if( mMoves.size() > 0)
    				result = mMoves.get( mMoves.size() - 1 ).isDeclineInviteMove();
    			else
    				result = false;
    		}else{
    			result = isUsersTurn(user);
    			if( result ){
    				if( mMoves.size() > 0 ){
    					result = mMoves.get( mMoves.size() - 1 ).isDeclineInviteMove();
    				}else{
    					result = false;
    				}
    			}
    		}
    	}

		return result;  
	}	
	
	/**
	 * Ends the game: each player loses the point total of their remaining tiles, and a player with
	 * an empty rack gains the sum of all those deductions. The higher final score wins. On a tie,
	 * the higher score before the adjustment wins, and a tie there as well goes to the second
	 * player. Example: 100 with 3 points left against 95 with an empty rack becomes 97 against 98,
	 * so the second player wins. Exactly two players are assumed.
	 */
	public int computeGameOverScore(){
		WordUser user;
		WordUser winningUser = null;

		// Scores before the adjustment, kept for the tie-break.
		int[] userPoints = new int[ mPlayerList.size() ];
		
		for( int i=0; i<mPlayerList.size(); i++){
			user = mPlayerList.get(i); 
			userPoints[i] = user.mScore;
		}
		
		int amountOfPoints = 0;
		int u = -1;
		
		// subtract points
		for (int z = 0; z < mPlayerList.size(); z++) {
			user = mPlayerList.get(z);
			
			int totPiecePoints = 0;
			
			for(int r = 0; r < user.mLetterBag.getNumber(); r++ ){
				WordPiece aPiece = user.mLetterBag.getPieceAtIndex(r);
				totPiecePoints += aPiece.mPointValue;
			}
			user.addToScore(-totPiecePoints);
			
			// If both racks are empty, u ends at the second player, who then gains 0.
			if( totPiecePoints == 0 ){
				u = z;
			}
			amountOfPoints += totPiecePoints;
		}
		
		// add pts
		if( u != -1 ){
			user = mPlayerList.get(u);
			user.addToScore(amountOfPoints);
		}
		
		WordUser user1 = mPlayerList.get(0);				
		WordUser user2 = mPlayerList.get(1);
		
		if( user1.mScore > user2.mScore){			
			winningUser = user1;
		}else if(user1.mScore < user2.mScore) {
			winningUser = user2;
		}else if( user1.mScore == user2.mScore ){
			int oldScore1 = userPoints[0]; 
			int oldScore2 = userPoints[1];
			
			// winner goes to highest
			if(oldScore1 > oldScore2){
				winningUser = user1;
			}else{
				winningUser = user2;
			}
		}
						
		return winningUser.mUserId;
	}
	
	public void hydrate(){
		hydrate(false);
	}
	
	/**
	 * Rebuilds the game from the database once per instance. It seeds the generator, deals the bag
	 * and racks, and replays stored moves in server-id order on the committed board without saving
	 * them again. Moves lacking a positive server id or creation time are unsent: dropUnsentMoves
	 * deletes them, otherwise the one found is resent unless a committed move already holds its
	 * index. Finally it checks for a game-over report and highlights the last word.
	 */
	public void hydrate(boolean dropUnsentMoves){
		if( mHasLoadedMoves ){
			return;
		}
		// Seeding has to happen before setupWordPlayers deals the racks, since the deal and every
		// later draw come from this generator.
		mRandomGenerator.setSeed(mRandomSeed);			
		createPiecesAndFillLetterBag();
		
		// create 2 players
		setupWordPlayers();
		
		Cursor cursor;
		ArrayList<WordMove> temp = new ArrayList<WordMove>();
		String sqlQuery;
		WordMove move;
		
		// pull all moves out of db
		sqlQuery = "gamePrimaryKey = " + mPrimaryKey;
		
		// get all of the moves from db
		DatabaseHelper dbHelper = new DatabaseHelper();
		dbHelper.openDatabase();
		cursor = dbHelper.getMoves(sqlQuery);
		if( cursor != null ){
			while( cursor.moveToNext() ){
				move = new WordMove(); 
				move.init();
				move.loadFromDatabaseRow(cursor);
				temp.add(move);
				LogManager.add("loaded move" + move + " - move.moveIndex " + move.mMoveIndex + ", move.primaryKey " + move.mPrimaryKey + ", move.serverID " + move.mServerId);				
			}
			cursor.close();
		}
		dbHelper.close();
		ArrayList<WordMove> moves = sortMoveArray(temp);
		WordMove currentUnsentMove = null;
		for( WordMove nextMove : moves ){
			if( nextMove.mCreatedAt > 0 && nextMove.mServerId > 0 ){
				// Index mismatches are only logged here; parseComplete is where such a mismatch
				// flags a resync.
				boolean possibleOOS = ( nextMove.mMoveIndex != mMoves.size());
				if( possibleOOS ){
					String logMsg = "Possible OOS detected!  Move index does not equal move size.  ServerId=" 
						+ mServerId + " move.mPrimaryKey=" + nextMove.mPrimaryKey + 
						" mMoveIndex=" + nextMove.mMoveIndex + " mMoves.size()=" + mMoves.size();
					LogManager.add(logMsg);
				}					

				internalMakeMoveGame(nextMove, false, false);					
				CurrentUser.mCurrentUser.updateWithLatestServerMoveId(nextMove.mServerId);
			
			}else{
				LogManager.ntAddAssertEntryFromFile( (currentUnsentMove == null), "hydrate", "we already have an unsentMove int the DB");				
				currentUnsentMove = nextMove;
				if( dropUnsentMoves ){
					currentUnsentMove.removeFromDatabase();
					currentUnsentMove = null;
				}
				LogManager.add("unsent move" + nextMove + " - move.moveIndex " + nextMove.mMoveIndex + ", move.primaryKey " + nextMove.mPrimaryKey + ", move.serverID " + nextMove.mServerId);
			}			
		}
		
		if( currentUnsentMove != null ){
			// An unsent move whose index is below the move count is deleted rather than resent,
			// since a committed move already holds that index.
			if( currentUnsentMove.mMoveIndex < mMoves.size() ){
				LogManager.add("unsent move already sent - moves.count " + mMoves.size());
				currentUnsentMove.removeFromDatabase();
			}else{
				// Re-previewing and submitting puts the move back on the view board and in flight,
				// the same path a fresh move takes.
				makePendingMove(currentUnsentMove);
				submitPendingMove();
			}			
		}else{
			// Checked only when no unsent move is being resent.
			checkToSendGameOverMove();
		}
		drawHighlightedWord( );		
		mHasLoadedMoves = true;
	}	
	
	// parsing stuff
	public String toXml(){
		// Returns a fixed element with no game data in it.
		return "<game />";
	}
	
	private ArrayList<WordMove> mParsingMoves;
	private ArrayList<ChatMessage> mParsingChatMessages;
	
	/**
	 * Buffers moves from the server until parseComplete applies them.
	 */
	public void parseMove(WordMove move){
		if( mParsingMoves == null){
			mParsingMoves = new ArrayList<WordMove>();
		}
		mParsingMoves.add(move);
	}
	
	/**
	 * Buffers chat messages until parseComplete stores them.
	 */
	public void parseChatMessage(ChatMessage chatMessage){
		if( mParsingChatMessages == null){
			mParsingChatMessages = new ArrayList<ChatMessage>();
		}
		mParsingChatMessages.add(chatMessage);		
	}
	
	/**
	 * Replaces the global current user with the parsed one and saves it.
	 */
	public void parseCurrentUser(WordUser user){
		CurrentUser.mCurrentUser = user;
		CurrentUser.mCurrentUser.saveToDatabase();		
	}
	
	/**
	 * Records a parsed user. An id above 0 is looked up in LoadedUsers, added when unknown, and
	 * renamed and saved when the stored name differs. A user other than the current user becomes
	 * the opponent when none is set, and mOpponentServerId follows the opponent's id.
	 */
	public void parseUser(WordUser user){
		mUserId = user.mServerId;
		mUserName = user.mName;
		LogManager.ntAddAssertEntryFromFile( (user != null), "parseUser", "userName is null" );
		if( mUserId > 0 ){
			user = LoadedUsers.findUserByServerId(mUserId);
			if( user == null ){
				user = new WordUser(); 
				user.initWithName(mUserName, mUserId);
				LoadedUsers.addUser(user);
			}else{										
				// we found a user
				// if the name is different, save both names
				if( user.mName == null || !user.mName.equals( mUserName ) ){
					user.mName = mUserName;
					user.generateNameComponents();
					user.saveToDatabase();
				}
			}
		}

		String logMsg = "Game: " + mServerId + ", " + 
        "userID = " + mUserId + ", " +
        "currentUser.serverID = "  + ((CurrentUser.mCurrentUser != null) ? CurrentUser.mCurrentUser.mServerId : 0 ) + ", " +
        "opponent.serverID = " + ((mOpponent != null) ? mOpponent.mServerId : 0);
        LogManager.add(logMsg);
			
        // An existing, different opponent is kept; the assertion only logs the mismatch.
        if( user != null && mUserId != CurrentUser.mCurrentUser.mServerId ){
			String errorMessage = "opponent.serverID " + ((mOpponent == null) ? 0 : mOpponent.mServerId) + " != userID "  + mUserId; 
			LogManager.ntAddAssertEntryFromFile( ((mOpponent == null) || (mOpponent.mServerId == mUserId)), "parseUser", "opponent is not nil", errorMessage);
						
			if( mOpponent == null ){				
				mOpponent = user;
			}
			
			mOpponentServerId = mOpponent.mServerId;
		}
		
		mUserId = 0;
		mUserName = null;
	}
		
    /**
     * Copies one XML element into its matching field and ignores unknown names; a game flagged out
     * of sync ignores every element. updated_at moves the current user's latest game date instead
     * of a field of this game.
     */
    public void parser( String elementName, String xml ){
    	if( mIsOOS ) {
    		// bail if we're out of sync
    		return;
    	}
    	actuallyChangedShit = false; 
    	
    	if( "id".equals( elementName )){
    		mServerId = Integer.parseInt(xml); 
    	}else if( "created_at".equals(elementName)){
    		mCreatedAt = DateTimeHelper.getDateFromRailsString(xml);    		
    		
    	}else if( "updated_at".equals(elementName)){
    		// don't set this
    		// update currentUser lastGameDate
    		long updatedAt = DateTimeHelper.getDateFromRailsString(xml);
    		if (CurrentUser.mCurrentUser != null) {
    			CurrentUser.mCurrentUser.updateWithLatestGameDate(updatedAt);
    		}
    	}else if( "created_by_user_id".equals( elementName )){
    		mCreatedByUserId = Integer.parseInt(xml);
	    }else if( "random_seed".equals( elementName )){
	    	mRandomSeed = Integer.parseInt(xml);    	
	    }else if( "move_count".equals( elementName )){
	    	mServerMoveCount = Integer.parseInt(xml);    	
	    }else if( "chat_session_id".equals( elementName )){
	    	// A chat_session_id that is not an integer leaves the old value in place.
	    	try {
	    		mChatSessionId = Integer.parseInt(xml);
	    	} catch (Exception e) { }
	
    	} else if ( "client_version".equals(elementName) ){
    		mClientVersion = Double.parseDouble(xml); 		
	    }
    }   
    
    /**
     * Returns the pk column of the first stored game with this server id, or -1 when none is
     * stored.
     */
    public int getGamesPrimaryKey() {
    	int serverID = -1;
    	DatabaseHelper dbHelper = new DatabaseHelper();
		dbHelper.openDatabase();
		Cursor cursor = dbHelper.getGameWithServerId(mServerId);
		if (cursor != null) {
			cursor.moveToFirst();
			if( cursor.getCount() > 0 ){
	    		int index = cursor.getColumnIndex("pk");
	    		serverID = cursor.getInt( index );
			}
			cursor.close();
		}
		dbHelper.close();
		return serverID;
    }
    
    /**
     * Fills this game from its stored row, if one exists for mServerId.
     */
    public void loadGameBasedOnServerId() {
    	DatabaseHelper dbHelper = new DatabaseHelper();
		dbHelper.openDatabase();
		Cursor cursor = dbHelper.getGameWithServerId(mServerId);
		if (cursor != null) {
			if( cursor.moveToFirst() ){
	    		loadFromDatabaseRow(cursor);
			}
			cursor.close();
		}
		dbHelper.close(); 
    }
    
    /**
     * Applies a finished server parse. The primary key is looked up first, so saves update the
     * existing row. A game with no moves in memory is saved and hydrated before server moves
     * apply. Only moves newer than the last local one are applied and saved, after an index check
     * that flags a resync on mismatch. Without parsed moves, an unseen game loads its row instead.
     * Chat messages are stored and counted as unread, then the game is saved.
     */
    public void parseComplete(){
    	mPrimaryKey = getGamesPrimaryKey();
    	if( mParsingMoves != null ){
    		if( mMoves.size() == 0 ){
    			this.saveToDatabase();
    			hydrate();    			    			
    		}    		
    		ArrayList<WordMove> moves = sortMoveArray(mParsingMoves);
    		for( WordMove nextMove : moves ){   			
    			// Comparing server ids skips moves already replayed by hydrate or committed
    			// locally.
    			if( mLastLocalMove == null || nextMove.mServerId > mLastLocalMove.mServerId ){
		    		LogManager.add("  attempting to apply move" + nextMove + " coming from server, move.moveIndex " + 
		    				nextMove.mMoveIndex + ", move.serverID " + nextMove.mServerId + ", moves.count " + mMoves.size());

		    		// An index that differs from mMoves.size() marks the game out of sync; the
		    		// move is still applied.
		    		attemptResyncIf( (nextMove.mMoveIndex != mMoves.size()), 
		    				"parseComplete() - the move index: " + nextMove.mMoveIndex + " doesn't equal the moves.size(): " + mMoves.size());
					
		    		internalMakeMoveGame(nextMove, false, true);		    		
		    		actuallyChangedShit = true;
    			}    			
	    		// update currentUser lastServerMoveID
    			CurrentUser.mCurrentUser.updateWithLatestServerMoveId( nextMove.mServerId );    			
	    		    		
    			// update myself with the last server move id
    			if( nextMove.mServerId > mLastServerMoveId){
    				mLastServerMoveId = nextMove.mServerId;    			
    			}
    		}			
			mParsingMoves.clear();
			mParsingMoves = null;
			notifyStateChanged();
		} else {
			// mLastServerMoveId stays -1 when no row exists or the row holds no move id, and then
			// the display state is refreshed.
			if (mLastServerMoveId == -1) {
				loadGameBasedOnServerId();
			}

			if (mLastServerMoveId == -1) {
				notifyStateChanged();
			}
		}
    	
    	// While the game has no opponent name it is marked as coming from matchmaking and the
    	// popup flag is raised; once a name arrives the popup flag is cleared.
    	if(isMatchmaking()){
	    	mCameFromMatchmaking = true;
	    	mNeedToDisplayMatchmakingPopup = true;
    	}
    	if( mNeedToDisplayMatchmakingPopup && !isMatchmaking() ){
    		mNeedToDisplayMatchmakingPopup = false;
    	}
    	
    	if( mParsingChatMessages != null ){
    		for( ChatMessage chatMessage : mParsingChatMessages ){
        		chatMessage.mChatSessionId = mChatSessionId;
        		chatMessage.saveToDatabase();
        		if( chatMessage.mServerId > mLastChatMessageId ){
        			mLastChatMessageId = chatMessage.mServerId;
        		}
        		
        		// Each parsed message raises the unread count, whoever sent it.
        		mNumUnreadChats++;
        		CurrentUser.mCurrentUser.updateWithLatestChatMessageId(chatMessage.mServerId);        			
        	}    		
    		mParsingChatMessages.clear();
    		mParsingChatMessages = null;
    	}
       	this.saveToDatabase(); 		    		
    }	    
    
    /**
     * True when some observer id differs from the current user's; false when there is no observer
     * list.
     */
    public boolean isOpponentCurrentlyObserving(){
    	boolean result = false;
    	
    	if( mObservers == null )
    		return false;
    	Iterator<Integer> observerIter = mObservers.iterator();
    	int watcherId;
    	
    	while(observerIter.hasNext()){
    		watcherId = observerIter.next();
    		if( watcherId == CurrentUser.mCurrentUser.mServerId )
    			continue;
    		result = true;
    		break;
    	}
    	return result;
    }    
	
	/**
	 * Builds the database members of a game; with a null instance only the column types are filled in (the schema).
	 * Column types: 1 int, 2 bool, 3 double, 5 string.
	 */
    public static HashMap<String, DatabaseHelper.DatabaseMember> createDatabaseMembersWithInstance( WordGame i ){
    	// The instance branch must produce the same keys as the schema branch, and
    	// loadFromDatabaseRow reads the columns back by these names. Long values are passed in as
    	// strings under type 5 and parsed back with Long.valueOf.
    	DatabaseHelper.DatabaseMember dbMember;    	
    	
    	HashMap<String, DatabaseHelper.DatabaseMember> members = new HashMap<String, DatabaseHelper.DatabaseMember>();
    	
    	DatabaseHelper helper = new DatabaseHelper();
    	
    	if( i == null ){
    		dbMember = helper.new DatabaseMember( 1, null );
    		members.put( "serverID", dbMember );
    		    		
    		dbMember = helper.new DatabaseMember( 1, null );
    		members.put( "opponentServerID", dbMember );
    		
    		dbMember = helper.new DatabaseMember( 5, null );
    		members.put( "lastServerMoveID", dbMember );

    		dbMember = helper.new DatabaseMember( 1, null );
    		members.put( "createdByUserID", dbMember );
    		
    		dbMember = helper.new DatabaseMember( 5, null );
    		members.put( "createdAt2", dbMember );
    		
    		dbMember = helper.new DatabaseMember( 5, null );
    		members.put( "updatedAt2", dbMember );    		
    		    		
    		dbMember = helper.new DatabaseMember( 5, null );
    		members.put( "inviteeName", dbMember );
    		
    		dbMember = helper.new DatabaseMember( 2, null );
    		members.put( "isOOS", dbMember );
    		
    		dbMember = helper.new DatabaseMember( 2, null );
    		members.put( "isSuperOOS", dbMember );

    		dbMember = helper.new DatabaseMember( 1, null );
    		members.put( "myColor", dbMember );

    		dbMember = helper.new DatabaseMember( 1, null );
    		members.put( "displayState", dbMember );

    		dbMember = helper.new DatabaseMember( 5, null );
    		members.put( "lastMoveDate2", dbMember );
    		
    		dbMember = helper.new DatabaseMember( 1, null );
    		members.put( "randomSeed", dbMember );
					
    		dbMember = helper.new DatabaseMember( 5, null );
    		members.put( "lastWordPlayed", dbMember );

    		dbMember = helper.new DatabaseMember( 1, null );
    		members.put( "lastScoreValue", dbMember );

    		dbMember = helper.new DatabaseMember( 2, null );
    		members.put( "lastMoveWasAWord", dbMember );
    		
    		dbMember = helper.new DatabaseMember( 2, null );
    		members.put( "showInDeleteList", dbMember );
    		
    		dbMember = helper.new DatabaseMember( 3, null );
    		members.put( "clientVersion", dbMember );    		
    		
    		// rack slots
    		dbMember = helper.new DatabaseMember( 1, null );
    		members.put( "rackSlot0", dbMember );

    		dbMember = helper.new DatabaseMember( 1, null );
    		members.put( "rackSlot1", dbMember );

    		dbMember = helper.new DatabaseMember( 1, null );
    		members.put( "rackSlot2", dbMember );

    		dbMember = helper.new DatabaseMember( 1, null );
    		members.put( "rackSlot3", dbMember );

    		dbMember = helper.new DatabaseMember( 1, null );
    		members.put( "rackSlot4", dbMember );

    		dbMember = helper.new DatabaseMember( 1, null );
    		members.put( "rackSlot5", dbMember );

    		dbMember = helper.new DatabaseMember( 1, null );
    		members.put( "rackSlot6", dbMember );
    		
    		dbMember = helper.new DatabaseMember( 1, null );
    		members.put( "lastChatMessageID", dbMember );
    		
    		dbMember = helper.new DatabaseMember( 1, null );
    		members.put( "lastReadChatID", dbMember );       		

    		dbMember = helper.new DatabaseMember( 1, null );
    		members.put( "numUnreadChats", dbMember );
    		
    		dbMember = helper.new DatabaseMember( 1, null );
    		members.put( "chatSessionId", dbMember ); 					
    	}else{    	
    		dbMember = helper.new DatabaseMember( i.mServerId );
    		members.put( "serverID" , dbMember );	 		
    		
    		dbMember = helper.new DatabaseMember( i.mOpponentServerId );
    		members.put( "opponentServerID", dbMember );					
    		
    		dbMember = helper.new DatabaseMember( Long.toString(i.mLastServerMoveId ));
    		members.put( "lastServerMoveID", dbMember );			

    		dbMember = helper.new DatabaseMember( Long.toString(i.mCreatedByUserId ));
    		members.put( "createdByUserID", dbMember );	 		
    		
    		dbMember = helper.new DatabaseMember( Long.toString(i.mCreatedAt) );
    		members.put( "createdAt2", dbMember );		
			   		
    		dbMember = helper.new DatabaseMember( i.mInviteeName );
    		members.put( "inviteeName", dbMember );

    		dbMember = helper.new DatabaseMember( i.mIsOOS );
    		members.put( "isOOS", dbMember );		

    		dbMember = helper.new DatabaseMember( i.mIsSuperOOS );
    		members.put( "isSuperOOS", dbMember );
    		
    		dbMember = helper.new DatabaseMember( i.mMyColor );
    		members.put( "myColor", dbMember );		
    		
    		dbMember = helper.new DatabaseMember( i.mDisplayState );
    		members.put( "displayState", dbMember );		
    				
    		dbMember = helper.new DatabaseMember( Long.toString(i.mLastMoveDate) );
    		members.put( "lastMoveDate2", dbMember );
			   		
    		dbMember = helper.new DatabaseMember( i.mRandomSeed );
    		members.put( "randomSeed", dbMember );	   		
			   		 			
			dbMember = helper.new DatabaseMember(i.mLastWordPlayed);
			members.put( "lastWordPlayed", dbMember );
			 		
			dbMember = helper.new DatabaseMember(i.mLastScoreValue);
			members.put( "lastScoreValue", dbMember );
			 		 	
			dbMember = helper.new DatabaseMember(i.mLastMoveWasAWord);
			members.put( "lastMoveWasAWord", dbMember );
			 		
			dbMember = helper.new DatabaseMember(i.mShowInDeleteList);
			members.put( "showInDeleteList", dbMember );   		
    		
			dbMember = helper.new DatabaseMember(i.mClientVersion);
			members.put( "clientVersion", dbMember );    		

			// rack slots
    		dbMember = helper.new DatabaseMember( i.mRackSlot0 );
    		members.put( "rackSlot0", dbMember );		

    		dbMember = helper.new DatabaseMember( i.mRackSlot1 );
    		members.put( "rackSlot1", dbMember );		

    		dbMember = helper.new DatabaseMember( i.mRackSlot2 );
    		members.put( "rackSlot2", dbMember );		

    		dbMember = helper.new DatabaseMember( i.mRackSlot3 );
    		members.put( "rackSlot3", dbMember );		

    		dbMember = helper.new DatabaseMember( i.mRackSlot4 );
    		members.put( "rackSlot4", dbMember );		

    		dbMember = helper.new DatabaseMember( i.mRackSlot5 );
    		members.put( "rackSlot5", dbMember );		

    		dbMember = helper.new DatabaseMember( i.mRackSlot6 );
    		members.put( "rackSlot6", dbMember );    		
    		    		
    		dbMember = helper.new DatabaseMember( i.mLastChatMessageId );
    		members.put( "lastChatMessageID", dbMember );
    		
    		dbMember = helper.new DatabaseMember( i.mLastReadChatId );
    		members.put( "lastReadChatID", dbMember ); 
    		
    		dbMember = helper.new DatabaseMember( i.mNumUnreadChats );
    		members.put( "numUnreadChats", dbMember );
    		
    		dbMember = helper.new DatabaseMember( i.mChatSessionId );
    		members.put( "chatSessionId", dbMember );    		    		
	   	}   	
    	 
    	return members;    	    	
    }    
    
	/**
	 * Loads every persisted field from a game row and passes its last server move id and chat id
	 * to the current user. A super-OOS flag implies OOS, and either one forces DSGameOOS. An OOS
	 * game returns early, before the last move date is passed on and before the matchmaking popup
	 * flag is set. Returns true in every case.
	 */
	public boolean loadFromDatabaseRow( Cursor row ){
		LogManager.add("Game" + this + " loadFromDatabaseRow");
		int index;
		
		index = row.getColumnIndex( "serverID" );
		mServerId = row.getInt( index );
		
		index = row.getColumnIndex( "opponentServerID" );
		mOpponentServerId = row.getInt( index );
		if( mOpponentServerId > 0 ){
			mOpponent =  LoadedUsers.findUserByServerId(mOpponentServerId);
		}
		
		index = row.getColumnIndex( "lastServerMoveID" );
		String lastServerMoveId = row.getString( index );
		if(lastServerMoveId != null)
			mLastServerMoveId = Long.valueOf( lastServerMoveId );
		
		CurrentUser.mCurrentUser.updateWithLatestServerMoveId(mLastServerMoveId);
		
		index = row.getColumnIndex( "createdByUserID" );
		mCreatedByUserId = row.getInt( index );

		index = row.getColumnIndex( "createdAt2" );
		String createdAt = row.getString(index);
		if( createdAt != null ){
			mCreatedAt = Long.valueOf( createdAt );
		}		
		
		index = row.getColumnIndex( "inviteeName" );
		mInviteeName = row.getString( index );
		// The string "null" in this column is read back as no invitee.
		if( mInviteeName.equals("null") ){
			mInviteeName = null;
		}
		
		index = row.getColumnIndex( "pk" );
		mPrimaryKey = row.getInt( index );

		index = row.getColumnIndex( "isOOS" );
		int isOOS = row.getInt( index );
		if( isOOS == 1 ){
			mIsOOS = true;
		}else{
			mIsOOS = false;
		}
		
		index = row.getColumnIndex( "isSuperOOS" );
		int isSuperOOS = row.getInt( index );
		if( isSuperOOS == 1 ){
			mIsSuperOOS = true;
		}else{
			mIsSuperOOS = false;
		}		
				
		index = row.getColumnIndex( "myColor" );
		mMyColor = row.getInt( index );
		
		index = row.getColumnIndex( "displayState" );
		mDisplayState = row.getInt( index );		
		
		index = row.getColumnIndex( "lastMoveDate2" );
		String lastMoveDate = row.getString( index );
		if( lastMoveDate != null )
			mLastMoveDate = Long.valueOf( lastMoveDate );		
		
		mCameFromMatchmaking = false;
		
		index = row.getColumnIndex( "randomSeed" );
		mRandomSeed = row.getInt( index ); 
		
		index = row.getColumnIndex( "lastScoreValue" );
		mLastScoreValue = row.getInt(index);
		
		index = row.getColumnIndex( "lastWordPlayed" );
		mLastWordPlayed = row.getString(index);
		
		index = row.getColumnIndex( "lastMoveWasAWord" );
		boolean b = (row.getInt( index ) == 1)?true:false;
		mLastMoveWasAWord = b;
		
		index = row.getColumnIndex( "showInDeleteList" );
		if( row.getInt(index) == 1 ){
			mShowInDeleteList = true;
		}else{
			mShowInDeleteList = false;
		}		
		
		index = row.getColumnIndex( "clientVersion" );
		mClientVersion = row.getDouble(index);				
		
		index = row.getColumnIndex( "rackSlot0" );
		mRackSlot0 = row.getInt(index);
		index = row.getColumnIndex( "rackSlot1" );
		mRackSlot1 = row.getInt(index);
		index = row.getColumnIndex( "rackSlot2" );
		mRackSlot2 = row.getInt(index);
		index = row.getColumnIndex( "rackSlot3" );
		mRackSlot3 = row.getInt(index);
		index = row.getColumnIndex( "rackSlot4" );
		mRackSlot4 = row.getInt(index);
		index = row.getColumnIndex( "rackSlot5" );
		mRackSlot5 = row.getInt(index);
		index = row.getColumnIndex( "rackSlot6" );
		mRackSlot6 = row.getInt(index);			
		
		index = row.getColumnIndex( "lastChatMessageID" );
		mLastChatMessageId = row.getInt( index );
		CurrentUser.mCurrentUser.updateWithLatestChatMessageId( mLastChatMessageId );
		
		index = row.getColumnIndex( "lastReadChatID" );
		mLastReadChatId = row.getInt( index );
		
		index = row.getColumnIndex("numUnreadChats");
		mNumUnreadChats = row.getInt(index);
				
		index = row.getColumnIndex( "chatSessionId" );
		mChatSessionId = row.getInt( index );		
		
		// check to see if the game is OOS
		if (mIsSuperOOS) {
			mIsOOS = true;
		}
		if( mIsSuperOOS || mIsOOS ){
			mDisplayState = DSGameOOS;
		}
		
		if( mIsOOS ){
			LogManager.add("game is already out of sync, bailing");
			return true;
		}
		LogManager.add("loaded - primaryKey " + mPrimaryKey + ", serverID " + mServerId + ", lastServerMoveID " + mLastServerMoveId);
		LogManager.add("  currentUser.lastServerMoveID " + CurrentUser.mCurrentUser.mLastServerMoveId);		
	    
		// update my lastmovedate
		CurrentUser.mCurrentUser.updateWithLatestGameDate(mLastMoveDate);
		
		if( isMatchmaking() ){
    		mNeedToDisplayMatchmakingPopup = true;
    	}
		return true;
	}
		
	/**
	 * Zeroing the game's and each move's primary key means insertOrUpdateInstanceOfClass receives
	 * 0 instead of the old keys; the key it returns becomes mPrimaryKey and is copied into the
	 * moves.
	 */
	public void insertWholeGameIntoDB(){
		mPrimaryKey = 0;
		for( WordMove oneMove : mMoves ){
			oneMove.mPrimaryKey = 0;
		}
		
		saveWholeGameToDB();
	}
	
	/**
	 * The game is saved first, so its primary key exists before each move stores it as
	 * mGamePrimaryKey.
	 */
	public void saveWholeGameToDB(){
		this.saveToDatabase();		
		
		for( WordMove oneMove : mMoves ){
			oneMove.mGamePrimaryKey = mPrimaryKey;
			oneMove.saveToDatabase();
		}
	}	
	
	/**
	 * Inserts or updates the game row and keeps the key the helper returns.
	 */
	public void saveToDatabase(){
		int primaryKey;
				
		LogManager.add("Game" + this + " saveToDatabase - primaryKey " + mPrimaryKey + ", serverID " + mServerId );
		DatabaseHelper dbHelper = new DatabaseHelper();
		primaryKey = dbHelper.insertOrUpdateInstanceOfClass( "Game", mPrimaryKey, 
				WordGame.createDatabaseMembersWithInstance(this) );			
		mPrimaryKey = primaryKey;
	}			
	
	public static HashMap<String, DatabaseHelper.DatabaseMember> buildSchema(){
		return WordGame.createDatabaseMembersWithInstance(null);
	}	
	
	public boolean isSendingMove() {
		return (mSendingMove != null);
	}	
	
	/**
	 * Server id 4 marks the pass-and-play opponent, shown as "Player 2". Without an opponent name
	 * the invitee's name is used, and null means the game has no opponent yet.
	 */
	public String opponentName() {
		// check to see if the opponent is currently a passthrough for the server
		if (mOpponent != null && mOpponent.mName != null) {
			if (mOpponent.mServerId == 4) {
				return "Player 2";
			}
			return mOpponent.mName;
		} else if ( mInviteeName != null ) {
			return mInviteeName;	
		}
		return null;
	}
	
	/**
	 * A game with neither an opponent name nor an invitee name counts as matchmaking; super-OOS
	 * games do not.
	 */
	public boolean isMatchmaking() {
		if( mIsSuperOOS ){
			return false;
		}

		String opponentName = opponentName();
		
		return (opponentName == null);
	}
	
	/**
	 * Logs only when the colour changes.
	 */
	public void updateMyColor(){
		int myOriginalColor = mMyColor;
		
		if( mCreatedByUserId == CurrentUser.mCurrentUser.mServerId ){
			mMyColor = WHITE;
		}else {
			mMyColor = BLACK;
		}
		
		if( myOriginalColor != mMyColor ){
			LogManager.add("Game" + this + " updateMyColor - myColor " + mMyColor);
		}
	}
	
	/**
	 * Picks the first state that applies, in this order: matchmaking, game over (declined, draw,
	 * won, lost), then whose turn it is. The game row is saved only when the state changes.
	 */
	public void updateDisplayState() {
		int oldState = mDisplayState;
		
		if( isMatchmaking() ){
			mDisplayState = DSMatchmaking;			
		}else if( isGameOver() ){
			if( isDeclinedInviteFrom(null)){			
				mDisplayState = DSDeclinedInvite;
			}else if( didDraw() ){
				mDisplayState = DSDraw;
			}else if( didWin(CurrentUser.mCurrentUser) ){			
				mDisplayState = DSYouWon;
			}else{			
				mDisplayState = DSTheyWon;
			}
		}else if(isUsersTurn(CurrentUser.mCurrentUser ) ){
			mDisplayState = DSYourMove;
		}else{
			mDisplayState = DSTheirMove;				
		}
		if( mDisplayState != oldState ){
			this.saveToDatabase();
			LogManager.add("Game" + this + " updateMyColor - displayState " + mDisplayState);
		}
	}		
	
	/**
	 * Colour first, then display state; a state change then saves the new colour along with it.
	 */
	public void notifyStateChanged(){
		updateMyColor();
		updateDisplayState();
	}
		
	public boolean isOpponentWatching() {
		return true;
	}	
	
	/**
	 * Returns the current user on their turn and mOpponent otherwise.
	 */
	public WordUser getCurrentTurnUser() {
		if( isUsersTurn(CurrentUser.mCurrentUser) ){
			return CurrentUser.mCurrentUser;
		}
		return mOpponent;
	}
	
	/**
	 * A game whose opponent has server id 4 is pass-and-play; super-OOS games never are.
	 */
	public boolean isPassAndPlay(){
		if( mIsSuperOOS ){
			return false;
		}
		return( (mOpponent != null) && (mOpponent.mServerId == 4) );
	}
	
	/**
	 * Without loaded moves the stored display state decides. Otherwise a declined invite, or a
	 * last move that resigns or reports game over, ends the game. Super-OOS games count as over.
	 */
	public boolean isGameOver() {
		if (mIsSuperOOS) {
			return true;
		}
		if ( mMoves.size() == 0  && mDisplayState != 0){
			return (mDisplayState == DSYouWon 
					|| mDisplayState == DSTheyWon
					|| mDisplayState == DSDraw
					|| mDisplayState == DSDeclinedInvite);
		}else if( isDeclinedInviteFrom(null) ){
			return true;
		}
		return (mLastLocalMove != null &&
				(mLastLocalMove.isResign() || 
				mLastLocalMove.isGameOverMove()));
	}
	
	/**
	 * Before moves load, the stored state decides. Otherwise the user wins when the last move
	 * reports game over with the current user's id in x2. In a networked game a resignation by
	 * someone else also wins. In pass-and-play a resignation is credited by turn: the user wins
	 * when it is not their turn.
	 */
	public boolean didWin( WordUser user ){
		if (mIsSuperOOS) {
			return false;
		}
		if ( mMoves.size() == 0  && mDisplayState != 0){
			return (mDisplayState == DSYouWon && user == CurrentUser.mCurrentUser);
		}else if( didDraw() ){
			return false;
		}			
		if( isPassAndPlay() ){
			// the second user should be a winner
			if( ((mLastLocalMove != null && mLastLocalMove.isGameOverMove()) 
							&& (mLastLocalMove.x2 == CurrentUser.mCurrentUser.mServerId))
									|| ((mLastLocalMove != null && mLastLocalMove.isResign()) 
											&& !isUsersTurn(user))){
				return true;
			}
		}else if(((mLastLocalMove != null && mLastLocalMove.isGameOverMove()) 
						&& (mLastLocalMove.x2 == CurrentUser.mCurrentUser.mServerId))
								|| ((mLastLocalMove != null && mLastLocalMove.isResign())
										&& (mLastLocalMove.mUserId != user.mServerId))) {
			return true;			
		}
		
		return false;
	}
	
	/**
	 * Mirror of didWin: game over with another id in x2, or a resignation by this user (by turn in
	 * pass-and-play), counts as a loss.
	 */
	public boolean didLose( WordUser user ){
		if (mIsSuperOOS) {
			return false;
		}
		if ( mMoves.size() == 0  && mDisplayState != 0){
			return (mDisplayState == DSTheyWon && user == CurrentUser.mCurrentUser);
		}else if( didDraw() ){
			return false;
		}	
				
		if( isPassAndPlay() ){
			// the first user should lose
			if( ( ((mLastLocalMove != null && mLastLocalMove.isGameOverMove()) &&
					(mLastLocalMove.x2 != CurrentUser.mCurrentUser.mServerId)) ||
					((mLastLocalMove != null && mLastLocalMove.isResign())  && isUsersTurn(user)) )){
				return true;
			}	
		}else if (((mLastLocalMove != null && mLastLocalMove.isGameOverMove()) &&
				(mLastLocalMove.x2 != CurrentUser.mCurrentUser.mServerId)) ||
				((mLastLocalMove != null && mLastLocalMove.isResign()) &&
						(mLastLocalMove.mUserId == user.mServerId)) ) {
			return true;			
		}
		
		return false;
	}	
	
	/**
	 * A draw is known only from the stored display state before moves load; with moves loaded this
	 * returns false.
	 */
	public boolean didDraw(){
		if (mIsSuperOOS) {
			return false;
		}
		
		if( mMoves.size() == 0 && mDisplayState != 0){
			return (mDisplayState == DSDraw);
		}		
		
		return false; 
	}	
	
	public void acceptInvite(){
		mAcceptedInvite = true;
	}
		
	public void internalMakeMoveGame(WordMove inMove) {
		internalMakeMoveGame(inMove, false, true);
	}

	/**
	 * Commits a move when isViewBoard is false and previews it when true. A commit appends it to
	 * mMoves and makes it mLastLocalMove, while a preview leaves both alone. A checksum carried by
	 * the move that differs from the local one is logged, then replaced by the local value.
	 * insertIntoDb saves the move with its index and then the game. For a committed non-meta,
	 * non-swap move by the current user, it also counts toward mTotalRealMovesMade.
	 */
	public int internalMakeMoveGame(WordMove inMove, boolean isViewBoard, boolean insertIntoDb) {
		int checksum = internalMakeMoveWordGame( inMove, isViewBoard, insertIntoDb );
		
		if (!isViewBoard) {
			LogManager.add("Game" + this + " internalMakeMove - move" + inMove + ", save " + insertIntoDb);
			LogManager.add("  move.primaryKey " + inMove.mPrimaryKey + ", move.serverID " + inMove.mServerId + 
					", move.isResign " + inMove.isResign() + ", move.isGameOverMove " + inMove.isGameOverMove() +
					", move.x1 " + inMove.x1 + ", move.y1 " + inMove.y1 +
					", move.x2 " + inMove.x2 + ", move.y2 " + inMove.y2);			
			mMoves.add(inMove);
			
			// The assertion logs a move older than the previous one; the order is not enforced.
			if( mLastLocalMove != null ){
			     LogManager.ntAddAssertEntryFromFile((inMove.mCreatedAt - mLastLocalMove.mCreatedAt) >= 0, "internalMakeMoveGame", "invalid createdAt time");							  
				mLastLocalMove = null;
			}
			mLastLocalMove = inMove;
			mLastMoveWasAWord = !(inMove.isSkipMove() || inMove.isSwapTilesMove() || inMove.isMetaMove());
			mLastMoveDate = inMove.mCreatedAt;
		}
		// make sure that the checksums match
		boolean isOOS = (inMove.mBoardChecksum != 0) && (inMove.mBoardChecksum != checksum);
		if( isOOS ){
			LogManager.add(" CHECKSUM MISMATCH: local checksum: " + checksum + ", received checksum: " + inMove.mBoardChecksum);
		}
		inMove.mBoardChecksum = checksum;
		if (!isViewBoard) {
			LogManager.add("  move.boardChecksum " + inMove.mBoardChecksum);
		}
		if (insertIntoDb) {
			inMove.mGamePrimaryKey = mPrimaryKey;
			if (isViewBoard) {
				// A preview has not been appended, so its index is the next free one; a commit was
				// just appended at size - 1.
				inMove.mMoveIndex = mMoves.size();
			} else {
				inMove.mMoveIndex = mMoves.size() - 1;
			}
			LogManager.add(" move.primaryKey is " + inMove.mPrimaryKey + " before saveToDatabase");
			inMove.saveToDatabase();
			LogManager.add("  saved move" + inMove + " to database, move.moveIndex " + inMove.mMoveIndex + ", move.primaryKey " + inMove.mPrimaryKey);
			saveToDatabase();

			// count the real moves made by the current user
			if ( !isViewBoard && !inMove.isMetaMove() && !inMove.isSwapTilesMove()
						&& (inMove.mUserId == CurrentUser.mCurrentUser.mServerId)) {
				CurrentUser.mCurrentUser.mTotalRealMovesMade++;
				CurrentUser.mCurrentUser.saveToDatabase();				
			}
		}
		
		if (!isViewBoard) {
			if(mActivity != null){
				mActivity.moveMadeOnGame(inMove, insertIntoDb);

				// The back key stays blocked while a full-screen ad is due.
				if( !mActivity.mShouldDisplayFullScreenAd ){
					mCanPushBackKey = true;				
				}
			}			
		}
		
		if( isOOS ){
			String logMsg = "Possible OOS detected!  Checksums do not match.  ServerId=" 
				+ mServerId + " move.mBoardChecksum" + inMove.mBoardChecksum + " checksum=" + checksum;
			
			LogManager.add(logMsg);
		}
		
		return checksum;
	}
	
	/**
	 * internalMakeMoveWordGame
	 * local function to handle making a move on this particular game.  it will handle all
	 * the little things that need to be accomplished like calculating points and such.
	 */
    public int internalMakeMoveWordGame(WordMove inMove, boolean isViewBoard, boolean insertIntoDb){
		// Applies a move to one board and returns that board's checksum. A preview first copies
		// mBoard over mViewBoard, so repeated previews replace each other. Meta moves change
		// nothing, and swaps exchange tiles and pass the turn only on the committed board. A
		// committed placement scores its words, records the longest one, refills the rack to
		// seven, syncs the view board, passes the turn and tests for game over.
		if (isViewBoard) {
			System.arraycopy(mBoard, 0, mViewBoard, 0, mViewBoard.length);
		}
		
		int returnChecksum;
		int[] checkSumBoard = mBoard;
		
		if (isViewBoard) {
			checkSumBoard = mViewBoard;
		}
		
		if (inMove.isMetaMove()) {
			returnChecksum = getBoardChecksum(checkSumBoard);
			return returnChecksum;
		} else if (inMove.isSwapTilesMove()) {
			if (!isViewBoard) { 
				exchangeTiles( inMove );
				mTurn++;
			}
		} else {
			// always place the pieces
			ArrayList<GamePieceMove> pieces = inMove.mPiecePlacements;
			for (GamePieceMove onePiece : pieces) {
				setPieceOnBoard( onePiece.mSquare, onePiece.mPieceId, isViewBoard );
				
				// in local ios, we updated the board with whatever the user selected.
				// but for android the server only send blank, or bogus letters.
				// in any case, we do the work by checking the local pieceDefinition
				if (!isViewBoard) {
					WordPiece wordPiece = getPieceById(onePiece.mPieceId);
					// Letter 26 marks a blank; the letter chosen for it is copied onto the shared
					// definition, so later word reads and drawing use that letter.
					if (wordPiece.mLetter == 26) {
						wordPiece.mPieceString = onePiece.mPieceString; 
					}
				} 
			}
			
			if (!isViewBoard) {
				ArrayList<WordMove> words = calculateWords(inMove, isViewBoard);
				// words is a set of sequenced tiles that get played together
				
				int points = calculatePoints( words, inMove );
								
				WordUser wordUser = getWordUserForMove( inMove );
				if(wordUser != null){
					wordUser.addToScore( points );
				}				
					
				// A skip keeps the previous word and score values.
				if( !inMove.isSkipMove() && !inMove.isSwapTilesMove() ){				
					mLastScoreValue = points;				
	
					String longestWord = null;
					for( WordMove aWord : words ) {
						String word = aWord.getWord(this);
						// Only a strictly longer word replaces the current one, so among words of
						// equal length the first found wins, and its last tile marks where the
						// score badge goes.
						if( longestWord == null ||
								longestWord.length() < word.length() ){
							longestWord = word;
							GamePieceMove pieceMove = aWord.mPiecePlacements.get(aWord.mPiecePlacements.size() - 1);
							mLastWordEndSquare = pieceMove.mSquare;
						} 
					}
					
					if (longestWord != null) {
						mLastWordPlayed = longestWord;
					}
				}
				
				// remove from player's tile set, and pick up a new tile
				if(wordUser != null){ 
					// A tile missing from the rack flags a resync but does not stop the move.
					for (int pick = 0; pick < inMove.getCount(); pick++) {
						GamePieceMove pieceMove = inMove.getMoveAtIndex(pick);
						boolean result = wordUser.mLetterBag.removePieceByID(pieceMove.mPieceId);
						attemptResyncIf(!result, "internalMakeMoveWordGame() - error when trying to remove a piece from user's letter bag");
					}
					
					LetterBag letterBag = wordUser.mLetterBag;
					
					// add piece back to the tiles
					WordPiece piese;
					// Refills to seven until the bag runs out; an empty bag leaves the rack short,
					// which the game-over check below reads.
					while( letterBag.getNumber() < 7) {
						piese = mLetterBag.removePieceUsingRandomGenerator(mRandomGenerator);
						if (piese == null) { // ran out of pieces
							break;
						}		
						wordUser.addPiece(piese);				
					}
				}
				
				// rerender the view board
				System.arraycopy(mBoard, 0, mViewBoard, 0, mViewBoard.length);
				mTurn++;
				
				boolean oldGameOver = mWordGameOver;
				mWordGameOver = checkForGameOverForWordUser(wordUser, inMove);
				
				// computeGameOverScore runs when the flag turns from false to true; iGameOverState
				// becomes 2 when the current user won and 3 otherwise.
				if (mWordGameOver && !oldGameOver) {
					mWinningUserId = computeGameOverScore();
					if (mWinningUserId == CurrentUser.mCurrentUser.mServerId)
						WordsActivity.iGameOverState = 2;
					else
						WordsActivity.iGameOverState = 3;
				}			
			}
		}
		
		// Draws the tiles of committed placement moves; meta moves returned earlier, so they draw
		// nothing here.
		if(mActivity != null && 
				!isViewBoard && 
				!inMove.isSkipMove() && 
				!inMove.isSwapTilesMove() ){
			ArrayList<GamePieceMove> moves = inMove.mPiecePlacements;
			for (GamePieceMove onePiece : moves) {					
				// Draw Tile
				int cellId = GameBoard.convertColRowToCellId(onePiece.mSquare.mRow, onePiece.mSquare.mCol);
				WordPiece aPiece = getPieceById(onePiece.mPieceId); 
				String letterBackingString = (aPiece.mPieceString != null)?aPiece.mPieceString.toUpperCase():"";
				Point pt = GameBoard.convertCellIdToXY(cellId);
				WordTile.addTile(pt.x, pt.y, letterBackingString, aPiece.mPointValue, false);	
				
				// The badge is set here only for moves applied without saving, as in hydrate's
				// replay; moves committed through connection get it from
				// drawWordCompletedAnimation.
				if( (mLastWordEndSquare != null) && !isViewBoard && !insertIntoDb ){
					Point badgePt = GameBoard.convertColRowToXY(mLastWordEndSquare.mCol, mLastWordEndSquare.mRow);	
					mActivity.mSurface.mScoreBadge.set(badgePt, mLastScoreValue); 
				}
			}
		}
		
		// use a real checksum calculation instead of what is in the move
		return getBoardChecksum(checkSumBoard);	
	}
	
	// when moves come back, we need to verify them, and insert them into the correct game
	public void connection(ServerConnection connection, WordMove move) {
		// Commits a move the server accepted. It clears mSendingMove, applies the move to the
		// committed board with a save, plays the completion animation, turns a due full-screen ad
		// into one to show, and refreshes the state.
		LogManager.add("Game" + this + " connection:connection" + connection + 
                " addMoveResponse:move" + move);
		
		// make sure that the move isn't out of sync from this host
		LogManager.ntAddAssertEntryFromFile( ((connection == mSendConnection) && (move == mSendingMove)), "connection", "Either connection != sendConnection or move != sendingMove");		
		mSendingMove = null;

		// save move if move is successful
		LogManager.ntAddAssertEntryFromFile( (move.mPrimaryKey > 0), "connection", "primaryKey should be > 0", "primaryKey " + move.mPrimaryKey);		
		
		internalMakeMoveGame( move );
		
		drawWordCompletedAnimation();		
		
		if( mActivity.mShouldDisplayFullScreenAd ){
			mActivity.mDisplayFullScreenAd = true;
			mActivity.mShouldDisplayFullScreenAd = false;
		}			
		
		notifyStateChanged();
	}
	
	/**
	 * Resets the view board to the committed board.
	 */
	public void clearViewBoardAndPendingMove() {
		System.arraycopy(mBoard, 0, mViewBoard, 0, mBoard.length);
	}
	
	/**
	 * Scans from the newest move backwards and returns the latest tile-placing move, or null.
	 */
	public WordMove getLastWordPlacedMove() {
		WordMove lastWordMove = null;
		for (int i = mMoves.size() - 1; i >= 0; i--) {
			if( !mMoves.get(i).isSkipMove() && 
				!mMoves.get(i).isSwapTilesMove() &&
				!mMoves.get(i).isMetaMove() ){
				
				lastWordMove = mMoves.get(i);
				break;
			}
		}
		return lastWordMove;
	}	

	/**
	 * Fixed point values by first letter, case-insensitive; characters outside a to z score 0, and
	 * an empty string throws StringIndexOutOfBoundsException.
	 */
	public int getScoreForLetter(String letterBackingString) {
		char theCharVal = letterBackingString.toLowerCase().charAt(0);		
		
		switch( theCharVal ) {
		case 'a':
			return 1;
		case 'b':
			return 4;
		case 'c':
			return 5;
		case 'd':
			return 2;
		case 'e':
			return 1;
		case 'f':
			return 4;
		case 'g':
			return 3;
		case 'h':
			return 3;
		case 'i':
			return 1;
		case 'j':
			return 10;
		case 'k':
			return 5;
		case 'l': 
			return 2; 
		case 'm':
			return 4;
		case 'n':
			return 2;
		case 'o':
			return 1;
		case 'p':
			return 4;
		case 'q':
			return 10;
		case 'r':
			return 1;
		case 's':
			return 1;
		case 't':
			return 1;					 	
		case 'u':
			return 2;
		case 'v':
			return 5;
		case 'w':
			return 4;
		case 'x':
			return 8;
		case 'y':
			return 3;
		case 'z':
			return 10;
		}
		return 0;
	}
		
	/**
	 * Returns the current user's name, the opponent's, "Player 2" for id 4, or an empty string;
	 * with no opponent set, unknown ids and id 4 both get an empty string.
	 */
	public String getUsernameForUserServerId( int inUserServerId ){
		if( CurrentUser.mCurrentUser.mServerId == inUserServerId){
			return CurrentUser.mCurrentUser.mName;
		}else if( mOpponent == null ){
			return "";
		}else if( mOpponent.mServerId == inUserServerId ){
			return mOpponent.mName;
		}else if( inUserServerId == 4 ){
			return "Player 2";
		}else{
			return "";
		}
	}		

	/**
	 * In pass-and-play, moves at odd indexes are credited to the second seat, named "Player 2".
	 */
	public String getUsernameForMove(WordMove move) {
		if (isPassAndPlay() && (move.mMoveIndex % 2 == 1)) {
			return "Player 2";
		}

		return getUsernameForUserServerId(move.mUserId);
	}
		
	/**
	 * Replaces mMoves with the stored rows in cursor order; the boards, racks and scores are left
	 * as they are.
	 */
	public void loadGameData() {
		WordMove move;
		
		ArrayList<WordMove> movess = new ArrayList<WordMove>();
		String sqlQuery = "gamePrimaryKey = " + mPrimaryKey;
		
		Cursor cursor;
		
		DatabaseHelper dbHelper = new DatabaseHelper();
		dbHelper.openDatabase();
		cursor = dbHelper.getMoves(sqlQuery);
		if( cursor != null ){
			while( cursor.moveToNext() ){
				move = new WordMove(); 
				move.init();
				move.loadFromDatabaseRow(cursor);
				movess.add(move);
				LogManager.add("loaded move" + move + " - moveIndex " + move.mMoveIndex + " primaryKey " + move.mPrimaryKey + ", serverId " + move.mServerId);				   						
			}
			cursor.close();
		}
		dbHelper.close();
		mMoves = movess;
	}
	
	/**
	 * Falls back from the stored last move date to the last local move's time, then to
	 * DateTimeHelper.distantPast().
	 */
	public long getLastMoveTime(){
		return (mLastMoveDate > 0) ? mLastMoveDate : ((mLastLocalMove != null) ? mLastLocalMove.mCreatedAt : DateTimeHelper.distantPast()); 
	}
	
	public boolean hasValidMoveCount(){
		return (mServerMoveCount != -1) && mHasLoadedMoves;
	}
	
	public String gameTypeString(){
		return "WordGame";
	}
	
	/**
	 * Sorts in place and returns the same list.
	 */
	public ArrayList<WordMove> sortMoveArray(ArrayList<WordMove> inArray){
		Collections.sort(inArray, sMoveSorter);		 
		return inArray;
	}

	
	/**
	 * Sets the winner to the player not on turn and ends the game locally before meta move 99 is
	 * previewed and sent. iGameOverState becomes 1 only for a pass-and-play resignation on the
	 * second seat's turn.
	 */
	public void resignGame(){
		WordMove pendingMove = new WordMove();
		// set the metamove id
		pendingMove.mGameId = mServerId;
		mWinningUserId = getNonCurrentUserId();
		mWordGameOver = true;
		if(isPassAndPlay()){
			if( isUsersTurn(CurrentUser.mCurrentUser) ){
				WordsActivity.iGameOverState = 0;
			}else{
				WordsActivity.iGameOverState = 1;
			}			
		}else{
			WordsActivity.iGameOverState = 0;
		}
		pendingMove.setMetaMove(99);
		makePendingMove(pendingMove);
		submitPendingMove();		
	}
	
	/**
	 * Sends meta move 97 through the preview-then-submit path.
	 */
	public void sendDeclineInviteMove(){
		WordMove pendingMove = new WordMove();
		// set the metamove id
		pendingMove.mGameId = mServerId;
		pendingMove.setMetaMove(97);
		makePendingMove(pendingMove);
		submitPendingMove();			
	}	
	
	
	/**
	 * True when, after exactly one move, it is theUser's turn on an invite that was not accepted
	 * here and did not come from matchmaking. Pass-and-play games, finished games and games with a
	 * send in flight return false.
	 */
	public boolean isWaitingForInviteResponse(WordUser theUser){
		if( isPassAndPlay() || isGameOver() || mSendingMove != null ){
			return false;
		}
		boolean result = (isUsersTurn(theUser) && mMoves.size() == 1 && !mAcceptedInvite && !mCameFromMatchmaking); 
		
		return result;
	}	
	
	/**
	 * Removes the highlighted tiles of the previously highlighted move, then draws the latest
	 * tile-placing move highlighted and remembers it, so the next call can remove it.
	 */
	public void drawHighlightedWord(){
		if( mActivity == null ){
			return;
		}
		// remove tiles from the UI
		
		WordMove lastWordMove = null;
		WordMove move;
		
		lastWordMove = getLastWordPlacedMove(); 
		
		if( mLastHighlightedMove != null ){
			for (int i = 0; i < mLastHighlightedMove.mPiecePlacements.size(); i++) {
				GamePieceMove aPiece = mLastHighlightedMove.mPiecePlacements.get(i);    												
				int cellId = GameBoard.convertColRowToCellId(aPiece.mSquare.mRow, aPiece.mSquare.mCol); 
				WordPiece aPieceDef = getPieceById(aPiece.mPieceId);
				Point pt = GameBoard.convertCellIdToXY(cellId);
				WordTile.removeTile(pt.x, pt.y, true);			
			}
		}
		
		if( lastWordMove == null || lastWordMove.isSkipMove() || lastWordMove.isSwapTilesMove() ){
			return;
		}
 
		move = lastWordMove;
					
		// draw the move
		for( int i=0; i < move.mPiecePlacements.size(); i++){
			GamePieceMove aPiece = move.mPiecePlacements.get(i);    												
			int cellId = GameBoard.convertColRowToCellId(aPiece.mSquare.mRow, aPiece.mSquare.mCol); 
			WordPiece aPieceDef = getPieceById(aPiece.mPieceId);			
			Point pt = GameBoard.convertCellIdToXY(cellId);
			WordTile.addTile(pt.x, pt.y, aPieceDef.mPieceString, aPieceDef.mPointValue, true);
		}

		mLastHighlightedMove = lastWordMove;
	}	
	
	/**
	 * Animates from the first to the last tile of the last committed move and shows the score
	 * badge at mLastWordEndSquare; skips and swaps draw nothing.
	 */
	public void drawWordCompletedAnimation() {
		if( mActivity == null ){
			return;
		}
		
		// determine beginning and ending moves
		if (mLastLocalMove.isSwapTilesMove() || mLastLocalMove.isSkipMove()) {
			return;
		}
		
		int moveCount = mLastLocalMove.mPiecePlacements.size();
		if( moveCount > 0 ){
			GamePieceMove firstMove = mLastLocalMove.mPiecePlacements.get(0);
			GamePieceMove lastMove = mLastLocalMove.mPiecePlacements.get(moveCount - 1);
			
			Point startPoint = GameBoard.convertColRowToXY(firstMove.mSquare.mCol, firstMove.mSquare.mRow);
			Point endPoint = GameBoard.convertColRowToXY(lastMove.mSquare.mCol, lastMove.mSquare.mRow);
			
			mActivity.mSurface.mWordCompleteAnimation.start(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
			// calculate where the endPos is and draw it there	
			if (mLastWordEndSquare != null) {
				Point badgePt = GameBoard.convertColRowToXY(mLastWordEndSquare.mCol, mLastWordEndSquare.mRow);	
				mActivity.mSurface.mScoreBadge.set(badgePt, mLastScoreValue); 
				mActivity.mSurface.mScoreBadge.startAnimation(2, .333f);
			}
		}
	}	
	
	/**
	 * Tags the message with this game's chat session and saves it.
	 */
	public void addChatMessage( ChatMessage chatMessage ){
		chatMessage.mChatSessionId = mChatSessionId;
		chatMessage.saveToDatabase();
	}	 
	   	
	/**
	 * Only messages with mCode 1 move the last read id, which ends at the highest such server id.
	 */
	public void updateLastReadChatId(){
		for(ChatMessage chatMessage : mChatMessages){
			if( chatMessage.mCode == 1 && chatMessage.mServerId > mLastReadChatId){
				mLastReadChatId = chatMessage.mServerId;
			}
		}		
	}
	
/**
 * mChatMessages must exist before this runs; organizeChatMessages creates it first.
 */
public void loadChatMessages(){
    	
		String sqlQuery = "chatSessionId = " + mChatSessionId; 
		Cursor cursor; 	
		ChatMessage chatMessage;
		DatabaseHelper dbHelper = new DatabaseHelper();
		dbHelper.openDatabase();
		cursor = dbHelper.getChatMessages(sqlQuery);
		if( cursor != null ){
			while( cursor.moveToNext() ){
				chatMessage = new ChatMessage();
				chatMessage.loadFromDatabseRow(cursor);
				
				// keep at most 20 messages
				if( mChatMessages.size() >= 20 ){
					ChatMessage messageToRemove = mChatMessages.get(0);
					mChatMessages.remove(0);
					messageToRemove.removeFromDatabase();	
					
				}
				mChatMessages.add(chatMessage);				
			}
			cursor.close();
		}
		dbHelper.close();
    }
    
    /**
     * Recreates the list, loads up to 20 stored messages, then updates the last read id.
     */
    public void organizeChatMessages(){
    	mChatMessages = new ArrayList<ChatMessage>();
    	loadChatMessages();
    	updateLastReadChatId(); 						    	    	
    }
	
};
