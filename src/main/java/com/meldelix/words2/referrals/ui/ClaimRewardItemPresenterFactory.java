/*
 * Creates a new ClaimRewardItemPresenter for each item data passed in, sharing nothing between
 * calls.
 */
package com.meldelix.words2.referrals.ui;

import javax.inject.Inject;

public final class ClaimRewardItemPresenterFactory {
    @Inject
    public ClaimRewardItemPresenterFactory() {
    }

    public ClaimRewardItemPresenter create(ClaimRewardItemData claimRewardItemData) {
        return new ClaimRewardItemPresenter(claimRewardItemData);
    }
}
