/*
 * Presenter for the app tracking cell: it counts each click or close through Words2ZTrackHelper,
 * then either opens settings or records the close and removes the cell. The closed state lives
 * only in this object, so it lasts only as long as the presenter does.
 */
package com.meldelix.words2.apptracking.ui;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.settings.ui.SettingsNavigator;

import javax.inject.Inject;

/**
 * The games-list cell that tells the user about app tracking. A click opens the settings screen,
 * where the option can be switched; closing it only hides it, since AppTrackingManager shows the
 * cell once (seen count 0) anyway.
 */
public class AppTrackingPresenter extends RecyclerViewPresenter<Void> implements AppTrackingViewHolder.Presenter {

    private final SettingsNavigator navigator;
    /**
     * Set to true on close and never reset in this class.
     */
    private boolean closed;

    @Inject
    public AppTrackingPresenter(SettingsNavigator navigator) {
        super(AppTrackingViewHolder.class);
        this.navigator = navigator;
    }

    @Override
    public void handleCellClicked() {
        // Counts the click before navigating, so the count is sent even though the screen then
        // changes.
        Words2ZTrackHelper.getInstance().countAppTracking("dialog", "clicked");
        // null: open settings without scrolling to a given row
        navigator.execute(null);
    }

    @Override
    public void handleAppTrackingCellCloseClicked() {
        Words2ZTrackHelper.getInstance().countAppTracking("dialog", "closed");
        closed = true;
        // The flag is set before this check, so the close is remembered even when there is no
        // adapter to remove the cell from.
        if (adapter != null) {
            // also removes the spacer AppTrackingSection puts above the cell
            adapter.removeItemAndPrevious(this);
        }
    }

    public boolean isClosed() {
        return closed;
    }
}
