/*
 * Branch rewards callback used when a recipient's stored state is restored: once credits load, it
 * copies the "move" bucket count into the manager's movesCompleted, ignoring both arguments.
 */
package com.meldelix.words2.ui.referrals;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

final class W2ReferralsManager$1 implements Branch.BranchReferralStateChangedListener {
    final W2ReferralsManager manager;

    W2ReferralsManager$1(W2ReferralsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onStateChanged(boolean changed, BranchError error) {

        // Credits have been loaded; store the completed move count.
        this.manager.movesCompleted = Branch.getInstance().getCreditsForBucket("move");

    }
}
