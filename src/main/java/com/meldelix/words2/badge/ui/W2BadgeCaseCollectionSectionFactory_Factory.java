/*
 * Dagger Factory that produces W2BadgeCaseCollectionSectionFactory instances. It stores five
 * Provider objects and, on each get(), hands those providers themselves to the new factory instead
 * of their resolved values. No dependency is therefore created here; resolution waits until the
 * produced factory's create() runs. The static create() only wraps the providers, and each get()
 * call returns a new instance.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.badge.domain.MarkBadgeSeenUseCase;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2BadgeCaseCollectionSectionFactory_Factory implements Factory<W2BadgeCaseCollectionSectionFactory> {
    private final Provider<MarkBadgeSeenUseCase> markBadgeSeenUseCase;
    private final Provider<W2BadgePresenterFactory> presenterFactory;
    private final Provider<Integer> spanSize;
    private final Provider<BadgeDetailViewNavigator> detailViewNavigator;
    private final Provider<W2BadgeTaxonomyHelper> taxonomyHelper;

    /**
     * Providers are stored by position, and spanSize supplies the span_size integer.
     */
    public W2BadgeCaseCollectionSectionFactory_Factory(Provider<MarkBadgeSeenUseCase> markBadgeSeenUseCase, Provider<W2BadgePresenterFactory> presenterFactory, Provider<Integer> spanSize, Provider<BadgeDetailViewNavigator> detailViewNavigator, Provider<W2BadgeTaxonomyHelper> taxonomyHelper) {
        this.markBadgeSeenUseCase = markBadgeSeenUseCase;
        this.presenterFactory = presenterFactory;
        this.spanSize = spanSize;
        this.detailViewNavigator = detailViewNavigator;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public W2BadgeCaseCollectionSectionFactory get() {
        // Passing providers rather than get() results matches the target constructor's Provider
        // parameters and defers every lookup to its create().
        return new W2BadgeCaseCollectionSectionFactory(this.markBadgeSeenUseCase, this.presenterFactory, this.spanSize, this.detailViewNavigator, this.taxonomyHelper);
    }

    /**
     * Stores the five providers in a new factory without calling any of them.
     */
    public static Factory<W2BadgeCaseCollectionSectionFactory> create(Provider<MarkBadgeSeenUseCase> markBadgeSeenUseCase, Provider<W2BadgePresenterFactory> presenterFactory, Provider<Integer> spanSize, Provider<BadgeDetailViewNavigator> detailViewNavigator, Provider<W2BadgeTaxonomyHelper> taxonomyHelper) {
        return new W2BadgeCaseCollectionSectionFactory_Factory(markBadgeSeenUseCase, presenterFactory, spanSize, detailViewNavigator, taxonomyHelper);
    }
}
