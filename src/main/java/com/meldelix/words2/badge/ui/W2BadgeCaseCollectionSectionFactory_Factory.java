package com.meldelix.words2.badge.ui;

import com.meldelix.words2.badge.domain.MarkBadgeSeenUseCase;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for W2BadgeCaseCollectionSectionFactory.
 */
public final class W2BadgeCaseCollectionSectionFactory_Factory implements Factory<W2BadgeCaseCollectionSectionFactory> {
    private final Provider<MarkBadgeSeenUseCase> markBadgeSeenUseCase;
    private final Provider<W2BadgePresenterFactory> presenterFactory;
    private final Provider<Integer> spanSize;
    private final Provider<BadgeDetailViewNavigator> detailViewNavigator;
    private final Provider<W2BadgeTaxonomyHelper> taxonomyHelper;

    /**
     * Providers are stored by position, and provider3 supplies the span_size integer.
     */
    public W2BadgeCaseCollectionSectionFactory_Factory(Provider<MarkBadgeSeenUseCase> provider, Provider<W2BadgePresenterFactory> provider2, Provider<Integer> provider3, Provider<BadgeDetailViewNavigator> provider4, Provider<W2BadgeTaxonomyHelper> provider5) {
        this.markBadgeSeenUseCase = provider;
        this.presenterFactory = provider2;
        this.spanSize = provider3;
        this.detailViewNavigator = provider4;
        this.taxonomyHelper = provider5;
    }

    @Override
    public W2BadgeCaseCollectionSectionFactory get() {
        // The Providers are passed through without being called, so nothing is resolved until
        // W2BadgeCaseCollectionSectionFactory.create(). Each get() returns a new instance.
        return new W2BadgeCaseCollectionSectionFactory(this.markBadgeSeenUseCase, this.presenterFactory, this.spanSize, this.detailViewNavigator, this.taxonomyHelper);
    }

    /**
     * Static entry point with the same effect as the constructor.
     */
    public static Factory<W2BadgeCaseCollectionSectionFactory> create(Provider<MarkBadgeSeenUseCase> provider, Provider<W2BadgePresenterFactory> provider2, Provider<Integer> provider3, Provider<BadgeDetailViewNavigator> provider4, Provider<W2BadgeTaxonomyHelper> provider5) {
        return new W2BadgeCaseCollectionSectionFactory_Factory(provider, provider2, provider3, provider4, provider5);
    }
}
