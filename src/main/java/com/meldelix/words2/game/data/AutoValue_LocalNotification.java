/*
 * Concrete, final, package-private subtype of $AutoValue_LocalNotification; its constructor only
 * forwards the five values, in order, to the superclass, and the adapter's read builds instances
 * through it.
 */
package com.meldelix.words2.game.data;

import java.util.Map;

final class AutoValue_LocalNotification extends $AutoValue_LocalNotification {

  AutoValue_LocalNotification(
      String notificationText,
      String baseUri,
      Map<String, String> uriParams,
      String zTrackNotificationCategory,
      String launchUri) {
    super(notificationText, baseUri, uriParams, zTrackNotificationCategory, launchUri);
  }
}
