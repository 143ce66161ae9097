/*
 * Parses a single User: the serializer's parseUser returns a wrapper, and only its getUser()
 * result is kept.
 */
package com.meldelix.wfframework.network.converters;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class UserConverter extends BaseJSONObjectConverter<ISerializer, User> {
    public UserConverter(ISerializer serializer) {
        super(User.class.getName(), serializer);
    }

    @Override
    protected User parse(JSONObject json) throws JSONException {
        // Any other content of the wrapper is discarded here.
        return serializer.parseUser(json).getUser();
    }
}
