/*
 * Turns a server JSON object into a Move: parse reads its nested "move" object, throwing
 * JSONException if that key is absent, and passes it to the serializer.
 */
package com.meldelix.words2.move.data;

import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class MoveConverter extends BaseJSONObjectConverter<ISerializer, Move> {

    public MoveConverter(ISerializer serializer) {
        super(Move.class.getName(), serializer);
    }

    @Override
    protected Move parse(JSONObject json) throws JSONException {
        return mSerializer.parseMove(json.getJSONObject("move"));
    }

}
