/*
 * Completion callback for switching the current game, and either outcome first reports navigation
 * complete. On success with both an activity and a manager, it applies the navigator's chat flag.
 * A Words2UXActivity then starts the game in place; any other activity launches the game list
 * activity with the game id.
 */
package com.meldelix.words2.game.ui;

import android.content.Intent;

import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.wwf2.free.R;

final class GameNavigator$1 implements AppModelCallback<IGameManager> {
    final GameNavigator navigator;

    GameNavigator$1(GameNavigator gameNavigator) {
        navigator = gameNavigator;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String errorMessage) {
        // Errors only end the navigation; nothing is shown to the user here.
        navigator.notifyNavigationComplete();
    }

    @Override
    public final void onComplete(IGameManager manager) {
        navigator.notifyNavigationComplete();
        Words2UXBaseActivity baseActivity = navigator.getActivity();
        if (baseActivity != null && manager != null) {
            manager.setShouldShowChat(navigator.showChat);
            if (baseActivity instanceof Words2UXActivity) {
                ((Words2UXActivity) baseActivity).onGameStarted();
            } else {
                // Other activities go through the game list activity, reusing an existing instance
                // through CLEAR_TOP and SINGLE_TOP. The extras FROM_GAME_NAVIGATOR and GAME_ID are
                // passed along.
                Intent gameIntent = new Intent(baseActivity, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
                gameIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                gameIntent.putExtra("FROM_GAME_NAVIGATOR", true);
                gameIntent.putExtra("GAME_ID", manager.getGameId());
                baseActivity.startActivity(gameIntent);
                // The solo ladder animations apply only when the launching activity's simple class
                // name is W3SoloSeriesActivity; otherwise the default transition is used.
                if (baseActivity.getClass().getSimpleName().equals("W3SoloSeriesActivity")) {
                    baseActivity.overridePendingTransition(R.anim.solo_ladder_enter, R.anim.solo_ladder_exit);
                }

            }
        }
    }
}
