/*
 * Process-wide registry that holds at most one session per SNID; adding a session replaces any
 * earlier one for that SNID.
 */
package com.meldelix.sdk.zlmc.core.session;

import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UserSessionManager {
	private static UserSessionManager instance;

	private final Map<SNID, UserSession> sessions;

	// Ensure this is a singleton
	private UserSessionManager() {
		sessions = new ConcurrentHashMap<SNID, UserSession>();
	}

	public synchronized static UserSessionManager getInstance() {
		if (instance == null) {
			instance = new UserSessionManager();
		}
		return instance;

	}

	public final synchronized boolean addSession(SNID snid, UserSession session) {
		// ConcurrentHashMap rejects null keys and values, so a null snid or session throws
		// NullPointerException; otherwise the result is always true.
		sessions.put(snid, session);
		return true;
	}

	public final synchronized void deleteSession(SNID snid) {
		sessions.remove(snid);
	}

	public final UserSession getSession(SNID snid) {
		// A null snid throws NullPointerException here, which getAuthToken avoids by checking it
		// first.
		return sessions.get(snid);
	}

}
