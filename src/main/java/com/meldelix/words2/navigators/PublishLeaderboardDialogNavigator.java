/*
 * Posts a leaderboard result through a Facebook feed dialog. execute() needs a live activity and a
 * session that FacebookManager reports as valid. It builds the post text from string resources and
 * the share data, fills a Bundle with the feed fields, and shows a WebDialog whose completion
 * listener reports the result through leaderboardTaxonomyHelper.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.main.leaderboard.LeaderboardTaxonomyHelper;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class PublishLeaderboardDialogNavigator extends BaseNavigator<PublishLeaderboardDialogData> {

    /**
     * Package-private so the completion listener class can reach it.
     */
    LeaderboardTaxonomyHelper leaderboardTaxonomyHelper;

    private FacebookManager facebookManager;

    @Inject
    public PublishLeaderboardDialogNavigator(Words2UXBaseActivity activity, LeaderboardTaxonomyHelper leaderboardTaxonomyHelper,
                                             FacebookManager facebookManager) {
        super(activity);
        this.leaderboardTaxonomyHelper = leaderboardTaxonomyHelper;
        this.facebookManager = facebookManager;
    }

    @Override
    public void execute(PublishLeaderboardDialogData data) {
        Activity activity = getActivity();
        // Without a valid session nothing is shown and nothing is tracked.
        if (activity != null && facebookManager.isSessionValid()) {
            String name = activity.getString(R.string.leaderboard_share_title, data.userName());
            // isAverage picks between the average and the total wording; both resources take the
            // rank as their format argument.
            String content = activity.getString(data.isAverage() ? R.string.leaderboard_share_content_average
                    : R.string.leaderboard_share_content_total, data.rank());
            Bundle params = new Bundle();
            params.putString("name", name);
            params.putString("caption", Words2Application.getInstance().getApplicationName());
            params.putString("description", content);
            params.putString("link", Words2Application.getInstance().getFacebookUrl());
            params.putString("picture", "http://static.example/cdn-cache/bda/03833079.login_icon@2x.png");

            // The dialog is bound to whichever session is active at this moment.
            WebDialog feedDialog = new WebDialog.FeedDialogBuilder(getActivity(), Session.getActiveSession(), params).build();
            feedDialog.setOnCompleteListener(new PublishLeaderboardDialogNavigator$1(this, data));
            feedDialog.show();
        }
    }
}
