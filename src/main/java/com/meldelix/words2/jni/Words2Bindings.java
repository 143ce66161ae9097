/*
 * Static entry points that the native gameboard calls into, each forwarding to an application
 * service, a repository, preferences, the image loader or analytics, and returning plain values
 * the native side can read. Results that cannot be returned at once go back through
 * Words2Callbacks, either as image bytes from the image-loading listeners or through the one-shot
 * callback registry keyed by integer ids. Lookup failures such as a missing game or user are
 * caught here and turned into defaults (false, null, -1) or error callbacks, so native callers
 * never see checked exceptions. The registry map and id counter are the only mutable state and are
 * guarded by locking on the map.
 */
package com.meldelix.words2.jni;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.analytics.Words2AnalyticsUtils;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.ISubmitGameActionCallback;
import com.meldelix.words2.game.ui.Words2GameData;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.move.data.GameAction;
import com.meldelix.words2.move.data.MoveNotFoundException;
import com.meldelix.words2.user.UserUtils;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.wwf2.free.R;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Bindings to hook up the Java code to the native code
 */
public class Words2Bindings {
    private static final String LOG_TAG = Words2Bindings.class.getSimpleName();
    private static final String NATIVE_CRASH_TAG = "NATIVECRASHINFO";
    /**
     * Pseudo-URI built from the resource id of the solo-play picture; loadProfileImageForUser
     * compares incoming paths against it exactly to choose local decoding instead of a network
     * load.
     */
    public static final String SOLO_PLAY_SOURCE = "drawable://" + String.valueOf(R.drawable.profile_pic_soloplay);

    /**
     * Delivers profile images to native code as uncompressed pixel data, unlike the PNG bytes that
     * loadImageFromURL sends, and reports every failure, cancellation or unusable bitmap through
     * profileImageFailedToLoad so the native side always gets exactly one outcome per load.
     */
    public static class GameboardProfileImageListener extends W2ImageLoadingListener {
        @Override
        public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
            Words2Callbacks.profileImageFailedToLoad(imageUri);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
            // A recycled bitmap no longer has pixel memory, so it is treated as a failure rather
            // than copied.
            if (bitmap != null && !bitmap.isRecycled()) {
                int imageHeight = bitmap.getHeight();
                int imageWidth = bitmap.getWidth();
                // getByteCount equals row bytes times height, so the buffer exactly fits
                // copyPixelsToBuffer and the array handed over has no slack; for a 100x100
                // ARGB_8888 image that is 40000 bytes.
                int bytes = bitmap.getByteCount();
                ByteBuffer buffer = ByteBuffer.allocate(bytes); // no trailing space in the buffer
                bitmap.copyPixelsToBuffer(buffer);
                Words2Callbacks.profileImageFinishedLoading(imageUri, buffer.array(), bytes, imageWidth, imageHeight, false);
            } else {
                Words2Callbacks.profileImageFailedToLoad(imageUri);
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            Words2Callbacks.profileImageFailedToLoad(imageUri);
        }
    }

    /**
     * One-shot listener for results the native gameboard reports back later; status is the raw
     * integer passed to callbackFromGB.
     */
    public interface CallbackListener {
        void callback(String data, int status);
    }

    /**
     * Maps ids handed out by setCallbackListener to pending listeners; it doubles as the lock
     * object for itself and for mNextCallbackId.
     */
    static HashMap<Integer, CallbackListener> mGameboardCallbackListeners = new HashMap<Integer, CallbackListener>();
    static int mNextCallbackId = 0;

    /**
     * Ids count up from 0, so the first three registrations get 0, 1 and 2; the id is what native
     * code must pass back to callbackFromGB.
     */
    public static int setCallbackListener(CallbackListener listener) {
        synchronized (mGameboardCallbackListeners) {
            int callbackId = mNextCallbackId++;
            mGameboardCallbackListeners.put(callbackId, listener);
            return callbackId;
        }
    }

    /**
     * Invokes the listener for the id at most once and then drops it, so a second call with the
     * same id, or an id never registered, does nothing; the listener runs while the lock is held,
     * so other threads registering or delivering callbacks wait until it returns.
     */
    public static void callbackFromGB(int callbackId, String data, int reasonInt) {
        synchronized (mGameboardCallbackListeners) {
            if (mGameboardCallbackListeners.containsKey(callbackId)) {
                CallbackListener callbackListener = mGameboardCallbackListeners.get(callbackId);
                callbackListener.callback(data, reasonInt);
                mGameboardCallbackListeners.remove(callbackId);
            }
        }
    }

