/*
 * Handles the reply to the user lookup that starts when the player confirms the start-game prompt.
 * On success it keeps the progress dialog up and asks the game center to create a game with the
 * found user's id, passing the fragment's game-creation callback. On failure it closes the
 * progress dialog, fills the fragment's errorTitle and errorMessage fields and shows the error
 * dialog, which reads those fields when it is built.
 */
package com.meldelix.words.ui.findsomeone;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.wfframework.model.User;
import com.meldelix.words.R;

final class FindSomeoneFragment$1
  implements ServiceCallback<User>
{
  final FindSomeoneFragment fragment;
  
  FindSomeoneFragment$1(FindSomeoneFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onError(ServiceError error, String message)
  {
    this.fragment.dismissDialog(DialogType.CreateGame.ordinal());
    // A missing user gets fixed localized text, while every other error shows the service's own
    // message under a generic title.
    if (error == ServiceError.UserNotFound)
    {
      this.fragment.errorTitle = this.fragment.getString(R.string.txt_create_games_user_not_found);
      this.fragment.errorMessage = this.fragment.getString(R.string.txt_create_games_user_not_found_desc);
      this.fragment.showDialog(DialogType.Error.ordinal());
      return;
    }
    if (error == ServiceError.TooManyGames) {
      // Too-many-games only fetches the analytics service here, then falls through to the generic
      // error.
      ToyboxServices.getAnalytics();
    }
    this.fragment.errorTitle = this.fragment.getString(R.string.txt_oops);
    this.fragment.errorMessage = message;
    this.fragment.showDialog(DialogType.Error.ordinal());
  }
  
  @Override
  public final void onSuccess(User user)
  {
    this.fragment.showDialog(DialogType.CreateGame.ordinal());
    AppServices.getGameCenter().createGame(user.getId(), this.fragment.createGameCallback);
  }
}
