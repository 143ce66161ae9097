/*
 * Checks that the status line for a declined invite depends on who declined. The framework's base
 * game center and the words game's subclass must build the same line. Settings and local storage
 * are opened before the games and centers are made. Each center is initialised and then asked
 * about two games that differ only in a user id, so the other field stays fixed.
 */
package com.meldelix.wfframework.appmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.words.appmodel.DefaultWordsGameCenter;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The status line of a finished game, as the framework's and the words game's centers build it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameStatusMessageTest {

    @Test
    public void aDeclineIsToldByWhoDeclined() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigManager.getInstance().init(app, "status", "words");
        // The database name, file and number are passed as they stand; the centers are only
        // initialised after this storage is open.
        WFFramework.getLocalStorage().init(app, "WFDatabase", "status.db", 100);
        // The opponent created the game, so the player declined it; in the other it is the reverse.
        WFGame youDeclined = new WFGame(0, 9L, new Date(), new Date(), 7L, 7L, "Ann",
                WFGame.WFGameDisplayState.DeclinedInvite, null, 0, false, 0L, false, WFGame.WFGameCreationType.Unknown);
        WFGame theyDeclined = new WFGame(0, 10L, new Date(), new Date(), 3L, 7L, "Ann",
                WFGame.WFGameDisplayState.DeclinedInvite, null, 0, false, 0L, false, WFGame.WFGameCreationType.Unknown);

        // Running the same checks on the base center and on the words subclass shows that the
        // subclass keeps the base wording for declines.
        for (WFDefaultGameCenter center : new WFDefaultGameCenter[] {new WFDefaultGameCenter(), new DefaultWordsGameCenter()}) {
            center.init(app);
            // Each expected text is built from the framework's own string with "Ann" filled in, so
            // a change in wording does not break the test.
            assertEquals(app.getString(com.meldelix.wfframework.R.string.txt_you_declined_1, "Ann"), center.buildGameStatusMessage(youDeclined));
            assertEquals(app.getString(com.meldelix.wfframework.R.string.txt_declined_you_1, "Ann"), center.buildGameStatusMessage(theyDeclined));
        }
    }
}
