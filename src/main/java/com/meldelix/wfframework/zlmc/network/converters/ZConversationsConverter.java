/*
 * Decodes a JSON object response into a map of conversations keyed by string, delegating to the
 * serializer's parseConversations. The name handed to the base converter is built from class
 * names, giving "java.util.Map::java.lang.String".
 */
package com.meldelix.wfframework.zlmc.network.converters;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.serialization.ISerializer;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZConversationsConverter extends BaseJSONObjectConverter<ISerializer, Map<String, Conversation>>
{
    public ZConversationsConverter(ISerializer gsonSerializer) {
        super(String.format("%s::%s", Map.class.getName(), String.class.getName()), gsonSerializer);
    }

    @Override
    protected Map<String, Conversation> parse(JSONObject serializableData) throws JSONException {
        return this.serializer.parseConversations(serializableData);
    }
}
