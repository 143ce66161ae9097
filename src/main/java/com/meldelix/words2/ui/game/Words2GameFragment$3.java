/*
 * Deferred action that opens the store from the game screen. When run, it copies the captured
 * fastModeValue into the fragment's headerHeightPercentage, pauses fast-mode ads, and then asks
 * the listener to show the store for the given fragment and store type.
 */
package com.meldelix.words2.ui.game;

final class Words2GameFragment$3 implements Runnable
{
    final float fastModeValue;
    final Words2BaseGameFragment justCreatedFragment;
    final Words2GameFragment$IWords2GameboardListener listener;
    final int storeType;
    final Words2GameFragment fragment;

    Words2GameFragment$3(final Words2GameFragment fragment, final float fastModeValue, final Words2GameFragment$IWords2GameboardListener listener, final Words2BaseGameFragment justCreatedFragment, final int storeType) {
        super();
        this.fragment = fragment;
        this.fastModeValue = fastModeValue;
        this.listener = listener;
        this.justCreatedFragment = justCreatedFragment;
        this.storeType = storeType;
    }

    @Override
    public final void run() {
        this.fragment.headerHeightPercentage = this.fastModeValue;
        this.fragment.pauseFastModeAds();
        // Ads are paused before the store is requested, so they are already paused when the store
        // appears.
        this.listener.showStore(this.justCreatedFragment, this.storeType);
    }
}
