/*
 * Delayed UI step of the error path in Words2GameFragment$6. If the fragment still has an
 * activity, it allows inline notifications for that activity again and calls popAndDisplay; with
 * no activity it does nothing.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.toybox.notifications.inline.InlineNotificationManager;

final class Words2GameFragment$6$1 implements Runnable
{
    final Words2GameFragment$6 parent;

    Words2GameFragment$6$1(final Words2GameFragment$6 parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (this.parent.fragment.getActivity() != null) {
            final InlineNotificationManager instance = InlineNotificationManager.getInstance(this.parent.fragment.getActivity());
            instance.setCanShowInlineNotif(true);
            instance.popAndDisplay();
        }
    }
}
