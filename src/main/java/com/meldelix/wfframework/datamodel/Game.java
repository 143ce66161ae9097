package com.meldelix.wfframework.datamodel;

import android.text.TextUtils;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;

import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A model of a game.
 */
public class Game extends ModelObject {

    private static final String LOG_TAG = Game.class.getSimpleName();

    /**
     * Newest first. A finished game is dated by its last update and any other game by its
     * creation, so the two dates chosen must be non-null.
     */
    public static final Comparator<Game> DESCENDING_DATE_ORDER_COMPARATOR = new Comparator<Game>() {
        @Override
        public final int compare(final Game lhs, final Game rhs) {
            Date lhsDate = lhs.isGameOver() ? lhs.getUpdatedAt() : lhs.getCreatedAt();
            Date rhsDate = rhs.isGameOver() ? rhs.getUpdatedAt() : rhs.getCreatedAt();
            return rhsDate.compareTo(lhsDate);
        }

    };

    static final Comparator<Game> ASCENDING_DATE_ORDER_COMPARATOR = new Comparator<Game>() {
        @Override
        public final int compare(final Game lhs, final Game rhs) {
            Date lhsDate = lhs.isGameOver() ? lhs.getUpdatedAt() : lhs.getCreatedAt();
            Date rhsDate = rhs.isGameOver() ? rhs.getUpdatedAt() : rhs.getCreatedAt();
            return lhsDate.compareTo(rhsDate);
        }

    };

    /**
     * These flags are read once, when the class loads. Later changes in the feature manager do not
     * reach the comparators in the same process.
     */
    static boolean mGameOverOldestFirst = Toybox.getFeatureManager().isActive("game-over-oldest-first");
    static boolean mYourTurnNewestFirst = Toybox.getFeatureManager().isActive("your-turn-newest-first");
    static boolean mYourTurnOldestFirst = Toybox.getFeatureManager().isActive("your-turn-oldest-first");
    static boolean mTheirTurnOldestFirst = Toybox.getFeatureManager().isActive("their-turn-oldest-first");

    /**
     * Top to bottom: matchmaking games; unseen finished games the current user created; unfinished
     * games (your turn, then unread chat, then the rest); other finished games last. Within a tier
     * the order is by date as the flags select. If the user cannot be loaded, every pair outside
     * the matchmaking rule compares as 0.
     */
    public static final Comparator<Game> LIST_DISPLAY_ORDER_COMPARATOR = new Comparator<Game>() {
        @Override
        public final int compare(final Game lhs, final Game rhs) {
            Comparator<Game> comparator;
            // Every path below assigns this before it is returned, so the starting 1 is never the
            // result.
            int compare = 1;

            // Matchmaking games always go on top
            if (lhs.getDisplayState() == Game.DisplayState.MATCHMAKING
                    ^ rhs.getDisplayState() == Game.DisplayState.MATCHMAKING) {
                compare = lhs.getDisplayState() == Game.DisplayState.MATCHMAKING ? -1 : 1;
                return compare;
            }

            try {
                // The user is fetched on every comparison, so sorting n games does this about n
                // log n times.
                User user = WFApplication.getInstance().getUserCenter().getUser();

                // An unseen result only counts as one when the current user created the game.
                boolean lhsUnseenEog = lhs.isGameOver() && !lhs.hasViewedCurrentDisplayState()
                        && (lhs.getCreatedByUserId() == user.getUserId());
                boolean rhsUnseenEog = rhs.isGameOver() && !rhs.hasViewedCurrentDisplayState()
                        && (rhs.getCreatedByUserId() == user.getUserId());

                if (lhsUnseenEog && rhsUnseenEog) {
                    // Order amongst results games
                    comparator = mGameOverOldestFirst
                            ? ASCENDING_DATE_ORDER_COMPARATOR : DESCENDING_DATE_ORDER_COMPARATOR;
                    compare = comparator.compare(lhs, rhs);
                } else if (lhsUnseenEog) {
                    // lhs sorted before rhs when only lhs has an unseen game over
                    compare = -1;
                } else if (rhsUnseenEog) {
                    // rhs sorted before lhs when only rhs has an unseen game over
                    compare = 1;
                } else if (lhs.isGameOver() ^ rhs.isGameOver()) {
                    // An unfinished game sorts above a finished one.
                    compare = lhs.isGameOver() ? 1 : -1;
                } else if (lhs.isGameOver() && rhs.isGameOver()) {
                    comparator = mGameOverOldestFirst
                            ? ASCENDING_DATE_ORDER_COMPARATOR : DESCENDING_DATE_ORDER_COMPARATOR;
                    compare = comparator.compare(lhs, rhs);
                } else if (lhs.isYourTurn() ^ rhs.isYourTurn()) {
                    compare = lhs.isYourTurn() ? -1 : 1;
                } else if ((lhs.getNumberOfUnreadChatMessages() != 0)
                        ^ (rhs.getNumberOfUnreadChatMessages() != 0)) {
                    compare = lhs.getNumberOfUnreadChatMessages() != 0 ? -1 : 1;
                } else {
                    // Both games are on the same side of your turn here, so lhs alone can pick the
                    // comparator.
                    if (lhs.isYourTurn()) {
                        if (mYourTurnNewestFirst) {
                            comparator = ASCENDING_DATE_ORDER_COMPARATOR;
                        } else if (mYourTurnOldestFirst) {
                            comparator = DESCENDING_DATE_ORDER_COMPARATOR;
                        } else {
                            comparator = ASCENDING_DATE_ORDER_COMPARATOR;
                        }
                    } else {
                        if (mTheirTurnOldestFirst) {
                            comparator = ASCENDING_DATE_ORDER_COMPARATOR;
                        } else {
                            comparator = DESCENDING_DATE_ORDER_COMPARATOR;
                        }
                    }
                    compare = comparator.compare(lhs, rhs);
                }
            } catch (UserNotFoundException e) {
                // Leave as a 0 if we have an error
                compare = 0;
            }

            return compare;
        }
    };

