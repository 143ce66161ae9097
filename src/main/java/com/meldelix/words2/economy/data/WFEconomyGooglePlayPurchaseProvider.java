/*
 * Turns a Google Play Purchase into a transaction map and posts it to the server's purchase
 * verification endpoint, returning the server's PackagePurchaseResult as an Observable. The
 * injected HTTP client, name, base URL and converter factory all go to the inherited base
 * provider. verifyPurchase then calls the inherited service field, which is typed by the interface
 * that getServiceClass returns.
 */
package com.meldelix.words2.economy.data;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.common.network.utils.RetryPolicy;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.words2.economy.EconomyUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import rx.Observable;

/**
 * Sends Google Play purchases to the server for verification.
 */
@Singleton
public class WFEconomyGooglePlayPurchaseProvider extends WFBaseProvider<WFEconomyGooglePlayPurchaseService>
        implements EconomyGooglePlayPurchaseProvider {
    @Override
    public Class<WFEconomyGooglePlayPurchaseService> getServiceClass() {
        return WFEconomyGooglePlayPurchaseService.class;
    }

    @Inject
    public WFEconomyGooglePlayPurchaseProvider(@Named("wf_okhttp_client") final OkHttpClient client,
                                               @Named("game_type") final String name,
                                               @Named("base_url") final String baseUrl,
                                               final WFServiceConverterFactory converterFactory) {
        super(client, name, baseUrl, converterFactory);
    }

    /**
     * Any exception while building the map, such as get(0) failing on a purchase with no SKUs,
     * comes back as an error Observable instead of being thrown to the caller; the retry policy
     * applies only to the network call.
     */
    @Override
    public Observable<PackagePurchaseResult> verifyPurchase(Purchase purchase,
                                                            String publicKeyBase64,
                                                            RetryPolicy retryPolicy) {
        try {
            Map<String, Object> transaction = new HashMap<>();
            // Only the first SKU is sent, and quantity is always fixed at 1.
            transaction.put("product_identifier", purchase.getSkus().get(0));
            transaction.put("quantity", 1);
            String transactionReceipt = purchase.getOrderId();
            // Without an order id, a hash of the purchase token serves as the unique id
            if (TextUtils.isEmpty(transactionReceipt)) {
                transactionReceipt = EconomyUtils.computeHash(purchase.getPurchaseToken());
            }
            // The same string fills both the identifier field and the receipt field.
            transaction.put("transaction_identifier", transactionReceipt);
            transaction.put("transaction_receipt", transactionReceipt);
            // Purchase time is in epoch milliseconds; it is converted to a Date and then formatted
            // as an ISO 8601 string.
            transaction.put("transaction_date", DateUtils.dateToISO8601(DateUtils.dateFromLong(purchase.getPurchaseTime())));
            transaction.put("inapp_signed_data", purchase.getOriginalJson());
            transaction.put("inapp_signature", publicKeyBase64);

            // Wrap in mtx_transaction entry
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("mtx_transaction", transaction);

            // Return result of service call
            return service.verifyPurchase(parameters).retryWhen(retryPolicy);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }
}
