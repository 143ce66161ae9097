/*
 * Classifies the player as new, lapsed or returned from the update time of their most recently
 * updated game, and keeps that state in memory for other code to query. The constructor subscribes
 * to game-sync and move-submitted events and loads once. A sync event reloads; a submitted move
 * while lapsed switches the state to returned and announces it on the EventBus. A config flag can
 * force the lapsed state, and onLogout resets everything to new.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.game.data.GameRepository;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LapsedUserManager implements IEventHandler {
    private static final String TAG = LapsedUserManager.class.getSimpleName();

    /**
     * These are the values getUserStatus returns. This class only ever sets one of them itself,
     * though setLapsedState accepts any int.
     */
    private static final int LAPSED_USER_IS_NEW = 1;
    private static final int LAPSED_USER_USER_HAS_LAPSED = 2;
    private static final int LAPSED_USER_USER_HAS_RETURNED = 3;

    public static LapsedUserManager sharedInstance() {
        return W2ComponentProvider.get().provideLapsedUserManager();
    }

    private ConfigManager configManager;
    private GameRepository gameRepository;

    private long lastPlayTime = 0;
    private int lapsedState = LAPSED_USER_IS_NEW;
    private boolean loaded = false;

    @Inject
    public LapsedUserManager(ConfigManager configManager, GameRepository gameRepository) {
        this.configManager = configManager;
        this.gameRepository = gameRepository;
        EventBus.getInstance().registerEvent(new Type[]{Type.GAMES_DB_UPDATED_AFTER_SYNC, Type.GAME_MOVE_SUBMITTED}, this);

        load(false);
    }

    /**
     * playTime is in epoch milliseconds. With the debug flag on, the time is still stored but the
     * state is forced to lapsed.
     */
    public void setLastPlayTime(long playTime) {
        lastPlayTime = playTime;
        if (configManager.getBoolean("debugLapsedUser", false)) {
            setLapsedState(LAPSED_USER_USER_HAS_LAPSED);
            return;
        }
        if (playTime == 0) {
            setLapsedState(LAPSED_USER_IS_NEW);
        } else if ((Calendar.getInstance().getTimeInMillis() - lastPlayTime) > 604800000) {
            setLapsedState(LAPSED_USER_USER_HAS_LAPSED);
        } else {
            setLapsedState(LAPSED_USER_USER_HAS_RETURNED);
        }
    }

    public void setLapsedState(int value) {
        new StringBuilder("setLapsedState - Setting state to: ").append(Integer.toString(value));
        this.lapsedState = value;
    }

    public int getUserStatus() {
        return this.lapsedState;
    }

    public boolean isUserCurrent() {
        return this.lapsedState == LAPSED_USER_USER_HAS_RETURNED;
    }

    public boolean isUserLapsed() {
        return this.lapsedState == LAPSED_USER_USER_HAS_LAPSED;
    }

    public boolean isUserNew() {
        return this.lapsedState == LAPSED_USER_IS_NEW;
    }

    /**
     * load(false) computes the state without setting loaded, so the first load(true) still runs.
     * That call sets loaded, and later calls do nothing until onLogout clears it. With no game,
     * the null date becomes time 0 and the user is new.
     */
    public synchronized void load(boolean reload) {
        if (!this.loaded) {
            if (reload) {
                this.loaded = true;
            }
            Date modified = gameRepository.getMostRecentGameUpdatedAt();
            setLastPlayTime(modified == null ? 0 : modified.getTime());
        }
    }

    public void exitLapsedState() {
        if (isUserLapsed()) {
            // Clears the debug flag so a later setLastPlayTime does not force lapsed again.
            if (configManager.getBoolean("debugLapsedUser", false)) {
                configManager.setBoolean("debugLapsedUser", false);
            }
            setLapsedState(LAPSED_USER_USER_HAS_RETURNED);
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.LAPSED_HAS_RETURNED));
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case GAMES_DB_UPDATED_AFTER_SYNC:
                load(true);
                return;
            case GAME_MOVE_SUBMITTED:
                if (isUserLapsed()) {
                    exitLapsedState();
                    // Deregisters from move events only after leaving the lapsed state. While not
                    // lapsed, the handler stays registered and ignores moves.
                    EventBus.getInstance().deregisterEvent(Type.GAME_MOVE_SUBMITTED, this);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void onLogout() {
        // Clearing loaded lets the next sync event recompute the state from the game data then
        // present.
        this.lastPlayTime = 0;
        this.lapsedState = LAPSED_USER_IS_NEW;
        this.loaded = false;
    }
}
