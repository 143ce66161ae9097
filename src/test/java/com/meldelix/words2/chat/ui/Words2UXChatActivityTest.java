/*
 * Drives a game's chat screen against the stubbed server. A sent message must be posted with its
 * text, game and player, and then stored with the game's chat, even when the reply names game 0.
 * The header menu must open the security menu, and its block button must ask for confirmation
 * once. Each test signs in, then opens the chat for stored game 42 against Bob through
 * openChatWithBob.
 */
package com.meldelix.words2.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2DxComponent;
import com.meldelix.words2.chat.data.ChatMessage;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The chat of a game: a message the player sends goes to the server and is kept with the game's chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class Words2UXChatActivityTest {

    private FakeServerApplication server;

    @Before
    public void joinThisTestsProgram() throws Exception {
        // The application is read before join so every test can stub replies and inspect requests.
        server = (FakeServerApplication) RuntimeEnvironment.getApplication();
        TestProgram.join();
    }

    @Test
    public void keepsTheMessageThePlayerSends() throws Exception {
        Words2DxComponent program = W2ComponentProvider.get();
        TestProgram.signIn();
        Words2UXChatActivity chat = openChatWithBob(program);

        EditText text = chat.findViewById(R.id.chat_view_message);
        assertNotNull("the chat shows no message box", text);
        text.setText("good game");
        chat.findViewById(R.id.chat_view_send).performClick();
        // settle lets the send and its reply work through before the request log and storage are
        // checked.
        TestProgram.settle(5);

        String sent = "";
        for (String request : server.requests) {
            // The trailing space after the path keeps routes that only begin with /chat_messages
            // out of the match. The last matching request wins.
            if (request.startsWith("POST ") && request.contains("/chat_messages ")) {
                sent = request;
            }
        }
        // The full request log is the failure message, which shows what was sent instead. Player
        // 2468 is the one the helper stores game 42 for.
        assertTrue(server.requests.toString(), sent.contains("chat_messages") && sent.contains("\"message\":\"good game\"")
                && sent.contains("\"game_id\":42") && sent.contains("\"user_id\":2468"));
        List<ChatMessage> kept = program.provideChatCenter().findByGameId(42L);
        assertEquals(1, kept.size());
        assertEquals("good game", kept.get(0).getMessage());
        assertEquals(2468L, kept.get(0).getUserId());
        // The stored id, 9001, is the one from the stubbed reply, so the message is kept as the
        // server answered it.
        assertEquals(9001L, kept.get(0).getChatMessageId());
    }

    /** A reply that gives the sent message game 0 still keeps it with the chat's game. */
    @Test
    public void keepsTheMessageWithTheChatsGameWhenTheReplyGivesGame0() throws Exception {
        Words2DxComponent program = W2ComponentProvider.get();
        TestProgram.signIn();
        Words2UXChatActivity chat = openChatWithBob(program);
        // This stub is registered after the helper's stub for the same route. The expected id 9002
        // shows this later answer is the one served.
        server.answer("POST /chat_messages", 201, "{\"id\":9002,\"message\":\"see you\",\"created_at\":\"2026-12-14T23:31:00Z\","
                + "\"code\":0,\"user_id\":2468,\"game_id\":0}");

        EditText text = chat.findViewById(R.id.chat_view_message);
        text.setText("see you");
        chat.findViewById(R.id.chat_view_send).performClick();
        TestProgram.settle(5);

        List<ChatMessage> kept = program.provideChatCenter().findByGameId(42L);
        assertEquals(1, kept.size());
        assertEquals("see you", kept.get(0).getMessage());
        assertEquals(9002L, kept.get(0).getChatMessageId());
    }

    /** The header's menu button opens the security menu, without the mute row while chat mute is off; its block asks once. */
    @Test
    public void theHeaderMenuOpensTheSecurityMenuAndItsBlockAsksOnce() throws Exception {
        TestProgram.signIn();
        Words2UXChatActivity chat = openChatWithBob(W2ComponentProvider.get());
        Button menu = chat.findViewById(R.id.button_headerwithback_close);
        assertEquals("Back", ((Button) chat.findViewById(R.id.button_headerwithback_back)).getText().toString());
        assertEquals("Menu", menu.getText().toString());

        menu.performClick();
        // waitSecondsFor waits until the supplier gives a dialog, which is the newest one shown.
        Dialog securityMenu = TestProgram.waitSecondsFor(ShadowDialog::getLatestDialog);
        assertFalse("the menu offers mute", securityMenu.findViewById(R.id.button_security_menu_dialog_mute).isShown());
        securityMenu.findViewById(R.id.button_security_menu_dialog_block).performClick();
        Dialog confirmation = TestProgram.waitSecondsFor(
                () -> ShadowDialog.getLatestDialog() == securityMenu ? null : ShadowDialog.getLatestDialog());
        assertTrue(confirmation.findViewById(R.id.dialog_confirmation_twobutton).isShown());
        // These ids differ only by an underscore. Exactly one of the two button layouts should be
        // shown.
        assertFalse("a second pair of buttons shows", confirmation.findViewById(R.id.dialog_confirmation_two_button).isShown());
    }

    private Words2UXChatActivity openChatWithBob(Words2DxComponent program) throws Exception {
        // Bob is stored as player 8, the opponent id the intent passes below.
        program.provideUserCenter().createOrUpdateOpponentUser(new User(8L, "Bob"));
        assertTrue(TestProgram.storeGame42AgainstBob(2468L));
        // The stub gives the sent message id 9001 in game 42 from player 2468, matching what the
        // first test expects to keep.
        server.answer("POST /chat_messages", 201, "{\"id\":9001,\"message\":\"good game\",\"created_at\":\"2026-12-14T23:30:00Z\","
                + "\"code\":0,\"user_id\":2468,\"game_id\":42}");

        // the chat is opened from the game's board, so the game is the current one
        IGameManager current = TestProgram.makeCurrentGame(42L);
        assertNotNull("the stored game was not made current", current);

        // what the board's chat button does (GameboardNavigationDelegate.showChat): the chat screen with the game's
        // and the opponent's ids
        Intent chatIntent = new Intent(RuntimeEnvironment.getApplication(), Words2UXChatActivity.class)
                .putExtra("CHAT_GAME_ID", 42L).putExtra("CHAT_OPPONENT_ID", 8L);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be clicked.
        Words2UXChatActivity chat = Robolectric.buildActivity(Words2UXChatActivity.class, chatIntent).setup().get();
        TestProgram.settle(5);
        return chat;
    }
}
