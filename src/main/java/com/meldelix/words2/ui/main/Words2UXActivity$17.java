/*
 * Records analytics for a create-game request, then opens the game or shows errors. Type 14
 * reports through the rematch dialog counter. Every other type reports through the solo play
 * counter, using the kingdom that Words2Config maps from the type and the requested locale. After
 * either error branch, the activity's create-game error popups run.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.config.Words2Config;
import com.meldelix.words2.localization.domain.LocalizationManager;

final class Words2UXActivity$17 implements AppModelCallback<Game> {
    final int gameType;
    final String locale;
    final Words2UXActivity activity;

    Words2UXActivity$17(Words2UXActivity words2UXActivity, int gameType, String locale) {
        this.activity = words2UXActivity;
        this.gameType = gameType;
        this.locale = locale;
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String message) {
        String reason = null;
        if (this.gameType == 14) {
            Words2ZTrackHelper helper = Words2ZTrackHelper.getInstance();
            String status = "failed";
            // TooManyGames and TooManyOfflineGames both count as the limit case. Any other code
            // keeps a null reason here and a false flag in the branch below.
            if (appModelErrorCode == AppModelErrorCode.TooManyGames || appModelErrorCode == AppModelErrorCode.TooManyOfflineGames) {
                reason = "too_many_games_limit";
            }
            helper.countWordsCoachRematchDialogGameCreation(status, reason, null);
        } else {
            Words2ZTrackHelper helper = Words2ZTrackHelper.getInstance();
            String mapCreateGameTypeToKingdom = Words2Config.mapCreateGameTypeToKingdom(this.gameType);
            String status = "failed";
            boolean tooManyGames = appModelErrorCode == AppModelErrorCode.TooManyGames || appModelErrorCode == AppModelErrorCode.TooManyOfflineGames;
            helper.countSoloPlayGameCreation(mapCreateGameTypeToKingdom, status, tooManyGames, LocalizationManager.toLanguageAndCountryCode(this.locale));
        }
        this.activity.handleCreateGameErrorPopups(appModelErrorCode, message);
    }

    @Override
    public final void onComplete(Game game) {
        if (this.gameType == 14) {
            // The two events go out in the order first_move, then succeeded, with the locale read
            // from the created game rather than the requested one.
            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("first_move", null, LocalizationManager.toLanguageAndCountryCode(game.getLocale()));
            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("succeeded", null, LocalizationManager.toLanguageAndCountryCode(game.getLocale()));
        } else {
            Words2ZTrackHelper helper = Words2ZTrackHelper.getInstance();
            String mapCreateGameTypeToKingdom = Words2Config.mapCreateGameTypeToKingdom(this.gameType);
            String status = "succeeded";
            boolean tooManyGames = false;
            // Here the order is succeeded, then first_move; the too-many flag is always false and
            // the locale is the requested one.
            helper.countSoloPlayGameCreation(mapCreateGameTypeToKingdom, status, false, LocalizationManager.toLanguageAndCountryCode(this.locale));
            Words2ZTrackHelper.getInstance().countSoloPlayGameCreation(Words2Config.mapCreateGameTypeToKingdom(this.gameType), "first_move", tooManyGames, LocalizationManager.toLanguageAndCountryCode(this.locale));
        }
        // Every successful type ends by making the new game current, passing the activity's
        // showGameDetails flag.
        this.activity.appModel.getGameCenter().setCurrentGame(game.getGameId(), this.activity.showGameDetails);
    }
}
