/*
 * Parses a Move by handing the nested "move" object to the serializer.
 */
package com.meldelix.wfframework.network.converters;

import android.support.annotation.NonNull;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class MoveConverter extends BaseJSONObjectConverter<ISerializer, Move> {

    public MoveConverter(@NonNull ISerializer serializer) {
        super(Move.class.getName(), serializer);
    }

    @Override
    protected Move parse(JSONObject json) throws JSONException {
        // The response wraps the move under a "move" key, and getJSONObject throws JSONException
        // if that key is missing or is not an object.
        return serializer.parseMove(json.getJSONObject("move"));
    }
}
