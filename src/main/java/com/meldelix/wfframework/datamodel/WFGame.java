/*
 * Models one game as a list screen shows it: ids of the game, creator and opponent, timestamps, a
 * display state, an unread chat count and a creation type, plus comparators that order games for
 * display. The short constructor builds a new game and derives its starting display state from the
 * matchmaking flag and the creator and opponent ids; the long one restores every stored field as
 * given. The state predicates (isYourTurn, isGameOver and the rest) all read the display state,
 * and LIST_DISPLAY_ORDER_COMPARATOR chains them with the two date comparators and four feature
 * flags that are read once when the class loads.
 */
package com.meldelix.wfframework.datamodel;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.R;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

public class WFGame extends WFModelObject {

    /**
     * Orders newest activity first: each game's date is updatedAt, or createdAt when updatedAt is
     * null, and game2's date is compared against game1's so later dates sort earlier. Ties fall
     * back to the newer creation date first.
     */
    public static final Comparator<WFGame> DESCENDING_DATE_ORDER_COMPARATOR = new Comparator<WFGame>() {
        public int compare(WFGame game1, WFGame game2) {
            int result = 0;
            Date d1 = (game2.getUpdatedAt() == null ? game2.getCreatedAt() : game2.getUpdatedAt());
            Date d2 = (game1.getUpdatedAt() == null ? game1.getCreatedAt() : game1.getUpdatedAt());

            result = d1.compareTo(d2);

            //If these are the same, then order by creation date.
            if (result == 0) {
                result = game2.getCreatedAt().compareTo(game1.getCreatedAt());
            }

            return result;
        }
    };

    /**
     * Mirror of the descending comparator: oldest activity first, ties broken by the older
     * creation date first. Example: game1 updated at 10:00 and game2 never updated but created at
     * 09:00 gives a positive result, so game2 sorts first.
     */
    public static final Comparator<WFGame> ASCENDING_DATE_ORDER_COMPARATOR = new Comparator<WFGame>() {
        public int compare(WFGame game1, WFGame game2) {
            int result = 0;
            Date d1 = (game1.getUpdatedAt() == null ? game1.getCreatedAt() : game1.getUpdatedAt());
            Date d2 = (game2.getUpdatedAt() == null ? game2.getCreatedAt() : game2.getUpdatedAt());

            result = d1.compareTo(d2);

            //If these are the same, then order by creation date.
            if (result == 0) {
                result = game1.getCreatedAt().compareTo(game2.getCreatedAt());
            }
            return result;
        }
    };

    /**
     * These flags are read once, during class initialisation, so a flag that changes afterward
     * does not change the ordering below.
     */
    private static boolean mGameOverOldestFirst = Toybox.getFeatureManager().isActive("game-over-oldest-first");
    private static boolean mYourTurnNewestFirst = Toybox.getFeatureManager().isActive("your-turn-newest-first");
    private static boolean mYourTurnOldestFirst = Toybox.getFeatureManager().isActive("your-turn-oldest-first");
    private static boolean mTheirTurnOldestFirst = Toybox.getFeatureManager().isActive("their-turn-oldest-first");

