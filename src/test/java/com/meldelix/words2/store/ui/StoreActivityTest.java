/*
 * Drives the store end to end under Robolectric. Each test signs in, stores a game and makes it
 * current, starts the main activity, and calls the HUD bridge's showStore; it then builds the
 * StoreActivity from the intent the main activity started. The setup method must run first: it
 * marks the first-visit dialog as seen and seeds the cached package list that both tests read.
 * cellCosting finds a package cell by the cost text it shows. waitFor keeps advancing the main
 * looper until a condition holds, because the store fills its list asynchronously.
 */
package com.meldelix.words2.store.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.reactnative.bridge.RNHudBridge;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3UXActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * The store, opened as the main screen's HUD asks for it: it opens and lists the packages of its first tab, and a
 * real-money purchase from it reaches billing, which answers unpaid (the host has no Google Play).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    /**
     * Both preference entries are written with commit, which is synchronous, so they are stored
     * before either test opens the store.
     */
    @Before
    public void joinThisTestsProgram() throws Exception {
        TestProgram.join();
        // a returning player: the store's first-visit dialog, whose pulse never ends, was seen before
        RuntimeEnvironment.getApplication().getSharedPreferences("economy_shared_prefs", Context.MODE_PRIVATE)
                .edit().putBoolean("store_ftue_seen", true).putString("cached_packages", CATALOGUE).commit();
    }

    /** The catalogue as React Native last handed it over: hindsight for coins, and hindsight for real money. */
    private static final String CATALOGUE = "["
            + "{\"coin_cost\":250,\"is_new\":false,\"package_identifier\":\"hindsight_for_coins\",\"package_name\":\"Hindsight x3\","
            + "\"package_products\":[{\"product_type\":\"hindsight_product\",\"product_identifier\":\"hindsight_product\",\"quantity\":3}],"
            + "\"thumbnail_image\":\"pack_hs_small\",\"store_tab\":\"tab_1\",\"store_subtab\":\"tab_1_tab_sub_1\",\"store_priority\":1},"
            + "{\"coin_cost\":0,\"is_new\":false,\"package_identifier\":\"hindsight_for_money\",\"package_name\":\"Hindsight x10\","
            + "\"package_products\":[{\"product_type\":\"hindsight_product\",\"product_identifier\":\"hindsight_product\",\"quantity\":10}],"
            + "\"thumbnail_image\":\"pack_hs_small\",\"store_tab\":\"tab_1\",\"store_subtab\":\"tab_1_tab_sub_1\",\"store_priority\":2,"
            + "\"mtx_identifier\":\"hindsight_10\",\"usd_cost\":\"0.99\"}]";

    @Test
    public void theHudOpensTheStoreWhichListsItsPackages() throws Exception {
        StoreActivity store = openStoreFromTheHud();

        // cellCosting needs the cost text to match exactly, so this finds the coin package by its
        // coin_cost of 250 from the seeded catalogue.
        assertNotNull("the store lists no coin package", cellCosting(store, "250"));
        // no name shows a format without its number, such as "%1$d Hindsight"
        ArrayList<View> raw = new ArrayList<>();
        // findViewsWithText with FIND_VIEWS_WITH_TEXT collects every view whose text contains the
        // given substring, so any percent sign anywhere in the window lands in raw.
        store.getWindow().getDecorView().findViewsWithText(raw, "%", View.FIND_VIEWS_WITH_TEXT);
        assertTrue("the store shows an unfilled format: " + raw, raw.isEmpty());
    }

    @Test
    public void aRealMoneyPurchaseReachesBillingWhichAnswersUnpaid() throws Exception {
        // the store shows a real-money package once Google Play has priced it; the host has no Play, so the test prices it
        Package forMoney = W2ComponentProvider.get().provideEconomyManager().getPackageFromCache("hindsight_for_money");
        forMoney.setLocalizedCost("$0.99");
        forMoney.setValidated(true);
        StoreActivity store = openStoreFromTheHud();
        InventoryManager inventory = W2ComponentProvider.get().provideInventoryManager();
        // Balances are read after the store opens and before the click, so the later equality
        // checks measure only what the purchase changed.
        long hindsightBefore = inventory.getInventoryItem(InventoryItemType.HINDSIGHT).quantity();
        long coinsBefore = inventory.getCoinBalance();

        // The cell is matched by the localized cost set above, "$0.99", not by usd_cost, so this
        // wait ends only once the priced package is on screen.
        waitFor("the store lists no real-money package", () -> cellCosting(store, "$0.99") != null);
        // Google Play's billing client logs each connection it tries; here it finds no billing service on the device
        ShadowLog.clear();
        ShadowLog.setLoggable("BillingClient", Log.VERBOSE);
        cellCosting(store, "$0.99").performClick();
        // The wait needs a showing dialog that has the subtitle view, so a dialog without that
        // view does not end the wait early.
        waitFor("no purchase failure was shown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dw_textview_subtitle) != null);

        assertFalse("the purchase never asked billing", ShadowLog.getLogsForTag("BillingClient").isEmpty());
        Dialog failure = ShadowDialog.getLatestDialog();
        assertEquals(store.getString(R.string.purchase_error_title),
                ((TextView) failure.findViewById(R.id.dw_textview_title)).getText().toString());
        assertEquals(store.getString(R.string.purchase_error_generic_message),
                ((TextView) failure.findViewById(R.id.dw_textview_subtitle)).getText().toString());
        // Matching the readings taken before the click shows that the failed purchase granted
        // neither hindsight nor coins.
        assertEquals("hindsight was granted", hindsightBefore, inventory.getInventoryItem(InventoryItemType.HINDSIGHT).quantity());
        assertEquals("coins were granted", coinsBefore, inventory.getCoinBalance());
        // The single button must dismiss the dialog; the following wait fails after 20 seconds if
        // it stays showing.
        failure.findViewById(R.id.dialog_widget_one_button).performClick();
        waitFor("OK left the failure open", () -> !failure.isShowing());
    }

    /** Signs in, opens a game's main screen and asks its HUD for the store, as the player does. */
    private static StoreActivity openStoreFromTheHud() throws Exception {
        // Order matters here: sign in, store the game, make it current, then build the main
        // activity before calling showStore. The callback and the promise ignore their answers, so
        // success is judged only by the intent that gets started.
        TestProgram.signIn();
        // the store opens from a game's HUD: the player's stored game is the current one
        TestProgram.storeGame42AgainstBob(8L);
        W2ComponentProvider.get().provideGameCenter().setCurrentGame(42L, new AppModelCallback<IGameManager>() {
            public void onComplete(IGameManager manager) { }
            public void onError(AppModelErrorCode errorCode, String errorMessage) { }
        });
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();

        new RNHudBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication())).showStore(new Promise() {
            public void resolve(Object value) { }
            public void reject(String code, String message) { }
            public void reject(Throwable reason) { }
        });
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line still returns it.
        waitFor("the HUD opened no store", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), next.getComponent().getClassName());

        // The store is built from the exact intent the main activity started, so any extras it
        // carries reach the store.
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class, next).setup().get();
        waitFor("the store lists no packages", () -> cellCosting(store, "250") != null);
        return store;
    }

    /** The listed package cell that shows this cost, or null. */
    private static View cellCosting(StoreActivity store, String cost) {
        // Only the cells currently attached to the RecyclerView are searched, so a cell that is
        // off screen is not found and null comes back.
        RecyclerView packages = store.findViewById(R.id.store_recyclerview);
        for (int i = 0; i < packages.getChildCount(); i++) {
            TextView shown = packages.getChildAt(i).findViewById(R.id.store_item_currency_textview);
            // contentEquals compares the whole text, so "$0.99" does not match "$0.999". Cells
            // without a currency text view are skipped.
            if (shown != null && cost.contentEquals(shown.getText())) {
                // The cell's container is returned because that is the view the purchase test
                // clicks.
                return packages.getChildAt(i).findViewById(R.id.store_item_container);
            }
        }
        return null;
    }

    /**
     * The store loads on background threads and answers on the main one, whose clock moves in bounded steps
     * (the store's pulse animations never leave it idle).
     */
    private static void waitFor(String failure, BooleanSupplier condition) throws Exception {
        // Each round sleeps 50 ms of real time for the background threads, then moves the looper
        // clock 100 ms. If the condition is true on the third check, that costs two rounds: about
        // 100 ms of sleep and 200 ms of looper time. The assertion fails after 20 seconds of wall
        // time.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue(failure, System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
