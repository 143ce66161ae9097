/*
 * Fetches a Firebase ID token for the signed-in Firebase user and passes it to the user center's
 * phone-auth login, sending any failure to the same callback. It also recognizes the request code
 * of the Firebase sign-in screen and signs out through AuthUI.
 */
package com.meldelix.words2.auth.domain;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FirebaseAuthManager {

    @Inject
    public FirebaseAuthManager() {
    }

    /**
     * With forceRefresh true, Firebase issues a new token instead of reusing a cached one. The
     * result arrives asynchronously. On success, the callback is passed on to
     * loginFirebasePhoneAuth, so the user center reports the final login outcome, not this method.
     */
    public void fetchAuthToken(boolean forceRefresh, final AppModelCallback<User> callback) {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
        // A user must already be signed in through the Firebase sign-in screen; otherwise the
        // callback fails at once and no token request is made.
        if (firebaseUser == null) {
            callback.onError(AppModelErrorCode.UnexpectedFailure, "Player is not Firebase Authenticated");
            return;
        }
        Task<GetTokenResult> task = firebaseUser.getIdToken(forceRefresh);
        task.addOnSuccessListener(getTokenResult -> loginWithFirebaseToken(callback, getTokenResult));
        task.addOnFailureListener(e -> reportTokenError(callback, e));
    }

    private static void loginWithFirebaseToken(AppModelCallback callback, GetTokenResult result) {
        String token = result.getToken();
        Words2Application.getInstance().getUserCenter().loginFirebasePhoneAuth(token, callback);
    }

    private static void reportTokenError(AppModelCallback callback, Exception e) {
        callback.onError(AppModelErrorCode.UnexpectedFailure, "Unable to fetch Firebase User Token: " + e.getMessage());
    }

    /**
     * 7777 matches the code FirebasePhoneAuthNavigator passes to startActivityForResult, so
     * activity result handling can route the sign-in result here; changing one value means
     * changing the other.
     */
    public static boolean isFirebaseRequestCode(int requestCode) {
        return requestCode == 7777;
    }

    public void signOut() {
        AuthUI.getInstance().signOut(WFApplication.getInstance().getApplicationContext());
    }
}