    private static final String ENGLISH_CODE = "en";
    private static final String ITALIAN_CODE = "it";
    private static final String PORTUGUESE_CODE = "pt";
    private static final String SPANISH_CODE = "es";
    private static final String FRENCH_CODE = "fr";
    private static final String GERMAN_CODE = "de";
    private static final String ENGLISH_GB_CODE = "gb";

    private static final String ENGLISH_LOCALE_CODE = "en_US";
    private static final String ITALIAN_LOCALE_CODE = "it_IT";
    private static final String PORTUGUESE_LOCALE_CODE = "pt_BR";
    private static final String SPANISH_LOCALE_CODE = "es_ES";
    private static final String FRENCH_LOCALE_CODE = "fr_FR";
    private static final String GERMAN_LOCALE_CODE = "de_DE";
    private static final String ENGLISH_GB_LOCALE_CODE = "en_GB";

    private static final String FLAG_USA = "usa";
    private static final String FLAG_ITALY = "italy";
    private static final String FLAG_PORTUGAL = "port";
    private static final String FLAG_SPAIN = "spain";
    private static final String FLAG_FRANCE = "france";
    private static final String FLAG_GERMANY = "germany";
    private static final String FLAG_GB = "gb";
    private static final String UNSUPPORTED_CODE = "unsupported";

    private final long mGameId;
    private final Date mCreatedAt;
    private final Date mUpdatedAt;
    private final long mCreatedByUserId;
    private final long mOpponentId;
    private final String mOpponentName;
    private final Game.DisplayState mDisplayState;
    private final int mNumNudgesSentSinceDisplayStateChange;
    private final boolean mCurrentDisplayStateViewed;
    private final String mDisplayString;
    private final int mNumberOfUnreadChatMessages;
    private final boolean mWasMatchMaking;
    private final boolean mIsMatchMaking;
    private final boolean mAcceptedInvite;
    private final long mRandomSeed;
    private String mGameData;
    private final Map<String, String> mCustomData;
    private final int mNumUnviewedNudges;
    private final String mCreateTypeString;    
    private final String mLocale;
    private final Game$GameLanguage mGameLanguage;
    private final Game.GameBoardMode mGameBoardMode;
    private final Game$GamePlayMode mGamePlayMode;
    private JSONObject mJSONGameData;

    public static final int NO_PREVIOUS_GAME_ID = -1;
    public static final String CUSTOM_DATA_KEY_NUDGE = "nudged";

