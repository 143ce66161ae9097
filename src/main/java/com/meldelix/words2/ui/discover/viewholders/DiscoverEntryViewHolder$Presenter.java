/*
 * Data and actions that a discover entry row needs: its width, texts, visibility values passed
 * straight to View.setVisibility, and the profile and call-to-action click handlers.
 */
package com.meldelix.words2.ui.discover.viewholders;

public interface DiscoverEntryViewHolder$Presenter {
    int getEntryWidthInPixels();

    String getOpponentInitial();

    String getProfilePicUrl();

    long getOpponentId();

    String getTitle();

    String getSubtitle();

    String getCTAButtonText();

    int getPresenceVisibility();

    int getTitleVisibility();

    int getSubtitleVisibility();

    int getCTAButtonVisibility();

    void onProfileClicked();

    void onCTAClicked();
}
