/*
 * Implements IRemoteService by sending each request down one of two paths, chosen by
 * useDirectProviders. In direct mode the arguments go to one of the provider objects built in
 * init. Otherwise they are wrapped in a Command, stamped with the shared gameType and the Facebook
 * and Google Plus attachment flags, and handed to runCommand. runCommand registers for push
 * notifications unless a logout is in progress, then runs the command on the caller's thread, on a
 * new thread, or through a RemoteServiceTask. Request methods return that task's request ID on the
 * UI-callback path and 0 otherwise. init must run before any request, since it sets apiKey,
 * gameType, appId and, in direct mode, every provider.
 */
package com.meldelix.wfframework.remoteservice;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.v4.util.LongSparseArray;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.RemoteServiceTask;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.DiscoverData;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.GameInventoryItem;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.wfframework.datamodel.SuggestedFriendData;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.network.WFCookieJar;
import com.meldelix.wfframework.network.account.AccountProvider;
import com.meldelix.wfframework.network.account.WFAccountProvider;
import com.meldelix.wfframework.network.auth.AuthProvider;
import com.meldelix.wfframework.network.auth.WFAuthProvider;
import com.meldelix.wfframework.network.chat.ChatProvider;
import com.meldelix.wfframework.network.chat.WFChatProvider;
import com.meldelix.wfframework.network.config.ConfigProvider;
import com.meldelix.wfframework.network.config.WFConfigProvider;
import com.meldelix.wfframework.network.game.GameProvider;
import com.meldelix.wfframework.network.game.WFGameProvider;
import com.meldelix.wfframework.network.group.GroupProvider;
import com.meldelix.wfframework.network.group.WFGroupProvider;
import com.meldelix.wfframework.network.inventory.InventoryProvider;
import com.meldelix.wfframework.network.inventory.WFInventoryProvider;
import com.meldelix.wfframework.network.move.MoveProvider;
import com.meldelix.wfframework.network.move.WFMoveProvider;
import com.meldelix.wfframework.network.privacy.NetworkAccountProvider;
import com.meldelix.wfframework.network.privacy.ZNetworkAccountProvider;
import com.meldelix.wfframework.network.session.SessionProvider;
import com.meldelix.wfframework.network.session.WFSessionProvider;
import com.meldelix.wfframework.network.stats.StatsProvider;
import com.meldelix.wfframework.network.stats.WFStatsProvider;
import com.meldelix.wfframework.network.user.UserProvider;
import com.meldelix.wfframework.network.user.WFUserProvider;
import com.meldelix.wfframework.network.userdata.UserDataProvider;
import com.meldelix.wfframework.network.userdata.WFUserDataProvider;
import com.meldelix.wfframework.remoteservice.command.AcceptEulaCommand;
import com.meldelix.wfframework.remoteservice.command.BlockUsersCommand;
import com.meldelix.wfframework.remoteservice.command.ChallengesOptInCommand;
import com.meldelix.wfframework.remoteservice.command.ChallengesOptOutCommand;
import com.meldelix.wfframework.remoteservice.command.CheckGooglePlusUserCommand;
import com.meldelix.wfframework.remoteservice.command.Command;
import com.meldelix.wfframework.remoteservice.command.CreateGameCommand;
import com.meldelix.wfframework.remoteservice.command.CreateWithNoCredsCommand;
import com.meldelix.wfframework.remoteservice.command.FindUsersByFacebookIdsCommand;
import com.meldelix.wfframework.remoteservice.command.FindUsersByGWFIdsCommand;
import com.meldelix.wfframework.remoteservice.command.FindUsersByGoogleIdsCommand;
import com.meldelix.wfframework.remoteservice.command.GetBlockedUsersCommand;
import com.meldelix.wfframework.remoteservice.command.GetChallengesCommand;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommand;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;
import com.meldelix.wfframework.remoteservice.command.GetDiscoverUsersCommand;
import com.meldelix.wfframework.remoteservice.command.GetFBTokenCommand;
import com.meldelix.wfframework.remoteservice.command.GetGWFTokenRemoteServiceCommand;
import com.meldelix.wfframework.remoteservice.command.GetGameCommand;
import com.meldelix.wfframework.remoteservice.command.GetGameInventoryCommand;
import com.meldelix.wfframework.remoteservice.command.GetReactSuggestedFriends;
import com.meldelix.wfframework.remoteservice.command.GetRecentFromDeviceId;
import com.meldelix.wfframework.remoteservice.command.GetRivalStatsCommand;
import com.meldelix.wfframework.remoteservice.command.GetSuggestedFriendsCommand;
import com.meldelix.wfframework.remoteservice.command.GetUserCommand;
import com.meldelix.wfframework.remoteservice.command.GetUserDataCommand;
import com.meldelix.wfframework.remoteservice.command.GetUserStatsCommand;
import com.meldelix.wfframework.remoteservice.command.GetZLiveSSOTokenCommand;
import com.meldelix.wfframework.remoteservice.command.LoginFacebookCommand;
import com.meldelix.wfframework.remoteservice.command.LoginGooglePlusAndFBUserCommand;
import com.meldelix.wfframework.remoteservice.command.LoginGooglePlusAndGWFUserCommand;
import com.meldelix.wfframework.remoteservice.command.LoginGooglePlusUserCommand;
import com.meldelix.wfframework.remoteservice.command.LoginUserCommand;
import com.meldelix.wfframework.remoteservice.command.LoginZLiveSSOCommand;
import com.meldelix.wfframework.remoteservice.command.NudgeGameCommand;
import com.meldelix.wfframework.remoteservice.command.RegisterUserCommand;
import com.meldelix.wfframework.remoteservice.command.ReportUserAbuseCommand;
import com.meldelix.wfframework.remoteservice.command.ResyncGamesCommand;
import com.meldelix.wfframework.remoteservice.command.SendChatMessageCommand;
import com.meldelix.wfframework.remoteservice.command.SendMoveCommand;
import com.meldelix.wfframework.remoteservice.command.SendResetPasswordEmailCommand;
import com.meldelix.wfframework.remoteservice.command.SetChatMessageReadCommand;
import com.meldelix.wfframework.remoteservice.command.SetDefaultLanguageCommand;
import com.meldelix.wfframework.remoteservice.command.SetEnabledLanguagesCommand;
import com.meldelix.wfframework.remoteservice.command.SetUserDataCommand;
import com.meldelix.wfframework.remoteservice.command.SetUserInfoCommand;
import com.meldelix.wfframework.remoteservice.command.SubmitWordCommand;
import com.meldelix.wfframework.remoteservice.command.SyncCommand;
import com.meldelix.wfframework.remoteservice.command.UnregisterPurchaseCommand;
import com.meldelix.wfframework.remoteservice.command.UpdateGameDataCommand;
import com.meldelix.zlive.ZLiveSSO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HTTPRemoteService implements IRemoteService {
     private static final String TAG = HTTPRemoteService.class.getSimpleName();
     /**
      * Set once in the constructor and read by every request method except the last four, which
      * always build commands. True selects the provider objects and false selects the Command
      * path. Because the field is public it can be flipped later, but the providers exist only if
      * it was true when init ran; flipping it to true afterwards leaves them null.
      */
     public boolean useDirectProviders;
     /**
      * Read at build time by most command-path requests through setFbAttached. It is raised by
      * init when a valid Facebook session exists, and changed by setFacebookAttached and
      * clearFacebookAttached or by direct writes, since it is public.
      */
     public boolean facebookAttached;
     /**
      * Same role as facebookAttached for Google Plus, copied through setGooglePlusAttached. It is
      * private, so only init, setGooglePlusAttached and clearGooglePlusAttached change it.
      */
     private boolean googlePlusAttached;
     /**
      * Stored by init. It is passed to each provider's constructor in direct mode, to
      * accountProvider on every reportUserAbuse call, and to most commands through setGameType. It
      * stays null until init runs.
      */
     public String gameType;
     /**
      * Stored by init and passed to every provider constructor except networkAccountProvider, and
      * to most command constructors. A request made before init therefore carries a null key.
      */
     public String apiKey;
     /**
      * Holds -1 until init stores the caller's value. Only getZLiveSSOToken and getGWFToken read
      * it, on both paths.
      */
     private int appId = -1;
     /**
      * Checked by runCommand on every command-path request; while true, the call to
      * registerPushNotif is skipped. Only setIsLoggingOut changes it.
      */
     private boolean isLoggingOut = false;

     /**
      * Every provider field stays null unless init runs while useDirectProviders is true. Each
      * direct-mode request dereferences one of them, so a direct-mode request made before init
      * throws NullPointerException.
      */
     private UserProvider userProvider;
     private GameProvider gameProvider;
     private MoveProvider moveProvider;
     private StatsProvider statsProvider;
     private ConfigProvider configProvider;
     private UserDataProvider userDataProvider;
     private GroupProvider groupProvider;
     private ChatProvider chatProvider;
     private SessionProvider sessionProvider;
     private AuthProvider authProvider;
     private InventoryProvider inventoryProvider;
     /**
      * Serves getBlockedUsers and blockUsers in direct mode. Unlike the other providers, it is
      * built from a fixed base URL instead of gameType and apiKey.
      */
     private NetworkAccountProvider networkAccountProvider;
     private AccountProvider accountProvider;

     /**
      * Only records the mode and lowers both attachment flags. No provider exists yet, gameType
      * and apiKey are null, and appId is -1 until init runs.
      */
     public HTTPRemoteService(boolean useDirect) {
          useDirectProviders = useDirect;
          facebookAttached = false;
          googlePlusAttached = false;
     }

     /**
      * Stores the three identifiers before building providers, because each provider constructor
      * and each later command reads them. CallSuper requires any override to invoke this method,
      * or those fields would stay unset. Calling init again replaces every provider with new
      * instances built from the new values.
      */
     @Override
     @CallSuper
     public void init(Context context, String gameType, String apiKey, int appId) {
          this.gameType = gameType;
          this.apiKey = apiKey;
          this.appId = appId;
          // Twelve of the thirteen providers receive the same gameType and apiKey, so they all
          // target the same game with the same key; networkAccountProvider is the exception and
          // takes only a base URL.
          if (useDirectProviders) {
               this.userProvider = new WFUserProvider(gameType, apiKey);
               this.gameProvider = new WFGameProvider(gameType, apiKey);
               this.moveProvider = new WFMoveProvider(gameType, apiKey);
               this.statsProvider = new WFStatsProvider(gameType, apiKey);
               this.configProvider = new WFConfigProvider(gameType, apiKey);
               this.userDataProvider = new WFUserDataProvider(gameType, apiKey);
               this.groupProvider = new WFGroupProvider(gameType, apiKey);
               this.chatProvider = new WFChatProvider(gameType, apiKey);
               this.sessionProvider = new WFSessionProvider(gameType, apiKey);
               this.authProvider = new WFAuthProvider(gameType, apiKey);
               this.inventoryProvider = new WFInventoryProvider(gameType, apiKey);
               this.networkAccountProvider = new ZNetworkAccountProvider("https://" + "api.service.example");
               this.accountProvider = new WFAccountProvider(gameType, apiKey);
          }

          // Publishes the user stored in the user center to WFCookieJar, where attachFacebookUser
          // later reads it back. When no user is stored, UserNotFoundException is swallowed and
          // the cookie jar keeps whatever it held before; init carries on either way.
          try {
               WFCookieJar.setAuthenticatedUser(WFApplication.getInstance().getUserCenter().getUser());
          } catch (UserNotFoundException e) {
               // No stored user to authenticate with
          }
          // Raises the Facebook flag only when an access token exists and the session is valid.
          // The flag is never lowered here, so a flag already true stays true. The setter is
          // reached through the application's registered remote service, not through this
          // instance's field directly.
          if (Toybox.getFacebookManager().getAccessToken() != null &&
              Toybox.getFacebookManager().isSessionValid()) {
               WFApplication.getInstance().getRemoteService().setFacebookAttached(true);
          }
          // Both conditions must hold: a Google token must exist and the API client must report a
          // connection. getApiClient() is dereferenced, so it must be non-null whenever a token is
          // present. As with Facebook, this step can only raise the flag.
          if (Toybox.getGooglePlusManager().getGoogleToken() != null &&
              Toybox.getGooglePlusManager().getApiClient().isConnected()) {
               WFApplication.getInstance().getRemoteService().setGooglePlusAttached(true);
          }
     }

     @Override
     public void setFacebookAttached(boolean attached) {
          facebookAttached = attached;
     }
     /**
      * Equivalent to setFacebookAttached(false). Commands already built keep the value they
      * copied.
      */
     @Override
     public void clearFacebookAttached() {
          this.facebookAttached = false;
     }
     @Override
     public boolean isFacebookAttached() {
          return this.facebookAttached;
     }
     @Override
     public void setGooglePlusAttached(boolean attached) {
          googlePlusAttached = attached;
     }
     /**
      * Equivalent to setGooglePlusAttached(false). It affects only commands built after this call.
      */
     @Override
     public void clearGooglePlusAttached() {
          this.googlePlusAttached = false;
     }
     @Override
     public boolean isGooglePlusAttached() {
          return this.googlePlusAttached;
     }
     /**
      * Called around logout so that requests issued meanwhile skip registerPushNotif in
      * runCommand. The flag stays set until this is called again with false.
      */
     @Override
     public void setIsLoggingOut(boolean loggingOut) {
          isLoggingOut = loggingOut;
     }
     /**
      * Shared by every command-path request and by the four challenge and word methods at the end.
      * The return value is the RemoteServiceTask request ID only for BackgroundThreadCallbackToUI;
      * the other modes return 0, so callers cannot tell those operations apart by ID. A null
      * threadMode throws NullPointerException at the switch.
      */
     public int runCommand(final Context context, final Command<?> command, ThreadMode threadMode) {
          int currentOperationId = 0;

          // Runs before the command in every mode, on the calling thread, so each request may
          // trigger a registration attempt. For example, three quick requests outside a logout
          // make three registerPushNotif calls.
          if (!isLoggingOut) {
               WFApplication.getInstance().getPushNotifManager().registerPushNotif(context);
          }

          switch (threadMode) {
               case BackgroundThread:
                    // The command must also implement Runnable, or this cast throws
                    // ClassCastException. The new thread runs whatever that run method does. This
                    // method returns 0 at once without waiting, so the caller learns the outcome
                    // only through the command's own callback.
                    Thread thread = new Thread((Runnable)command);
                    thread.start();
                    break;
               case BackgroundThreadCallbackToUI:
                    // The task is executed before its request ID is read, and that ID becomes the
                    // value each request method returns to its caller.
                    RemoteServiceTask remoteServiceTask = new RemoteServiceTask(context, command);
                    remoteServiceTask.execute();
                    currentOperationId = remoteServiceTask.getRequestId();
                    break;
               // Runs the four lifecycle steps in order and synchronously, so both post-execute
               // steps have finished by the time 0 is returned. An exception from any step
               // propagates to the caller and skips the steps after it. Any mode not matched above
               // also lands in this branch.
               case CurrentThread:
               default:
                    command.preExecute();
                    command.execute();
                    command.postExecuteOnCurrentThread();
                    command.postExecuteOnCallbackThread();
                    break;
          }

          return currentOperationId;
     }

     /**
      * In direct mode the provider call returns nothing, so the method yields 0. In command mode
      * the ID comes from runCommand. The same shape, a mode check followed by a provider call or a
      * built-and-run command, repeats in most methods below.
      */
     @Override
     public int registerUser(final Context context,
                             final String newUsername,
                             final String newEmail,
                             final String givenName,
                             final String surname,
                             final IRemoteServiceCallback<User> callback, ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               userProvider.registerUser(newUsername, newEmail, givenName, surname, callback);
          } else {
               final Command<User> command = new RegisterUserCommand(context, apiKey,
                                                                     newUsername,
                                                                     newEmail,
                                                                     givenName,
                                                                     surname,
                                                                     callback);
               // The flags are copied as boolean values at build time. Toggling them after this
               // call does not change a command already queued or running.
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * Takes only the callback. The command path sets neither attachment flag nor gameType, unlike
      * most requests here.
      */
     @Override
     public int createWithNoCreds(final Context context,
                                  final IRemoteServiceCallback<User> callback,
                                  ThreadMode threadMode) {
          int currentOperationId = 0;
          if (useDirectProviders) {
               userProvider.createWithNoCreds(callback);
          } else {
               currentOperationId = runCommand(context, new CreateWithNoCredsCommand(context,
                                               apiKey,
                                               callback),
                                               threadMode);
          }

          return currentOperationId;          
     }

     /**
      * Direct mode routes through sessionProvider rather than userProvider. The command gets both
      * attachment flags but no gameType.
      */
     @Override
     public int login(final Context context,
                      final String username,
                      final String password,
                      final IRemoteServiceCallback<User> callback,
                      final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               sessionProvider.loginUser(username, password, callback);
          } else {
               final Command<User> command = new LoginUserCommand(context, apiKey, username, password, callback);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * Carries no arguments beyond the callback on either path, so the provider or command must
      * work out the current user by itself. The callback type is Void, so success carries no
      * value.
      */
     @Override
     public int unregisterPurchase(final Context context,
                                   final IRemoteServiceCallback<Void> callback,
                                   ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               userProvider.unregisterPurchase(callback);
          } else {
               final Command<Void> command = new UnregisterPurchaseCommand(context, apiKey, callback);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * The access token is forwarded unchanged to sessionProvider or to LoginFacebookCommand. The
      * command also gets both current attachment flags.
      */
     @Override
     public int loginFacebookUser(final Context context,
                                  final String accessToken,
                                  final IRemoteServiceCallback<User> callback,
                                  final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               sessionProvider.loginFacebookUser(accessToken, callback);
          } else {
               final Command<User> command = new LoginFacebookCommand(context, apiKey, accessToken, callback);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * Both paths read the authenticated user from WFCookieJar, which init seeds from the user
      * center, and fetch that user by ID. If the cookie jar holds no user, user is null and
      * getUserId throws NullPointerException. The command is marked fbAttached true whatever the
      * field says, and its Google Plus flag is not set.
      */
     @Override
     public int attachFacebookUser(final Context context,
                                   final String accessToken,
                                   final IRemoteServiceCallback<User> callback,
                                   final ThreadMode threadMode) {

          final User user = WFCookieJar.getAuthenticatedUser();
          int currentOperationId = 0;
          if (useDirectProviders) {
               userProvider.fetchUserWithId(user.getUserId(), callback);
          } else {
               final Command<User> command = new GetUserCommand(context, apiKey, user.getUserId(), callback);
               command.setGameType(gameType);
               command.setFbAttached(true);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * This overload looks a user up by username; the overload below takes a numeric ID. Both set
      * gameType and both flags on the command, so they differ only in the key they send.
      */
     @Override
     public int getUser(final Context context,
                        final String username,
                        final IRemoteServiceCallback<User> callback,
                        final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               userProvider.fetchUserWithUsername(username, callback);
          } else {
               final Command<User> command = new GetUserCommand(context, apiKey, username, callback);
               command.setGameType(gameType);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * Same as the username overload, but direct mode calls fetchUserWithId and GetUserCommand
      * receives the long ID.
      */
     @Override
     public int getUser(final Context context,
                        final long userId,
                        final IRemoteServiceCallback<User> callback,
                        final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               userProvider.fetchUserWithId(userId, callback);
          } else {
               final Command<User> command = new GetUserCommand(context, apiKey, userId, callback);
               command.setGameType(gameType);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * facebookIds and includeIncomplete are forwarded unchanged. An empty or null list is not
      * checked here, and the result arrives as a List of User through the callback.
      */
     @Override
     public int getFacebookUsers(final Context context,
                                 final List<Long> facebookIds,
                                 final boolean includeIncomplete,
                                 final IRemoteServiceCallback<List<User>> callback,
                                 final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
              userProvider.fetchUsersMatchingFbIds(facebookIds, includeIncomplete, callback);
          } else {
               final Command<List<User>> command = new FindUsersByFacebookIdsCommand(context,
                                                                                     apiKey,
                                                                                     facebookIds,
                                                                                     includeIncomplete,
                                                                                     callback);
               command.setFbAttached(facebookAttached);
               command.setGameType(gameType);
               command.setGooglePlusAttached(googlePlusAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * Mirrors getFacebookUsers, but the IDs are matched as GWF IDs, through
      * fetchUsersMatchingGwfIds or FindUsersByGWFIdsCommand.
      */
     @Override
     public int getGWFUsers(final Context context,
                            final List<Long> userIds,
                            final boolean includeIncomplete,
                            final IRemoteServiceCallback<List<User>> callback,
                            final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               userProvider.fetchUsersMatchingGwfIds(userIds, includeIncomplete, callback);
          } else {
               final Command<List<User>> command = new FindUsersByGWFIdsCommand(context,
                                                                                apiKey,
                                                                                userIds,
                                                                                includeIncomplete,
                                                                                callback);
               command.setFbAttached(facebookAttached);
               command.setGameType(gameType);
               command.setGooglePlusAttached(googlePlusAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * The result maps each user ID to its WFRivalryStats in a LongSparseArray.
      * GetRivalStatsCommand takes the users list first and the context fourth, unlike most command
      * constructors here, so adding arguments needs care with the order.
      */
     @Override
     public int getRivalStats(final Context context,
                              final List<Long> users,
                              final boolean fetchDetails,
                              final IRemoteServiceCallback<LongSparseArray<WFRivalryStats>> callback,
                              final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               statsProvider.fetchRivalryStats(users, fetchDetails, callback);
          } else {
               final Command<LongSparseArray<WFRivalryStats>> command = new GetRivalStatsCommand(users,
                                                                                                apiKey,
                                                                                                fetchDetails,
                                                                                                context,
                                                                                                callback);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               command.setGameType(gameType);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * userIds, fetchDetails and fetchStats are forwarded to both paths. Each result entry is a
      * raw JSONObject keyed by user ID. As with rivalry stats, the command takes context after the
      * request values.
      */
     @Override
     public int getUserStats(final Context context,
                             final List<Long> userIds,
                             final boolean fetchDetails,
                             final List<String> fetchStats,
                             final IRemoteServiceCallback<LongSparseArray<JSONObject>> callback,
                             final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               statsProvider.fetchUserStats(userIds, fetchDetails, fetchStats, callback);
          } else {
               final Command<LongSparseArray<JSONObject>> command = new GetUserStatsCommand(userIds,
                                                                                            apiKey,
                                                                                            fetchDetails,
                                                                                            fetchStats,
                                                                                            context,
                                                                                            callback);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               command.setGameType(gameType);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * The provider takes userId before languages, while the command takes the callback first,
      * then languages, then userId. Each path's argument order must be kept on its own when
      * editing.
      */
     @Override
     public int setEnabledLanguages(final Context context,
                                    final JSONArray languages,
                                    final long userId,
                                    final IRemoteServiceCallback<Integer> callback,
                                    final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               userProvider.setEnabledLanguages(userId, languages, callback);
          } else {
               final Command<Integer> command = new SetEnabledLanguagesCommand(context, apiKey, callback, languages, userId);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               command.setGameType(gameType);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * Follows setEnabledLanguages exactly, with a single language string instead of a JSONArray,
      * and the same differing argument orders.
      */
     @Override
     public int setDefaultLanguage(final Context context,
                                   final String language,
                                   final long userId,
                                   final IRemoteServiceCallback<Integer> callback,
                                   final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               userProvider.setDefaultLanguage(userId, language, callback);
          } else {
               final Command<Integer> command = new SetDefaultLanguageCommand(context, apiKey, callback, language, userId);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               command.setGameType(gameType);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * Direct mode asks groupProvider. The command constructor takes ids before apiKey and gets
      * both flags and gameType.
      */
     @Override
     public int getSuggestedFriendsFromServer(final Context context,
                                              final List<Long> ids,
                                              final IRemoteServiceCallback<List<SuggestedFriendData>> callback,
                                              final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               groupProvider.fetchSuggestedFriends(ids, callback);
          } else {
               final Command<List<SuggestedFriendData>> command = new GetSuggestedFriendsCommand(context, ids, apiKey, callback);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               command.setGameType(gameType);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * Both paths pass opponentId before userId, the reverse of this method's parameter order. On
      * the command, gameLanguage and createType arrive through setters, not through the
      * constructor.
      */
     @Override
     public int createGameAgainstUser(final Context context,
                                      final long userId,
                                      final long opponentId,
                                      final String idToken,
                                      final Game.CreateType createType,
                                      final Game.GameLanguage gameLanguage,
                                      final IRemoteServiceCallback<Game> callback,
                                      final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               gameProvider.createGameWithUserId(opponentId, userId, createType, null, gameLanguage, callback);
          } else {
               final Command<Game> command = new CreateGameCommand(context, apiKey, opponentId, userId, idToken, callback);
               command.setGameLanguage(gameLanguage);
               command.setGameType(gameType);
               command.setCreateType(createType);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * Reuses CreateGameCommand from createGameAgainstUser, with -1L in both user ID slots.
      * subCreateType is set only here, and in direct mode it goes to createGameWithRandomUser.
      */
     @Override
     public int createGameAgainstRandomOpponent(final Context context,
                                      final String idToken,
                                      final Game.CreateType createType,
                                      final Game.GameLanguage gameLanguage,
                                      final Game.SubCreateType subCreateType,
                                      final IRemoteServiceCallback<Game> callback,
                                      final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               gameProvider.createGameWithRandomUser(createType, subCreateType, gameLanguage, callback);
          } else {
               final Command<Game> command = new CreateGameCommand(context, apiKey, -1L, -1L, idToken, callback);
               command.setGameType(gameType);
               command.setCreateType(createType);
               command.setGameLanguage(gameLanguage);
               command.setSubCreateType(subCreateType);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * gameData is a map of string keys to string values, forwarded unchanged with the game ID.
      * The updated Game comes back through the callback.
      */
     @Override
     public int updateGameData(final Context context,
                               final long gameId,
                               final Map<String, String> gameData,
                               final IRemoteServiceCallback<Game> callback,
                               final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               gameProvider.updateGameData(gameId, gameData, callback);
          } else {
               final Command<Game> command = new UpdateGameDataCommand(context, apiKey, gameId, gameData, callback);
               command.setGameType(gameType);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * All seven profile and notification values are forwarded unchanged, in this order, to both
      * paths. The Void callback means success returns no data.
      */
     @Override
     public int setUserInfo(final Context context,
                            final long userId,
                            final String firstName,
                            final String lastName,
                            final String email,
                            final String password,
                            final boolean notify,
                            final IRemoteServiceCallback<Void> callback,
                            final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               userProvider.setUserInfo(userId, firstName, lastName, email, password, notify, callback);
          } else {
               final Command<Void> command = new SetUserInfoCommand(context,
                                                                    apiKey,
                                                                    userId,
                                                                    firstName,
                                                                    lastName,
                                                                    email,
                                                                    password,
                                                                    notify,
                                                                    callback);
               command.setGameType(gameType);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * The int gameId is handed straight to fetchGameWithId or GetGameCommand; most other game
      * methods here take a long ID.
      */
     @Override
     public int getGame(final Context context,
                        final int gameId,
                        final IRemoteServiceCallback<Game> callback,
                        final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               gameProvider.fetchGameWithId(gameId, callback);
          } else {
               final Command<Game> command = new GetGameCommand(context, apiKey, gameId, callback);
               command.setGameType(gameType);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * Returns nothing. In command mode it always runs on the current thread, so the whole sync,
      * including both post-execute steps, finishes before this method returns, and the caller's
      * thread decides where it runs. runCommand still performs push registration first.
      */
     @Override
     public void serviceSync(final Context context,
                             Date lastPoll,
                             long lastGameId,
                             long userId,
                             PollType pollType,
                             Date startTime,
                             List<Long> idsOfGamesToExclude,
                             final IRemoteServiceCallback<RemoteServiceSyncResult> callback) {

          if (useDirectProviders) {
               gameProvider.fetchGamesWithPollType(pollType, lastPoll, userId, lastGameId, idsOfGamesToExclude, callback);
          } else {
               // The command takes lastPoll, userId, lastGameId, pollType, then -1L and startTime.
               // The provider call instead starts with pollType, so the two argument orders differ
               // and must be edited separately.
               final Command<RemoteServiceSyncResult> command = new SyncCommand(context, apiKey, lastPoll, userId, lastGameId, pollType, -1L, startTime, idsOfGamesToExclude, callback);
               command.setGameType(gameType);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               runCommand(context, command, ThreadMode.CurrentThread);
          }
     }

     /**
      * The command receives the move values in this method's own order. The provider call reorders
      * them with gameId first, so a new move field has to be threaded through both argument lists.
      */
     @Override
     public int sendMove(final Context context,
                         final int startRow,
                         final int startColumn,
                         final int direction,
                         final int numberOfPlayedTiles,
                         final int score,
                         final String playedWord,
                         final long gameId,
                         final int numberOfPasses,
                         final int turn,
                         final int gameScore,
                         final Map<String, String> gameData,
                         final IRemoteServiceCallback<Move> callback,
                         final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               moveProvider.sendMove(gameId, startRow, startColumn, direction, numberOfPlayedTiles, playedWord, gameScore, turn, gameData, callback);
          } else {
               final Command<Move> command = new SendMoveCommand(context,
                                                                 apiKey,
                                                                 startRow,
                                                                 startColumn,
                                                                 direction,
                                                                 numberOfPlayedTiles,
                                                                 score,
                                                                 playedWord,
                                                                 gameId,
                                                                 numberOfPasses,
                                                                 turn,
                                                                 gameScore,
                                                                 gameData,
                                                                 callback);
               command.setGameType(gameType);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }
          return currentOperationId;
     }

     /**
      * numCharacters is supplied by the caller along with the message, not counted from it here.
      * gameId and participantId pick the game and the other player on both paths.
      */
     @Override
     public int sendChatMessage(final Context context,
                                final String message,
                                final int numCharacters,
                                final long gameId,
                                final long participantId,
                                final IRemoteServiceCallback<ChatMessage> callback,
                                final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               chatProvider.sendChat(message, numCharacters, gameId, participantId, callback);
          } else {
               final Command<ChatMessage> command = new SendChatMessageCommand(context,
                                                                         apiKey,
                                                                         message,
                                                                         numCharacters,
                                                                         gameId,
                                                                         participantId,
                                                                         callback);
               command.setGameType(gameType);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }
          return currentOperationId;
     }

     /**
      * loadFromCache is forwarded unchanged. Whether cached data is used is decided by the
      * provider or the command, not here.
      */
     @Override
     public int getUserData(final Context context,
                            final boolean loadFromCache,
                            final IRemoteServiceCallback<UserData> callback,
                            final ThreadMode threadMode) {
          int currentOperationId = 0;
          if (useDirectProviders) {
               userDataProvider.fetchUserData(loadFromCache, callback);
          } else {
               final Command<UserData> command = new GetUserDataCommand(context, apiKey, loadFromCache, callback);
               command.setGameType(gameType);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }
          return currentOperationId;
     }

     /**
      * userData maps keys to arbitrary Objects and is forwarded unchanged. The resulting UserData
      * comes back through the callback, the same type getUserData produces.
      */
     @Override
     public int setCurrentUserData(final Context context,
                                   final Map<String, Object> userData,
                                   final IRemoteServiceCallback<UserData> callback,
                                   final ThreadMode threadMode) {
          int currentOperationId = 0;
          if (useDirectProviders) {
               userDataProvider.setUserData(userData, callback);
          } else {
               final Command<UserData> command = new SetUserDataCommand(context, apiKey, userData, callback);
               command.setGameType(gameType);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }
          return currentOperationId;
     }

     
    /**
     * Both paths deliver a GetConfigCommandResult. The command gets both attachment flags but no
     * gameType, so any game-specific choice relies on apiKey.
     */
    @Override
    public int getConfig(final Context context,
                             final IRemoteServiceCallback<GetConfigCommandResult> callback,
                             final ThreadMode threadMode) {
          int currentOperationId = 0;
          if (useDirectProviders) {
               configProvider.fetchConfig(callback);
          } else {
               final Command<GetConfigCommandResult> command = new GetConfigCommand(context, apiKey, callback);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }
          return currentOperationId;
    }

     /**
      * Fetches inventory for the given userId. The list of GameInventoryItem arrives through the
      * callback, and the command gets both flags and gameType.
      */
     @Override
     public int getGameInventory(final Context context,
                                 final long userId,
                                 final IRemoteServiceCallback<List<GameInventoryItem>> callback,
                                 final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               inventoryProvider.fetchGameInventory(userId, callback);
          } else {
               final Command<List<GameInventoryItem>> command = new GetGameInventoryCommand(context, apiKey, userId, callback);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               command.setGameType(gameType);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * The command receives the Google Plus flag and gameType; setFbAttached is not called for it.
      */
     @Override
     public int nudgeGame(final Context context,
                          final long gameId,
                          final IRemoteServiceCallback<Void> callback,
                          final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               gameProvider.nudgeGameWithGameId(gameId, callback);
          } else {
               final Command<Void> command = new NudgeGameCommand(context, apiKey, gameId, callback);
               command.setGooglePlusAttached(googlePlusAttached);
               command.setGameType(gameType);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * Both paths send appId from init, which is still -1 if init has not run. The result is a
      * ZLiveSSO.UserAccountDataObject.
      */
     @Override
     public int getZLiveSSOToken(final Context context,
                                 final IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> callback,
                                 final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               authProvider.getZLiveSSOToken(appId, callback);
          } else {
               final Command<ZLiveSSO.UserAccountDataObject> command = new GetZLiveSSOTokenCommand(context, apiKey, appId, callback);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               command.setGameType(gameType);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

    /**
     * Logs in with a ZLive SSO access token, such as one obtained after getZLiveSSOToken. The
     * command gets both flags but no gameType.
     */
    @Override
    public int loginZLiveSSOUser(final Context context,
                                 final String accessToken,
                                 final IRemoteServiceCallback<User> callback,
                                 final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               sessionProvider.loginZLiveSSOUser(accessToken, callback);
          } else {
               final Command<User> command = new LoginZLiveSSOCommand(context, apiKey, accessToken, callback);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
    }

     /**
      * Direct mode calls checkGooglePlusUser on sessionProvider. On the command path only the
      * Google Plus flag is set.
      */
     @Override
     public int checkGooglePlusUser(final Context context,
                                    final String accessToken,
                                    final IRemoteServiceCallback<User> callback,
                                    final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               sessionProvider.checkGooglePlusUser(accessToken, callback);
          } else {
               final Command<User> command = new CheckGooglePlusUserCommand(context, apiKey, accessToken, callback);
               command.setGooglePlusAttached(googlePlusAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * Direct mode calls loginNewGooglePlusUser on sessionProvider. The command path also sets
      * only the Google Plus flag.
      */
     @Override
     public int loginNewGooglePlusUser(final Context context,
                                       final String accessToken,
                                       final IRemoteServiceCallback<User> callback,
                                       final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               sessionProvider.loginNewGooglePlusUser(accessToken, callback);
          } else {
               final Command<User> command = new LoginGooglePlusUserCommand(context, apiKey, accessToken, callback);
               command.setGooglePlusAttached(googlePlusAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * Unlike the other Google Plus login methods, the command here receives both the Google Plus
      * and the Facebook flag.
      */
     @Override
     public int loginGooglePlusAndFBUser(final Context context,
                                         final String accessToken,
                                         final IRemoteServiceCallback<User> callback,
                                         final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               sessionProvider.loginGooglePlusAndFBUser(accessToken, callback);
          } else {
               final Command<User> command = new LoginGooglePlusAndFBUserCommand(context, apiKey, accessToken, callback);
               command.setGooglePlusAttached(googlePlusAttached);
               command.setFbAttached(facebookAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * Takes a GWF username and password rather than a token. The provider method is spelled
      * loginGooglePlusAndGwfUser, and only the Google Plus flag reaches the command.
      */
     @Override
     public int loginGooglePlusAndGWFUser(final Context context,
                                          final String username,
                                          final String password,
                                          final IRemoteServiceCallback<User> callback,
                                          final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               sessionProvider.loginGooglePlusAndGwfUser(username, password, callback);
          } else {
               final Command<User> command = new LoginGooglePlusAndGWFUserCommand(context, apiKey, username, password, callback);
               command.setGooglePlusAttached(googlePlusAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * deviceId comes from the caller; authProvider serves the lookup in direct mode. The command
      * gets both flags and gameType.
      */
     @Override
     public int getRecentFromDeviceId(final Context context,
                        final String deviceId,
                        final IRemoteServiceCallback<RecentFromDeviceId> callback,
                        final ThreadMode threadMode) {
          int currentOperationId = 0;
          if (useDirectProviders) {
               authProvider.getRecentFromDeviceId(deviceId, callback);
          } else {
               final Command<RecentFromDeviceId> command = new GetRecentFromDeviceId(context, apiKey, deviceId, callback);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               command.setGameType(gameType);
               currentOperationId = runCommand(context, command, threadMode);
          }
          return currentOperationId;
     }

     /**
      * SendResetPasswordEmailCommand takes username before apiKey, the reverse of most command
      * constructors here. Only gameType is set on it.
      */
     @Override
     public int sendResetPasswordEmail(final Context context,
                          final String username,
                          final IRemoteServiceCallback<Void> callback,
                          final ThreadMode threadMode) {
          int currentOperationId = 0;

          if (useDirectProviders) {
               authProvider.sendResetPasswordEmail(username, callback);
          } else {
               final Command<Void> command = new SendResetPasswordEmailCommand(context, username, apiKey, callback);
               command.setGameType(gameType);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * Sends appId from init on both paths and returns the token response as a raw JSONObject.
      * Only gameType is set on the command.
      */
     @Override
     public int getGWFToken(final Context context,
                                 final IRemoteServiceCallback<JSONObject> callback,
                                 final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               authProvider.getGWFToken(appId, callback);
          } else {
               final Command<JSONObject> command = new GetGWFTokenRemoteServiceCommand(context, apiKey, appId, callback);
               command.setGameType(gameType);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * sessionKey reaches only the command. The direct provider call has no such argument, which
      * leaves networkAccountProvider to work without it.
      */
     @Override
     public int getBlockedUsers(final Context context,
                          final IRemoteServiceCallback<List<Long>> callback,
                          final String sessionKey,
                          final ThreadMode threadMode) {
          int currentOperationId = 0;

          if (useDirectProviders) {
               networkAccountProvider.getBlockedUsers(callback);
          } else {
               final Command<List<Long>> command = new GetBlockedUsersCommand(context, apiKey, sessionKey, callback);
               command.setGameType(gameType);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * Each BlockUserData entry is forwarded unchanged. The callback yields a List of Long on both
      * paths, the same type getBlockedUsers returns. As with getBlockedUsers, sessionKey is used
      * only by the command.
      */
     @Override
     public int blockUsers(final Context context,
                        final List<BlockUsersManager.BlockUserData> userData,
                        final IRemoteServiceCallback<List<Long>> callback,
                        final String sessionKey,
                        final ThreadMode threadMode) {
          int currentOperationId = 0;

          if (useDirectProviders) {
               networkAccountProvider.blockUsers(userData, callback);
          } else {
               final Command<List<Long>> command = new BlockUsersCommand(context, apiKey, userData, sessionKey, callback);
               command.setGameType(gameType);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     
     /**
      * Returns the token as a String through the callback. Only gameType is set on the command.
      */
     @Override
     public int getFBToken(final Context context,
                         final IRemoteServiceCallback<String> callback,
                         final ThreadMode threadMode){
          int currentOperationId = 0;
          if (useDirectProviders) {
               authProvider.getFBToken(callback);
          } else {
               final Command<String> command = new GetFBTokenCommand(context, apiKey, callback);
               command.setGameType(gameType);
               currentOperationId = runCommand(context, command, threadMode);
          }
          return currentOperationId;
     }

     
     /**
      * Makes the same provider call and builds the same command class as loginNewGooglePlusUser.
      * Here the command gets gameType and the Facebook flag, while loginNewGooglePlusUser sets
      * only the Google Plus flag.
      */
     @Override
     public int attachGooglePlusUser(final Context context,
                                       final String accessToken,
                                       final IRemoteServiceCallback<User> callback,
                                       final ThreadMode threadMode) {

          int currentOperationId = 0;
          if (useDirectProviders) {
               sessionProvider.loginNewGooglePlusUser(accessToken, callback);
          } else {
               final Command<User> command = new LoginGooglePlusUserCommand(context, apiKey, accessToken, callback);
               command.setGameType(gameType);
               command.setFbAttached(facebookAttached);
               currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     
     /**
      * Google IDs are strings, unlike the long IDs of getFacebookUsers and getGWFUsers, and there
      * is no includeIncomplete option. fg is the thread mode passed to runCommand.
      */
     @Override
     public int getGoogleUsers(Context applicationContext, List<String> googleIds, IRemoteServiceCallback<List<User>> callback, ThreadMode fg) {
          int currentOperationId = 0;
          if (useDirectProviders) {
               userProvider.fetchUsersByGoogleIds(googleIds, callback);
          } else {
               final Command<List<User>> command = new FindUsersByGoogleIdsCommand(applicationContext,
                                                                                apiKey,
                                                                                googleIds,
                                                                                callback);
               command.setFbAttached(facebookAttached);
               command.setGameType(gameType);
               command.setGooglePlusAttached(googlePlusAttached);
               currentOperationId = runCommand(applicationContext, command, fg);
          }

          return currentOperationId;
     }

     /**
      * Marks one chat entry, identified by gameId and chatRequestId, as read. Only gameType is set
      * on the command.
      */
     @Override
     public int setChatMessageRead(final Context context,
                                   final long gameId,
                                   final long chatRequestId,
                                   final IRemoteServiceCallback<Void> callback,
                                   final ThreadMode threadMode) {
          int currentOperationId = 0;
          if (useDirectProviders) {
               chatProvider.setChatMessageRead(gameId, chatRequestId, callback);
          } else {
               final Command<Void> command = new SetChatMessageReadCommand(context, apiKey, gameId, chatRequestId, callback);
               command.setGameType(gameType);
               currentOperationId = runCommand(context, command, threadMode);
          }
          return currentOperationId;
     }

     /**
      * The command gets both flags and gameType. Success carries no value.
      */
     @Override
     public int acceptCurrentEula(final Context context,
                         final IRemoteServiceCallback<Void> callback,
                         final ThreadMode threadMode) {
          int currentOperationId = 0;
          if (useDirectProviders) {
               userProvider.acceptEula(callback);
          } else {
               final Command<Void> command = new AcceptEulaCommand(context, apiKey, callback);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               command.setGameType(gameType);
               currentOperationId = runCommand(context, command, threadMode);
          }
          return currentOperationId;
     }

     /**
      * The command is built with the server base URL from getGwfServerBaseUrl instead of apiKey.
      * Direct mode passes gameType to accountProvider on each call, because that provider receives
      * it per request here.
      */
     @Override
     public int reportUserAbuse(final Context context,
                                final BlockUsersManager.BlockUserData blockUserData,
                                final IRemoteServiceCallback<Void> callback,
                                final ThreadMode threadMode) {
          int currentOperationId = 0;

          if(useDirectProviders) {
              accountProvider.reportUserAbuse(blockUserData, gameType, callback);
          } else {
              // The URL is rebuilt on each call, so a changed server address in the application
              // takes effect on the next request.
              String server = getGwfServerBaseUrl();
              final Command<Void> command = new ReportUserAbuseCommand(context, server, blockUserData, callback);
              command.setFbAttached(facebookAttached);
              command.setGooglePlusAttached(googlePlusAttached);
              command.setGameType(gameType);
              currentOperationId = runCommand(context, command, threadMode);
          }

          return currentOperationId;
     }

     /**
      * Like reportUserAbuse, the command takes the server base URL rather than apiKey. idType is
      * forwarded unchanged to both paths, and fg is the thread mode.
      */
     @Override
     public int getReactFriends(Context applicationContext,
                                String idType,
                                final IRemoteServiceCallback<List<ReactNoTurnSuggestedFriend>> callback,
                                ThreadMode fg) {
          int currentOperationId = 0;
          if (useDirectProviders) {
               groupProvider.fetchReactSuggestedFriends(idType, callback);
          } else {
              String server = getGwfServerBaseUrl();
              final Command<List<ReactNoTurnSuggestedFriend>> command = new GetReactSuggestedFriends(applicationContext,
                                                                                                     server,
                                                                                                     idType,
                                                                                                     callback);
              command.setFbAttached(facebookAttached);
              command.setGooglePlusAttached(googlePlusAttached);
              command.setGameType(gameType);
              currentOperationId = runCommand(applicationContext, command, fg);
          }

          return currentOperationId;
     }

    
     /**
      * Like serviceSync, it returns nothing and runs the command on the current thread. The resync
      * result has been produced by the time the command path returns. activePlayers is forwarded
      * unchanged.
      */
     @Override
     public void resyncGames(Context applicationContext, List<Long> idsOfGamesToSync, boolean activePlayers, final IRemoteServiceCallback<RemoteServiceResyncResult> callback) {

          if (useDirectProviders) {
               gameProvider.fetchGamesWithGameIds(idsOfGamesToSync, activePlayers, callback);
          } else {
               final Command<RemoteServiceResyncResult> command = new ResyncGamesCommand(applicationContext, apiKey, idsOfGamesToSync, activePlayers, callback);
               command.setGameType(gameType);
               command.setFbAttached(facebookAttached);
               command.setGooglePlusAttached(googlePlusAttached);
               runCommand(applicationContext, command, ThreadMode.CurrentThread);
          }

    }

     private static String getGwfServerBaseUrl() {
          String gameServerAddress = WFApplication.getInstance().getGWFServerAddress();

          String gameUrl = "https://" + gameServerAddress;

          return gameUrl;
     }

     /**
      * Uses the same provider method and command class as getDiscoverUsersAndMOTD, with null for
      * the last two inputs. Only the Facebook flag and gameType are set on the command.
      */
     @Override
     public int getDiscoverUsers(Context applicationContext,
                                 String myFriendsExclude,
                                 JSONArray friendsData,
                                 JSONArray gameIds,
                                 final RemoteServiceCallback<DiscoverData> callback,
                                 ThreadMode fg){
          int currentOperationId = 0;
          if(useDirectProviders){
               groupProvider.fetchDiscoverUsers(myFriendsExclude, friendsData, gameIds, null, null, callback);
          }
          else{
               String server = getGwfServerBaseUrl();
               final Command<DiscoverData> command = new GetDiscoverUsersCommand(applicationContext,
                                                                                          server,
                                                                                          myFriendsExclude,
                                                                                          friendsData,
                                                                                          gameIds,
                                                                                    null,
                                                                                    null,
                                                                                          callback);
               command.setFbAttached(facebookAttached);
               command.setGameType(gameType);
               currentOperationId = runCommand(applicationContext, command, fg);
          }
          return currentOperationId;
     }

     /**
      * motdId and unseenMessagesData fill the two slots that getDiscoverUsers leaves null.
      * Otherwise the command is built the same way, from the server base URL rather than apiKey.
      */
     @Override
     public int getDiscoverUsersAndMOTD(Context applicationContext,
                                        String myFriendsExclude,
                                        JSONArray friendsData,
                                        JSONArray excludeData,
                                        Integer motdId,
                                        List<String> unseenMessagesData,
                                        final RemoteServiceCallback<DiscoverData> callback,
                                        ThreadMode fg){
          int currentOperationId = 0;
          if(useDirectProviders){
               groupProvider.fetchDiscoverUsers(myFriendsExclude, friendsData, excludeData, motdId, unseenMessagesData, callback);
          }
          else{
               String server = getGwfServerBaseUrl();
               final Command<DiscoverData> command = new GetDiscoverUsersCommand(applicationContext,
                       server,
                       myFriendsExclude,
                       friendsData,
                       excludeData,
                       motdId,
                       unseenMessagesData,
                       callback);
               command.setFbAttached(facebookAttached);
               command.setGameType(gameType);
               currentOperationId = runCommand(applicationContext, command, fg);
          }
          return currentOperationId;
     }
     /**
      * Always takes the command path, even in direct mode, and sets neither attachment flag nor
      * gameType. The target baseUrl comes from the caller rather than from getGwfServerBaseUrl.
      */
     @Override
     public int submitWords(Context context,
                            Map<String, String> gameData,
                            String baseUrl,
                            IRemoteServiceCallback<Integer> callback,
                            ThreadMode threadMode) {
          return runCommand(context, new SubmitWordCommand(context, apiKey, callback, gameData, baseUrl), threadMode);
     }

     /**
      * Always built as a command regardless of useDirectProviders. It still depends on apiKey from
      * init and sets no flags or gameType.
      */
     @Override
     public int getChallenges(Context context,
                              IRemoteServiceCallback<JSONObject> callback,
                              ThreadMode threadMode) {
          return runCommand(context, new GetChallengesCommand(context, apiKey, callback), threadMode);
     }

     /**
      * Command-only like getChallenges. The ChallengeType is passed to the command constructor
      * before apiKey.
      */
     @Override
     public int optInChallenges(Context context,
                                ChallengeType type,
                                IRemoteServiceCallback<JSONObject> callback,
                                ThreadMode threadMode) {
          return runCommand(context, new ChallengesOptInCommand(context, type, apiKey, callback), threadMode);
     }

     /**
      * The counterpart of optInChallenges, with the same argument order and the same command-only
      * path.
      */
     @Override
     public int optOutChallenges(Context context,
                                 ChallengeType type,
                                 IRemoteServiceCallback<JSONObject> callback,
                                 ThreadMode threadMode) {
          return runCommand(context, new ChallengesOptOutCommand(context, type, apiKey, callback), threadMode);
     }
}
