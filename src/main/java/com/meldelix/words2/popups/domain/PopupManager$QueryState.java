package com.meldelix.words2.popups.domain;

public enum PopupManager$QueryState {
    WANT_TO_SHOW,
    DOESNT_WANT_TO_SHOW,
    /**
     * Keeps the manager waiting for the games sync pass instead of returning to idle.
     */
    MAY_WANT_TO_SHOW,
    UNSET,
    IN_PROGRESS;
}