    /**
     * Build an empty game object.
     */
    public Game() {
        mGameId = 0;
        mCreatedAt = null;
        mCreatedByUserId = 0;
        mOpponentId = 0;
        mOpponentName = null;
        mDisplayState = null;
        mNumNudgesSentSinceDisplayStateChange = 0;
        mCurrentDisplayStateViewed = false;
        mDisplayString = null;
        mNumberOfUnreadChatMessages = 0;
        mUpdatedAt = null;
        mWasMatchMaking = false;
        mIsMatchMaking = false;
        mAcceptedInvite = false;
        mRandomSeed = 0;
        mGameData = null;
        mCustomData = null;
        mNumUnviewedNudges = 0;
        mCreateTypeString = null;
        mLocale = null;
        mGameLanguage = Game$GameLanguage.UNSUPPORTED;
        mGameBoardMode = Game.GameBoardMode.INVALID;
        mGamePlayMode = Game$GamePlayMode.INVALID;
    }
    
    /**
     * Build a Game.
     */
    public Game(final long gameId, 
                final Date createdAt,
                final long createdByUserId, 
                final long opponentId,
                final String opponentName, 
                final boolean isMatchMaking, 
                final boolean wasMatchMaking,
                final long randomSeed,
                final int numNudgesSentSinceDisplayStateChange,
                final String gameData,
                final Map<String, String> customData,
                final int numUnviewedNudges,
                final String createTypeString,
                final String locale) {

        mGameId = gameId;
        mCreatedAt = createdAt;
        mCreatedByUserId = createdByUserId;
        mOpponentId = opponentId;
        mOpponentName = opponentName;
        mWasMatchMaking = wasMatchMaking;
        mIsMatchMaking = isMatchMaking;
        mRandomSeed = randomSeed;
        // This reads isMatchMaking(), getCreatedByUserId() and getOpponentId(). Those fields must
        // be assigned above this line, or it sees their default false and 0.
        mDisplayState = getInitialGameState();
        mNumNudgesSentSinceDisplayStateChange = numNudgesSentSinceDisplayStateChange;
        mCurrentDisplayStateViewed = false;
        mDisplayString = null;
        mNumberOfUnreadChatMessages = 0;
        mUpdatedAt = null;
        mAcceptedInvite = false;
        mGameData = gameData;
        mCustomData = customData;
        mNumUnviewedNudges = numUnviewedNudges;
        mCreateTypeString = createTypeString;        
        mLocale = locale;
        // A null locale gives UNSUPPORTED and reports an UnsupportedLanguageException. Unlike the
        // full constructor, this one has no fallback to the game data.
        mGameLanguage = Game$GameLanguage.fromLanguageCode(mLocale);
        mGameBoardMode = determineGameBoardModeFromCreateType(mCreateTypeString);
        // isSoloPlay reads mCreateTypeString, so this must follow that assignment.
        mGamePlayMode = determineGamePlayMode();
    }

    /**
     * Deprecated: use constructor with createTypeString and locale parameters.
     */
    @Deprecated
    public Game(final long gameId,
                final Date createdAt,
                final long createdByUserId,
                final long opponentId,
                final String opponentName,
                final boolean isMatchMaking,
                final boolean wasMatchMaking,
                final long randomSeed,
                final String locale) {
        // No create type is passed, so the board mode is CLASSIC and the play mode ONE_ON_ONE.
        this(gameId, createdAt, createdByUserId, opponentId, opponentName, isMatchMaking, wasMatchMaking, randomSeed,
                0, null, null, 0, null, locale);
    }

    @Deprecated
    public Game(final int id,  //NOPMD
                final long gameId, 
                final Date createdAt, 
                final Date updatedAt, 
                final long createdByUserId, 
                final long opponentId, 
                final String opponentName, 
                final Game.DisplayState displayState, 
                final String displayString, 
                final int numberOfUnreadChatMessages, 
                final boolean wasMatchMaking,
                final long randomSeed,
                final boolean isAcceptedInvite,
                final String gameData,
                final Map<String, String> customData,
                final String locale) {
        this(id, gameId, createdAt, updatedAt, createdByUserId, opponentId, opponentName, displayState,
                0, false, displayString, numberOfUnreadChatMessages, wasMatchMaking, randomSeed, isAcceptedInvite,
                gameData, customData, 0 , null, locale);
    }
    
