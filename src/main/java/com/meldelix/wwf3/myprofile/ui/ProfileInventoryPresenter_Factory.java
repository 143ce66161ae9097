/*
 * Builds ProfileInventoryPresenter instances for Dagger from nineteen providers, one per
 * constructor argument. The constructor and create only store the providers, and nothing is
 * resolved until get. get calls every provider once, in constructor-argument order, and passes the
 * results straight into a new presenter, so each call yields a fresh presenter whose dependencies
 * are shared or new exactly as their providers decide. The static newProfileInventoryPresenter
 * bypasses providers and builds a presenter from values already in hand, casting three
 * Object-typed config arguments to their concrete types.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf2.free.TileCarouselConfig;
import com.meldelix.wwf2.free.TileInventoryConfig;
import com.meldelix.wwf2.free.TileSettingsConfig;
import com.meldelix.wwf2.free.TilesetsYourHeader;
import com.meldelix.wwf3.common.recyclerview.W3SpacerFactory;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.AcknowledgeAllCompletedTilesetsUseCase;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.customtile.domain.GetTilesetsForProfileUseCase;
import com.meldelix.wwf3.customtile.ui.ProfileCustomTileInventoryPresenterFactory;
import com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDialogNavigatorFactory;
import com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so a dependency that is unavailable when the factory is
 * built is not looked up until a presenter is actually requested.
 */
public final class ProfileInventoryPresenter_Factory implements Factory<ProfileInventoryPresenter> {
    /**
     * Supplies the fragment that each new presenter is constructed with.
     */
    private final Provider<ProfileInventoryFragment> fragmentProvider;
    /**
     * The column and row counts share the type Provider<Integer> and are told apart only by
     * position, so swapping them in the constructor or in create swaps columns and rows without
     * any compile error.
     */
    private final Provider<Integer> columnCountProvider;
    private final Provider<Integer> rowCountProvider;
    /**
     * Supplies the use case that loads the tilesets shown on the profile.
     */
    private final Provider<GetTilesetsForProfileUseCase> tilesetsUseCaseProvider;
    private final Provider<ProfileCustomTileInventoryPresenterFactory> customTileInventoryPresenterFactoryProvider;
    private final Provider<W3SpacerFactory> spacerFactoryProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    /**
     * The tooltip banner presenter is passed in whole, so whatever instance this provider returns
     * becomes the banner inside the built presenter.
     */
    private final Provider<ProfileInventoryTooltipBannerPresenter> tooltipBannerPresenterProvider;
    private final Provider<TilesetsYourHeader> tilesetsYourHeaderProvider;
    /**
     * The three config providers are typed here, while newProfileInventoryPresenter takes the same
     * three values as plain Object.
     */
    private final Provider<TileCarouselConfig> tileCarouselConfigProvider;
    private final Provider<TileInventoryConfig> tileInventoryConfigProvider;
    private final Provider<TileSettingsConfig> tileSettingsConfigProvider;
    /**
     * Supplies the factory the presenter uses to build carousel presenters.
     */
    private final Provider<ProfileTileCarouselPresenterFactory> carouselPresenterFactoryProvider;
    /**
     * Supplies the use case that acknowledges completed tilesets.
     */
    private final Provider<AcknowledgeAllCompletedTilesetsUseCase> acknowledgeAllUseCaseProvider;
    private final Provider<CustomTileManager> customTileManagerProvider;
    /**
     * The two FTUE navigator factories are distinct types, so unlike the two Integer providers
     * they cannot be swapped by mistake.
     */
    private final Provider<CustomTileInventoryFTUEDialogNavigatorFactory> ftueNavigatorFactoryProvider;
    private final Provider<CustomTileInventoryFavoritingFTUEDialogNavigatorFactory> favoritingFtueNavigatorFactoryProvider;
    /**
     * Supplies the application object that is handed to each presenter.
     */
    private final Provider<Words2Application> applicationProvider;
    private final Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider;

