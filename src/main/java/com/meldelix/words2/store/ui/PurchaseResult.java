/*
 * Lists the ways a purchase can end. Each outcome has a fixed tracking string and two string
 * resource ids for an error dialog. The three non-error outcomes carry 0 for both ids, so a caller
 * must test for 0 before it resolves any text.
 */
package com.meldelix.words2.store.ui;

import androidx.annotation.StringRes;

import com.meldelix.wwf2.free.R;

/**
 * How a store purchase ended, as reported to the purchase dialogs' callers and to tracking. A
 * failure carries the title and message of the dialog that explains it; 0 means no text.
 */
public enum PurchaseResult {
    SUCCESS("success", 0, 0),
    CANCELLED("cancelled", 0, 0),
    CANCELLED_UNKNOWN("cancelled_unknown", 0, 0),
    INSUFFICIENT_COIN_BALANCE("insufficient_coin_balance", R.string.store_error_insufficient_title,
            R.string.purchase_error_insufficient_coins_message),
    NO_CONNECTION("no_connection", R.string.purchase_error_no_connection_title,
            R.string.purchase_error_no_connection_message),
    ITEM_UNAVAILABLE("item_unavailable", R.string.purchase_error_title,
            R.string.purchase_error_item_unavailable_message),
    PRECONDITION_FAILED("precondition_failed", R.string.purchase_error_title,
            R.string.purchase_error_precondition_failed_message),
    PACKAGE_MISMATCH("package_mismatch", R.string.purchase_error_title,
            R.string.purchase_error_package_mismatch_message),
    GENERIC_ERROR("generic_error", R.string.purchase_error_title,
            R.string.purchase_error_generic_message);

    /**
     * The lower-case form of the constant name, for example NO_CONNECTION gives "no_connection".
     * Changing it changes what tracking records.
     */
    private final String zTrackString;
    /**
     * INSUFFICIENT_COIN_BALANCE is the only failure with its own store title. The other failures
     * share purchase_error_title and differ only in their message.
     */
    @StringRes
    private final int title;
    @StringRes
    private final int subtitle;

    PurchaseResult(String zTrackString, @StringRes int title, @StringRes int subtitle) {
        this.zTrackString = zTrackString;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * The value sent to tracking for this result.
     */
    public String getZTrackString() {
        return zTrackString;
    }

    @StringRes
    public int getTitle() {
        // Returns 0 for SUCCESS, CANCELLED and CANCELLED_UNKNOWN. Resources.getString throws for
        // id 0, so check the value before looking it up.
        return title;
    }

    @StringRes
    public int getSubtitle() {
        return subtitle;
    }
}
