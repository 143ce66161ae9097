/*
 * Sets the current user's avatar for a game type by POSTing to the avatars resource, with
 * game_type and avatar as query parameters and no request or response body. Both parse methods
 * return null, so a successful callback always receives a null result.
 */
package com.meldelix.wfframework.remoteservice.tasks;

import android.content.Context;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.remoteservice.WFRemoteServiceCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.methods.HttpPost;
import org.json.JSONException;
import org.json.JSONObject;

public class WFSetCurrentUserAvatarRemoteServiceCommand extends WFRemoteServiceCommand<Void> {
	private String mAvatarId;
	
	public WFSetCurrentUserAvatarRemoteServiceCommand(Context context, String avatarId, WFRemoteServiceCallback<Void> callback) {
		super(context, callback);
		mAvatarId = avatarId;
	}
	
	@Override
	protected TaskParameters getParameters() {
		return new TaskParameters() {
			@Override
			public String getHttpMethod() {
				return HttpPost.METHOD_NAME;
			}

			@Override
			public String getUrl() {
				// The map is rebuilt on each getUrl call, so the game type in effect at request
				// time is the one sent.
				Map<String,String> params = new HashMap<String,String>();
				params.put("game_type", getGameType());
				params.put("avatar", mAvatarId);
				
				return buildServerUrl(Toybox.getConfigManager().getString("ServerUrl", "http://localhost"), AVATARS_RESOURCE, params);
			}

			@Override
			public BodyType getRequestBodyType() {
				return BodyType.None;
			}

			@Override
			public String getRequestBody() {
				return null;
			}
			
			@Override
			public BodyType getResponseBodyType() {
				return BodyType.None;
			}
		};
	}

	@Override
	protected Void parseJson(JSONObject jsonObj) throws JSONException {
		return null;
	}

	@Override
	protected Void parseXml(String xml) throws IOException {
		return null;
	}
}
