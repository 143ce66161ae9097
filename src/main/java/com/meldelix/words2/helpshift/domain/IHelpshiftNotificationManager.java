/*
 * Lets push-handling code pass a received Intent on without depending on a concrete Helpshift
 * class.
 */
package com.meldelix.words2.helpshift.domain;

import android.content.Intent;

/**
 * Hands push notifications that come from Helpshift over to Helpshift.
 */
public interface IHelpshiftNotificationManager {
    void handleHelpshiftNotification(Intent intent);
}