    public Game(final int id,  //NOPMD
                final long gameId, 
                final Date createdAt, 
                final Date updatedAt, 
                final long createdByUserId, 
                final long opponentId, 
                final String opponentName, 
                final Game.DisplayState displayState,
                final int numNudgesSentSinceDisplayStateChange,
                final boolean hasViewedDisplayState,
                final String displayString, 
                final int numberOfUnreadChatMessages, 
                final boolean wasMatchMaking,
                final long randomSeed,
                final boolean isAcceptedInvite,
                final String gameData,
                final Map<String, String> customData,
                final int numUnviewedNudges,
                final String createTypeString,
                final String locale) {
        super(id);

        mGameId = gameId;
        mCreatedAt = createdAt;
        mUpdatedAt = updatedAt;
        mCreatedByUserId = createdByUserId;
        mOpponentId = opponentId;
        mOpponentName = opponentName; 
        mDisplayState = displayState;
        mNumNudgesSentSinceDisplayStateChange = numNudgesSentSinceDisplayStateChange;
        mCurrentDisplayStateViewed = hasViewedDisplayState;
        mDisplayString = displayString;
        mNumberOfUnreadChatMessages = numberOfUnreadChatMessages;
        mWasMatchMaking = wasMatchMaking;
        // Games built here never report isMatchMaking(). Matchmaking shows only through the
        // displayState passed in.
        mIsMatchMaking = false;
        mRandomSeed = randomSeed;
        mAcceptedInvite = isAcceptedInvite;
        mGameData = gameData;
        mCustomData = customData;
        mNumUnviewedNudges = numUnviewedNudges;
        mCreateTypeString = createTypeString;
        // assignLanguage parses mGameData through getJSONGameData, so mGameData must be assigned
        // first. This call also fills the mJSONGameData cache.
        mLocale = assignLanguage(locale);
        mGameLanguage = Game$GameLanguage.fromLanguageCode(mLocale);
        mGameBoardMode = determineGameBoardModeFromCreateType(mCreateTypeString);
        mGamePlayMode = determineGamePlayMode();
    }

    /**
     * A non-null locale is returned unchanged. For a null locale, game_lang from the game data is
     * used, or "en" when that key is absent. If game_lang cannot be read, the exception is
     * reported and null is returned, which fromLanguageCode maps to UNSUPPORTED.
     */
    private String assignLanguage(final String locale) {
        String lang = locale;
        if (locale == null) {
            try {
                if (getJSONGameData().has("game_lang")) {
                    lang = getJSONGameData().getString("game_lang");
                } else {
                    lang = Game$GameLanguage.ENGLISH.toLanguageCode();
                }
            } catch (JSONException e) {
                WFApplication.getInstance().caughtException(e);
            }
        }
        return lang;
    }

    /**
     * Deprecated: use constructor with gameData & customData parameters.
     */    
    @Deprecated
    public Game(final int id,  //NOPMD
                final long gameId, 
                final Date createdAt, 
                final Date updatedAt, 
                final long createdByUserId, 
                final long opponentId, 
                final String opponentName, 
                final Game.DisplayState displayState, 
                final String displayString, 
                final int numberOfUnreadChatMessages, 
                final boolean wasMatchMaking,
                final long randomSeed,
                final boolean isAcceptedInvite,
                final String locale) {
        this(id, gameId, createdAt, updatedAt, createdByUserId, opponentId, opponentName, displayState,
                displayString, numberOfUnreadChatMessages, wasMatchMaking, randomSeed, isAcceptedInvite, null, null,
                locale);
    }

    /**
     * Get the game id.  This is a server created id and it's only called game id.
     *
     * @return the game id.
     */
    public long getGameId() {
        return mGameId;
    }

    /**
     * Get the date the game was created.
     *
     * @return game creation date.
     */
    public Date getCreatedAt() {
        return mCreatedAt;
    }

    /**
     * Get user id that created the game.
     *
     * @return user id of that created the game.
     */
    public long getCreatedByUserId() {
        return mCreatedByUserId;
    }

    /**
     * Gets the date of the last move on this game.
     *
     * @return Date of the last move.
     */
	public Date getUpdatedAt() {
		return mUpdatedAt;
	}

