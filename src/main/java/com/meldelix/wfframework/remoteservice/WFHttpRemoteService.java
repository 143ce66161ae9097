/*
 * Sends each request to the server by building a command object for it and running that command in
 * the thread mode the caller picks. init saves the server URL and game type in the shared Toybox
 * config. Each request method then builds its command and copies in the session state held here:
 * the Facebook-attached flag, and for most requests the authenticated user and the stored game
 * type. It then hands the command to runCommand. runCommand either starts a plain thread, wraps
 * the command in an async task whose request id is returned, or runs every command phase inline.
 * Set the authenticated user before issuing requests that need it, because each command gets
 * whatever user is stored at the moment it is built.
 */
package com.meldelix.wfframework.remoteservice;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.RemoteServiceAsyncTask;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.datamodel.WFMove;
import com.meldelix.wfframework.datamodel.WFRemoteServicePollType;
import com.meldelix.wfframework.datamodel.WFRemoteServiceSyncResult;
import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.wfframework.datamodel.WFUserData;
import com.meldelix.wfframework.remoteservice.tasks.WFCreateGameRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFFindUsersByFacebookIdsRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFFindUsersRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFGetAvatarsRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFGetGameDetailsRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFGetGameRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFGetUserDataRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFGetUserInfoRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFGetUserRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFGetWatchersRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFLoginFacebookRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFLoginUserRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFMergeAccountRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFMergeBlockDummyRequest;
import com.meldelix.wfframework.remoteservice.tasks.WFPreviewMergeAccountRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFRegisterUserRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFSendChatMessageRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFSendLogsRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFSendMoveRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFSetCurrentUserAvatarRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFSetUserInfoRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFSetXpToCurrentUserRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFStartWatchingGameRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFStopWatchingGamesRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.tasks.WFSyncRemoteServiceCommand;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * WFHttpRemoteService - Remote service implementation that runs remote service commands.
 **/
public class WFHttpRemoteService implements WFRemoteService {
    /**
     * User handed to each command built while it is set. It is null until setAuthenticatedUser
     * runs and again after clearAuthenticatedUser, and commands built then receive null.
     */
    protected WFUser mAuthenticatedUser;
    /**
     * Copied into every command this class builds, including registration and both logins. It
     * starts false and goes back to false on clearFacebookAttached.
     */
    protected boolean mFbAttached = false;

    /**
     * A new instance has no authenticated user and the Facebook flag false, and the game type is
     * only available once init has stored it in config.
     */
    public WFHttpRemoteService() {
    }

    /**
     * Stores the server URL and game type under the "ServerUrl" and "GameType" config keys rather
     * than in fields, so getGameType and any other code reading those keys sees them. Run this
     * before issuing requests so their commands get a game type.
     */
    @Override
    public void init(Context context, String gameType, String serverUrl) {
        Toybox.getConfigManager().setString("ServerUrl", serverUrl);
        Toybox.getConfigManager().setString("GameType", gameType);
    }

    /* Public Methods */
    @Override
    public void setAuthenticatedUser(WFUser user) {
        // Commands already built keep the reference they were given when they were created, so
        // only requests issued after this call see the new user.
        this.mAuthenticatedUser = user;
    }

    @Override
    public void clearAuthenticatedUser() {
        // After this, requests that copy the user hand null to their commands until a user is set
        // again.
        this.mAuthenticatedUser = null;
    }

    @Override
    public void setFacebookAttached(boolean attached) {
        // Only affects commands built afterwards, because each request copies the flag's current
        // value when it builds its command.
        this.mFbAttached = attached;
    }

    @Override
    public void clearFacebookAttached() {
        this.mFbAttached = false;
    }

    /**
     * Looks the game type up in config on every call instead of caching it, passing null as the
     * fallback. Before init has stored a value, commands can therefore be given that null
     * fallback.
     */
    protected String getGameType() {
        return Toybox.getConfigManager().getString("GameType", null);
    }

