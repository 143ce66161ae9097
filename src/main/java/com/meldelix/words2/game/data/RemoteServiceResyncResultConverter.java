/*
 * Turns a resync response array into a RemoteServiceResyncResult. It hands the array to the
 * serializer together with the id of the user that the application's user center holds.
 */
package com.meldelix.words2.game.data;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.words2.common.network.BaseJSONArrayConverter;
import com.meldelix.words2.serialization.ISerializer;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import org.json.JSONArray;
import org.json.JSONException;

public class RemoteServiceResyncResultConverter extends BaseJSONArrayConverter<ISerializer, RemoteServiceResyncResult> {
    private static final String TAG = RemoteServiceResyncResultConverter.class.getSimpleName();

    public RemoteServiceResyncResultConverter(ISerializer serializer) {
        super(RemoteServiceResyncResult.class.getName(), serializer);
    }

    @Override
    protected RemoteServiceResyncResult parse(JSONArray response) throws JSONException {
        User user;
        // If no user is found, parse returns null instead of throwing, so callers must handle a
        // null result.
        try {
            user = WFApplication.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            return null;
        }
        final RemoteServiceResyncResult result = mSerializer.parseResyncData(response, user.getUserId());
        return result;
    }
}
