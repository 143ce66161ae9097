/*
 * Checked exception that carries the capped balance and a first-time-explanation flag;
 * CoinCapReachedUseCase emits it as a stream item rather than as a stream error.
 */
package com.meldelix.words2.economy.domain;

/**
 * A coin grant met the coin cap: the balance was held at the cap and the rest of the grant was
 * not credited.
 */
public class CoinCapException extends Exception {
    private final long coinBalance;
    private final boolean shouldShowFtue;

    public CoinCapException(long coinBalance, boolean shouldShowFtue) {
        // The message records only the balance; the flag is kept in a field and read through
        // shouldShowFtue().
        super("Coin cap reached at " + coinBalance);
        this.coinBalance = coinBalance;
        this.shouldShowFtue = shouldShowFtue;
    }

    /**
     * The balance after the grant, which is the cap.
     */
    public long getCoinBalance() {
        return coinBalance;
    }

    /**
     * Whether the coin cap explanation has not been seen yet.
     */
    public boolean shouldShowFtue() {
        return shouldShowFtue;
    }
}
