/*
 * Turns a JSON object into a User by handing it to the injected serializer, under a key built from
 * User's class name; the base converter decides when parse is called.
 */
package com.meldelix.words2.user.data;

import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class UserConverter extends BaseJSONObjectConverter<ISerializer, User> {

    public UserConverter(ISerializer serializer) {
        // The key is User's full class name.
        super(User.class.getName(), serializer);
    }

    @Override
    protected User parse(JSONObject json) throws JSONException {
        // Parsing is handed to the serializer; only the user of its result is kept.
        return mSerializer.parseUser(json).getUser();
    }
}
