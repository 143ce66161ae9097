/*
 * Drives the daily coin drip end to end against FakeServerApplication, using a signed-in test
 * program, a canned answer to the package grant and a DailyDripManager taken from the mystery box
 * component. The manager is started, sync completes and the economy receives a drip source of 25.
 * The tests count the POST /packages/grant requests: exactly one grant must raise the pending coin
 * balance by 25. Later APP_RESUMED events, whether they come after the grant or while it is still
 * unanswered, must not ask for a second grant.
 */
package com.meldelix.words2.dailydrip.domain;

import static org.junit.Assert.assertEquals;

import com.meldelix.robolectric.FakeServerApplication;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.domain.CurrencySource;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.wwf3.Words3DxComponent;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/** The daily coin drip: granted by the server once, its coins added; a later event the same day asks for no second grant. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FakeServerApplication.class)
public class DailyDripManagerTest {

    @Test
    public void theDripIsGrantedOncePerDay() throws Exception {
        FakeServerApplication server = (FakeServerApplication) RuntimeEnvironment.getApplication();
        Words3DxComponent program = TestProgram.join();
        TestProgram.signIn();
        TestProgram.settle(6);
        server.answer("POST /packages/grant", 200, "{\"reward_package\":\"wwf2_coin_daily_drip\",\"package_products\":"
                + "[{\"product_identifier\":\"coins\",\"product_name\":\"Coins\",\"product_type\":\"currency\",\"quantity\":25}]}");
        EconomyRepository economy = TestProgram.provided(program, "economyRepositoryProvider");
        InventoryRepository inventory = TestProgram.provided(program, "inventoryRepositoryProvider");
        long pendingBefore = inventory.getPendingCoinBalance();

        // the drip manager as the program builds it (the mystery box graph), started and past the first sync
        Object boxes = program.newMysteryBoxDxComponent(new MysteryBoxModule(null, false, null, 0, true, false, false, false, false, null, null, null, 0));
        // The manager comes from the component's private provider field, read by reflection, so it
        // gets the dependencies the program wires rather than hand-made ones. Renaming that field
        // breaks this lookup.
        Field dripField = boxes.getClass().getDeclaredField("dailyDripManagerProvider");
        dripField.setAccessible(true);
        DailyDripManager drip = ((Provider<DailyDripManager>) dripField.get(boxes)).get();
        // init runs before SYNC_COMPLETED is dispatched so that the manager can react to the
        // event. The settle that follows lets the work the event starts run out.
        drip.init();
        W2ComponentProvider.get().provideEventBus().dispatchEvent(new Event(Event.Type.SYNC_COMPLETED));
        TestProgram.settle(6);
        // the economy's sources arrive (as the EOS assignment sets them), naming a drip of 25 coins
        Map<CurrencySource, Long> sources = new HashMap<>();
        sources.put(CurrencySource.DAILY_DRIP_SOURCE, 25L);
        // With DAILY_DRIP_SOURCE mapped to 25, the expected rise in pending coins is 25, the same
        // as the quantity in the canned grant answer.
        economy.setSources(sources);
        TestProgram.settle(6);
        // later the same day the app resumes
        W2ComponentProvider.get().provideEventBus().dispatchEvent(new Event(Event.Type.APP_RESUMED));
        TestProgram.settle(6);

        // Counts every POST to /packages/grant the fake server logged across sync, sources and
        // resume. A second grant from any of these would make the count 2.
        long grants = server.requests.stream().filter(r -> r.startsWith("POST ") && r.contains("/packages/grant")).count();
        // The failure message carries the logged requests, the drip timestamp and the pending
        // balance, so a wrong count shows what happened.
        assertEquals(server.requests + " drip at " + economy.getDailyDripTimestamp() + " pending " + inventory.getPendingCoinBalance(), 1L, grants);
        // The stored timestamp is day-granular: whatever the current time, it must equal the first
        // second of today in device time.
        assertEquals(DateUtils.getFirstSecondOfTodayinDeviceTimeInSeconds(), economy.getDailyDripTimestamp());
        // Example: with 100 pending before, one grant of 25 leaves 125, and a second grant would
        // leave 150.
        assertEquals(pendingBefore + 25L, (long) inventory.getPendingCoinBalance());
    }

    /**
     * Has the same setup as the test above, but the two resumes are dispatched while the grant
     * request is still unanswered.
     */
    @Test
    public void eventsWhileTheGrantIsUnderwayAskForNoSecondGrant() throws Exception {
        FakeServerApplication server = (FakeServerApplication) RuntimeEnvironment.getApplication();
        Words3DxComponent program = TestProgram.join();
        TestProgram.signIn();
        TestProgram.settle(6);
        server.answer("POST /packages/grant", 200, "{\"reward_package\":\"wwf2_coin_daily_drip\",\"package_products\":"
                + "[{\"product_identifier\":\"coins\",\"product_name\":\"Coins\",\"product_type\":\"currency\",\"quantity\":25}]}");
        EconomyRepository economy = TestProgram.provided(program, "economyRepositoryProvider");
        InventoryRepository inventory = TestProgram.provided(program, "inventoryRepositoryProvider");
        long pendingBefore = inventory.getPendingCoinBalance();

        Object boxes = program.newMysteryBoxDxComponent(new MysteryBoxModule(null, false, null, 0, true, false, false, false, false, null, null, null, 0));
        Field dripField = boxes.getClass().getDeclaredField("dailyDripManagerProvider");
        dripField.setAccessible(true);
        DailyDripManager drip = ((Provider<DailyDripManager>) dripField.get(boxes)).get();
        drip.init();
        W2ComponentProvider.get().provideEventBus().dispatchEvent(new Event(Event.Type.SYNC_COMPLETED));
        TestProgram.settle(6);
        Map<CurrencySource, Long> sources = new HashMap<>();
        sources.put(CurrencySource.DAILY_DRIP_SOURCE, 25L);
        // a slow server: the grant's answer waits until the app has come back to the front twice
        synchronized (server) {
            // setSources is called inside the block, so the grant it starts is the one kept
            // waiting while both resumes are dispatched.
            economy.setSources(sources);
            TestProgram.settle(3);
            W2ComponentProvider.get().provideEventBus().dispatchEvent(new Event(Event.Type.APP_RESUMED));
            TestProgram.settle(3);
            // A second resume while the request is still pending checks that repeated events don't
            // each start a grant; the count of 1 below covers both resumes.
            W2ComponentProvider.get().provideEventBus().dispatchEvent(new Event(Event.Type.APP_RESUMED));
            TestProgram.settle(3);
        }
        // Once the block ends the server can answer, and this settle lets the grant's reply reach
        // the inventory before anything is counted.
        TestProgram.settle(6);

        long grants = server.requests.stream().filter(r -> r.startsWith("POST ") && r.contains("/packages/grant")).count();
        assertEquals(server.requests + " pending " + inventory.getPendingCoinBalance(), 1L, grants);
        assertEquals(pendingBefore + 25L, (long) inventory.getPendingCoinBalance());
    }
}