	/**
	 * Determines whether or not the game has been started.
	 * @return boolean indicating if the game is unstarted or not
	 */
    public boolean isUnstarted() {
        // The empty constructor and the constructors without an updatedAt leave it null, so their
        // games always count as unstarted.
        return mUpdatedAt == null;
    }
	
    /**
     * Get the user id of the opponent.
     *
     * @return user id of the opponent.
     */
    public long getOpponentId() {
        return mOpponentId;
    }

    /**
     * Get the display state of the game.
     *
     * @return Display state of the game.
     */
    public Game.DisplayState getDisplayState() {
        return mDisplayState;
    }

    public boolean hasViewedCurrentDisplayState() {
        return mCurrentDisplayStateViewed;
    }

    public int getNumUnviewedNudges() {
        return mNumUnviewedNudges;
    }

    /**
     * Get the name of the opponent.
     *
     * @return Display name of the opponent.
     */
    public String getOpponentName() {
        return mOpponentName;
    }

    /**
     * Returns whether or not the match began as part of matchmaking.
     *
     * @return boolean showing whether or not the match began as part of matchmaking
     */
	public boolean wasMatchMaking() {
		return mWasMatchMaking;
	}
	
    /**
     * Get the display string that is to be shown on the list.
     *
     * @return what is to be displayed on the list.
     */
    public String getDisplayString() {
        return mDisplayString;
    }

    /**
     * Returns whether the game is a pass and play game
     *
     * @return if the game is pass and play
     */
    public boolean isPassAndPlay() {
        // Pass and play games use the fixed opponent id 4
        return mOpponentId == 4L;
    }

    /**
     * If game has been declined by the opponent
     *
     * @return whether the game is declined by the opponent
     */
    public boolean isDeclinedByOpponent() {
        // INVITE_DECLINED_USER covers both directions. Whether the creator id equals the opponent
        // id tells them apart, the same test getInitialTurnState uses.
        return mDisplayState == Game.DisplayState.INVITE_DECLINED_USER && mOpponentId != mCreatedByUserId;
    }

    public boolean isDeclinedByYou() {
        return mDisplayState == Game.DisplayState.INVITE_DECLINED_USER && mOpponentId == mCreatedByUserId;
    }
    
    /**
     * Whether the game is in matchmaking.
     *
     * @return true if the game is in matchmaking.
     */
    public boolean isMatchMaking() {
        return mIsMatchMaking;
    }
    
    /**
     * Get the code to generate the random seed that might be used for generating game boards.
     *
     * @return long representing the random seed for this game.
     */
    public long getRandomSeed() {
        return mRandomSeed;
    }
    
    /**
     * Get the number of unread chat messages.
     * 
     * @return Number of unread chat messages.
     */
    public int getNumberOfUnreadChatMessages() {
        return mNumberOfUnreadChatMessages;
    }

    /**
     * Check if it's your turn.
     *
     * @return true if it's user's turn, false otherwise.
     */
    public boolean isYourTurn() {
        return getDisplayState() == Game.DisplayState.MOVE_USER;
    }

    /**
     * Check if it's their turn.
     *
     * @return true if it's other user's turn, false otherwise.
     */
    public boolean isTheirTurn() {
        return getDisplayState() == Game.DisplayState.MOVE_OPPONENT;
    }

    /**
     * Check to see if the game is over.
     *
     * @return true if the game is over, false otherwise.
     */
    public boolean isGameOver() {
        // Declined invites and HIDDEN games count as over, so the list order ranks them with
        // finished games.
        return getDisplayState() == Game.DisplayState.WON_OPPONENT
                || getDisplayState() == Game.DisplayState.WON_USER
                || getDisplayState() == Game.DisplayState.DRAW
                || getDisplayState() == Game.DisplayState.INVITE_DECLINED_USER
                || getDisplayState() == Game.DisplayState.HIDDEN
                || getDisplayState() == Game.DisplayState.RESIGNED_OPPONENT
                || getDisplayState() == Game.DisplayState.RESIGNED_USER;
    }

    /**
     * Check to see if the game was resigned.
     *
     * @return true if the game was resigned, false otherwise.
     */
    public boolean wasResigned() {
        return getDisplayState() == Game.DisplayState.RESIGNED_OPPONENT
                || getDisplayState() == Game.DisplayState.RESIGNED_USER;
    }
    
