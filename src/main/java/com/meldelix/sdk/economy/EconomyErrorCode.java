package com.meldelix.sdk.economy;

/**
 * Numeric codes are grouped by tens: 1x purchase, 2x local storage, 3x parsing and server, 4x SKU,
 * billing and incentives, 50 unknown, 6x custom attributes.
 */
public enum EconomyErrorCode {
    PurchaseRejected(10),
    /** Not enough currency to make a purchase */
    InsufficientCurrency(11),
    /** Not enough goods to consume */
    InsufficientGoods(12),
    /** Checkpoint ID was not found in the stack. */
    InvalidRevertCheckpointError(13),
    /** Failure setting up database */
    LocalStorageStartupError(20),
    /** Failure accessing items in the database */
    LocalStorageAccessError(21),
    /** Error reading JSON data */
    ParseError(30),
    /** No connection or other network communication error */
    ServerCommunicationError(31),
    /** Invalid API request was made */
    ServerRejectedRequest(32),
    /** The & in SKU data cannot be parsed to JSON */
    InvalidItemSKU(40),
    FailedToRestore(41),
    /** Billing is not supported on this device */
    BillingNotSupported(42),
    /** SDK is being used incorrectly */
    DeveloperError(43),
    /** Prepare Incentive is failed */
    PrepareIncentiveError(44),
    /** Incentive is failed to apply */
    ApplyIncentiveError(45),
    /** Incentive coupon code is invalid */
    InvalidCouponCodeError(46),
    /** Coupon code is already used */
    AlreadyUsedCouponCodeError(47),
    /** An issue outside of the scope of others */
    UnknownError(50),
    /** Custom Attributes Fetch Error */
    FetchCustomAttributesError(60),
    /** Custom Attributes Store Error */
    StoreCustomAttributesError(61);

    /**
     * Codes have gaps, so this value, not ordinal(), is the number to report or compare.
     */
    private int errorCode;

    EconomyErrorCode (int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * @return The numerical error code of this object.
     */
    public final int getErrorCode() {
        return errorCode;
    }
}
