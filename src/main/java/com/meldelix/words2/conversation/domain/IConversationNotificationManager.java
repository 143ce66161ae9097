/*
 * A single entry point takes the raw push Intent; reading its extras is left to implementers.
 */
package com.meldelix.words2.conversation.domain;

import android.content.Intent;

/**
 * Shows the notification for a conversation message that arrived by push.
 */
public interface IConversationNotificationManager {

    void handleConversationNotification(Intent pn);
}
