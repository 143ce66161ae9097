/*
 * Decodes a JSON object response into one Conversation by delegating to the serializer's
 * parseConversation. The constructor passes Conversation's class name and the serializer to the
 * base converter, and any JSONException from parsing propagates to the caller.
 */
package com.meldelix.wfframework.zlmc.network.converters;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class ZConversationConverter extends BaseJSONObjectConverter<ISerializer, Conversation>
{
    public ZConversationConverter(ISerializer gsonSerializer) {
        super(Conversation.class.getName(), gsonSerializer);
    }

    @Override
    protected Conversation parse(JSONObject serializableData) throws JSONException {
        return this.serializer.parseConversation(serializableData);
    }
}
