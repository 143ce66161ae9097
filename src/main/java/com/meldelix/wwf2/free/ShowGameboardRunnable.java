package com.meldelix.wwf2.free;

import com.meldelix.words2.game.ui.Words2GameFragment;

/**
 * Run on the UI thread when the native game reports that the board is ready: the loading overlay
 * goes and the board's surface shows.
 */
public class ShowGameboardRunnable implements Runnable {
    private final Words2GameFragment fragment;

    public ShowGameboardRunnable(Words2GameFragment fragment, Words2GameFragment delegate) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hideGameboardLoading();
    }
}
