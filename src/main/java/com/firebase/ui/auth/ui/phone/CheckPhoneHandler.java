/*
 * Drives the phone-number hint flow as a view model that publishes Resource<PhoneNumber> results.
 * fetchCredential builds a hint request asking for phone identifiers and gets a hint picker
 * PendingIntent from the credentials client. It publishes that intent inside a
 * PendingIntentRequiredException failure tagged with RC_HINT, so the observing screen can launch
 * it. The screen then passes the activity result to onActivityResult, which reads the chosen
 * Credential, formats its id for the current country and publishes the parsed number as a success.
 * Every Play services call goes through a static safedk_ wrapper that logs, checks an enabled flag
 * and times the call.
 */
package com.firebase.ui.auth.ui.phone;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.firebase.ui.auth.data.model.PendingIntentRequiredException;
import com.firebase.ui.auth.data.model.PhoneNumber;
import com.firebase.ui.auth.data.model.Resource;
import com.firebase.ui.auth.util.data.PhoneNumberUtils;
import com.firebase.ui.auth.viewmodel.AuthViewModelBase;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CheckPhoneHandler extends AuthViewModelBase<PhoneNumber> {
    /**
     * Request code carried with the hint picker PendingIntent; onActivityResult ignores results
     * that carry any other code.
     */
    private static final int RC_HINT = 101;

    public CheckPhoneHandler(Application application) {
        super(application);
    }

    /**
     * Nothing is launched here: the picker reaches the UI as a failure Resource holding the
     * PendingIntent and RC_HINT. The request is built inside out: create the builder, set phone
     * number identifiers supported to true, then build.
     */
    public void fetchCredential() {
        PendingIntent intent = safedk_CredentialsClient_getHintPickerIntent(
                safedk_Credentials_getClient(getApplication()),
                safedk_HintRequest$Builder_build_c3ad882121574371cbd2cf061f87a431(
                        safedk_HintRequest$Builder_setPhoneNumberIdentifierSupported_b37aad433679227fa6359dd94c4003a9(
                                safedk_HintRequest$Builder_init_3919e17625951ada223e7bd784434a51(), true)));

        setResult(Resource.<PhoneNumber>forFailure(new PendingIntentRequiredException(
                intent,
                RC_HINT)));
    }

    /**
     * A result with another request code returns at once. A result code other than RESULT_OK, such
     * as a cancelled picker, publishes nothing new.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only handle RC_HINT
        if (requestCode != RC_HINT) {
            return;
        }

        if (resultCode == Activity.RESULT_OK) {
            // The wrapper reads the extra from data, or substitutes a generated empty Parcelable
            // when data is null instead of dereferencing it.
            Credential cred = (Credential) safedk_Intent_getParcelableExtra(
                    data, Credential.EXTRA_KEY);

            // Format the phone number
            String phoneNumber = safedk_Credential_getId(cred);
            // When formatting yields null, the check below drops the result and nothing is
            // published.
            phoneNumber = PhoneNumberUtils.formatUsingCurrentCountry(phoneNumber, getApplication());

            if (phoneNumber != null) {
                // The formatted string is parsed into a PhoneNumber, and that value is the only
                // success this class publishes.
                PhoneNumber number = PhoneNumberUtils.getPhoneNumber(phoneNumber);
                setResult(Resource.forSuccess(number));
            }
        }
    }

    // Instrumented wrappers: each returns an empty value when the SDK is disabled.
    public static String safedk_Credential_getId(Credential credential) {
        // The wrappers share one order: log the call, return early if the owning SDK is reported
        // disabled, then run the real call between startMeasure and stopMeasure, which both
        // receive the same method signature string.
        Logger.d("GoogleAccountLogin|SafeDK: Call> Lcom/google/android/gms/auth/api/credentials/Credential;->getId()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.google.android.gms.auth")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.gms.auth",
                "Lcom/google/android/gms/auth/api/credentials/Credential;->getId()Ljava/lang/String;");
        String id = credential.getId();
        instance.stopMeasure("Lcom/google/android/gms/auth/api/credentials/Credential;->getId()Ljava/lang/String;");
        return id;
    }

    /**
     * When the auth SDK is disabled, fetchCredential receives a generated empty PendingIntent
     * instead of a real picker intent and still publishes it.
     */
    public static PendingIntent safedk_CredentialsClient_getHintPickerIntent(CredentialsClient client,
            HintRequest request) {
        Logger.d("GoogleAccountLogin|SafeDK: Call> Lcom/google/android/gms/auth/api/credentials/CredentialsClient;->getHintPickerIntent(Lcom/google/android/gms/auth/api/credentials/HintRequest;)Landroid/app/PendingIntent;");
        if (!DexBridge.isSDKEnabled("com.google.android.gms.auth")) {
            return (PendingIntent) DexBridge.generateEmptyObject("Landroid/app/PendingIntent;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.gms.auth",
                "Lcom/google/android/gms/auth/api/credentials/CredentialsClient;->getHintPickerIntent(Lcom/google/android/gms/auth/api/credentials/HintRequest;)Landroid/app/PendingIntent;");
        PendingIntent hintPickerIntent = client.getHintPickerIntent(request);
        instance.stopMeasure("Lcom/google/android/gms/auth/api/credentials/CredentialsClient;->getHintPickerIntent(Lcom/google/android/gms/auth/api/credentials/HintRequest;)Landroid/app/PendingIntent;");
        return hintPickerIntent;
    }

    /**
     * fetchCredential passes the Application from getApplication() as the context here.
     */
    public static CredentialsClient safedk_Credentials_getClient(Context context) {
        Logger.d("GoogleAccountLogin|SafeDK: Call> Lcom/google/android/gms/auth/api/credentials/Credentials;->getClient(Landroid/content/Context;)Lcom/google/android/gms/auth/api/credentials/CredentialsClient;");
        if (!DexBridge.isSDKEnabled("com.google.android.gms.auth")) {
            return (CredentialsClient) DexBridge.generateEmptyObject("Lcom/google/android/gms/auth/api/credentials/CredentialsClient;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.gms.auth",
                "Lcom/google/android/gms/auth/api/credentials/Credentials;->getClient(Landroid/content/Context;)Lcom/google/android/gms/auth/api/credentials/CredentialsClient;");
        CredentialsClient client = Credentials.getClient(context);
        instance.stopMeasure("Lcom/google/android/gms/auth/api/credentials/Credentials;->getClient(Landroid/content/Context;)Lcom/google/android/gms/auth/api/credentials/CredentialsClient;");
        return client;
    }

    /**
     * Takes the builder returned by the setter wrapper. When disabled, it returns a generated
     * empty HintRequest without touching the builder, which is null in that case.
     */
    public static HintRequest safedk_HintRequest$Builder_build_c3ad882121574371cbd2cf061f87a431(HintRequest.Builder builder) {
        Logger.d("GoogleAccountLogin|SafeDK: Call> Lcom/google/android/gms/auth/api/credentials/HintRequest$Builder;->build()Lcom/google/android/gms/auth/api/credentials/HintRequest;");
        if (!DexBridge.isSDKEnabled("com.google.android.gms.auth")) {
            return (HintRequest) DexBridge.generateEmptyObject("Lcom/google/android/gms/auth/api/credentials/HintRequest;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.gms.auth",
                "Lcom/google/android/gms/auth/api/credentials/HintRequest$Builder;->build()Lcom/google/android/gms/auth/api/credentials/HintRequest;");
        HintRequest request = builder.build();
        instance.stopMeasure("Lcom/google/android/gms/auth/api/credentials/HintRequest$Builder;->build()Lcom/google/android/gms/auth/api/credentials/HintRequest;");
        return request;
    }

    /**
     * Unlike the getter wrappers, the builder wrappers return plain null when disabled rather than
     * a generated empty object.
     */
    public static HintRequest.Builder safedk_HintRequest$Builder_init_3919e17625951ada223e7bd784434a51() {
        Logger.d("GoogleAccountLogin|SafeDK: Call> Lcom/google/android/gms/auth/api/credentials/HintRequest$Builder;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.google.android.gms.auth")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.gms.auth",
                "Lcom/google/android/gms/auth/api/credentials/HintRequest$Builder;-><init>()V");
        HintRequest.Builder builder = new HintRequest.Builder();
        instance.stopMeasure("Lcom/google/android/gms/auth/api/credentials/HintRequest$Builder;-><init>()V");
        return builder;
    }

    /**
     * fetchCredential passes true here. The value returned is the builder that the build wrapper
     * then consumes.
     */
    public static HintRequest.Builder safedk_HintRequest$Builder_setPhoneNumberIdentifierSupported_b37aad433679227fa6359dd94c4003a9(HintRequest.Builder builder,
            boolean supported) {
        Logger.d("GoogleAccountLogin|SafeDK: Call> Lcom/google/android/gms/auth/api/credentials/HintRequest$Builder;->setPhoneNumberIdentifierSupported(Z)Lcom/google/android/gms/auth/api/credentials/HintRequest$Builder;");
        if (!DexBridge.isSDKEnabled("com.google.android.gms.auth")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.gms.auth",
                "Lcom/google/android/gms/auth/api/credentials/HintRequest$Builder;->setPhoneNumberIdentifierSupported(Z)Lcom/google/android/gms/auth/api/credentials/HintRequest$Builder;");
        HintRequest.Builder result = builder.setPhoneNumberIdentifierSupported(supported);
        instance.stopMeasure("Lcom/google/android/gms/auth/api/credentials/HintRequest$Builder;->setPhoneNumberIdentifierSupported(Z)Lcom/google/android/gms/auth/api/credentials/HintRequest$Builder;");
        return result;
    }

    /**
     * Unlike the other wrappers in this class, this one checks for a null Intent rather than an
     * SDK flag. It reads the extra directly, with no timing.
     */
    public static Parcelable safedk_Intent_getParcelableExtra(Intent intent, String name) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getParcelableExtra(Ljava/lang/String;)Landroid/os/Parcelable;");
        if (intent == null) {
            return (Parcelable) DexBridge.generateEmptyObject("Landroid/os/Parcelable;");
        }
        return intent.getParcelableExtra(name);
    }
}
