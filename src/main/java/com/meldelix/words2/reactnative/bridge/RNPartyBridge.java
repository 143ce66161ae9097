/*
 * Relays party match events from JS to the injected delegate and passes serialized strings through
 * without parsing them. Every call except navigateToPartyGame runs the delegate on the thread that
 * delivered the React call; navigation alone is posted to the UI thread. The delegate comes from
 * the shared component in the constructor, and the bridge stores nothing beyond that reference.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;

import javax.inject.Inject;

/**
 * Passes party (duel and co-op) match updates from JS to the injected IDelegate. Serialized data
 * is handed on unchanged.
 */
public class RNPartyBridge extends ReactContextBaseJavaModule
{
    /**
     * The bridge forwards every method here to JS except the two getters, getCreatedAt and
     * getLobbyEndTime.
     */
    public interface IDelegate
    {
        void activateDuel();

        void activateCoopGame();

        void onMatchChanged(String serializedData);

        void onTeamsChanged(String serializedData);

        void onMatchStateChanged(String serializedData);

        void onScoresChanged(String serializedData);

        void onNewMove(String serializedData);

        void onStatsChange(String serializedData);

        void navigateToPartyGame();

        void onGameModelUpdate(String serializedData);

        void reset();

        String getCreatedAt();

        String getLobbyEndTime();

        void handleCreatedAtUpdated(String newCreatedAtTimestamp);

        void handleLobbyEndTimeUpdated(String newLobbyEndTime);
    }

    @Inject
    IDelegate mDelegate;

    public RNPartyBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName()
    {
        return "RNPartyBridge";
    }

    @ReactMethod
    public void activateDuel()
    {
        // Runs synchronously on the React call thread, so any UI work the delegate does here must
        // post itself to the main thread.
        mDelegate.activateDuel();
    }

    @ReactMethod
    public void activateCoopGame()
    {
        mDelegate.activateCoopGame();
    }

    @ReactMethod
    public void onMatchChanged(String serializedData)
    {
        mDelegate.onMatchChanged(serializedData);
    }

    @ReactMethod
    public void onTeamsChanged(String serializedData)
    {
        mDelegate.onTeamsChanged(serializedData);
    }

    @ReactMethod
    public void onMatchStateChanged(String serializedData)
    {
        mDelegate.onMatchStateChanged(serializedData);
    }

    @ReactMethod
    public void onScoresChanged(String serializedData)
    {
        mDelegate.onScoresChanged(serializedData);
    }

    @ReactMethod
    public void onNewMove(String serializedData)
    {
        mDelegate.onNewMove(serializedData);
    }

    @ReactMethod
    public void onStatsChange(String serializedData)
    {
        mDelegate.onStatsChange(serializedData);
    }

    @ReactMethod
    public void navigateToPartyGame()
    {
        // Navigation is posted to the UI thread and returns to JS at once, so it may run after
        // event calls that arrive later and run directly.
        UIUtils.runOnUIThread(() -> mDelegate.navigateToPartyGame());
    }

    @ReactMethod
    public void onGameModelUpdate(String serializedData)
    {
        mDelegate.onGameModelUpdate(serializedData);
    }

    @ReactMethod
    public void reset()
    {
        // Runs directly on the calling thread and is not posted, unlike navigateToPartyGame.
        mDelegate.reset();
    }

    @ReactMethod
    public void handleCreatedAtUpdated(String newCreatedAtTimestamp)
    {
        // The timestamp string reaches the delegate unchanged, in whatever format JS sends it.
        mDelegate.handleCreatedAtUpdated(newCreatedAtTimestamp);
    }

    @ReactMethod
    public void handleLobbyEndTimeUpdated(String newLobbyEndTime)
    {
        mDelegate.handleLobbyEndTimeUpdated(newLobbyEndTime);
    }
}
