package com.meldelix.words2.economy.domain;

import static org.junit.Assert.assertEquals;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.inventory.data.InsufficientInventoryException;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3DxComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;

import rx.observers.TestSubscriber;

/** Buying a store package with coins, in the program as it starts: a new player's coins don't cover it. */
@RunWith(RobolectricTestRunner.class)
public class EconomyManagerTest {

    /** The program keeps its first component in a static; each test has its own application, so it joins that one. */
    @Before
    public void joinThisTestsProgram() throws Exception {
        Words3DxComponent program = ((Words3Application) RuntimeEnvironment.getApplication()).getWords3DxComponent();
        for (Class<?> provider : new Class<?>[] {W2ComponentProvider.class, W3ComponentProvider.class}) {
            Field component = provider.getDeclaredField("component");
            component.setAccessible(true);
            component.set(null, program);
        }
    }

    @Test
    public void aPackageCostingMoreThanTheBalanceIsRefusedAndNoCoinsAreTaken() {
        EconomyManager economy = W2ComponentProvider.get().provideEconomyManager();
        InventoryManager inventory = W2ComponentProvider.get().provideInventoryManager();
        long balance = inventory.getCoinBalance();
        Package hindsight = new Package("Hindsight x3", "wwf2_hindsight_pack_small", balance + 250L, false,
                InventoryItemType.HINDSIGHT, -1, "pack_hs_small", StoreTabEnum.POWER_UP, StoreSubtab.HINDSIGHT, 2,
                null, null, Collections.<Product>emptyList());

        TestSubscriber<Package> purchase = new TestSubscriber<>();
        economy.purchasePackage(hindsight).subscribe(purchase);

        purchase.assertError(InsufficientInventoryException.class);
        purchase.assertNoValues();
        assertEquals(balance, inventory.getCoinBalance());
    }
}
