/*
 * Connects the coin store to Google Play billing. initialize asks the repository whether billing
 * is supported; if it is, the manager queries existing purchases and queries again each time the
 * app comes to the foreground. Each purchase is verified by the server, consumed when a package
 * was granted or the server reports a duplicate, and the returned coin balance is written to
 * InventoryManager. A store screen hands over its activity through getPurchaseFlowObservable,
 * which is held weakly in a BehaviorSubject so that startPurchase can launch the Google Play flow
 * from it.
 */
package com.meldelix.words2.economy.domain;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.economy.data.EconomyGooglePlayRepository;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.data.PackagePurchaseResult;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.Subscription;

@Singleton
public class EconomyGooglePlayManager implements EventBus.IEventHandler, EconomyIAPManager {

  private static final String LOG_TAG = EconomyGooglePlayManager.class.getSimpleName();

  /**
   * Stays false until initialize's stream emits; validatePackages and
   * EconomyEOSConfig.isCoinIAPEnabled read it.
   */
  private final AtomicBoolean billingSupported = new AtomicBoolean(false);

  private final EconomyRepository economyRepository;
  private final EconomyGooglePlayRepository economyGooglePlayRepository;
  private final IUserCenter userCenter;
  private final FacebookManager facebookManager;
  private final EventBus eventBus;
  private final ExceptionLogger exceptionLogger;
  private final InventoryManager inventoryManager;

  private final Words2InstallTracker installTracker;

  /**
   * The pending purchase query. subscribeToPurchases replaces it, and verification or an error
   * clears it.
   */
  private Subscription purchaseSubscription;

  // The two purchase streams subscribe on separate threads, so a purchase waits for its flow's activity.
  private final BehaviorSubject<WeakReference<Activity>> purchaseActivity = BehaviorSubject.create();

  @Inject
  EconomyGooglePlayManager(final EconomyGooglePlayRepository economyGooglePlayRepository,
                           final EconomyRepository economyRepository,
                           final Words2UserCenter userCenter,
                           final FacebookManager facebookManager,
                           final EventBus eventBus,
                           final ExceptionLogger exceptionLogger,
                           final Words2InstallTracker installTracker,
                           final InventoryManager inventoryManager) {
    this.economyRepository = economyRepository;
    this.economyGooglePlayRepository = economyGooglePlayRepository;
    this.userCenter = userCenter;
    this.facebookManager = facebookManager;
    this.eventBus = eventBus;
    this.exceptionLogger = exceptionLogger;
    this.installTracker = installTracker;
    this.inventoryManager = inventoryManager;
  }

  @Override
  public Observable<Boolean> initialize() {
    // onBillingSupported runs only when the caller subscribes to the returned Observable and it
    // emits.
    return this.economyGooglePlayRepository.isBillingSupported().doOnNext(this::onBillingSupported);
  }

  private void onBillingSupported(Boolean supported) {
    this.billingSupported.set(supported);
    // When billing is unsupported, there is no purchase query and no foreground listener.
    if (supported) {
      subscribeToPurchases();
      this.eventBus.registerEvent(Event.Type.APP_FOREGROUNDED, this);
    }
  }

  public boolean isBillingSupported() {
    return this.billingSupported.get();
  }

  private void subscribeToPurchases() {
    // Unsubscribes the earlier query first, so at most one query is live at a time.
    if (this.purchaseSubscription != null) {
      this.purchaseSubscription.unsubscribe();
      this.purchaseSubscription = null;
    }

    this.purchaseSubscription =
        this.economyGooglePlayRepository.getPurchasesResult()
                                        .subscribeOn(W2Schedulers.executorScheduler())
                                        .observeOn(W2Schedulers.executorScheduler())
                                        .take(1)
                                        .filter(EconomyGooglePlayManager::hasPurchases)
                                        .flatMap(EconomyGooglePlayManager::flattenPurchases)
                                        .subscribe(this::handlePurchase,
                                                   this::onPurchasesError);
  }

