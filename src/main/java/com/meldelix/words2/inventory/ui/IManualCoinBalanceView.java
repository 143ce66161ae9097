/*
 * updateCoinBalance takes no value; callers only choose the moment of the refresh.
 */
package com.meldelix.words2.inventory.ui;

/**
 * A coin balance display that refreshes only when told to, so a reward can be counted up at the
 * right moment.
 */
public interface IManualCoinBalanceView {
    void updateCoinBalance();
}
