/*
 * Presenter for the Smart Match cell. It sets its icon and title once, derives the subtitle from
 * SmartMatchManager's request count, and recomputes it whenever SMART_MATCH_REQUESTS_CHANGED
 * arrives on the EventBus. A click logs a create-game flow event and then starts a game through
 * CreateRandomGameNavigator. The bus holds a reference to this presenter from construction until
 * onDetachedFromAdapter, so a presenter that is never detached stays registered.
 */
package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3DefaultPresenter;

import javax.inject.Inject;

/**
 * Smart Match game-creation cell. Its subtitle follows the number of open Smart Match requests,
 * refreshed through the event bus.
 */
public class W3SmartMatchPresenter extends W3DefaultPresenter<Void> implements EventBus.IEventHandler {
    /**
     * Optional source screen label for the click event; it stays null unless setFromScreen is
     * called.
     */
    private String fromScreen;

    private Words2Application application;
    private EventBus eventBus;
    private Words2ZTrackHelper trackHelper;
    private CreateRandomGameNavigator navigator;
    private SmartMatchManager smartMatchManager;

    @Inject
    public W3SmartMatchPresenter(CreateRandomGameNavigator createRandomGameNavigator,
                                 Words2ZTrackHelper trackHelper, Words2Application words2Application,
                                 EventBus eventBus, SmartMatchManager smartMatchManager) {
        super();

        application = words2Application;
        this.eventBus = eventBus;
        this.trackHelper = trackHelper;
        navigator = createRandomGameNavigator;
        this.smartMatchManager = smartMatchManager;

        mIconResource = R.drawable.icon_create_smartmatch;
        mTitle = mContext.getString(R.string.create_smart_match);
        // Runs before the handler is registered, so the first subtitle comes from the count at
        // construction. A change that happens between this call and registration is not seen until
        // the next event.
        updateSubtitle();

        // Stays registered until onDetachedFromAdapter deregisters it.
        this.eventBus.registerEvent(Event.Type.SMART_MATCH_REQUESTS_CHANGED, this);
    }

    /**
     * 0 open requests gives the opponent text, 1 the searching text, more the searching count.
     */
    private void updateSubtitle() {
        final int numRequests = this.smartMatchManager.getNumOfAllSmartMatchRequests();

        if (numRequests == 0) {
            mSubtitle = application.getString(R.string.create_opponent);
        } else if (numRequests == 1) {
            mSubtitle = application.getString(R.string.create_searching);
        } else {
            // For example, 3 open requests fill the create_searching_multiple format with 3, so
            // that string needs one integer placeholder.
            mSubtitle = String.format(mContext.getString(R.string.create_searching_multiple), numRequests);
        }

        // A hidden cell only gets the new text in its field. The cell is redrawn only while
        // visible.
        if (isVisible()) {
            updateCellSafe();
        }
    }

    @Override
    public void onCellClicked() {
        int numOfAllSmartMatchRequests = smartMatchManager.getNumOfAllSmartMatchRequests();
        // fromScreen defaults to "game_creation". The request count is read before the new game is
        // started.
        trackHelper.countFlowsCreateGame(
                (fromScreen == null) ? "game_creation" : fromScreen,
                null,
                "clicked",
                Words2AnalyticsConstants.CREATE_GAME_TYPES[1],
                null,
                String.valueOf(numOfAllSmartMatchRequests),
                null);
        // The analytics call above has already run, so the click is logged even if this navigation
        // fails.
        navigator.execute(GameCreateType.GameslistSmartMatchButton);
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only this event type triggers a recompute; any other event delivered to this handler is
        // ignored.
        if (event.getEventType() == Event.Type.SMART_MATCH_REQUESTS_CHANGED) {
            updateSubtitle();
        }
    }

    @Override
    public void onDetachedFromAdapter() {
        super.onDetachedFromAdapter();

        // After this the cell no longer recomputes its subtitle, and nothing in this class
        // registers it again if the presenter is reused.
        eventBus.deregisterHandler(this);
    }

    /**
     * Should be called before a click to take effect in that click's event; passing null brings
     * back the default label.
     */
    public void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
    }
}
