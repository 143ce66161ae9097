/*
 * Runs the local part of a database nuke off the main thread as an AsyncTask. It scans every
 * stored game and skips solo and offline ones. For the rest, it records which are hidden and which
 * have an unviewed display state in the game center, then deletes those games together with their
 * moves and chats by server id. After that it clears the current user's refresh state, stores the
 * new nuke token and counts the event. LocalStorage.performDBNuke creates and executes this task.
 */
package com.meldelix.wfframework.localstorage;

import android.os.AsyncTask;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.exception.UserNotFoundException;

import java.util.ArrayList;
import java.util.List;

final class LocalStorage$2 extends AsyncTask<Void, Void, Void> {
    final LocalStorage storage;
    final String nukeToken;

    LocalStorage$2(LocalStorage storage, String nukeToken) {
        super();
        this.storage = storage;
        this.nukeToken = nukeToken;
    }

    @Override
    protected final Void doInBackground(Void... unused) {

        // Collected before anything is deleted, because the game rows they are read from are
        // removed further down. For example, with games A (solo), B (hidden, viewed) and C
        // (active, unviewed), hidden becomes [B], unviewed becomes [C] and gamesToDelete becomes
        // [B, C].
        ArrayList<Long> hiddenGameServerIds = new ArrayList<Long>();
        ArrayList<Long> unviewedDisplayGameServerIds = new ArrayList<Long>();
        List<Game> existingGames = this.storage.getGames();
        ArrayList<Long> gamesToDelete = new ArrayList<Long>();

        for (int i = 0; i < existingGames.size(); i++) {
            Game currentGame = existingGames.get(i);
            if (currentGame.isSoloPlay() || currentGame.isOfflineGame()) {
                // don't delete solo or offline games
                continue;
            } else {
                // A game can land in both preserved lists and is always added to gamesToDelete,
                // whichever display state it has.
                if (currentGame.getDisplayState() == Game.DisplayState.HIDDEN) {
                    hiddenGameServerIds.add(currentGame.getServerId());
                }
                if (!currentGame.hasViewedCurrentDisplayState()) {
                    unviewedDisplayGameServerIds.add(currentGame.getServerId());
                }
                gamesToDelete.add(currentGame.getServerId());
            }
        }

        // Maintaining list to preserve after nuke
        WFApplication.getInstance().getGameCenter().setPreservedHiddenGames(hiddenGameServerIds);
        WFApplication.getInstance().getGameCenter().setPreservedViewedResultGames(unviewedDisplayGameServerIds);

        // The guard skips all three delete calls when only solo or offline games exist, or when
        // there are no games at all.
        if (gamesToDelete.size() > 0) {
            // delete the games with their moves and chats
            this.storage.getGameStorage().deleteGames(gamesToDelete);
            this.storage.getMoveStorage().deleteMovesFromGames(gamesToDelete);
            this.storage.getChatMessageStorage().deleteChatsFromGames(gamesToDelete);
        }

        try {
            // Refresh expiry dates are set to null and counts to zero for the current user. This
            // throws UserNotFoundException when there is no current user, and in that case the two
            // lines below are skipped.
            WFApplication.getInstance().getLocalStorage().updateCurrentUserRefreshState(null, 0, null, 0);
            // The token is stored only after the refresh reset succeeds. If no user is found,
            // shouldNukeGamesFromLocalStorage will still see the old token and can ask for another
            // nuke.
            WFApplication.getInstance().getUserCenter().getUserPreferences().markAndSetNukeToken(this.nukeToken);
            String softwareCode = String.valueOf(Toybox.getConfigManager().getSoftwareCode());
            WFApplication.getZTrackManager().ztCount("nuke", "database_nuke", this.nukeToken, null, null, softwareCode, null, null, true);
        } catch (UserNotFoundException e) {
            // The error is reported to the application instead of being thrown, so the task still
            // completes and returns null.
            WFApplication.getInstance().caughtException(new UserNotFoundException("UserNotFoundException thrown for nuke token " + this.nukeToken + ": " + e.getMessage()));
        }
        return null;
    }
}
