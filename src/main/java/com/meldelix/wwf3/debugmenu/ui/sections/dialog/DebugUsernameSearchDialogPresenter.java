/*
 * Debug button that builds username search dialog data with an empty game-creation callback and
 * shows the dialog on the activity captured at construction.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import android.app.Activity;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchDialogPresenterData;
import com.meldelix.words2.usernamesearch.ui.UsernameSearchDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugUsernameSearchDialogPresenter extends DebugMenuButtonPresenter
{
  /**
   * Held weakly so this presenter does not keep the activity alive. get returns null once the
   * activity has been collected.
   */
  private WeakReference<Activity> activityRef;

  @Inject
  public DebugUsernameSearchDialogPresenter(Words2UXBaseActivity activity)
  {
    super(R.string.debug_dialog_username_search);
    this.activityRef = new WeakReference<>(activity);
  }

  @Override
  public void onButtonClicked()
  {
    // Only the game-creation callback is set on the builder, and both of its methods are empty. So
    // neither a created Game nor an error code and message reach this presenter.
    UserNameSearchDialogPresenterData presenterData =
        UserNameSearchDialogPresenterData.builder().gameCreateUserNameCallback(new AppModelCallback<Game>() {
          @Override
          public void onComplete(Game data)
          {

          }

          @Override
          public void onError(AppModelErrorCode errorCode, String errorMessage)
          {

          }
        }).build();

    // The dialog view is created and shown on every click. activityRef.get() is read only at this
    // point, so it returns null if the activity has already been collected.
    UsernameSearchDialogView.create(activityRef.get(), presenterData).show();
  }
}
