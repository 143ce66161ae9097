/*
 * Turns one JSON object into a ChatMessage in parse(), which overrides the base converter's hook;
 * the base class is given ChatMessage's class name and the serializer.
 */
package com.meldelix.words2.chat.data;

import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/**
 * Reads the chat message that the server answers a sent message with: its fields under the server's names, as
 * the framework's serializer reads a chat message (a missing id, user or game reads as -1, no "created_at" as no date).
 */
public class ChatMessageConverter extends BaseJSONObjectConverter<ISerializer, ChatMessage> {

    public ChatMessageConverter(ISerializer serializer) {
        // The key is ChatMessage's full class name.
        super(ChatMessage.class.getName(), serializer);
    }

    @Override
    protected ChatMessage parse(JSONObject json) throws JSONException {
        long id = json.optLong("id", -1);
        String message = json.optString("message", null);
        // has() guards the read, so a missing key gives a null date instead of a JSONException.
        Date createdAt = json.has("created_at") ? DateUtils.dateFromISO8601(json.getString("created_at")) : null;
        // A missing code reads as 0, while the ids default to -1.
        int code = json.optInt("code");
        long userId = json.optLong("user_id", -1);
        long gameId = json.optLong("game_id", -1);
        // ChatMessage's constructor takes the user id before the date, so the arguments are not in
        // JSON key order.
        return new ChatMessage(id, message, userId, createdAt, code, gameId);
    }
}
