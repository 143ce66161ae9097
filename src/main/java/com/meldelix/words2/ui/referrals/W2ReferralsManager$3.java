/*
 * Branch short-link callback from the sender invite dialog: on success it caches the URL in the
 * manager's referralsLink; on error the earlier link is kept.
 */
package com.meldelix.words2.ui.referrals;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

final class W2ReferralsManager$3 implements Branch.BranchLinkCreateListener {
    final W2ReferralsManager manager;

    W2ReferralsManager$3(W2ReferralsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onLinkCreate(String url, BranchError error) {

        if (error == null) {
            this.manager.referralsLink = url;
        }
    }
}