    /**
     * Starts the command as threadMode asks and returns the async task's request id in
     * BackgroundThreadCallbackToUI mode, and 0 in every other mode. Callers using the other modes
     * therefore cannot tell requests apart by the id. A null threadMode makes the enum switch
     * throw NullPointerException before anything runs.
     */
    private int runCommand(Context context, WFRemoteServiceCommand<?> command, ThreadMode threadMode) {
        int requestId = 0;
        switch (threadMode) {
            case BackgroundThread:
                // The command serves as the thread's Runnable, so what runs off the caller's
                // thread is whatever its run method does. The method returns at once and the
                // request id stays 0.
                new Thread(command).start();
                break;
            case BackgroundThreadCallbackToUI:
                // The request id comes from the task rather than being generated here, and it is
                // the only id runCommand ever returns other than 0.
                RemoteServiceAsyncTask task = new RemoteServiceAsyncTask(context, command);
                task.execute(new Void[0]);
                requestId = task.getRequestId();
                break;
            // There is no break here: CurrentThread falls through to default, so it and any mode
            // not listed run the command synchronously on the caller's thread.
            case CurrentThread:
                // run it all here...
            default:
                // The four phases run in this fixed order on the caller's thread, so both
                // post-execute phases finish before runCommand returns. A phase that throws skips
                // the phases after it, and the exception propagates to the caller.
                command.preExecute();
                command.execute();
                command.postExecuteOnCurrentThread();
                command.postExecuteOnCallbackThread();
        }
        return requestId;
    }

    /**
     * Registration, login and Facebook login copy only the Facebook flag into their commands. No
     * game type or authenticated user is set on these three.
     */
    @Override
    public int registerUser(Context context, String emailAddress, String name, String password, String phoneNumber,
                            WFRemoteServiceCallback<WFUser> callback, ThreadMode threadMode) {
        WFRemoteServiceCommand<?> command = new WFRegisterUserRemoteServiceCommand(context, emailAddress, name,
                password, phoneNumber, callback);
        command.setFbAttached(mFbAttached);
        return runCommand(context, command, threadMode);
    }

    @Override
    public int login(Context context, String emailAddress, String password, WFRemoteServiceCallback<WFUser> callback,
                     ThreadMode threadMode) {
        WFRemoteServiceCommand<?> command = new WFLoginUserRemoteServiceCommand(context, emailAddress, password,
                callback);
        command.setFbAttached(mFbAttached);
        return runCommand(context, command, threadMode);
    }

    @Override
    public int loginFacebookUser(Context context, String accessToken, WFRemoteServiceCallback<WFUser> serviceCallback,
                                 ThreadMode threadMode) {
        WFRemoteServiceCommand<?> command = new WFLoginFacebookRemoteServiceCommand(context, accessToken,
                serviceCallback);
        command.setFbAttached(mFbAttached);
        return runCommand(context, command, threadMode);
    }

    /**
     * Pattern followed by the remaining requests: build the command from the arguments, copy in
     * the game type, the Facebook flag and the authenticated user, then return runCommand's
     * request id.
     */
    @Override
    public int getUser(Context context, String name, WFRemoteServiceCallback<WFUser> callback, ThreadMode threadMode) {
        WFRemoteServiceCommand<?> command = new WFGetUserRemoteServiceCommand(context, name, callback);
        command.setGameType(getGameType());
        command.setFbAttached(mFbAttached);
        command.setAuthenticatedUser(mAuthenticatedUser);
        return runCommand(context, command, threadMode);
    }

    @Override
    public int getFacebookUsers(Context context, List<Long> fbIds, WFRemoteServiceCallback<List<WFUser>> callback,
                                ThreadMode threadMode) {
        WFRemoteServiceCommand<?> command = new WFFindUsersByFacebookIdsRemoteServiceCommand(context, fbIds, callback);
        command.setFbAttached(mFbAttached);
        command.setGameType(getGameType());
        command.setAuthenticatedUser(mAuthenticatedUser);
        return runCommand(context, command, threadMode);
    }

