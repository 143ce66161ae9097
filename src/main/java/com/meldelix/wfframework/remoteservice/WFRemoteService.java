/*
 * Defines the remote service: session setup and identity state first, then one method per server
 * request. Each request takes a Context and a WFRemoteServiceCallback typed to its result. Except
 * for serviceSync, each request also takes a ThreadMode and returns an int request id. In
 * WFHttpRemoteService that id is the async task's id only in BackgroundThreadCallbackToUI mode and
 * 0 in the other modes.
 */
package com.meldelix.wfframework.remoteservice;

import android.content.Context;

import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.datamodel.WFMove;
import com.meldelix.wfframework.datamodel.WFRemoteServicePollType;
import com.meldelix.wfframework.datamodel.WFRemoteServiceSyncResult;
import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.wfframework.datamodel.WFUserData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface WFRemoteService {
    /**
     * Call before issuing requests. WFHttpRemoteService stores gameType and serverUrl in shared
     * config here, and most of its commands take the game type from there.
     */
    void init(Context context, String gameType, String serverUrl);

    /**
     * The user and the Facebook flag are session state that applies to requests built after the
     * call, not to ones already started.
     */
    void setAuthenticatedUser(WFUser user);

    void clearAuthenticatedUser();

    /**
     * WFHttpRemoteService passes this flag to every request, including registration and login.
     */
    void setFacebookAttached(boolean attached);

    void clearFacebookAttached();

    int registerUser(Context context, String emailAddress, String name, String password, String phoneNumber,
                     WFRemoteServiceCallback<WFUser> callback, ThreadMode threadMode);

    int login(Context context, String emailAddress, String password, WFRemoteServiceCallback<WFUser> callback,
              ThreadMode threadMode);

    int loginFacebookUser(Context context, String accessToken, WFRemoteServiceCallback<WFUser> serviceCallback,
                          ThreadMode threadMode);

    int getUser(Context context, String usernameOrEmail, WFRemoteServiceCallback<WFUser> callback,
                ThreadMode threadMode);

    int getFacebookUsers(Context context, List<Long> fbIds, WFRemoteServiceCallback<List<WFUser>> callback,
                         ThreadMode threadMode);

    int findUsers(Context context, List<String> emailAddresses, List<String> phoneNumbers,
                  WFRemoteServiceCallback<List<WFUser>> callback, ThreadMode threadMode);

    int createGameAgainstUser(Context context, long userId, WFRemoteServiceCallback<WFGame> callback,
                              ThreadMode threadMode);

    /**
     * Takes no user id. WFHttpRemoteService runs the same create-game command as
     * createGameAgainstUser, with -1L in the user id position.
     */
    int createGameAgainstRandomOpponent(Context context, WFRemoteServiceCallback<WFGame> callback, ThreadMode threadMode);

    int getUserInfo(Context context, long userId, WFRemoteServiceCallback<WFUser> callback, ThreadMode threadMode);

    int setUserInfo(Context context, long userId, String emailAddress, String password, String newName,
                    String newPhoneNumber, WFRemoteServiceCallback<Void> callback, ThreadMode threadMode);

    int getGame(Context context, int gameId, WFRemoteServiceCallback<WFGame> callback, ThreadMode threadMode);

    int getGameDetails(Context context, int gameId, WFRemoteServiceCallback<WFRemoteServiceSyncResult> callback,
                       ThreadMode threadMode);

    /**
     * Has no ThreadMode and no request id. WFHttpRemoteService always runs it on the calling
     * thread, so the call blocks until the command's phases have finished.
     */
    void serviceSync(Context context, Date gamesSince, long lastChatMessageId, long lastMoveId,
                     WFRemoteServicePollType pollType, WFRemoteServiceCallback<WFRemoteServiceSyncResult> callback);

    /**
     * The resulting WFMove reaches the caller through the callback. WFHttpRemoteService forwards
     * each of these values to its command in this order.
     */
    int sendMove(Context context, int x1, int x2, int y1, int y2, int promoted, String text,
                 long gameId, int primaryKey, int moveIndex, int boardChecksum,
                 Map<String, String> customParameters, WFRemoteServiceCallback<WFMove> callback,
                 ThreadMode threadMode);

    int sendChatMessage(Context context, String message, int code, long userId, long chatSessionId,
                        WFRemoteServiceCallback<ChatMessage> callback, ThreadMode threadMode);

    int sendLogs(Context context, List<String> logs, WFRemoteServiceCallback<Void> callback,
                 ThreadMode threadMode);

    int getAvatarsForUsers(Context context, List<Long> userIds, WFRemoteServiceCallback<Map<Long, String>> callback, ThreadMode threadMode);

    int setCurrentUserAvatar(Context context, String avatarId, WFRemoteServiceCallback<Void> callback, ThreadMode threadMode);

    int getCurrentUserData(Context context, WFRemoteServiceCallback<WFUserData> callback, ThreadMode threadMode);

    int setXpToCurrentUser(Context context, int xp, int level, long lastMoveId, WFRemoteServiceCallback<WFUserData> callback,
                           ThreadMode threadMode);


    /**
     * Get the watchers for the given ids.
     *
     * @param userIds  List of ids for which to get the watchers.
     * @param callback Callback for the command.
     * @param mode     The thread execution mode.
     * @return The request id.
     */
    int getGameWatchers(Context context, List<Long> userIds, WFRemoteServiceCallback<Map<Long, Long>> callback,
                        ThreadMode mode);

    /**
     * @param gameId   Identifier for the game.
     * @param callback Callback for the command.
     * @param mode     The thread execution mode.
     */
    int startWatchingGame(Context context, long gameId, WFRemoteServiceCallback<Void> callback, ThreadMode mode);

    /**
     * @param callback Callback for the command.
     * @param mode     The thread execution mode.
     */
    int stopWatchingGames(Context context, WFRemoteServiceCallback<Void> callback, ThreadMode mode);

    /**
     * previewAccountMerge delivers its WFUser results as an ArrayList, while mergeAccount's
     * callback carries no result value.
     */
    int previewAccountMerge(Context context, String email, String password, String attachedAccountAuthToken,
                            WFRemoteServiceCallback<ArrayList<WFUser>> callback, ThreadMode mode);

    int mergeAccount(Context context, String email, String password, String attachedAccountAuthToken,
                     WFRemoteServiceCallback<Void> callback, ThreadMode mode);

    /**
     * Unlike mergeAccount, whose callback result is Void, this reports a WFUser to its callback.
     */
    int blockMerge(Context context, long userId, WFRemoteServiceCallback<WFUser> callback, ThreadMode mode);

}
