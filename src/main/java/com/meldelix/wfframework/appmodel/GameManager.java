/*
 * Adapts the framework's WFGameCenter, chat center, user center and local storage to the older
 * screens' types. Framework games are wrapped as Game or CurrentGame, and framework error codes
 * are converted to ServiceError or AppModelErrorCode. Loading a game makes it the center's current
 * game, which getCurrentGame then reads. Listener and older callback variants are layered over the
 * ServiceCallback versions. A single shared instance holds no state of its own; every call reads
 * the framework again.
 */
package com.meldelix.wfframework.appmodel;

import android.content.Context;
import android.content.Intent;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.WFFrameworkActivityManager;
import com.meldelix.wfframework.WFFrameworkResourceManager;
import com.meldelix.wfframework.appmodel.sync.SyncType;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.wfframework.localstorage.WFLocalStorage;
import com.meldelix.wfframework.model.FacebookFriend;
import com.meldelix.wfframework.model.Game;
import com.meldelix.wfframework.model.GameCreateResult;
import com.meldelix.wfframework.model.LoadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The older screens' games service (AppServices.getGameManager() and getGameCenter(),
 * AppContext.getGameManager()):
 * the games that the framework's game center holds, as those screens' games.
 */
public final class GameManager {

    private static final GameManager INSTANCE = new GameManager();

    private GameManager() {
    }

    public static GameManager getInstance() {
        return INSTANCE;
    }

    /**
     * Some methods check for a null center, but loadGame, createGame and createRandomGame call it
     * directly and need it to exist.
     */
    private static WFGameCenter center() {
        return WFFramework.getGameCenter();
    }

    /**
     * The game with this id, or null.
     */
    public Game getGame(long gameId) {
        WFGame game = center() == null ? null : center().getGame(gameId);
        return game == null ? null : new Game(game);
    }

    /**
     * The games of the list, at most maxGames of them (all when negative).
     */
    public List<Game> getGames(int maxGames) {
        List<Game> summaries = new ArrayList<Game>();
        // maxGames is passed to the center unchanged. Callers here pass -1 to get every game.
        List<WFGame> games = center() == null ? null : center().getGames(maxGames);
        if (games != null) {
            for (WFGame game : games) {
                summaries.add(new Game(game));
            }
        }
        return summaries;
    }

    /**
     * The games in play: matchmaking, the player's move or the opponent's.
     */
    public List<Game> getActiveGames() {
        List<Game> active = new ArrayList<Game>();
        // This takes every game and keeps those whose display state is Matchmaking, YourMove or
        // TheirMove.
        for (Game summary : getGames(-1)) {
            WFGame.WFGameDisplayState state = summary.getStatus();
            if (state == WFGame.WFGameDisplayState.Matchmaking || state == WFGame.WFGameDisplayState.YourMove
                    || state == WFGame.WFGameDisplayState.TheirMove) {
                active.add(summary);
            }
        }
        return active;
    }

    /**
     * The games not over that nobody has moved in yet (open invites).
     */
    public List<Game> getPendingGames() {
        List<Game> pending = new ArrayList<Game>();
        for (Game summary : getGames(-1)) {
            // A game counts as pending only when it has not started and is not over, so a game
            // that has started, or has finished, is left out.
            if (!summary.isStarted() && !summary.isGameOver()) {
                pending.add(summary);
            }
        }
        return pending;
    }

    /**
     * The open invites (games nobody has moved in yet), as game creations.
     */
    public List<GameCreateResult> getGames() {
        // The pending games are copied as they are, each Game serving as a GameCreateResult.
        return new ArrayList<GameCreateResult>(getPendingGames());
    }

    /**
     * Makes the game with this id the current game (loading it and its players) and tells the
     * callback when it is.
     */
    public void loadGame(final long gameId, final AppModelCallback<UserDataEvent> callback) {
        // On completion the callback gets a UserDataEvent that carries only the id, not the loaded
        // manager. Errors are converted with toAppModelErrorCode.
        center().setCurrentGame(gameId, new WFCallback<WFGameManager>() {
            @Override
            public void onComplete(WFGameManager result) {
                callback.onComplete(new UserDataEvent(gameId));
            }

            @Override
            public void onError(WFAppModelErrorCode errorCode, String errorMessage) {
                callback.onError(toAppModelErrorCode(errorCode), errorMessage);
            }
        });
    }

