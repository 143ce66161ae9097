/*
 * Guest session with a password and an expiry held as a string, tagged SNID.Anonymous; the raw
 * token is its DAPI token.
 */
package com.meldelix.sdk.zlmc.core.session;

import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;

import java.util.HashMap;

public class AnonUserSession extends UserSession {
	String anonPassword;
	public String tokenExpiration;

	public AnonUserSession(String zid, String gameKey, String userId, String anonPassword, String token,
	     String tokenExpiration) {
		super(zid, gameKey, userId);
		this.anonPassword = anonPassword;
		this.token = token;
		this.tokenExpiration = tokenExpiration;
		this.snid = SNID.Anonymous;
	}

	public HashMap<String, Object> getSessionMap() {
		HashMap<String, Object> sessionMap = new HashMap<String, Object>();
		sessionMap.put("zid", this.zid);
		sessionMap.put("user_id", this.userId);
		sessionMap.put("access_token", this.token);
		// The expiry is parsed to a long on each call, so a null or non-numeric tokenExpiration
		// throws NumberFormatException.
		sessionMap.put("expires", Long.parseLong(this.tokenExpiration));
		return sessionMap;
	}

	/**
	 * Replaces the token and expiry as a pair; the password and ids stay as they are.
	 */
	public void update(String token, String expires) {
		this.token = token;
		this.tokenExpiration = expires;
	}

	@Override
	public String getDapiToken() {
		return this.token;
	}
}
