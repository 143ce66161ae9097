/*
 * Native side of the daily login bonus screen that the React Native layer calls into, through
 * overrides of W2DailyLoginBonusRNBridge, for watch-to-earn checks, reward animations and claim
 * results. A claim runs in a set order: requestClaim sends "dlbClaimRequested" to RN and hands
 * back the claimResultRelay stream. RN later answers through setClaimResult, which grants each
 * valid product into local inventory and emits the granted list on that relay. The native caller
 * then calls endClaimSequence to send "dlbClaimCompleted". The relay is the only state shared
 * between these steps.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.dailyloginbonus.domain.W2DailyLoginBonusRNBridge;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.ui.GrantableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ui.GrantableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class W3DailyLoginBonusRNBridge extends W2DailyLoginBonusRNBridge {
    private static final String LOG_TAG = "W3DailyLoginBonusRNBridge";

    private Words2Application application;

    private WatchToEarnManager watchToEarnManager;

    private InventoryManager inventoryManager;

    private GrantableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory;

    private RNHelper rnHelper;

    private ExceptionLogger exceptionLogger;

    /**
     * Carries RN's claim answer from setClaimResult to the subscribers of requestClaim; a
     * PublishRelay does not replay, so only subscribers present when setClaimResult runs receive
     * the list.
     */
    private PublishRelay<List<Product>> claimResultRelay;

    @Inject
    public W3DailyLoginBonusRNBridge(Words2Application application,
                              WatchToEarnManager watchToEarnManager,
                              InventoryManager inventoryManager,
                              GrantableMysteryBoxNavigatorFactory mysteryBoxNavigatorFactory,
                              RNHelper rnHelper,
                              ExceptionLogger exceptionLogger) {
        // The parent is built with no arguments; every dependency this bridge uses is stored in
        // its own fields below.
        super();
        this.application = application;
        this.watchToEarnManager = watchToEarnManager;
        this.inventoryManager = inventoryManager;
        this.mysteryBoxNavigatorFactory = mysteryBoxNavigatorFactory;
        this.rnHelper = rnHelper;
        this.exceptionLogger = exceptionLogger;

        this.claimResultRelay = PublishRelay.create();
    }

    @Override
    public void canShowWatchToEarn(Promise promise) {
        // Resolves the RN promise with the manager's answer for the daily login bonus location, so
        // RN decides whether to show the watch button.
        promise.resolve(this.watchToEarnManager.canShowWatchToEarn(WatchToEarnSurfacingLocation.DAILY_LOGIN_BONUS));
    }

    @Override
    public void showWatchToEarn() {
        this.watchToEarnManager.showRewardedVideoFromWatchButtonFromRN(WatchToEarnSurfacingLocation.DAILY_LOGIN_BONUS);
    }

    @Override
    public void startRewardSequence(String rewardType, String identifier) {
        // A "badge" reward only logs an error and opens nothing; it is checked before the activity
        // so that it never reaches the navigator.
        if (rewardType.equals("badge")) {
            Log.e(LOG_TAG, "Badges as rewards are no longer supported");
            return;
        }

        Words2UXBaseActivity activity = this.application.getCurrentActivity();
        // Without a live activity the navigator has nothing to start from, so the reward is
        // dropped silently rather than retried.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        MysteryBoxType mysteryBoxType = MysteryBoxType.DEFAULT;
        // Only "package" rewards pick a box type from the identifier; any other reward type keeps
        // MysteryBoxType.DEFAULT and ignores the identifier.
        if (rewardType.equals("package")) {
            mysteryBoxType = MysteryBoxType.fromIdentifier(identifier);
        }

        // Marks the navigation as daily-login-bonus and bridged, so the mystery box flow knows it
        // was started from RN.
        GrantableMysteryBoxNavigatorData navigatorData = GrantableMysteryBoxNavigatorData.builder()
                .isDailyLoginBonus(true)
                .isBridged(true)
                .mysteryBoxType(mysteryBoxType)
                .build();

        mysteryBoxNavigatorFactory.create(activity).execute(navigatorData);
    }

    /**
     * Requests the claiming of the Daily Login Bonus via an event sent to RN, and provides in an Observable
     * a list of responses.
     */
    public Observable<List<Product>> requestClaim() {
        this.rnHelper.sendEvent("dlbClaimRequested", null);
        // The event goes out before the stream is returned, so the caller must subscribe straight
        // away to catch the answer.
        return this.claimResultRelay.asObservable();
    }

    /**
     * Notifies RN that the claiming sequence is complete.
     */
    public void endClaimSequence() {
        this.rnHelper.sendEvent("dlbClaimCompleted", null);
    }

    /**
     * Cleans provided response and grants them in local inventory.
     * @param claimRequest contains array with response information for product to grant.
     */
    @Override
    public void setClaimResult(ReadableArray claimRequest) {
        // Each entry needs a "product_identifier" string and a "quantity" int; entries whose key
        // maps to INVALID are logged and left out of both the grant and the emitted list. For
        // example, two entries, one valid coin entry with quantity 50 and one unknown key, yield a
        // one-element list and one grant of 50.
        List<Product> list = new ArrayList<>();
        for (int i = 0; i < claimRequest.size(); ++i) {
            ReadableMap map = claimRequest.getMap(i);

            InventoryItemType itemType = InventoryItemType.fromKey(map.getString("product_identifier"));
            // unable to find a match in InventoryItemType
            if (itemType == InventoryItemType.INVALID) {
                this.exceptionLogger.log("Invalid itemType in DLB Response");

            } else {
                Product product = Product.create(itemType.name(), itemType.getKey(), map.getInt("quantity"));

                // Granting happens before the list is emitted, so subscribers see products that
                // are already in inventory.
                grantProduct(product);

                list.add(product);
            }
        }

        // The list is emitted even when it is empty, so subscribers still get an answer when every
        // entry was invalid.
        this.claimResultRelay.call(list);
    }

    /**
     * Checks for correct ID and grants this product's quantity in local inventory.
     */
    private void grantProduct(Product product) {
        String productIdentifier = product.productIdentifier();

        // Daily login bonus and mystery box coins are granted as COIN. The emitted Product keeps its
        // original identifier, e.g. a mystery box coin entry adds its quantity to the coins but is
        // reported as the mystery box coin.
        if (product.productIdentifier().equals(InventoryItemType.DAILY_LOGIN_BONUS_COIN.getKey())
                || product.productIdentifier().equals(InventoryItemType.MYSTERY_BOX_COIN.getKey())) {
            productIdentifier = InventoryItemType.COIN.getKey();
        }

        // The quantity goes into inventory under the possibly remapped key, while the caller keeps
        // the unchanged Product.
        this.inventoryManager.grantInventoryItem(productIdentifier, product.quantity());
    }
}
