/*
 * Creates FirstHeadToHeadSection instances for dependency injection, taking each constructor
 * argument from a Provider every time get is called. One SimpleStatsComparisonPresenter provider
 * fills four constructor slots, so each get call asks it four times. Whether the four rows receive
 * separate objects depends on how that provider is scoped. The static create method only wraps the
 * seven providers in a new factory.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstHeadToHeadSection_Factory implements Factory<FirstHeadToHeadSection> {
    private final Provider<HeadToHeadWinsPresenter> headToHeadWinsPresenterProvider;
    /**
     * This single provider serves the highest-game, average-game, longest-win and current-win
     * rows.
     */
    private final Provider<SimpleStatsComparisonPresenter> simpleStatsPresenterProvider;
    private final Provider<ComparativeLineGraphPresenter> lineGraphPresenterProvider;
    /**
     * The three Boolean providers supply the named flags is_tablet, is_current_language_english
     * and spacer_between_head_to_head_sections. Each value is unboxed into a primitive constructor
     * argument, so a null from any of them throws a NullPointerException in get.
     */
    private final Provider<Boolean> isTabletProvider;
    private final Provider<Boolean> isCurrentLanguageEnglishProvider;
    private final Provider<Boolean> spacerBetweenSectionsProvider;
    private final Provider<Words2Application> applicationProvider;

    /**
     * Only stores the providers; no dependency is resolved until get is called.
     */
    public FirstHeadToHeadSection_Factory(Provider<HeadToHeadWinsPresenter> headToHeadWinsPresenterProvider,
                                          Provider<SimpleStatsComparisonPresenter> simpleStatsPresenterProvider,
                                          Provider<ComparativeLineGraphPresenter> lineGraphPresenterProvider,
                                          Provider<Boolean> isTabletProvider,
                                          Provider<Boolean> isCurrentLanguageEnglishProvider,
                                          Provider<Boolean> spacerBetweenSectionsProvider,
                                          Provider<Words2Application> applicationProvider) {
        this.headToHeadWinsPresenterProvider = headToHeadWinsPresenterProvider;
        this.simpleStatsPresenterProvider = simpleStatsPresenterProvider;
        this.lineGraphPresenterProvider = lineGraphPresenterProvider;
        this.isTabletProvider = isTabletProvider;
        this.isCurrentLanguageEnglishProvider = isCurrentLanguageEnglishProvider;
        this.spacerBetweenSectionsProvider = spacerBetweenSectionsProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public FirstHeadToHeadSection get() {
        // Arguments are fetched in constructor order. The four simpleStats calls map, in order, to
        // the highest game, average game, longest win streak and current win streak rows, and each
        // get builds a new section.
        return new FirstHeadToHeadSection(this.headToHeadWinsPresenterProvider.get(),
                this.simpleStatsPresenterProvider.get(),
                this.simpleStatsPresenterProvider.get(),
                this.simpleStatsPresenterProvider.get(),
                this.simpleStatsPresenterProvider.get(),
                this.lineGraphPresenterProvider.get(),
                this.isTabletProvider.get(),
                this.isCurrentLanguageEnglishProvider.get(),
                this.spacerBetweenSectionsProvider.get(),
                this.applicationProvider.get());
    }

    /**
     * Takes the providers in the same order as the constructor and resolves none of them.
     */
    public static Factory<FirstHeadToHeadSection> create(Provider<HeadToHeadWinsPresenter> headToHeadWinsPresenterProvider,
                                                         Provider<SimpleStatsComparisonPresenter> simpleStatsPresenterProvider,
                                                         Provider<ComparativeLineGraphPresenter> lineGraphPresenterProvider,
                                                         Provider<Boolean> isTabletProvider,
                                                         Provider<Boolean> isCurrentLanguageEnglishProvider,
                                                         Provider<Boolean> spacerBetweenSectionsProvider,
                                                         Provider<Words2Application> applicationProvider) {
        return new FirstHeadToHeadSection_Factory(headToHeadWinsPresenterProvider,
                simpleStatsPresenterProvider,
                lineGraphPresenterProvider,
                isTabletProvider,
                isCurrentLanguageEnglishProvider,
                spacerBetweenSectionsProvider,
                applicationProvider);
    }
}
