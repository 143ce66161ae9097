/*
 * Base for Words Live messages. It holds an id and an optional JSON payload, and serializes both
 * into an envelope together with the type string that each subclass supplies through
 * getMessageType.
 */
package com.meldelix.wwf3.wordslive.domain.messages;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.wordslive.domain.WordsLiveConstants;

public abstract class WordsLiveMessage implements WordsLiveConstants {
    public final String messageId;
    protected JsonElement payload;

    protected WordsLiveMessage(String messageId, JsonElement payload) {
        this.messageId = messageId;
        this.payload = payload;
    }

    public String getMessageId() {
        return messageId;
    }

    public JsonElement getMessagePayload() {
        return payload;
    }

    /**
     * Overrides must call this and then add to the returned object. A Java-null payload leaves the
     * "payload" key out, but a JsonNull payload is still written.
     */
    @CallSuper
    @NonNull
    public JsonObject toJsonObject() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", messageId);
        jsonObject.addProperty("type", getMessageType());
        if (payload != null) {
            jsonObject.add("payload", payload);
        }
        return jsonObject;
    }

    public abstract String getMessageType();
}
