/*
 * Creates SecondHeadToHeadSection instances for dependency injection. On each get call it asks
 * each of its nine Providers once and passes the results to the constructor in declaration order.
 * Each presenter type has its own provider, with a single SimpleStatsComparisonPresenter used for
 * the total-score row. create is a static shortcut that wraps the providers in a new factory
 * without resolving any of them.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.myprofile.ui.ProfileCompetitiveFooterPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondHeadToHeadSection_Factory implements Factory<SecondHeadToHeadSection> {
    /**
     * The four presenter providers, in constructor order, are the toggle, the total-score row, the
     * bonus-tiles row and the footer.
     */
    private final Provider<TheirProfileTogglePresenter> togglePresenterProvider;
    private final Provider<SimpleStatsComparisonPresenter> simpleStatsPresenterProvider;
    private final Provider<TheirProfileBonusTilesPresenter> bonusTilesPresenterProvider;
    /**
     * The footer is fetched on every get call, even when use_footer is false and the section then
     * leaves it out of its list.
     */
    private final Provider<ProfileCompetitiveFooterPresenter> footerPresenterProvider;
    /**
     * The Boolean providers supply the named flags is_tablet, is_current_language_english,
     * spacer_between_head_to_head_sections and use_footer. Each is unboxed into a primitive
     * constructor argument, so a null value throws a NullPointerException in get.
     */
    private final Provider<Boolean> isTabletProvider;
    private final Provider<Boolean> isCurrentLanguageEnglishProvider;
    private final Provider<Boolean> spacerBetweenSectionsProvider;
    private final Provider<Boolean> useFooterProvider;
    /**
     * Supplies the main_recycler_view_adapter that the section notifies after a toggle change.
     */
    private final Provider<RecyclerViewAdapter> adapterProvider;

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public SecondHeadToHeadSection_Factory(Provider<TheirProfileTogglePresenter> togglePresenterProvider,
                                           Provider<SimpleStatsComparisonPresenter> simpleStatsPresenterProvider,
                                           Provider<TheirProfileBonusTilesPresenter> bonusTilesPresenterProvider,
                                           Provider<ProfileCompetitiveFooterPresenter> footerPresenterProvider,
                                           Provider<Boolean> isTabletProvider,
                                           Provider<Boolean> isCurrentLanguageEnglishProvider,
                                           Provider<Boolean> spacerBetweenSectionsProvider,
                                           Provider<Boolean> useFooterProvider,
                                           Provider<RecyclerViewAdapter> adapterProvider) {
        this.togglePresenterProvider = togglePresenterProvider;
        this.simpleStatsPresenterProvider = simpleStatsPresenterProvider;
        this.bonusTilesPresenterProvider = bonusTilesPresenterProvider;
        this.footerPresenterProvider = footerPresenterProvider;
        this.isTabletProvider = isTabletProvider;
        this.isCurrentLanguageEnglishProvider = isCurrentLanguageEnglishProvider;
        this.spacerBetweenSectionsProvider = spacerBetweenSectionsProvider;
        this.useFooterProvider = useFooterProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public SecondHeadToHeadSection get() {
        // Each get builds a new section and reads the flag values at that moment, so a section
        // keeps the flags it was built with.
        return new SecondHeadToHeadSection(this.togglePresenterProvider.get(),
                this.simpleStatsPresenterProvider.get(),
                this.bonusTilesPresenterProvider.get(),
                this.footerPresenterProvider.get(),
                this.isTabletProvider.get(),
                this.isCurrentLanguageEnglishProvider.get(),
                this.spacerBetweenSectionsProvider.get(),
                this.useFooterProvider.get(),
                this.adapterProvider.get());
    }

    /**
     * Parameters are in the same order as the constructor's; the returned factory resolves nothing
     * until its get is called.
     */
    public static Factory<SecondHeadToHeadSection> create(Provider<TheirProfileTogglePresenter> togglePresenterProvider,
                                                          Provider<SimpleStatsComparisonPresenter> simpleStatsPresenterProvider,
                                                          Provider<TheirProfileBonusTilesPresenter> bonusTilesPresenterProvider,
                                                          Provider<ProfileCompetitiveFooterPresenter> footerPresenterProvider,
                                                          Provider<Boolean> isTabletProvider,
                                                          Provider<Boolean> isCurrentLanguageEnglishProvider,
                                                          Provider<Boolean> spacerBetweenSectionsProvider,
                                                          Provider<Boolean> useFooterProvider,
                                                          Provider<RecyclerViewAdapter> adapterProvider) {
        return new SecondHeadToHeadSection_Factory(togglePresenterProvider,
                simpleStatsPresenterProvider,
                bonusTilesPresenterProvider,
                footerPresenterProvider,
                isTabletProvider,
                isCurrentLanguageEnglishProvider,
                spacerBetweenSectionsProvider,
                useFooterProvider,
                adapterProvider);
    }
}
