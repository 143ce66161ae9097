package com.meldelix.words2.ui.main.leaderboard;

import android.view.View;

import com.meldelix.wwf2.free.R;

/**
 * The header's back and close buttons leave the leaderboard as the back key does.
 */
final class LeaderboardActivity$1 implements View.OnClickListener {
    final LeaderboardActivity activity;

    LeaderboardActivity$1(LeaderboardActivity leaderboardActivity) {
        this.activity = leaderboardActivity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.button_headerwithback_back || view.getId() == R.id.button_headerwithback_close) {
            this.activity.onBackPressed();
        }
    }
}
