/*
 * Keeps an analytics session counter and the anonymous user identity in memory, mirrored into the
 * "wwf_auth_session" SharedPreferences file. Getters load lazily: the first read adds one to the
 * stored session id and saves it, and a read more than a day after the last bump adds one again.
 * It also records the login screens visited as a pipe-joined flow with current and previous
 * location, plus an SSO status and a React Native login flag that live in memory only.
 */
package com.meldelix.words2.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.Words2Application;

public class AuthSessionManager {
  private static final String TAG = AuthSessionManager.class.getSimpleName();

  /**
   * Zero means not loaded yet, which makes getAuthSessionID load from storage.
   */
  protected int authSessionId = 0;
  protected long authSessionDate = 0;
  /**
   * Null until loaded or set; both anonymous getters use null as their not-loaded signal.
   */
  protected Long anonymousUserId = null;
  protected int anonymousSnId = -1;
  protected AuthSessionManager.SSOStatus ssoStatus = AuthSessionManager.SSOStatus.NewUser;

  protected String lastLocation = null;
  protected String currentLocation = null;
  protected StringBuffer authFlow = new StringBuffer();

  /**
   * Set when the login moves to the React Native screen; WFServiceAuthInterceptor then answers the
   * WF requests other than user data and stats with a 401.
   */
  protected boolean isRNLogin = false;

  public long getAnonymousUserId() {
    if (anonymousUserId == null) {
      loadFromSharedPrefs();
    }
    return anonymousUserId.longValue();
  }

  public long getAnonymousSnId() {
    if (anonymousUserId == null) {
      loadFromSharedPrefs();
    }
    return anonymousSnId;
  }

  /**
   * Example: loaded as id 5 at time T, a call at T plus 25 hours passes the 86,400,000 ms check,
   * returns 6, saves it and restarts the day window from now.
   */
  public int getAuthSessionID() {
    if (authSessionId == 0) {
      loadFromSharedPrefs();
    } else {
      if (System.currentTimeMillis() - authSessionDate > 1000 * 60 * 60 * 24) {
        authSessionId++;
        authSessionDate = System.currentTimeMillis();
        saveToSharedPrefs();
      }
    }
    return authSessionId;
  }

  /**
   * Reads the stored anonymous id without loading or bumping the session; -1 when nothing is
   * stored.
   */
  public static long getAnonymousZidFromSharedPreferences() {
    SharedPreferences sp = Words2Application.getInstance().getSharedPreferences("wwf_auth_session", Context.MODE_PRIVATE);
    long zid = sp.getLong("wwf_auth_user_id", -1);
    return zid;
  }

  /**
   * Each call adds one to the stored id and saves it, so a stored 4 becomes 5; the date is set to
   * now rather than read back.
   */
  public void loadFromSharedPrefs() {
    SharedPreferences sp = Words2Application.getInstance().getSharedPreferences("wwf_auth_session", Context.MODE_PRIVATE);
    authSessionId = sp.getInt("wwf_auth_session_id", 0);
    authSessionId++;
    authSessionDate = System.currentTimeMillis();
    // Ids already held in memory win over storage; absent keys give -1.
    if (anonymousUserId == null) {
      anonymousUserId = sp.getLong("wwf_auth_user_id", -1);
      anonymousSnId = sp.getInt("wwf_auth_sn_id", -1);
    }

    saveToSharedPrefs();
  }

  /**
   * Wipes the whole preferences file with a synchronous commit; ssoStatus and the React Native
   * flag keep their values.
   */
  public void resetAuthSession() {
    authSessionId = 0;
    authSessionDate = 0;
    authFlow.delete(0, authFlow.length());
    lastLocation = null;
    currentLocation = null;
    anonymousUserId = null;
    anonymousSnId = -1;
    SharedPreferences sp = Words2Application.getInstance().getSharedPreferences("wwf_auth_session", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.clear();
    editor.commit();
  }

  public String getCurrentLocation() {
    return currentLocation;
  }

  public String getLastLocation() {
    return lastLocation;
  }

  public String getAuthFlow() {
    return authFlow.toString();
  }

  /**
   * Example: pushing "A" then "B" gives the flow "A|B", last location A and current location B.
   */
  public void pushAuthFlow(String nextLocation) {
    if (authFlow.length() == 0) {
      authFlow.append(nextLocation);
    } else {
      authFlow.append("|").append(nextLocation);
    }

    lastLocation = currentLocation;
    currentLocation = nextLocation;
  }

  private void saveToSharedPrefs() {
    SharedPreferences sp = Words2Application.getInstance().getSharedPreferences("wwf_auth_session", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();

    editor.putInt("wwf_auth_session_id", authSessionId);
    editor.putLong("wwf_auth_session_date", authSessionDate);
    // putLong unboxes anonymousUserId, so it must be non-null here; within this class each caller
    // sets it first.
    editor.putLong("wwf_auth_user_id", anonymousUserId);
    editor.putInt("wwf_auth_sn_id", anonymousSnId);
    editor.commit();
  }

  public void setAnonymousUser(long userId, int snId) {
    anonymousUserId = userId;
    anonymousSnId = snId;
    saveToSharedPrefs();
  }

  public boolean isRNLogin() {
    return isRNLogin;
  }

  public void setIsRNLogin(boolean isRNLogin) {
    this.isRNLogin = isRNLogin;
  }

  public void setSSOStatus(AuthSessionManager.SSOStatus status) {
    ssoStatus = status;
  }

  /**
   * Returns the enum's numeric code, for example 3 for ZPIDGWF.
   */
  public int getSSOStatus() {
    return ssoStatus.getValue();
  }

    public static enum SSOStatus {
        NewUser(0),
        SSO(1),
        ZPIDFB(2),
        ZPIDGWF(3),
        LoggedOut(4)
        ;

        private int value;

        SSOStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            return value;
        }
    }
}
