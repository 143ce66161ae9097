/*
 * GL-thread success step for loading a game by id. It first asks the fragment for a
 * set-current-game callback built for the loaded game. It then makes that game current in the game
 * center by its id, passing that callback for the IGameManager result.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.Words2Application;

final class Words2GameFragment$9$2 implements Runnable
{
    final Words2GameFragment$9 parent;
    final Game game;

    Words2GameFragment$9$2(final Words2GameFragment$9 parent, final Game game) {
        super();
        this.parent = parent;
        this.game = game;
    }

    @Override
    public final void run() {
        final AppModelCallback<IGameManager> callback = this.parent.fragment.onCreateSetCurrentGameCallback(this.game);
        Words2Application.getInstance().getGameCenter().setCurrentGame(this.game.getGameId(), callback);
    }
}
