/*
 * Keeps the Words2DxComponent and an ExceptionLogger in static fields so code outside injection
 * can reach the component. init must run before get, and until it does, get reports the missing
 * component through both the logger and logcat.
 */
package com.meldelix.words2;

import android.util.Log;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

/**
 * Static access to the application's dependency component, for classes that are not injected.
 */
public class W2ComponentProvider
{
  private static String TAG;
  private static Words2DxComponent component;
  private static ExceptionLogger exceptionLogger;

  static {
    // Computed once when the class loads, as the class's simple name.
    W2ComponentProvider.TAG = W2ComponentProvider.class.getSimpleName();
  }

  /**
   * Only the first non-null component is kept; later calls replace just the logger.
   */
  public static void init(final Words2DxComponent df, final ExceptionLogger el) {
    // A null df leaves the component unset, so a later init can still supply one.
    if (W2ComponentProvider.component == null) {
      W2ComponentProvider.component = df;
    }
    // Replaced on every call, even with null, and a null logger means get only writes to logcat.
    W2ComponentProvider.exceptionLogger = el;
  }

  public static Words2DxComponent get() {
    // A missing component is reported and logged, but null is still returned, so callers must
    // check.
    if (W2ComponentProvider.component == null) {
      final Exception e = new Exception("Words2DxComponent called when null");
      if (W2ComponentProvider.exceptionLogger != null) {
        W2ComponentProvider.exceptionLogger.caughtException(e);
      }
      Log.e(W2ComponentProvider.TAG, e.getMessage());
    }
    return W2ComponentProvider.component;
  }
}
