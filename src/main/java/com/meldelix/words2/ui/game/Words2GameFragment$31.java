/*
 * When run, asks the fragment listener to hide this fragment's game board, but only if the
 * fragment is still added; otherwise it does nothing.
 */
package com.meldelix.words2.ui.game;

final class Words2GameFragment$31 implements Runnable
{
    final Words2GameFragment fragment;

    Words2GameFragment$31(final Words2GameFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.fragment.isAdded()) {
            this.fragment.getFragmentListener().hideGameBoard(this.fragment);
        }
    }
}
