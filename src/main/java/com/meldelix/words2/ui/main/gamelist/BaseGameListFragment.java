/*
 * Contract through which the host screen drives a game list fragment: entering and leaving,
 * orientation, friend and game counts, smart match UI, transitions, locking, the discover rotate
 * timer, tablet main UI visibility and tracking setup.
 */
package com.meldelix.words2.ui.main.gamelist;

public interface BaseGameListFragment {
    void onEnterFragment();
    void zTrackOnViewGamesListSnapshot();
    void onLeaveFragment();
    void onOrientationChange(boolean isLandscape);
    void updateNumberOfFriends(int numFriends, int numOnlineFriends);
    void updateCreateWidget(int numOfActiveGamesSafe, int maxGames);
    void refreshRandomGameMenu();
    void onProgressChanged(float transitionValue, boolean fromBottom);
    /**
     * A subclass of the Android Fragment already has public isAdded and isVisible methods with
     * these signatures.
     */
    boolean isAdded();
    boolean isVisible();
    void setTabletSmartMatchFindMore(int showSpinner);
    void onSmartMatchCreated(boolean showSmartMatchUI);
    void setTransitioning(boolean isTransitioning);
    boolean isGameslistLocked();
    void unlock();
    void refreshGamesList();
    void startDiscoverRotateTimer();
    void cancelDiscoverRotateTimer();
    void hideTabletMainUI();
    void showTabletMainUI();
    void initZTrackFlags();
}
