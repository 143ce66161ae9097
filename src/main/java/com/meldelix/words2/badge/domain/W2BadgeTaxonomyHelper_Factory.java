package com.meldelix.words2.badge.domain;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new W2BadgeTaxonomyHelper on each get(), using the TaxonomyUseCase
 * its provider returns at that call; create() wraps the constructor.
 */
public final class W2BadgeTaxonomyHelper_Factory implements Factory<W2BadgeTaxonomyHelper> {
    private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

    public W2BadgeTaxonomyHelper_Factory(Provider<TaxonomyUseCase> provider) {
        this.taxonomyUseCaseProvider = provider;
    }

    @Override
    public W2BadgeTaxonomyHelper get() {
        return new W2BadgeTaxonomyHelper(this.taxonomyUseCaseProvider.get());
    }

    public static Factory<W2BadgeTaxonomyHelper> create(Provider<TaxonomyUseCase> provider) {
        return new W2BadgeTaxonomyHelper_Factory(provider);
    }
}
