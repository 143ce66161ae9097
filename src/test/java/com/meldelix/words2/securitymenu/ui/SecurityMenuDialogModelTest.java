/*
 * Runs the security menu's block and mute actions against the game server application for a newly
 * signed-up player. The block test overrides the presenter's confirmation so no dialog is needed
 * and starts the block through SecurityMenuDialogModel. It then reads the block list back through
 * BlockUsersManager and the user center. The mute test stores an opponent, joins a conversation
 * with them and presses the menu's mute button twice, checking the button text and the mute state
 * after each press. Both tests poll with waitFor because the results arrive asynchronously.
 */
package com.meldelix.words2.securitymenu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import com.meldelix.robolectric.GameServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.chatmute.domain.ChatMuteTaxonomyHelper;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words3DxComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** The security menu's block and mute, on the game server's stand-in, for a player who has signed up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameServerApplication.class)
public class SecurityMenuDialogModelTest {

    /**
     * The component joined before each test; both tests read their centers from it.
     */
    private Words3DxComponent program;

    @Before
    public void joinThisTestsProgram() throws Exception {
        program = TestProgram.join();
        // Each test starts from a freshly signed-up player.
        TestProgram.signUp("player@example.com");
    }

    @Test
    public void aConfirmedBlockIsOnTheBlockListThatTheProgramReadsBack() throws Exception {
        // Opponent 77 must start out unblocked, so the final check shows that the block took
        // effect.
        assertFalse(program.provideUserCenter().isBlockingOrBlockedByUser(77L));

        // the menu's confirmed block, as its presenter starts it (the menu's own dialogs are left out: the presenter
        // only records that it would show the block confirmation)
        AtomicBoolean confirmationShown = new AtomicBoolean();
        // Of the collaborators, only the conversation center is passed; the others are null, so
        // the block path taken here must not use them.
        SecurityMenuDialogPresenter menu = new SecurityMenuDialogPresenter(true, "Bob", 77L, false, false, false, false, true, false,
                null, null, null, program.provideConversationCenter(), null) {
            @Override
            void showBlockConfirmation() {
                confirmationShown.set(true);
            }
        };
        Activity chat = Robolectric.setupActivity(Activity.class);
        // The block is started from the model, with a plain activity as the context, not from the
        // menu's button.
        new SecurityMenuDialogModel(menu, 77L, "Bob").blockUser(chat);
        // Waiting on the flag makes sure the block list is read only after the block has finished.
        TestProgram.waitFor("the block was not confirmed", confirmationShown::get);

        AtomicReference<List<Long>> readBack = new AtomicReference<>();
        BlockUsersManager.getInstance().getBlockedUsers(chat, new BlockUsersManager.BlockedUsersCallback() {
            // A failed read throws at once, so it fails the test instead of letting the wait below
            // time out.
            @Override public void onBlockedUsersError(String errorMessage) { throw new AssertionError(errorMessage); }
            @Override public void onBlockedUsersFinished(List<Long> blockedUsers) { readBack.set(blockedUsers); }
        }, true);
        TestProgram.waitFor("the block list was not read", () -> readBack.get() != null);
        // The list read back must hold exactly one entry, 77.
        assertEquals(Collections.singletonList(77L), readBack.get());
        // The user center must agree with the block list read back above.
        assertTrue("the blocked opponent is not treated as blocked", program.provideUserCenter().isBlockingOrBlockedByUser(77L));
    }

    /** The menu's mute button, pressed twice: it reads mute, then unmute, and the opponent is muted, then unmuted again. */
    @Test
    public void muteThenUnmuteLeavesTheOpponentUnmuted() throws Exception {
        ConversationCenter conversations = program.provideConversationCenter();
        User bob = new User(77L, "Bob", 77L);
        program.provideUserCenter().createOrUpdateOpponentUser(bob);
        // Joins the conversation first, because the mute state is read from the conversation
        // center; the wait below makes sure the conversation exists.
        conversations.joinConversation(77L);
        TestProgram.waitFor("no conversation with the opponent", () -> conversations.doesZConversationExistWithOpponent(bob));

        Activity chat = Robolectric.setupActivity(Activity.class);
        // Each loop value is the mute state expected after that pass's press. The first pass shows
        // chat_mute and mutes; the second shows chat_unmute and unmutes.
        for (boolean muted : new boolean[] {true, false}) {
            // A new presenter is shown on each pass, so the label is read afresh from the current
            // mute state. The taxonomy use case comes from the component through
            // TestProgram.provided, by the field name taxonomyUseCaseProvider.
            new SecurityMenuDialogPresenter(true, "Bob", 77L, false, false, false, false, false, true, null, null, null,
                    conversations, new ChatMuteTaxonomyHelper(TestProgram.provided(program, "taxonomyUseCaseProvider"))).show(chat);
            Button mute = ShadowDialog.getLatestDialog().findViewById(R.id.button_security_menu_dialog_mute);
            assertTrue(mute.isShown());
            assertEquals(chat.getString(muted ? R.string.chat_mute : R.string.chat_unmute), mute.getText().toString());
            mute.performClick();
            // Polls until the conversation center reports the mute state expected for this pass.
            TestProgram.waitFor("the opponent's mute is not " + muted, () -> conversations.isUserMuted(77L) == muted);
        }
    }
}
