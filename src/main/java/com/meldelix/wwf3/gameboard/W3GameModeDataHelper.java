/*
 * Picks the game fragment helper for a board mode. The party bridge delegate from the Words3
 * Dagger component is returned only when all of these hold: the mode is COOP or LIGHTNING_DUEL,
 * the current game manager is a CoopGameManager, and a Cocos activity exists. Every other case
 * returns null.
 */
package com.meldelix.wwf3.gameboard;

import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.gameboard.IGameModeDataHelper;
import com.meldelix.words2.game.ui.W2GameFragmentHelper;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.coop.ui.CoopGameManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.cocos2dx.lib.Cocos2dxHelper;

@Singleton
public class W3GameModeDataHelper implements IGameModeDataHelper {

    GameCenter gameCenter;

    @Inject
    public W3GameModeDataHelper(GameCenter gameCenter) {
        this.gameCenter = gameCenter;
    }

    @Override
    public W2GameFragmentHelper getGameFragmentHelper(GameBoardMode gbm) {
        // if the game is a party, then return the party game fragment helper
        if (gbm == GameBoardMode.COOP || gbm == GameBoardMode.LIGHTNING_DUEL) {

            try {
                if (gameCenter.getCurrentGameManager() instanceof CoopGameManager) {
                    // The cast throws ClassCastException if the Cocos activity is some other type,
                    // and the catch below turns that into null.
                    Words3UXActivity activity = (Words3UXActivity) Cocos2dxHelper.getActivity();
                    if (activity != null) {
                        return Words3Application.getInstance().getWords3DxComponent().providePartyBridgeDelegate();
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            } catch (Exception e) {
                // Any exception, such as a failed cast or component lookup, yields null instead of
                // propagating, so callers always have to handle a null helper.
                return null;
            }

        } else {
            return null;
        }
    }
}
