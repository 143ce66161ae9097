/*
 * Builds an error response to a WordsLive request and reports its payload to the exception logger
 * as soon as the object is constructed. The second constructor assembles a JSON object from an
 * optional code, message and trace, then delegates to the first, so both construction paths log
 * exactly once.
 */
package com.meldelix.wwf3.wordslive.domain.messages.responses;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.W3ComponentProvider;

/**
 * Error response to a WordsLiveMessageRequest; the payload is reported to the exception logger.
 */
public final class WordsLiveMessageResponseError extends WordsLiveMessageResponse
{
    private static final String TAG = WordsLiveMessageResponseError.class.getSimpleName();
    /**
     * Tags the response with the "ErrorResponse" type string. Logging runs after super() so that
     * the payload field is already set, and the logged exception's message is the payload's JSON
     * text.
     */
    public WordsLiveMessageResponseError(String identifier, JsonElement payload, String intendedTopic)
    {
        super(identifier, payload, intendedTopic, "ErrorResponse");
        W3ComponentProvider.get().provideExceptionLogger().caughtException(TAG, new Exception(this.payload.toString()));
    }

    public WordsLiveMessageResponseError(String identifier, String intendedTopic, String code, String message, String trace)
    {
        this(identifier, buildErrorPayload(code, message, trace), intendedTopic);
    }

    /**
     * Adds only the fields that are non-null. For example, code "E1" with a null message and trace
     * gives {"code":"E1"}, and three nulls give an empty object.
     */
    private static JsonObject buildErrorPayload(String code, String message, String trace)
    {
        JsonObject obj = new JsonObject();
        if (code != null)
        {
            obj.addProperty("code", code);
        }

        if (message != null)
        {
            obj.addProperty("message", message);
        }

        if (trace != null)
        {
            obj.addProperty("trace", trace);
        }

        return obj;
    }
}
