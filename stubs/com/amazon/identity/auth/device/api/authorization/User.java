/* Stand-in for Login with Amazon (not served): lets the project's code run; signs nobody in. */
package com.amazon.identity.auth.device.api.authorization;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;

public class User {

    /** Nobody is signed in: the listener gets an error. */
    public static void fetch(Context context, Listener<User, AuthError> listener) {
        listener.onError(AuthorizationManager.notSignedIn());
    }

    public String getUserId() {
        // Always null in this stub.
        return null;
    }
}
