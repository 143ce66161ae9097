/*
 * Migration listener that creates the interstitial ad once the game migration completes, whether
 * or not a migration actually took place.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.words2.economyold.GameMigrator;

final class Words2GameFragment$23 implements GameMigrator.GameMigrationListener {

    final Words2GameFragment fragment;

    Words2GameFragment$23(Words2GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMigrationComplete(boolean migrated) {
        fragment.createInterstitialAd();
    }
}