    /**
     * Makes the game with this id the current game and hands it to the callback.
     */
    public void loadGame(final long gameId, final ServiceCallback<? super CurrentGame> callback) {
        center().setCurrentGame(gameId, new WFCallback<WFGameManager>() {
            @Override
            public void onComplete(WFGameManager result) {
                // getCurrentGame is read only after the center reports the switch, so it returns
                // the game just made current.
                callback.onSuccess(getCurrentGame());
            }

            @Override
            public void onError(WFAppModelErrorCode errorCode, String errorMessage) {
                callback.onFailure(toServiceError(errorCode), errorMessage);
            }
        });
    }

    /**
     * Creates a game against the player with this id. The mode tells the screens' flows apart;
     * the game center needs none of it.
     */
    public void createGame(long userId, LoadMode mode, ServiceCallback<? super Game> callback) {
        createGame(userId, mode, null, callback);
    }

    /**
     * Creates a game against the player with this id; a message, when given, is sent as the
     * game's first chat message.
     */
    public void createGame(long userId, LoadMode mode, final String message, final ServiceCallback<? super Game> callback) {
        // The game is created first because the chat message needs the new game's id.
        center().createGameAgainstUser(userId, new WFCallback<WFGame>() {
            @Override
            public void onComplete(WFGame game) {
                // A null or empty message sends nothing. A chat message that is sent neither
                // delays nor changes the result: its outcome is ignored and the success below is
                // reported at once.
                if (message != null && message.length() > 0) {
                    WFFramework.getChatCenter().sendChatMessage(message, game.getGameId(), new WFCallback<ChatMessage>() {
                        @Override
                        public void onComplete(ChatMessage result) {
                        }

                        @Override
                        public void onError(WFAppModelErrorCode errorCode, String errorMessage) {
                        }
                    });
                }
                callback.onSuccess(new Game(game));
            }

            @Override
            public void onError(WFAppModelErrorCode errorCode, String errorMessage) {
                callback.onFailure(toServiceError(errorCode), errorMessage);
            }
        }, false);
    }

    /**
     * Creates a game against the player with this id, found through the given channel (a contact
     * list, a suggestion); the game center needs none of it.
     */
    public void createGame(long userId, com.meldelix.wfframework.model.ContactChannel channel, String message, ServiceCallback<? super Game> callback) {
        // The channel is dropped and the default mode is used.
        createGame(userId, LoadMode.DEFAULT, message, callback);
    }

    /**
     * Makes the game with this id the current game and tells the listener when it is.
     */
    public void loadGame(final long gameId, final ResultListener<? super UserDataEvent> listener) {
        // This goes through the ServiceCallback version. Success becomes a UserDataEvent holding
        // the id, and the ServiceError passes through unchanged.
        loadGame(gameId, new ServiceCallback<CurrentGame>() {
            @Override
            public void onSuccess(CurrentGame game) {
                listener.onSuccess(new UserDataEvent(gameId));
            }

            @Override
            public void onFailure(ServiceError error, String message) {
                listener.onFailure(error, message);
            }
        });
    }

    public void createGameWithUser(long userId, LoadMode mode, String message, ServiceCallback<? super Game> callback) {
        createGame(userId, mode, message, callback);
    }

    public void createGame(long userId, ServiceCallback<? super Game> callback) {
        createGame(userId, LoadMode.DEFAULT, null, callback);
    }

    /**
     * Finds the player with this id to start a game with; the screen it was picked on (origin) and
     * why it was suggested (source) tell the flows apart, the game center needs neither. The
     * callback hears the player the user center holds, or UserNotFound.
     */
    public void findUser(long userId, Enum<?> origin, String source, ServiceCallback<? super FacebookFriend> callback) {
        // The lookup is synchronous, so the callback runs before findUser returns. origin and
        // source are not used.
        FacebookFriend user = UserManager.getInstance().getUser(userId);
        if (user != null) {
            callback.onSuccess(user);
        } else {
            callback.onFailure(ServiceError.UserNotFound, null);
        }
    }

    /**
     * Asks the server for a game against a random opponent.
     */
    public void createRandomGame(LoadMode mode, final ServiceCallback<? super Game> callback) {
        // mode is not used. Errors are converted with toServiceError.
        center().createGameAgainstRandomOpponent(new WFCallback<WFGame>() {
            @Override
            public void onComplete(WFGame game) {
                callback.onSuccess(new Game(game));
            }

            @Override
            public void onError(WFAppModelErrorCode errorCode, String errorMessage) {
                callback.onFailure(toServiceError(errorCode), errorMessage);
            }
        });
    }

