/*
 * Handles the web view's close request: processing closes the web view through the manager taken
 * from the component provider, then acknowledges the request as the base class does.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;

/**
 * The web view asks to be closed: it is closed and the request acknowledged.
 */
public final class WordsLiveMessageRequestClose extends WordsLiveMessageRequest {
    public WordsLiveMessageRequestClose(String messageId, JsonElement payload) {
        super(messageId, payload, "CloseRequest");
    }

    @Override
    public WordsLiveMessage processAndBuildResponseMessage(String responseId) throws JsonParseException {
        // The close runs before the response is built, so the acknowledgment follows the close;
        // null is passed as the manager's argument.
        W3ComponentProvider.get().provideWordsLiveManager().closeWebView(null);
        return new WordsLiveMessageResponse(responseId, null, this.messageId, "AckResponse");
    }
}
