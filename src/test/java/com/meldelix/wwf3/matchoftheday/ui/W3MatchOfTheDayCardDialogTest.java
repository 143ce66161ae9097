/*
 * Shows and then dismisses a match of the day card on a plain activity, then dispatches
 * DISMISS_MOTD_DIALOG on the same event bus. The card's reward type use case is put together from
 * providers that the program component holds. The card is an anonymous subclass that records every
 * event dispatched to it, so after closing, that record must stay empty. A second handler,
 * registered after closing, shows that the bus did deliver the event. So an empty record means the
 * card was no longer listening, not that nothing was sent.
 */
package com.meldelix.wwf3.matchoftheday.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.mysterybox.domain.GetMatchOfTheDayMysteryBoxRewardTypeUseCase;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The match of the day card closes on the bus's dismiss event while it shows, and hears it no more once closed. */
@RunWith(RobolectricTestRunner.class)
public class W3MatchOfTheDayCardDialogTest {

    private Words3DxComponent program;

    @Before
    public void joinThisTestsProgram() throws Exception {
        program = TestProgram.join();
    }

    @Test
    public void aClosedCardNoLongerHearsDismissEvents() throws Exception {
        // The card and the later handler use this one bus, so the dispatched event can reach both
        // of them.
        EventBus bus = program.provideEventBus();
        DiscoverUser opponent = new DiscoverUser(new User(8L, "Bob"), "https://m.example/bob.png", "motd", Collections.<Long>emptyList(), 0L);
        GetMatchOfTheDayMysteryBoxRewardTypeUseCase rewardType = new GetMatchOfTheDayMysteryBoxRewardTypeUseCase(
                TestProgram.provided(program, "provideMemoryLeakWatcherProvider"), TestProgram.provided(program, "getMysteryBoxRewardTypeUseCaseProvider"),
                TestProgram.provided(program, "provideSubscribeSchedulerProvider"), TestProgram.provided(program, "provideObserverSchedulerProvider"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A concurrent list, since the bus may call the card on a thread other than the test's.
        final List<Event> heard = new CopyOnWriteArrayList<>();
        // onEventDispatched is overridden to record each event before the card's own handling
        // runs.
        W3MatchOfTheDayCardDialog card = new W3MatchOfTheDayCardDialog(activity, bus,
                TestProgram.<MatchOfTheDayEOSConfig>provided(program, "matchOfTheDayEOSConfigProvider"), null, null, null,
                rewardType, program.provideEconomyEOSConfig(), opponent) {
            @Override
            public void onEventDispatched(Event event) {
                heard.add(event);
                super.onEventDispatched(event);
            }
        };
        card.show();
        card.dismiss();
        // Idles the main looper so that work posted by show and dismiss has run before the event
        // is sent.
        ShadowLooper.idleMainLooper();

        AtomicBoolean delivered = new AtomicBoolean();
        EventBus.IEventHandler after = event -> delivered.set(true);
        // This handler is registered only after the card is closed, to confirm that the event was
        // delivered.
        bus.registerEvent(Event.Type.DISMISS_MOTD_DIALOG, after);
        bus.dispatchEvent(new Event(Event.Type.DISMISS_MOTD_DIALOG));
        // The wait ends once the bus has delivered the event, so the card would have heard it by
        // now if it were still registered.
        TestProgram.waitFor("the bus did not deliver the dismiss event", delivered::get);
        // The extra handler is removed so it stays no longer on the program's bus.
        bus.deregisterEvent(Event.Type.DISMISS_MOTD_DIALOG, after);

        assertTrue("the closed card still heard " + heard, heard.isEmpty());
    }
}
