/*
 * Ignores its string input and returns the repository's current amount for one fixed currency
 * source. getCurrencySourceObservable uses it to turn each relay signal into a fresh reading.
 */
package com.meldelix.wfframework.economy;

import rx.functions.Func1;

final class EconomyRepository$1 implements Func1<String, Long> {
    EconomyRepository$1(EconomyRepository economyRepository, CurrencySource currencySource) {
        repository = economyRepository;
        source = currencySource;
    }

    final EconomyRepository repository;
    final CurrencySource source;

    @Override
    public final Long call(String input) {
        return repository.getCurrencySource(source);
    }
}
