/*
 * Holds one game's state as this device sees it and answers questions about it: whose turn it is,
 * whether it is over, declined or out of sync, its language and its board mode. Two constructors
 * fill it: one for a game just created here, and one for a game read back. Both derive the locale,
 * language and board mode from the game data and create type in the same order. After construction
 * only the game data and the in-progress partial moves change. The game data is swapped for new
 * values under the object's lock.
 */
package com.meldelix.words2.game.data;

import android.text.TextUtils;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.localstorage.ModelObject;
import com.meldelix.words2.move.data.PartialMove;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A model of a game. The server id is the game id; the local row id is the primary key. The game
 * data travels as a GameData value and is replaced, never changed in place.
 */
public class Game extends ModelObject {

    /**
     * Pass and play games use this fixed opponent id.
     */
    private static final long PASS_AND_PLAY_OPPONENT_ID = 4L;

    /**
     * Server game id, also returned by serverId; a negative value marks an offline game.
     */
    private final long mGameId;
    private final Date mCreatedAt;
    private final Date mUpdatedAt;
    private final long mCreatedByUserId;
    private final long mGameModeVersion;
    private final long mOpponentId;
    private final String mOpponentName;
    private final GameDisplayState mDisplayState;
    private final int mNumNudgesSentSinceDisplayStateChange;
    private final boolean mCurrentDisplayStateViewed;
    private final String mDisplayString;
    private final int mNumberOfUnreadChatMessages;
    private final boolean mWasMatchMaking;
    private final boolean mIsMatchMaking;
    private final boolean mAcceptedInvite;
    private final long mRandomSeed;
    /**
     * Not final: the nudge and out-of-sync setters replace it with new values. Those setters and
     * the getters that read it share the object's lock.
     */
    private GameData mGameData;
    private final Map<String, String> mCustomData;
    private final int mNumUnviewedNudges;
    private final String mCreateTypeString;
    private final String mLocale;
    private final GameLanguage mGameLanguage;
    private final GameBoardMode mGameBoardMode;
    /**
     * The other mutable field; the constructor and setter that take a list turn null into an empty
     * list, so it is never null.
     */
    private List<PartialMove> mIntermediateState;

    /**
     * Builds a new, locally created game. Its display state follows from matchmaking and from who
     * created it: when the creator is the opponent, the opponent moves first.
     */
    public Game(final long gameId,
                final Date createdAt,
                final long createdByUserId,
                final long gameModeVersion,
                final long opponentId,
                final String opponentName,
                final boolean isMatchMaking,
                final boolean wasMatchMaking,
                final long randomSeed,
                final int numNudgesSentSinceDisplayStateChange,
                final GameData gameData,
                final Map<String, String> customData,
                final int numUnviewedNudges,
                final String createTypeString,
                final String locale,
                final List<PartialMove> intermediateState) {
        mGameId = gameId;
        mCreatedAt = createdAt;
        // A new game has no update date, which is what isUnstarted checks and what
        // getFastPlayReferenceTime uses to pick its reference time.
        mUpdatedAt = null;
        mCreatedByUserId = createdByUserId;
        mGameModeVersion = gameModeVersion;
        mOpponentId = opponentId;
        mOpponentName = opponentName;
        mIsMatchMaking = isMatchMaking;
        mWasMatchMaking = wasMatchMaking;
        mRandomSeed = randomSeed;
        // Reads mIsMatchMaking, mCreatedByUserId and mOpponentId, so those are assigned above.
        mDisplayState = getInitialGameState();
        mNumNudgesSentSinceDisplayStateChange = numNudgesSentSinceDisplayStateChange;
        // A new game starts unviewed, with no display string, no unread chats and no accepted
        // invite.
        mCurrentDisplayStateViewed = false;
        mDisplayString = null;
        mNumberOfUnreadChatMessages = 0;
        mAcceptedInvite = false;
        // Assigned before assignLanguage runs below, which falls back to this game data's language
        // when locale is null.
        mGameData = gameData;
        mCustomData = customData;
        mNumUnviewedNudges = numUnviewedNudges;
        mCreateTypeString = createTypeString;
        mLocale = assignLanguage(locale);
        // Derived from mLocale, so it must come after assignLanguage.
        mGameLanguage = GameLanguage.fromLanguageCode(mLocale);
        mGameBoardMode = determineGameBoardModeFromCreateType(mCreateTypeString);
        // A null list becomes an empty one, so getIntermediateState never returns null.
        mIntermediateState = intermediateState != null ? intermediateState : new ArrayList<PartialMove>();
    }

