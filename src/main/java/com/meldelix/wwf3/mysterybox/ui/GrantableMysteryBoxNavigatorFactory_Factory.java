/*
 * Supplies GrantableMysteryBoxNavigatorFactory instances to Dagger by passing its seven providers,
 * unresolved, into a new factory on each get. The activity parameter of the navigator constructor
 * is not among them.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.dailydrip.domain.DailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, itself a Provider, so it can be used wherever a Provider of the
 * navigator factory is expected.
 */
public final class GrantableMysteryBoxNavigatorFactory_Factory implements Factory<GrantableMysteryBoxNavigatorFactory> {
    /**
     * Providers are kept as given and never called here; resolving them is left to the factory
     * that receives them.
     */
    private final Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCase;
    private final Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCase;
    private final Provider<MysteryBoxManager> mysteryBoxManager;
    private final Provider<EconomyEOSConfig> economyEOSConfig;
    private final Provider<CustomTileEOSConfig> customTileEOSConfig;
    private final Provider<OpenMysteryBoxNavigatorFactory> openMysteryBoxNavigatorFactory;
    private final Provider<Words2ConnectivityManager> words2ConnectivityManager;

    /**
     * Parameter order follows the Provided parameters of GrantableMysteryBoxNavigator, with the
     * two finish use cases first and the connectivity manager last.
     */
    public GrantableMysteryBoxNavigatorFactory_Factory(Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCase, Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCase, Provider<MysteryBoxManager> mysteryBoxManager, Provider<EconomyEOSConfig> economyEOSConfig, Provider<CustomTileEOSConfig> customTileEOSConfig, Provider<OpenMysteryBoxNavigatorFactory> openMysteryBoxNavigatorFactory, Provider<Words2ConnectivityManager> words2ConnectivityManager) {
        this.dailyDripFlowFinishedUseCase = dailyDripFlowFinishedUseCase;
        this.dailyLoginBonusFlowFinishedUseCase = dailyLoginBonusFlowFinishedUseCase;
        this.mysteryBoxManager = mysteryBoxManager;
        this.economyEOSConfig = economyEOSConfig;
        this.customTileEOSConfig = customTileEOSConfig;
        this.openMysteryBoxNavigatorFactory = openMysteryBoxNavigatorFactory;
        this.words2ConnectivityManager = words2ConnectivityManager;
    }

    @Override
    public GrantableMysteryBoxNavigatorFactory get() {
        return new GrantableMysteryBoxNavigatorFactory(this.dailyDripFlowFinishedUseCase, this.dailyLoginBonusFlowFinishedUseCase, this.mysteryBoxManager, this.economyEOSConfig, this.customTileEOSConfig, this.openMysteryBoxNavigatorFactory, this.words2ConnectivityManager);
    }

    /**
     * Static entry point that only wraps the constructor, with the same argument order.
     */
    public static Factory<GrantableMysteryBoxNavigatorFactory> create(Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCase, Provider<DailyLoginBonusFlowFinishedUseCase> dailyLoginBonusFlowFinishedUseCase, Provider<MysteryBoxManager> mysteryBoxManager, Provider<EconomyEOSConfig> economyEOSConfig, Provider<CustomTileEOSConfig> customTileEOSConfig, Provider<OpenMysteryBoxNavigatorFactory> openMysteryBoxNavigatorFactory, Provider<Words2ConnectivityManager> words2ConnectivityManager) {
        return new GrantableMysteryBoxNavigatorFactory_Factory(dailyDripFlowFinishedUseCase, dailyLoginBonusFlowFinishedUseCase, mysteryBoxManager, economyEOSConfig, customTileEOSConfig, openMysteryBoxNavigatorFactory, words2ConnectivityManager);
    }
}
