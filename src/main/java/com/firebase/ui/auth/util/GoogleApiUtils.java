/*
 * Builds a Google Play services CredentialsClient whose options force the save-credential dialog,
 * passing each Play services call through a wrapper method. getCredentialsClient chains three
 * wrappers (builder construction, forceEnableSaveDialog, build) and hands the options to one of
 * two getClient wrappers, chosen by whether the context is an Activity. Each wrapper logs a debug
 * line and asks DexBridge whether the "com.google.android.gms.auth" key is enabled. If it is not,
 * the wrapper returns what DexBridge.generateEmptyObject makes for the return type, or null for
 * the builder. Otherwise it brackets the real call with start and stop measurements on the shared
 * StartTimeStats singleton.
 */
package com.firebase.ui.auth.util;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Utility class for interactions between the Google Identity APIs and this library including
 * internal helper methods.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class GoogleApiUtils {
    /**
     * Throwing rather than only being private means even a reflective instantiation fails, so the
     * class is usable only through its static methods.
     */
    private GoogleApiUtils() {
        throw new AssertionError("No instance for you!");
    }

    /**
     * Returns a client from the Activity overload when the context is an Activity, and from the
     * plain Context overload otherwise.
     */
    @NonNull
    public static CredentialsClient getCredentialsClient(@NonNull Context context) {
        // The calls run innermost first: construct the builder, enable the forced save dialog,
        // then build. When the SDK key is disabled, the first wrapper yields null, but the next
        // two check the same key first and return before touching their argument.
        CredentialsOptions options = safedk_CredentialsOptions$Builder_build_fcf5a69643f9d4d1dec23ed068e4ca90(
                safedk_CredentialsOptions$Builder_forceEnableSaveDialog_2f2e35049ecc39dc464265f58fffa9c8(
                        safedk_CredentialsOptions$Builder_init_deec9ad9b65bbff4adc055269a4d818b()));
        // Overloads are picked at compile time from the static type, so the cast below is what
        // routes an Activity to the Activity overload; without it, every call would take the
        // Context overload.
        if (context instanceof Activity) {
            return safedk_Credentials_getClient((Activity) context, options);
        } else {
            return safedk_Credentials_getClient(context, options);
        }
    }

    // SafeDK-instrumented wrappers: each logs the call, skips it when the SDK is disabled,
    // and measures its duration otherwise.

    public static CredentialsOptions safedk_CredentialsOptions$Builder_build_fcf5a69643f9d4d1dec23ed068e4ca90(CredentialsOptions.Builder builder) {
        Logger.d("GoogleAccountLogin|SafeDK: Call> Lcom/google/android/gms/auth/api/credentials/CredentialsOptions$Builder;->build()Lcom/google/android/gms/auth/api/credentials/CredentialsOptions;");
        // When the key is disabled the real build call is skipped entirely, and no timing is
        // recorded.
        if (!DexBridge.isSDKEnabled("com.google.android.gms.auth")) {
            return (CredentialsOptions) DexBridge.generateEmptyObject("Lcom/google/android/gms/auth/api/credentials/CredentialsOptions;");
        }
        // startMeasure takes the SDK key plus a call signature, while stopMeasure takes only the
        // signature, so both signature strings must match exactly for the pair to line up.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.gms.auth",
                "Lcom/google/android/gms/auth/api/credentials/CredentialsOptions$Builder;->build()Lcom/google/android/gms/auth/api/credentials/CredentialsOptions;");
        // The measurement wraps only this call; if build throws, stopMeasure is never reached for
        // this start.
        CredentialsOptions options = builder.build();
        instance.stopMeasure("Lcom/google/android/gms/auth/api/credentials/CredentialsOptions$Builder;->build()Lcom/google/android/gms/auth/api/credentials/CredentialsOptions;");
        return options;
    }

    public static CredentialsOptions.Builder safedk_CredentialsOptions$Builder_forceEnableSaveDialog_2f2e35049ecc39dc464265f58fffa9c8(CredentialsOptions.Builder builder) {
        Logger.d("GoogleAccountLogin|SafeDK: Call> Lcom/google/android/gms/auth/api/credentials/CredentialsOptions$Builder;->forceEnableSaveDialog()Lcom/google/android/gms/auth/api/credentials/CredentialsOptions$Builder;");
        if (!DexBridge.isSDKEnabled("com.google.android.gms.auth")) {
            return (CredentialsOptions.Builder) DexBridge.generateEmptyObject("Lcom/google/android/gms/auth/api/credentials/CredentialsOptions$Builder;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.gms.auth",
                "Lcom/google/android/gms/auth/api/credentials/CredentialsOptions$Builder;->forceEnableSaveDialog()Lcom/google/android/gms/auth/api/credentials/CredentialsOptions$Builder;");
        // Returns the builder that forceEnableSaveDialog yields, not necessarily the argument, so
        // callers must chain on the returned value.
        CredentialsOptions.Builder result = builder.forceEnableSaveDialog();
        instance.stopMeasure("Lcom/google/android/gms/auth/api/credentials/CredentialsOptions$Builder;->forceEnableSaveDialog()Lcom/google/android/gms/auth/api/credentials/CredentialsOptions$Builder;");
        return result;
    }

    /**
     * Unlike the other wrappers, this one returns null rather than a generated object when the key
     * is disabled, so its result must not be used without that same check.
     */
    public static CredentialsOptions.Builder safedk_CredentialsOptions$Builder_init_deec9ad9b65bbff4adc055269a4d818b() {
        Logger.d("GoogleAccountLogin|SafeDK: Call> Lcom/google/android/gms/auth/api/credentials/CredentialsOptions$Builder;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.google.android.gms.auth")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.gms.auth",
                "Lcom/google/android/gms/auth/api/credentials/CredentialsOptions$Builder;-><init>()V");
        // A fresh builder is made on every call; nothing is cached between calls to
        // getCredentialsClient.
        CredentialsOptions.Builder builder = new CredentialsOptions.Builder();
        instance.stopMeasure("Lcom/google/android/gms/auth/api/credentials/CredentialsOptions$Builder;-><init>()V");
        return builder;
    }

    /**
     * Activity overload, reached from getCredentialsClient only after the instanceof check
     * succeeds.
     */
    public static CredentialsClient safedk_Credentials_getClient(Activity activity,
            CredentialsOptions options) {
        Logger.d("GoogleAccountLogin|SafeDK: Call> Lcom/google/android/gms/auth/api/credentials/Credentials;->getClient(Landroid/app/Activity;Lcom/google/android/gms/auth/api/credentials/CredentialsOptions;)Lcom/google/android/gms/auth/api/credentials/CredentialsClient;");
        if (!DexBridge.isSDKEnabled("com.google.android.gms.auth")) {
            return (CredentialsClient) DexBridge.generateEmptyObject("Lcom/google/android/gms/auth/api/credentials/CredentialsClient;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.gms.auth",
                "Lcom/google/android/gms/auth/api/credentials/Credentials;->getClient(Landroid/app/Activity;Lcom/google/android/gms/auth/api/credentials/CredentialsOptions;)Lcom/google/android/gms/auth/api/credentials/CredentialsClient;");
        // Passes the Activity through so Play services receives it as an Activity rather than a
        // plain Context.
        CredentialsClient client = Credentials.getClient(activity, options);
        instance.stopMeasure("Lcom/google/android/gms/auth/api/credentials/Credentials;->getClient(Landroid/app/Activity;Lcom/google/android/gms/auth/api/credentials/CredentialsOptions;)Lcom/google/android/gms/auth/api/credentials/CredentialsClient;");
        return client;
    }

    /**
     * Context overload, used for any context that is not an Activity, such as an application
     * context.
     */
    public static CredentialsClient safedk_Credentials_getClient(Context context,
            CredentialsOptions options) {
        Logger.d("GoogleAccountLogin|SafeDK: Call> Lcom/google/android/gms/auth/api/credentials/Credentials;->getClient(Landroid/content/Context;Lcom/google/android/gms/auth/api/credentials/CredentialsOptions;)Lcom/google/android/gms/auth/api/credentials/CredentialsClient;");
        if (!DexBridge.isSDKEnabled("com.google.android.gms.auth")) {
            return (CredentialsClient) DexBridge.generateEmptyObject("Lcom/google/android/gms/auth/api/credentials/CredentialsClient;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.android.gms.auth",
                "Lcom/google/android/gms/auth/api/credentials/Credentials;->getClient(Landroid/content/Context;Lcom/google/android/gms/auth/api/credentials/CredentialsOptions;)Lcom/google/android/gms/auth/api/credentials/CredentialsClient;");
        // Same measure-and-call pattern as the Activity overload, differing only in the getClient
        // variant and the signature string that pairs start with stop.
        CredentialsClient client = Credentials.getClient(context, options);
        instance.stopMeasure("Lcom/google/android/gms/auth/api/credentials/Credentials;->getClient(Landroid/content/Context;Lcom/google/android/gms/auth/api/credentials/CredentialsOptions;)Lcom/google/android/gms/auth/api/credentials/CredentialsClient;");
        return client;
    }
}
