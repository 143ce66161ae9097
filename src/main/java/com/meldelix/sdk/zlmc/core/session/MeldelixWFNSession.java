/*
 * Session tagged SNID.MeldelixWFN that uses its raw token as the DAPI token and keeps a long
 * expiry.
 */
package com.meldelix.sdk.zlmc.core.session;

import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;

public class MeldelixWFNSession extends UserSession {

	private long tokenExpiration;

	public MeldelixWFNSession(String zid, String gameKey, String userId, String token, long tokenExpiration) {
		super(zid, gameKey, userId);
		this.token = token;
		this.tokenExpiration = tokenExpiration;
		this.snid = SNID.MeldelixWFN;
	}

	/**
	 * Swaps the token and expiry as a pair; the ids and SNID stay as constructed.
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
