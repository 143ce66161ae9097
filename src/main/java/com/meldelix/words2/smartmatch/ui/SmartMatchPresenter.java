/*
 * Presenter for a create-smart-match row showing an icon, a title and a subtitle that reflects how
 * many smart-match requests are pending. It subscribes to request-count changes on the event bus,
 * recomputes the subtitle from SmartMatchManager on each change, and refreshes the cell only while
 * it is visible. A click logs a create-game flow event with the current count and starts random
 * game creation. The bus handler is removed when the presenter leaves its adapter.
 */
package com.meldelix.words2.smartmatch.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.recyclerview.DefaultPresenter;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class SmartMatchPresenter extends DefaultPresenter<Void> implements EventBus.IEventHandler {
    /**
     * Screen name sent to analytics; when null, clicks are reported as game_creation.
     */
    private String fromScreen;
    /**
     * Chooses between the short two-way subtitle and the longer count-based one. It is read only
     * in updateSubtitle, so a change takes effect at the next recompute.
     */
    private boolean useShortStrings = true;

    private Words2Application application;
    private EventBus eventBus;
    private Words2ZTrackHelper trackHelper;
    private CreateRandomGameNavigator navigator;
    private SmartMatchManager smartMatchManager;

    @Inject
    public SmartMatchPresenter(CreateRandomGameNavigator createRandomGameNavigator,
                               Words2ZTrackHelper trackHelper, Words2Application words2Application,
                               EventBus eventBus, SmartMatchManager smartMatchManager) {
        super();

        application = words2Application;
        this.eventBus = eventBus;
        this.trackHelper = trackHelper;
        navigator = createRandomGameNavigator;
        this.smartMatchManager = smartMatchManager;

        mIconResource = R.drawable.icon_create_random_opponent;
        mTitle = mContext.getString(R.string.create_smart_match);
        mSubtitle = mContext.getString(R.string.create_smart_match_tablet_play);
        // Replaces the default subtitle at once based on the current count. setUseShortStrings
        // cannot have run yet, so this first pass always uses the short strings.
        updateSubtitle();

        // Registered after the subtitle is set; onDetachedFromAdapter deregisters it.
        this.eventBus.registerEvent(Event.Type.SMART_MATCH_REQUESTS_CHANGED, this);
    }

    public void setUseShortStrings(boolean useShortStrings) {
        this.useShortStrings = useShortStrings;
    }

    @Override
    public void onBecameVisible() {
        super.onBecameVisible();
    }

    private void updateSubtitle() {
        final int numRequests = this.smartMatchManager.getNumOfAllSmartMatchRequests();

        // Example with long strings: 0 requests shows create_opponent, 1 shows create_searching,
        // and 3 fills create_searching_multiple with 3. Short strings only distinguish zero from
        // non-zero.
        if (useShortStrings) {
            mSubtitle = application.getString(numRequests == 0 ?
                    R.string.create_smart_match_tablet_play :
                    R.string.create_searching_small);
        } else if (numRequests == 0) {
            mSubtitle = application.getString(R.string.create_opponent);
        } else if (numRequests == 1) {
            mSubtitle = application.getString(R.string.create_searching);
        } else {
            mSubtitle = String.format(mContext.getString(R.string.create_searching_multiple), numRequests);
        }

        // The text is always stored, but the cell is redrawn only while visible.
        if (isVisible()) {
            updateCellSafe();
        }
    }

    @Override
    public void onCellClicked() {
        // The count is read at click time and sent to tracking as a string.
        int numOfAllSmartMatchRequests = smartMatchManager.getNumOfAllSmartMatchRequests();
        trackHelper.countFlowsCreateGame(
                (fromScreen == null) ? "game_creation" : fromScreen,
                null,
                "clicked",
                Words2AnalyticsConstants.CREATE_GAME_TYPES[1],
                null,
                String.valueOf(numOfAllSmartMatchRequests),
                null);
        navigator.execute(GameCreateType.GameslistSmartMatchButton);
    }

    @Override
    public void onEventDispatched(Event event) {
        if (event.getEventType() == Event.Type.SMART_MATCH_REQUESTS_CHANGED) {
            updateSubtitle();
        }
    }

    @Override
    public void onDetachedFromAdapter() {
        super.onDetachedFromAdapter();

        // Stops event callbacks once the cell leaves the adapter, so a detached presenter no
        // longer recomputes its subtitle.
        eventBus.deregisterHandler(this);
    }

    public void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
    }
}
