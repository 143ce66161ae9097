/*
 * Holds static helpers for the create-game screens. One starts a game against a user through the
 * game center, picking the create type from the board mode. The other opens either the
 * first-time-user flow or the friends list for a result. Neither keeps state; callers supply the
 * activity, the callback and the request code.
 */
package com.meldelix.words2.ui.main.creategame;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.ThreadMode;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.friendslist.ui.W2FriendsListActivity;
import com.meldelix.wwf2.free.R;

public class CreateGameFragmentHelper {

    /**
     * The callback is invoked according to ThreadMode.BackgroundThreadCallbackToUI, and the
     * language is resolved from the given code. boardMode must not be null, because a switch on a
     * null enum throws NullPointerException.
     */
    public static void createGameAgainstUser(long userId, String selectedLanguageCode, Game.GameBoardMode boardMode, AppModelCallback<Game> appModelCallback, Game.CreateType createType) {
        try {
            switch (boardMode) {
                case INVALID:
                    // An invalid board mode is reported as a caught exception, and no game is
                    // created.
                    Words2Application.getInstance().caughtException(new FastModeManager.FastModeException("Attempted to create an Invalid game"));
                    break;
                case FAST:
                    // Fast mode asks the game center to map createType to its fast-mode variant
                    // before creating.
                    WFApplication.getInstance().getGameCenter().createGameAgainstUser(
                            userId, Words2Application.getInstance().getGameCenter().getFastModeType(createType), appModelCallback, ThreadMode.BackgroundThreadCallbackToUI, Game.GameLanguage.fromLanguageCode(selectedLanguageCode));
                    break;
                default:
                    WFApplication.getInstance().getGameCenter().createGameAgainstUser(
                            userId, createType, appModelCallback, ThreadMode.BackgroundThreadCallbackToUI, Game.GameLanguage.fromLanguageCode(selectedLanguageCode));
                    break;
            }
        } catch (UserNotFoundException unfe) {
            // An unknown user is reported instead of thrown, so callers get no exception from this
            // path.
            WFApplication.getInstance().caughtException(unfe);
        }
    }

    /**
     * Both branches start their activity for a result with createRequestCode, using clear-top and
     * single-top flags and the same slide transition.
     */
    public static void onShowFriendsList(Activity activity, boolean defaultFastMode, boolean ftue, int createRequestCode) {
        if (ftue) {
            final Intent createIntent = new Intent(activity, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.FTUE));
            createIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            createIntent.putExtra("CREATE_TYPE", 0);
            // The first-time-user flow gets create type 0 and the fast-mode flag, plus an override
            // type only when fast mode is the default.
            createIntent.putExtra("DEFAULT_FAST_MODE", defaultFastMode);

            // Override the create type for fast mode
            if (defaultFastMode) {
                createIntent.putExtra("OVERRIDE_CREATE_TYPE", 17);
            }

            createIntent.putExtra("FTUE_V3", ftue);
            activity.startActivityForResult(createIntent, createRequestCode);
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
        } else {
            Intent friendsListIntent = new Intent(activity, W2FriendsListActivity.class);
            friendsListIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivityForResult(friendsListIntent, createRequestCode);
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
        }
    }
}
