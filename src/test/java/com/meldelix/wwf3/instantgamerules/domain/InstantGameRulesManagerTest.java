/*
 * Tests accepting the Words Live rules against a fake server. Each test signs in, answers GET
 * /user_data with a current_igr_id naming rules 1234, fetches the user data so WordsLiveManager
 * sees those rules, and checks they are not yet accepted. acceptWordsLiveGameRules then posts to
 * /user_data; one test has the server store it and checks the sent request and the player's stored
 * data, the other has the server fail and checks the rules stay unaccepted.
 */
package com.meldelix.wwf3.instantgamerules.domain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

/** A player accepts the Words Live game rules the server asks for: the acceptance is stored with the player's data on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class InstantGameRulesManagerTest {

    private FakeServerApplication server;

    @Before
    public void joinThisTestsProgram() throws Exception {
        server = (FakeServerApplication) RuntimeEnvironment.getApplication();
        TestProgram.join();
    }

    @Test
    public void acceptedRulesAreStoredWithThePlayersData() throws Exception {
        TestProgram.signIn();
        Words2UserCenter users = W2ComponentProvider.get().provideUserCenter();
        TestProgram.settle(5);

        // the player's data from the server names the Words Live rules now in force
        server.answer("GET /user_data", 200, "{\"current_igr_id\":\"{\\\"words_live\\\":1234}\"}");
        users.getCurrentUserData(new SimpleAppModelCallback<>());
        TestProgram.settle(5);
        WordsLiveManager wordsLive = W3ComponentProvider.get().provideWordsLiveManager();
        assertFalse("rules nobody accepted count as accepted", wordsLive.hasAcceptedWordsLiveGameRules());

        // accepted_igr maps words_live to an object keyed by the rule id; POST and the GET that
        // may follow both return it, so whichever the manager reads agrees.
        String afterAccepting = "{\"current_igr_id\":\"{\\\"words_live\\\":1234}\","
                + "\"accepted_igr\":\"{\\\"words_live\\\":{\\\"1234\\\":1700000000}}\"}";
        server.answer("POST /user_data", 200, afterAccepting);
        server.answer("GET /user_data", 200, afterAccepting);
        AtomicBoolean accepted = new AtomicBoolean();
        // The callback sets the flag, and the loop runs up to 40 settle rounds until it is set.
        wordsLive.acceptWordsLiveGameRules(() -> accepted.set(true));
        for (int i = 0; i < 40 && !accepted.get(); i++) {
            TestProgram.settle(5);
        }
        assertTrue("the acceptance was never confirmed", accepted.get());

        String stored = null;
        // Keeps the last POST to /user_data in the log, so if several were sent the latest is
        // checked.
        for (String request : server.requests) {
            if (request.startsWith("POST ") && request.contains("/user_data")) {
                stored = request;
            }
        }
        assertNotNull("nothing was sent to the server", stored);
        assertTrue(stored, stored.contains("accepted_igr") && stored.contains("words_live") && stored.contains("1234"));
        TestProgram.settle(5);
        // Read from the user center's own data after another settle, showing the server's answer
        // was kept, not only sent.
        String acceptedIgr = users.getUserDataObject("accepted_igr");
        assertTrue("the player's data holds no acceptance: " + acceptedIgr, acceptedIgr != null && acceptedIgr.contains("1234"));
    }

    @Test
    public void rulesStayUnacceptedWhenTheServerRefusesTheAcceptance() throws Exception {
        TestProgram.signIn();
        Words2UserCenter users = W2ComponentProvider.get().provideUserCenter();
        TestProgram.settle(5);

        server.answer("GET /user_data", 200, "{\"current_igr_id\":\"{\\\"words_live\\\":1234}\"}");
        users.getCurrentUserData(new SimpleAppModelCallback<>());
        TestProgram.settle(5);
        WordsLiveManager wordsLive = W3ComponentProvider.get().provideWordsLiveManager();
        assertFalse("rules nobody accepted count as accepted", wordsLive.hasAcceptedWordsLiveGameRules());

        // the server fails to store the acceptance
        server.answer("POST /user_data", 500, "{}");
        // No callback here; the request log shows when the post has gone out.
        wordsLive.acceptWordsLiveGameRules(null);
        TestProgram.waitUntil(() -> {
            // The request list is read under the server's lock, as requests are recorded from
            // other threads.
            synchronized (server) {
                return server.requests.stream().anyMatch(r -> r.startsWith("POST ") && r.contains("/user_data"));
            }
        });
        // One more settle after the post lets the 500 answer be handled before the check.
        TestProgram.settle(5);
        assertFalse("rules the server never stored count as accepted", wordsLive.hasAcceptedWordsLiveGameRules());
    }
}
