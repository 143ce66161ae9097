/*
 * Deferred action that opens the dictionary from the game screen, following the same steps as the
 * store action in Words2GameFragment$3. When run, it stores fastModeValue in the fragment's
 * headerHeightPercentage, pauses fast-mode ads and asks the listener to show the dictionary.
 */
package com.meldelix.words2.ui.game;

final class Words2GameFragment$32 implements Runnable
{
    final float fastModeValue;
    /**
     * footerHeightPercentage and locale are captured at construction and passed unchanged to
     * showDictionary, together with the word.
     */
    final int footerHeightPercentage;
    final Words2BaseGameFragment justCreatedFragment;
    final Words2GameFragment$IWords2GameboardListener listener;
    final String locale;
    final String word;
    final Words2GameFragment fragment;

    Words2GameFragment$32(final Words2GameFragment fragment, final float fastModeValue, final Words2GameFragment$IWords2GameboardListener listener, final Words2BaseGameFragment justCreatedFragment, final String word, final int footerHeightPercentage, final String locale) {
        super();
        this.fragment = fragment;
        this.fastModeValue = fastModeValue;
        this.listener = listener;
        this.justCreatedFragment = justCreatedFragment;
        this.word = word;
        this.footerHeightPercentage = footerHeightPercentage;
        this.locale = locale;
    }

    @Override
    public final void run() {
        this.fragment.headerHeightPercentage = this.fastModeValue;
        this.fragment.pauseFastModeAds();
        this.listener.showDictionary(this.justCreatedFragment, this.word, this.footerHeightPercentage, this.locale);
    }
}