    @Override
    public int findUsers(Context context, List<String> emailAddresses, List<String> phoneNumbers,
                         WFRemoteServiceCallback<List<WFUser>> callback, ThreadMode threadMode) {
        WFRemoteServiceCommand<?> command = new WFFindUsersRemoteServiceCommand(context, emailAddresses, phoneNumbers,
                callback);
        command.setGameType(getGameType());
        command.setFbAttached(mFbAttached);
        command.setAuthenticatedUser(mAuthenticatedUser);
        return runCommand(context, command, threadMode);
    }

    @Override
    public int createGameAgainstUser(Context context, long userId, WFRemoteServiceCallback<WFGame> callback,
                                     ThreadMode threadMode) {
        WFRemoteServiceCommand<?> command = new WFCreateGameRemoteServiceCommand(context, userId, callback);
        command.setGameType(getGameType());
        command.setFbAttached(mFbAttached);
        command.setAuthenticatedUser(mAuthenticatedUser);
        return runCommand(context, command, threadMode);
    }

    @Override
    public int createGameAgainstRandomOpponent(Context context, WFRemoteServiceCallback<WFGame> callback,
                                               ThreadMode threadMode) {
        // Uses the same command as createGameAgainstUser, with -1L in the user id position in
        // place of a real user id.
        WFRemoteServiceCommand<?> command = new WFCreateGameRemoteServiceCommand(context, -1L, callback);
        command.setGameType(getGameType());
        command.setFbAttached(mFbAttached);
        command.setAuthenticatedUser(mAuthenticatedUser);
        return runCommand(context, command, threadMode);
    }

    @Override
    public int getUserInfo(Context context, long userId, WFRemoteServiceCallback<WFUser> callback,
                           ThreadMode threadMode) {
        WFRemoteServiceCommand<?> command = new WFGetUserInfoRemoteServiceCommand(context, userId, callback);
        command.setGameType(getGameType());
        command.setFbAttached(mFbAttached);
        command.setAuthenticatedUser(mAuthenticatedUser);
        return runCommand(context, command, threadMode);
    }

    @Override
    public int setUserInfo(Context context, long userId, String emailAddress, String password, String name,
                           String phoneNumber, WFRemoteServiceCallback<Void> callback, ThreadMode threadMode) {
        WFRemoteServiceCommand<?> command = new WFSetUserInfoRemoteServiceCommand(context, userId, emailAddress,
                password, name, phoneNumber, callback);
        command.setGameType(getGameType());
        command.setFbAttached(mFbAttached);
        command.setAuthenticatedUser(mAuthenticatedUser);
        return runCommand(context, command, threadMode);
    }

    @Override
    public int getGame(Context context, int gameId, WFRemoteServiceCallback<WFGame> callback, ThreadMode threadMode) {
        WFRemoteServiceCommand<?> command = new WFGetGameRemoteServiceCommand(context, gameId, callback);
        command.setGameType(getGameType());
        command.setFbAttached(mFbAttached);
        command.setAuthenticatedUser(mAuthenticatedUser);
        return runCommand(context, command, threadMode);
    }

    @Override
    public int getGameDetails(Context context, int gameId, WFRemoteServiceCallback<WFRemoteServiceSyncResult> callback,
                              ThreadMode threadMode) {
        WFRemoteServiceCommand<?> command = new WFGetGameDetailsRemoteServiceCommand(context, gameId, callback);
        command.setGameType(getGameType());
        command.setFbAttached(mFbAttached);
        command.setAuthenticatedUser(mAuthenticatedUser);
        return runCommand(context, command, threadMode);
    }