    /**
     * Implemented in the loaded native library; calling it before that library is loaded throws
     * UnsatisfiedLinkError.
     */
    public native static void nativeOnAdFinished();

    // Marks the game as out of sync
    public static void markGameAsOOS(long gameID) {
        // A game that cannot be found is ignored, so this never reports failure to the caller.
        try {
            // If the game is already OOS we don't need to mark it again
            if (Words2Application.getInstance().getGameCenter().getGame(gameID).isGameOutOfSync()) {
                return;
            }
            Words2Application.getInstance().getGameCenter().markGameAsOutOfSync(gameID, "OOS from game simulation");
        } catch (GameNotFoundException gameNotFound) {
        }
    }

    /**
     * Answers for the game currently managed by the game center, not for a given id; with no
     * current game it returns false.
     */
    public static boolean shouldShowChat() {
        try {
            return Words2Application.getInstance().getGameCenter().getCurrentGameManager().shouldShowChat();
        } catch (GameNotFoundException gameNotFound) {
            return false;
        }
    }

    public static boolean getShouldShowWordStrength() {
        return Words2Application.getInstance().getUserCenter().getUserPreferences().getShouldShowWordStrength();
    }

    public static void setShouldShowWordStrength(boolean shouldShow) {
        Words2Application.getInstance().getUserCenter().getUserPreferences().setShouldShowWordStrength(shouldShow);
    }

    /**
     * Returns -1 when the game or user lookup fails, which keeps failure distinct from a genuine
     * unread count of zero.
     */
    public static int getNumberOfUnreadChats(long gameID) {
        try {
            Game game = Words2Application.getInstance().getGameCenter().getGame(gameID);
            String conversationId = ConversationUtils.generateConversationId(game);
            return Words2Application.getInstance().getConversationCenter().getUnreadCount(conversationId);
        } catch (GameNotFoundException gameNotFound) {
            Log.e(LOG_TAG, "Error", gameNotFound);
        } catch (UserNotFoundException e) {
            Log.e(LOG_TAG, "Error", e);
        }
        return -1;
    }

    public static boolean isPlayerOnline(long pid) {
        return Words2Application.getInstance().getUserCenter().isCurrentlyOnline(pid);
    }

    public static boolean isOnline() {
        return Words2Application.getInstance().getConnectivityManager().isConnected();
    }

    /**
     * Both conditions must hold: the game must be over according to the repository and its stored
     * game data must still have the dialog flag set; a missing game leaves both false.
     */
    public static boolean shouldShowEOGDialog(long gameID) {
        boolean result = false;
        boolean gameOver = false;

        try {
            Game g = W2ComponentProvider.get().provideGameRepository().getGame(gameID);
            gameOver = g.isGameOver();
            result = Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameID).shouldShowEOGDialog();
        } catch (GameNotFoundException gd) {
            gd.printStackTrace();
        }

