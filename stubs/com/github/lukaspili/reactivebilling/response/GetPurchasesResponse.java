/* Stand-in for lukaspili reactive-billing (not served): billing answers unpaid; only a test's own call may build another answer. */
package com.github.lukaspili.reactivebilling.response;

import com.github.lukaspili.reactivebilling.model.Purchase;

import java.util.List;

public class GetPurchasesResponse extends Response {

    private final List<PurchaseResponse> purchases;

    public GetPurchasesResponse(int responseCode, List<PurchaseResponse> purchases) {
        super(responseCode);
        this.purchases = purchases;
    }

    public List<PurchaseResponse> getPurchases() {
        return purchases;
    }

    public static class PurchaseResponse {

        private final Purchase purchase;
        private final String signature;

        public PurchaseResponse(Purchase purchase, String signature) {
            this.purchase = purchase;
            this.signature = signature;
        }

        public Purchase getPurchase() {
            return purchase;
        }

        public String getSignature() {
            return signature;
        }
    }
}
