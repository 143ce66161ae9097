/*
 * Uses two call styles. getGameModel and setNextDailyChallengeGame call the delegate directly on
 * the React Native call thread. The two show methods post to the UI thread and return to JS before
 * anything appears.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;

import javax.inject.Inject;

/**
 * Passes daily challenge calls from JS to the injected IDelegate.
 */
public class RNDailyChallengeBridge extends ReactContextBaseJavaModule
{
    public interface IDelegate
    {
        String getGameModel();

        void setNextDailyChallengeGame(String gameModelJSON);

        void showDailyChallengeGame();

        void showCompletionDialog();
    }

    @Inject
    IDelegate mDelegate;

    public RNDailyChallengeBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName()
    {
        return "RNDailyChallengeBridge";
    }

    @ReactMethod
    public void getGameModel(Promise promise)
    {
        // The promise is resolved with whatever string the delegate returns, null included. If
        // getGameModel throws, the promise is neither resolved nor rejected.
        promise.resolve(mDelegate.getGameModel());
    }

    @ReactMethod
    public void setNextDailyChallengeGame(String gameModelJSON)
    {
        // The JSON string is passed on without parsing, and any checking is left to the delegate.
        mDelegate.setNextDailyChallengeGame(gameModelJSON);
    }

    @ReactMethod
    public void showDailyChallengeGame()
    {
        UIUtils.runOnUIThread(() -> mDelegate.showDailyChallengeGame());
    }

    @ReactMethod
    public void showCompletionDialog()
    {
        UIUtils.runOnUIThread(() -> mDelegate.showCompletionDialog());
    }
}
