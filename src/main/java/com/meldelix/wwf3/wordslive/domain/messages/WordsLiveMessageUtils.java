/*
 * Converts local users, games and auth tokens into the JSON objects sent in Words Live messages.
 * Each builder starts from a new JsonObject and adds keys only for data it can find. When a user,
 * a game or a stat record is missing, callers get a partial or empty object instead of an
 * exception. Person objects are shared: getGameJsonObject embeds one for the opponent, and each
 * person object embeds the stats from getPersonStatsObject.
 */
package com.meldelix.wwf3.wordslive.domain.messages;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameSimulationResult;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.wordslive.domain.WordsLiveConstants;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WordsLiveMessageUtils implements WordsLiveConstants {
    /**
     * Returns an empty object, not null, when the user center can't find the id.
     */
    public static JsonObject getPersonJsonObject(long userId) {
        JsonObject user = new JsonObject();
        try {
            user = getPersonJsonObject(W3ComponentProvider.get().provideUserCenter().getUserAndProfile(userId));
        } catch (UserNotFoundException e) {
            // User not found
        }
        return user;
    }

    public static JsonObject getPersonJsonObject(User u) {
        JsonObject user = new JsonObject();

        Words2UserCenter userCenter = W3ComponentProvider.get().provideUserCenter();

        // Account ids are sent as strings, so the long 123 becomes "123". The Facebook id below is
        // sent only when it is positive.
        user.addProperty("zid", Long.toString(u.getMeldelixAccountId()));
        user.addProperty("gwfId", u.getUserId());

        long fbId = u.getFacebookId();
        if (fbId > 0) {
            user.addProperty("fbId", Long.toString(fbId));
        }
        user.addProperty("displayName", u.getShortDisplayName());
        user.addProperty("username", u.getUsername());

        String profilePictureUrl = u.getProfilePictureURLFromProfile();
        String discoverPictureUrl = u.getProfilePictureURLFromDiscover();
        // Prefers the profile picture and falls back to the discover one. Otherwise it passes
        // null, which Gson stores as a JSON null, so the "picture" key is always present.
        String pictureUrl = TextUtils.isEmpty(profilePictureUrl)
                ? TextUtils.isEmpty(discoverPictureUrl) ? null : discoverPictureUrl
                : profilePictureUrl;
        user.addProperty("picture", pictureUrl);

        // Names come from the profile first and the discover data second. A name that is empty in
        // both is left out entirely.
        String firstName = u.getFirstName();
        if (TextUtils.isEmpty(firstName)) {
            firstName = u.getDiscoverFirstName();
        }
        if (!TextUtils.isEmpty(firstName)) {
            user.addProperty("firstName", firstName);
        }

        String lastName = u.getProfileLastName();
        if (TextUtils.isEmpty(lastName)) {
            lastName = u.getDiscoverLastName();
        }
        if (!TextUtils.isEmpty(lastName)) {
            user.addProperty("lastName", lastName);
        }

        user.addProperty("isOnline", userCenter.isCurrentlyOnline(u.getUserId()));

        JsonObject stats = getPersonStatsObject(u);
        if (stats != null) {
            user.add("stats", stats);
        }

        // The offline coach is checked first. Any other user gets "botType" only when the solo
        // series manager reports it as a bot; ordinary users get no such key.
        if (u.getUserId() == Words2Config.getOfflineWordsCoachId()) {
            user.addProperty("botType", "soloPlayBot");
        } else {
            // Set a different value for SoloSeries bots so we can distinguish among them
            boolean isSoloSeriesBot = W3ComponentProvider.get().provideSoloSeriesActiveGameManager().isSoloSeriesBot(u.getUserId());
            if (isSoloSeriesBot) {
                user.addProperty("botType", "soloSeriesBot");
            }
        }

        return user;
    }

    public static JsonObject getGameJsonObject(@NonNull Game game) {
        JsonObject jsonGame = new JsonObject();

        Words3DxComponent component = W3ComponentProvider.get();

        jsonGame.addProperty("gameId", game.getGameId());
        jsonGame.add("opponent", getPersonJsonObject(game.getOpponentId()));
        // Every display state other than MOVE_USER is reported as "opponent".
        jsonGame.addProperty("currentTurn", game.getGameDisplayState() == GameDisplayState.MOVE_USER ? "player" : "opponent");

        // Scores are added only when the simulation returns a result.
        GameSimulationResult simulationResult = component.provideGameSimulator().simulateGame(game.getGameId(), game.getOpponentId(), true);
        if (simulationResult != null) {
            jsonGame.addProperty("playerScore", simulationResult.currentUserScore());
            jsonGame.addProperty("opponentScore", simulationResult.opponentScore());
        }

        MoveRepository moveRepository = component.provideMoveRepository();
        // If the moves can't be loaded, neither "movesMade" nor "lastMoveTime" is written. The
        // update time is converted from milliseconds to whole seconds by truncation, so 90,500 ms
        // becomes 90.
        try {
            jsonGame.addProperty("movesMade", moveRepository.getMoves(game.getGameId())
                    .size());
            if (game.getUpdatedAt() != null) {
                jsonGame.addProperty("lastMoveTime", TimeUnit.SECONDS.convert(game.getUpdatedAt().getTime(), TimeUnit.MILLISECONDS));
            }
        } catch (GameNotFoundException e) {
            // Game is not loaded into local data
        }

        return jsonGame;
    }

    /**
     * Returns the parsed "instant_games" entry of the user's extended data. It returns null when
     * the map or the entry is empty, or when the text isn't a JSON object; parse failures are
     * logged, not thrown.
     */
    public static JsonObject getPersonStatsObject(@NonNull User u) {
        Map<String, String> extendedData = u.getExtendedData();
        if (!MapUtils.isEmpty(extendedData)) {
            if (extendedData.containsKey("instant_games")) {}
            String json = extendedData.get("instant_games");
            if (!TextUtils.isEmpty(json)) {
                try {
                    return new JsonParser().parse(json).getAsJsonObject();
                } catch (Exception e) {
                    // Log error and fall through to return null
                    W2ComponentProvider.get().provideExceptionLogger().caughtException(e);
                }
            }
        }
        return null;
    }

    /**
     * "wf" is always written, as a JSON null when no token is cached. The SSO and Facebook tokens
     * are added only when they are non-empty.
     */
    public static JsonObject getTokensObject() {
        JsonObject jsonObject = new JsonObject();

        String wfAuthToken = W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken();
        jsonObject.addProperty("wf", wfAuthToken);

        String ssoToken = W3ComponentProvider.get().provideUserCenter().getDeviceZLiveSSOToken();
        if (!TextUtils.isEmpty(ssoToken)) {
            jsonObject.addProperty("wfsso", ssoToken);
        }

        String fbAuthToken = W3ComponentProvider.get().provideFacebookManager().getAccessToken();
        if (!TextUtils.isEmpty(fbAuthToken)) {
            jsonObject.addProperty("fb", fbAuthToken);
        }

        return jsonObject;
    }
}
