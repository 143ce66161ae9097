/* Stand-in for Firebase Authentication (not served): lets the project's code run; signs nobody in. */
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {

    public abstract String getDisplayName();

    public abstract Uri getPhotoUrl();

    public abstract String getEmail();

    public abstract String getPhoneNumber();

    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);

    public abstract Task<Void> updateProfile(UserProfileChangeRequest request);
}
