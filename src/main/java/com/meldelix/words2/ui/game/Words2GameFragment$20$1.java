/*
 * Runs on the GL thread when creating a rematch game fails. It hides the loading overlay and
 * records a "failed" tracking event, but only while the fragment is still attached.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class Words2GameFragment$20$1 implements Runnable {
    final Words2GameFragment$20 owner;
    final AppModelErrorCode errorCode;
    final String message;

    Words2GameFragment$20$1(Words2GameFragment$20 callback, AppModelErrorCode errorCode, String message) {
        owner = callback;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public final void run() {
        if (owner.fragment.isAdded()) {
            owner.fragment.hideCreateRematchLoadingOverlay(errorCode, message);


            // The reason is "too_many_games_limit" only for TooManyGames or TooManyOfflineGames.
            // For example, any other error code sends the "failed" event with a null reason, and
            // the language code is always null here.
            String reason = "too_many_games_limit";
            if (errorCode != AppModelErrorCode.TooManyGames && errorCode != AppModelErrorCode.TooManyOfflineGames) {
                reason = null;
            }

            Words2ZTrackHelper.getInstance().countWordsCoachRematchDialogGameCreation("failed", reason, null);
        }

    }
}
