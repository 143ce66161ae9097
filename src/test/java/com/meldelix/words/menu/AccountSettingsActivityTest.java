package com.meldelix.words.menu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.meldelix.words.game.CurrentUser;
import com.meldelix.words.game.WordUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The older game's account settings screen: it loads the settings from the server behind a loading dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountSettingsActivityTest {

    @Test
    public void aScreenRecreatedWhileLoadingGetsTheReplyToItsOwnRequest() throws InterruptedException {
        CurrentUser.mCurrentUser = new WordUser();
        CurrentUser.mCurrentUser.mServerId = 42;
        // the player turns the phone while the settings still load
        AccountSettingsActivity screen = Robolectric.buildActivity(AccountSettingsActivity.class).create().start().resume()
                .recreate().get();

        // no server answers here, so the reply is the network's error, on which the screen closes
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
    }
}
