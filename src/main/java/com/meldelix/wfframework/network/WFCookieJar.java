/*
 * Keeps the signed-in user and the current session cookie as process-wide static state, with both
 * setters synchronized so that cookie and user change together. Setting a user adopts that user's
 * stored cookie, and setting a cookie copies it onto the current user and into local storage when
 * it differs. The getters read the fields without locking.
 */
package com.meldelix.wfframework.network;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;

public class WFCookieJar {
    private static String cookie;
    private static User authenticatedUser;

    /**
     * A null user clears the cookie, while a user whose cookie is null keeps the previous cookie
     * value.
     */
    public static synchronized void setAuthenticatedUser(User __authenticatedUser) {
        if (__authenticatedUser == null) {
            cookie = null;
        } else {
            if (__authenticatedUser.getGWFCookie() != null) {
                cookie = __authenticatedUser.getGWFCookie();
            }
        }
        authenticatedUser = __authenticatedUser;
    }

    @Nullable
    public static User getAuthenticatedUser() {
        return authenticatedUser;
    }

    @Nullable
    public static String getUserAuthentication() {
        return authenticatedUser != null ? authenticatedUser.getEncodedAuthentication() : null;
    }

    public static synchronized void setCookie(String __cookie) {
        // Null or empty cookies are ignored and the existing value stays.
        if (!TextUtils.isEmpty(__cookie)) {
            if (authenticatedUser != null && !__cookie.equals(authenticatedUser.getGWFCookie())) {
                authenticatedUser.setGWFCookie(__cookie);
                // If local storage has no current user the error is swallowed; the in-memory user
                // and cookie are still updated.
                try {
                    WFApplication.getInstance().getLocalStorage().updateCurrentUserGWFCookie(__cookie);
                } catch (UserNotFoundException e) {
                    //noop
                }
            }
            cookie = __cookie;
        }
    }

    @Nullable
    public static String getCookie() {
        return cookie;
    }
}
