/*
 * Navigates to a game by id: execute asks the game center to make that game current, and the
 * shared callback finishes navigation and opens the game. Call setShowChat before execute, because
 * the callback reads showChat when the game loads.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.IGameManager;

import javax.inject.Inject;

public class GameNavigator extends BaseNavigator<Long> {

    private GameCenter gameCenter;
    /**
     * Package-private so the callback can read it. Defaults to false.
     */
    boolean showChat = false;

    @Inject
    public GameNavigator(Words2UXBaseActivity activity, GameCenter gameCenter) {
        super(activity);
        this.gameCenter = gameCenter;
    }
    private final AppModelCallback<IGameManager> navigationCallback = new GameNavigator$1(this);

    @Override
    public void execute(Long gameId) {
        gameCenter.setCurrentGame(gameId, navigationCallback);
    }

    public void setShowChat(boolean showChat) {
        this.showChat = showChat;
    }
}
