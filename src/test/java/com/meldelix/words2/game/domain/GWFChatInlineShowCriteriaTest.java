/*
 * Signs in, stores game 42 against Bob, makes it the current game, and dispatches APP_ON_GAMEBOARD
 * on the event bus. It then waits until the application reports that it is on the board. After
 * that, the criteria for game 42 must refuse to show the chat notice, while the criteria for game
 * 43 must allow it.
 */
package com.meldelix.words2.game.domain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A game's chat notice is not shown over the board of that very game, only over another game's. */
@RunWith(RobolectricTestRunner.class)
public class GWFChatInlineShowCriteriaTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void aChatNoticeIsHiddenOnItsOwnGamesBoard() throws Exception {
        TestProgram.signIn();
        assertTrue(TestProgram.storeGame42AgainstBob(2468L));
        assertNotNull("the stored game was not made current", TestProgram.makeCurrentGame(42L));
        W2ComponentProvider.get().provideEventBus().dispatchEvent(new Event(Event.Type.APP_ON_GAMEBOARD));
        // Polling isOnGameboard keeps the checks from running before the dispatched event has
        // changed the application's state.
        TestProgram.waitFor("the board was not reported shown", () -> Words2Application.getInstance().isOnGameboard());

        assertFalse(new GWFChatInlineShowCriteria(42L).shouldShow());
        // Game 43 was never stored or made current. The contrast ties the refusal to the current
        // game's id rather than to being on a board at all.
        assertTrue(new GWFChatInlineShowCriteria(43L).shouldShow());
    }
}
