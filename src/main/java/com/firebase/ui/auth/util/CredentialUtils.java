/*
 * Builds a Play services Credential from a signed-in FirebaseUser. buildCredential uses the user's
 * email as the id, falling back to the phone number, and adds the display name and photo. It then
 * sets either the password or the account type, and returns null when there is no id or when both
 * password and accountType are null. buildCredentialOrThrow turns that null into an
 * IllegalStateException for callers that need a credential. Each Firebase and Play services call
 * goes through a static safedk_ wrapper that logs, checks whether the owning SDK is enabled and
 * times the call.
 */
package com.firebase.ui.auth.util;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.firebase.auth.FirebaseUser;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Helpers for using credentials.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CredentialUtils {
    /**
     * The throwing private constructor keeps this a static-only helper, so even reflective
     * instantiation fails.
     */
    private CredentialUtils() {
        throw new AssertionError("No instance for you!");
    }

    @Nullable
    public static Credential buildCredential(@NonNull FirebaseUser firebaseUser,
                                             @Nullable String password,
                                             @Nullable String accountType) {
        // Email is preferred as the credential id, and the phone number is read as the fallback.
        String id = safedk_FirebaseUser_getEmail(firebaseUser);
        String phoneId = safedk_FirebaseUser_getPhoneNumber(firebaseUser);
        // The photo Uri is re-parsed from its string form, and null stays null. The getter wrapper
        // runs twice, once for the null test and once for the value, so it logs and times two
        // calls.
        Uri photoUri = safedk_FirebaseUser_getPhotoUrl(firebaseUser) == null
                ? null
                : Uri.parse(safedk_FirebaseUser_getPhotoUrl(firebaseUser).toString());

        // TextUtils.isEmpty treats null and "" alike. For example, email null and phone "" return
        // null here before any builder is created.
        if (TextUtils.isEmpty(id) && TextUtils.isEmpty(phoneId)) {
            return null;
        }

        // An empty password still passes this check. For example, password "" with accountType
        // null reaches the branch below, which calls setAccountType with null.
        if (password == null && accountType == null) {
            return null;
        }

        // The builder is built inside out: start with the chosen id, then set the display name,
        // then set photoUri, which may be null. For example, email null and phone "+15550100" give
        // a builder whose id is "+15550100".
        Credential.Builder builder = safedk_Credential$Builder_setProfilePictureUri_b114cb23a4278af45db5e2c30f0b0de2(
                safedk_Credential$Builder_setName_657df3651b279773e20b5d5cec76cf85(
                        safedk_Credential$Builder_init_3b564883ce6bc491ec3c88f0c24efe7e(TextUtils.isEmpty(id) ? phoneId : id),
                        safedk_FirebaseUser_getDisplayName(firebaseUser)),
                photoUri);
        // A non-empty password takes precedence, so only one of password or account type is set.
        // The setter's return value is discarded, and the setter is relied on to change builder in
        // place.
        if (TextUtils.isEmpty(password)) {
            safedk_Credential$Builder_setAccountType_67e2b4a7610782f747c734e1b0d67392(builder, accountType);
        } else {
            safedk_Credential$Builder_setPassword_9bfd924d71f94f0d93cd0cfa385deecc(builder, password);
        }

        return safedk_Credential$Builder_build_5917d72527cffc61da78ef91963bd534(builder);
    }

    @NonNull
    public static Credential buildCredentialOrThrow(@NonNull FirebaseUser firebaseUser,
                                                    @Nullable String password,
                                                    @Nullable String accountType) {
        // Only a null from buildCredential causes the exception, meaning no email or phone, or
        // both password and accountType null. Any other result is returned as is.
        Credential cred = buildCredential(firebaseUser, password, accountType);
        if (cred == null) throw new IllegalStateException("Unable to build credential");
        return cred;
    }

    // Instrumented wrappers: each returns an empty value when the SDK is disabled.
    public static Credential safedk_Credential$Builder_build_5917d72527cffc61da78ef91963bd534(Credential.Builder builder) {
        // Consumes the builder that buildCredential assembled and configured. When the auth SDK is
        // disabled, it returns a generated empty Credential without calling build.
        Logger.d("GoogleAccountLogin|SafeDK: Call> Lcom/google/android/gms/auth/api/credentials/Credential$Builder;->build()Lcom/google/android/gms/auth/api/credentials/Credential;");
        if (!DexBridge.isSDKEnabled("com.google.android.gms.auth")) {
            return (Credential) DexBridge.generateEmptyObject("Lcom/google/android/gms/auth/api/credentials/Credential;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.gms.auth",
                "Lcom/google/android/gms/auth/api/credentials/Credential$Builder;->build()Lcom/google/android/gms/auth/api/credentials/Credential;");
        Credential credential = builder.build();
        instance.stopMeasure("Lcom/google/android/gms/auth/api/credentials/Credential$Builder;->build()Lcom/google/android/gms/auth/api/credentials/Credential;");
        return credential;
    }

    /**
     * Receives the email or phone id chosen in buildCredential. When disabled it returns null, and
     * the setName and setProfilePictureUri wrappers that follow also return null without touching
     * their builder, because their enabled check comes first.
     */
    public static Credential.Builder safedk_Credential$Builder_init_3b564883ce6bc491ec3c88f0c24efe7e(String id) {
        Logger.d("GoogleAccountLogin|SafeDK: Call> Lcom/google/android/gms/auth/api/credentials/Credential$Builder;-><init>(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.google.android.gms.auth")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.gms.auth",
                "Lcom/google/android/gms/auth/api/credentials/Credential$Builder;-><init>(Ljava/lang/String;)V");
        Credential.Builder builder = new Credential.Builder(id);
        instance.stopMeasure("Lcom/google/android/gms/auth/api/credentials/Credential$Builder;-><init>(Ljava/lang/String;)V");
        return builder;
    }

    public static Credential.Builder safedk_Credential$Builder_setAccountType_67e2b4a7610782f747c734e1b0d67392(Credential.Builder builder,
            String accountType) {
        // Used only when the password is empty. accountType may be null here, as in the
        // empty-password case checked in buildCredential.
        Logger.d("GoogleAccountLogin|SafeDK: Call> Lcom/google/android/gms/auth/api/credentials/Credential$Builder;->setAccountType(Ljava/lang/String;)Lcom/google/android/gms/auth/api/credentials/Credential$Builder;");
        if (!DexBridge.isSDKEnabled("com.google.android.gms.auth")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.gms.auth",
                "Lcom/google/android/gms/auth/api/credentials/Credential$Builder;->setAccountType(Ljava/lang/String;)Lcom/google/android/gms/auth/api/credentials/Credential$Builder;");
        Credential.Builder result = builder.setAccountType(accountType);
        instance.stopMeasure("Lcom/google/android/gms/auth/api/credentials/Credential$Builder;->setAccountType(Ljava/lang/String;)Lcom/google/android/gms/auth/api/credentials/Credential$Builder;");
        return result;
    }

    public static Credential.Builder safedk_Credential$Builder_setName_657df3651b279773e20b5d5cec76cf85(Credential.Builder builder,
            String name) {
        // Receives the display name from safedk_FirebaseUser_getDisplayName, which may itself be a
        // generated empty String when Firebase auth is disabled.
        Logger.d("GoogleAccountLogin|SafeDK: Call> Lcom/google/android/gms/auth/api/credentials/Credential$Builder;->setName(Ljava/lang/String;)Lcom/google/android/gms/auth/api/credentials/Credential$Builder;");
        if (!DexBridge.isSDKEnabled("com.google.android.gms.auth")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.gms.auth",
                "Lcom/google/android/gms/auth/api/credentials/Credential$Builder;->setName(Ljava/lang/String;)Lcom/google/android/gms/auth/api/credentials/Credential$Builder;");
        Credential.Builder result = builder.setName(name);
        instance.stopMeasure("Lcom/google/android/gms/auth/api/credentials/Credential$Builder;->setName(Ljava/lang/String;)Lcom/google/android/gms/auth/api/credentials/Credential$Builder;");
        return result;
    }

    public static Credential.Builder safedk_Credential$Builder_setPassword_9bfd924d71f94f0d93cd0cfa385deecc(Credential.Builder builder,
            String password) {
        // Reached only with a non-empty password. This is the branch that takes precedence over
        // the account type.
        Logger.d("GoogleAccountLogin|SafeDK: Call> Lcom/google/android/gms/auth/api/credentials/Credential$Builder;->setPassword(Ljava/lang/String;)Lcom/google/android/gms/auth/api/credentials/Credential$Builder;");
        if (!DexBridge.isSDKEnabled("com.google.android.gms.auth")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.gms.auth",
                "Lcom/google/android/gms/auth/api/credentials/Credential$Builder;->setPassword(Ljava/lang/String;)Lcom/google/android/gms/auth/api/credentials/Credential$Builder;");
        Credential.Builder result = builder.setPassword(password);
        instance.stopMeasure("Lcom/google/android/gms/auth/api/credentials/Credential$Builder;->setPassword(Ljava/lang/String;)Lcom/google/android/gms/auth/api/credentials/Credential$Builder;");
        return result;
    }

    public static Credential.Builder safedk_Credential$Builder_setProfilePictureUri_b114cb23a4278af45db5e2c30f0b0de2(Credential.Builder builder,
            Uri uri) {
        // The Uri comes from the re-parsed photo URL and can be null when the user has no photo.
        Logger.d("GoogleAccountLogin|SafeDK: Call> Lcom/google/android/gms/auth/api/credentials/Credential$Builder;->setProfilePictureUri(Landroid/net/Uri;)Lcom/google/android/gms/auth/api/credentials/Credential$Builder;");
        if (!DexBridge.isSDKEnabled("com.google.android.gms.auth")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.gms.auth",
                "Lcom/google/android/gms/auth/api/credentials/Credential$Builder;->setProfilePictureUri(Landroid/net/Uri;)Lcom/google/android/gms/auth/api/credentials/Credential$Builder;");
        Credential.Builder result = builder.setProfilePictureUri(uri);
        instance.stopMeasure("Lcom/google/android/gms/auth/api/credentials/Credential$Builder;->setProfilePictureUri(Landroid/net/Uri;)Lcom/google/android/gms/auth/api/credentials/Credential$Builder;");
        return result;
    }

    public static String safedk_FirebaseUser_getDisplayName(FirebaseUser user) {
        // The FirebaseUser wrappers check the com.google.firebase.auth flag instead of the gms
        // auth flag. So a user's fields can still be read while the Credential builder wrappers
        // are disabled, or the reverse.
        Logger.d("FirebaseAuthentication|SafeDK: Call> Lcom/google/firebase/auth/FirebaseUser;->getDisplayName()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.google.firebase.auth")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.firebase.auth",
                "Lcom/google/firebase/auth/FirebaseUser;->getDisplayName()Ljava/lang/String;");
        String displayName = user.getDisplayName();
        instance.stopMeasure("Lcom/google/firebase/auth/FirebaseUser;->getDisplayName()Ljava/lang/String;");
        return displayName;
    }

    public static String safedk_FirebaseUser_getEmail(FirebaseUser user) {
        // Its result is the preferred credential id. A null or empty value moves buildCredential
        // to the phone number.
        Logger.d("FirebaseAuthentication|SafeDK: Call> Lcom/google/firebase/auth/FirebaseUser;->getEmail()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.google.firebase.auth")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.firebase.auth",
                "Lcom/google/firebase/auth/FirebaseUser;->getEmail()Ljava/lang/String;");
        String email = user.getEmail();
        instance.stopMeasure("Lcom/google/firebase/auth/FirebaseUser;->getEmail()Ljava/lang/String;");
        return email;
    }

    public static String safedk_FirebaseUser_getPhoneNumber(FirebaseUser user) {
        // Its result is used as the id only when the email is empty. If both are empty,
        // buildCredential returns null.
        Logger.d("FirebaseAuthentication|SafeDK: Call> Lcom/google/firebase/auth/FirebaseUser;->getPhoneNumber()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.google.firebase.auth")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.firebase.auth",
                "Lcom/google/firebase/auth/FirebaseUser;->getPhoneNumber()Ljava/lang/String;");
        String phoneNumber = user.getPhoneNumber();
        instance.stopMeasure("Lcom/google/firebase/auth/FirebaseUser;->getPhoneNumber()Ljava/lang/String;");
        return phoneNumber;
    }

    public static Uri safedk_FirebaseUser_getPhotoUrl(FirebaseUser user) {
        Logger.d("FirebaseAuthentication|SafeDK: Call> Lcom/google/firebase/auth/FirebaseUser;->getPhotoUrl()Landroid/net/Uri;");
        // When disabled, a generated empty Uri is returned, and buildCredential's null test then
        // depends on what that empty object is.
        if (!DexBridge.isSDKEnabled("com.google.firebase.auth")) {
            return (Uri) DexBridge.generateEmptyObject("Landroid/net/Uri;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.firebase.auth",
                "Lcom/google/firebase/auth/FirebaseUser;->getPhotoUrl()Landroid/net/Uri;");
        Uri photoUrl = user.getPhotoUrl();
        instance.stopMeasure("Lcom/google/firebase/auth/FirebaseUser;->getPhotoUrl()Landroid/net/Uri;");
        return photoUrl;
    }
}
