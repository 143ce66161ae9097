/*
 * Handles a game start request by closing the Words Live web view. In the close callback it either
 * opens an existing game or starts a new one against an opponent. A gameId takes priority;
 * otherwise opponentId or the opponent's account id is used. The successful branches return null,
 * so they produce no response message. Only a missing or unusable payload, or one with no id at
 * all, yields an error response.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.utils.JsonUtils;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

public class WordsLiveMessageRequestGameStart extends WordsLiveMessageRequest {
    public WordsLiveMessageRequestGameStart(String messageId, JsonElement payload) {
        super(messageId, payload, "GameStartRequest");
    }

    @Override
    public WordsLiveMessage processAndBuildResponseMessage(String responseId) throws JsonParseException {
        if (payload != null && payload.isJsonObject()) {
            final Words3DxComponent component = W3ComponentProvider.get();
            // All three ids are read as longs from the same object, and any of them may be null.
            Long gameId = JsonUtils.getAsLong(payload.getAsJsonObject(), "gameId");
            final Long opponentId = JsonUtils.getAsLong(payload.getAsJsonObject(), "opponentId");
            final Long opponentZid = JsonUtils.getAsLong(payload.getAsJsonObject(), "opponentMeldelixAccountId");
            if (gameId != null) {
                WordsLiveManager wordsLiveMgr = component.provideWordsLiveManager();
                final Long finalGameId = gameId;
                // Navigation is handed to closeWebView as a callback, so it happens when the
                // manager invokes that callback, not before this method returns.
                wordsLiveMgr.closeWebView(() -> navigateToGame(component, finalGameId));
                return null;
            } else if (opponentId == null && opponentZid == null) {
                // Send back an error message
                String txtError = String.format("No valid gameId: %s or opponentId: %s found for message %s", gameId, opponentId, getMessageType());
                return new WordsLiveMessageResponseError(responseId, messageId, null, txtError, null);
            } else {
                WordsLiveManager wordsLiveMgr = component.provideWordsLiveManager();
                wordsLiveMgr.closeWebView(() -> createGameAgainstOpponent(opponentId, opponentZid, component));
                return null;
            }
        }
        return new WordsLiveMessageResponseError(responseId, messageId, null, "payload is null or not json object", null);
    }

    /**
     * Navigates only when there is a current activity that isn't finishing; otherwise the request
     * is dropped silently.
     */
    private static void navigateToGame(Words3DxComponent component, Long gameId) {
        Words2UXBaseActivity activity = component.provideApplication()
                .getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            component.provideGameNavigatorFactory().create(activity).execute(gameId);
        }
    }

    private static void createGameAgainstOpponent(Long opponentId, Long opponentZid, Words3DxComponent component) {
        final CreateGameAgainstUserData createGameAgainstUserData;
        // opponentId wins when both ids are given. The account-id path uses the create overload
        // with its extra boolean set to true.
        if (opponentId != null) {
            createGameAgainstUserData = CreateGameAgainstUserData.create(opponentId.longValue(), GameCreateType.WordsLive, LocalizationManager.getDefaultLanguageForLocalUser(), null);
        } else {
            createGameAgainstUserData = CreateGameAgainstUserData.create(opponentZid.longValue(), true, GameCreateType.WordsLive, LocalizationManager.getDefaultLanguageForLocalUser(), null);
        }
        // The activity is fetched after the data is built, and it is checked the same way as in
        // navigateToGame.
        final Words2UXBaseActivity activity = component.provideApplication()
                .getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            component.provideCreateGameAgainstUserNavigatorFactory().create(activity).execute(createGameAgainstUserData);
        }
    }

}
