/*
 * Base for every session type. Each subclass sets token and snid in its constructor and decides
 * what getDapiToken returns.
 */
package com.meldelix.sdk.zlmc.core.session;

import android.text.TextUtils;
import android.util.Log;

import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;

public abstract class UserSession {

	private static final String TAG = UserSession.class.getSimpleName();
	public String token;
	public String appId;
	public String userId;
	public String zid;
	public SNID snid;

	UserSession(String zid, String appId, String userId) {
		// Empty or null ids are only logged, and the session is still built with them.
		if (TextUtils.isEmpty(zid) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(userId)) {
			Log.e(TAG, "Some params were empty");
		}

		this.zid = zid;
		this.appId = appId;
		this.userId = userId;
	}

	public abstract String getDapiToken();

}
