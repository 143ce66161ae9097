/*
 * Retry task posted after a failed icon load; it asks the same holder to load the same URL again
 * with the attempt count one higher.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

final class WeeklyChallengeGoalViewHolder$1$1 implements Runnable
{
    final WeeklyChallengeGoalViewHolder$1 parent;

    WeeklyChallengeGoalViewHolder$1$1(WeeklyChallengeGoalViewHolder$1 listener) {
        this.parent = listener;
    }

    @Override
    public final void run() {
        // retry the load
        this.parent.holder.loadIcon(this.parent.url, this.parent.attempt + 1);
    }
}
