/*
 * Defines the exception for a rejected weak password, carrying an optional reason alongside the
 * inherited error code and message. Both the reason getter and the public constructor are wrapped
 * in logging, a check of whether the com.google.firebase.auth SDK is enabled, and StartTimeStats
 * timing. The public constructor chains through two private constructors so these steps run before
 * the superclass constructor.
 */
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Thrown when a request to create or update a user used a weak password.
 */
public final class FirebaseAuthWeakPasswordException
    extends FirebaseAuthInvalidCredentialsException {

  /**
   * Stays null when null is passed or when the exception is built while the SDK is disabled.
   */
  private String reason;

  @Nullable
  public final String getReason() {
        
    
            Logger.d("FirebaseAuthentication|SafeDK: Execution> Lcom/google/firebase/auth/FirebaseAuthWeakPasswordException;->getReason()Ljava/lang/String;");
    
            // When the SDK is disabled, the getter returns the generated placeholder without
            // reading the field or starting a measurement.
            if(!DexBridge.isSDKEnabled("com.google.firebase.auth")){
            return (String)DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
    String result = null;
    
            StartTimeStats.getInstance().startMeasure("com.google.firebase.auth","Lcom/google/firebase/auth/FirebaseAuthWeakPasswordException;->getReason()Ljava/lang/String;");
            // The startMeasure and stopMeasure calls around this read use the same getReason
            // signature string.
            result = safedk_FirebaseAuthWeakPasswordException_getReason();
            StartTimeStats.getInstance().stopMeasure("Lcom/google/firebase/auth/FirebaseAuthWeakPasswordException;->getReason()Ljava/lang/String;");

    return result;
  }
  @Nullable
  public String safedk_FirebaseAuthWeakPasswordException_getReason() {
    return reason;
  }


  public FirebaseAuthWeakPasswordException(
      @NonNull String errorCode, @NonNull String message, @Nullable String reason) {
    // Evaluating the extra argument logs the construction before the chain moves on to the two
    // private constructors.
    this(errorCode, message, reason, logConstructionAndGetStats());
    // Runs only after the whole chain, including the superclass constructor, has finished.
    StartTimeStats.getInstance().stopMeasure("Lcom/google/firebase/auth/FirebaseAuthWeakPasswordException;-><init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
  }

  private FirebaseAuthWeakPasswordException(
      String errorCode, String message, String reason, StartTimeStats startTimeStats) {
    this(logConstructionAndCheckEnabled(), errorCode, message, reason);
  }

  // When the SDK is disabled the exception only carries the disabled notice and no reason.
  private FirebaseAuthWeakPasswordException(
      boolean sdkEnabled, String errorCode, String message, String reason) {
    super(errorCode, sdkEnabled ? message : "SafeDK: SDK com.google.firebase.auth has been disabled");
    if (sdkEnabled) {
      this.reason = reason;
    }
  }

  // Runs before the delegating constructor call, so it logs and fetches the stats here.
  private static StartTimeStats logConstructionAndGetStats() {
    Logger.d("FirebaseAuthentication|SafeDK: Execution> Lcom/google/firebase/auth/FirebaseAuthWeakPasswordException;-><init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
    return StartTimeStats.getInstance();
  }

  // Runs before the superclass constructor call, so it logs and checks the SDK state here.
  private static boolean logConstructionAndCheckEnabled() {
    Logger.d("FirebaseAuthentication|SafeDK: Execution> Lcom/google/firebase/auth/FirebaseAuthWeakPasswordException;-><init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
    // The returned flag decides whether the real message and reason are kept or replaced by the
    // disabled notice.
    return DexBridge.startMeasureIfSDKEnabled("com.google.firebase.auth|Lcom/google/firebase/auth/FirebaseAuthWeakPasswordException;-><init>(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
  }

}
