/*
 * Exposes to JS one promise-based query that reports whether the app may show notifications.
 */
package com.meldelix.words2.reactnative;

import androidx.core.app.NotificationManagerCompat;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import javax.annotation.Nonnull;

public class RNNotificationBridge extends ReactContextBaseJavaModule {
  public static final String ShowRNInlineNotification = "showRNInlineNotif";
  public static final String HandleRNLocalNotificationAction = "handleRNLocalNotificationAction";

  public RNNotificationBridge(@Nonnull ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Nonnull
  @Override
  public String getName() {
    // JS looks this module up by this exact string.
    return "RNNotificationBridge";
  }

  @ReactMethod
  public void fetchAuthorizationStatus(Promise promise) {
    // Resolves with "Authorized" when NotificationManagerCompat reports notifications enabled for
    // this app, and otherwise with "Denied"; the code has no reject path.
    String status = "Denied";
    if (NotificationManagerCompat.from(getReactApplicationContext()).areNotificationsEnabled()) {
      status = "Authorized";
    }

    promise.resolve(status);
  }
}
