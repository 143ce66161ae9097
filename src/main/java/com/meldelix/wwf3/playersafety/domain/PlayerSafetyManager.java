/*
 * Tracks how often the player declines games from each opponent, and opens a dialog suggesting a
 * block once the count within a retention window reaches a threshold. The history is a JSON array
 * of {id, ts} objects, loaded from and saved back to PlayerSafetyRepository on each call.
 * reportGameDeclined appends to it, shouldSuggestBlockingForUserId prunes stale entries and counts
 * matches, and the accept and block reports drop an opponent's entries. PlayerSafetyEOSConfig
 * supplies the switch, the threshold and the window length.
 */
package com.meldelix.wwf3.playersafety.domain;

import android.util.Log;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.playersafety.data.PlayerSafetyRepository;
import com.meldelix.wwf3.playersafety.ui.SuggestBanUponDeclineNavigatorFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class PlayerSafetyManager {
    private Words2Application app;
    private PlayerSafetyEOSConfig eosConfig;
    private GameCenter gameCenter;
    private PlayerSafetyRepository repository;
    private SuggestBanUponDeclineNavigatorFactory suggestBanNavigatorFactory;

    @Inject
    public PlayerSafetyManager(Words2Application app, PlayerSafetyEOSConfig eosConfig, GameCenter gameCenter, PlayerSafetyRepository repository, SuggestBanUponDeclineNavigatorFactory suggestBanNavigatorFactory) {
        this.app = app;
        this.eosConfig = eosConfig;
        this.repository = repository;
        this.gameCenter = gameCenter;
        this.suggestBanNavigatorFactory = suggestBanNavigatorFactory;
    }

    public void reportGameDeclined(long gameId) {
        if (!eosConfig.isBlockOnDeclineEnabled()) {
            return;
        }

        // findGame maps an unknown id to null, so that case ends here after a log line.
        Game game = findGame(gameId);

        //ignore rematches and practice games
        if (game == null) {
            return;
        }
        if (game.getCreateTypeString().contains("rematch")) {
            return;
        }
        if (app.getUserCenter().isPracticePartner(game.getOpponentId())) {
            return;
        }

        long timestamp = System.currentTimeMillis();
        //save to persisted list
        try {
            // The entry is saved before the threshold check so this decline is counted. If
            // building the entry throws, nothing is saved, but the check still runs on the
            // existing history.
            JSONArray data = repository.getDeclinedUsers();

            JSONObject item = new JSONObject();
            item.put("id", game.getOpponentId());
            item.put("ts", timestamp);

            data.put(item);
            repository.setDeclinedUsers(data);
        } catch (JSONException e) {
            Log.w("plyrsftymgr", "problem adding declined users entry: " + e.getMessage());
        }

        //if threshold is met, send upsell
        if (shouldSuggestBlockingForUserId(game.getOpponentId())) {
            // With the defaults, one earlier decline within 60 days plus this one gives a count of
            // 2, which meets the threshold and shows the dialog on the current activity.
            suggestBanNavigatorFactory.create(app.getCurrentActivity()).execute(game);
        }
    }

    /**
     * Not gated by the feature switch. An accept wipes the opponent's whole history, so the count
     * restarts from zero.
     */
    public void reportGameAccepted(long gameId) {
        Game game = findGame(gameId);
        if (game == null) {
            return;
        }

        removeDeclinesFrom(game.getOpponentId());
    }

    public void reportUserBlocked(long userId) {
        removeDeclinesFrom(userId);
    }

    /**
     * Also saves the list with stale entries removed, so even a plain query changes stored state.
     */
    public boolean shouldSuggestBlockingForUserId(long userId) {
        JSONArray declinedUsers = repository.getDeclinedUsers();
        boolean shouldSuggest = true;

        long currentTs = System.currentTimeMillis();
        // The long literal keeps the product in long: 60 days is 5,184,000,000 ms, which is beyond
        // the int range.
        final long retainTs = currentTs - (eosConfig.getDaysToRetainDeclines() * 86400000L);
        int declineCount = 0;

        //iterate thru the list and keep track of how many entries are matching that userId
        // within the allowed number of days
        int l = declinedUsers.length();
        // Walking backward means remove(i) only shifts entries that have already been visited, so
        // no index is skipped.
        for (int i = l - 1; i >= 0; i--) {
            try {
                JSONObject o = (JSONObject)declinedUsers.get(i);
                long ts = o.getLong("ts");

                //remove anything old enough to be considered stale
                if (ts < retainTs) {
                    // Stale entries are dropped for every user, not just userId. An entry that
                    // fails to parse is logged and kept.
                    declinedUsers.remove(i);
                    continue;
                }

                long id = o.getLong("id");
                if (id == userId) {
                    declineCount++;
                }
            } catch (JSONException e) {
                Log.w("plyrsftymgr", "problem parsing declined users: " + e.getMessage());
            }
        }

        //persist the potentially truncated list
        repository.setDeclinedUsers(declinedUsers);

        //if decline count is below the required threshold, don't show suggestion to ban the player
        if (declineCount < eosConfig.getDeclinesRequiredToSuggestBlocking()) {
            shouldSuggest = false;
        }

        return shouldSuggest;
    }

    /**
     * Turns GameNotFoundException into null so callers need only a null check.
     */
    private Game findGame(final long gameId) {
        //try to get the game, and return null if no game is found
        try {
            return this.gameCenter.getGame(gameId);
        } catch (GameNotFoundException e) {
            Log.w("plyrsftymgr", "problem while attempting to obtain game: " + e.getMessage());
            return null;
        }
    }

    /**
     * Removes every matching entry, duplicates included, and saves the list even when nothing
     * matched.
     */
    private void removeDeclinesFrom(final long userId) {
        JSONArray declinedUsers = repository.getDeclinedUsers();

        int l = declinedUsers.length();
        for (int i = l - 1; i >= 0; i--) {
            try {
                JSONObject o = (JSONObject)declinedUsers.get(i);
                long id = o.getLong("id");
                if (id == userId) {
                    declinedUsers.remove(i);
                }
            } catch (JSONException e) {
                Log.w("plyrsftymgr", "problem pruning user " + userId + " from declined users: " + e.getMessage());
            }
        }

        //persist the potentially truncated list
        repository.setDeclinedUsers(declinedUsers);
    }
}