    /**
     * Only assigns fields, with no null checks and no provider calls, so a null provider fails
     * only later, when get dereferences it. The parameter order must match the order create passes
     * its arguments in.
     */
    public ProfileInventoryPresenter_Factory(Provider<ProfileInventoryFragment> fragmentProvider, Provider<Integer> columnCountProvider, Provider<Integer> rowCountProvider, Provider<GetTilesetsForProfileUseCase> tilesetsUseCaseProvider, Provider<ProfileCustomTileInventoryPresenterFactory> customTileInventoryPresenterFactoryProvider, Provider<W3SpacerFactory> spacerFactoryProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ProfileInventoryTooltipBannerPresenter> tooltipBannerPresenterProvider, Provider<TilesetsYourHeader> tilesetsYourHeaderProvider, Provider<TileCarouselConfig> tileCarouselConfigProvider, Provider<TileInventoryConfig> tileInventoryConfigProvider, Provider<TileSettingsConfig> tileSettingsConfigProvider, Provider<ProfileTileCarouselPresenterFactory> carouselPresenterFactoryProvider, Provider<AcknowledgeAllCompletedTilesetsUseCase> acknowledgeAllUseCaseProvider, Provider<CustomTileManager> customTileManagerProvider, Provider<CustomTileInventoryFTUEDialogNavigatorFactory> ftueNavigatorFactoryProvider, Provider<CustomTileInventoryFavoritingFTUEDialogNavigatorFactory> favoritingFtueNavigatorFactoryProvider, Provider<Words2Application> applicationProvider, Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider) {
        // Each assignment keeps its provider unchanged for the factory's whole life, which is why
        // every get can reuse them.
        this.fragmentProvider = fragmentProvider;
        this.columnCountProvider = columnCountProvider;
        this.rowCountProvider = rowCountProvider;
        this.tilesetsUseCaseProvider = tilesetsUseCaseProvider;
        this.customTileInventoryPresenterFactoryProvider = customTileInventoryPresenterFactoryProvider;
        this.spacerFactoryProvider = spacerFactoryProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.tooltipBannerPresenterProvider = tooltipBannerPresenterProvider;
        this.tilesetsYourHeaderProvider = tilesetsYourHeaderProvider;
        this.tileCarouselConfigProvider = tileCarouselConfigProvider;
        this.tileInventoryConfigProvider = tileInventoryConfigProvider;
        this.tileSettingsConfigProvider = tileSettingsConfigProvider;
        this.carouselPresenterFactoryProvider = carouselPresenterFactoryProvider;
        this.acknowledgeAllUseCaseProvider = acknowledgeAllUseCaseProvider;
        this.customTileManagerProvider = customTileManagerProvider;
        this.ftueNavigatorFactoryProvider = ftueNavigatorFactoryProvider;
        this.favoritingFtueNavigatorFactoryProvider = favoritingFtueNavigatorFactoryProvider;
        this.applicationProvider = applicationProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
    }

    /**
     * Each call returns a new presenter, and no presenter is cached here.
     */
    @Override
    public ProfileInventoryPresenter get() {
        // intValue unboxes the two counts, so a provider that returns null for either count throws
        // NullPointerException before the presenter is built. Providers are called left to right,
        // so a failing provider early in the list stops the later ones from being called at all.
        return new ProfileInventoryPresenter(this.fragmentProvider.get(), this.columnCountProvider.get().intValue(), this.rowCountProvider.get().intValue(), this.tilesetsUseCaseProvider.get(), this.customTileInventoryPresenterFactoryProvider.get(), this.spacerFactoryProvider.get(), this.exceptionLoggerProvider.get(), this.tooltipBannerPresenterProvider.get(), this.tilesetsYourHeaderProvider.get(), this.tileCarouselConfigProvider.get(), this.tileInventoryConfigProvider.get(), this.tileSettingsConfigProvider.get(), this.carouselPresenterFactoryProvider.get(), this.acknowledgeAllUseCaseProvider.get(), this.customTileManagerProvider.get(), this.ftueNavigatorFactoryProvider.get(), this.favoritingFtueNavigatorFactoryProvider.get(), this.applicationProvider.get(), this.taxonomyHelperProvider.get());
    }

