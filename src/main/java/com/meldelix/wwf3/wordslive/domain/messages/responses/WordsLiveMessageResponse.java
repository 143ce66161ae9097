/*
 * Adds the id of the answered request to the JSON that the base message produces, so the page can
 * tie each response to its request.
 */
package com.meldelix.wwf3.wordslive.domain.messages.responses;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;

/**
 * A response message: it names the request it answers under "responseTo".
 */
public class WordsLiveMessageResponse extends WordsLiveMessage {
    /**
     * Null when the response answers no request; toJsonObject() then leaves the key out.
     */
    @Nullable
    private final String responseTo;
    private final String messageType;

    public WordsLiveMessageResponse(String identifier, @Nullable JsonElement payload, @Nullable String responseTo, String messageType) {
        super(identifier, payload);
        this.responseTo = responseTo;
        this.messageType = messageType;
    }

    @Nullable
    public String getResponseTo() {
        return responseTo;
    }

    @Override
    public String getMessageType() {
        return messageType;
    }

    @NonNull
    @Override
    public JsonObject toJsonObject() {
        JsonObject jsonObject = super.toJsonObject();
        // The key is added only when it is set, so no "responseTo": null entry is ever written.
        if (responseTo != null) {
            jsonObject.addProperty("responseTo", responseTo);
        }
        return jsonObject;
    }
}
