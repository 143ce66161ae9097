/*
 * Converts a JSON array response into a list of User objects.
 */
package com.meldelix.words2.user.data;

import com.meldelix.words2.common.network.BaseJSONArrayConverter;
import com.meldelix.words2.serialization.ISerializer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class UsersConverter extends BaseJSONArrayConverter<ISerializer, List<User>> {

    public UsersConverter(ISerializer serializer) {
        // The key is "java.util.List::" followed by User's full class name, for example
        // "java.util.List::com.meldelix.words2.user.data.User".
        super(String.format("%s::%s", List.class.getName(), User.class.getName()), serializer);
    }

    @Override
    protected List<User> parse(JSONArray response) throws JSONException {
        // Parsing is delegated entirely to the serializer given to the constructor, which the base
        // class holds as mSerializer.
        return mSerializer.parseUsers(response);
    }
}