    /**
     * Builds a game read back from storage or from the server.
     */
    public Game(final int id,
                final long gameId,
                final Date createdAt,
                final Date updatedAt,
                final long createdByUserId,
                final long gameModeVersion,
                final long opponentId,
                final String opponentName,
                final GameDisplayState displayState,
                final int numNudgesSentSinceDisplayStateChange,
                final boolean hasViewedDisplayState,
                final String displayString,
                final int numberOfUnreadChatMessages,
                final boolean wasMatchMaking,
                final long randomSeed,
                final boolean isAcceptedInvite,
                final GameData gameData,
                final Map<String, String> customData,
                final int numUnviewedNudges,
                final String createTypeString,
                final String locale) {
        // Passes the local row id up to the parent; the first constructor passes none.
        super(id);
        mGameId = gameId;
        mCreatedAt = createdAt;
        mUpdatedAt = updatedAt;
        mCreatedByUserId = createdByUserId;
        mGameModeVersion = gameModeVersion;
        mOpponentId = opponentId;
        mOpponentName = opponentName;
        // The display state is taken as given; getInitialGameState is not used on this path.
        mDisplayState = displayState;
        mNumNudgesSentSinceDisplayStateChange = numNudgesSentSinceDisplayStateChange;
        mCurrentDisplayStateViewed = hasViewedDisplayState;
        mDisplayString = displayString;
        mNumberOfUnreadChatMessages = numberOfUnreadChatMessages;
        mWasMatchMaking = wasMatchMaking;
        // Matchmaking shows only through the display state passed in.
        mIsMatchMaking = false;
        mRandomSeed = randomSeed;
        mAcceptedInvite = isAcceptedInvite;
        // Set before the locale step below, so assignLanguage can fall back to this game data as
        // in the other constructor.
        mGameData = gameData;
        mCustomData = customData;
        mNumUnviewedNudges = numUnviewedNudges;
        mCreateTypeString = createTypeString;
        mLocale = assignLanguage(locale);
        mGameLanguage = GameLanguage.fromLanguageCode(mLocale);
        mGameBoardMode = determineGameBoardModeFromCreateType(mCreateTypeString);
        // Partial moves are not restored here; the list starts empty until setIntermediateState
        // replaces it.
        mIntermediateState = new ArrayList<PartialMove>();
    }

    /**
     * A non-null locale is kept. Otherwise the game data's language is used, or "en" when there is
     * none.
     */
    private String assignLanguage(final String locale) {
        if (locale != null) {
            return locale;
        }
        // Relies on mGameData already being set by the calling constructor; otherwise it would see
        // null and fall through to English.
        if (mGameData != null && mGameData.gameLanguage() != null) {
            return mGameData.gameLanguage();
        }
        return GameLanguage.ENGLISH.toLanguageCode();
    }

    public long getGameId() {
        return mGameId;
    }

    @Override
    public long serverId() {
        return mGameId;
    }

    public Date getCreatedAt() {
        return mCreatedAt;
    }

    public long getCreatedByUserId() {
        return mCreatedByUserId;
    }

    /**
     * The version of the game rules this game was created with.
     */
    public long getGameModeVersion() {
        return mGameModeVersion;
    }

    public Date getUpdatedAt() {
        return mUpdatedAt;
    }

    /**
     * A game without an update date has not been started.
     */
    public boolean isUnstarted() {
        return mUpdatedAt == null;
    }

    public long getOpponentId() {
        return mOpponentId;
    }

    public GameDisplayState getGameDisplayState() {
        return mDisplayState;
    }

    public boolean hasViewedCurrentDisplayState() {
        return mCurrentDisplayStateViewed;
    }

    public int getNumNudgesSentSinceDisplayStateChange() {
        return mNumNudgesSentSinceDisplayStateChange;
    }

    public int getNumUnviewedNudges() {
        return mNumUnviewedNudges;
    }

    public String getOpponentName() {
        return mOpponentName;
    }

    public boolean wasMatchMaking() {
        return mWasMatchMaking;
    }

    public String getDisplayString() {
        return mDisplayString;
    }

