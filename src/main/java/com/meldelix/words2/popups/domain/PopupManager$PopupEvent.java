package com.meldelix.words2.popups.domain;

public enum PopupManager$PopupEvent {
    ON_GAMES_LIST_ENTERED,
    AFTER_PVP_INTERSTITIAL_SHOWN,
    AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN,
    AFTER_LIGHTNING_ROUND_INTERSTITIAL_SHOWN,
    AFTER_PVP_MOVE_PLAYED,
    AFTER_SOLO_CHALLENGE_MOVE_PLAYED,
    /**
     * Used to retry present-after items without a popup event of its own.
     */
    NONE;
}
