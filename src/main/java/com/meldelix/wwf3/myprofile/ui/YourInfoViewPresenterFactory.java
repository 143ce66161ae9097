/*
 * Holds fourteen providers; on create it asks each for one object and passes them, with the
 * caller's fragment, into a new YourInfoViewPresenter. Because only providers are stored, building
 * the factory resolves nothing. Every dependency is looked up when create runs, and each create
 * call repeats the lookups.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.ui.main.myprofile.sections.BasicStatsSection;
import com.meldelix.words2.ui.main.myprofile.sections.CompetitiveStatsSection;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.achievements.ui.ProfileAchievementsMapPresenter;
import com.meldelix.wwf3.common.recyclerview.W3SpacerFactory;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Each create call resolves the presenter's sections and services from their providers and pairs
 * them with the caller's fragment.
 */
public final class YourInfoViewPresenterFactory {
    /**
     * Each field feeds exactly one constructor argument of YourInfoViewPresenter, in the order
     * that create passes them.
     */
    private final Provider<W3MyProfileHeaderPresenter> profileHeaderPresenterProvider;
    /**
     * Typed as the base BasicStatsSection, so the concrete section is whatever this graph binds to
     * that type.
     */
    private final Provider<BasicStatsSection> basicStatsSectionProvider;
    private final Provider<CompetitiveStatsSection> competitiveStatsSectionProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    /**
     * The event bus and connectivity manager are handed over as they are; this factory neither
     * subscribes nor checks connectivity itself.
     */
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
    /**
     * Qualified by span_size, so it resolves to the Integer binding of that name and not to any
     * other Integer in the graph.
     */
    private final Provider<Integer> spanSizeProvider;
    /**
     * Qualified by network_required_section, so it resolves to that one Section binding among any
     * others, and create passes it as its own argument beside the stat sections.
     */
    private final Provider<Section> networkRequiredSectionProvider;
    private final Provider<W3SpacerFactory> spacerFactoryProvider;
    private final Provider<TopStreaksSection> topStreaksSectionProvider;
    private final Provider<ProfileAchievementsMapPresenter> profileAchievementsMapPresenterProvider;
    private final Provider<AchievementsEOSConfig> achievementsEOSConfigProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<CustomTileManager> customTileManagerProvider;

    /**
     * Only field assignments happen here; no provider is called, so nothing is built until create.
     */
    @Inject
    public YourInfoViewPresenterFactory(Provider<W3MyProfileHeaderPresenter> profileHeaderPresenterProvider,
            Provider<BasicStatsSection> basicStatsSectionProvider,
            Provider<CompetitiveStatsSection> competitiveStatsSectionProvider,
            Provider<Words2UserCenter> userCenterProvider,
            Provider<EventBus> eventBusProvider,
            Provider<Words2ConnectivityManager> connectivityManagerProvider,
            @Named("span_size") Provider<Integer> spanSizeProvider,
            @Named("network_required_section") Provider<Section> networkRequiredSectionProvider,
            Provider<W3SpacerFactory> spacerFactoryProvider,
            Provider<TopStreaksSection> topStreaksSectionProvider,
            Provider<ProfileAchievementsMapPresenter> profileAchievementsMapPresenterProvider,
            Provider<AchievementsEOSConfig> achievementsEOSConfigProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<CustomTileManager> customTileManagerProvider) {
        this.profileHeaderPresenterProvider = profileHeaderPresenterProvider;
        this.basicStatsSectionProvider = basicStatsSectionProvider;
        this.competitiveStatsSectionProvider = competitiveStatsSectionProvider;
        this.userCenterProvider = userCenterProvider;
        this.eventBusProvider = eventBusProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.spanSizeProvider = spanSizeProvider;
        this.networkRequiredSectionProvider = networkRequiredSectionProvider;
        this.spacerFactoryProvider = spacerFactoryProvider;
        this.topStreaksSectionProvider = topStreaksSectionProvider;
        this.profileAchievementsMapPresenterProvider = profileAchievementsMapPresenterProvider;
        this.achievementsEOSConfigProvider = achievementsEOSConfigProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.customTileManagerProvider = customTileManagerProvider;
    }

    /**
     * view is the only argument that does not come from the graph. The rest follow the order of
     * the provider fields and must line up with the parameters of the YourInfoViewPresenter
     * constructor.
     */
    public YourInfoViewPresenter create(YourInfoFragment view) {
        return new YourInfoViewPresenter(view, this.profileHeaderPresenterProvider.get(),
                this.basicStatsSectionProvider.get(), this.competitiveStatsSectionProvider.get(),
                this.userCenterProvider.get(), this.eventBusProvider.get(), this.connectivityManagerProvider.get(),
                this.spanSizeProvider.get(), this.networkRequiredSectionProvider.get(), this.spacerFactoryProvider.get(),
                this.topStreaksSectionProvider.get(), this.profileAchievementsMapPresenterProvider.get(),
                this.achievementsEOSConfigProvider.get(), this.exceptionLoggerProvider.get(),
                this.customTileManagerProvider.get());
    }
}