    /**
     * Ranks games in tiers, each checked only when the earlier ones tie: matchmaking games first,
     * then games still in play before finished ones, then your-turn games before others, then
     * games with unread chat before those without, and finally by date. Example: game1 in YourMove
     * and game2 in TheyWon yields -1 at the game-over tier, so game1 is listed first.
     */
    public static final Comparator<WFGame> LIST_DISPLAY_ORDER_COMPARATOR = new Comparator<WFGame>() {
        public int compare(WFGame game1, WFGame game2) {
            int result = 0;
            // XOR is true only when exactly one of the two games is matchmaking; when both are,
            // they fall through to the later tiers.
            if ((game1.getDisplayState() == WFGameDisplayState.Matchmaking) ^ (game2.getDisplayState() == WFGameDisplayState.Matchmaking)) {
                result = (game1.getDisplayState() == WFGameDisplayState.Matchmaking ? -1 : 1);
            }
            else if (game1.isGameOver() ^ game2.isGameOver()) {
                result = (game1.isGameOver()) ? 1 : -1;
            } else if (game1.isGameOver() && game2.isGameOver()) {
                // Two finished games go oldest first only when game-over-oldest-first is active,
                // otherwise newest first.
                result = mGameOverOldestFirst ? ASCENDING_DATE_ORDER_COMPARATOR.compare(game1, game2) : DESCENDING_DATE_ORDER_COMPARATOR.compare(game1, game2);
            }
            else if (game1.isYourTurn() ^ game2.isYourTurn()) {
                result = game1.isYourTurn() ? -1 : 1;
            }
            else if ((game1.getNumberOfUnreadChatMessages() != 0) ^ (game2.getNumberOfUnreadChatMessages() != 0)) {
                result = (game1.getNumberOfUnreadChatMessages() != 0) ? -1 : 1;
            }
            else {
                // Both games share the same turn value here, so checking game1 alone picks the
                // rule for the pair. Your-turn games go oldest first unless your-turn-newest-first
                // is active; other games go newest first unless their-turn-oldest-first is active.
                if (game1.isYourTurn()) {
                    if (mYourTurnNewestFirst) {
                        result = DESCENDING_DATE_ORDER_COMPARATOR.compare(game1, game2);
                    } else if (mYourTurnOldestFirst) {
                        result = ASCENDING_DATE_ORDER_COMPARATOR.compare(game1, game2);
                    } else {
                        result = ASCENDING_DATE_ORDER_COMPARATOR.compare(game1, game2);
                    }
                } else {
                    if (mTheirTurnOldestFirst) {
                        result = ASCENDING_DATE_ORDER_COMPARATOR.compare(game1, game2);
                    } else {
                        result = DESCENDING_DATE_ORDER_COMPARATOR.compare(game1, game2);
                    }
                }
            }
            return result;
        }
    };

    private long mGameId;
    private java.util.Date mCreatedAt;
    private java.util.Date mUpdatedAt;
    private long mCreatedByUserId;
    private long mOpponentId;
    private String mOpponentName;
    private WFGameDisplayState mDisplayState;
    private String mDisplayString;
    private int mNumberOfUnreadChatMessages;
    private boolean mWasMatchMaking;
    private long mRandomSeed;
    private boolean mAcceptedInvite;
    private boolean mIsMatchMaking;
    private WFGameCreationType mGameCreationType;

    /**
     * Builds a new game: updatedAt stays null, so isUnstarted is true, unread chats start at zero,
     * and the primary key stays 0 until setPrimaryKey assigns one.
     */
    public WFGame(long gameId, java.util.Date createdAt, long createdByUserId, long opponentId, String opponentName,
                  boolean isMatchMaking, boolean wasMatchMaking, long randomSeed) {
        super();

        mGameId = gameId;
        mCreatedAt = createdAt;
        mCreatedByUserId = createdByUserId;
        mOpponentId = opponentId;
        mOpponentName = opponentName;
        mWasMatchMaking = wasMatchMaking;
        mIsMatchMaking = isMatchMaking;
        mRandomSeed = randomSeed;

        // Must run after the id and matchmaking fields are set, because getInitialGameState reads
        // mIsMatchMaking, mCreatedByUserId and mOpponentId.
        mDisplayState = getInitialGameState();
        mDisplayString = null;
        mAcceptedInvite = false;
        mGameCreationType = WFGameCreationType.Unknown;
    }

    /**
     * Restores a game with every stored field, taking the display state as given instead of
     * deriving it.
     */
    public WFGame(int primaryKey, long gameId, java.util.Date createdAt, java.util.Date updatedAt, long createdByUserId, long opponentId, String opponentName,
                  WFGameDisplayState displayState, String displayString, int numberOfUnreadChatMessages, boolean wasMatchMaking,
                  long randomSeed, boolean acceptedInvite, WFGameCreationType gameCreationType) {
        super(primaryKey);
        mGameId = gameId;
        mCreatedAt = createdAt;
        mUpdatedAt = updatedAt;
        mCreatedByUserId = createdByUserId;
        mOpponentId = opponentId;
        mOpponentName = opponentName;
        mDisplayState = displayState;
        mDisplayString = displayString;
        mNumberOfUnreadChatMessages = numberOfUnreadChatMessages;
        mWasMatchMaking = wasMatchMaking;
        mRandomSeed = randomSeed;
        mAcceptedInvite = acceptedInvite;
        mGameCreationType = gameCreationType;
    }

