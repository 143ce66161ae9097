/*
 * Relays game-list events and server responses from React Native script to one injected IDelegate,
 * as the native module named RNGameListBridge. The thread used differs by method. View appear and
 * disappear, word rivals, comm-channel presses and pull-to-refresh are posted to the UI thread.
 * handleSendMoveToRNResponse goes to a background thread. The remaining methods, showGame
 * included, run on whatever thread the bridge calls them on. Promise-taking methods leave settling
 * the promise to the delegate, except the two poll hooks. markGameOutOfSync bypasses the delegate
 * and uses the application's game center directly.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.game.data.GameNotFoundException;

import javax.inject.Inject;

public class RNGameListBridge extends ReactContextBaseJavaModule
{
    /**
     * Implemented elsewhere and supplied by injection. A method that receives a Promise must
     * resolve or reject it, or the script-side promise never settles.
     */
    public interface IDelegate
    {
        void onViewAppear();

        void onViewDisappear();

        void showGame(long gameId);

        void showWordRivals(long gameId);

        void commChannelCellPress(String channelAPIName, String cellId, String cellAction);

        void onPullToRefresh();

        void detectDiffInGames(ReadableMap data, Promise promise);

        void syncPracticeGameToNative(ReadableMap data, Promise promise);

        void handlePostSoloChallengeCreate(Double gameId);

        void debugCreateGameViaNative(Double count);

        void handleCreateGameResponse(ReadableMap data, Promise promise);

        void handleGameDataUpdateResponse(ReadableMap data, Promise promise);

        void handleFetchGamesResponse(ReadableMap gameList, Promise promise);

        void handleResyncGamesResponse(ReadableArray data, Boolean replaceAllData);

        void handleNewMoveResponse(ReadableMap data);

        void handleSendMoveToRNResponse(ReadableMap data, Double gameId, String changeID);
    }

    @Inject
    IDelegate mDelegate;

    public RNGameListBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
        // mDelegate is null until this inject call returns, and every method below dereferences it
        // without a check.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName()
    {
        return "RNGameListBridge";
    }

    @ReactMethod
    public void onViewAppear()
    {
        UIUtils.runOnUIThread(() -> mDelegate.onViewAppear());
    }

    @ReactMethod
    public void onViewDisappear()
    {
        UIUtils.runOnUIThread(() -> mDelegate.onViewDisappear());
    }

    @ReactMethod
    public void showGame(Double gameId)
    {
        // Called directly on the calling thread, not the UI thread.
        mDelegate.showGame(gameId.longValue());
    }

    @ReactMethod
    public void showWordRivals(Double gameId)
    {
        // gameId is captured and unboxed inside the lambda, so a null gameId throws later on the
        // UI thread rather than in this call.
        UIUtils.runOnUIThread(() -> mDelegate.showWordRivals(gameId.longValue()));
    }

    @ReactMethod
    void commChannelCellPress(String channelAPIName, String cellId, String cellAction)
    {
        UIUtils.runOnUIThread(() -> mDelegate.commChannelCellPress(channelAPIName, cellId, cellAction));
    }

    @ReactMethod
    public void pullToRefresh()
    {
        UIUtils.runOnUIThread(() -> mDelegate.onPullToRefresh());
    }
    
    @ReactMethod
    public void detectDiffInGames(ReadableMap data, Promise promise)
    {
        // Runs on the calling thread. The delegate owns the promise and must settle it.
        mDelegate.detectDiffInGames(data, promise);
    }

    @ReactMethod
    public void syncPracticeGameToNative(ReadableMap data, Promise promise)
    {
        mDelegate.syncPracticeGameToNative(data, promise);
    }

    @ReactMethod
    public void handlePostSoloChallengeCreate(Double gameId)
    {
        mDelegate.handlePostSoloChallengeCreate(gameId);
    }

    @ReactMethod
    public void debugCreateGameViaNative(Double count)
    {
        mDelegate.debugCreateGameViaNative(count);
    }

    @ReactMethod
    public void handleCreateGameResponse(ReadableMap data, Promise promise)
    {
        mDelegate.handleCreateGameResponse(data, promise);
    }

    @ReactMethod
    public void handleGameDataUpdateResponse(ReadableMap data, Promise promise)
    {
        mDelegate.handleGameDataUpdateResponse(data, promise);
    }

    @ReactMethod
    public void handleFetchGamesResponse(ReadableMap gameList, Promise promise)
    {
        mDelegate.handleFetchGamesResponse(gameList, promise);
    }

    @ReactMethod
    public void handleResyncGamesResponse(ReadableArray data, Boolean replaceAllData)
    {
        // replaceAllData stays boxed, so a null from script reaches the delegate as null rather
        // than false.
        mDelegate.handleResyncGamesResponse(data, replaceAllData);
    }

    @ReactMethod
    public void handleNewMoveResponse(ReadableMap data)
    {
        mDelegate.handleNewMoveResponse(data);
    }

    @ReactMethod
    public void handleSendMoveToRNResponse(ReadableMap data, Double gameId, String changeID)
    {
        // The work is moved off the calling thread. data, gameId and changeID are captured by the
        // lambda and used after this method has returned.
        UIUtils.runOnBackgroundThread(() -> mDelegate.handleSendMoveToRNResponse(data, gameId, changeID));
    }

    @ReactMethod
    public void handleRNPrePollLogic(Promise promise)
    {
        // Both poll hooks resolve true at once and do no native work, so the script side always
        // gets true.
        promise.resolve(true);
    }

    @ReactMethod
    public void handleRNPostPollLogic(Promise promise)
    {
        promise.resolve(true);
    }

    @ReactMethod
    public void markGameOutOfSync(Double gameId, String moveId)
    {
        try {
            // The id is truncated before lookup, so 7.9 looks up game 7.
            long longGameId = gameId.longValue();
            // A game that is already out of sync is not marked again, so a later moveId is never
            // passed to markGameAsOutOfSync for it.
            if (!Words2Application.getInstance().getGameCenter().getGame(longGameId).isGameOutOfSync()) {
                Words2Application.getInstance().getGameCenter().markGameAsOutOfSync(longGameId, moveId);
            }
        }
        catch (GameNotFoundException e) {
            // unknown game: nothing to mark
        }
    }
}
