/* Stand-in for Firebase Authentication (not served): lets the project's code run; signs nobody in. */
package com.google.firebase.auth;

import android.net.Uri;

public class UserProfileChangeRequest {

    public static class Builder {

        /**
         * The setters drop their values, whereas Firebase's built request carries them.
         */
        public Builder setDisplayName(String displayName) {
            return this;
        }

        public Builder setPhotoUri(Uri photoUri) {
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest();
        }
    }
}
