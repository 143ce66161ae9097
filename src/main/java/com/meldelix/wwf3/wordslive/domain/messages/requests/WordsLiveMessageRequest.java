/*
 * Base request type for messages from the web view. Its default handling only acknowledges the
 * request, with an AckResponse tied to this request's id.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;

/**
 * A request from the web view. Requests that need no work of their own (pause, resume) are
 * acknowledged; subclasses handle the others and build their own response.
 */
public class WordsLiveMessageRequest extends WordsLiveMessage {
    /**
     * The caller gives the type name, so this one class can stand for several request types.
     */
    private final String messageType;

    public WordsLiveMessageRequest(String messageId, JsonElement payload, String messageType) {
        super(messageId, payload);
        this.messageType = messageType;
    }

    @Override
    public String getMessageType() {
        return messageType;
    }

    /**
     * @param requestId the id of the response message to build
     * @return the response to send, or null when nothing is sent
     */
    public WordsLiveMessage processAndBuildResponseMessage(String requestId) throws JsonParseException {
        // The response's responseTo is this request's messageId, so the page can match the
        // acknowledgment to its request; the payload is null.
        return new WordsLiveMessageResponse(requestId, null, messageId, "AckResponse");
    }
}
