/* Stand-in for lukaspili reactive-billing (not served): billing answers unpaid; only a test's own call may build another answer. */
package com.github.lukaspili.reactivebilling.response;

import com.github.lukaspili.reactivebilling.model.Purchase;

public class PurchaseResponse extends Response {

    private final Purchase purchase;
    private final String signature;

    public PurchaseResponse(int responseCode, Purchase purchase, String signature) {
        super(responseCode);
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
