package com.meldelix.words.ui.gameslist;

/**
 * The create-games screen's alerts; each one's ordinal is its dialog id.
 */
public enum GameListAlert {
    NoNetwork,
    OfferGCLIncrease,
    GCLIncreaseSuccess,
    GCLIncreaseError
}
