/*
 * Parses a top-level JSON array into a list of User with ISerializer.parseUsers, the same call
 * DiscoverUsersConverter makes on its candidates. Its type string joins the List and User class
 * names with "::".
 */
package com.meldelix.wfframework.network.converters;

import android.support.annotation.NonNull;

import com.meldelix.toybox.network.converters.BaseJSONArrayConverter;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.serialization.ISerializer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class UsersConverter extends BaseJSONArrayConverter<ISerializer, List<User>> {
    public UsersConverter(@NonNull ISerializer serializer) {
        super(String.format("%s::%s", List.class.getName(), User.class.getName()), serializer);
    }

    @Override
    protected List<User> parse(JSONArray json) throws JSONException {
        return serializer.parseUsers(json);
    }
}
