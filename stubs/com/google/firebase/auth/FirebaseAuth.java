/* Stand-in for Firebase Authentication (not served): lets the project's code run; signs nobody in. */
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Nobody is signed in. */
    public FirebaseUser getCurrentUser() {
        return null;
    }

    /**
     * A no-op here, whereas Firebase sets its auth language from the app's locale.
     */
    public void useAppLanguage() {
    }
}
