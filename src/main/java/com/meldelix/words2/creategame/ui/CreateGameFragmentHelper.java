/*
 * Static helpers for starting a game against a chosen user and for opening a friends-list screen.
 * createGameAgainstUser picks how to call the game create manager from the board mode, with
 * callbacks requested on ThreadMode.UI_THREAD, and onShowFriendsList starts one of two
 * friends-list activities for a result, playing the same slide animation either way.
 */
package com.meldelix.words2.creategame.ui;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.friendslist.ui.W2FriendsListActivity;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

public class CreateGameFragmentHelper {

  public static void createGameAgainstUser(long opponentId, String language,
                                           GameBoardMode gameBoardMode,
                                           AppModelCallback<Game> callback,
                                           GameCreateType createType) {
    // Neither the INVALID branch nor a UserNotFoundException calls the callback; both only report
    // the exception to the application, so a caller waiting on the callback gets no reply.
    try {
      switch (gameBoardMode) {
        case INVALID:
          String errorMsg = "Attempted to create an Invalid game";
          Words2Application.getInstance().caughtException(new FastModeManager.FastModeException(errorMsg));
          return;
        case FAST:
          // Fast games replace createType with the game center's fast-mode type for it and pass
          // null game data, while classic games keep createType and pass GameData.NO_GAME_DATA.
          W2ComponentProvider.get().provideGameCreateManager().createGameAgainstUser(opponentId,
              Words2Application.getInstance().getGameCenter()
                  .getFastModeType(createType), callback,
              ThreadMode.UI_THREAD,
              GameLanguage.fromLanguageCode(language), null);
          break;
        case CLASSIC:
        default:
          W2ComponentProvider.get().provideGameCreateManager().createGameAgainstUser(opponentId,
              createType,
              callback,
              ThreadMode.UI_THREAD,
              GameLanguage.fromLanguageCode(language), GameData.NO_GAME_DATA);
          break;
      }
    } catch (UserNotFoundException unfe) {
      WFApplication.getInstance().caughtException(unfe);
    }
  }

  public static void onShowFriendsList(Activity activity, boolean defaultFastMode, boolean awareMode, int requestCode) {
    if (awareMode) {
      Intent friendsList = new Intent(activity, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.FTUE_FRIENDS_LIST));
      // With CLEAR_TOP and SINGLE_TOP an existing instance of the activity is brought forward with
      // everything above it cleared, instead of a second copy being stacked.
      friendsList.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      friendsList.putExtra("CREATE_TYPE", 0);
      friendsList.putExtra("DEFAULT_FAST_MODE", defaultFastMode);
      if (defaultFastMode) {
        // The override create type extra is added only when fast mode is the default.
        friendsList.putExtra(
            "OVERRIDE_CREATE_TYPE",
            17
        );
      }
      friendsList.putExtra("FTUE_V3", awareMode);
      activity.startActivityForResult(friendsList, requestCode);
      activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
    } else {
      Intent showFriendsList = new Intent(activity, W2FriendsListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      activity.startActivityForResult(showFriendsList, requestCode);
      activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
    }
  }
}
