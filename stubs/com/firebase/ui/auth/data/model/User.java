/* Stand-in for FirebaseUI Auth (not served): lets the project's code run; its sign-in screen signs nobody in. */
package com.firebase.ui.auth.data.model;

import android.net.Uri;

public class User {

    /**
     * Always null here, unlike FirebaseUI, which returns the name the user was built with.
     */
    public String getName() {
        return null;
    }

    public Uri getPhotoUri() {
        return null;
    }
}
