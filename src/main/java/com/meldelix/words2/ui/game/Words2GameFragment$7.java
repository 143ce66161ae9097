/*
 * Same steps as Words2GameFragment$6$1, but held directly by the fragment. When run, if the
 * fragment has an activity, it allows inline notifications for that activity again and calls
 * popAndDisplay; otherwise it does nothing.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.toybox.notifications.inline.InlineNotificationManager;

final class Words2GameFragment$7 implements Runnable
{
    final Words2GameFragment fragment;

    Words2GameFragment$7(final Words2GameFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.fragment.getActivity() != null) {
            final InlineNotificationManager instance = InlineNotificationManager.getInstance(this.fragment.getActivity());
            instance.setCanShowInlineNotif(true);
            instance.popAndDisplay();
        }
    }
}
