/*
 * Runs three economy paths against the program that TestProgram.join starts before each test,
 * using the economy and inventory managers from the W2 component provider. A coin package is
 * priced just above the current balance and bought through purchasePackage. A Google Play coin
 * package is bought through startPurchase while an IAP purchase flow is already subscribed. A
 * currency-source use case is run to see which thread its callback lands on. Both purchase tests
 * read the coin balance before and after, so a refused purchase must leave it exactly as it was.
 */
package com.meldelix.words2.economy.domain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.meldelix.robolectric.TestProgram;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.economy.data.EconomyException;
import com.meldelix.words2.inventory.data.InsufficientInventoryException;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.W3ComponentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.observers.TestSubscriber;

/** Buying store packages, in the program as it starts: a new player's coins don't cover one, and Google Play sells none here. */
@RunWith(RobolectricTestRunner.class)
public class EconomyManagerTest {

    @Before
    public void joinThisTestsProgram() throws Exception {
        // Every provider call in the tests below reads components of this joined program, so it
        // must run first.
        TestProgram.join();
    }

    @Test
    public void aPackageCostingMoreThanTheBalanceIsRefusedAndNoCoinsAreTaken() {
        EconomyManager economy = W2ComponentProvider.get().provideEconomyManager();
        InventoryManager inventory = W2ComponentProvider.get().provideInventoryManager();
        long balance = inventory.getCoinBalance();
        // Priced at balance + 250, so the player can never afford it: a balance of 100 gives a
        // price of 350. The two nulls sit where the Play package below passes its store id and
        // price.
        Package hindsight = new Package("Hindsight x3", "wwf2_hindsight_pack_small", balance + 250L, false,
                InventoryItemType.HINDSIGHT, -1, "pack_hs_small", StoreTabEnum.POWER_UP, StoreSubtab.HINDSIGHT, 2,
                null, null, Collections.<Product>emptyList());

        TestSubscriber<Package> purchase = new TestSubscriber<>();
        economy.purchasePackage(hindsight).subscribe(purchase);

        // The refusal arrives as an error on the Observable rather than as an exception thrown by
        // purchasePackage, and no package value may be emitted before it.
        purchase.assertError(InsufficientInventoryException.class);
        purchase.assertNoValues();
        // An equal balance shows the refusal happened before any coins were debited.
        assertEquals(balance, inventory.getCoinBalance());
    }

    @Test
    public void aGooglePlayPackageIsNotGrantedWhenPlayDoesNotSellIt() {
        EconomyManager economy = W2ComponentProvider.get().provideEconomyManager();
        InventoryManager inventory = W2ComponentProvider.get().provideInventoryManager();
        long balance = inventory.getCoinBalance();
        Package coins = new Package("500 coins", "wwf3_coins_500", 0L, false, InventoryItemType.COIN, -1, "pack_coins",
                StoreTabEnum.COINS, null, 1, "com.meldelix.wwf3.coins_500", "$4.99",
                Collections.singletonList(Product.create("coins", "coin", 500)));
        TestSubscriber<Boolean> granted = new TestSubscriber<>();
        // Subscribed before the purchase starts, so any grant the flow emits is captured. A
        // freshly set-up Robolectric activity is its host.
        economy.getIAPPurchaseFlow(Robolectric.buildActivity(Activity.class).setup().get()).subscribe(granted);

        TestSubscriber<Boolean> purchase = new TestSubscriber<>();
        economy.startPurchase(coins).subscribe(purchase);
        // Waits up to five seconds for the purchase to end, then drains the main looper so
        // anything the flow posted there runs before the assertions.
        purchase.awaitTerminalEvent(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        purchase.assertError(EconomyException.class);
        granted.assertNoValues();
        assertEquals(balance, inventory.getCoinBalance());
    }

    @Test
    public void aCurrencySourceReachesItsSubscriberOnTheMainThread() throws Exception {
        // TestProgram.provided pulls the use case from the W3 component through the provider with
        // this name.
        GetCurrencySourceUseCase weeklyReward = TestProgram.provided(W3ComponentProvider.get(), "getCurrencySourceUseCaseProvider");
        AtomicReference<Thread> deliveredOn = new AtomicReference<>();
        weeklyReward.execute(CurrencySource.WEEKLY_CHALLENGE_COMPLETED, reward -> deliveredOn.set(Thread.currentThread()));
        // Polls up to 50 times at 100 ms, about five seconds in all, and idles the main looper
        // each round. Robolectric runs work posted to that looper only when it is idled.
        for (int wait = 0; wait < 50 && deliveredOn.get() == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // If nothing arrived in time, deliveredOn is still null and this comparison fails.
        assertEquals(Looper.getMainLooper().getThread(), deliveredOn.get());
    }
}
