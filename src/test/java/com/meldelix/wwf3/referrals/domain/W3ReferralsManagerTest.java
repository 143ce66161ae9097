/*
 * Drives the referrals manager through the program's singleton event bus. The bus's handlers run
 * on its own thread, so each step dispatches an event and waits before asserting. There are two
 * ways to wait: polling a condition the event should make true, or waiting for a later-registered
 * handler when the expected outcome is that nothing changes. The tests cover the recipient flow
 * from popup to thanks, the flags read from stored assignments, user data and inventory, and
 * redemption pushes filtered by user id.
 */
package com.meldelix.wwf3.referrals.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.pushnotification.domain.PushNotificationReceivedEvent;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.referrals.W2ReferralsManager.W2ReferralState;
import com.meldelix.wwf3.Words3DxComponent;

import android.content.Intent;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.observers.TestSubscriber;

/** The recipient's referral flow: opened from its popup, its moves counted offline, redeemed once the app reconnects. */
@RunWith(RobolectricTestRunner.class)
public class W3ReferralsManagerTest {

    private Words3DxComponent program;

    @Before
    public void joinThisTestsProgram() throws Exception {
        program = TestProgram.join();
    }

    /** The event bus delivers on its own thread. */
    private static void dispatchAndWait(Event.Type type, BooleanSupplier delivered) throws Exception {
        program_eventBus().dispatchEvent(new Event(type));
        // Polls until the condition holds, so it only suits events expected to change something; a
        // condition that stays false would just time out.
        TestProgram.waitUntil(delivered);
    }

    /** Waits until a handler registered after the program's has the event: the bus hands it to them in that order. */
    private static void dispatchAndWaitForDelivery(Event event) throws Exception {
        AtomicBoolean delivered = new AtomicBoolean();
        com.meldelix.words2.base.eventbus.EventBus.IEventHandler later = dispatched -> delivered.set(true);
        program_eventBus().registerEvent(event.getEventType(), later);
        program_eventBus().dispatchEvent(event);
        TestProgram.waitFor("the bus did not deliver " + event.getEventType(), delivered::get);
        // Deregistering keeps this handler from firing on later dispatches of the same type in the
        // same test.
        program_eventBus().deregisterEvent(event.getEventType(), later);
    }

    private static com.meldelix.words2.base.eventbus.EventBus program_eventBus() {
        return com.meldelix.words2.base.eventbus.EventBus.getInstance();
    }

    @Test
    public void recipientMovesMadeOfflineRedeemTheReferralOnReconnect() throws Exception {
        W2ReferralsManager referrals = program.provideReferralsManager();
        TestSubscriber<W2ReferralState> states = new TestSubscriber<>();
        // Subscribing before the popup records every state the manager emits from the start of the
        // flow.
        referrals.getReferralStateChangedObservable().subscribe(states);

        referrals.onShowPopup(W2ReferralsManager.REFERRALS_POPUP_KEY, Robolectric.setupActivity(android.app.Activity.class));
        assertTrue(referrals.isInRecipientFlow());
        assertEquals(W2ReferralState.REFERRAL_STATE_RECIPIENT.ordinal(), referrals.getStoredReferralsState());

        // The disconnect must be fully delivered before the moves, so that they are counted while
        // the app is offline.
        dispatchAndWaitForDelivery(new Event(Event.Type.APP_DISCONNECTED));
        for (int move = 0; move < 5; move++) {
            referrals.trackMoveCompleted();
        }
        // After five offline moves the player is still in the recipient flow; the move to
        // redemption is expected only once the app reconnects.
        assertTrue(referrals.isInRecipientFlow());

        dispatchAndWait(Event.Type.APP_CONNECTED, referrals::isInRecipientRedemptionFlow);
        assertTrue(referrals.isInRecipientRedemptionFlow());
        assertEquals(W2ReferralState.REFERRAL_STATE_RECIPIENT_REDEMPTION.ordinal(), referrals.getStoredReferralsState());

        // The first four values, eligibility and reward each followed by an update, arrive on the
        // bus thread. Waiting for them before the click keeps the final sequence in order.
        states.awaitValueCount(4, 5, TimeUnit.SECONDS); // the reward's states come on the event-bus thread
        referrals.onThanksButtonClicked();
        assertEquals(W2ReferralState.REFERRAL_STATE_NONE.ordinal(), referrals.getStoredReferralsState());
        // Every state change is followed by an UPDATED value, which gives six values in all.
        states.assertValues(W2ReferralState.RECIPIENT_ELIGIBLE, W2ReferralState.UPDATED,
                W2ReferralState.RECIPIENT_REWARD, W2ReferralState.UPDATED,
                W2ReferralState.REFERRAL_STATE_NONE, W2ReferralState.UPDATED);
    }

