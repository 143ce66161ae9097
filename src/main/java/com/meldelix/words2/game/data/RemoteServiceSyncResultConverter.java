/*
 * Parses a sync response object through the serializer, passing the id of the user that
 * WFCookieJar reports as authenticated.
 */
package com.meldelix.words2.game.data;

import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.words2.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.words2.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteServiceSyncResultConverter extends BaseJSONObjectConverter<ISerializer, RemoteServiceSyncResult> {

    public RemoteServiceSyncResultConverter(ISerializer serializer) {
        super(RemoteServiceSyncResult.class.getName(), serializer);
    }

	@Override
	protected RemoteServiceSyncResult parse(JSONObject response) throws JSONException {
		// The user id comes straight from WFCookieJar, with no not-found handling like the resync
		// converter has.
		long userId = WFCookieJar.getAuthenticatedUser().getUserId();
        final RemoteServiceSyncResult result = mSerializer.parseSyncData(response, userId);
        return result;
	}

}
