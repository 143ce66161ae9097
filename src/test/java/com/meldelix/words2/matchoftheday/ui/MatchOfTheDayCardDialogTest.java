/*
 * Builds a match-of-the-day card with a real manager wired to the program's event bus, and records
 * every event its onEventDispatched receives. The card is shown and dismissed, and the main looper
 * is idled. Only then is DISMISS_DIALOGS dispatched on the bus. A separate handler, registered
 * just for that dispatch, signals when the event has gone out. After that signal, the card's
 * record must be empty.
 */
package com.meldelix.words2.matchoftheday.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayRepository;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayStorage;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3DxComponent;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The match of the day card closes on the bus's dismiss event while it shows, and hears it no more once closed. */
@RunWith(RobolectricTestRunner.class)
public class MatchOfTheDayCardDialogTest {

    /**
     * The joined component: source of the bus, the manager's dependencies and the named providers.
     */
    private Words3DxComponent program;

    @Before
    public void joinThisTestsProgram() throws Exception {
        program = TestProgram.join();
    }

    @Test
    public void aClosedCardNoLongerHearsDismissEvents() throws Exception {
        Words3Application app = (Words3Application) RuntimeEnvironment.getApplication();
        EventBus bus = program.provideEventBus();
        MatchOfTheDayEOSConfig eosConfig = TestProgram.provided(program, "matchOfTheDayEOSConfigProvider");
        // The nulls fill dependencies this test never touches. The bus and EOS config given here
        // are the same objects the card receives.
        MatchOfTheDayManager motd = new MatchOfTheDayManager(app, program.provideExceptionLogger(), null, null, null, null, bus, eosConfig,
                null, program.provideGameCenter(), new MatchOfTheDayRepository(app, new MatchOfTheDayStorage(app)), program.provideStatsManager());
        DiscoverUser opponent = new DiscoverUser(new User(8L, "Bob"), "https://m.example/bob.png", "motd", Collections.<Long>emptyList(), 0L);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A list safe for concurrent use, in case the bus calls the card from a thread other than
        // the test's.
        final List<Event> heard = new CopyOnWriteArrayList<>();
        MatchOfTheDayCardDialog card = new MatchOfTheDayCardDialog(activity, app, bus, eosConfig, motd,
                TestProgram.<MatchOfTheDayTaxonomyHelper>provided(program, "matchOfTheDayTaxonomyHelperProvider"), null, null,
                program.provideUserStatsManager(), opponent) {
            // Records the event before the card's own handling runs, so a delivery is seen even if
            // the closed card would otherwise ignore it.
            @Override
            public void onEventDispatched(Event event) {
                heard.add(event);
                super.onEventDispatched(event);
            }
        };
        card.show();
        card.dismiss();
        // Runs whatever show and dismiss posted to the main looper before the dismiss event is
        // sent.
        ShadowLooper.idleMainLooper();

        AtomicBoolean delivered = new AtomicBoolean();
        // Registered after the card has closed. Its flag tells the test the dispatch has been
        // delivered on the bus.
        EventBus.IEventHandler after = event -> delivered.set(true);
        bus.registerEvent(Event.Type.DISMISS_DIALOGS, after);
        bus.dispatchEvent(new Event(Event.Type.DISMISS_DIALOGS));
        TestProgram.waitFor("the bus did not deliver the dismiss event", delivered::get);
        // Removed so this handler does not stay on the shared bus after the test.
        bus.deregisterEvent(Event.Type.DISMISS_DIALOGS, after);

        // heard collects events from the moment the card was made, so emptiness means the card
        // heard nothing at all, not even during show or dismiss.
        assertTrue("the closed card still heard " + heard, heard.isEmpty());
    }
}
