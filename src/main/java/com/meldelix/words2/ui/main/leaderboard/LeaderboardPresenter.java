package com.meldelix.words2.ui.main.leaderboard;

/**
 * What the leaderboard screen asks of its presenter.
 */
public interface LeaderboardPresenter {

    void onGameCreated();

    void setSelectedLeaderboardToDefault();

    void fetchSelectedLeaderboard();

    void onLocaleListViewItemClick(int position);

    void onLocaleImageClicked(boolean hidden);

    void onSocialShareClicked();

    void toggleLeaderboardType();
}