    /**
     * Returns the number of locally stored moves for this game.
     * @return The number of moves, or 0 if the game is not found
     */
    public int getNumberOfMoves() {
		try {
			// This reads local storage on every call. A 0 result cannot tell a missing game from
			// one with no moves.
			List<Move> moves = WFApplication.getInstance().getLocalStorage().getMoves(mGameId);
			return moves.size();
		} catch (GameNotFoundException e) {
			return 0;
		}
	}
    
    /**
     * Check to see if the game is out of sync.
     * 
     * @return true if the game is out of sync, false otherwise.
     */
    public boolean isGameOutOfSync() {
        return getDisplayState() == Game.DisplayState.OUT_OF_SYNC;
    }
    
    private Game.DisplayState getInitialGameState() {
        Game.DisplayState initialState = null;
        
        if (isMatchMaking()) {
            initialState = Game.DisplayState.MATCHMAKING;
        } else {
            initialState = getInitialTurnState();
        }
        
        return initialState;
    }
    
    private Game.DisplayState getInitialTurnState() {
        Game.DisplayState initialState; 

        // When the creator id equals the opponent id, the opponent moves first.
        if (getCreatedByUserId() == getOpponentId()) {
            initialState = Game.DisplayState.MOVE_OPPONENT;
        } else {
            initialState = Game.DisplayState.MOVE_USER;
        }
        
        return initialState;
    }



    public boolean isOfflineGame() {
        // Only negative ids mark offline games. The 0 id from the empty constructor does not.
        return mGameId < 0;
    }

