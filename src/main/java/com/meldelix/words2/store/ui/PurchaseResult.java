package com.meldelix.words2.store.ui;

/**
 * How a store purchase ended, as reported to the purchase dialogs' callers and to tracking.
 */
public enum PurchaseResult {
    SUCCESS("success"),
    CANCELLED("cancelled"),
    INSUFFICIENT_COIN_BALANCE("insufficient_coin_balance"),
    NO_CONNECTION("no_connection"),
    ITEM_UNAVAILABLE("item_unavailable"),
    PRECONDITION_FAILED("precondition_failed"),
    PACKAGE_MISMATCH("package_mismatch"),
    GENERIC_ERROR("generic_error");

    private final String zTrackString;

    PurchaseResult(String zTrackString) {
        this.zTrackString = zTrackString;
    }

    /**
     * The value sent to tracking for this result.
     */
    public String getZTrackString() {
        return zTrackString;
    }
}
