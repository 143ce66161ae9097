/*
 * Runs on the GL thread after a rematch game is created. It makes the new game current and then
 * records two tracking events, "first_move" and "succeeded", each tagged with the game locale's
 * language-and-country code.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.game.IGameManager;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.localization.LocalizationManager;

final class Words2GameFragment$20$2 implements Runnable {
    final Words2GameFragment$20 owner;
    final Game game;

    Words2GameFragment$20$2(Words2GameFragment$20 callback, Game game) {
        owner = callback;
        this.game = game;
    }

    @Override
    public final void run() {
        // A null argument is passed when building the callback that receives the setCurrentGame
        // outcome.
        AppModelCallback<IGameManager> setCurrentGameCallback = owner.fragment.onCreateSetCurrentGameCallback(null);
        Words2Application.getInstance().getGameCenter().setCurrentGame(game.getGameId(), setCurrentGameCallback);
        Words2ZTrackHelper tracker = Words2ZTrackHelper.getInstance();
        String languageCode = LocalizationManager.toLanguageAndCountryCode(game.getLocale());
        // Each of the two events is sent with a null reason and recomputes the same language code
        // from the game locale.
        tracker.countWordsCoachRematchDialogGameCreation("first_move", null, languageCode);
        tracker = Words2ZTrackHelper.getInstance();
        languageCode = LocalizationManager.toLanguageAndCountryCode(game.getLocale());
        tracker.countWordsCoachRematchDialogGameCreation("succeeded", null, languageCode);
    }
}