  private static Boolean hasPurchases(List<Purchase> purchases) {
    return !ListUtils.isEmpty(purchases);
  }

  private static Observable<Purchase> flattenPurchases(List<Purchase> purchases) {
    return Observable.from(purchases);
  }

  private void handlePurchase(Purchase purchase) {
    // The server checks the purchase against its signature. This inner subscription is not stored,
    // so unsubscribing purchaseSubscription does not cancel it.
    this.economyGooglePlayRepository
      .verifyPurchase(purchase, purchase.getSignature())
      .subscribe(result -> onPurchaseVerified(purchase, result),
                 this::onVerifyError);
  }

  private void onPurchaseVerified(Purchase purchase, PackagePurchaseResult result) {
    this.purchaseSubscription = null;
    // For example, a "dupe" status with no package is consumed but leaves the balance alone. Any
    // other status with an empty package is not consumed, but its coin balance is still synced.
    if (!TextUtils.isEmpty(result.packageIdentifier()) || "dupe".equalsIgnoreCase(result.status())) {
      this.economyGooglePlayRepository.consume(purchase.getPurchaseToken()).subscribe(this::onConsumeResult, this::onConsumeError);
    }
    if (!"dupe".equalsIgnoreCase(result.status())) {
      this.inventoryManager.updateCoinBalanceFromSync(result.coinBalance());
    }
  }

  private void onConsumeResult(Integer responseCode) {
    // Codes of 300 and above are logged as failures; for example 200 passes and 404 is logged.
    if (responseCode.intValue() >= 300) {
      this.exceptionLogger.caughtException(LOG_TAG, new Exception("Consume failed with response code: " + responseCode));
    }
  }

  private void onConsumeError(Throwable throwable) {
    this.exceptionLogger.caughtException(LOG_TAG, throwable);
  }

  private void onVerifyError(Throwable throwable) {
    this.exceptionLogger.caughtException(LOG_TAG, throwable);
  }

  private void onPurchasesError(Throwable throwable) {
    this.purchaseSubscription = null;
    this.exceptionLogger.caughtException(LOG_TAG, throwable);
  }

  @Override
  public Observable<Boolean> validatePackages(List<Package> packages) {
    // Without billing, this emits false instead of contacting the repository.
    if (this.billingSupported.get()) {
      return this.economyGooglePlayRepository.validatePackages(packages);
    } else {
      return Observable.just(false);
    }
  }

  /**
   * The purchases made while this activity shows the store. Each one is verified by the server,
   * then consumed and the coin balance synced; true is emitted when the server granted a package.
   * The activity is kept for startPurchase.
   */
  public Observable<Boolean> getPurchaseFlowObservable(Activity activity) {
    // Replaces the activity startPurchase will use; the weak reference lets the screen be
    // released.
    this.purchaseActivity.onNext(new WeakReference<>(activity));
    return this.economyGooglePlayRepository.getPurchaseUpdates()
        .flatMap(purchase -> this.economyGooglePlayRepository.verifyPurchase(purchase, purchase.getSignature())
            .doOnNext(result -> onPurchaseVerified(purchase, result)))
        .map(result -> !TextUtils.isEmpty(result.packageIdentifier()));
  }

  /**
   * Opens the Google Play purchase of the package's mtxIdentifier from the activity given to
   * getPurchaseFlowObservable, once that has been given.
   */
  public Observable<Boolean> startPurchase(Package purchasePackage) {
    // first takes the most recent activity the subject holds. If that activity has since been
    // released, the purchase fails with an IllegalStateException.
    return this.purchaseActivity.first().flatMap(reference -> {
      Activity activity = reference.get();
      if (activity == null) {
        return Observable.error(new IllegalStateException("The purchase screen is gone"));
      }
      return this.economyGooglePlayRepository.startPurchase(activity, purchasePackage.mtxIdentifier());
    });
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      // Runs the purchase query again each time the app returns to the foreground.
      case APP_FOREGROUNDED:
        subscribeToPurchases();
        break;
    }
  }
}
