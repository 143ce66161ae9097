/*
 * Runs a silver solo-series mystery box through its whole flow on FakeServerApplication, whose
 * answer method scripts replies to requests. Setup signs in, turns sounds off, and enables the
 * store through the stored optimization and an EOS_ASSIGN_SUCCEEDED event. It then scripts a grant
 * reply of 50 coins and puts claimable 7 into the inventory.
 * SoloSeriesUIStateManager.showMysteryBox then starts MysteryBoxActivity from the main activity.
 * The test taps the box, waits for the coin reward text and the Close button, and presses it. It
 * expects the completion callback to run, the activity to finish, and no caught exception from the
 * mysterybox package.
 */
package com.meldelix.wwf3.mysterybox.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.robolectric.TestViews;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * A solo series reward box of the silver tier, shown as the solo series shows it: a tap opens it, its rewards
 * show, then its close button, which ends the flow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class MysteryBoxActivityTest {

    @Test
    public void aSilverBoxOpensOnATapShowsItsRewardsAndCloses() throws Exception {
        // The application under test is the FakeServerApplication named in @Config.
        FakeServerApplication server = (FakeServerApplication) RuntimeEnvironment.getApplication();
        Words3DxComponent program = TestProgram.join();
        TestProgram.signIn();
        // the player has turned the game sounds off (the engine registers the box's sounds, and it doesn't run here)
        W2ComponentProvider.get().provideSettingsManager().setGameSoundEnabled(false);
        // The optimization is committed synchronously; the assignment event below makes the
        // program read it again. The wait fails with its message unless the mystery-box coin
        // product becomes enabled.
        server.getSharedPreferences("eos_shared_preferences", Context.MODE_PRIVATE).edit().putString("wwf2_economy_sources",
                "{\"experiment\":\"wwf2_economy_sources\",\"variables\":{\"store_enabled\":\"true\"}}").commit();
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.EOS_ASSIGN_SUCCEEDED));
        TestProgram.waitFor("the economy was not enabled",
                () -> W2ComponentProvider.get().provideEconomyManager().isProductEnabled(InventoryItemType.MYSTERY_BOX_COIN));
        // Scripted before the box opens, so the grant request gets 50 coins; the reward text
        // checked below is built from the same 50.
        server.answer("POST /packages/grant", 200, "{\"reward_package\":\"mystery_box_silver_02\",\"package_products\":"
                + "[{\"product_identifier\":\"mystery_box_coin\",\"product_name\":\"Coins\",\"product_type\":\"coin\",\"quantity\":50}]}");
        // Claimable 7 carries the package identifier the scripted reply names, and showMysteryBox
        // below opens it by that id.
        program.provideClaimableManager().updateClaimableItemInventory(Collections.singletonList(ClaimableItem.builder().id(7L)
                .recipientId(2468L).packageIdentifier("mystery_box_silver_02").claimType(ClaimableItem.ClaimType.SOLO_SERIES_CHALLENGE).build()));
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        // Earlier log entries are cleared, so the check at the end sees only what the box flow
        // logged.
        ShadowLog.clear();

        AtomicBoolean finished = new AtomicBoolean();
        // The callback sets finished when the flow ends. The activity it starts is read from the
        // main activity's shadow.
        TestProgram.<SoloSeriesUIStateManager>provided(program, "soloSeriesUIStateManagerProvider")
                .showMysteryBox(7L, null, () -> finished.set(true));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull("no mystery box opened", opened);
        MysteryBoxActivity box = Robolectric.buildActivity(MysteryBoxActivity.class, opened).setup().get();
        // No Close text may exist before the tap, which is what makes the later search for it
        // meaningful.
        assertNull("the close button shows before the box opens", TestViews.find(box.getWindow().getDecorView(), "Close"));

        LottieAnimationView foreground = box.findViewById(R.id.mystery_box_foreground);
        // Polls until the Lottie view has a drawable, the sign that the box is on screen.
        assertNotNull("the box never showed", TestProgram.waitSecondsFor(foreground::getDrawable));
        TestViews.touch(box, foreground);
        // The expected text comes from the same string resource with 50, the quantity in the
        // scripted reply.
        View reward = TestProgram.waitSecondsFor(() -> TestViews.find(box.getWindow().getDecorView(),
                box.getString(R.string.mystery_box_reward_bonus_coins, 50)));
        assertNotNull("the box showed no reward", reward);
        assertFalse("a box of the solo series shows the watch-to-earn buttons", box.findViewById(R.id.mystery_box_w2e_buttons).isShown());
        View close = TestProgram.waitSecondsFor(() -> TestViews.find(box.getWindow().getDecorView(), "Close"));
        assertNotNull("the box showed no close button", close);
        // The click goes to the view that TestViews.clickableParent returns for the Close text,
        // not to the text view itself.
        TestViews.clickableParent(close).performClick();
        // waitSecondsFor polls until it gets a non-null value, so finished is mapped to the box or
        // to null.
        assertNotNull("closing the box did not end the flow", TestProgram.waitSecondsFor(() -> finished.get() ? box : null));
        assertTrue("the box screen is still open", box.isFinishing());
        // other tests' programs may still retry their requests in the background: the exceptions of the box count
        for (ShadowLog.LogItem logged : ShadowLog.getLogsForTag("Caught Exception")) {
            // Only stack traces with a frame in the mysterybox package fail the test.
            assertFalse("the box logged " + logged.throwable, Arrays.stream(logged.throwable.getStackTrace())
                    .anyMatch(frame -> frame.getClassName().startsWith("com.meldelix.wwf3.mysterybox.")));
        }
    }
}
