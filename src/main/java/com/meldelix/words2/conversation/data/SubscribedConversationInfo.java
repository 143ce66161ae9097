package com.meldelix.words2.conversation.data;

/**
 * One entry of the list of conversations the current user is subscribed to, as the conversation
 * service returns it.
 */
public class SubscribedConversationInfo {
}
