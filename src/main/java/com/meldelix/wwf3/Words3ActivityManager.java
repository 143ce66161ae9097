package com.meldelix.wwf3;

import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.auth.ui.W3AuthActivity;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuActivity;
import com.meldelix.wwf3.launch.ui.Words3LaunchActivity;

public class Words3ActivityManager extends ActivityManager
{
  /**
   * Maps each shared identifier to its Words3 activity; only these five identifiers are registered
   * here.
   */
  @Override
  public void onRegisterActivities() {
    this.setActivityClass(ActivityManager.ActivityIdentifier.GameList, Words3UXActivity.class);
    // A started game is shown from the main screen, which opens the board.
    this.setActivityClass(ActivityManager.ActivityIdentifier.GAME, Words3UXActivity.class);
    this.setActivityClass(ActivityManager.ActivityIdentifier.Login, W3AuthActivity.class);
    this.setActivityClass(ActivityManager.ActivityIdentifier.Launch, Words3LaunchActivity.class);
    // The admin preferences entry opens the debug menu.
    this.setActivityClass(ActivityManager.ActivityIdentifier.ADMIN_PREFERENCES, DebugMenuActivity.class);
  }
}