    /**
     * Unlike the other requests, this one takes no thread mode and always runs in CurrentThread
     * mode. Every command phase and the callback work done in them complete on the calling thread
     * before this returns, and the request id is discarded.
     */
    @Override
    public void serviceSync(Context context, Date gamesSince, long lastChatMessageId, long lastMoveId,
                            WFRemoteServicePollType pollType, WFRemoteServiceCallback<WFRemoteServiceSyncResult> callback) {
        WFRemoteServiceCommand<?> command = new WFSyncRemoteServiceCommand(context, gamesSince, lastMoveId,
                lastChatMessageId, pollType, -1L, callback);
        command.setGameType(getGameType());
        command.setFbAttached(mFbAttached);
        command.setAuthenticatedUser(mAuthenticatedUser);
        runCommand(context, command, ThreadMode.CurrentThread);
    }

    @Override
    public int sendMove(Context context, int x1, int x2, int y1, int y2, int promoted,
                        String text, long gameId, int primaryKey, int moveIndex, int boardChecksum,
                        Map<String, String> customParameters, WFRemoteServiceCallback<WFMove> callback,
                        ThreadMode threadMode) {
        // All move fields are forwarded to the command in parameter order, next to the callback
        // that will receive the resulting WFMove.
        WFRemoteServiceCommand<?> command = new WFSendMoveRemoteServiceCommand(context, x1, x2, y1,
                y2, promoted, text, gameId, primaryKey, moveIndex, boardChecksum,
                customParameters, callback);
        command.setGameType(getGameType());
        command.setFbAttached(mFbAttached);
        command.setAuthenticatedUser(mAuthenticatedUser);
        return runCommand(context, command, threadMode);
    }

    @Override
    public int sendChatMessage(Context context, String message, int code, long userId, long chatSessionId,
                               WFRemoteServiceCallback<ChatMessage> callback, ThreadMode threadMode) {
        WFRemoteServiceCommand<?> command = new WFSendChatMessageRemoteServiceCommand(context, message, code,
                userId, chatSessionId, callback);
        command.setGameType(getGameType());
        command.setFbAttached(mFbAttached);
        command.setAuthenticatedUser(mAuthenticatedUser);
        return runCommand(context, command, threadMode);
    }

    @Override
    public int sendLogs(Context context, List<String> logs, WFRemoteServiceCallback<Void> callback, ThreadMode threadMode) {
        WFRemoteServiceCommand<?> command = new WFSendLogsRemoteServiceCommand(context, logs, callback);
        command.setGameType(getGameType());
        command.setFbAttached(mFbAttached);
        command.setAuthenticatedUser(mAuthenticatedUser);
        return runCommand(context, command, threadMode);
    }

    /**
     * From here on the authenticated user is set before the game type. Only the sequence of the
     * setter calls changes; the same three values are copied.
     */
    @Override
    public int getAvatarsForUsers(Context context, List<Long> userIds, WFRemoteServiceCallback<Map<Long, String>> callback, ThreadMode threadMode) {
        WFRemoteServiceCommand<?> command = new WFGetAvatarsRemoteServiceCommand(context, userIds, callback);
        command.setAuthenticatedUser(mAuthenticatedUser);
        command.setGameType(getGameType());
        command.setFbAttached(mFbAttached);
        return runCommand(context, command, threadMode);
    }

    @Override
    public int setCurrentUserAvatar(Context context, String avatarId, WFRemoteServiceCallback<Void> callback, ThreadMode threadMode) {
        WFRemoteServiceCommand<?> command = new WFSetCurrentUserAvatarRemoteServiceCommand(context, avatarId, callback);
        command.setAuthenticatedUser(mAuthenticatedUser);
        command.setGameType(getGameType());
        command.setFbAttached(mFbAttached);
        return runCommand(context, command, threadMode);
    }

