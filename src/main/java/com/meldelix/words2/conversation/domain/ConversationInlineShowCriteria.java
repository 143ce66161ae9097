package com.meldelix.words2.conversation.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.inlinenotifications.domain.InlineNotification.ShowCriteria;

/**
 * ShowCriteria that allows a conversation notification only when neither the game board
 * nor that conversation is showing
 */
public class ConversationInlineShowCriteria implements ShowCriteria {

  protected String conversationId;

  public ConversationInlineShowCriteria(String conversationId) {
    this.conversationId = conversationId;
  }

  @Override
  public boolean shouldShow() {
    // Checked on every call, so the result follows the current screen rather than the screen at
    // creation time.
    return !Words2Application.getInstance().isOnGameboard() &&
        !Words2Application.getInstance().isInConversation(conversationId);
  }
}
