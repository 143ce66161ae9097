/*
 * Presents a fixed leaderboard cell that starts a smart match, reusing LeaderboardViewHolder with
 * most player-specific getters returning null, zero or false. Its subtitle reflects how many
 * smart-match requests the game center holds, computed in the constructor and rebuilt whenever the
 * event bus dispatches SMART_MATCH_WIDGET_UPDATE. The presenter registers itself with the bus when
 * constructed and deregisters in onDestroy, so onDestroy must run to end the subscription.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.graphics.Typeface;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.LeaderboardViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.LeaderboardViewHolder$Presenter;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LeaderboardSmartMatchPresenter extends RecyclerViewPresenter<Void> implements EventBus.IEventHandler, LeaderboardViewHolder$Presenter {
    private EventBus eventBus;
    private CreateRandomGameNavigator createRandomGameNavigator;
    private Typeface titleTypeface;

    @Inject
    public LeaderboardSmartMatchPresenter(CreateRandomGameNavigator createRandomGameNavigator, EventBus eventBus) {
        super(LeaderboardViewHolder.class);
        this.createRandomGameNavigator = createRandomGameNavigator;
        this.titleTypeface = TypefaceCache.get(this.context, this.context.getString(R.string.leaderboard_smart_match_typeface));
        // title and subtitle are fields inherited from RecyclerViewPresenter; getTitle and
        // getStatusText return them.
        this.title = this.context.getString(R.string.create_smart_match);
        this.subtitle = buildStatusText();
        this.eventBus = eventBus;
        // Registration comes after subtitle is first set; the matching deregistration is in
        // onDestroy.
        this.eventBus.registerEvent(Event.Type.SMART_MATCH_WIDGET_UPDATE, this);
    }

    @Override
    public int getBadgeImageResource() {
        return 0;
    }

    @Override
    public String getStatusText() {
        return this.subtitle;
    }

    @Override
    public String getPositionText() {
        return null;
    }

    @Override
    public boolean canShowProfile() {
        return false;
    }

    @Override
    public String getScore() {
        return null;
    }

    @Override
    public Typeface getScoreTypeface() {
        return null;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getProfilePicUrl() {
        return null;
    }

    @Override
    public int getBackground() {
        return R.drawable.leaderboard_cell_background_other_users;
    }

    @Override
    public Typeface getTitleTypeface() {
        return this.titleTypeface;
    }

    @Override
    public void onCellClicked() {
        this.createRandomGameNavigator.execute(GameCreateType.LeaderboardSmartMatchButton);
    }

    @Override
    public void onAvatarClicked() {
    }

    @Override
    public int getIconImageResource() {
        return R.drawable.icon_leaderboard_smart_match_cell;
    }

    @Override
    public String getTileInitial() {
        return null;
    }

    @Override
    public boolean isFirst() {
        return false;
    }

    /**
     * Reports itself as last and not first regardless of its position.
     */
    @Override
    public boolean isLast() {
        return true;
    }

    @Override
    public int getTitleTextColor() {
        return R.color.leaderboard_scores_name;
    }

    @Override
    public int getScoreTextColor() {
        return R.color.leaderboard_scores_score;
    }

    /**
     * Maps the queue count to text: zero or a negative count gives create_opponent, exactly one
     * gives create_searching, and more, for example 3, formats create_searching_multiple with 3 as
     * its argument.
     */
    private static String buildStatusText() {
        // Uses the application singleton rather than the presenter's context, since the method is
        // static.
        Words2Application app = Words2Application.getInstance();
        int numOfRequestsInQueue = app.getGameCenter().getNumOfAllSmartMatchRequests();
        if (numOfRequestsInQueue <= 0) {
            return app.getString(R.string.create_opponent);
        }
        if (numOfRequestsInQueue == 1) {
            return app.getString(R.string.create_searching);
        }
        return app.getString(R.string.create_searching_multiple, new Object[]{Integer.valueOf(numOfRequestsInQueue)});
    }

    @Override
    public void onEventDispatched(Event e) {
        switch (e.getEventType()) {
            case SMART_MATCH_WIDGET_UPDATE:
                // The subtitle is rebuilt before updateCellSafe is called, so that call sees the
                // new count text; other event types are ignored.
                this.subtitle = buildStatusText();
                updateCellSafe();
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        // Deregistering stops further dispatches to this presenter after it is destroyed.
        super.onDestroy();
        this.eventBus.deregisterHandler(this);
    }
}
