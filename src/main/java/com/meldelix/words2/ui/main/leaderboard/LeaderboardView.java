/*
 * Contract between the leaderboard presenter and its fragment. The presenter calls these methods
 * to show or hide the locale picker and the detail views, and to switch the title and footer
 * between average and total points. It also uses them to replace the entry rows, scroll to a rank,
 * and pass on the countdown text, the share data and a ready random game.
 */
package com.meldelix.words2.ui.main.leaderboard;

import com.meldelix.words2.leaderboard.Leaderboard;
import com.meldelix.words2.presenter.FragmentView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The leaderboard screen as its presenter drives it.
 */
public interface LeaderboardView extends FragmentView {

    void displayLocaleSelection();

    void hideLocaleSelection();

    void setupFooterButtons(boolean isAveragePoints);

    void showSocialShare(int rank, double score);

    void updateLocaleList(ArrayList<Leaderboard> locales, Leaderboard selectedLocale);

    void updateLocaleDisplayAfterClick(int localeIndex, Leaderboard locale);

    void showDetailViews();

    void hideDetailViews();

    void onBannerAdStarted();

    void showTitle(boolean isAverage);

    void replaceLeaderboardEntries(List<RecyclerViewPresenter> entries);

    void centerInPosition(int rank);

    void updateCountdownDisplay(String countdown);

    void onRandomGameReady(long gameID);
}
