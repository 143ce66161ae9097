/*
 * Debug button that starts a fast solo-mode bot game in English and reports the result in a long
 * toast. A click builds a callback, hands it to GameCreateManager, and returns. The toast appears
 * later, when the manager calls back.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.game;

import android.widget.Toast;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugCreateFastModeGamePresenter extends DebugMenuButtonPresenter {

    private GameCreateManager gameCreateManager;

    @Inject
    public DebugCreateFastModeGamePresenter(GameCreateManager gameCreateManager) {
        super(R.string.debug_game_create_fast_game);

        this.gameCreateManager = gameCreateManager;
    }

    @Override
    public void onButtonClicked() {
        // Both outcomes toast on the inherited mContext. Success shows a fixed string, and an
        // error shows the message text the manager supplies.
        AppModelCallback callback = new AppModelCallback<Game>() {

            @Override
            public void onComplete(Game game) {
                Toast.makeText(mContext, R.string.debug_game_create_successful, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(AppModelErrorCode error, String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
            }
        };

        // Passes -1 as the second argument, the same value the bot-game presenter puts in its seed
        // prompt by default. FastSoloMode picks the create type.
        gameCreateManager.createBotGame(callback, -1, GameLanguage.ENGLISH, GameCreateType.FastSoloMode);
    }
}
