/*
 * Parses a JSON array into a RemoteServiceResyncResult for the signed-in user. That user's id is
 * fetched from WFApplication's user center and passed to the serializer with the array. It extends
 * the array-based base converter, unlike the sync converter, which reads an object.
 */
package com.meldelix.wfframework.network.converters;

import android.support.annotation.NonNull;

import com.meldelix.toybox.network.converters.BaseJSONArrayConverter;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONArray;
import org.json.JSONException;

public class RemoteServiceResyncResultConverter extends BaseJSONArrayConverter<ISerializer, RemoteServiceResyncResult> {
    private static final String TAG = RemoteServiceResyncResultConverter.class.getSimpleName();

    public RemoteServiceResyncResultConverter(@NonNull ISerializer serializer) {
        super(RemoteServiceResyncResult.class.getName(), serializer);
    }

    @Override
    protected RemoteServiceResyncResult parse(JSONArray json) throws JSONException {
        RemoteServiceResyncResult result = null;
        try {
            // A UserNotFoundException is swallowed and null is returned, while JSON errors from
            // the serializer still propagate.
            User user = WFApplication.getInstance().getUserCenter().getUser();
            result = serializer.parseResyncData(json, user.getUserId());
        } catch (UserNotFoundException e) {
            //something went wrong
        }

        return result;
    }
}
