package com.meldelix.words2.ui.dialogs;

import android.support.v4.util.LongSparseArray;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.GameOverReason;
import com.meldelix.wfframework.appmodel.game.IGameCenter;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues the game overs reported for a game screen and offers a rematch for each, one at a time.
 * The listener shows the prompt; its answer comes back as onOkDialog (rematch) or onCancelDialog.
 */
public class GameOverDialogHelper {

    public interface IGameOverDialogHelperListener {
        void onShowGame();

        void onShowGameOverPrompt();

        void onGameCreating();

        void onGameCreated();

        void onGameCreatingFailed(String error);
    }

    private final IGameOverDialogHelperListener listener;
    /**
     * With launchRematches, a created rematch becomes the current game and the listener shows it.
     */
    private final boolean launchRematches;
    /**
     * Games waiting for a prompt, oldest first.
     */
    private final List<Long> gameIds = new ArrayList<>();
    /**
     * The game whose prompt is showing, or null when none is.
     */
    private Long currentGameId;

    public GameOverDialogHelper(IGameOverDialogHelperListener listener, boolean launchRematches) {
        this.listener = listener;
        this.launchRematches = launchRematches;
    }

    /**
     * Queues every game over except the current game's and out-of-sync ones, then prompts for the
     * oldest if no prompt is showing.
     */
    public void handleGameOvers(LongSparseArray<GameOverReason> gameOvers) {
        if (gameOvers == null || gameOvers.size() == 0) {
            return;
        }
        IGameCenter gameCenter = WFApplication.getInstance().getGameCenter();
        for (int i = 0; i < gameOvers.size(); i++) {
            long gameId = gameOvers.keyAt(i);
            if (gameOvers.valueAt(i) == GameOverReason.OUT_OF_SYNC || isCurrentGame(gameCenter, gameId)) {
                continue;
            }
            synchronized (this) {
                gameIds.add(gameId);
            }
        }
        presentNextGameOverPrompt();
    }

    /**
     * Queues the game over of the game on screen.
     */
    public void handleGameOver(long gameId, GameOverReason reason) {
        if (reason == GameOverReason.OUT_OF_SYNC) {
            return;
        }
        synchronized (this) {
            gameIds.add(gameId);
        }
        presentNextGameOverPrompt();
    }

    /**
     * Rematch for the game whose prompt was showing.
     */
    public void onOkDialog() {
        Long gameId;
        synchronized (this) {
            gameId = currentGameId;
            currentGameId = null;
        }
        if (gameId != null) {
            rematch(gameId);
        }
    }

    /**
     * No rematch: the next queued game over is prompted.
     */
    public void onCancelDialog() {
        synchronized (this) {
            currentGameId = null;
        }
        presentNextGameOverPrompt();
    }

    private static boolean isCurrentGame(IGameCenter gameCenter, long gameId) {
        try {
            return gameCenter.hasCurrentGame() && gameCenter.getCurrentGameId() == gameId;
        } catch (GameNotFoundException e) {
            return false;
        }
    }

    private void presentNextGameOverPrompt() {
        synchronized (this) {
            if (currentGameId != null || gameIds.isEmpty()) {
                return;
            }
            currentGameId = gameIds.remove(0);
        }
        listener.onShowGameOverPrompt();
    }

    private void rematch(long gameId) {
        listener.onGameCreating();
        try {
            WFApplication.getInstance().getGameCenter().createRematchGame(gameId, rematchCallback,
                    ThreadMode.BackgroundThreadCallbackToUI, false);
        } catch (UserNotFoundException | GameNotFoundException e) {
            listener.onGameCreatingFailed(e.getMessage());
        }
    }

    private final AppModelCallback<Game> rematchCallback = new AppModelCallback<Game>() {
        @Override
        public void onComplete(Game game) {
            listener.onGameCreated();
            if (launchRematches) {
                WFApplication.getInstance().getGameCenter().setCurrentGame(game.getGameId(), setCurrentGameCallback);
            }
        }

        @Override
        public void onError(AppModelErrorCode errorCode, String errorMessage) {
            listener.onGameCreatingFailed(errorMessage);
        }
    };

    private final AppModelCallback<IGameManager> setCurrentGameCallback = new AppModelCallback<IGameManager>() {
        @Override
        public void onComplete(IGameManager gameManager) {
            listener.onShowGame();
        }

        @Override
        public void onError(AppModelErrorCode errorCode, String errorMessage) {
            listener.onGameCreatingFailed(errorMessage);
        }
    };
}
