/*
 * Restarts the badge view's animation set when run, but skips the restart once the host activity
 * is finishing or the owning animation has been cancelled.
 */
package com.meldelix.words2.animations;

final class UnreadChatAnimation$1$1 implements Runnable
{
    final UnreadChatAnimation$1 outer;

    UnreadChatAnimation$1$1(UnreadChatAnimation$1 listener)
    {
        outer = listener;
    }

    @Override
    public final void run()
    {
        if(!outer.animation.isHostActivityFinishing() && !outer.animation.cancelled)
        {
            outer.animation.badgeView.startAnimation(outer.animation.animationSet);
        }
    }
}
