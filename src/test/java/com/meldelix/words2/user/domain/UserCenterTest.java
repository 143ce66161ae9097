/*
 * Tests UserCenter against the fake server. Each test registers canned replies keyed by method and
 * path, makes its calls, and blocks on the Answer callback until the program responds. Answer
 * keeps either the User or the error code in one field, so callers cast the awaited result to
 * whichever they expect. register always sends the same password and hash, so request and
 * credential checks can rely on them.
 */
package com.meldelix.words2.user.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Base64;

/** Creating an account with an e-mail (a name taken or too long, the new player signed in), and searching a player by name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class UserCenterTest {

    private FakeServerApplication server;

    @Before
    public void joinThisTestsProgram() throws Exception {
        // The cast holds because the class Config names FakeServerApplication; it gives the tests
        // answer for canned replies and the requests log.
        server = (FakeServerApplication) RuntimeEnvironment.getApplication();
        TestProgram.join();
    }

    /** A callback that keeps what the program answered: the user, or the error code. */
    private static class Answer implements AppModelCallback<User> {
        /**
         * result stays null until a callback fires, and await waits for it to become non-null; any
         * later callback overwrites it.
         */
        Object result;
        @Override public void onComplete(User user) { result = user; }
        @Override public void onError(AppModelErrorCode code, String message) { result = code; }

        Object await() throws InterruptedException {
            TestProgram.waitUntil(() -> result != null);
            return result;
        }
    }

    private static Object register(String email, String name) throws InterruptedException {
        Answer answer = new Answer();
        W2ComponentProvider.get().provideUserCenter().registerUser(email, name, "secret1", "hash9", answer, false);
        return answer.await();
    }

    @Test
    public void aTakenNameIsRefusedAndANewAccountSignsIn() throws Exception {
        server.answer("POST /users", 412, "{}");
        // The 412 reply maps to UsernameAlreadyExists. The second call uses a 41-character name
        // and expects UsernameTooLong.
        assertEquals(AppModelErrorCode.UsernameAlreadyExists, register("ann@example.com", "ann"));
        assertEquals(AppModelErrorCode.UsernameTooLong, register("ann@example.com", "ann_with_a_name_longer_than_forty_letters"));
        // requests.get(0) is the first registration's request. The space after hash9 in the check
        // means the hash ends the query string.
        String sent = server.requests.get(0);
        assertTrue(sent, sent.contains("?hash=hash9 ") && sent.contains("\"login\":\"ann@example.com\"")
                && sent.contains("\"email\":\"ann@example.com\"") && sent.contains("\"name\":\"ann\"")
                && sent.contains("\"password\":\"secret1\""));

        server.answer("POST /users", 201, "{\"id\":7,\"name\":\"ann\",\"login\":\"ann@example.com\",\"email\":\"ann@example.com\"}");
        User created = (User) register("ann@example.com", "ann");
        assertEquals(7L, created.getUserId());
        // The stored credential is Base64 of the email, a colon and secret1, the form of an HTTP
        // Basic credential.
        assertEquals(Base64.getEncoder().encodeToString("ann@example.com:secret1".getBytes()), created.getEncodedAuthentication());
        // The user center's current user is now id 7, so a successful registration also signs the
        // new account in.
        assertEquals(7L, W2ComponentProvider.get().provideUserCenter().getUser().getUserId());
    }

    @Test
    public void anotherEmailLogsInOverTheTempUser() throws Exception {
        server.answer("POST /users", 201, "{\"id\":1,\"name\":\"guest\",\"login\":\"guest@example.com\",\"email\":\"guest@example.com\"}");
        assertEquals(1L, ((User) register("guest@example.com", "guest")).getUserId());

        server.answer("POST /sessions/create", 200, "{\"id\":9,\"name\":\"cat\",\"login\":\"cat@example.com\",\"email\":\"cat@example.com\"}");
        Answer answer = new Answer();
        W2ComponentProvider.get().provideUserCenter().loginUser("cat@example.com", "secret2", answer, false);

        // The login's answer carries id 9 from the sessions reply, not the previously registered
        // user 1.
        assertEquals(9L, ((User) answer.await()).getUserId());
    }

    @Test
    public void aSearchedPlayerIsFoundByNameAndNotStored() throws Exception {
        server.answer("GET /users", 200, "{\"id\":12,\"name\":\"bob\",\"created_at\":\"2026-01-02T03:04:05Z\"}");
        Answer answer = new Answer();
        UserCenter users = W2ComponentProvider.get().provideUserCenter();

        users.searchUser("bob", answer);

        User found = (User) answer.await();
        assertEquals(12L, found.getUserId());
        assertEquals("bob", found.getName());
        // The search query is the name alone, ended by the space that follows it in the logged
        // request.
        assertTrue(server.requests.get(0), server.requests.get(0).contains("?name=bob "));
        // getUser must throw UserNotFoundException for id 12: the searched player reaches the
        // callback but is not kept in storage.
        try {
            users.getUser(12L);
            fail("a searched player is not stored");
        } catch (UserNotFoundException expected) {
        }
    }
}
