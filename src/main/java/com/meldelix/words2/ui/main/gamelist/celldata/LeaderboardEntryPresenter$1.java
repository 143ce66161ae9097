/*
 * Callback for the current user's rank lookup started by
 * LeaderboardEntryPresenter.onAvatarClicked; on success it reports the avatar click to the
 * taxonomy helper, and on error it does nothing.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

final class LeaderboardEntryPresenter$1 implements AppModelCallback<Integer> {
    final LeaderboardEntryPresenter presenter;

    LeaderboardEntryPresenter$1(LeaderboardEntryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String message) {
    }

    @Override
    public final void onComplete(Integer rank) {
        // Reads the presenter's entryData when the result arrives, not when the request was made.
        this.presenter.taxonomyHelper.onLeaderboardAvatarClicked(this.presenter.entryData.leaderboard(), this.presenter.entryData.leaderboard().isAverage(), rank, this.presenter.entryData.balancedRank());
    }
}
