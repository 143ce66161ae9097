package com.meldelix.words2.popups.domain;

/**
 * Advances in this order. A logout returns it to UNSET.
 */
enum PopupManager$LoadingState {
    UNSET,
    INITIALIZED,
    WAITING_FOR_EOS,
    LOADED_DATA,
    GAMES_DB_UPDATED_AFTER_SYNC;
}