    @Override
    public int getCurrentUserData(Context context, WFRemoteServiceCallback<WFUserData> callback, ThreadMode threadMode) {
        WFRemoteServiceCommand<?> command = new WFGetUserDataRemoteServiceCommand(context, callback);
        command.setAuthenticatedUser(mAuthenticatedUser);
        command.setGameType(getGameType());
        command.setFbAttached(mFbAttached);
        return runCommand(context, command, threadMode);
    }

    @Override
    public int setXpToCurrentUser(Context context, int xp, int level, long lastMoveId, WFRemoteServiceCallback<WFUserData> callback, ThreadMode threadMode) {
        WFRemoteServiceCommand<?> command = new WFSetXpToCurrentUserRemoteServiceCommand(context, xp, level, lastMoveId, callback);
        command.setAuthenticatedUser(mAuthenticatedUser);
        command.setGameType(getGameType());
        command.setFbAttached(mFbAttached);
        return runCommand(context, command, threadMode);
    }

    @Override
    public int getGameWatchers(Context context, List<Long> userIds, WFRemoteServiceCallback<Map<Long, Long>> callback, ThreadMode threadMode) {
        WFRemoteServiceCommand<?> command = new WFGetWatchersRemoteServiceCommand(context, userIds, callback);
        command.setAuthenticatedUser(mAuthenticatedUser);
        command.setGameType(getGameType());
        command.setFbAttached(mFbAttached);
        return runCommand(context, command, threadMode);
    }

    @Override
    public int startWatchingGame(Context context, long gameId, WFRemoteServiceCallback<Void> callback, ThreadMode threadMode) {
        WFRemoteServiceCommand<?> command = new WFStartWatchingGameRemoteServiceCommand(context, gameId, callback);
        command.setAuthenticatedUser(mAuthenticatedUser);
        command.setGameType(getGameType());
        command.setFbAttached(mFbAttached);
        return runCommand(context, command, threadMode);
    }

    @Override
    public int stopWatchingGames(Context context, WFRemoteServiceCallback<Void> callback, ThreadMode threadMode) {
        WFRemoteServiceCommand<?> command = new WFStopWatchingGamesRemoteServiceCommand(context, callback);
        command.setAuthenticatedUser(mAuthenticatedUser);
        command.setGameType(getGameType());
        command.setFbAttached(mFbAttached);
        return runCommand(context, command, threadMode);
    }

    /**
     * The three merge-related requests copy the authenticated user and the Facebook flag but never
     * receive the stored game type.
     */
    @Override
    public int previewAccountMerge(Context context, String email, String password, String attachedAccountAuthToken,
                       WFRemoteServiceCallback<ArrayList<WFUser>> callback, ThreadMode threadMode) {
        WFRemoteServiceCommand<?> command = new WFPreviewMergeAccountRemoteServiceCommand(
            context, email, password, attachedAccountAuthToken, callback
        );
        command.setAuthenticatedUser(mAuthenticatedUser);
        command.setFbAttached(mFbAttached);
        return runCommand(context, command, threadMode);
    }

    @Override
    public  int mergeAccount(Context context, String email, String password, String attachedAccountAuthToken,
                 WFRemoteServiceCallback<Void> callback, ThreadMode threadMode) {
        WFRemoteServiceCommand<?> command = new WFMergeAccountRemoteServiceCommand(
            context, email, password, attachedAccountAuthToken, callback
        );
        command.setAuthenticatedUser(mAuthenticatedUser);
        command.setFbAttached(mFbAttached);
        return runCommand(context, command, threadMode);
    }

    @Override
    public int blockMerge(Context context, long userId, WFRemoteServiceCallback<WFUser> callback, ThreadMode threadMode) {
        // The user id goes to a WFMergeBlockDummyRequest, and its callback is typed for a WFUser
        // result.
        WFRemoteServiceCommand<?> command = new WFMergeBlockDummyRequest(context, userId, callback);
        command.setAuthenticatedUser(mAuthenticatedUser);
        command.setFbAttached(mFbAttached);
        return runCommand(context, command, threadMode);
    }

}
