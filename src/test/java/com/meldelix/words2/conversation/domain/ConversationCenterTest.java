/*
 * Checks that a live-pushed message arriving after a gap makes the conversation center fetch the
 * missing ones. Local storage holds message 5 of conversation c42. A pushed event then delivers
 * message 8 of the same conversation. The test waits until the fake server has seen a
 * conversation/get request for messages 6 to 7.
 */
package com.meldelix.words2.conversation.domain;

import static org.junit.Assert.assertTrue;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.conversation.data.Message;
import com.meldelix.words2.conversation.data.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A conversation's messages as they are pushed live: one that comes after a gap has the missing ones fetched. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class ConversationCenterTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void aPushedMessageAfterAGapFetchesTheMessagesInBetween() throws Exception {
        TestProgram.signIn();
        FakeServerApplication server = (FakeServerApplication) RuntimeEnvironment.getApplication();
        // Message 5 is stored locally, so the center sees 5 as the last known message.
        W2ComponentProvider.get().provideLocalStorage().createMessage(new TextMessage("hi", 5, "c42", 8L, 1000L, "{}"));

        // Message 8 arrives through the center's event handler just as a real push would; 8 minus
        // 5 leaves 6 and 7 missing.
        W2ComponentProvider.get().provideConversationCenter().onEventDispatched(new ParametizedEvent<Message>(
                Event.Type.ZOOM_CLIENT_CONVERSATION_MSG_RECEIVED, new TextMessage("still there?", 8, "c42", 8L, 2000L, "{}")));

        // The fetch runs asynchronously, so the check is polled until it holds or waitUntil gives
        // up.
        assertTrue("messages 6 to 7 were not fetched: " + server.requests, TestProgram.waitUntil(() -> {
            // The request list is iterated while holding the server's lock, so a request recorded
            // meanwhile does not disturb the loop.
            synchronized (server) {
                for (String request : server.requests) {
                    // The request must ask for the conversation with begin 6 and end 7, exactly
                    // the messages between 5 and 8.
                    if (request.contains("conversation/get") && request.contains("\"begin\":6") && request.contains("\"end\":7")) {
                        return true;
                    }
                }
                return false;
            }
        }));
    }
}
