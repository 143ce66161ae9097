/*
 * Serves the React Native game list. It opens games and Word Rivals screens, routes comm channel
 * taps, and feeds game, move and sync payloads from JavaScript into native managers. Taps go to
 * the browser, a deep link or an in-app webview. Incoming maps become raw JSON through
 * RNUtilityHelper, are parsed by the ISerializer, and go to the sync, move, create or repository
 * layer. Fetch responses share pendingPromises with onEventDispatched: a promise waits until the
 * games database reports GAMES_DB_UPDATED_AFTER_SYNC, and every waiting promise is then resolved
 * with null.
 */
package com.meldelix.wwf3.reactnative.bridge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.meldelix.words.R;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.words2.game.ui.Words2GameData;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.reactnative.bridge.RNGameListBridge;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesPollingManager;
import com.meldelix.wwf3.wordrivals.WordRivalsGameNavigatorFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class W3RNGameListBridgeDelegate implements
        EventBus.IEventHandler,
        RNGameListBridge.IDelegate {
    @Inject GameRepository gameRepository;
    @Inject GameSyncManager gameSyncManager;
    @Inject EventBus eventBus;
    @Inject ExceptionLogger exceptionLogger;
    @Inject public Words2Application application;
    @Inject SoloSeriesPollingManager soloSeriesPollingManager;
    @Inject GameCreateManager gameCreateManager;
    @Inject GameCenter gameCenter;
    @Inject public GameNavigatorFactory gameNavigatorFactory;
    @Inject WordRivalsGameNavigatorFactory wordRivalsGameNavigatorFactory;
    @Inject @Named("w3_autovalue_gson") Gson gson;
    @Inject RNUtilityHelper utilityHelper;
    @Inject MoveManager moveManager;
    @Inject public Words2UserCenter userCenter;
    @Inject ISerializer serializer;
    @Inject public W3DeepLinkManager deepLinkManager;

    RNDataSyncHelper dataSyncHelper;
    /**
     * Promises from successful handleFetchGamesResponse calls, waiting for the next post-sync
     * database event. The list is cleared in one pass when that event fires.
     */
    private ArrayList<Promise> pendingPromises = new ArrayList<>();

    @Inject
    public W3RNGameListBridgeDelegate() {
        W3ComponentProvider.get().inject(this);
        this.dataSyncHelper = W3ComponentProvider.get().provideRNDataSyncHelper();
        // Registers for GAMES_DB_UPDATED_AFTER_SYNC on EventBus.getInstance(), not on the injected
        // eventBus field. onEventDispatched does not check the event type.
        EventBus.getInstance().registerEvent(Event.Type.GAMES_DB_UPDATED_AFTER_SYNC, this);
    }

    // Fired when the games DB is updated after a sync; resolves the waiting fetch promises
    @Override
    public void onEventDispatched(Event event) {
        // Resolves in list order. Two waiting fetches, for instance, both resolve on one event,
        // and the list is then emptied so the next event finds none.
        for (Promise promise: this.pendingPromises) {
            promise.resolve(null);
        }
        this.pendingPromises.clear();
    }

    @Override
    public void onViewAppear() {
        this.dataSyncHelper.handleGameListAppeared();
    }

    @Override
    public void onViewDisappear() {
    }

    @Override
    public void showGame(long gameId) {
        // Moves the lookup off the calling thread, and nothing is reported back to React Native.
        UIUtils.runOnBackgroundThread(() -> openGame(gameId));
    }

    private void openGame(long gameId) {
        try {
            // A missing game id throws GameNotFoundException, which is caught and ends the call
            // without navigating.
            Game game = this.gameCenter.getGame(gameId);
            gameNavigatorFactory.create(application.getCurrentActivity())
                .execute(game.getGameId());
        } catch(GameNotFoundException e) {
        }
    }

    @Override
    public void showWordRivals(long gameId) {
        try {
            Words2UXBaseActivity activity = application.getCurrentActivity();
            // With no current activity nothing opens. Any exception from the navigator is caught
            // and dropped.
            if (activity != null) {
                wordRivalsGameNavigatorFactory.create(activity).execute(gameId);
            }
        }
        catch (Exception exception) {
        }
    }

    @Override
    public void commChannelCellPress(String title, String url, String type) {

        Words2UXBaseActivity activity = application.getCurrentActivity();

        // Types are matched ignoring case, so "Browser" and "BROWSER" both take this branch. Any
        // other type does nothing.
        if ("browser".equalsIgnoreCase(type)) {
            // open a link in the system's browser app
            if (activity != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            }
        } else if ("deeplink".equalsIgnoreCase(type)) {
            // launch the deeplink
            Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Unlike the other two branches, this one needs no current activity, because the
            // intent goes to the deep link manager rather than being started.
            deepLinkManager.handleDeepLink(deepLinkIntent);
        } else if ("webview".equalsIgnoreCase(type)) {
            // open a link in the webview
            if (activity != null) {

                Intent intent = new Intent(activity, Words2UXWebviewActivity.class);
                // These flags bring an existing webview to the top and clear the activities above
                // it, so repeated taps do not stack webview screens.
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                Bundle extras = new Bundle();
                extras.putString("URL", url);
                extras.putString("TITLE", title);
                intent.putExtras(extras);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
            }
        }
    }

    @Override
    public void onPullToRefresh() {
        this.dataSyncHelper.pullToRefresh();
    }

    @Override
    public void detectDiffInGames(ReadableMap readableMap, Promise promise)
    {
        this.dataSyncHelper.detectDiffInGames(readableMap, promise);
    }

    @Override
    public void syncPracticeGameToNative(ReadableMap map, Promise promise)
    {
        // Converts the map to a plain HashMap for JSONObject. The promise is passed on unresolved.
        JSONObject jsonObject = new JSONObject(map.toHashMap());
        gameCreateManager.syncCreatedPracticeGameFromRN(jsonObject, promise);
    }

    @Override
    public void handlePostSoloChallengeCreate(Double result)
    {
        // The result argument is not read. Every call publishes the solo series updates with true.
        soloSeriesPollingManager.publishSSNetworkUpdates(true);
    }

    @Override
    public void debugCreateGameViaNative(Double opponentId)
    {
        try {
            // The Double is truncated to a long, so 42.0 becomes opponent 42. The game is always
            // English and Recommended, and failures are dropped.
            gameCreateManager.createGameAgainstUser((new Double(opponentId)).longValue(), GameCreateType.Recommended, GameLanguage.ENGLISH);
        } catch (Exception exception) {
        }
    }

    @Override
    public void handleFetchGamesResponse(ReadableMap map, Promise promise)
    {
        try {
            JSONObject jsonObject = this.utilityHelper.toRawJSONObject(map);
            RemoteServiceSyncResult syncResult = this.serializer.parseSyncData(jsonObject, WFCookieJar.getAuthenticatedUser().getUserId());
            // A parsed result is passed with the Unrecognized error code. Only then is the promise
            // queued, so it resolves on the next post-sync event rather than now.
            gameSyncManager.handleRNGameFetchResponse(syncResult, RemoteServiceErrorCode.Unrecognized);
            this.pendingPromises.add(promise);
        } catch (Exception exception) {
            // Any failure reports a null result with InternalClientError and resolves the promise
            // at once, so JavaScript is not left waiting.
            gameSyncManager.handleRNGameFetchResponse(null, RemoteServiceErrorCode.InternalClientError);
            promise.resolve(null);
        }
    }

    // resync call, triggered from RN
    @Override
    public void handleResyncGamesResponse(ReadableArray readableArray, Boolean refreshAll) {
        try {
            JSONArray jsonArray = this.utilityHelper.toRawJSONArray(readableArray);
            RemoteServiceResyncResult resyncResult = this.serializer.parseResyncData(jsonArray, WFCookieJar.getAuthenticatedUser().getUserId());
            // refreshAll is forwarded on success but forced to false on the error path.
            gameSyncManager.handleRNResyncGamesResponse(resyncResult, RemoteServiceErrorCode.Unrecognized, refreshAll);
        } catch (Exception exception) {
            gameSyncManager.handleRNResyncGamesResponse(null, RemoteServiceErrorCode.InternalClientError, false);
        }
    }

    @Override
    public void handleSendMoveToRNResponse(ReadableMap readableMap, Double statusCode, String requestId) {
        try {
            Move move = null;
            // A null map, or one without a move key, gives a null move, which is still reported
            // with the given status code.
            if (readableMap != null && readableMap.hasKey("move")) {
                JSONObject jsonObject = this.utilityHelper.toRawJSONObject(readableMap.getMap("move"));
                move = this.serializer.parseMove(jsonObject);
            }

            // The status arrives as a JavaScript number, so 200.0 becomes 200. A JSON parse
            // failure instead reports status 600 with a null move.
            this.moveManager.handleSendMoveToRNResponse(move, statusCode.intValue(), requestId);
        } catch (JSONException e) {
            this.moveManager.handleSendMoveToRNResponse(null, 600, requestId);
        }
    }

    @Override
    public void handleNewMoveResponse(ReadableMap readableMap) {
        // Nothing happens for a null map. A parse failure is logged through exceptionLogger and no
        // move is delivered.
        if (readableMap == null) {
            return;
        }
        try {
            JSONObject jsonObject = this.utilityHelper.toRawJSONObject(readableMap);
            Move move = this.serializer.parseMove(jsonObject);
            List<Move> list = new ArrayList<>();
            list.add(move);
            // The single move is wrapped in a list because the move manager takes a list. Move
            // notifications are refreshed only after it is handled.
            this.moveManager.handleIncomingMoves(list, false);
            Words2Callbacks.updateMoveNotifications();
        } catch (JSONException e) {
            exceptionLogger.caughtException(e);
        }
    }

    @Override
    public void handleGameDataUpdateResponse(ReadableMap readableMap, Promise promise) {
        try {
            JSONObject jsonObject = this.utilityHelper.toRawJSONObject(readableMap);
            Game game = this.serializer.parseGame(jsonObject, WFApplication.getInstance().getUserCenter().getUser().getUserId());
            // The repository is updated before GAME_DATA_UPDATED is dispatched, so listeners read
            // the new data. The Words2GameData entry for the game is removed last.
            this.gameRepository.updateGameData(game.getGameId(), game.getGameModeVersion(), game.getGameData());
            this.eventBus.dispatchEvent(new Event(Event.Type.GAME_DATA_UPDATED));

            Words2GameData.removeGameDataForGame(game.getGameId());
        } catch (Exception e) {
        } finally {
            // Resolves true even when parsing or the update failed, because the catch is empty.
            // JavaScript cannot tell the two outcomes apart.
            promise.resolve(true);
        }
    }

    @Override
    public void handleCreateGameResponse(ReadableMap readableMap, Promise promise) {
        try {
            JSONObject jsonObject = this.utilityHelper.toRawJSONObject(readableMap);
            Game game = this.serializer.parseGame(jsonObject, WFApplication.getInstance().getUserCenter().getUser().getUserId());
            if (game != null) {
                // Solo progression games dispatch SOLO_CHALLENGE_GAME_CREATED, other non-solo
                // games dispatch PVP_GAME_CREATED, and plain solo play games dispatch no event.
                // All three kinds still finish initialization below.
                if (game.isSoloProgression()) {
                    eventBus.dispatchEvent(new Event(Event.Type.SOLO_CHALLENGE_GAME_CREATED));
                } else if (!game.isSoloPlay()) {
                    eventBus.dispatchEvent(new Event(Event.Type.PVP_GAME_CREATED));
                }

                this.gameCreateManager.finishGameInitializationAndGameCreate(game, true);
                // The new game becomes the current game only after its initialization finishes.
                // The promise again resolves true on every path.
                this.gameCenter.setCurrentGame(game.getGameId(), null);
            }
        } catch (Exception e) {
        } finally {
            promise.resolve(true);
        }
    }
}