    /**
     * The optimisation assignments arrive (the sender experiment stored as the EOS manager stores it), then the player's
     * data: the referral flags are read from both, and the referral ad-free days from the stored inventory.
     */
    @Test
    public void theAssignmentsAndUserDataSetTheReferralFlags() throws Exception {
        TestProgram.signIn();
        RuntimeEnvironment.getApplication().getSharedPreferences("eos_shared_preferences", android.content.Context.MODE_PRIVATE).edit()
                .putString("wwf2_referral_sender", "{\"experiment\":\"wwf2_referral_sender\",\"variant\":\"1\","
                        + "\"variables\":{\"master_on\":\"true\",\"rewards_inventory_grant\":\"172800\"}}").commit();
        // The assignment and the ad-free inventory item are stored before the manager is fetched
        // and the events are dispatched, so the handlers find them when the events arrive.
        program.provideLocalStorage().getInventoryStorage().save(new com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity(
                com.meldelix.words2.inventory.data.InventoryItemType.NO_ADS_TEMP.getKey(), 2, new java.util.Date()));
        W2ReferralsManager referrals = program.provideReferralsManager();

        dispatchAndWait(Event.Type.EOS_ASSIGN_SUCCEEDED, referrals::isSenderOptimizationEnabled);
        assertTrue("the sender experiment was not read", referrals.isSenderOptimizationEnabled());

        // After sign-in the player's data carries the id 2468; the referral ad-free flag is
        // checked once user data has completed.
        dispatchAndWait(Event.Type.USER_DATA_FETCH_COMPLETED, () -> referrals.getCurrentUserId() == 2468L);
        assertEquals("the player's data was not read", 2468L, referrals.getCurrentUserId());
        assertTrue("the referral ad-free item was not read", referrals.hasNoAdsFromReferrals());
    }

    private static PushNotificationReceivedEvent redemptionPush(String forUserId) {
        // The collapse key marks the push as a referral redemption. The user id, passed as a
        // string, decides whether the push is meant for this player.
        Intent intent = new Intent().putExtra("collapse_key", "referral_redemption_recipient").putExtra("user_id", forUserId);
        return new PushNotificationReceivedEvent(Event.Type.PUSH_NOTIFICATION_RECEIVED, intent);
    }

    /** The server's redemption push: only one for this player (no user data yet: id 0) opens the redemption, and only once. */
    @Test
    public void aRedemptionPushForThisPlayerOpensTheRedemptionOnce() throws Exception {
        W2ReferralsManager referrals = program.provideReferralsManager();

        // A push for another user should change nothing, so this waits for delivery rather than
        // for a condition that would never become true.
        dispatchAndWaitForDelivery(redemptionPush("5"));
        assertFalse(referrals.getShowRedemptionDialog(true));
        assertFalse(referrals.showReferralsDialogIfAppropriate());

        // No user data has been fetched in this test, so the manager's id is 0 and a push for "0"
        // matches.
        program_eventBus().dispatchEvent(redemptionPush("0"));
        TestProgram.waitUntil(() -> referrals.getShowRedemptionDialog(true));
        assertTrue(referrals.showReferralsDialogIfAppropriate());
        assertTrue(referrals.isInRecipientRedemptionFlow());
        // The dialog is shown once; a second call returns false.
        assertFalse(referrals.showReferralsDialogIfAppropriate());
    }
}
