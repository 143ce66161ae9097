/*
 * Carries the data for an invalid word submission, namely the word list, the word and a timestamp,
 * together with the listener and base fragment. When run, it pauses the fast-mode ads first and
 * then has the listener show the invalid-word UI with those values.
 */
package com.meldelix.words2.ui.game;

import java.util.List;

final class Words2GameFragment$2 implements Runnable {

    final Words2GameFragment fragment;
    final Words2GameFragment$IWords2GameboardListener listener;
    final Words2BaseGameFragment baseFragment;
    final List words;
    final String word;
    final long timestamp;

    Words2GameFragment$2(Words2GameFragment fragment, Words2GameFragment$IWords2GameboardListener listener, Words2BaseGameFragment baseFragment, List words, String word, long timestamp) {
        this.fragment = fragment;
        this.listener = listener;
        this.baseFragment = baseFragment;
        this.words = words;
        this.word = word;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        fragment.pauseFastModeAds();
        listener.showInvalidWordSubmission(baseFragment, words, word, timestamp);
    }
}
