/*
 * Takes calls from the React Native party bridge and turns them into native game updates or
 * navigation. Match, team, state, score, move, stats and board updates arrive as serialized
 * strings and are passed unchanged to the matching W3CoopProtocol native method inside
 * Words2Callbacks.runSetOfCallbacks. activateDuel or activateCoopGame records a GameBoardMode.
 * navigateToPartyGame later reads that mode on the UI thread to install a CoopGameManager and show
 * the game, so one activate call should come first; otherwise CoopGameManager is given null. The
 * createdAt and lobbyEndTime strings are stored as the bridge sets them and handed back unchanged.
 */
package com.meldelix.wwf3.reactnative.bridge;

import android.content.Intent;

import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.W2GameFragmentHelper;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.bridge.RNPartyBridge;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.coop.ui.CoopGameManager;
import com.meldelix.wwf3.coop.ui.W3CoopProtocol;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3PartyBridgeDelegate implements W2GameFragmentHelper, RNPartyBridge.IDelegate {
    @Inject
    RNHelper rnHelper;

    @Inject
    GameCenter gameCenter;

    /**
     * Null until activateDuel or activateCoopGame runs; the latest call wins, and it is read only
     * when startCoopGame executes.
     */
    private GameBoardMode gameBoardMode;
    /**
     * Both timestamps stay null until their handle...Updated method is called, and they are stored
     * without parsing.
     */
    private String createdAt;
    private String lobbyEndTime;

    /**
     * Besides Dagger constructor injection, the constructor asks W3ComponentProvider to inject
     * this object. When built through W3PartyBridgeDelegate_Factory, gameCenter and rnHelper are
     * then set a second time.
     */
    @Inject
    W3PartyBridgeDelegate() {
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public void activateDuel() {
        this.gameBoardMode = GameBoardMode.LIGHTNING_DUEL;
    }

    @Override
    public void activateCoopGame() {
        this.gameBoardMode = GameBoardMode.COOP;
    }

    @Override
    public void onMatchChanged(String serializedData) {
        // The payload is forwarded untouched; any parsing or validation happens on the native
        // side.
        Words2Callbacks.runSetOfCallbacks(() -> {
            W3CoopProtocol.nativeOnMatchChanged(serializedData);
        });
    }

    @Override
    public void onTeamsChanged(String serializedData) {
        Words2Callbacks.runSetOfCallbacks(() -> {
            W3CoopProtocol.nativeOnTeamsChanged(serializedData);
        });
    }

    @Override
    public void onMatchStateChanged(String serializedData) {
        Words2Callbacks.runSetOfCallbacks(() -> {
            W3CoopProtocol.nativeOnMatchStateChanged(serializedData);
        });
    }

    @Override
    public void onScoresChanged(String serializedData) {
        Words2Callbacks.runSetOfCallbacks(() -> {
            W3CoopProtocol.nativeOnScoresChanged(serializedData);
        });
    }

    @Override
    public void onNewMove(String serializedData) {
        Words2Callbacks.runSetOfCallbacks(() -> {
            W3CoopProtocol.nativeOnNewMove(serializedData);
        });
    }

    @Override
    public void onStatsChange(String serializedData) {
        Words2Callbacks.runSetOfCallbacks(() -> {
            W3CoopProtocol.nativeOnStatsChanged(serializedData);
        });
    }

    @Override
    public void navigateToPartyGame() {
        // startCoopGame touches activities, so it is posted to the UI thread. gameBoardMode is
        // read when the task runs, not when navigation was requested.
        UIUtils.runOnUIThread(this::startCoopGame);
    }

    @Override
    public void onGameModelUpdate(String serializedData) {
        Words2Callbacks.runSetOfCallbacks(() -> {
            W3CoopProtocol.nativeOnBoardChanged(serializedData);
        });
    }

    private void startCoopGame() {
        // The manager is installed before the activity checks, so it is replaced even when there
        // is no current activity to show it.
        this.gameCenter.setCurrentGameManager(new CoopGameManager(this.gameBoardMode));
        Words2UXBaseActivity currentActivity = Words2Application.getInstance().getCurrentActivity();

        // With no current activity nothing is shown, but the new CoopGameManager stays set.
        if (currentActivity != null) {
            // Already on the main game screen, so it is told directly that the game started
            // instead of launching another activity.
            if (currentActivity instanceof Words2UXActivity) {
                ((Words2UXActivity) currentActivity).onGameStarted();
            } else {
                Intent intent = new Intent(
                        currentActivity,
                        Words2Application.getInstance()
                                .getActivityManager()
                                .getActivityClass(ActivityManager.ActivityIdentifier.GameList)
                );
                // CLEAR_TOP with SINGLE_TOP brings an existing game-list activity to the front and
                // clears what is above it, rather than stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // These extras tell the game-list screen it was opened for a co-op game from
                // navigation.
                intent.putExtra("FROM_GAME_NAVIGATOR", true);
                intent.putExtra("IS_COOP_GAME", true);
                currentActivity.startActivity(intent);
            }
        }
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void onAttached() {
        // Notifies the JavaScript side with no payload; onDetached and reset do nothing.
        rnHelper.sendEvent("partyGameboardAttached", null);
    }

    @Override
    public void reset() {
    }

    @Override
    public String getCreatedAt() {
        return createdAt;
    }

    @Override
    public String getLobbyEndTime() {
        return lobbyEndTime;
    }

    @Override
    public void handleCreatedAtUpdated(String newCreatedAtTimestamp) {
        createdAt = newCreatedAtTimestamp;
    }

    @Override
    public void handleLobbyEndTimeUpdated(String newLobbyEndTime) {
        lobbyEndTime = newLobbyEndTime;
    }
}
