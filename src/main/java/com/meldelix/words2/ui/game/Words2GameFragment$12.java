/*
 * Runnable that asks the fragment's interstitial ad to precache, but only when that ad already
 * exists; otherwise it does nothing.
 */
package com.meldelix.words2.ui.game;

final class Words2GameFragment$12 implements Runnable {

    final Words2GameFragment fragment;

    Words2GameFragment$12(Words2GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.interstitialAd != null)
            fragment.interstitialAd.precache();
    }

}
