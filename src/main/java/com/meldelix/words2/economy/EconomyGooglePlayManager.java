/*
 * Connects the game's store to Google Play billing through a repository whose calls return
 * Observables. initialize records whether billing is supported, prepares a background pass that
 * verifies existing purchases and consumes those mapped to a package, and dispatches a store
 * refresh event. validatePackages is gated by that recorded flag. startPurchase runs a risk check
 * with the user id and Facebook session state before launching the purchase. The purchase flow
 * observable verifies and consumes each completed purchase and turns a failed response into an
 * EconomyException.
 */
package com.meldelix.words2.economy;

import android.app.Activity;
import android.util.Log;

import com.github.lukaspili.reactivebilling.response.GetPurchasesResponse;
import com.github.lukaspili.reactivebilling.response.PurchaseResponse;
import com.github.lukaspili.reactivebilling.response.Response;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.wfframework.economy.googleplay.EconomyGooglePlayRepository;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.network.economy.EconomyException;
import com.meldelix.words2.appmodel.Words2UserCenter;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.schedulers.Schedulers;

/*
  This manager works with the reactive billing library, an adapter for Google Play billing
  that exposes its APIs as Observables
*/
@Singleton
public class EconomyGooglePlayManager implements EconomyIAPManager {

  /**
   * Tag for the Android log messages written when consume or verify calls report errors.
   */
  private static final String logTag = EconomyGooglePlayManager.class.getSimpleName();

  private final EconomyGooglePlayRepository googlePlayRepository;
  private final IUserCenter userCenter;
  private final FacebookManager facebookManager;
  private final EventBus eventBus;

  // Set by initialize once the billing support response has arrived
  private final AtomicBoolean billingSupported = new AtomicBoolean(false);

  @Inject
  EconomyGooglePlayManager(EconomyGooglePlayRepository googlePlayRepository, Words2UserCenter userCenter,
                           FacebookManager facebookManager, EventBus eventBus){
    this.googlePlayRepository = googlePlayRepository;
    this.userCenter = userCenter;
    this.facebookManager = facebookManager;
    this.eventBus = eventBus;
  }

  @Override
  public Observable<Boolean> initialize(){
    // Records billing support, prepares the check of existing purchases and refreshes the store
    return googlePlayRepository.isBillingSupported()
        .doOnNext(response -> {
          // AtomicBoolean makes this write visible to isBillingSupported callers on any thread;
          // the flag stays false until a billing-support response arrives.
          billingSupported.set(response.isSuccess());

          googlePlayRepository.getPurchases()
              .subscribeOn(Schedulers.io())
              .observeOn(Schedulers.io())
              .flatMap(purchaseResponse -> {
                // A failed response or a null purchase list yields no items, so nothing is
                // verified or consumed for it.
                if(purchaseResponse.isSuccess() && purchaseResponse.getPurchases() != null){
                  return Observable.from(purchaseResponse.getPurchases());
                }
                return Observable.empty();
              })
              .doOnNext((GetPurchasesResponse.PurchaseResponse purchase) ->
                  googlePlayRepository.verifyPurchase(purchase.getPurchase(), purchase.getSignature())
                      .subscribe(result -> {
                        // Only purchases that map to a package get consumed
                        if (result.packageIdentifier() != null && !result.packageIdentifier().isEmpty()) {
                          // The consume call is not awaited; its errors are logged through
                          // doOnError.
                          googlePlayRepository.consume(purchase.getPurchase().getPurchaseToken())
                              .doOnError(e -> Log.e(logTag, "Error on consume " + e.getLocalizedMessage()))
                              .subscribe();
                        }
                      }, e -> Log.e(logTag, "Error on verifyPurchase " + e.getLocalizedMessage())));


          // Dispatched inside doOnNext, so the store refresh event fires once per billing-support
          // response, whether billing turned out to be supported or not.
          eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE));
        }).map(response -> response.isSuccess());
  }

  public boolean isBillingSupported(){
    return billingSupported.get();
  }

  @Override
  public Observable<Boolean> validatePackages(List<Package> packages) {

    // When billing was not reported as supported, including before initialize has emitted,
    // validation returns false without contacting the repository.
    if(!isBillingSupported()){
      return Observable.just(false);
    }

    return googlePlayRepository.validatePackages(packages);
  }

  @Override
  public Observable<PackagePurchaseResult> getPurchaseFlowObservable(Activity activity) {
    // Each purchase response from the flow is replaced by the verification stream that
    // getVerifiedPurchaseObservable builds for it.
    return googlePlayRepository.getPurchaseFlowObservable(activity)
        .flatMap(this::getVerifiedPurchaseObservable);
  }

  public Observable<PackagePurchaseResult> getVerifiedPurchaseObservable(PurchaseResponse purchaseResponse) {
    // A successful response is verified on the io scheduler, and each verification result triggers
    // a consume of that purchase's token. A failed response becomes an EconomyException that
    // carries the response's code.
    return purchaseResponse.isSuccess()
      ? googlePlayRepository.verifyPurchase(purchaseResponse.getPurchase(), purchaseResponse.getSignature())
        .subscribeOn(Schedulers.io())
        .doOnNext(result -> googlePlayRepository.consume(purchaseResponse.getPurchase().getPurchaseToken())
            .doOnError(e -> Log.e(logTag, "Error on consume " + e.getLocalizedMessage()))
            .subscribe())
      : Observable.error(new EconomyException(purchaseResponse.getResponseCode()));
  }

  @Override
  public Observable<Boolean> startPurchase(Package aPackage) {

    // Session validity selects the third string passed to the risk check: "1" when the session is
    // valid, "22" otherwise.
    boolean isLoggedInWithFB = this.facebookManager.isSessionValid();

    // getUserId is evaluated while the chain is being built, so a UserNotFoundException is caught
    // here and returned as an error Observable instead of being thrown to the caller.
    try {
      return this.googlePlayRepository.validatePurchaseRisk(aPackage, String.valueOf(this.userCenter.getUserId()), (isLoggedInWithFB ? "1" : "22"), "YOUR_APP_ID")
        .flatMap(riskResult -> startRemotePurchaseObservable(aPackage))
        .map(response -> response.isSuccess());
    } catch (UserNotFoundException e){
      return Observable.error(e);
    }
  }

  /**
   * Starts the store purchase for the package's mtxIdentifier and returns the billing response as
   * is.
   */
  public Observable<Response> startRemotePurchaseObservable(Package aPackage){
    return googlePlayRepository.startPurchase(aPackage.mtxIdentifier());
  }
}
