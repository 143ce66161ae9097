/* Stand-in for Login with Amazon (not served): lets the project's code run; signs nobody in. */
package com.amazon.identity.auth.device.api.authorization;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;

public class AuthorizationManager {

    /** No Amazon server is reachable: the request context's listener gets an error. */
    public static void authorize(AuthorizeRequest request) {
        // Calls the listener at once, before authorize returns, unlike Login with Amazon, which
        // answers asynchronously.
        request.getRequestContext().onError(notSignedIn());
    }

    /** Nobody is signed in, so there is no token: the listener gets an error. */
    public static void getToken(Context context, Scope[] scopes, Listener<AuthorizeResult, AuthError> listener) {
        listener.onError(notSignedIn());
    }

    /** Nobody is signed in, so signing out is done at once. */
    public static void signOut(Context context, Listener<Void, AuthError> listener) {
        listener.onSuccess(null);
    }

    static AuthError notSignedIn() {
        return new AuthError("Login with Amazon is not available: nobody is signed in", AuthError.ERROR_TYPE.ERROR_NETWORK);
    }
}
