/* Stand-in for lukaspili reactive-billing (not served): billing answers unpaid; only a test's own call may build another answer. */
package com.github.lukaspili.reactivebilling.model;

public class Purchase {

    private final String orderId;
    private final String packageName;
    private final String productId;
    private final long purchaseTime;
    private final int purchaseState;
    private final String developerPayload;
    private final String purchaseToken;

    public Purchase(String orderId, String packageName, String productId, long purchaseTime, int purchaseState,
            String developerPayload, String purchaseToken) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
        this.developerPayload = developerPayload;
        this.purchaseToken = purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getProductId() {
        return productId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