    public boolean isPassAndPlay() {
        // Depends only on the opponent id, so any game with that id counts as pass and play,
        // whatever its create type.
        return mOpponentId == PASS_AND_PLAY_OPPONENT_ID;
    }

    /**
     * INVITE_DECLINED_USER covers both directions; whether the creator is the opponent tells them
     * apart.
     */
    public boolean isDeclinedByOpponent() {
        // For example, creator 10 and opponent 20 differ, so the decline came from the opponent.
        // Creator 20 and opponent 20 means the opponent created the game and the user declined it.
        return mDisplayState == GameDisplayState.INVITE_DECLINED_USER && mOpponentId != mCreatedByUserId;
    }

    public boolean isDeclinedByYou() {
        return mDisplayState == GameDisplayState.INVITE_DECLINED_USER && mOpponentId == mCreatedByUserId;
    }

    public boolean isMatchMaking() {
        return mIsMatchMaking;
    }

    public long getRandomSeed() {
        return mRandomSeed;
    }

    public int getNumberOfUnreadChatMessages() {
        return mNumberOfUnreadChatMessages;
    }

    public boolean isYourTurn() {
        return mDisplayState == GameDisplayState.MOVE_USER;
    }

    public boolean isTheirTurn() {
        return mDisplayState == GameDisplayState.MOVE_OPPONENT;
    }

    /**
     * Declined invites and hidden games count as over.
     */
    public boolean isGameOver() {
        // OUT_OF_SYNC, MATCHMAKING and the two move states are not listed, so games in those
        // states are not over.
        return mDisplayState == GameDisplayState.WON_OPPONENT
                || mDisplayState == GameDisplayState.WON_USER
                || mDisplayState == GameDisplayState.DRAW
                || mDisplayState == GameDisplayState.INVITE_DECLINED_USER
                || mDisplayState == GameDisplayState.HIDDEN
                || mDisplayState == GameDisplayState.RESIGNED_OPPONENT
                || mDisplayState == GameDisplayState.RESIGNED_USER;
    }

    public boolean wasResigned() {
        return mDisplayState == GameDisplayState.RESIGNED_OPPONENT
                || mDisplayState == GameDisplayState.RESIGNED_USER;
    }

    /**
     * Reads the locally stored move count on every call.
     */
    public int getNumberOfMoves() {
        // Not cached: each call asks the move repository by server game id, so repeated calls
        // repeat the lookup.
        return W2ComponentProvider.get().provideMoveRepository().getNumberOfMovesForGame(mGameId);
    }

    public boolean isGameOutOfSync() {
        return mDisplayState == GameDisplayState.OUT_OF_SYNC;
    }

    private GameDisplayState getInitialGameState() {
        // Matchmaking takes precedence over the creator check. Otherwise, creator 20 with opponent
        // 20 means the opponent created the game and moves first, giving MOVE_OPPONENT; any other
        // creator gives MOVE_USER.
        if (mIsMatchMaking) {
            return GameDisplayState.MATCHMAKING;
        }
        return mCreatedByUserId == mOpponentId ? GameDisplayState.MOVE_OPPONENT : GameDisplayState.MOVE_USER;
    }

    /**
     * Only negative ids mark offline games.
     */
    public boolean isOfflineGame() {
        return mGameId < 0;
    }

    public boolean isAcceptedInvite() {
        return mAcceptedInvite;
    }

    /**
     * The nudge time is kept in the game data in seconds; null when the game was never nudged.
     */
    public synchronized Date getNudgeTimestamp() {
        // Holding the lock keeps the null check and the read below on the same game data, since
        // the setters may replace it.
        if (mGameData == null || mGameData.nudged() == null) {
            return null;
        }
        // The product is computed as a long; for example, nudged 1500 seconds gives a Date of
        // 1500000 milliseconds.
        return new Date(mGameData.nudged() * 1000L);
    }

    /**
     * Records a nudge sent at the given time in milliseconds, stored in seconds like the server's.
     */
    public synchronized void setNudgedTimestamp(final long timestampMillis) {
        // Without game data, a fresh one for this game's locale is made first, so the nudge is
        // still recorded.
        GameData gameData = mGameData != null ? mGameData : GameData.createForLanguage(mLocale);
        // Integer division drops the leftover milliseconds, so 1999 ms stores 1 second. The result
        // replaces mGameData rather than changing it.
        mGameData = gameData.withNudgedTimestamp(timestampMillis / 1000L);
    }

