/*
 * Answers a games request with a JSON array holding one object per game from the game center, each
 * built by the shared message utilities. Games flagged as solo progression are dropped unless they
 * match the active solo series game by id. The reply is tagged GamesResponse and linked back to
 * the request's message id.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessageUtils;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;

import java.util.List;

public final class WordsLiveMessageRequestGames extends WordsLiveMessageRequest {
  public WordsLiveMessageRequestGames(String messageId, JsonElement payload) {
    super(messageId, payload, "GamesRequest");
  }

  @Override
  public WordsLiveMessage processAndBuildResponseMessage(String responseId) throws JsonParseException {
    JsonArray gameArray = new JsonArray();

    Words3DxComponent component = W3ComponentProvider.get();
    List<Game> games = component.provideGameCenter().getGames(-1, false);
    Game soloSeriesGame = component.provideSoloSeriesActiveGameManager().getActiveSoloSeriesGame();
    // A null or empty list skips the loop, so the reply carries an empty array rather than an
    // error.
    if (!ListUtils.isEmpty(games)) {
      for (Game g : games) {
        // Solo progression games are only included when they are the active solo series game
        if (!g.isSoloProgression() || soloSeriesGame != null && soloSeriesGame.getGameId() == g.getGameId()) {
          JsonObject gameJson = WordsLiveMessageUtils.getGameJsonObject(g);
          gameArray.add(gameJson);
        }
      }
    }

    return new WordsLiveMessageResponse(responseId, gameArray, this.messageId, "GamesResponse");
  }
}
