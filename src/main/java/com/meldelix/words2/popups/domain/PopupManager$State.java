package com.meldelix.words2.popups.domain;

public enum PopupManager$State {
    IDLE,
    QUERYING,
    PROCESSING_QUEUE,
    PROCESS_MAY_WANT_TO_SHOW,
    SHOWING_POPUP,
    /**
     * Idle, but the next pass queries only immediate receivers.
     */
    IDLE_QUERY_IMMEDIATE_ONLY,
    /**
     * No pass starts until the idle state is restored.
     */
    SUSPENDED;
}