    public boolean isAcceptedInvite() {
        return mAcceptedInvite;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getServerId() {
        return mGameId;
    }

    public Date getNudgeTimestamp() {
        Date nudgedTimestamp = null;

        if (getGameData() != null && getGameData().length() != 0) {
            try {
                JSONObject jsonGameData = new JSONObject(getGameData());
                if (jsonGameData.has(CUSTOM_DATA_KEY_NUDGE)) {
                    long nudgedTimeStamp = Long.valueOf(jsonGameData.getString(CUSTOM_DATA_KEY_NUDGE));
                    // The stored value is in seconds and Date takes milliseconds, so "90" becomes
                    // 90000 ms.
                    nudgedTimestamp = new Date((nudgedTimeStamp * 1000));
                }
            } catch (final JSONException e) {
                // No-op.  Unparseable game data, return null timestamp.
            }
        }
        return nudgedTimestamp;
    }

    public Map<String,String> getCustomData() {
        return mCustomData;
    }

    /**
     * This is synchronized with setSubCreateType, which rewrites mGameData from the cached JSON.
     */
    public synchronized String getGameData() {
        return mGameData;
    }

    /**
     * After construction, the game data changes only through setSubCreateType.
     */
    public void setGameData(final String gameData) {
        // Intentionally a no-op.
    }

    /**
     * The data is parsed once and cached, so later changes to mGameData are not re-parsed. Null or
     * empty data, or data that fails to parse, yields an empty object, and a parse failure is not
     * reported. Callers that change the returned object change the cache, which setSubCreateType
     * relies on.
     */
    private synchronized JSONObject getJSONGameData() {
        if (mJSONGameData == null) {
            try {
                mJSONGameData = TextUtils.isEmpty(getGameData()) ? new JSONObject() : new JSONObject(getGameData());
            } catch (final Exception e) {
                // Parse exception or NPE.  If either happens just return the empty JSONObject
                mJSONGameData = new JSONObject();
            }
        }

        return mJSONGameData;
    }

    /**
     * Gets the create type string associated with this game.
     *
     * @return The create type string
     */
    public String getCreateTypeString() {
        return mCreateTypeString;
    }

    /**
     * Deprecated: use getGameLanguage instead.
     */
    @Deprecated
    public String getLocale() {
        return mLocale;
    }

    /** Gets the GameLanguage enum associated with this game.
     * @return A GameLanguage or GameLanguage.UNSUPPORTED if the Game does not have a supported game language code.
     */
    public Game$GameLanguage getGameLanguage() {
        return mGameLanguage;
    }

    /**
     * Indicates whether the Game has a supported language.
     * 
     * @return true if this Game has a supported language, false otherwise.
     */
    public boolean hasSupportedGameLanguage() {
        return mGameLanguage != Game$GameLanguage.UNSUPPORTED;
    }

    /** Gets the GameBoardMode associated with this game.
     * @return GameBoardMode for this Game.
     */
    public Game.GameBoardMode getGameBoardMode() {
        return mGameBoardMode;
    }

    public boolean isSoloPlay() {
        return Game$CreateType.OfflineSoloMode.zTrackString().equals(mCreateTypeString) ||
                Game$CreateType.FastSoloGame.zTrackString().equals(mCreateTypeString) ||
                Game$CreateType.FastSoloMode.zTrackString().equals(mCreateTypeString);
    }

    public long getFastPlayReferenceTime() {
        // A started game uses its last update. An unstarted one uses its creation time, or the
        // server-adjusted clock when that is missing.
        return isUnstarted() ?
                (mCreatedAt == null ? // createdAt may be missing
                        WFApplication.getInstance().getClientServerAdjustedTime()
                        : mCreatedAt.getTime()) :
                mUpdatedAt.getTime();
    }

    
    /**
     * The test is a case-insensitive "fast" prefix: "FastSoloMode" and "fastX" give FAST, while
     * "Fas", "Classic" or null give CLASSIC.
     */
    public static Game.GameBoardMode determineGameBoardModeFromCreateType(String createTypeString) {
        Game.GameBoardMode mode;

        if (createTypeString != null && createTypeString.toString().length() >= 4
                && TextUtils.equals("fast", createTypeString.substring(0, 4).toLowerCase())) {
            mode = Game.GameBoardMode.FAST;
        } else {
            mode = Game.GameBoardMode.CLASSIC;
        }

        return mode;
    }

    private Game$GamePlayMode determineGamePlayMode() {
        if (isSoloPlay()) {
            return Game$GamePlayMode.SOLO;
        }
        return Game$GamePlayMode.ONE_ON_ONE;
    }

    /**
     * This adds the key to the cached JSON and then writes the serialized result back to
     * mGameData. A JSONException is reported and leaves mGameData unchanged. The create type
     * string is not touched, so board and play mode stay as computed.
     */
    public synchronized void setSubCreateType(final String subCreateType) {
        try {
            getJSONGameData().put("create_sub_type", subCreateType);
            mGameData = getJSONGameData().toString();
        } catch (final JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }
    }

    @Override
    public String toString() {
        StringBuilder gameAsString = new StringBuilder();

        gameAsString.append("GAME\n");
        gameAsString.append("PK = ").append(getPrimaryKey()).append('\n');
        gameAsString.append("ID = ").append(mGameId).append('\n');
        gameAsString.append("Created At = ").append(mCreatedAt).append('\n');
        gameAsString.append("Updated At = ").append(mUpdatedAt).append('\n');
        gameAsString.append("Created By User Id = ").append(mCreatedByUserId).append('\n');
        gameAsString.append("Opponent Id = ").append(mOpponentId).append('\n');
        gameAsString.append("Opponent Name = ").append(mOpponentName).append('\n');
        gameAsString.append("Display State = ").append(mDisplayState).append('\n');
        gameAsString.append("Nudges sent since display state changed = ")
                .append(mNumNudgesSentSinceDisplayStateChange).append('\n');
        gameAsString.append("Current Display State Viewed = ").append(mCurrentDisplayStateViewed).append('\n');
        gameAsString.append("Display String = ").append(mDisplayString).append('\n');
        gameAsString.append("Unread Chats = ").append(mNumberOfUnreadChatMessages).append('\n');
        gameAsString.append("Is Match Making = ").append(mIsMatchMaking).append('\n');
        gameAsString.append("Was Match Making = ").append(mWasMatchMaking).append('\n');
        gameAsString.append("Random Seed = ").append(mRandomSeed).append('\n');
        gameAsString.append("Accepted Invite = ").append(mAcceptedInvite).append('\n');
        gameAsString.append("Game Data = ").append(mGameData).append('\n');
        gameAsString.append("Custom Data = ").append(mCustomData).append('\n');
        gameAsString.append("Unviewed Nudges = ").append(mNumUnviewedNudges).append('\n');
        gameAsString.append("Locale = ").append(mLocale).append('\n');
        gameAsString.append("GameBoardMode = ").append(mGameBoardMode).append('\n');
        gameAsString.append("GamePlayMode = ").append(mGamePlayMode).append('\n');

        return gameAsString.toString();
    }
}