    /**
     * Records why this device found the game out of sync, in the game data.
     */
    public synchronized void setLocalOutOfSyncReason(final String outOfSyncReason) {
        // Same create-if-missing step as the nudge setter; the reason goes into a new game data
        // value that replaces the old one.
        GameData gameData = mGameData != null ? mGameData : GameData.createForLanguage(mLocale);
        mGameData = gameData.withLocalOutOfSyncReason(outOfSyncReason);
    }

    public Map<String, String> getCustomData() {
        return mCustomData;
    }

    public synchronized GameData getGameData() {
        return mGameData;
    }

    /**
     * The partial moves of the move in progress.
     */
    public List<PartialMove> getIntermediateState() {
        // Returns the stored list itself, so changes the caller makes to it affect this game.
        return mIntermediateState;
    }

    public void setIntermediateState(final List<PartialMove> intermediateState) {
        mIntermediateState = intermediateState != null ? intermediateState : new ArrayList<PartialMove>();
    }

    public String getCreateTypeString() {
        return mCreateTypeString;
    }

    public String getLocale() {
        return mLocale;
    }

    /**
     * @return the game's language, or UNSUPPORTED when its code is unknown.
     */
    public GameLanguage getGameLanguage() {
        return mGameLanguage;
    }

    public boolean hasSupportedGameLanguage() {
        return mGameLanguage != GameLanguage.UNSUPPORTED;
    }

    public GameBoardMode getGameBoardMode() {
        return mGameBoardMode;
    }

    public boolean isSoloPlay() {
        // Calling equals on the track string makes a null create type give false instead of
        // throwing.
        return GameCreateType.OfflineSoloMode.zTrackString().equals(mCreateTypeString)
                || GameCreateType.FastSoloGame.zTrackString().equals(mCreateTypeString)
                || GameCreateType.FastSoloMode.zTrackString().equals(mCreateTypeString);
    }

    /**
     * True for the games of a solo series, which the game data marks.
     */
    public boolean isSoloProgression() {
        // Boolean.TRUE.equals makes a missing flag count as false.
        return mGameData != null && Boolean.TRUE.equals(mGameData.isSoloProgression());
    }

    public boolean isMatchOfTheDayGame() {
        return GameCreateType.mapCreateType(mCreateTypeString) == GameCreateType.Motd;
    }

    /**
     * A started game is timed from its last update; an unstarted one from its creation, or from the
     * server-adjusted clock when that is missing.
     */
    public long getFastPlayReferenceTime() {
        if (!isUnstarted()) {
            // This branch runs only when mUpdatedAt is non-null, so the dereference is guarded by
            // isUnstarted.
            return mUpdatedAt.getTime();
        }
        // Server-adjusted time is read only when both dates are missing, for example for a game
        // from the first constructor with a null creation date.
        return mCreatedAt == null
                ? W2ComponentProvider.get().provideServerTime().getClientServerAdjustedTime()
                : mCreatedAt.getTime();
    }

    /**
     * A case-insensitive "fast" prefix gives FAST; anything else, null included, gives CLASSIC.
     */
    public static GameBoardMode determineGameBoardModeFromCreateType(String createTypeString) {
        // The length check guards substring. For example, "FastSoloGame" gives "Fast", lowercased
        // to "fast", so FAST; "fas" is too short, so CLASSIC; "Fastest" also gives FAST.
        if (createTypeString != null && createTypeString.length() >= 4
                && TextUtils.equals("fast", createTypeString.substring(0, 4).toLowerCase())) {
            return GameBoardMode.FAST;
        }
        return GameBoardMode.CLASSIC;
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
        gameAsString.append("Game Mode Version = ").append(mGameModeVersion).append('\n');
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
        // Game data is printed as its JSON, or as null when absent; the whole result has one line
        // per field.
        gameAsString.append("Game Data = ").append(mGameData != null ? mGameData.toJson() : null).append('\n');
        gameAsString.append("Custom Data = ").append(mCustomData).append('\n');
        gameAsString.append("Unviewed Nudges = ").append(mNumUnviewedNudges).append('\n');
        gameAsString.append("Create Type = ").append(mCreateTypeString).append('\n');
        gameAsString.append("Locale = ").append(mLocale).append('\n');
        gameAsString.append("GameBoardMode = ").append(mGameBoardMode).append('\n');
        return gameAsString.toString();
    }
}
