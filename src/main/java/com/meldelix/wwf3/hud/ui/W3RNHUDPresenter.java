/*
 * Backs the React Native HUD cell in a recycler view. Once attached to the adapter it subscribes
 * to the coin balance. Each balance it receives is stored, sent to the React Native side as a
 * coinAmountUpdated event and followed by a cell refresh. The component is named Hud, takes its
 * height from Words3UXMetrics and has no launch options.
 */
package com.meldelix.wwf3.hud.ui;

import android.os.Bundle;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNReactViewHolder;
import com.meldelix.wwf3.common.Words3UXMetrics;

import javax.inject.Inject;

public class W3RNHUDPresenter extends RecyclerViewPresenter<Void> implements RNReactViewHolder.Presenter {
    private int coinAmount;
    private GetCoinBalanceUseCase coinBalanceUseCase;
    private RNHelper rnHelper;

    @Inject
    public W3RNHUDPresenter(GetCoinBalanceUseCase coinBalanceUseCase, RNHelper rnHelper) {
        super(RNReactViewHolder.class);

        this.coinBalanceUseCase = coinBalanceUseCase;
        this.rnHelper = rnHelper;
    }

    private void subscribeToCoinBalance() {
        // The subscription is passed to registerSubscription in the base presenter.
        // GetCoinBalanceUseCase receives null params.
        registerSubscription(this.coinBalanceUseCase.execute(null, coinBalance -> W3RNHUDPresenter.this.updateCoinAmount(coinBalance)));
    }

    private void updateCoinAmount(Long coinBalance) {
        // The long balance is rounded into an int, and that int is both stored and sent.
        this.coinAmount = Math.round(coinBalance.longValue());
        // The event is sent before updateCellSafe refreshes the cell.
        this.rnHelper.sendEvent("coinAmountUpdated", Integer.valueOf(this.coinAmount));
        updateCellSafe();
    }

    @Override
    public void onAttachedToAdapter() {
        subscribeToCoinBalance();
    }

    @Override
    public int getHeight() {
        return Words3UXMetrics.W;
    }

    @Override
    public String getComponentName() {
        return "Hud";
    }

    @Override
    public Bundle getLaunchOptions() {
        return null;
    }
}
