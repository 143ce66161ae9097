/*
 * Keeps one Dagger component and an exception logger in static fields so code without injection
 * can fetch the component; init has to run before get.
 */
package com.meldelix.wwf3;

import android.util.Log;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

public class W3ComponentProvider
{
  private static String TAG;
  private static Words3DxComponent component;
  private static ExceptionLogger exceptionLogger;
  
  static {
    W3ComponentProvider.TAG = W3ComponentProvider.class.getSimpleName();
  }
  
  public static void init(final Words3DxComponent df, final ExceptionLogger el) {
    // Only the first non-null component is kept, while each init call still replaces the logger.
    if (W3ComponentProvider.component == null) {
      W3ComponentProvider.component = df;
    }
    W3ComponentProvider.exceptionLogger = el;
  }
  
  public static Words3DxComponent get() {
    if (W3ComponentProvider.component == null) {
      final Exception e = new Exception("WFDxComponent called when null");
      if (W3ComponentProvider.exceptionLogger != null) {
        W3ComponentProvider.exceptionLogger.caughtException(e);
      }
      Log.e(W3ComponentProvider.TAG, e.getMessage());
    }
    // After the error is reported, null still reaches the caller.
    return W3ComponentProvider.component;
  }
}
