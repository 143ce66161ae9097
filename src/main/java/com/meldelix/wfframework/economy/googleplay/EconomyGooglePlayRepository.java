/*
 * Puts a billing provider and a purchase provider behind one injected singleton. Most methods
 * forward to one of the two providers and return its observable unchanged. validatePackages is the
 * only composed flow. It reduces the packages to a list of identifiers, asks the billing provider
 * for SKU details on that list, and writes the returned prices back into the same Package objects.
 * The static helpers hold the steps of that flow and reach the private provider through a
 * repository passed to them.
 */
package com.meldelix.wfframework.economy.googleplay;

import android.content.Context;

import com.github.lukaspili.reactivebilling.model.Purchase;
import com.github.lukaspili.reactivebilling.model.SkuDetails;
import com.github.lukaspili.reactivebilling.response.GetPurchasesResponse;
import com.github.lukaspili.reactivebilling.response.GetSkuDetailsResponse;
import com.github.lukaspili.reactivebilling.response.PurchaseResponse;
import com.github.lukaspili.reactivebilling.response.Response;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.wfframework.network.economy.googleplay.EconomyGooglePlayProvider;
import com.meldelix.wfframework.network.economy.googleplay.EconomyGooglePlayPurchaseProvider;
import com.meldelix.wfframework.network.economy.googleplay.WFEconomyGooglePlayProvider;
import com.meldelix.wfframework.network.economy.googleplay.WFEconomyGooglePlayPurchaseProvider;
import com.meldelix.wwf2.free.IapUnvalidatedFilter;
import com.meldelix.wwf2.free.PackageValidationMapper;
import com.meldelix.wwf2.free.ValidatePackagesFunc;
import com.meldelix.wwf2.free.SkuDetailsMapper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import rx.Observable;

@Singleton
public class EconomyGooglePlayRepository {
    private final EconomyGooglePlayProvider provider;
    private final EconomyGooglePlayPurchaseProvider purchaseProvider;

    /**
     * The concrete providers are injected, but the fields hold them only through their interface
     * types.
     */
    @Inject EconomyGooglePlayRepository(WFEconomyGooglePlayProvider	provider, WFEconomyGooglePlayPurchaseProvider purchaseProvider) {
        this.provider = provider;
        this.purchaseProvider = purchaseProvider;
    }

    public Observable<PackagePurchaseResult> verifyPurchase(Purchase purchase, String userAccountId){
        return purchaseProvider.verifyPurchase(purchase, userAccountId);
    }

    public Observable<Response> isBillingSupported() {
        return provider.isBillingSupported();
    }

    public Observable<GetPurchasesResponse> getPurchases() {
        return provider.getPurchases();
    }

    public Observable<PurchaseResponse> getPurchaseFlowObservable(Context context) {
        return provider.getPurchaseFlowObservable(context);
    }

    public Observable<Response> startPurchase(String mtxId) {
        return provider.startPurchase(mtxId);
    }

    public Observable<Response> consume(String purchaseToken) {
        return provider.consume(purchaseToken);
    }

    /**
     * toList gathers whatever the map step emits into a single list, so the flatMap runs once. If
     * no package passes the filter, it still runs, with an empty list.
     */
    public Observable<Boolean> validatePackages(final List<com.meldelix.wfframework.economy.Package> packages) {
        return Observable.from(packages)
                .filter(IapUnvalidatedFilter.lambdaFactory$())
                .map(PackageValidationMapper.lambdaFactory$())
                .toList()
                .flatMap(ValidatePackagesFunc.lambdaFactory$(this, packages));
    }

    /* Public for use in RX lambdas */
    public static Boolean isPendingValidation(com.meldelix.wfframework.economy.Package pack) {
        // Only IAP packages that are not yet validated count as pending. A validated IAP package
        // and any package that is not IAP both give false.
        return pack.isIAP() && !pack.validated();
    }

    /* Public for use in RX lambdas */
    public static Observable<? extends Boolean> validateWithProvider(EconomyGooglePlayRepository repository, final List<com.meldelix.wfframework.economy.Package> packages, List<String> pendingIdentifiers) {
        // If there are no packages to be validated that we know about,
        // return that validation was successful
        if (pendingIdentifiers.isEmpty()) {
            return Observable.just(true);
        }

        // The array is sized to the list, so each pending identifier fills one slot. The mapper is
        // bound to the full package list, not just the pending ones.
        return repository.provider.validatePackages(pendingIdentifiers.toArray(new String[pendingIdentifiers.size()]))
                .map(SkuDetailsMapper.lambdaFactory$(packages));
    }

    /* Public for use in RX lambdas */
    public static Boolean applySkuDetails(List<com.meldelix.wfframework.economy.Package> packages, GetSkuDetailsResponse skuDetailsResponse) {
        // On a failed response no package is changed and false is emitted.
        if (!skuDetailsResponse.isSuccess()) {
            return false;
        }
        List<SkuDetails> list = skuDetailsResponse.getList();
        // For each sku that was found, update the matching package with the
        // localized price that was retrieved
        for (SkuDetails skuDetails : list) {
            // Find the appropriate package and update it
            for (com.meldelix.wfframework.economy.Package pack : packages) {
                // Every package whose mtxIdentifier equals the SKU's product ID is updated, so a
                // duplicate identifier updates each copy. Packages with no matching SKU keep their
                // earlier cost and validated flag. The method still returns true even if nothing
                // matched.
                if (skuDetails.getProductId().equals(pack.mtxIdentifier())){
                    pack.setLocalizedCost(skuDetails.getPrice());
                    pack.setValidated(true);
                }
            }

        }
        return true;
    }

    public Observable<ResponseBody> validatePurchaseRisk(com.meldelix.wfframework.economy.Package pack, String zTrackString, String stoken, String userZaid) {
        // Only the package's identifier and its USD cost are sent, along with the three
        // caller-supplied strings.
        return purchaseProvider.validatePurchaseRisk(pack.mtxIdentifier(), pack.USDCost(), zTrackString, stoken, userZaid);
    }
}
