/*
 * Session tagged SNID.GamesWithFriends that uses its raw token as the DAPI token and keeps a
 * numeric expiry, read through getDapiTokenExpiration.
 */
package com.meldelix.sdk.zlmc.core.session;

import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;

public class GamesWithFriendsSession extends UserSession {

	private long tokenExpiration;
	private static final String TAG3 = GamesWithFriendsSession.class.getSimpleName();

	public GamesWithFriendsSession(String zid, String gameKey, String userId, String token,
	     long tokenExpiration) {
		super(zid, gameKey, userId);
		this.token = token;
		this.tokenExpiration = tokenExpiration;
		this.snid = SNID.GamesWithFriends;
	}

	/**
	 * Replaces the token and expiry together; the ids and SNID stay as constructed.
	 */
	public void update(String token, long expires) {
		this.token = token;
		this.tokenExpiration = expires;
	}

	@Override
	public String getDapiToken() {
		return this.token;
	}

	public long getDapiTokenExpiration() {
		return this.tokenExpiration;
	}
}
