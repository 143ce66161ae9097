/*
 * Static Java-side entry points of the game bridge, next to two native methods that call into
 * native code. The static methods read game data, profile picture URLs, user levels and SKU flags,
 * or start work such as accepting invites, bot moves, challenge fetches and daily challenge
 * events. Every method looks up its collaborators on each call, through W3ComponentProvider or the
 * application singletons, so this class keeps no state. Solo series bots are recognised by the
 * active game manager and resolved to level bot names and pictures. Failed lookups become fallback
 * values instead of thrown exceptions.
 */
package com.meldelix.wwf3.jni;

import android.graphics.Bitmap;
import android.view.View;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.ui.Words2GameData;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.jni.WFBindings;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.UserCenter;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

import java.io.ByteArrayOutputStream;

import rx.functions.Actions;

/**
 * Static methods that share a name with one in Words2Bindings hide it rather than override it.
 * Here setShouldShowEOGDialog and getProfilePicImageUrl call the base version explicitly for the
 * common case.
 */
public class Words3Bindings extends Words2Bindings {

    /**
     * Native side of Words Live: leave the gameboard for the games list, and show the Words Live
     * inline notification (given as JSON) on the gameboard.
     */
    public static native void returnToGameList();

    public static native void showWordsLiveInline(String inlineNotificationJson);

    /**
     * Fetched from W3ComponentProvider on every call rather than stored in a field, so nothing is
     * cached here.
     */
    private static SoloSeriesStateManager getSoloSeriesStateManager() {
        return W3ComponentProvider.get().provideSoloSeriesStateManager();
    }

