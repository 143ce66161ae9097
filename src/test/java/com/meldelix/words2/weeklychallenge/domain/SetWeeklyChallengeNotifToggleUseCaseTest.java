/*
 * Checks that turning the weekly challenge notification off, when the fake server has no answer
 * set for that request, leaves the switch shown as on. The test signs in and builds the use case
 * from the program's weekly challenge manager, with the executor scheduler for the work and an
 * immediate scheduler for the result. It then runs the use case and waits for the callback's
 * value.
 */
package com.meldelix.words2.weeklychallenge.domain;

import static org.junit.Assert.assertEquals;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import rx.schedulers.Schedulers;

/** The weekly challenge notification switch in settings: what it shows once the server has answered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class SetWeeklyChallengeNotifToggleUseCaseTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void anOptOutTheServerRefusesEndsWithThePlayerStillOptedIn() throws Exception {
        TestProgram.signIn();
        // no answer is set for the opt-out, so the server refuses it
        SetWeeklyChallengeNotifToggleUseCase optOut = new SetWeeklyChallengeNotifToggleUseCase(
                W2ComponentProvider.get().provideWeeklyChallengeManager(), new MemoryLeakMonitor(),
                W2Schedulers.executorScheduler(), Schedulers.immediate());
        // An AtomicReference lets the callback hand its Boolean back to the test; null means no
        // answer has come yet.
        AtomicReference<Boolean> shown = new AtomicReference<>();

        optOut.execute(false, shown::set);

        // The lambda is the condition to wait for, and the string is the failure message.
        TestProgram.waitFor("the opt-out never ended", () -> shown.get() != null);
        // true is the state from before the opt-out, so the refused request changed nothing.
        assertEquals(true, shown.get());
    }
}
