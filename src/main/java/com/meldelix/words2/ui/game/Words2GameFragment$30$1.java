/*
 * UI-thread step of the close sequence posted by Words2GameFragment$30. It calls the listener's
 * onClose only while the fragment is still added and has a listener, since either can change
 * before this runs.
 */
package com.meldelix.words2.ui.game;

final class Words2GameFragment$30$1 implements Runnable
{
    final Words2GameFragment$30 parent;

    Words2GameFragment$30$1(final Words2GameFragment$30 parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (this.parent.fragment.isAdded() && this.parent.fragment.getFragmentListener() != null) {
            this.parent.fragment.getFragmentListener().onClose(this.parent.fragment);
        }
    }
}
