/*
 * Parses a JSON object into UserData by delegating entirely to ISerializer.parseUserData, passing
 * the UserData class name to the base converter.
 */
package com.meldelix.wfframework.network.converters;

import android.support.annotation.NonNull;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDataConverter extends BaseJSONObjectConverter<ISerializer, UserData> {
    public UserDataConverter(@NonNull ISerializer serializer) {
        super(UserData.class.getName(), serializer);
    }

    @Override
    protected UserData parse(JSONObject json) throws JSONException {
        // JSON errors from the serializer reach the caller unchanged.
        return serializer.parseUserData(json);
    }
}
