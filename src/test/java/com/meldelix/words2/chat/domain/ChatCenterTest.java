/*
 * Writes chat messages into local storage and reads them back through the chat center. The tests
 * check messages per game, the unread count and its drop as messages are marked read, and that
 * signing out empties a player's chat. Storage and the chat center come from the same joined
 * program, so what one writes the other reads.
 */
package com.meldelix.words2.chat.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.chat.data.ChatMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** A game's chat as the program keeps it: the synced messages are shown per game, the unread ones counted. */
@RunWith(RobolectricTestRunner.class)
public class ChatCenterTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
    }

    @Test
    public void showsAGamesMessagesAndCountsTheUnreadUntilRead() throws Exception {
        ILocalStorage storage = W2ComponentProvider.get().provideLocalStorage();
        IChatCenter chat = W2ComponentProvider.get().provideChatCenter();
        // ChatMessage is built from the message id, text, sender id, time, code and game id. Two
        // messages belong to game 42 and one to game 43.
        storage.createChatMessage(new ChatMessage(9001L, "nice move", 2L, new Date(1000L), 0, 42L), false);
        storage.createChatMessage(new ChatMessage(9002L, "thanks", 1L, new Date(2000L), 0, 42L), true);
        storage.createChatMessage(new ChatMessage(9003L, "other game", 2L, new Date(3000L), 0, 43L), false);

        List<ChatMessage> shown = chat.findByGameId(42L);
        List<String> texts = new ArrayList<>();
        for (ChatMessage message : shown) {
            texts.add(message.getMessage());
        }
        assertEquals(2, texts.size());
        // The order of the returned messages is not checked, only which texts are present.
        assertTrue(texts.contains("nice move") && texts.contains("thanks"));
        // Of game 42's two messages, exactly one counts as unread.
        assertEquals(1, chat.getNumberOfUnreadChatMessages(42L));

        for (ChatMessage message : shown) {
            chat.markChatMessageRead(message);
        }
        assertEquals(0, chat.getNumberOfUnreadChatMessages(42L));
        // Marking game 42's messages read leaves game 43's unread message counted.
        assertEquals(1, chat.getNumberOfUnreadChatMessages(43L));
    }

    @Test
    public void aSignedOutPlayersChatIsGone() throws Exception {
        // A player is signed in first, so the sign-out below has a session to end.
        TestProgram.signIn();
        W2ComponentProvider.get().provideLocalStorage().createChatMessage(new ChatMessage(9001L, "nice move", 8L, new Date(1000L), 0, 42L), false);
        IChatCenter chat = W2ComponentProvider.get().provideChatCenter();
        assertEquals(1, chat.findByGameId(42L).size());

        // The callback does nothing, and the check right after it expects the chat to be empty
        // already.
        W2ComponentProvider.get().provideUserCenter().logout(new SimpleAppModelCallback<Void>());

        assertTrue(chat.findByGameId(42L).isEmpty());
    }
}
