package com.meldelix.wfframework.datamodel;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UnsupportedLanguageException;
import com.meldelix.wfframework.exception.UserNotFoundException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A model of a game.
 */
public class Game extends WFModelObject {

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
                            comparator = DESCENDING_DATE_ORDER_COMPARATOR;
                        } else if (mYourTurnOldestFirst) {
                            comparator = ASCENDING_DATE_ORDER_COMPARATOR;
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
    private final Game.GameLanguage mGameLanguage;
    private final Game.GameBoardMode mGameBoardMode;
    private final Game.GamePlayMode mGamePlayMode;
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
        mGameLanguage = Game.GameLanguage.UNSUPPORTED;
        mGameBoardMode = Game.GameBoardMode.INVALID;
        mGamePlayMode = Game.GamePlayMode.INVALID;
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
        mGameLanguage = Game.GameLanguage.fromLanguageCode(mLocale);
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
        mGameLanguage = Game.GameLanguage.fromLanguageCode(mLocale);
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
                    lang = Game.GameLanguage.ENGLISH.toLanguageCode();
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
    public Game.GameLanguage getGameLanguage() {
        return mGameLanguage;
    }

    /**
     * Indicates whether the Game has a supported language.
     * 
     * @return true if this Game has a supported language, false otherwise.
     */
    public boolean hasSupportedGameLanguage() {
        return mGameLanguage != Game.GameLanguage.UNSUPPORTED;
    }

    /** Gets the GameBoardMode associated with this game.
     * @return GameBoardMode for this Game.
     */
    public Game.GameBoardMode getGameBoardMode() {
        return mGameBoardMode;
    }

    public boolean isSoloPlay() {
        return Game.CreateType.OfflineSoloMode.zTrackString().equals(mCreateTypeString) ||
                Game.CreateType.FastSoloGame.zTrackString().equals(mCreateTypeString) ||
                Game.CreateType.FastSoloMode.zTrackString().equals(mCreateTypeString);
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

    private Game.GamePlayMode determineGamePlayMode() {
        if (isSoloPlay()) {
            return Game.GamePlayMode.SOLO;
        }
        return Game.GamePlayMode.ONE_ON_ONE;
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

    /**
     * Each index must equal its ordinal. UNSUPPORTED has no flag suffix and uses 0 for both drawables,
     * and 0 is not a valid resource id.
     */
    public enum GameLanguage {
        ENGLISH(0, "en", "usa", "en_US", R.drawable.icon_loc_small_usa, R.drawable.icon_loc_large_usa),
        ITALIAN(1, "it", "italy", "it_IT", R.drawable.icon_loc_small_italy, R.drawable.icon_loc_large_italy),
        PORTUGUESE(2, "pt", "port", "pt_BR", R.drawable.icon_loc_small_port, R.drawable.icon_loc_large_port),
        SPANISH(3, "es", "spain", "es_ES", R.drawable.icon_loc_small_spain, R.drawable.icon_loc_large_spain),
        FRENCH(4, "fr", "france", "fr_FR", R.drawable.icon_loc_small_france, R.drawable.icon_loc_large_france),
        GERMAN(5, "de", "germany", "de_DE", R.drawable.icon_loc_small_germany, R.drawable.icon_loc_large_germany),
        ENGLISH_GB(6, "gb", "gb", "en_GB", R.drawable.icon_loc_small_gb, R.drawable.icon_loc_large_gb),
        UNSUPPORTED(7, "unsupported", null, "unsupported", 0, 0);

        /**
         * Static fields are initialized after all constants exist, so values() is complete here. Keys
         * are language codes: "gb" maps to ENGLISH_GB and "unsupported" maps to UNSUPPORTED.
         */
        private static final Map<String, Game.GameLanguage> mLanguageCodeMap = getLanguageCodeToGameLanguageMap();

        /**
         * This is declaration order without UNSUPPORTED, and it is read-only.
         */
        private static final List<Game.GameLanguage> mSupportedLanguages = Collections.unmodifiableList(buildSupportedLanguages());

        private final String mLanguageCode, mLocaleCode, mFlagSuffix;

        @DrawableRes
        private final int mSmallFlag;

        @DrawableRes
        private final int mLargeFlag;


        private static Map<String, Game.GameLanguage> getLanguageCodeToGameLanguageMap() {
            Map<String, Game.GameLanguage> map = new HashMap<String, Game.GameLanguage>();
            for (Game.GameLanguage curGameLanguage : Game.GameLanguage.values()) {
                map.put(curGameLanguage.toLanguageCode(), curGameLanguage);
            }
            return map;
        }

        private GameLanguage(
                    final int index,
                    final String languageCode,
                    final String flagSuffix,
                    final String langCode,
                    @DrawableRes final int iconLocationSmall,
                    @DrawableRes final int iconLocationLarge) {
            if (index != ordinal()) {
                throw new IllegalArgumentException("GameLanguage index out of order");
            }
            mLanguageCode = languageCode;
            mFlagSuffix = flagSuffix;
            mLocaleCode = langCode;
            mSmallFlag = iconLocationSmall;
            mLargeFlag = iconLocationLarge;
        }

        private static List<Game.GameLanguage> buildSupportedLanguages() {
            Game.GameLanguage[] languages = Game.GameLanguage.values();
            List<Game.GameLanguage> supportedLanguages = new ArrayList<Game.GameLanguage>();
            for (int i = 0; i < languages.length; i++) {
                if (languages[i] != UNSUPPORTED) {
                    supportedLanguages.add(languages[i]);
                }
            }
            return supportedLanguages;
        }

        public static List<Game.GameLanguage> getSupportedLanguages() {
            return mSupportedLanguages;
        }

        /**
         * The match is exact and case-sensitive, so "en_US" or "EN" give UNSUPPORTED. Each miss,
         * including null, sends one report through caughtException, while "unsupported" itself returns
         * without a report.
         */
        public static Game.GameLanguage fromLanguageCode(final String languageString) {
            Game.GameLanguage gameLanguage = UNSUPPORTED;
            if (languageString == null) {
                logLanguageCodeError("null");
            } else if (mLanguageCodeMap.containsKey(languageString)) {
                gameLanguage = mLanguageCodeMap.get(languageString);
            } else {
                logLanguageCodeError(languageString);
            }

            return gameLanguage;
        }

        /**
         * Generates a locale and country pair (e.g. en_US) for Android Resources from a Game Language.
         *
         * @param gameLanguage The enum associated with the user's chosen language
         * @return A two-part string consisting of language and country locale codes.
         */
        public static String toLanguageAndCountryCode(final Game.GameLanguage gameLanguage) {
            return gameLanguage.toLanguageAndCountryCode();
        }

        private static void logLanguageCodeError(final String languageString) {
            UnsupportedLanguageException e = new UnsupportedLanguageException(languageString);
            WFApplication.getInstance().caughtException(e);
        }

        public final String toLanguageAndCountryCode() {
            return mLocaleCode;
        }

        public final String toLanguageCode() {
            return mLanguageCode;
        }

        /**
         * The first element that fails stops the loop. The codes read before it are kept.
         */
        private static List<String> getLanguageCodesFromJSONArray(final JSONArray enabledLanguages) {
            List<String> codes = new ArrayList<String>();
            try {
                int length = enabledLanguages.length();
                for (int i = 0; i < length; i++) {
                    String code = enabledLanguages.getString(i);
                    codes.add(code);
                }
            } catch (JSONException e) {
                WFApplication.getInstance().caughtException(e);
            }

            return codes;
        }

        /**
         * Converts a JSON array of language codes (e.g. en) into a list of GameLanguages.
         * @param enabledLanguages A JSONArray of language codes
         * @return The GameLanguage equivalents of each language code in the JSONArray.
         */
        public static List<Game.GameLanguage> getLanguageListFromJsonArray(@NonNull final JSONArray enabledLanguages) {
            List<Game.GameLanguage> languageList = new ArrayList<Game.GameLanguage>();

            // Convert the JSON array into a list of GameLanguages
            int length = enabledLanguages.length();
            // Unlike getLanguageCodesFromJSONArray, a failing element here is skipped and the loop
            // goes on.
            for (int i = 0; i < length; i++) {
                try {
                    String code = enabledLanguages.getString(i);
                    languageList.add(Game.GameLanguage.fromLanguageCode(code));
                } catch (JSONException e) {
                    WFApplication.getInstance().caughtException(e);
                }
            }

            return languageList;
        }


        /**
         * Get the user's list of 'enabled' languages from the user data map provided from the server.
         *
         * @param userData The user data map.
         * @return The enabled languages, or an empty list if the user data has none.
         */
        public static List<Game.GameLanguage> parseEnabledLanguages(final Map<String, String> userData){
            return parseEnabledLanguagesHelper(userData, "enabled_locales");
        }

        /**
         * Get the user's list of languages for the fast mode process from user data map provided from the server.
         * @param userData The user data map.
         * @return A list of languages. If the data is empty, an empty list is returned.
         */
        public static ArrayList<Game.GameLanguage> parseEnabledFastModeLanguages(final Map<String, String> userData){
            return parseEnabledLanguagesHelper(userData, "fast_mode_enabled");
        }

        /**
         * userData must be non-null. A missing field gives an empty list, and malformed JSON is
         * reported and also gives an empty list. Unknown codes become UNSUPPORTED entries, and
         * duplicates are kept.
         */
        private static ArrayList<Game.GameLanguage> parseEnabledLanguagesHelper(
                final Map<String, String> userData, final String jsonFieldName) {
            ArrayList<Game.GameLanguage> languageList = new ArrayList<Game.GameLanguage>();
            try {
                // The language list is stored as a JSON array string
                String serverEnabledLanguages;
                serverEnabledLanguages = userData.get(jsonFieldName);

                // Check for the absence of the field
                if (serverEnabledLanguages != null) {
                    final JSONArray enabledLanguages = new JSONArray(serverEnabledLanguages);
                    for (String code : getLanguageCodesFromJSONArray(enabledLanguages)) {
                        languageList.add(fromLanguageCode(code));
                    }
                }
            } catch (JSONException e) {
                WFApplication.getInstance().caughtException(e);
            }
            return languageList;
        }


        /**
         * Utility method to check if the user data provided from the server contains languages which we
         * do not yet support.
         *
         * @param userData The user data map.
         * @return true if UNSUPPORTED is in said collection.
         */
        public static boolean doesUserEnabledLanguageDataContainUnsupportedLanguage(final Map<String,
                String> userData) {
            List<Game.GameLanguage> languageList = parseEnabledLanguages(userData);
            return languageList.contains(Game.GameLanguage.UNSUPPORTED);
        }

        public static List<Game.GameLanguage> parseSupportedEnabledLanguages(final Map<String, String> userData) {

            List<Game.GameLanguage> enabledLanguages = parseEnabledLanguages(userData);

            // List.remove(Object) drops only one occurrence, so it loops until none remain.
            while(enabledLanguages.contains(Game.GameLanguage.UNSUPPORTED)) {
                enabledLanguages.remove(Game.GameLanguage.UNSUPPORTED);
            }

            return enabledLanguages;
        }

        public static Game.GameLanguage parseDefaultLanguage(final Map<String, String> userData){
            // A missing "locale" gives UNSUPPORTED plus a report. Check
            // extendedUserDataContainsDefaultLanguageInfo first to avoid this.
            return fromLanguageCode(userData.get("locale"));
        }


        /** Indicates whether the user data map contains the field needed to determine the user's default language.
         * @param userData The user data map.
         * @return true if and only if the key/value pair is supplied.
         */
        public static boolean extendedUserDataContainsDefaultLanguageInfo(final Map<String, String> userData) {
            final String locale = userData.get("locale");
            return locale != null;
        }

        /** Indicates whether the user data map contains the 'enabled_locales' field needed to parse
         * the user's enabled languages.
         * @param userData The user data map.
         * @return true if and only if the key/value pair is supplied.
         */
        public static boolean extendedUserDataContainsEnabledLanguageInfo(final Map<String, String> userData) {
            return userData.get("enabled_locales") != null;
        }

        /**
         * This returns 0 for UNSUPPORTED.
         */
        public final int getFlagLarge() {
            return getFlagLarge(this);
        }

        @DrawableRes
        public final int getFlagSmall() {
            return getFlagSmall(this);
        }

        @DrawableRes
        public final int getLargeFlagIconResource() {
            return getFlagLarge();
        }

        public final int getSmallFlagIconResource() {
            return getFlagSmall();
        }

        public static int getFlagLarge(Game.GameLanguage gameLanguage) {
            return gameLanguage.mLargeFlag;
        }

        public static int getFlagSmall(Game.GameLanguage gameLanguage) {
            return gameLanguage.mSmallFlag;
        }

    }

    /**
     * Order is important: each constant's index must match its ordinal,
     * so new items are added to the end of the list.
     */
    public enum CreateType {
        RematchCompletedGameslist(0, "RematchCompletedGameslist"),
        RematchGameBoardBottomButton(1, "RematchGameBoardBottomButton"),
        LeaderboardNameclicked(2, "LeaderboardNameclicked"),
        RecommendedCarousel(3, "RecommendedCarousel"),
        Recommended(4, "Recommended"),
        AlphaSearch(5, "AlphaSearch"),
        Alpha(6, "Alpha"),
        CreateGameSmartMatchButton(7, "CreateGameSmartMatchButton"),
        GameslistSmartMatchButton(8, "GameslistSmartMatchButton"),
        LeaderboardSmartMatchButton(9, "LeaderboardSmartMatchButton"),
        UsernameSearch(10, "UsernameSearch"),
        OtherProfile(11, "OtherProfile"),
        Bot(12, "Bot"),
        Instabot(13, "Instabot"),
        FtueHumanFriend(14, "FtueHumanFriend"),
        FtueBot(15, "FtueBot"),
        FtueHumanRandom(16, "FtueHumanRandom"),
        RematchEogPopup(17, "RematchEogPopup"),
        RematchResultsGameslist(18, "RematchResultsGameslist"),
        ManualBotMatched(19, "ManualBotMatched"),
        ManualBotImmediate(20, "ManualBotImmediate"),
        FtueBotMatched(21, "FtueBotMatched"),
        OfflineSoloMode(22, "OfflineSoloMode"),
        Community(23, "Community"),
        TopSuggestion(24, "TopSuggestion"),
        NewAndReturned(25, "NewAndReturned"),
        FastAddressBook(26, "FastAddressBook"),
        FastCreateGameSmartMatchButton(27, "FastCreateGameSmartMatchButton"),
        FastLeaderboardSmartMatchButton(28, "FastLeaderboardSmartMatchButton"),
        FastFacebook(29, "FastFacebook"),
        FastFacebookSuggested(30, "FastFacebookSuggested"),
        FastFacebookPastOpponent(31, "FastFacebookPastOpponent"),
        FastFacebookOffline(32, "FastFacebookOffline"),
        FastFriendCarousel(33, "FastFriendCarousel"),
        FastFSN(34, "FastFSN"),
        FastGameslistSmartMatchButton(35, "FastGameslistSmartMatchButton"),
        FastProfile(36, "FastProfile"),
        FastRecommended(37, "FastRecommended"),
        FastRecommendedCarousel(38, "FastRecommendedCarousel"),
        FastMode(39, "FastMode"),
        FastOtherProfile(40, "FastOtherProfile"),
        FastRematch(41, "FastRematch"),
        FastRematchCompletedGameslist(42, "FastRematchCompletedGameslist"),
        FastRematchContinueChatting(43, "FastRematchContinueChatting"),
        FastRematchEogPopup(44, "FastRematchEogPopup"),
        FastRematchGameBoardBottomButton(45, "FastRematchGameBoardBottomButton"),
        FastRematchOffline(46, "FastRematchOffline"),
        FastRematchResultsGameslist(47, "FastRematchResultsGameslist"),
        FastSearch(48, "FastSearch"),
        FastSoloGame(49, "FastSoloGame"),
        FastSoloMode(50, "FastSoloMode"),
        FastUserName(51, "FastUserName"),
        FastUsernameSearch(52, "FastUsernameSearch"),
        FastAlpha(53, "FastAlpha"),
        FastAlphaSearch(54, "FastAlphaSearch"),
        FastNewAndReturned(55, "FastNewAndReturned"),
        FastTopSuggestion(56, "FastTopSuggestion"),
        FastLeaderboardNameclicked(57, "FastLeaderboardNameclicked"),
        FastDialogSmartMatch(58, "FastDialogSmartMatch"),
        FastDialogFriend(59, "FastDialogFriend"),
        RematchEogFromSecondary(60, "RematchEogFromSecondary"),
        FastRematchEogFromSecondary(61, "FastRematchEogFromSecondary"),
        FeaturingCellSmartMatch(62, "FeaturingCellSmartMatch"),
        FastFeaturingCellSmartMatch(63, "FastFeaturingCellSmartMatch"),
        LapserUx(64, "LapserUx"),
        BrandedSoloPlay(65, "BrandedSoloPlayBot"),
        FastBrandedSoloPlay(66, "FastBrandedSoloPlayBot"),
        Discover(67, "Discover"),
        FastDiscover(68, "FastDiscover"),
        DiscoverProfileCard(69, "DiscoverProfileCard"),
        FastDiscoverProfileCard(70, "FastDiscoverProfileCard"),
        DiscoverAlpha(71, "DiscoverAlpha"),
        FastDiscoverAlpha(72, "FastDiscoverAlpha"),
        DiscoverSecondary(73, "DiscoverSecondary"),
        FastDiscoverSecondary(74, "FastDiscoverSecondary"),
        DiscoverProfileCardAlpha(75, "DiscoverProfileCardAlpha"),
        FastDiscoverProfileCardAlpha(76, "FastDiscoverProfileCardAlpha"),
        DiscoverProfileCardSecondary(77, "DiscoverProfileCardSecondary"),
        FastDiscoverProfileCardSecondary(78, "FastDiscoverProfileCardSecondary"),
        EntryNotif(79, "EntryNotif"),
        FastEntryNotif(80, "FastEntryNotif"),
        NoTurnUXGameslist(81, "NoTurnUXGameslist"),
        FastNoTurnUXGameslist(82, "FastNoTurnUXGameslist"),
        NoTurnUXGameslistSmartMatch(83, "NoTurnUXGameslistSmartMatch"),
        FastNoTurnUXGameslistSmartMatch(84, "FastNoTurnUXGameslistSmartMatch"),
        FABSmartMatchButton(85, "FABSmartMatchButton"),
        FastFABSmartMatchButton(86, "FastFABSmartMatchButton"),
        FABMatchOfTheDay(87, "FABMatchOfTheDay"),
        FastFABMatchOfTheDay(88, "FastFABMatchOfTheDay"),
        RematchAfterTurnUXGameBoard(89, "RematchAfterTurnUXGameBoard"),
        FastRematchAfterTurnUXGameBoard(90, "FastRematchAfterTurnUXGameBoard"),
        AfterTurnUXGameBoard(91, "AfterTurnUXGameBoard"),
        FastAfterTurnUXGameBoard(92, "FastAfterTurnUXGameBoard"),
        AfterTurnUXGameBoardLapser(93, "AfterTurnUXGameBoardLapser"),
        FastAfterTurnUXGameBoardLapser(94, "FastAfterTurnUXGameBoardLapser"),
        INVALID(95, "INVALID");

        private String mZTrackString;

        /**
         * values() returns a new array on each call, so it is cached once here.
         */
        private static final Game.CreateType[] sValues = Game.CreateType.values();

        /**
         * An index past the end gives null, but a negative index throws
         * ArrayIndexOutOfBoundsException.
         */
        public static Game.CreateType valueByIndex(int index) {
            return (index < sValues.length) ? sValues[index] : null;
        }

        /**
         * The map is built on the first mapCreateType call, under the class lock.
         */
        private static HashMap<String, Game.CreateType> sServerMapping = null;

        private static synchronized void initServerMapping(){
            if (sServerMapping == null) {
                sServerMapping = new HashMap<String, Game.CreateType>();
                sServerMapping.put("branded_solo_play_bot", Game.CreateType.BrandedSoloPlay);
                sServerMapping.put("fast_branded_solo_play_bot", Game.CreateType.FastBrandedSoloPlay);
            }
        }

        /**
         * Server names in the mapping are tried first, then the exact, case-sensitive constant name.
         * Unknown or null input gives null. Lookup is by constant name, not by zTrack string:
         * "BrandedSoloPlay" maps, but "BrandedSoloPlayBot" does not.
         */
        public static Game.CreateType mapCreateType(final String createType) {
            Game.CreateType mappedType = null;
            if(createType != null){
                initServerMapping();
                mappedType = sServerMapping.get(createType);
                if (mappedType == null) {
                    try {
                        mappedType = Game.CreateType.valueOf(createType);
                    } catch (IllegalArgumentException e) {
                        // Create Type not found... this is fine.
                    }
                }
            }

            return mappedType;
        }

        /**
         * Constants are built in declaration order, so ordinal() is already known here. A mismatch
         * makes the whole enum fail to load.
         */
        private CreateType(final int index, final String defaultZTrackString) {
            if (index != ordinal()) {
                throw new IllegalArgumentException("CreateType out of order");
            }
            mZTrackString = defaultZTrackString;
        }

        public final int index() {
            return ordinal();
        }

        /**
         * @return the zTrack string of this create type.
         */
        public final String zTrackString() {
            return mZTrackString;
        }

        /**
         * This changes a shared constant for the whole process, including the solo-play test in Game,
         * which compares against these strings.
         */
        public final void setZTrackString(final String ztrackString) {
            mZTrackString = ztrackString;
        }

    	public static Game.CreateType forString(String createTypeString) {
    		return null;
    	}

    }

    /**
     * Where a game stands for the local user. The index is stored in the display_state column and
     * equals the ordinal, so new states are added at the end.
     */
    public enum DisplayState {
        UNKNOWN,
        MATCHMAKING,
        MOVE_USER,
        MOVE_OPPONENT,
        WON_USER,
        WON_OPPONENT,
        RESIGNED_USER,
        RESIGNED_OPPONENT,
        INVITE_DECLINED_USER,
        DRAW,
        OUT_OF_SYNC,
        HIDDEN;

        public int index() {
            return ordinal();
        }

        /**
         * Returns null for an index that no state uses.
         */
        public static DisplayState valueByIndex(int index) {
            DisplayState[] states = values();
            return (index >= 0 && index < states.length) ? states[index] : null;
        }
    }

    /**
     * The board a game is played on: games whose create type starts with "fast" use the fast
     * board, the others the classic one.
     */
    public enum GameBoardMode {
        INVALID,
        CLASSIC,
        FAST
    }

    /**
     * Whether a game is played alone or against an opponent.
     */
    public enum GamePlayMode {
        INVALID,
        SOLO,
        ONE_ON_ONE
    }

    /**
     * Refines how a random-opponent game is created; sent with the create type.
     */
    public enum SubCreateType {
        /** Match an opponent at once, or fail. */
        ImmediateMatchOrFail("ImmediateMatchOrFail");

        private final String mZTrackString;

        SubCreateType(final String zTrackString) {
            mZTrackString = zTrackString;
        }

        /**
         * @return the zTrack string of this sub create type.
         */
        public final String zTrackString() {
            return mZTrackString;
        }
    }
}
