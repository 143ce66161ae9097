/* Stand-in for FirebaseUI Auth (not served): lets the project's code run; its sign-in screen signs nobody in. */
package com.firebase.ui.auth;

import com.firebase.ui.auth.data.model.User;

public class IdpResponse {

    /**
     * Always null; FirebaseUI gives the signed-in user.
     */
    public User getUser() {
        return null;
    }
}
