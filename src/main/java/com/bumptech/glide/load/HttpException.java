/*
 * An IOException that carries an HTTP status code, with SafeDK instrumentation that logs and times
 * each public constructor and the status getter. The enabled flag is worked out while the
 * arguments of each this(...) call are evaluated, so the logging and timing helpers run before the
 * private constructor stores anything. Chained construction (int to String-int to
 * String-int-Throwable) is timed by nested helpers whose measures start and stop inside the outer
 * one. getStatusCode checks the enabled state again each time it is read.
 */
package com.bumptech.glide.load;

import androidx.annotation.Nullable;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.IOException;

public final class HttpException extends IOException {
  private static final long serialVersionUID = 1L;

  private static final String DISABLED_MESSAGE = "SafeDK: SDK com.bumptech.glide has been disabled";

  /**
   * Not final because the private constructor assigns it only when the SDK is enabled; otherwise
   * it keeps the default 0.
   */
  private int statusCode;

  public HttpException(int statusCode) {
    // Example: new HttpException(404) with the SDK enabled gives the message ending in 404, status
    // 404 and no cause, and starts three nested measures; && short-circuits, so a false first
    // check skips the nested helpers entirely.
    this("Http request failed with status code: " + statusCode, statusCode, null,
        startExecution("Glide|SafeDK: Execution> Lcom/bumptech/glide/load/HttpException;-><init>(I)V",
            "com.bumptech.glide|Lcom/bumptech/glide/load/HttpException;-><init>(I)V")
            && runStatusCodeConstructor());
    StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/load/HttpException;-><init>(I)V");
  }

  public HttpException(String message) {
    // -1 marks a status that was not given, but it is stored only when enabled; a disabled
    // construction leaves 0.
    this(message, -1, null,
        startExecution("Glide|SafeDK: Execution> Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;)V",
            "com.bumptech.glide|Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;)V")
            && runStatusCodeConstructor());
    StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;)V");
  }

  public HttpException(String message, int statusCode) {
    // Skips the String-int measure, since this constructor is that step, and times only the
    // three-argument step below it.
    this(message, statusCode, null,
        startExecution("Glide|SafeDK: Execution> Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;I)V",
            "com.bumptech.glide|Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;I)V")
            && runCauseConstructor());
    StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;I)V");
  }

  public HttpException(String message, int statusCode, @Nullable Throwable cause) {
    // End of the chain, so no nested helper runs; its single check alone decides sdkEnabled.
    this(message, statusCode, cause,
        startExecution("Glide|SafeDK: Execution> Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;ILjava/lang/Throwable;)V",
            "com.bumptech.glide|Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;ILjava/lang/Throwable;)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;ILjava/lang/Throwable;)V");
  }

  // When the SDK is disabled only the SafeDK message is kept and the status code stays 0.
  private HttpException(String message, int statusCode, @Nullable Throwable cause, boolean sdkEnabled) {
    super(sdkEnabled ? message : DISABLED_MESSAGE, sdkEnabled ? cause : null);
    if (sdkEnabled) {
      this.statusCode = statusCode;
    }
  }

  // The public constructor and its measured counterpart both log the call.
  private static boolean startExecution(String logMessage, String measureKey) {
    Logger.d(logMessage);
    Logger.d(logMessage);
    // The returned flag becomes the sdkEnabled argument of the private constructor.
    return DexBridge.startMeasureIfSDKEnabled(measureKey);
  }

  // Instrumentation of HttpException(String, int) when reached from another constructor.
  private static boolean runStatusCodeConstructor() {
    boolean enabled = startExecution("Glide|SafeDK: Execution> Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;I)V",
        "com.bumptech.glide|Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;I)V")
        && runCauseConstructor();
    // The stop uses the same signature string as the start, so the two calls pair up in
    // StartTimeStats.
    StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;I)V");
    return enabled;
  }

  // Instrumentation of HttpException(String, int, Throwable) when reached from another constructor.
  private static boolean runCauseConstructor() {
    boolean enabled = startExecution("Glide|SafeDK: Execution> Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;ILjava/lang/Throwable;)V",
        "com.bumptech.glide|Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;ILjava/lang/Throwable;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;ILjava/lang/Throwable;)V");
    return enabled;
  }

  public int safedk_HttpException_getStatusCode() {
    return statusCode;
  }

  public int getStatusCode()
  {
    Logger.d("Glide|SafeDK: Execution> Lcom/bumptech/glide/load/HttpException;->getStatusCode()I");
    // A disabled SDK reads as 0 without timing, the same value a disabled construction leaves in
    // the field.
    if (!DexBridge.isSDKEnabled("com.bumptech.glide"))
      return 0;
    StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/load/HttpException;->getStatusCode()I");
    // Read through the plain accessor so the measure wraps only the field read.
    int measuredStatusCode = safedk_HttpException_getStatusCode();
    StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/load/HttpException;->getStatusCode()I");
    return measuredStatusCode;
  }
}
