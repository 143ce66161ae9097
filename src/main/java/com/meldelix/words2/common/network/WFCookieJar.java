/*
 * Holds, in static fields, the authenticated user and the session cookie that the request
 * interceptor reads on every call. setAuthenticatedUser seeds the cookie from the user. setCookie
 * stores a newer server cookie both here and, through local storage, on the user. The setters are
 * synchronized, while the getters read the fields directly.
 */
package com.meldelix.words2.common.network;

import android.text.TextUtils;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

public class WFCookieJar {
  private static User authenticatedUser;

  /**
   * Set the current user that is authenticated with the local auth token we will use.
   *
   * @param authenticatedUser the local authenticated user
   */
  synchronized public static void setAuthenticatedUser(User authenticatedUser) {
    // Set the auth token to null if a null user is passed in.  This can happen on logout.
    if (authenticatedUser == null) {
      cookie = null;
    } else {
      // A user without a stored cookie leaves the previous cookie in place rather than clearing
      // it.
      if (authenticatedUser.getGWFCookie() != null) {
        cookie = authenticatedUser.getGWFCookie();
      }
    }

    WFCookieJar.authenticatedUser = authenticatedUser;
  }

  /**
   * Fetch the authenticated user.
   * @return the authenticated user.
   */
  public static User getAuthenticatedUser() {
    return WFCookieJar.authenticatedUser;
  }

  /**
   * Fetch the user authentication string of the currently authenticated user.
   * @return The authentication string used for basic auth headers.  Null if no user is authenticated.
   */
  public static String getUserAuthentication() {
    String encodedAuthentication = null;
    User user = authenticatedUser;
    if (user != null) {
      encodedAuthentication = user.getEncodedAuthentication();
    }

    return encodedAuthentication;
  }

  private static String cookie;

  /**
   * Set the cookie we will use directly.  Update the DB if the cookie is *different*.
   * Will ignore empty cookie values.
   *
   * @param cookie the cookie value
   */
  synchronized public static void setCookie(String cookie) {
    // Only set the cookie if it's not null or empty.
    if (TextUtils.isEmpty(cookie)) {
      return;
    }

    // If the cookie is different from what's stored, update the DB.
    if (authenticatedUser != null && !cookie.equals(authenticatedUser.getGWFCookie())) {
      // A missing stored user is ignored; the in-memory user and the static cookie are still
      // updated below.
      try {
        WFApplication.getInstance().getLocalStorage().updateCurrentUserGWFCookie(cookie);
      } catch (UserNotFoundException e) {
      }

      authenticatedUser.setGWFCookie(cookie);
    }

    // Set even when no user is authenticated, so the cookie still goes out on later requests.
    WFCookieJar.cookie = cookie;
  }

  /**
   * Fetch the cookie to add to web requests.
   * @return The cookie to add to web requests. Will return null if we don't have one.
   */
  public static String getCookie() {
    return WFCookieJar.cookie;
  }
}
