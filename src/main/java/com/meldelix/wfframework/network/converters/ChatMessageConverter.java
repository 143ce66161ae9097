/*
 * Turns a JSON object into a ChatMessage by handing it whole to ISerializer.parseChatMessage. The
 * base converter receives the ChatMessage class name as its type name.
 */
package com.meldelix.wfframework.network.converters;

import android.support.annotation.NonNull;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageConverter extends BaseJSONObjectConverter<ISerializer, ChatMessage> {
    public ChatMessageConverter(@NonNull ISerializer serializer) {
        super(ChatMessage.class.getName(), serializer);
    }

    @Override
    protected ChatMessage parse(JSONObject json) throws JSONException {
        return serializer.parseChatMessage(json);
    }
}
