/*
 * Wraps one BillingClient in Rx: each request first runs connect(), then issues its asynchronous
 * billing call and turns the callback into a single emission or an EconomyException. Purchase
 * results do not come back from startPurchase. Instead, the client's listener pushes them into a
 * relay that getPurchaseUpdates exposes, so that subscription must be in place before a purchase
 * completes.
 */
package com.meldelix.words2.economy.data;

import android.app.Activity;
import android.util.Pair;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.Words2Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Emitter;
import rx.Observable;

/**
 * Talks to Google Play Billing: connects, reads the pending purchases, looks up SKU prices and
 * consumes purchases once the server has granted them. Every call waits for a connection first;
 * a billing service that cannot be reached reports billing as unsupported.
 */
@Singleton
public class WFEconomyGooglePlayProvider {
    /**
     * One client per provider instance, built in the constructor and shared by every call.
     */
    private final BillingClient billingClient;
    /**
     * Each purchase update that Google Play reports, with its response code.
     */
    private final PublishRelay<Pair<BillingResult, List<Purchase>>> purchaseUpdatesRelay = PublishRelay.create();

    @Inject
    public WFEconomyGooglePlayProvider(Words2Application application) {
        // The listener forwards every update into the relay; if nothing is subscribed at that
        // moment the update is lost, since a publish relay keeps nothing.
        this.billingClient = BillingClient.newBuilder(application)
                .enablePendingPurchases()
                .setListener((billingResult, purchases) ->
                        purchaseUpdatesRelay.call(Pair.create(billingResult, purchases)))
                .build();
    }

    /**
     * Emits the response code of the connection attempt, or OK at once when already connected.
     */
    private Observable<Integer> connect() {
        // Readiness is checked when connect() is called, not on subscription.
        if (billingClient.isReady()) {
            return Observable.just(BillingClient.BillingResponseCode.OK);
        }
        // Each subscription starts its own connection attempt. A disconnect after setup would emit
        // a second code, which the callers' take(1) discards.
        return Observable.create(emitter -> billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                emitter.onNext(billingResult.getResponseCode());
                emitter.onCompleted();
            }

            @Override
            public void onBillingServiceDisconnected() {
                emitter.onNext(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED);
                emitter.onCompleted();
            }
        }), Emitter.BackpressureMode.BUFFER);
    }

    /**
     * True only when the billing service connected with an OK response.
     */
    public Observable<Boolean> isBillingSupported() {
        return connect().take(1).map(code -> code == BillingClient.BillingResponseCode.OK);
    }

    /**
     * The in-app purchases that the Play store holds for this user and has not yet consumed;
     * empty when the query does not succeed.
     */
    public Observable<List<Purchase>> getPurchasesResult() {
        // The connection code is not inspected; the query runs anyway, and its own response
        // decides the result.
        return connect().take(1).flatMap(code -> Observable.<List<Purchase>>create(emitter ->
                billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, purchases) -> {
                    boolean ok = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
                    // A failed query and a null list both emit an empty list, so callers cannot
                    // tell a failure from having no purchases.
                    emitter.onNext(ok && purchases != null ? purchases : new ArrayList<>());
                    emitter.onCompleted();
                }), Emitter.BackpressureMode.BUFFER));
    }

    /**
     * Emits the response code of the consume request.
     */
    public Observable<Integer> consume(String purchaseToken) {
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
        // Params are built at call time; the emitted code is a plain value even when not OK, so
        // callers must check it.
        return connect().take(1).flatMap(code -> Observable.<Integer>create(emitter ->
                billingClient.consumeAsync(params, (billingResult, token) -> {
                    emitter.onNext(billingResult.getResponseCode());
                    emitter.onCompleted();
                }), Emitter.BackpressureMode.BUFFER));
    }

    /**
     * The purchases made through the purchase screens, as Google Play reports them. An update
     * that is not OK fails the stream with an EconomyException carrying its response code.
     */
    public Observable<Purchase> getPurchaseUpdates() {
        // Hot stream: only updates sent after subscribing arrive, and onBackpressureBuffer holds
        // them all. A non-OK update ends this subscriber's stream, so later purchases need a fresh
        // subscription.
        return purchaseUpdatesRelay.onBackpressureBuffer().flatMap(result -> {
            if (result.first.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                return Observable.error(new EconomyException(result.first.getResponseCode()));
            }
            List<Purchase> purchases = result.second;
            // An OK update with a null list emits nothing.
            return purchases == null ? Observable.<Purchase>empty() : Observable.from(purchases);
        });
    }

    /**
     * Opens Google Play's purchase screen for one in-app SKU. Emits true when the screen opened;
     * a SKU that Google Play does not know or a refused launch fails with an EconomyException.
     */
    public Observable<Boolean> startPurchase(Activity activity, String sku) {
        // Lookup errors pass through unchanged as EconomyException.
        return getSkuDetails(Collections.singletonList(sku)).flatMap(details -> {
            if (details.isEmpty()) {
                return Observable.error(new EconomyException(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE));
            }
            // Only one SKU was requested, so the first detail is that SKU.
            BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(details.get(0)).build();
            // launchBillingFlow reports at once whether the screen opened; the purchase outcome
            // arrives later through the listener and getPurchaseUpdates.
            int responseCode = billingClient.launchBillingFlow(activity, params).getResponseCode();
            if (responseCode != BillingClient.BillingResponseCode.OK) {
                return Observable.error(new EconomyException(responseCode));
            }
            return Observable.just(true);
        });
    }

    /**
     * Looks up the in-app SKUs given. Fails with an EconomyException carrying the response code
     * when the lookup does not succeed.
     */
    public Observable<List<SkuDetails>> getSkuDetails(List<String> skus) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(skus)
                .setType(BillingClient.SkuType.INAPP)
                .build();
        return connect().take(1).flatMap(code -> Observable.<List<SkuDetails>>create(emitter ->
                billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // OK with a null list becomes an empty list, so startPurchase reports such
                        // a SKU as unavailable.
                        emitter.onNext(skuDetailsList == null ? new ArrayList<>() : skuDetailsList);
                        emitter.onCompleted();
                    } else {
                        // onError terminates the stream, so no onCompleted follows on this path.
                        emitter.onError(new EconomyException(billingResult.getResponseCode()));
                    }
                }), Emitter.BackpressureMode.BUFFER));
    }
}