    /**
     * Static entry point equivalent to calling the constructor: it returns a new factory on every
     * call, and two factories created from the same providers build presenters independently.
     */
    public static Factory<ProfileInventoryPresenter> create(Provider<ProfileInventoryFragment> fragmentProvider, Provider<Integer> columnCountProvider, Provider<Integer> rowCountProvider, Provider<GetTilesetsForProfileUseCase> tilesetsUseCaseProvider, Provider<ProfileCustomTileInventoryPresenterFactory> customTileInventoryPresenterFactoryProvider, Provider<W3SpacerFactory> spacerFactoryProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ProfileInventoryTooltipBannerPresenter> tooltipBannerPresenterProvider, Provider<TilesetsYourHeader> tilesetsYourHeaderProvider, Provider<TileCarouselConfig> tileCarouselConfigProvider, Provider<TileInventoryConfig> tileInventoryConfigProvider, Provider<TileSettingsConfig> tileSettingsConfigProvider, Provider<ProfileTileCarouselPresenterFactory> carouselPresenterFactoryProvider, Provider<AcknowledgeAllCompletedTilesetsUseCase> acknowledgeAllUseCaseProvider, Provider<CustomTileManager> customTileManagerProvider, Provider<CustomTileInventoryFTUEDialogNavigatorFactory> ftueNavigatorFactoryProvider, Provider<CustomTileInventoryFavoritingFTUEDialogNavigatorFactory> favoritingFtueNavigatorFactoryProvider, Provider<Words2Application> applicationProvider, Provider<CustomTileTaxonomyHelper> taxonomyHelperProvider) {
        // Forwards all nineteen providers in the constructor's parameter order.
        return new ProfileInventoryPresenter_Factory(fragmentProvider, columnCountProvider, rowCountProvider, tilesetsUseCaseProvider, customTileInventoryPresenterFactoryProvider, spacerFactoryProvider, exceptionLoggerProvider, tooltipBannerPresenterProvider, tilesetsYourHeaderProvider, tileCarouselConfigProvider, tileInventoryConfigProvider, tileSettingsConfigProvider, carouselPresenterFactoryProvider, acknowledgeAllUseCaseProvider, customTileManagerProvider, ftueNavigatorFactoryProvider, favoritingFtueNavigatorFactoryProvider, applicationProvider, taxonomyHelperProvider);
    }

    /**
     * Builds a presenter directly from resolved values, with no providers involved.
     * tileCarouselConfig, tileInventoryConfig and tileSettingsConfig are declared as Object and
     * must really be a TileCarouselConfig, a TileInventoryConfig and a TileSettingsConfig, or the
     * casts below throw ClassCastException. A null passes each cast unchanged.
     */
    public static ProfileInventoryPresenter newProfileInventoryPresenter(ProfileInventoryFragment fragment, int columnCount, int rowCount, GetTilesetsForProfileUseCase tilesetsUseCase, ProfileCustomTileInventoryPresenterFactory customTileInventoryPresenterFactory, W3SpacerFactory spacerFactory, ExceptionLogger exceptionLogger, ProfileInventoryTooltipBannerPresenter tooltipBannerPresenter, TilesetsYourHeader tilesetsYourHeader, Object tileCarouselConfig, Object tileInventoryConfig, Object tileSettingsConfig, ProfileTileCarouselPresenterFactory carouselPresenterFactory, AcknowledgeAllCompletedTilesetsUseCase acknowledgeAllUseCase, CustomTileManager customTileManager, CustomTileInventoryFTUEDialogNavigatorFactory ftueNavigatorFactory, CustomTileInventoryFavoritingFTUEDialogNavigatorFactory favoritingFtueNavigatorFactory, Words2Application application, CustomTileTaxonomyHelper taxonomyHelper) {
        // The three casts are the only conversions done, and every other argument goes to the
        // constructor as given.
        return new ProfileInventoryPresenter(fragment, columnCount, rowCount, tilesetsUseCase, customTileInventoryPresenterFactory, spacerFactory, exceptionLogger, tooltipBannerPresenter, tilesetsYourHeader, (TileCarouselConfig) tileCarouselConfig, (TileInventoryConfig) tileInventoryConfig, (TileSettingsConfig) tileSettingsConfig, carouselPresenterFactory, acknowledgeAllUseCase, customTileManager, ftueNavigatorFactory, favoritingFtueNavigatorFactory, application, taxonomyHelper);
    }
}
