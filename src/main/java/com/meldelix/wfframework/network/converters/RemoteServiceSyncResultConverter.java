/*
 * Parses a sync response object into a RemoteServiceSyncResult. It takes the current user id from
 * WFCookieJar's authenticated user, rather than from the user center that the game and resync
 * converters consult.
 */
package com.meldelix.wfframework.network.converters;

import android.support.annotation.NonNull;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.network.WFCookieJar;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteServiceSyncResultConverter extends BaseJSONObjectConverter<ISerializer, RemoteServiceSyncResult> {
    private static final String TAG = RemoteServiceSyncResultConverter.class.getSimpleName();

    public RemoteServiceSyncResultConverter(@NonNull ISerializer serializer) {
        super(RemoteServiceSyncResult.class.getName(), serializer);
    }

    @Override
    protected RemoteServiceSyncResult parse(JSONObject json) throws JSONException {
        // getAuthenticatedUser is called on every parse, so the id used is the one authenticated
        // at conversion time.
        return serializer.parseSyncData(json, WFCookieJar.getAuthenticatedUser().getUserId());
    }
}
