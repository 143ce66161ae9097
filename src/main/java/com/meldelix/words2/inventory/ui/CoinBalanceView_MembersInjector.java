/*
 * Injects three use cases into an existing CoinBalanceView by assigning its fields directly
 * instead of through a constructor. A caller builds the injector once, through create or the
 * constructor, with three providers. Each injectMembers call then asks every provider for a value
 * and hands it to the matching static setter, which writes the field. The static setters can also
 * be called alone to set one field on a view.
 */
package com.meldelix.words2.inventory.ui;

import com.meldelix.words2.economy.domain.CoinCapReachedUseCase;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.words2.inventory.domain.SetCoinCapFtueSeenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoinBalanceView_MembersInjector implements MembersInjector<CoinBalanceView> {
    /**
     * Providers are stored, not resolved, so values are fetched on each injectMembers call rather
     * than when the injector is built.
     */
    private final Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider;

    private final Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider;

    private final Provider<CoinCapReachedUseCase> coinCapReachedUseCaseProvider;

    public CoinBalanceView_MembersInjector(
            Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider,
            Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider,
            Provider<CoinCapReachedUseCase> coinCapReachedUseCaseProvider) {
        this.getCoinBalanceUseCaseProvider = getCoinBalanceUseCaseProvider;
        this.setCoinCapFtueSeenUseCaseProvider = setCoinCapFtueSeenUseCaseProvider;
        this.coinCapReachedUseCaseProvider = coinCapReachedUseCaseProvider;
    }

    public static MembersInjector<CoinBalanceView> create(
            Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider,
            Provider<SetCoinCapFtueSeenUseCase> setCoinCapFtueSeenUseCaseProvider,
            Provider<CoinCapReachedUseCase> coinCapReachedUseCaseProvider) {
        return new CoinBalanceView_MembersInjector(
                getCoinBalanceUseCaseProvider,
                setCoinCapFtueSeenUseCaseProvider,
                coinCapReachedUseCaseProvider);
    }

    @Override
    public void injectMembers(CoinBalanceView instance) {
        // Each provider's get is called once per injection, in this fixed order; if one throws,
        // the fields after it stay unset.
        injectMGetCoinBalanceUseCase(instance, getCoinBalanceUseCaseProvider.get());
        injectMSetCoinCapFtueSeenUseCase(instance, setCoinCapFtueSeenUseCaseProvider.get());
        injectMCoinCapReachedUseCase(instance, coinCapReachedUseCaseProvider.get());
    }

    public static void injectMGetCoinBalanceUseCase(CoinBalanceView instance,
            GetCoinBalanceUseCase getCoinBalanceUseCase) {
        // Assigns the field directly, so the field must stay non-private and visible from this
        // package for this to compile.
        instance.getCoinBalanceUseCase = getCoinBalanceUseCase;
    }

    public static void injectMSetCoinCapFtueSeenUseCase(CoinBalanceView instance,
            SetCoinCapFtueSeenUseCase setCoinCapFtueSeenUseCase) {
        instance.setCoinCapFtueSeenUseCase = setCoinCapFtueSeenUseCase;
    }

    public static void injectMCoinCapReachedUseCase(CoinBalanceView instance,
            CoinCapReachedUseCase coinCapReachedUseCase) {
        instance.coinCapReachedUseCase = coinCapReachedUseCase;
    }
}
