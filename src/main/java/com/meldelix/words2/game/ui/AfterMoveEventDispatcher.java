/*
 * Registers an observer with the game observers at construction, so that submitted moves produce
 * after-move events. The observer reads this object's eventBus and gameCenter fields.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.IGameCenterObserver;

import javax.inject.Inject;

/**
 * Represents logic that should execute after a move is submitted.
 */
public class AfterMoveEventDispatcher {
    static final String TAG = AfterMoveEventDispatcher.class.getSimpleName();

    /**
     * Package-private so the observer can reach it.
     */
    EventBus eventBus;
    GameCenter gameCenter;

    /**
     * Created during field initialization, before the constructor body sets eventBus and
     * gameCenter. It reads them only when a callback fires.
     */
    private IGameCenterObserver gameObserver = new AfterMoveEventDispatcher$1(this);
    private GameObservers gameObservers;

    @Inject
    public AfterMoveEventDispatcher(EventBus eventBus, GameObservers gameObservers, GameCenter gameCenter) {
        this.eventBus = eventBus;
        this.gameObservers = gameObservers;
        this.gameCenter = gameCenter;

        // Registered once per instance, and this class never removes it.
        this.gameObservers.addObserver(gameObserver);
    }
}
