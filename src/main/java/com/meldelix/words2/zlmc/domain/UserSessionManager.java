/*
 * Keeps one UserSession per SNID in a lazily created, process-wide singleton.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UserSessionManager
{
  private static UserSessionManager instance;
  /**
   * A concurrent map lets getSession read without taking the lock.
   */
  private final Map<SocialUtil.SNID, UserSession> sessions = new ConcurrentHashMap();
  
  private UserSessionManager()
  {
  }
  
  public static synchronized UserSessionManager getInstance()
  {
    if (instance == null) {
      instance = new UserSessionManager();
    }
    return instance;
  }
  
  /**
   * Replaces any session already held for the same snid, and always returns true.
   */
  public final synchronized boolean addSession(SocialUtil.SNID snid, UserSession session)
  {
    this.sessions.put(snid, session);
    return true;
  }
  
  public final synchronized void deleteSession(SocialUtil.SNID snid)
  {
    this.sessions.remove(snid);
  }
  
  /**
   * Returns null when no session is held for snid.
   */
  public final UserSession getSession(SocialUtil.SNID snid)
  {
    return this.sessions.get(snid);
  }
}
