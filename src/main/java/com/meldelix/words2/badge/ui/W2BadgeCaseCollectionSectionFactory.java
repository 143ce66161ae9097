/*
 * Builds a new W2BadgeCaseCollectionSection on each create() call. Every collaborator, and the
 * span_size integer, is fetched from its Provider at that moment rather than when this factory is
 * constructed, so one factory can serve several loads, and the presenter calls create() each time
 * badge data arrives.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.badge.domain.MarkBadgeSeenUseCase;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class W2BadgeCaseCollectionSectionFactory {
    private final Provider<MarkBadgeSeenUseCase> markBadgeSeenUseCase;
    private final Provider<W2BadgePresenterFactory> presenterFactory;
    /**
     * The span_size binding; create() unboxes it with intValue(), so the provider must not supply
     * null.
     */
    private final Provider<Integer> spanSize;
    private final Provider<BadgeDetailViewNavigator> detailViewNavigator;
    private final Provider<W2BadgeTaxonomyHelper> taxonomyHelper;

    @Inject
    public W2BadgeCaseCollectionSectionFactory(Provider<MarkBadgeSeenUseCase> markBadgeSeenUseCase, Provider<W2BadgePresenterFactory> presenterFactory, @Named(value="span_size") Provider<Integer> spanSize, Provider<BadgeDetailViewNavigator> detailViewNavigator, Provider<W2BadgeTaxonomyHelper> taxonomyHelper) {
        this.markBadgeSeenUseCase = markBadgeSeenUseCase;
        this.presenterFactory = presenterFactory;
        this.spanSize = spanSize;
        this.detailViewNavigator = detailViewNavigator;
        this.taxonomyHelper = taxonomyHelper;
    }

    public W2BadgeCaseCollectionSection create() {
        // The get() calls run in argument order at call time. Whether each returns a shared or a
        // fresh object depends on how that provider is scoped.
        return new W2BadgeCaseCollectionSection(this.markBadgeSeenUseCase.get(), this.presenterFactory.get(), this.spanSize.get().intValue(), this.detailViewNavigator.get(), this.taxonomyHelper.get());
    }
}
