/* Stand-in for Firebase Authentication (not served): lets the project's code run; signs nobody in. */
package com.google.firebase.auth;

public class GetTokenResult {

    /**
     * Always null, whereas Firebase returns the ID token string.
     */
    public String getToken() {
        return null;
    }
}
