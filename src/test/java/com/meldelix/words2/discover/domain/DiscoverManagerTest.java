/*
 * Checks that the discover manager delivers its results, and that the play-someone-new setting
 * reports each update's outcome. The first two tests request suggested players against a canned
 * reply and wait for the callback. The third test runs the setting's use case twice, first against
 * a failing reply and then a successful one. Each waiting loop sleeps 100 ms and idles the main
 * looper by 200 ms per round, for up to 50 rounds.
 */
package com.meldelix.words2.discover.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import rx.schedulers.Schedulers;

/** Suggested players: the server's discover candidates and match of the day reach the one who asked for them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class DiscoverManagerTest {

    /**
     * The fake server application, taken before the program joins so each test can set its replies
     * and read its requests.
     */
    private FakeServerApplication server;

    @Before
    public void joinThisTestsProgram() throws Exception {
        server = (FakeServerApplication) RuntimeEnvironment.getApplication();
        TestProgram.join();
    }

    @Test
    public void theSuggestedPlayersAreListed() throws Exception {
        Words2DxComponent program = W2ComponentProvider.get();
        TestProgram.signIn();
        // Alice has a picture and Carol has none; Carol is also the match of the day.
        server.answer("POST /discover_candidates", 200, "{\"candidates\":["
                + "{\"id\":31,\"name\":\"Alice\",\"phone_number\":null,\"image\":\"http://cdn.example/a.png\",\"source_set\":\"fb\"},"
                + "{\"id\":32,\"name\":\"Carol\",\"phone_number\":null}],"
                + "\"match_of_the_day\":{\"user\":{\"id\":32,\"name\":\"Carol\",\"phone_number\":null}}}");

        // The callback stores either the data or an error string, so one reference covers both
        // outcomes.
        AtomicReference<Object> answer = new AtomicReference<>();
        program.provideDiscoverManager().requestDiscoverUsers("US", new AppModelCallback<DiscoverData>() {
            @Override
            public void onComplete(DiscoverData data) {
                answer.set(data);
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String message) {
                answer.set(errorCode + " " + message);
            }
        });
        // Both a real-time sleep and a main-looper advance are needed, since the work can run on
        // background threads and post back to the main one.
        for (int wait = 0; wait < 50 && answer.get() == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }

        assertNotNull("the suggested players never came", answer.get());
        assertTrue(String.valueOf(answer.get()), answer.get() instanceof DiscoverData);
        DiscoverData data = (DiscoverData) answer.get();
        // a candidate without a picture is not suggested
        assertEquals(1, data.getDiscoverUsers().size());
        assertEquals("Alice", data.getDiscoverUsers().get(0).getUser().getName());
        // Carol is the match of the day by id 32 even though she is left out of the suggestions.
        assertEquals(32L, data.getMatchOfTheDayUser().getUser().getUserId());
        assertTrue(server.requests.toString(), server.requests.toString().contains("discover_candidates"));
    }

    @Test
    public void theOneWhoAskedHearsWhenNoPlayerIsSuggested() throws Exception {
        Words2DxComponent program = W2ComponentProvider.get();
        TestProgram.signIn();
        // An empty candidate list must still reach onComplete with empty data, not an error and
        // not silence.
        server.answer("POST /discover_candidates", 200, "{\"candidates\":[]}");

        AtomicReference<Object> answer = new AtomicReference<>();
        program.provideDiscoverManager().requestDiscoverUsers("US", new AppModelCallback<DiscoverData>() {
            @Override
            public void onComplete(DiscoverData data) {
                answer.set(data);
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String message) {
                answer.set(errorCode + " " + message);
            }
        });
        for (int wait = 0; wait < 50 && answer.get() == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }

        assertNotNull("the answer never came", answer.get());
        assertTrue(String.valueOf(answer.get()), answer.get() instanceof DiscoverData);
        DiscoverData data = (DiscoverData) answer.get();
        assertEquals(0, data.getDiscoverUsers().size());
    }

    @Test
    public void eachPlaySomeoneNewToggleHearsHowItsOwnUpdateWent() throws Exception {
        Words2DxComponent program = W2ComponentProvider.get();
        TestProgram.signIn();
        // Immediate schedulers run the use case on the calling thread, so its result depends only
        // on the server's reply.
        SetPlaySomeoneNewNotifUseCase toggle = new SetPlaySomeoneNewNotifUseCase(program.provideDiscoverManager(),
                new MemoryLeakMonitor(), Schedulers.immediate(), Schedulers.immediate());

        // A 500 reply must report false; the later 200 reply is expected to serve the next update
        // and report true.
        server.answer("POST /user_data", 500, "{}");
        assertEquals("the server refused the update", Boolean.FALSE, toggled(toggle));
        server.answer("POST /user_data", 200, "{}");
        assertEquals("the server took the update", Boolean.TRUE, toggled(toggle));
    }

    /**
     * Runs one update and waits for its result; it returns null if no result comes within the
     * rounds.
     */
    private static Boolean toggled(SetPlaySomeoneNewNotifUseCase toggle) throws InterruptedException {
        AtomicReference<Boolean> succeeded = new AtomicReference<>();
        toggle.execute(true, succeeded::set);
        for (int wait = 0; wait < 50 && succeeded.get() == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        return succeeded.get();
    }
}
