/*
 * Opens a game for a given game id when the React Native create-game bridge asks. Each call
 * creates a navigator from GameNavigatorFactory for the application's current activity and passes
 * it the id, boxed as a Long.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.words2.reactnative.bridge.RNCreateGameBridge;

import javax.inject.Inject;

public class W3RNCreateGameBridgeDelegate implements RNCreateGameBridge.IDelegate {
    Words2Application application;
    GameNavigatorFactory gameNavigatorFactory;

    @Inject
    public W3RNCreateGameBridgeDelegate(final Words2Application application,
                                        final GameNavigatorFactory gameNavigatorFactory) {
        this.application = application;
        this.gameNavigatorFactory = gameNavigatorFactory;
    }

    @Override
    public void navigateToGameWithId(final long id) {
        this.gameNavigatorFactory.create(this.application.getCurrentActivity()).execute(Long.valueOf(id));
    }
}
