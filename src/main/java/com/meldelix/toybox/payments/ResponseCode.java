/*
 * Maps the market's integer response codes to constants by position, so the order of the constants
 * must match the market's numbering.
 */
package com.meldelix.toybox.payments;

/**
 * The market's answer codes to a billing request, in the market's numbering (ordinal).
 */
public enum ResponseCode {
    RESULT_OK,
    RESULT_USER_CANCELED,
    RESULT_SERVICE_UNAVAILABLE,
    RESULT_BILLING_UNAVAILABLE,
    RESULT_ITEM_UNAVAILABLE,
    RESULT_DEVELOPER_ERROR,
    RESULT_ERROR;

    /** Unknown values map to RESULT_ERROR. */
    public static ResponseCode fromValue(int index) {
        ResponseCode[] values = ResponseCode.values();
        // e.g. 7 or -1 gives RESULT_ERROR.
        if (index < 0 || index >= values.length) {
            return RESULT_ERROR;
        }
        return values[index];
    }
}
