/*
 * Fills in a signed-in Firebase user's missing display name or photo URI from the identity
 * provider's profile, as a continuation run after sign-in. then reads the AuthResult, checks both
 * profile fields, merges gaps from the provider's User, and sends one profile update whose outcome
 * is ignored before the original result is handed on. Each step goes through the public static
 * helpers below. Most of them log the call, check DexBridge.isSDKEnabled for Firebase Auth, and
 * time the real call between StartTimeStats.startMeasure and stopMeasure. The three Tasks helpers
 * only log and guard against a null receiver.
 */
package com.firebase.ui.auth.data.remote;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.User;
import com.firebase.ui.auth.util.data.TaskFailureLogger;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
/**
 * Fills in a signed in user's missing display name and photo from the provider's profile. The
 * {@link AuthResult} is always passed to the next task, even if updating the user's profile fails.
 */
public class ProfileMerger implements Continuation<AuthResult, Task<AuthResult>> {
    /**
     * Provider response whose User supplies fallback name and photo; it is only dereferenced in
     * then when the Firebase user lacks one of them.
     */
    private final IdpResponse mIdpResponse;

    /**
     * Stores the response without a null check; a null here fails only when then reaches the merge
     * step.
     */
    public ProfileMerger(IdpResponse idpResponse) {
        mIdpResponse = idpResponse;
    }

    @Override
    public Task<AuthResult> then(@NonNull Task<AuthResult> task) {
        // Task.getResult throws if the incoming sign-in task did not succeed, so a failed sign-in
        // stops here and its error flows on down the task chain.
        final AuthResult result = (AuthResult) getTaskResult(task);
        FirebaseUser user = getUserFromAuthResult(result);

        // Don't change user profile if this already exists
        String name = getDisplayName(user);
        Uri photoUri = getPhotoUrl(user);
        // Both fields must be present to skip the update: name "Ada" with a photo returns at once
        // with no network call, but name "Ada" with no photo falls through.
        if (!TextUtils.isEmpty(name) && photoUri != null) {
            // Wraps the unchanged result in an already completed task so callers chaining on this
            // continuation see the same type on both paths.
            return Tasks.forResult(result);
        }

        User profile = mIdpResponse.getUser();

        // Existing user values always win; only gaps are filled, so user name "" with provider
        // name "Ada" gives "Ada", while user name "Bob" stays "Bob".
        name = TextUtils.isEmpty(name) ? profile.getName() : name;
        // Same rule for the photo: a null user photo takes the provider's URI, which may itself be
        // null.
        photoUri = photoUri == null ? profile.getPhotoUri() : photoUri;

        // Builds the request innermost first: a new builder, then the display name, then the photo
        // URI, then build.
        UserProfileChangeRequest userProfile = buildProfileChangeRequest(
                setPhotoUri(
                        setDisplayName(newProfileChangeRequestBuilder(), name),
                        photoUri));

        // The failure listener only logs the update error; the continuation below never reads the
        // update task's result, so the chained task completes with the sign-in result whether the
        // update succeeded or failed.
        return continueWithTask(
                addOnFailureListener(
                        updateProfile(user, userProfile),
                        new TaskFailureLogger(
                                "ProfileMerger", "Error updating profile")),
                new Continuation<Void, Task<AuthResult>>() {
                    @Override
                    public Task<AuthResult> then(@NonNull Task<Void> task){
                        // Returns the AuthResult captured before the update, not anything from the
                        // Void update task.
                        return Tasks.forResult(result);
                    }
                });
    }

