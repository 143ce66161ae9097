/* Stand-in for Login with Amazon (not served): lets the project's code run; signs nobody in. */
package com.amazon.identity.auth.device.api.authorization;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;

public class AuthorizationManager {

    public static void authorize(AuthorizeRequest request) {
    }

    public static void getToken(Context context, Scope[] scopes, Listener<AuthorizeResult, AuthError> listener) {
    }

    public static void signOut(Context context, Listener<Void, AuthError> listener) {
    }
}
