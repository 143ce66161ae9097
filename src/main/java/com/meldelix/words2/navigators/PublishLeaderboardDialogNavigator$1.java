/*
 * Completion listener for the leaderboard feed dialog. Whatever the outcome, it forwards the
 * returned bundle and any error, together with the rank, score and leaderboard from the share
 * data, to the outer navigator's taxonomy helper.
 */
package com.meldelix.words2.navigators;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.widget.WebDialog;

final class PublishLeaderboardDialogNavigator$1 implements WebDialog.OnCompleteListener {
    final PublishLeaderboardDialogData dialogData;
    final PublishLeaderboardDialogNavigator outerNavigator;

    PublishLeaderboardDialogNavigator$1(PublishLeaderboardDialogNavigator navigator, PublishLeaderboardDialogData data) {
        this.outerNavigator = navigator;
        this.dialogData = data;
    }

    @Override
    public final void onComplete(Bundle values, FacebookException error) {
        this.outerNavigator.leaderboardTaxonomyHelper.publishFeedDialogComplete(true, this.dialogData.rank(), this.dialogData.score(), this.dialogData.leaderboard(), values, error);
    }
}