    /**
     * Accepts the invite for the current game through the game repository.
     */
    public static void acceptInvite() {
        try {
            // If either lookup throws GameNotFoundException, the trace is printed and the method
            // returns normally, so the caller gets no sign that the invite was not accepted.
            long currentGameId = Words3Application.getInstance().getGameCenter().getCurrentGameId();
            W3ComponentProvider.get().provideGameRepository().acceptInvite(currentGameId);
        } catch (GameNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * setShouldShowEOGDialog variant that also notifies the RN data sync helper
     * that the local data of the game was updated.
     */
    public static void setShouldShowEOGDialog(long gameId, boolean shouldShow) {
        // The base flag update runs first, so the RN sync helper is told about the change only
        // after the local data already holds it.
        Words2Bindings.setShouldShowEOGDialog(gameId, shouldShow);
        W3ComponentProvider.get().provideRNDataSyncHelper().onLocalGameDataUpdated(gameId);
    }

    private static void fetchChallengesInBackground() {
        W3ComponentProvider.get().provideChallengeRepository().fetchChallenges();
    }

    /**
     * Async wrapper that fetches challenges on a background thread.
     */
    public static void fetchChallenges() {
        // Returns at once while the repository fetch runs later off the calling thread, so
        // challenges are not loaded yet when this returns.
        UIUtils.runOnBackgroundThread(() -> Words3Bindings.fetchChallengesInBackground());
    }

    public static boolean isSoloProgressionUser(long userId) {
        return W3ComponentProvider.get().provideSoloSeriesActiveGameManager().isSoloSeriesBot(userId);
    }

    public static void notifyPendingBotMoveForGame(boolean sendLocalNotification) {
        // The bot move is run on the executor scheduler. Both its result and any error go to empty
        // actions, so failures are dropped silently and the caller learns nothing.
        W3ComponentProvider.get().provideSoloSeriesActiveGameManager()
                .createBotMove(sendLocalNotification)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(Actions.empty(), Actions.empty());
    }

    public static String getProfilePicImageUrl(long userId) {
        SoloSeriesActiveGameManager soloSeriesActiveGameManager = W3ComponentProvider.get().provideSoloSeriesActiveGameManager();
        String botImageUrl = null;
        // A bot resolves to the current game's bot URL, or to the current level's picture when
        // that is null; any other user goes to the base lookup.
        if (soloSeriesActiveGameManager.isSoloSeriesBot(userId)) {
            botImageUrl = soloSeriesActiveGameManager.getCurrentGameBotUrl();
            if (botImageUrl == null) {
                // The current game has no bot image, fall back to the current level's picture
                botImageUrl = W3ComponentProvider.get().provideSoloSeriesStateManager().getCurrentLevel().getPictureUrl();
            }
        } else {
            botImageUrl = Words2Bindings.getProfilePicImageUrl(userId);
        }
        return botImageUrl;
    }

    public static String getGameDataForCurrentGame() {
        Game game;

        Words3Application words3App = Words3Application.getInstance();
        try {
            long gameId = WFBindings.getGameId();
            game = words3App.getGameCenter().getGame(gameId);
            if (game.isSoloProgression()) {
                // For a solo series game, use the bot of the level at the goal index of the gameboard game.
                SoloSeriesStateManager soloSeriesStateManager = getSoloSeriesStateManager();
                // Stays null when there is no solo series gameboard game, and is then passed on as
                // it is to getLevelAtIndex.
                Integer currentGoalIndex = null;
                Game gameboardGame = W3ComponentProvider.get().provideSoloSeriesActiveGameManager().getCurrentSoloSeriesGameboardGame();
                if (gameboardGame != null) {
                    currentGoalIndex = gameboardGame.getGameData().goalIndex();
                }

                W3SoloSeriesLevelController seriesLevelForCurrentGame = soloSeriesStateManager.getLevelAtIndex(currentGoalIndex);
                // When a level is found, its bot name is passed into the game data. Otherwise
                // control falls through to the plain game data below.
                if (seriesLevelForCurrentGame != null) {
                    return Words2GameData.getGameDataForGame(words3App.getGameDataFactory(), gameId, seriesLevelForCurrentGame.getBotName()).getGameDataString();
                }
            }
            return Words2GameData.getGameDataForGame(words3App.getGameDataFactory(), gameId).getGameDataString();
        } catch (GameNotFoundException ex) {
            W2ComponentProvider.get().provideExceptionLogger().caughtException(ex);
            // A missing game is logged and answered with the data string of a freshly created
            // default game data object, rather than with an exception.
            return words3App.getGameDataFactory().create().getGameDataString();
        }
    }

    /**
     * Whether the app runs as the Words1 SKU.
     */
    public static boolean isWords1CI() {
        // Both this method and isWords2CI return false for any other SKU, such as Words3.
        return (Words2Application.getInstance().getWordsSku() == Words2Application.WordsSku.Words1);
    }

    /**
     * Whether the app runs as the Words2 SKU.
     */
    public static boolean isWords2CI() {
        return (Words2Application.getInstance().getWordsSku() == Words2Application.WordsSku.Words2);
    }

    /**
     * Starts publishing solo series network updates.
     */
    public static void startSoloSeriesPolling() {
        W3ComponentProvider.get().provideSoloSeriesPollingManager().publishSSNetworkUpdates(true);
    }

    public static void stopSoloSeriesPolling() {
        W3ComponentProvider.get().provideSoloSeriesPollingManager().clearPollingSubscriptions();
    }

    public static int getConsecutiveLossesForBot(long botId, long playerId) {
        return getSoloSeriesStateManager().getConsecutiveLossesForBot(botId, playerId);
    }

    /**
     * A URL taken by the custom tile asset manager is not reported here. For any other URL the
     * listener reports exactly one outcome: imageFinishedLoading with PNG bytes, or
     * imageFailedToLoad on failure, cancellation or an unusable bitmap.
     */
    public static void loadImageFromURL(final String url) {
        // Check if we have the special cached asset to be displayed.
        if (W3ComponentProvider.get().provideCustomTileAssetManager().loadAssetForGameboard(url)) {
            // The asset manager took over loading this image.
            return;
        }
        W2ImageLoadingListener loadFinishedListener = new W2ImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                Words2Callbacks.imageFailedToLoad(url);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // pass the PNG bytes to the native callbacks
                byte[] bytes = null;
                // A null or recycled bitmap cannot be compressed, so it is reported as a failure.
                // The quality value 100 has no effect on PNG, which is lossless.
                if (loadedImage != null && !loadedImage.isRecycled()) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    loadedImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    bytes = stream.toByteArray();
                    Words2Callbacks.imageFinishedLoading(url, bytes, bytes.length);
                } else {
                    Words2Callbacks.imageFailedToLoad(url);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                Words2Callbacks.imageFailedToLoad(url);
            }
        };
        Words2Application.getInstance().getImageLoader().loadImageFromURL(url, loadFinishedListener);
    }

    public static long getUserLevel(long userId) {
        // -1 is the value returned for an unknown user. On UserNotFoundException the trace is
        // printed and -1 comes back, so callers must treat it as missing.
        long level = -1;
        UserCenter userCenter = Words2Application.getInstance().getUserCenter();
        try {
            level = userCenter.getUser(userId).getLevel();
        } catch (UserNotFoundException e) {
            e.printStackTrace();
        }
        return level;
    }

    public static void goToNextDailyChallengeGame() {
        // Both daily challenge requests are fire-and-forget events to the RN helper, and their
        // payloads are passed on as given.
        W3ComponentProvider.get().provideRNHelper().sendEvent("dailyChallengeGameRequest", "gameboard");
    }

    public static void fetchNextDailyChallengeGame() {
        W3ComponentProvider.get().provideRNHelper().sendEvent("dailyChallengeNextGameFetch", 0);
    }

    public static String retryFetchDailyChallengeGame() {
        // A null game model becomes "{}", so the caller never receives null.
        String gameModel = W3ComponentProvider.get().provideRNDailyChallengeBridge().getGameModel();

        if (gameModel != null) {
            return gameModel;
        }
        return "{}";
    }

    public static void sendDailyChallengeMove(final String move) {
        W3ComponentProvider.get().provideRNHelper().sendEvent("dailyChallengeMoveMade", move);
    }
}
