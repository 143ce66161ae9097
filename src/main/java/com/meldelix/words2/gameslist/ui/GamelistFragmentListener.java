package com.meldelix.words2.gameslist.ui;

public interface GamelistFragmentListener {
    /**
     * isInitialSync tells the first sync apart from later ones.
     */
    void onGamelistSynced(boolean isInitialSync);

    void onShowUpgradeDialog();

    void refreshFriendData();

    void onGameStarted();

    /**
     * Whether an inline notification may show now: only while the main UI is in view.
     */
    boolean canShowInline();
}