    public long getGameId() {
        return mGameId;
    }

    public java.util.Date getCreatedAt() {
        return mCreatedAt;
    }

    public long getCreatedByUserId() {
        return mCreatedByUserId;
    }

    public Date getUpdatedAt() { return mUpdatedAt; }

    /**
     * A game that has never been updated counts as unstarted.
     */
    public boolean isUnstarted() { return (mUpdatedAt == null); }

    public long getOpponentId() {
        return mOpponentId;
    }

    public WFGameDisplayState getDisplayState() {
        return mDisplayState;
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
        return (mOpponentId == 4);
    }

    /**
     * Both declined predicates need DeclinedInvite; they differ only in whether the opponent id
     * equals the creator id.
     */
    public boolean isDeclinedByOpponent() {
        return (mDisplayState == WFGameDisplayState.DeclinedInvite && (mOpponentId != mCreatedByUserId));
    }

    public boolean isDeclinedByYou() {
        return (mDisplayState == WFGameDisplayState.DeclinedInvite && (mOpponentId == mCreatedByUserId));
    }

    public boolean isMatchMaking() {
        return mIsMatchMaking;
    }

    public long getRandomSeed() { return  mRandomSeed; }

    public int getNumberOfUnreadChatMessages() {
        return mNumberOfUnreadChatMessages;
    }

    public boolean isYourTurn() {
        return (getDisplayState() == WFGameDisplayState.YourMove);
    }

    public boolean isTheirTurn() {
        return (getDisplayState() == WFGameDisplayState.TheirMove);
    }

    /**
     * Finished covers both wins, a draw, a declined invite and Hidden; Matchmaking, OutOfSync and
     * Unknown count as not finished.
     */
    public boolean isGameOver() {
        return (getDisplayState() == WFGameDisplayState.TheyWon || getDisplayState() == WFGameDisplayState.YouWon || getDisplayState() == WFGameDisplayState.Draw || getDisplayState() == WFGameDisplayState.DeclinedInvite || getDisplayState() == WFGameDisplayState.Hidden);
    }

    public boolean isGameOutOfSync() {
        return (getDisplayState() == WFGameDisplayState.OutOfSync);
    }

    public WFGameDisplayState getInitialGameState() {
        return (isMatchMaking() ? WFGameDisplayState.Matchmaking : getInitialTurnState());
    }

    /**
     * When the creator id equals the opponent id the first move is theirs, otherwise it is yours.
     */
    public WFGameDisplayState getInitialTurnState() {
        return (this.getCreatedByUserId() == this.getOpponentId()? WFGameDisplayState.TheirMove : WFGameDisplayState.YourMove);
    }

    /**
     * Negative game ids mark offline games.
     */
    public boolean isOfflineGame() { return (mGameId < 0); }

    public boolean isAcceptedInvite() { return mAcceptedInvite; }

    /**
     * The game id doubles as the server id that WFModelObject requires.
     */
    @Override
    public long getServerId() {
        return mGameId;
    }

    public void setGameCreationType(WFGameCreationType gameCreationType) {
        mGameCreationType = gameCreationType;
    }

    public WFGameCreationType getGameCreationType() {
        return mGameCreationType;
    }