        return gameOver && result;
    }

    /**
     * Looks up the per-game data without checking that the game exists, unlike
     * shouldShowEOGDialog.
     */
    public static void setShouldShowEOGDialog(long gameID, boolean setTo) {
        Words2GameData gameData = Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameID);
        gameData.setShouldShowEOGDialog(setTo);
    }

    public static long getSoloModeNextMoveTime(long gameId) {
        return W2ComponentProvider.get().provideSoloModeManager().getSoloModeNextMoveTime(gameId);
    }

    /**
     * Integer division truncates the configured millisecond value to whole seconds, so 2500
     * becomes 2.
     */
    public static long getSoloModeTotalMoveTime() {
        return Words2Config.getOfflineSoloPlayResponseTime() / 1000;
    }

    public static boolean isBotUserId(long userId) {
        return Words2Config.isWordsCoachId(userId);
    }

    /**
     * Device-name overrides win over screen measurement, and the phone list is checked first, so a
     * device named in both lists counts as a phone.
     */
    public static boolean isTablet() {
        final String internalDeviceName = CurrentDevice.getInternalDeviceName();

        String[] deviceOverridesPhone = Words2Config.getOverrideDevicesPhone();
        for (String override : deviceOverridesPhone) {
            if (override.equals(internalDeviceName)) {
                return false;
            }
        }

        String[] deviceOverridesTablet = Words2Config.getOverrideDevicesTablet();
        for (String override : deviceOverridesTablet) {
            if (override.equals(internalDeviceName)) {
                return true;
            }
        }

        DisplayMetrics dm = Words2Application.getInstance().getResources().getDisplayMetrics();
        float screenWidthInPixels = dm.widthPixels;
        float screenHeightInPixels = dm.heightPixels;

        float xdpi = dm.xdpi;
        float ydpi = dm.ydpi;

        // Pixels divided by dots per inch give physical inches; the sum of squares below is the
        // squared diagonal, compared without taking a square root.
        float screenWidthInInches = screenWidthInPixels / xdpi;
        float screenHeightInInches = screenHeightInPixels / ydpi;

        float distanceFromOriginSquared = (screenWidthInInches * screenWidthInInches) + (screenHeightInInches * screenHeightInInches);

        // Example: 1080x2340 at 400 dpi gives 2.7 by 5.85 inches, a squared diagonal of about
        // 41.5, so it is a phone; 1200x1920 at 300 dpi gives 4 by 6.4 inches, about 57, so it is a
        // tablet.
        if (distanceFromOriginSquared < 45.0f) {                                                //  less than 6.7 diagonal screens are phones
            return false;
        } else if (distanceFromOriginSquared > 53.0f) {   // over 7.28 all screens are tablets
            return true;
        } else {                                            // 6.7 to 7.28 is decided by the aspect ratio
            // The ratio is always long side over short side, so orientation does not matter;
            // 1200x1600 at 280 dpi has a squared diagonal near 51 and aspect 1.33, so it counts as
            // a tablet.
            float aspect = screenWidthInPixels > screenHeightInPixels ? screenWidthInPixels / screenHeightInPixels : screenHeightInPixels / screenWidthInPixels;
            return aspect < 1.5f;
        }
    }

    /**
     * Converts the application's millisecond server time to whole seconds, truncating.
     */
    public static long getServerTime() {
        return (Words2Application.getInstance().getServerTime() / 1000);
    }

    public static boolean popGameboard() {
        return W2ComponentProvider.get().provideGameboardLifecycleDelegate().popGameboard();
    }

    /**
     * A missing game only logs, so the caller cannot tell whether the value was stored.
     */
    public static void setCustomGameValue(long gameId, String key, String value) {
        GameCenter gameCenter = Words2Application.getInstance().getGameCenter();

        try {
            gameCenter.saveCustomValue(gameId, key, value);
        } catch (GameNotFoundException e) {
            Log.e(LOG_TAG, "Game not found while trying to save game data");
        }
    }

    /**
     * Returns null when the game is missing, and otherwise whatever the game center returns for
     * the key.
     */
    public static String getCustomGameValue(long gameId, String key) {
        GameCenter gameCenter = Words2Application.getInstance().getGameCenter();

        String value = null;

        try {
            value = gameCenter.getCustomValue(gameId, key);
        } catch (GameNotFoundException e) {
            Log.e(LOG_TAG, "Game not found while trying to get game data (game id = " + gameId + ", key = " + key + ")");
        }

        return value;
    }

    /**
     * True only when a non-null value is stored; a missing current user is reported to the
     * exception logger and counts as absent.
     */
    public static boolean hasUserDataValue(String key) {
        Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
        String value = null;

        try {
            value = userCenter.getUserDataObject(key);
        } catch (UserNotFoundException e) {
            W2ComponentProvider.get().provideExceptionLogger().caughtException(
                    new Throwable("Words2Bindings.hasUserDataValue - User not found "));
            Log.e(LOG_TAG, "User not found while trying to get user data");
            return false;
        }

        return value != null;
    }

    /**
     * The value is written twice, first through the plain setter and then through the variant
     * taking a callback; that second call's callback runs on a background thread and only reports
     * errors, and a user lookup failure in either call jumps to the catch block.
     */
    public static void setUserDataValue(String key, String value) {
        Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();

        try {
            userCenter.setUserDataObject(key, value);

            userCenter.setUserDataObject(key, value, new AppModelCallback<UserData>() { // callback runs on the background thread
                @Override
                public void onError(AppModelErrorCode errorCode, String errorMessage) {
                    W2ComponentProvider.get().provideExceptionLogger().caughtException(
                            new Throwable("Words2Bindings.setUserDataValue callback - User not found"));
                }

                @Override
                public void onComplete(UserData userData) {
                }
            }, ThreadMode.BackgroundThread);
        } catch (UserNotFoundException e) {
            W2ComponentProvider.get().provideExceptionLogger().caughtException(
                    new Throwable("Words2Bindings.setUserDataValue(" + key + ") - User not found "));
            Log.e(LOG_TAG, "User not found while trying to save user data");
        }
    }

    public static String getUserDataValue(String key) {
        Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
        String value = null;

        try {
            value = userCenter.getUserDataObject(key);
        } catch (UserNotFoundException e) {
            W2ComponentProvider.get().provideExceptionLogger().caughtException(
                    new Throwable("Words2Bindings.getUserDataValue(" + key + ") - User not found "));
            Log.e(LOG_TAG, "User not found while trying to get user data");
        }

        return value;
    }

    /**
     * Checks the same SharedPreferences file that the two methods below write and read.
     */
    public static boolean hasUserPreferencesValue(String key) {
        return Words2Application.getInstance().getUserCenter().getUserPreferences().getSharedPreferences().contains(key);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk asynchronously, so a read
     * right after this already sees the new string.
     */
    public static void setUserPreferencesValue(String key, String string) {
        SharedPreferences.Editor editor = Words2Application.getInstance().getUserCenter().getUserPreferences()
                .getSharedPreferences().edit();
        editor.putString(key, string);
        editor.apply();
    }

    /**
     * Returns null when the key is absent; a key stored with a non-string type makes getString
     * throw ClassCastException.
     */
    public static String getUserPreferencesValue(String key) {
        return Words2Application.getInstance().getUserCenter().getUserPreferences().getSharedPreferences()
                .getString(key, null);
    }

    public static String getProfilePicImageUrl(long userID) {
        return UserUtils.getProfilePictureURL(userID);
    }

    /**
     * Null or empty paths are ignored without any callback, so native code waiting for a result
     * never hears back for them.
     */
    public static void loadProfileImageForUser(String imagePath) {
        if (!TextUtils.isEmpty(imagePath)) {
            W2ImageLoadingListener listener = new GameboardProfileImageListener();

            // Solo Play Logic
            if (imagePath.equals(SOLO_PLAY_SOURCE)) {
                // The bundled solo-play picture is decoded synchronously on the calling thread and
                // routed through the same listener, so native code gets the same raw-pixel
                // callback as for downloaded pictures.
                Bitmap bitmap = BitmapFactory.decodeResource(Words2Application.getInstance().getResources(), R.drawable.profile_pic_soloplay);
                listener.onLoadingComplete(imagePath, null, bitmap);
            } else {
                Words2Application.getInstance().getImageLoader().loadImageFromURL(imagePath, listener);
            }
        }
    }

    /**
     * Unlike profile images, results are reported under the url passed here, captured by the
     * listener, rather than the imageUri given by the loader.
     */
    public static void loadImageFromURL(final String url) {
        W2ImageLoadingListener listener = new W2ImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                Words2Callbacks.imageFailedToLoad(url);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument has no effect; native code receives
                    // encoded PNG bytes, not raw pixels.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                    byte[] image = outStream.toByteArray();
                    Words2Callbacks.imageFinishedLoading(url, image, image.length);
                } else {
                    Words2Callbacks.imageFailedToLoad(url);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                Words2Callbacks.imageFailedToLoad(url);
            }
        };

        Words2Application.getInstance().getImageLoader().loadImageFromURL(url, listener);
    }

    /**
     * Adds a move with the next move index and a wrapped callback, then records analytics for
     * moves by the signed-in player and refreshes the game's stored data; a failure to look up the
     * user or game reports through the same wrapped callback.
     */
    public static void sendMove(long gameId,
                                long playerId,
                                int moveType,
                                int moveParam1,
                                int moveParam2,
                                int moveParam3,
                                String finalRack,
                                int pointsWithoutGreenBorder,
                                boolean isLastMove,
                                String wordsString,
                                String pointsString,
                                String moveSummary,
                                String user1NextRackServerString,
                                String user2NextRackServerString,
                                String user3NextRackServerString,
                                String user4NextRackServerString) {
        // May be null, which is why each forwarding method below checks it.
        final ISubmitGameActionCallback originalSubmitMoveCallback = W2ComponentProvider.get().provideGameboardDataDelegate().onCreateSendMoveCallback();

        ISubmitGameActionCallback m = new ISubmitGameActionCallback() {
            @Override
            public void onSubmitStarted(GameAction gameAction) {
                if (originalSubmitMoveCallback != null) {
                    originalSubmitMoveCallback.onSubmitStarted(gameAction);
                }
            }

            @Override
            public void onSubmitFinished(GameAction gameAction) {
                // Gamelist session tracking runs on every successful submit, before the delegate's
                // callback, even when there is no delegate.
                Words2Application.getInstance().getGameCenter().zTrackSessionTrackGamelist(true);
                if (originalSubmitMoveCallback != null) {
                    originalSubmitMoveCallback.onSubmitFinished(gameAction);
                }
            }

            @Override
            public void onSubmitFailed(AppModelErrorCode errorCode, String errorMessage) {
                if (originalSubmitMoveCallback != null) {
                    originalSubmitMoveCallback.onSubmitFailed(errorCode, errorMessage);
                }
            }
        };

        int nextMoveIndex = 0;

        try {
            // The new move goes directly after the last stored one: a last index of 4 gives 5, and
            // a game with no moves keeps 0.
            nextMoveIndex = W2ComponentProvider.get().provideMoveRepository().getLastMoveIndex(gameId) + 1;
        } catch (MoveNotFoundException noMoves) {
            // No moves yet, so this is the first move
        }

        try {
            // Both the user id and the game are fetched before addMove, so if either lookup
            // throws, no move is added and only the failure callback runs.
            long currentPlayerId = WFBindings.getUserId();
            Game game = Words2Application.getInstance().getGameCenter().getGame(gameId);

            // With both strings empty the move is sent with null parameters; if either is
            // non-empty both are sent, even when one of them is empty.
            if (wordsString.equals("") && pointsString.equals("")) { // no words or points
                W2ComponentProvider.get().provideMoveManager().addMove(gameId,
                        playerId,
                        nextMoveIndex,
                        moveType,
                        moveParam1,
                        moveParam2,
                        moveParam3,
                        finalRack,
                        pointsWithoutGreenBorder,
                        isLastMove,
                        moveSummary, null, m);
            } else {  // We have words or points, so send them along with the move
                Map<String, String> params = new HashMap<>();
                params.put("words", wordsString);
                params.put("points", pointsString);
                W2ComponentProvider.get().provideMoveManager().addMove(gameId,
                        playerId,
                        nextMoveIndex,
                        moveType,
                        moveParam1,
                        moveParam2,
                        moveParam3,
                        finalRack,
                        pointsWithoutGreenBorder,
                        isLastMove,
                        moveSummary, params, m);
            }

            // Moves submitted on behalf of another player, such as an opponent, are not counted
            // for analytics.
            if (currentPlayerId == playerId) {
                // Move type 100 is not tracked
                if (moveType != 100) {
                    trackMovePlayed(game, moveType, wordsString);
                }
            }
            // Runs only when both lookups above succeeded, after addMove has been called.
            Words2GameData data = Words2GameData.getGameDataForGame(Words2Application.getInstance().getGameDataFactory(), gameId);
            data.update();
        } catch (UserNotFoundException e) {
            Log.e(LOG_TAG, "ERROR: Unable to retrieve userId for current player", e);
            m.onSubmitFailed(AppModelErrorCode.UserNotFound, "ERROR: Unable to retrieve userId for current player");
        } catch (GameNotFoundException e) {
            Log.e(LOG_TAG, "ERROR: Unable to retrieve game for specified gameId", e);
            m.onSubmitFailed(AppModelErrorCode.GameNotFound, "ERROR: Unable to retrieve game for specified gameId");
        }
    }

    /**
     * Solo play is checked first, so a game flagged as both solo play and solo progression is
     * reported as solo_bot.
     */
    private static String moveTrackingGameTypeForGame(Game g) {
        if (g.isSoloPlay()) {
            return "solo_bot";
        }
        return g.isSoloProgression() ? "fast_solo_series" : "pvp";
    }

    /**
     * Codes 101, 99 and 97 map to swap, resign and declined invite; every other code counts as a
     * word played only when a word string is present and otherwise stays a pass, so a type 0 move
     * with words "CAT" is WORD_PLAYED.
     */
    private static void trackMovePlayed(Game game, int moveType, String wordPlayed) {
        Words2AnalyticsUtils.AnalyticsMoveType analyticsMoveType = Words2AnalyticsUtils.AnalyticsMoveType.PASSED;
        switch (moveType) {
            case 101:
                analyticsMoveType = Words2AnalyticsUtils.AnalyticsMoveType.SWAPPED;
                break;
            case 99:
                analyticsMoveType = Words2AnalyticsUtils.AnalyticsMoveType.RESIGNED;
                break;
            case 97:
                analyticsMoveType = Words2AnalyticsUtils.AnalyticsMoveType.DECLINED_INVITE;
                break;
            default:
                if (!TextUtils.isEmpty(wordPlayed)) {
                    analyticsMoveType = Words2AnalyticsUtils.AnalyticsMoveType.WORD_PLAYED;
                }
                break;
        }

        String moveAnalyticsType = analyticsMoveType.getAnalyticsString();
        String gameType = moveTrackingGameTypeForGame(game);

        String matchId = String.valueOf(game.getGameId());
        // The timestamp is device time in whole seconds, shared by both tracking calls so they
        // report the same instant.
        String timeStamp = Long.toString(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        // Install tracking
        Map<String, String> contentParams = new HashMap<>();
        contentParams.put("move_type", moveAnalyticsType);
        contentParams.put("game_type", gameType);
        contentParams.put("match_id", matchId);
        contentParams.put("client_device_ts", timeStamp);
        Words2Application.getInstance().getInstallTracker().trackWordPlayed(contentParams);
        // Adjust
        Words2ZTrackHelper.getInstance().countMovePlayedForAdjust(gameType, moveAnalyticsType, game.getGameLanguage(), matchId, timeStamp);
    }

    /**
     * Converts the native move code to an analytics move type before handing everything to the
     * interstitial delegate, whose answer is returned unchanged.
     */
    public static boolean displayInterstitial(boolean isOOS, String gameTitle, String gameDescription, int forceShownDelay, List<String> powerTilesWithPulse, int moveType) {
        Words2AnalyticsUtils.AnalyticsMoveType moveTypeAnalytics = Words2AnalyticsUtils.getMoveTypeForInterstitial(moveType);
        return W2ComponentProvider.get().provideGameboardInterstitialDelegate().onDisplayInterstitial(isOOS, gameTitle, gameDescription,
                forceShownDelay, powerTilesWithPulse, moveTypeAnalytics);
    }

    public static void onInterstitialSkipped() {
        Words2ZTrackHelper.getInstance().countZADETracking("ad_tracking",
                "SkipInterstitial", null, null, null, null, null, null);
    }

    public static boolean areAdsEnabled() {
        return Words2Application.getInstance().shouldShowAds();
    }

    public static int getFastModeAdHeightInPixels() {
        return W2ComponentProvider.get().provideFastModeManager().getFastModeAdViewHeightInPixels();
    }

    public static boolean isFrameTrackingEnabled() {
        return W2ComponentProvider.get().provideWFPerformanceMetricsManager().getPerformanceMonitoringEnabled();
    }

    public static void trackFrameTime(String screen, float frameTimeMs) {
        W2ComponentProvider.get().provideWFPerformanceMetricsManager().trackFrameTime(screen, frameTimeMs);
    }

    /**
     * Passes all gameboard counter fields through unchanged to the tracking helper.
     */
    public static void ztCount(String counter, String gameID, String eventValue, String deviceTimestamp, String tableID, String reel, String game,
                               String appInfo, boolean logAllParameters) {
        Words2ZTrackHelper.getInstance().countGameboard(counter, gameID, eventValue, deviceTimestamp, tableID, reel, game, appInfo, logAllParameters);
    }

    /**
     * Wraps the message of t in a new IllegalStateException whose stack starts with the native
     * location followed by all of t's Java frames; with three frames in t the new trace has four,
     * and t itself is not attached as the cause.
     */
    public static void onException(Throwable t, String stackTraceClassName, String functionName, String sourceFileName, int lineOfCode) {
        final IllegalStateException exception = new IllegalStateException(t.getMessage());
        StackTraceElement topLevelElement = new StackTraceElement(stackTraceClassName, functionName, sourceFileName, lineOfCode);
        StackTraceElement newStackTrace[] = new StackTraceElement[t.getStackTrace().length + 1];
        newStackTrace[0] = topLevelElement;
        for (int i = 1; i < newStackTrace.length; i++) {
            newStackTrace[i] = t.getStackTrace()[i - 1];
        }
        exception.setStackTrace(newStackTrace);
        Words2Application.getInstance().caughtException(exception);
    }

    public static boolean shouldPlaySounds() {
        return W2ComponentProvider.get().provideSettingsManager().isGameSoundEnabled();
    }

    public static void onAttachToGame() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().onAttachToGame();
    }

    public static void onDetachFromGame() {
        W2ComponentProvider.get().provideGameboardLifecycleDelegate().onDetachFromGame();
    }

    public static void onMainSceneReady() {
        // The lifecycle delegate is called on the UI thread because this binding may be invoked
        // from another thread; the two plain attach and detach calls above run on the caller's
        // thread.
        UIUtils.runOnUIThread(() -> W2ComponentProvider.get().provideGameboardLifecycleDelegate().onMainSceneReady());
    }

    public static void unhideTopBannerAds() {
        UIUtils.runOnUIThread(() -> {
            // With no single UX activity available, the request is dropped without error.
            Words2UXActivity activity = W2ComponentProvider.get().provideActivityLifecycleListener().getSingleUXActivity();
            if (activity != null) {
                activity.showBannerAdViews("Gameboard");
            }
        });
    }

    public static void hideTopBannerAds() {
        UIUtils.runOnUIThread(() -> {
            Words2UXActivity activity = W2ComponentProvider.get().provideActivityLifecycleListener().getSingleUXActivity();
            if (activity != null) {
                activity.hideBannerAdViews("Gameboard");
            }
        });
    }

    public static long getFastPlayTimerDurationPerMove() {
        // Converts the configured millisecond expiry to seconds, truncating, so 90500 ms becomes
        // 90.
        return TimeUnit.SECONDS.convert(Words2Config.getFastModeExpirationTime(), TimeUnit.MILLISECONDS);
    }

    public static String getAppVersion() {
        return W2ComponentProvider.get().provideConfigManager().getSoftwareVersion();
    }

    public static long getSupportedGameModeVersion() {
        return W2ComponentProvider.get().provideGameVersionManager().getMaximumSupportedGameVersion();
    }

    public static long getUserSupportedGameModeVersion(long userId) {
        return Words2Application.getInstance().getUserCenter().getUserSupportedGameVersion(userId);
    }

    public static String getUILanguage() {
        return LocalizationManager.getDeviceUIGameLanguageCode();
    }

    public static void recordNonFatal(String stackTraceClassName, String functionName) {
        // The stack trace comes from an exception created here, so its top frame is this binding
        // rather than the native caller named in the arguments.
        Bugsnag.notify(stackTraceClassName, functionName, new Exception().getStackTrace(), null);
    }

    public static String toUpperCase(String input) {
        // Uses the default locale's case rules, so the result can differ between devices with
        // different locales.
        return input.toUpperCase();
    }

    public static void sendRNEvent(String eventName, String data) {
        Words2Application.getInstance().getRNHelper().sendEvent(eventName, data);
    }

    public static void leaveBreadcrumb(final String logType, final String message, final long timestamp) {
        // The breadcrumb metadata holds two entries, the message under logType and the timestamp
        // under ts; if logType is itself ts, the timestamp replaces the message.
        Bugsnag.leaveBreadcrumb("Gameboard", BreadcrumbType.MANUAL, new HashMap<String, String>() {
            {
                put(logType, message);
                put("ts", String.valueOf(timestamp));
            }
        });
    }

    public static void logExtraInfoForNativeCrash(String info) {
        //no-op on the Java side
    }
}
