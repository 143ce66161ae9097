/*
 * Handles a custom request whose payload names a sub-type and carries optional data. The
 * sub-type's effect is applied to the Words Live manager, the multiplier manager or the install
 * tracker. A malformed payload produces an error response. Any accepted sub-type, known or not,
 * gets a "CustomResponse" whose payload is null for every sub-type except PrizeMultiplier.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.utils.JsonUtils;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

/*
  Example:
  ```
  {
      "id": "A1F595F5-31FF-4948-B526-40B0A44999CD",
      "type": "CustomRequest",
      "payload": {
          "type": "GameComplete",
          "data": {}
      }
  }
  ```
  */
public class WordsLiveMessageRequestCustom extends WordsLiveMessageRequest {
    public WordsLiveMessageRequestCustom(String messageId, JsonElement payload) {
        super(messageId, payload, "CustomRequest");
    }

    @Override
    public WordsLiveMessage processAndBuildResponseMessage(String responseId) throws JsonParseException {
        JsonElement responsePayload = null;

        JsonObject customJsonMessage = JsonUtils.getAsJsonObject(payload);
        if (customJsonMessage == null) {
            String txtError = "message payload is invalid";
            return new WordsLiveMessageResponseError(responseId, messageId, null, txtError, null);
        }

        // Only the type is required at this level; "data" is read without a check of its own.
        String customMessageType = JsonUtils.getAsString(customJsonMessage, "type");
        if (customMessageType == null) {
            String txtError = "custom message type is invalid";
            return new WordsLiveMessageResponseError(responseId, messageId, null, txtError, null);
        }
        JsonObject customData = JsonUtils.getAsJsonObject(customJsonMessage, "data");

        WordsLiveManager wordsLiveManager = W3ComponentProvider.get().provideWordsLiveManager();

        // Sub-types are matched ignoring case, so "gamecomplete" also marks the game completed.
        // Unknown sub-types fall through with no effect.
        if ("GameComplete".equalsIgnoreCase(customMessageType)) {
            wordsLiveManager.setGameCompleted(true);
        } else if ("MysteryBoxEarned".equalsIgnoreCase(customMessageType)) {
            // The earned count is stored only when present; for example, {"earned": 3} sets it to
            // 3.
            Integer count = JsonUtils.getAsInteger(customData, "earned");
            if (count != null) {
                wordsLiveManager.setMysteryBoxEarnedCount(count);
            }
        } else if ("PrizeMultiplier".equalsIgnoreCase(customMessageType)) {
            responsePayload = W3ComponentProvider.get().provideMultiplierEventChallengeManager().buildPrizeMultiplierResponsePayload();

        } else if ("LiveQuestionAnswered".equalsIgnoreCase(customMessageType)) {
            // A question is tracked only when its number is present.
            Integer liveQuestionNum = JsonUtils.getAsInteger(customData, "question_num");
            if(liveQuestionNum != null) {
                W3ComponentProvider.get().provideWords2InstallTracker().trackLiveQuestionAnswered(liveQuestionNum);
            }
        }
        // responsePayload is still null here unless the PrizeMultiplier branch built one.
        return new WordsLiveMessageResponse(responseId, responsePayload, messageId, "CustomResponse");
    }
}