    /**
     * Formats the time since updatedAt in the largest whole unit that is at least 1, trying days,
     * then hours, minutes and seconds. Each string resource receives the count and an empty or "s"
     * suffix. Example: a difference of 7,500,000 ms gives 7500 seconds, 125 minutes, 2 hours and 0
     * days, so the hours text with 2 and "s".
     */
    public String lastMoveToString(Context context) {
        String timestamp = context.getString(R.string.txt_time_moments);

        long lastMoveMillis = 0;
        Date lastMove = this.getUpdatedAt();
        if (lastMove != null) {
            lastMoveMillis = lastMove.getTime();
        }
        long currentTime = Calendar.getInstance().getTimeInMillis();

        long diff = currentTime - lastMoveMillis;
        // A zero or negative difference, or one under a second, keeps the moments text set above.
        if (diff > 0) {
            int seconds = (int)(diff / 1000);
            int minutes = seconds / 60;
            int hours = minutes / 60;
            int days = hours / 24;

            if (days >= 1) {
                timestamp = context.getString(R.string.txt_time_days_ago_2,
                        days,
                        (days == 1 ? "" : "s"));
            } else {
                if (hours >= 1) {
                    timestamp = context.getString(R.string.txt_time_hours_ago_2,
                            hours,
                            (hours == 1 ? "" : "s"));
                } else {
                    if (minutes >= 1) {
                        timestamp = context.getString(R.string.txt_time_minutes_ago_2,
                                minutes,
                                (minutes == 1 ? "" : "s"));
                    } else {
                        //remainder
                        if (seconds >= 1) {
                            timestamp = context.getString(R.string.txt_time_seconds_ago_2,
                                    seconds,
                                    (seconds == 1 ? "" : "s"));
                        }
                    }

                }
            }
        }

        return timestamp;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GAME").append("\n");
        sb.append("PK = ").append(getPrimaryKey()).append("\n");
        sb.append("ID = ").append(mGameId).append("\n");
        sb.append("Created At = ").append(mCreatedAt).append("\n");
        sb.append("Updated At = ").append(mUpdatedAt).append("\n");
        sb.append("Created By User Id = ").append(mCreatedByUserId).append("\n");
        sb.append("Opponent Id = ").append(mOpponentId).append("\n");
        sb.append("Opponent Name = ").append(mOpponentName).append("\n");
        sb.append("Display State = ").append(mDisplayState).append("\n");
        sb.append("Display String = ").append(mDisplayString).append("\n");
        sb.append("Unread Chats = ").append(mNumberOfUnreadChatMessages).append("\n");
        sb.append("Was Match Making = ").append(mWasMatchMaking).append("\n");
        sb.append("Random Seed = ").append(mRandomSeed).append("\n");
        sb.append("Accepted Invite = ").append(mAcceptedInvite).append("\n");
        return sb.toString();
    }

    /**
     * Each state carries a numeric index, separate from its name, that valueByIndex maps back to
     * the constant.
     */
    public enum WFGameDisplayState
    {
        Unknown(0),
        Matchmaking(1),
        YourMove(2),
        TheirMove(3),
        YouWon(4),
        TheyWon(5),
        DeclinedInvite(6),
        Draw(7),
        OutOfSync(8),
        Hidden(9);

        private int mIndex;

        WFGameDisplayState(int index) {
            mIndex = index;
        }

        public int index() {
            return mIndex;
        }

        /**
         * Scans every state in turn and returns null when none has the given index.
         */
        public static WFGame.WFGameDisplayState valueByIndex(int index) {
            for (WFGame.WFGameDisplayState state: WFGame.WFGameDisplayState.values()) {
                if (state.index() == index) {
                    return state;
                }
            }
            return null;
        }
    }

    /**
     * Each creation type pairs a numeric index with a lowercase string returned by zTrackString.
     */
    public enum WFGameCreationType
    {
        Unknown(0, "unknown"),
        ContactList(1, "contact_list"),
        Facebook(2, "facebook"),
        PassAndPlay(3, "pass_and_play"),
        Random(4, "random"),
        Rematch(5, "rematch"),
        UserName(6, "user_name");

        private int mIndex;
        private String mZTrackString;

        WFGameCreationType(int index, String zTrackString) {
            mIndex = index;
            mZTrackString = zTrackString;
        }

        public int index() {
            return mIndex;
        }

        public String zTrackString() { return mZTrackString; }
        /**
         * Returns null for an index that matches no type.
         */
        public static WFGame.WFGameCreationType valueByIndex(int index) {
            for (WFGame.WFGameCreationType type: WFGame.WFGameCreationType.values()) {
                if (type.index() == index) {
                    return type;
                }
            }
            return null;
        }
    }
}
