package com.meldelix.wwf2.free;

/**
 * Which messages a chat fetch asks for: the newest ones, or the ones before those already shown.
 */
public enum ConversationFetchType {
    LATEST_MESSAGES,
    PREVIOUS_MESSAGES
}
