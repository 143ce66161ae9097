/*
 * Classifies the local player as new, current or lapsed from the latest update time among locally
 * stored games that have an opponent. One shared instance is created lazily through sharedInstance
 * or init; its constructor subscribes to GAMES_DB_UPDATED_AFTER_SYNC and runs an initial scan. The
 * event calls init(true), but refreshLastPlayTime lets only the first event-driven scan through,
 * so later syncs leave the status as it is unless setLastPlayTime is called directly.
 */
package com.meldelix.wfframework.user;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game;

import java.util.Calendar;
import java.util.List;

public class LapsedUserManager implements EventBus.IEventHandler {
    private static LapsedUserManager instance;
    /**
     * 1000*60*60*24*7 = 604,800,000 ms, which still fits in an int.
     */
    private static final int ONE_WEEK = 1000 * 60 * 60 * 24 * 7;
    private int userStatus;
    private long lastPlayTime;
    private boolean refreshed;

    public LapsedUserManager() {
        lastPlayTime = 0;
        userStatus = NEW_STATE;
        refreshed = false;

        EventBus.getInstance().registerEvent(
                new Type[]{Type.GAMES_DB_UPDATED_AFTER_SYNC},
                this);

        // determine the user status from the locally stored games
        refreshLastPlayTime(false);
    }

    /**
     * Set the last time the user played a game and update the user status
     * @param timestamp time of the last play in milliseconds, 0 if none
     */
    public void setLastPlayTime(long timestamp) {
        lastPlayTime = timestamp;

        // if no game is found. The timestamp is 0.
        // user status is New
        if (lastPlayTime == 0) {
            setLapsedState(NEW_STATE);
        } else {
            // The comparison is strict. A last play eight days ago gives 691,200,000 >
            // 604,800,000, so the user is LAPSED; a gap of exactly one week stays CURRENT.
            boolean lapsed = (Calendar.getInstance().getTimeInMillis()
                    - lastPlayTime) > (ONE_WEEK);
            if(lapsed) {
               setLapsedState(LAPSED_STATE);
            } else {
               setLapsedState(CURRENT_STATE);
            }
        }
    }

    public long getLastPlayedTime() {
        return lastPlayTime;
    }

    /**
     * Set the user status
     * @param state one of NEW_STATE, LAPSED_STATE or CURRENT_STATE
     */
    public void setLapsedState(int state) {
        // The state is not validated. An unknown int makes isUserNew, isUserLapsed and
        // isUserCurrent all return false.
        userStatus = state;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public boolean isUserCurrent() {
        return userStatus == CURRENT_STATE;
    }

    public boolean isUserLapsed() {
        return userStatus == LAPSED_STATE;
    }

    public boolean isUserNew() {
        return userStatus == NEW_STATE;
    }

    //---------------Class constants
    public final static int NEW_STATE = 1;
    public final static int LAPSED_STATE = 2;
    public final static int CURRENT_STATE = 3;

    //-------------------------------
    // singleton-related
    //-------------------------------
    public static LapsedUserManager sharedInstance() {
        if(LapsedUserManager.instance == null) {
            LapsedUserManager.init(false);
        }

        return LapsedUserManager.instance;
    }

    public static void init(final boolean refresh) {

        if(null == LapsedUserManager.instance) {
            // The constructor scans with onEvent false, so the first event-driven refresh is still
            // allowed afterwards.
            LapsedUserManager.instance = new LapsedUserManager();
        } else {
            // refresh only has an effect on an existing instance; a new instance has just scanned
            // anyway.
            if(refresh) {
                LapsedUserManager.instance.refreshLastPlayTime(true);
            }
        }
    }

    private void refreshLastPlayTime(boolean onEvent) {
        // Once an event-driven scan has set refreshed, every later call returns without
        // rescanning.
        if (!refreshed){
			/* Only mark as refreshed when triggered by an event */
            if (onEvent){
                refreshed = true;
            }

            List<Game> aGames = WFApplication.getInstance().getLocalStorage().getGames();
            long lastActivityTime = 0L;
            if (aGames != null){
                for (Game game: aGames){
                    // Games whose opponent id is 0 or less, or that have no update time, never
                    // count as play.
                    if (game.getOpponentId() > 0 && game.getUpdatedAt() != null){
                        lastActivityTime = Math.max(lastActivityTime, game.getUpdatedAt().getTime());
                    }
                }
            }
            // This runs even when no game qualifies, and the 0 passed then resets the status to
            // NEW.
            setLastPlayTime(lastActivityTime);
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch(event.getEventType()) {
            case GAMES_DB_UPDATED_AFTER_SYNC: {
                // init refreshes the static instance with onEvent true, which spends the single
                // event-driven rescan.
                LapsedUserManager.init(true);
                break;
            }
            default:
                break;
        }
    }
}
