/*
 * Holds the credentials of one social-network session, with the token lookup left to subclasses.
 */
package com.meldelix.words2.zlmc.domain;

import android.text.TextUtils;
import android.util.Log;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;

public abstract class UserSession
{
  public SocialUtil.SNID snid;
  public String sessionToken;
  public String consumerKey;
  public String consumerSecret;
  public String accessToken;
  private static final String logTag = UserSession.class.getSimpleName();
  
  UserSession(String consumerKey, String consumerSecret, String accessToken)
  {
    // Empty values are only logged and are stored anyway. snid and sessionToken are not set here.
    boolean isAnyEmpty = (TextUtils.isEmpty(consumerKey)) || ((TextUtils.isEmpty(consumerSecret)) || (TextUtils.isEmpty(accessToken)));
    if (isAnyEmpty) {
      Log.e(logTag, "Some params were empty");
    }
    this.consumerKey = consumerKey;
    this.consumerSecret = consumerSecret;
    this.accessToken = accessToken;
  }
  
  public abstract String getDapiToken();
}