    /**
     * Returns the user from the result when Firebase Auth is enabled; otherwise returns
     * DexBridge.generateEmptyObject for the FirebaseUser type without touching the receiver.
     */
    public static FirebaseUser getUserFromAuthResult(com.google.firebase.auth.AuthResult receiver) {
        Logger.d("FirebaseAuthentication|SafeDK: Call> Lcom/google/firebase/auth/AuthResult;->getUser()Lcom/google/firebase/auth/FirebaseUser;");
        if (!DexBridge.isSDKEnabled("com.google.firebase.auth")) {
            return (com.google.firebase.auth.FirebaseUser) DexBridge.generateEmptyObject("Lcom/google/firebase/auth/FirebaseUser;");
        }

        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.firebase.auth",
                "Lcom/google/firebase/auth/AuthResult;->getUser()Lcom/google/firebase/auth/FirebaseUser;");
        FirebaseUser user = receiver.getUser();
        instance.stopMeasure("Lcom/google/firebase/auth/AuthResult;->getUser()Lcom/google/firebase/auth/FirebaseUser;");
        return user;
    }

    /**
     * Same pattern as getUserFromAuthResult, but for the user's display name; a disabled check
     * returns the generated empty String object instead.
     */
    public static String getDisplayName(com.google.firebase.auth.FirebaseUser receiver) {
        Logger.d("FirebaseAuthentication|SafeDK: Call> Lcom/google/firebase/auth/FirebaseUser;->getDisplayName()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.google.firebase.auth")) {
            return (java.lang.String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }

        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.firebase.auth",
                "Lcom/google/firebase/auth/FirebaseUser;->getDisplayName()Ljava/lang/String;");
        String displayName = receiver.getDisplayName();
        instance.stopMeasure("Lcom/google/firebase/auth/FirebaseUser;->getDisplayName()Ljava/lang/String;");
        return displayName;
    }

    /**
     * Reads the user's photo URL between the timing calls; when the check fails it returns a
     * generated Uri object rather than reading the user.
     */
    public static android.net.Uri getPhotoUrl(com.google.firebase.auth.FirebaseUser receiver) {
        Logger.d("FirebaseAuthentication|SafeDK: Call> Lcom/google/firebase/auth/FirebaseUser;->getPhotoUrl()Landroid/net/Uri;");
        if (!DexBridge.isSDKEnabled("com.google.firebase.auth")) {
            return (android.net.Uri) DexBridge.generateEmptyObject("Landroid/net/Uri;");
        }

        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.firebase.auth",
                "Lcom/google/firebase/auth/FirebaseUser;->getPhotoUrl()Landroid/net/Uri;");
        Uri photoUrl = receiver.getPhotoUrl();
        instance.stopMeasure("Lcom/google/firebase/auth/FirebaseUser;->getPhotoUrl()Landroid/net/Uri;");
        return photoUrl;
    }

    /**
     * Unlike the getters above, this returns null rather than a generated object when Firebase
     * Auth is not enabled, and no update request is sent.
     */
    public static com.google.android.gms.tasks.Task updateProfile(com.google.firebase.auth.FirebaseUser receiver, com.google.firebase.auth.UserProfileChangeRequest request) {
        Logger.d("FirebaseAuthentication|SafeDK: Call> Lcom/google/firebase/auth/FirebaseUser;->updateProfile(Lcom/google/firebase/auth/UserProfileChangeRequest;)Lcom/google/android/gms/tasks/Task;");
        if (!DexBridge.isSDKEnabled("com.google.firebase.auth")) {
            return null;
        }

        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.firebase.auth",
                "Lcom/google/firebase/auth/FirebaseUser;->updateProfile(Lcom/google/firebase/auth/UserProfileChangeRequest;)Lcom/google/android/gms/tasks/Task;");
        Task<Void> task = receiver.updateProfile(request);
        instance.stopMeasure("Lcom/google/firebase/auth/FirebaseUser;->updateProfile(Lcom/google/firebase/auth/UserProfileChangeRequest;)Lcom/google/android/gms/tasks/Task;");
        return task;
    }

    /**
     * Has no enabled check; a null receiver yields null, and otherwise the listener is attached
     * and the same task returned for chaining.
     */
    public static com.google.android.gms.tasks.Task addOnFailureListener(com.google.android.gms.tasks.Task receiver, com.google.android.gms.tasks.OnFailureListener onFailureListener) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/google/android/gms/tasks/Task;->addOnFailureListener(Lcom/google/android/gms/tasks/OnFailureListener;)Lcom/google/android/gms/tasks/Task;");
        if (receiver == null) {
            return null;
        }

        return receiver.addOnFailureListener(onFailureListener);
    }

    /**
     * A null receiver passes straight through as null; otherwise the continuation is attached and
     * its resulting task returned.
     */
    public static com.google.android.gms.tasks.Task continueWithTask(com.google.android.gms.tasks.Task receiver, com.google.android.gms.tasks.Continuation continuation) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/google/android/gms/tasks/Task;->continueWithTask(Lcom/google/android/gms/tasks/Continuation;)Lcom/google/android/gms/tasks/Task;");
        if (receiver == null) {
            return null;
        }

        return receiver.continueWithTask(continuation);
    }

    /**
     * Only a null task yields a generated empty Object; a non-null task goes straight to
     * getResult, which throws when that task failed.
     */
    public static java.lang.Object getTaskResult(com.google.android.gms.tasks.Task receiver) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/google/android/gms/tasks/Task;->getResult()Ljava/lang/Object;");
        if (receiver == null) {
            return DexBridge.generateEmptyObject("Ljava/lang/Object;");
        }

        return receiver.getResult();
    }

    /**
     * Calls build on the given builder when enabled; otherwise returns a generated
     * UserProfileChangeRequest object.
     */
    public static com.google.firebase.auth.UserProfileChangeRequest buildProfileChangeRequest(com.google.firebase.auth.UserProfileChangeRequest.Builder receiver) {
        Logger.d("FirebaseAuthentication|SafeDK: Call> Lcom/google/firebase/auth/UserProfileChangeRequest$Builder;->build()Lcom/google/firebase/auth/UserProfileChangeRequest;");
        if (!DexBridge.isSDKEnabled("com.google.firebase.auth")) {
            return (com.google.firebase.auth.UserProfileChangeRequest) DexBridge.generateEmptyObject("Lcom/google/firebase/auth/UserProfileChangeRequest;");
        }

        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.firebase.auth",
                "Lcom/google/firebase/auth/UserProfileChangeRequest$Builder;->build()Lcom/google/firebase/auth/UserProfileChangeRequest;");
        UserProfileChangeRequest request = receiver.build();
        instance.stopMeasure("Lcom/google/firebase/auth/UserProfileChangeRequest$Builder;->build()Lcom/google/firebase/auth/UserProfileChangeRequest;");
        return request;
    }

    /**
     * Creates a fresh builder for each call when enabled; a disabled check returns null, which the
     * setters below then receive.
     */
    public static com.google.firebase.auth.UserProfileChangeRequest.Builder newProfileChangeRequestBuilder() {
        Logger.d("FirebaseAuthentication|SafeDK: Call> Lcom/google/firebase/auth/UserProfileChangeRequest$Builder;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.google.firebase.auth")) {
            return null;
        }

        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.firebase.auth",
                "Lcom/google/firebase/auth/UserProfileChangeRequest$Builder;-><init>()V");
        UserProfileChangeRequest.Builder builder = new com.google.firebase.auth.UserProfileChangeRequest.Builder();
        instance.stopMeasure("Lcom/google/firebase/auth/UserProfileChangeRequest$Builder;-><init>()V");
        return builder;
    }

    /**
     * Sets the merged display name on the builder and returns the builder from that call; returns
     * null when the check fails.
     */
    public static com.google.firebase.auth.UserProfileChangeRequest.Builder setDisplayName(com.google.firebase.auth.UserProfileChangeRequest.Builder receiver, java.lang.String displayName) {
        Logger.d("FirebaseAuthentication|SafeDK: Call> Lcom/google/firebase/auth/UserProfileChangeRequest$Builder;->setDisplayName(Ljava/lang/String;)Lcom/google/firebase/auth/UserProfileChangeRequest$Builder;");
        if (!DexBridge.isSDKEnabled("com.google.firebase.auth")) {
            return null;
        }

        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.firebase.auth",
                "Lcom/google/firebase/auth/UserProfileChangeRequest$Builder;->setDisplayName(Ljava/lang/String;)Lcom/google/firebase/auth/UserProfileChangeRequest$Builder;");
        UserProfileChangeRequest.Builder builder = receiver.setDisplayName(displayName);
        instance.stopMeasure("Lcom/google/firebase/auth/UserProfileChangeRequest$Builder;->setDisplayName(Ljava/lang/String;)Lcom/google/firebase/auth/UserProfileChangeRequest$Builder;");
        return builder;
    }

    /**
     * Sets the merged photo URI the same way and returns the resulting builder, which
     * buildProfileChangeRequest consumes next.
     */
    public static com.google.firebase.auth.UserProfileChangeRequest.Builder setPhotoUri(com.google.firebase.auth.UserProfileChangeRequest.Builder receiver, android.net.Uri uri) {
        Logger.d("FirebaseAuthentication|SafeDK: Call> Lcom/google/firebase/auth/UserProfileChangeRequest$Builder;->setPhotoUri(Landroid/net/Uri;)Lcom/google/firebase/auth/UserProfileChangeRequest$Builder;");
        if (!DexBridge.isSDKEnabled("com.google.firebase.auth")) {
            return null;
        }

        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.firebase.auth",
                "Lcom/google/firebase/auth/UserProfileChangeRequest$Builder;->setPhotoUri(Landroid/net/Uri;)Lcom/google/firebase/auth/UserProfileChangeRequest$Builder;");
        UserProfileChangeRequest.Builder builder = receiver.setPhotoUri(uri);
        instance.stopMeasure("Lcom/google/firebase/auth/UserProfileChangeRequest$Builder;->setPhotoUri(Landroid/net/Uri;)Lcom/google/firebase/auth/UserProfileChangeRequest$Builder;");
        return builder;
    }
}
