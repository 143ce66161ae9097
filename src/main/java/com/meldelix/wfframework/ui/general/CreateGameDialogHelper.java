/*
 * Holds at most one offered game between the refresh that found it and the player's answer.
 * handleNewGames records the game's id and opponent and asks the host to prompt; createDialog
 * builds the prompt from those fields; onPositive loads the game through the game manager and then
 * tells the host to open it. onNegative, dismiss and the start of onPositive all clear the pending
 * fields, so each offer is answered once.
 */
package com.meldelix.wfframework.ui.general;

import android.app.Activity;
import android.support.v4.app.DialogFragment;

import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.CurrentGame;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.wfframework.model.Game;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.dialog.AlertDialogListener;
import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;

import java.util.List;

/**
 * The prompt a screen shows when a refresh found a game that another player just started with
 * the player: Play makes it the current game (the host shows its progress) and has the host open
 * it; No leaves it in the game list. The host hears the helper through ProgressCallbacks.
 */
public class CreateGameDialogHelper {

    private final BaseFragment host;
    /** The host lists the games itself (the game list), so a new game needs no prompt there */
    private final boolean hostListsGames;
    /** The game the prompt offers; 0 when none */
    private long pendingGameId;
    private String pendingOpponentName;

    public CreateGameDialogHelper(BaseFragment host, boolean hostListsGames) {
        this.host = host;
        this.hostListsGames = hostListsGames;
    }

    /**
     * Offers the first of the new games that another player started (not one the player created);
     * the host is asked to show the prompt.
     */
    public void handleNewGames(List<Game> newGames) {
        // The host must implement ProgressCallbacks, since every later step reports through it;
        // otherwise nothing is recorded.
        if (hostListsGames || newGames == null || !(host instanceof ProgressCallbacks)) {
            return;
        }
        // With no signed-in user the id is 0, so every game counts as started by someone else
        // unless its creator id is also 0.
        long userId = AppServices.getUserManager().hasCurrentUser() ? AppServices.getUserManager().getCurrentUser().getUserId() : 0L;
        for (Game game : newGames) {
            // Only the first qualifying game is kept: later games in the same list get no prompt,
            // and a later call overwrites an offer not yet answered.
            if (game.getGame().getCreatedByUserId() != userId) {
                pendingGameId = game.getGameId();
                pendingOpponentName = game.getOpponentName();
                ((ProgressCallbacks) host).onShowCreateGamePrompt();
                return;
            }
        }
    }

    /**
     * The prompt for the offered game, under the host's dialog id; its buttons come to onPositive
     * and onNegative (through the activity when it hears alerts, else directly).
     */
    public DialogFragment createDialog(Activity activity, int id) {
        // Uses the opponent name recorded in handleNewGames, falling back to the unknown-opponent
        // string when that was null.
        String name = pendingOpponentName == null ? activity.getString(R.string.unknown_opponent_name) : pendingOpponentName;
        WFAlertDialogFragment dialog = AssetViewBinder.createConfirmDialog(id, WFApplication.getApplicationFullName(activity),
                activity.getString(R.string.new_game_prompt, name), true, activity.getString(R.string.no), activity.getString(R.string.play));
        // OK and the dialog's other button both count as Play; only cancel counts as No.
        dialog.callback = new AlertDialogListener() {
            @Override
            public void onAlertOk(WFAlertDialogFragment d, int dialogId) {
                onPositive();
            }

            @Override
            public void onAlertCancel(WFAlertDialogFragment d, int dialogId) {
                onNegative();
            }

            @Override
            public void onDialogButtonClicked(WFAlertDialogFragment d, int dialogId) {
                onPositive();
            }
        };
        return dialog;
    }

    /**
     * Play: the offered game becomes the current game, then the host opens it.
     */
    public void onPositive() {
        // The id is copied before cleanup clears the field, so a second Play finds 0 and returns
        // without loading twice.
        final long gameId = pendingGameId;
        cleanup();
        if (gameId == 0L || !(host instanceof ProgressCallbacks)) {
            return;
        }
        final ProgressCallbacks callbacks = (ProgressCallbacks) host;
        callbacks.onCreateGameStarted();
        // The host sees started before the load, then either finished followed by open, or failed
        // with the message.
        AppServices.getGameManager().loadGame(gameId, new ServiceCallback<CurrentGame>() {
            @Override
            public void onSuccess(CurrentGame result) {
                callbacks.onCreateGameFinished();
                callbacks.onOpenGame();
            }

            @Override
            public void onError(ServiceError error, String message) {
                callbacks.onCreateGameFailed(message);
            }
        });
    }

    /**
     * No: the game stays in the game list.
     */
    public void onNegative() {
        cleanup();
    }

    /**
     * The prompt was closed.
     */
    public void dismiss() {
        cleanup();
    }

    /**
     * Forgets the offered game.
     */
    public void cleanup() {
        pendingGameId = 0L;
        pendingOpponentName = null;
    }
}
