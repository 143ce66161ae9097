package com.meldelix.words2.chat.ui;

/**
 * The kind of a row in the chat list; the adapter uses the ordinal as the row's view type.
 */
public enum ChatPanelType {
    /**
     * A message of the local user, shown on the right.
     */
    USER,
    /**
     * A message of the opponent, shown on the left.
     */
    OPPONENT,
    /**
     * A date stamp between messages.
     */
    DATE,
    /**
     * The opponent-is-typing dots.
     */
    TYPING,
    /**
     * A cross-promotion message, shown in the middle.
     */
    XPROMO
}
