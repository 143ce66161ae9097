/*
 * Facebook session whose DAPI token is not the raw OAuth token. Instead it is a session encoded
 * from the app id, SNID name, zid, user id and token, and a numeric expiry is kept beside it.
 */
package com.meldelix.sdk.zlmc.core.session;

import android.util.Log;

import com.meldelix.sdk.zlmc.core.util.DAPIEncoder;
import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;

import org.json.JSONException;

public class FacebookUserSession extends UserSession {
	public long tokenExpiration;
	private static final String TAG2 = FacebookUserSession.class.getSimpleName();

	public FacebookUserSession(String zid, String gameKey, String userId, String token, long tokenExpiration) {
		super(zid, gameKey, userId);
		this.token = token;
		this.tokenExpiration = tokenExpiration;
		this.snid = SNID.Facebook;
	}

	public void update(String token, long expires) {
		this.token = token;
		this.tokenExpiration = expires;
	}

	@Override
	public String getDapiToken() {
		String encodedToken = null;
		try {
			// On JSONException the error is logged and null is returned, so getAuthToken then
			// passes a null token to the command.
			encodedToken = DAPIEncoder.encodeSession(this.appId, this.snid.toString(), this.zid,
			     this.userId, this.token);
		} catch (JSONException e) {
			Log.e(TAG2, "Unable to encode facebook session");
		}
		return encodedToken;
	}

}
