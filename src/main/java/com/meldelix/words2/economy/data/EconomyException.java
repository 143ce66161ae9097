/*
 * Checked exception for a non-OK Google Play response; the code is kept for getResponseCode and is
 * also written into the message.
 */
package com.meldelix.words2.economy.data;

/**
 * A failed store call, carrying the billing response code that caused it.
 */
public class EconomyException extends Exception {
    private final int responseCode;

    public EconomyException(int responseCode) {
        super("Economy request failed with response code " + responseCode);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