    /**
     * The ServiceError of a framework error: the three the screens tell apart, else Unknown.
     */
    static ServiceError toServiceError(WFAppModelErrorCode errorCode) {
        // Both user-not-found codes collapse to one. FacebookUserNotFound becomes UserNotFound,
        // while codes other than the four named here, including null, become Unknown.
        if (errorCode == WFAppModelErrorCode.UserNotFound || errorCode == WFAppModelErrorCode.FacebookUserNotFound) {
            return ServiceError.UserNotFound;
        }
        if (errorCode == WFAppModelErrorCode.TooManyGames) {
            return ServiceError.TooManyGames;
        }
        if (errorCode == WFAppModelErrorCode.TooManyGamesInvite) {
            return ServiceError.TooManyGamesInvite;
        }
        return ServiceError.Unknown;
    }

    /**
     * The older screens' code for a framework error: the code of the same name, or of the same
     * meaning where the names differ.
     */
    static AppModelErrorCode toAppModelErrorCode(WFAppModelErrorCode errorCode) {
        // A null code has no name to match, so it becomes UnexpectedFailure.
        if (errorCode == null) {
            return AppModelErrorCode.UnexpectedFailure;
        }
        switch (errorCode) {
            // These three framework codes have different names from their AppModelErrorCode
            // counterparts, so they are mapped explicitly.
            case Cancelled:
                return AppModelErrorCode.Canceled;
            case TimedOut:
                return AppModelErrorCode.Timeout;
            case InvalidMessage:
                return AppModelErrorCode.InvalidChatMessage;
            default:
                // Any other code maps to the AppModelErrorCode of the same name. valueOf throws
                // IllegalArgumentException when no such name exists, and that case becomes
                // UnexpectedFailure.
                try {
                    return AppModelErrorCode.valueOf(errorCode.name());
                } catch (IllegalArgumentException e) {
                    return AppModelErrorCode.UnexpectedFailure;
                }
        }
    }

    public boolean hasCurrentGame() {
        // Returns false when there is no game center.
        return center() != null && center().hasCurrentGame();
    }

    /**
     * The game on the board, or null.
     */
    public CurrentGame getCurrentGame() {
        // Returns null when there is no current game, or when the current id names no game the
        // center holds.
        WFGame game = hasCurrentGame() ? center().getGame(center().getCurrentGameId()) : null;
        return game == null ? null : new CurrentGame(game);
    }

    /**
     * The player with this name among those stored on the device, or null.
     */
    public FacebookFriend findUserByName(String name) {
        WFLocalStorage storage = WFFramework.getLocalStorage();
        List<WFUser> users = storage == null ? null : storage.findUsers();
        // A null name matches nothing. The comparison ignores case, and the first match in storage
        // order wins.
        if (users != null && name != null) {
            for (WFUser user : users) {
                if (name.equalsIgnoreCase(user.getName())) {
                    return new FacebookFriend(user);
                }
            }
        }
        return null;
    }

    /**
     * Stores a player on the device: as the signed-in player, or as an opponent (added, or
     * updated when already stored).
     */
    public void saveUser(FacebookFriend user, boolean isCurrentUser) {
        // The signed-in player goes straight into local storage, while an opponent goes through
        // the user center.
        if (isCurrentUser) {
            WFFramework.getLocalStorage().createUser(user, true);
        } else {
            WFFramework.getUserCenter().createOrUpdateOpponentUser(user);
        }
    }

    /**
     * A push message tells that games changed on the server: refreshes them now.
     */
    public void handlePush(Intent intent) {
        // The intent's contents are ignored. Any push triggers a forced refresh.
        if (center() != null) {
            center().refreshState(true);
        }
    }

    /**
     * Id of the new-install notification: game notifications use the game's id, and game ids
     * start at 1 (offline games count down from -1), so 0 is no game's.
     */
    private static final int NEW_INSTALL_NOTIFICATION_ID = 0;

    /**
     * The notification that invites a player who has no game yet to start one: it opens the game
     * list.
     */
    public void showNewInstallNotification() {
        Context context = WFApplication.getInstance();
        // Opens the game list. With FLAG_ACTIVITY_CLEAR_TOP, if that activity is already in the
        // task, the activities above it are closed and it comes to the front.
        Intent intent = new Intent(context, WFFrameworkActivityManager.getInstance().getGameListActivity());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int iconId = WFFrameworkResourceManager.getInstance().lookupResourceId(
                WFFrameworkResourceManager.CommonResourceKey.AppIcon, 0);
        Toybox.getNotificationManager().postLocalNotification(context, NEW_INSTALL_NOTIFICATION_ID, iconId,
                WFApplication.getApplicationFullName(context), context.getString(R.string.newInstallMessage), intent);
    }

    /**
     * Brings the games up to date with the server; a forced sync ignores the refresh timer.
     */
    public void sync(SyncType syncType) {
        if (center() != null) {
            // Only SyncType.Force forces the refresh. Every other sync type refreshes without
            // forcing.
            center().refreshState(syncType == SyncType.Force);
        }
    }
}
