/*
 * Phone login activity that, when asked to launch the main screen, starts the activity class
 * supplied by ActivityRouter.
 */
package com.meldelix.words.ui.login;

import android.content.Intent;

import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.ui.login.UserLoginActivity;

public class WordsUserLoginActivityPhone extends UserLoginActivity {

    @Override
    public final void launchMainActivity() {
        Intent intent = new Intent(this, ActivityRouter.getInstance().getMainActivityClass());
        startActivity(intent);
    }

}
