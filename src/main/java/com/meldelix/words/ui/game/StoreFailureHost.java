package com.meldelix.words.ui.game;

/**
 * The activity that hosts NeedAHandFragment: told to close once a free or owned power-up was used.
 */
public interface StoreFailureHost {
    void onFailure();
}
