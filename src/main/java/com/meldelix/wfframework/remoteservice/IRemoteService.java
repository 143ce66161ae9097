/*
 * Declares the client's calls to the game server: setup, config, login and account linking, games,
 * moves and chat, challenges, blocking, discovery, stats, user data, sync, friend lookups and
 * tokens. Most request methods take a Context, their own arguments, a typed IRemoteServiceCallback
 * and a ThreadMode, and return an int. A few differ: init, serviceSync and resyncGames return
 * nothing, and the attached and logging-out members only read or set flags. The default methods
 * near the end accept a single RemoteServiceResultCallback instead, wrap it in a
 * RemoteServiceResultAdapter with a function that builds a result object from the typed value, and
 * call the matching abstract method.
 */
package com.meldelix.wfframework.remoteservice;

import android.content.Context;
import android.support.v4.util.LongSparseArray;

import com.meldelix.wfframework.block.BlockUsersManager.BlockUserData;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.DiscoverData;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.CreateType;
import com.meldelix.wfframework.datamodel.Game.GameLanguage;
import com.meldelix.wfframework.datamodel.Game.SubCreateType;
import com.meldelix.wfframework.datamodel.GameInventoryItem;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.wfframework.datamodel.SuggestedFriendData;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;
import com.meldelix.zlive.ZLiveSSO.UserAccountDataObject;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IRemoteService {

    /**
     * Setup call that receives the server base URL, API key and device type; unlike the request
     * methods it returns nothing and takes no callback.
     */
    public void init(Context context, String baseUrl, String apiKey, int deviceType);

    /**
     * The configuration arrives at the callback as a GetConfigCommandResult.
     */
    public int getConfig(Context context, IRemoteServiceCallback<GetConfigCommandResult> remoteServiceCallback, ThreadMode callbackThreadMode);

    /**
     * Username and password login; a User comes back through the callback, as it does for every
     * login, register, attach and check method down to createWithNoCreds.
     */
    public int login(Context context, String username, String password, IRemoteServiceCallback<User> remoteServiceCallback, ThreadMode callbackThreadMode);

    public int registerUser(Context context, String username, String password, String displayName, String email, IRemoteServiceCallback<User> remoteServiceCallback, ThreadMode callbackThreadMode);
    public int loginFacebookUser(Context context, String facebookToken, IRemoteServiceCallback<User> remoteServiceCallback, ThreadMode callbackThreadMode);
    public int attachFacebookUser(Context context, String facebookToken, IRemoteServiceCallback<User> remoteServiceCallback, ThreadMode callbackThreadMode);
    /**
     * Takes a gwfUserId string as well as the Google token, while the other Google login, attach
     * and check methods take the token alone.
     */
    public int loginGooglePlusAndGWFUser(Context context, String googleToken, String gwfUserId, IRemoteServiceCallback<User> remoteServiceCallback, ThreadMode callbackThreadMode);
    public int attachGooglePlusUser(Context context, String googleToken, IRemoteServiceCallback<User> remoteServiceCallback, ThreadMode callbackThreadMode);
    public int checkGooglePlusUser(Context context, String googleToken, IRemoteServiceCallback<User> remoteServiceCallback, ThreadMode callbackThreadMode);
    public int loginNewGooglePlusUser(Context context, String googleToken, IRemoteServiceCallback<User> remoteServiceCallback, ThreadMode callbackThreadMode);
    public int loginGooglePlusAndFBUser(Context context, String googleToken, IRemoteServiceCallback<User> remoteServiceCallback, ThreadMode callbackThreadMode);    
    public int loginZLiveSSOUser(Context context, String accessToken, IRemoteServiceCallback<User> remoteServiceCallback, ThreadMode callbackThreadMode);

    /**
     * Creates an account from no credentials at all: only the Context, callback and ThreadMode are
     * passed.
     */
    public int createWithNoCreds(Context context, IRemoteServiceCallback<User> remoteServiceCallback, ThreadMode callbackThreadMode);


    /**
     * The callback is typed Void, so success carries no payload; setUserInfo, setChatMessageRead,
     * nudgeGame, reportUserAbuse, unregisterPurchase and acceptCurrentEula report the same way.
     */
    public int sendResetPasswordEmail(Context context, String email, IRemoteServiceCallback<Void> remoteServiceCallback, ThreadMode callbackThreadMode);

    /**
     * Two overloads: this one looks the user up by username, the next by numeric id.
     */
    public int getUser(Context context, String username, IRemoteServiceCallback<User> remoteServiceCallback, ThreadMode callbackThreadMode);
    public int getUser(Context context, long userId, IRemoteServiceCallback<User> remoteServiceCallback, ThreadMode callbackThreadMode);


    public int setUserInfo(Context context, long userId, String displayName, String firstName, String lastName, String country, boolean mailingList, IRemoteServiceCallback<Void> remoteServiceCallback, ThreadMode callbackThreadMode);
    /**
     * Opens a game against one chosen opponent given by both user ids; the next method picks a
     * random opponent instead and also takes a SubCreateType.
     */
    public int createGameAgainstUser(Context context, long myUserId, long theirUserId, String languageCode, CreateType createType, GameLanguage gameLanguage, IRemoteServiceCallback<Game> remoteServiceCallback, ThreadMode callbackThreadMode);
    public int createGameAgainstRandomOpponent(Context context, String languageCode, CreateType createType, GameLanguage gameLanguage, SubCreateType subCreateType, IRemoteServiceCallback<Game> remoteServiceCallback, ThreadMode callbackThreadMode);    
    /**
     * The game id is an int here and in sendMove, while the chat, nudge and updateGameData methods
     * take it as a long.
     */
    public int getGame(Context context, int gameId, IRemoteServiceCallback<Game> remoteServiceCallback, ThreadMode callbackThreadMode);

    public int setChatMessageRead(Context context, long gameId, long remoteChatMessageId, IRemoteServiceCallback<Void> remoteServiceCallback, ThreadMode callbackThreadMode);
    /**
     * Sends chat text tagged with an int remoteChatMessageId and the sender id; a ChatMessage
     * comes back.
     */
    public int sendChatMessage(Context context, String text, int remoteChatMessageId, long gameId, long senderId, IRemoteServiceCallback<ChatMessage> remoteServiceCallback, ThreadMode callbackThreadMode);
    /**
     * Sends one move: position x and y, direction, a tiles string, score, mult and newTime, plus a
     * string map named rackDictionary, and yields a Move.
     */
    public int sendMove(Context context, int gameId, int moveType, int x, int y, int direction, String tiles, long userId, int score, int mult, int newTime, Map<String, String> rackDictionary, IRemoteServiceCallback<Move> remoteServiceCallback, ThreadMode callbackThreadMode);
    public int nudgeGame(Context context, long gameId, IRemoteServiceCallback<Void> remoteServiceCallback, ThreadMode callbackThreadMode);

    /**
     * Challenge calls yield raw JSONObject results; the opt-in and opt-out forms name the
     * ChallengeType they apply to.
     */
    public int getChallenges(Context context, IRemoteServiceCallback<JSONObject> remoteServiceCallback, ThreadMode callbackThreadMode);
    public int optInChallenges(Context context, ChallengeType challengeType, IRemoteServiceCallback<JSONObject> remoteServiceCallback, ThreadMode callbackThreadMode);
    public int optOutChallenges(Context context, ChallengeType challengeType, IRemoteServiceCallback<JSONObject> remoteServiceCallback, ThreadMode callbackThreadMode);

    /**
     * A language string sits between the callback and the ThreadMode here and in getBlockedUsers;
     * both report a List of Long.
     */
    public int blockUsers(Context context, List<BlockUserData> data, IRemoteServiceCallback<List<Long>> remoteServiceCallback, String language, ThreadMode callbackThreadMode);
    public int getBlockedUsers(Context context, IRemoteServiceCallback<List<Long>> remoteServiceCallback, String language, ThreadMode callbackThreadMode);
    public int reportUserAbuse(Context context, BlockUserData data, IRemoteServiceCallback<Void> remoteServiceCallback, ThreadMode callbackThreadMode);
    public int unregisterPurchase(Context context, IRemoteServiceCallback<Void> remoteServiceCallback, ThreadMode callbackThreadMode);

    /**
     * These two take the concrete RemoteServiceCallback class rather than the
     * IRemoteServiceCallback interface, so only RemoteServiceCallback subclasses fit. The MOTD
     * form adds a boxed Integer version, which the type lets be null, and a list of leaderboard
     * filters.
     */
    public int getDiscoverUsers(Context context, String language, JSONArray excludedIds, JSONArray filterTopWordOwnerCategories, RemoteServiceCallback<DiscoverData> remoteServiceCallback, ThreadMode callbackThreadMode);
    public int getDiscoverUsersAndMOTD(Context context, String language, JSONArray excludedIds, JSONArray filterTopWordOwnerCategories, Integer currentMotdVersion, List<String> filterLeaderBoards, RemoteServiceCallback<DiscoverData> remoteServiceCallback, ThreadMode callbackThreadMode);

    public int acceptCurrentEula(Context context, IRemoteServiceCallback<Void> remoteServiceCallback, ThreadMode callbackThreadMode);

    /**
     * Takes no ThreadMode and returns nothing; the outcome reaches the callback as a
     * RemoteServiceSyncResult. Inputs are the last sync time, the user and current game ids, a
     * PollType reason, a minImportantTime and a list of game ids to preload.
     */
    public void serviceSync(Context context, Date lastSyncTime, long userId, long currentGameID, PollType pollType, Date minImportantTime,
            List<Long> preloadGameIds, final IRemoteServiceCallback<RemoteServiceSyncResult> serviceCallback);

    /**
     * Yields one JSONObject per long key in a LongSparseArray; a list of string keys and the
     * isSfsIds flag travel with the id list.
     */
    public int getUserStats(Context context, List<Long> userIds, boolean isSfsIds, List<String> keys,
            IRemoteServiceCallback<LongSparseArray<JSONObject>> remoteServiceCallback, ThreadMode callbackThreadMode);

    /**
     * Same shape as getUserStats without the string keys, yielding WFRivalryStats per long key.
     */
    public int getRivalStats(Context context, List<Long> userids, boolean isSfsIds, IRemoteServiceCallback<LongSparseArray<WFRivalryStats>> remoteServiceCallback, ThreadMode callbackThreadMode);

    public int getUserData(Context context, boolean sendUserDummies, IRemoteServiceCallback<UserData> remoteServiceCallback, ThreadMode callbackThreadMode);
    /**
     * Sends a string-to-object map and, like getUserData, yields UserData.
     */
    public int setCurrentUserData(Context context, Map<String, Object> data, IRemoteServiceCallback<UserData> remoteServiceCallback, ThreadMode callbackThreadMode);

    /**
     * Like serviceSync, returns nothing and takes no ThreadMode.
     */
    public void resyncGames(Context context, List<Long> gameIds, boolean isSfsIds, final IRemoteServiceCallback<RemoteServiceResyncResult> remoteServiceCallback);

    /**
     * Sends a string map of game data for one long game id; a Game comes back.
     */
    public int updateGameData(Context context, long gameId, Map<String, String> gameData, IRemoteServiceCallback<Game> remoteServiceCallback, ThreadMode callbackThreadMode);

    // Facebook specific
    public int getFacebookUsers(Context context, List<Long> gwfUserIds, boolean preload, IRemoteServiceCallback<List<User>> remoteServiceCallback, ThreadMode callbackThreadMode);
    /**
     * The attached-flag members take no Context or callback, so they get or set state directly
     * with nothing reported back; the Google set below mirrors them.
     */
    public boolean isFacebookAttached();
    public void setFacebookAttached(boolean attached);
    public void clearFacebookAttached();
    /**
     * Sends a list of long ids and yields a list of SuggestedFriendData.
     */
    public int getSuggestedFriendsFromServer(Context context, List<Long> fbIdList, IRemoteServiceCallback<List<SuggestedFriendData>> remoteServiceCallback, ThreadMode callbackThreadMode);
    /**
     * The Facebook token comes back as a plain String, the ZLive one below as a
     * UserAccountDataObject, and getGWFToken as a JSONObject.
     */
    public int getFBToken(Context context, IRemoteServiceCallback<String> remoteServiceCallback, ThreadMode callbackThreadMode);
    public int getZLiveSSOToken(Context context, IRemoteServiceCallback<UserAccountDataObject> remoteServiceCallback, ThreadMode callbackThreadMode);
    /**
     * Looks friends up by a device identifier string and yields a list of
     * ReactNoTurnSuggestedFriend.
     */
    public int getReactFriends(Context context, String deviceIdentifier, IRemoteServiceCallback<List<ReactNoTurnSuggestedFriend>> remoteServiceCallback, ThreadMode callbackThreadMode);
    /**
     * Takes a gwfUserId string and yields one RecentFromDeviceId.
     */
    public int getRecentFromDeviceId(Context context, String gwfUserId, IRemoteServiceCallback<RecentFromDeviceId> remoteServiceCallback, ThreadMode callbackThreadMode);

    // Google specific
    public int getGoogleUsers(Context context, List<String> googlePGids, IRemoteServiceCallback<List<User>> remoteServiceCallback, ThreadMode callbackThreadMode);
    public boolean isGooglePlusAttached();
    public void setGooglePlusAttached(boolean attached);
    public void clearGooglePlusAttached();

    /**
     * Same arguments as getFacebookUsers, including the preload flag, and likewise yields a list
     * of User.
     */
    public int getGWFUsers(Context context, List<Long> gwfUserIds, boolean preload, IRemoteServiceCallback<List<User>> remoteServiceCallback, ThreadMode callbackThreadMode);
    public int getGWFToken(Context context, IRemoteServiceCallback<JSONObject> remoteServiceCallback, ThreadMode callbackThreadMode);

    public void setIsLoggingOut(boolean isLoggingOut);
    
    /**
     * Both language setters report an Integer: this one sends a single language code, the next a
     * JSONArray of languages.
     */
    public int setDefaultLanguage(final Context context, final String languageCode, final long userId, final IRemoteServiceCallback<Integer> remoteServiceCallback, ThreadMode callbackThreadMode);
    
    public int setEnabledLanguages(final Context context, final JSONArray languageList, final long userId, final IRemoteServiceCallback<Integer> remoteServiceCallback, ThreadMode callbackThreadMode);

    /**
     * Yields the user's items as a list of GameInventoryItem.
     */
    public int getGameInventory(Context context, long userId, IRemoteServiceCallback<List<GameInventoryItem>> remoteServiceCallback, ThreadMode callbackThreadMode);
    
    /**
     * Sends a string map of words for one language code; the callback gets an Integer.
     */
    public int submitWords(Context context, Map<String, String> words, String languageCode, final IRemoteServiceCallback<Integer> serviceCallback, ThreadMode callbackThreadMode);

    /**
     * The forms that take a RemoteServiceResultCallback: each runs the request above of the same
     * arguments and hands its outcome to the callback through a RemoteServiceResultAdapter.
     */
    default int sendMove(Context context, int x1, int x2, int y1, int y2, int promoted, String text, long gameId, int primaryKey, int moveIndex, int boardChecksum, Map<String, String> customProperties, RemoteServiceResultCallback callback, ThreadMode threadMode) {
        // RemoteServiceSendMoveResult::new builds the move-specific result from the Move, where
        // most other forms here use plain RemoteServiceResult::new.
        return sendMove(context, x1, x2, y1, y2, promoted, text, gameId, primaryKey, moveIndex, boardChecksum, customProperties, new RemoteServiceResultAdapter<Move>(context, callback, RemoteServiceSendMoveResult::new), threadMode);
    }
    default int createGameAgainstUser(Context context, long myUserId, long theirUserId, String languageCode, CreateType createType, GameLanguage gameLanguage, RemoteServiceResultCallback callback, ThreadMode threadMode) {
        return createGameAgainstUser(context, myUserId, theirUserId, languageCode, createType, gameLanguage, new RemoteServiceResultAdapter<Game>(context, callback, RemoteServiceResult::new), threadMode);
    }
    default int getFacebookUsers(Context context, List<Long> gwfUserIds, boolean preload, RemoteServiceResultCallback callback, ThreadMode threadMode) {
        return getFacebookUsers(context, gwfUserIds, preload, new RemoteServiceResultAdapter<List<User>>(context, callback, RemoteServiceResult::new), threadMode);
    }
    default void resyncGames(Context context, List<Long> gameIds, boolean isSfsIds, RemoteServiceResultCallback callback) {
        // When the resync reports a null result, the lambda hands the adapter an empty
        // RemoteServiceResyncResult built from three nulls, so the callback side still receives an
        // object; a result that is present passes through unchanged.
        resyncGames(context, gameIds, isSfsIds, new RemoteServiceResultAdapter<RemoteServiceResyncResult>(context, callback, result -> result != null ? result : new RemoteServiceResyncResult(null, null, null)));
    }
    default int updateGameData(Context context, long gameId, Map<String, String> gameData, RemoteServiceResultCallback callback, ThreadMode threadMode) {
        return updateGameData(context, gameId, gameData, new RemoteServiceResultAdapter<Game>(context, callback, RemoteServiceResult::new), threadMode);
    }
    default int getGameInventory(Context context, long userId, RemoteServiceResultCallback callback, ThreadMode threadMode) {
        // Inventory results are wrapped by RemoteServiceGameInventoryResult::new rather than the
        // plain result type.
        return getGameInventory(context, userId, new RemoteServiceResultAdapter<List<GameInventoryItem>>(context, callback, RemoteServiceGameInventoryResult::new), threadMode);
    }
    default int nudgeGame(Context context, long gameId, RemoteServiceResultCallback callback, ThreadMode threadMode) {
        // The typed call reports Void, yet the adapter still builds a RemoteServiceResult from it.
        return nudgeGame(context, gameId, new RemoteServiceResultAdapter<Void>(context, callback, RemoteServiceResult::new), threadMode);
    }

    /**
     * Why a sync polls the server: a timer, an empty database, a game screen or a forced load.
     */
    public enum PollType {
        Timer,
        EmptyDB,
        Game,
        Load
    }
}
