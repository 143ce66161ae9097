/*
 * Exposes game creation to React Native JavaScript under the module name RNCreateGameBridge. Each
 * @ReactMethod passes a request and a callback to the injected GameCreateManager, and the callback
 * settles the JavaScript Promise. A created game resolves with its id, and an error rejects with
 * the AppModelErrorCode name as the code. Both Promise calls go through the SafeDK wrappers at the
 * end of the class.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.user.data.UserNotFoundException;

import javax.inject.Inject;

public class RNCreateGameBridge extends ReactContextBaseJavaModule {
    @Inject
    IDelegate mDelegate;

    @Inject
    ExceptionLogger mExceptionLogger;

    @Inject
    RNHelper mRNHelper;

    @Inject
    RNUtilityHelper mRNUtilityHelper;

    @Inject
    GameCreateManager mGameCreateManager;

    /**
     * Receives the id of a newly created game when the JavaScript caller asked for navigation.
     */
    public interface IDelegate {
        void navigateToGameWithId(long gameId);
    }

    public RNCreateGameBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        // Injection runs inside the constructor, so the injected fields are set before any
        // @ReactMethod can be called.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this exact string, so renaming it breaks every JS
        // caller.
        return "RNCreateGameBridge";
    }

    /**
     * JavaScript numbers arrive as Double, so values are narrowed here and any fraction is
     * dropped: a user id of 1234.0 becomes 1234L, and 3.0 games becomes 3. The Double and Boolean
     * arguments must be non-null because they are unboxed without checks. Only
     * UserNotFoundException is caught; it is logged and turned into a rejection coded
     * UserNotFound.
     */
    @ReactMethod
    public void createPracticePartnerGameWithUserId(Double challengedUserId, String language, String settingString, Boolean isPrivate, Boolean shouldNavigate, Double maxPracticeGames, Double practicePartnerPlaybackSeconds, final Promise promise) {
        try {
            GameData gameData = GameData.builder()
                    .isPracticePartner(true)
                    .maxPracticePartnerGames(maxPracticeGames.intValue())
                    .practicePartnerPlaybackSeconds(practicePartnerPlaybackSeconds.intValue())
                    .build();

            AppModelCallback<Game> gameCreateCallback = new AppModelCallback<Game>() {
                @Override
                public void onError(AppModelErrorCode appModelErrorCode, String description) {
                    safedkPromiseReject(promise, appModelErrorCode.name(), description);
                }

                @Override
                public void onComplete(final Game game) {
                    // Navigation is handed to UIUtils.runOnUIThread. The Promise is resolved right
                    // after that call returns, whether or not navigation was requested.
                    if(shouldNavigate) {
                        UIUtils.runOnUIThread(() -> navigateToGame(game));
                    }
                    // The long id is widened to double before resolving, so 42 becomes 42.0. Ids
                    // above 2^53 would not keep every digit.
                    safedkPromiseResolve(promise, (double) game.getGameId());
                }

                private void navigateToGame(Game game) {
                    mDelegate.navigateToGameWithId(game.getGameId());
                }
            };

            // The settings string and the language code are mapped through GameCreateType and
            // GameLanguage before the request is made.
            mGameCreateManager.createGameAgainstUser(challengedUserId.longValue(), GameCreateType.mapCreateType(settingString), gameCreateCallback, ThreadMode.BACKGROUND, GameLanguage.fromLanguageCode(language), gameData);
        } catch (UserNotFoundException e) {
            mExceptionLogger.caughtException(e);
            safedkPromiseReject(promise, AppModelErrorCode.UserNotFound.name(), e.getMessage());
        }
    }

    @ReactMethod
    public void createOnboardingScriptedGame(final Promise promise) {
        // Takes no arguments and never navigates; JS gets only the new game id or a rejection.
        mGameCreateManager.createOnboardingGame(new SimpleAppModelCallback<Game>() {
            @Override
            public void onComplete(Game game) {
                // The base callback's onComplete runs first, then the id is resolved; onError does
                // not call the base class.
                super.onComplete(game);
                safedkPromiseResolve(promise, (double) game.getGameId());
            }

            @Override
            public void onError(AppModelErrorCode code, String message) {
                safedkPromiseReject(promise, code.name(), message);
            }
        });
    }

    // SafeDK-instrumented call: skipped entirely when the React SDK is disabled.
    public static void safedkPromiseReject(Promise promise, String code, String message) {
        // The label given to stopMeasure must match the one given to startMeasure so that the
        // timing pairs up.
        Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/bridge/Promise;->reject(Ljava/lang/String;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.react",
                "Lcom/facebook/react/bridge/Promise;->reject(Ljava/lang/String;Ljava/lang/String;)V");
        promise.reject(code, message);
        startTimeStats.stopMeasure("Lcom/facebook/react/bridge/Promise;->reject(Ljava/lang/String;Ljava/lang/String;)V");
    }

    // SafeDK-instrumented call: skipped entirely when the React SDK is disabled.
    public static void safedkPromiseResolve(Promise promise, Object value) {
        Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/bridge/Promise;->resolve(Ljava/lang/Object;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.react",
                "Lcom/facebook/react/bridge/Promise;->resolve(Ljava/lang/Object;)V");
        promise.resolve(value);
        startTimeStats.stopMeasure("Lcom/facebook/react/bridge/Promise;->resolve(Ljava/lang/Object;)V");
    }
}
