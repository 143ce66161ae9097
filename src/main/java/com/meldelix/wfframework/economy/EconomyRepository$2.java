package com.meldelix.wfframework.economy;

import rx.functions.Func1;

/**
 * Passes only strings equal to EconomyRepository.currencySourcesKey, so only the signal that
 * setSources sends goes on to the mapping step.
 */
final class EconomyRepository$2 implements Func1<String, Boolean> {
    EconomyRepository$2(EconomyRepository economyRepository) {
        repository = economyRepository;
    }

    final EconomyRepository repository;

    @Override
    public final Boolean call(String input) {
        return EconomyRepository.currencySourcesKey.equals(input);
    }
}
