/*
 * Runnable that calls the fragment's refreshGameboardOnGl when run, so that refresh can be posted
 * to a thread or handler.
 */
package com.meldelix.words2.ui.game;

final class Words2GameFragment$29 implements Runnable
{
    final Words2GameFragment fragment;

    Words2GameFragment$29(final Words2GameFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.refreshGameboardOnGl();
    }
}
