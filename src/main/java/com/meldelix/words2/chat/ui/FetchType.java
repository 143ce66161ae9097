/*
 * Tells a conversation fetch whether to load the newest messages or earlier ones.
 */
package com.meldelix.words2.chat.ui;

/**
 * Which messages a conversation fetch asks for: the newest ones, or older ones before those shown.
 */
enum FetchType {
    LATEST,
    OLDER
}
