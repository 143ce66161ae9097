/*
 * Fills the dependency fields of a Words2Application: it holds one Provider per dependency, and
 * injectMembers asks each provider for a value and writes it into the application. The first three
 * values go through WFApplication_MembersInjector's static setters and the rest through this
 * class's own static inject methods, which assign the application's fields directly. create and
 * the constructor take the same fifteen providers in the same order. The static setters can also
 * be called alone to set a single field without building the whole injector.
 */
package com.meldelix.words2;

import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.ui.Words2GameDataFactory;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.words2.pushnotification.domain.NotificationChannelsManager;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.screenshot.domain.ScreenshotManager;
import com.meldelix.words2.utility.domain.IUtilityCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each injectMembers call asks for values afresh; whether
 * they are new objects or shared ones depends on each provider's scope.
 */
public final class Words2Application_MembersInjector implements MembersInjector<Words2Application> {
    /**
     * These first three providers feed fields set through WFApplication_MembersInjector's setters
     * rather than this class's own.
     */
    private final Provider<IFeatureManager> featureManagerProvider;
    private final Provider<FacebookManager> facebookManagerProvider;
    private final Provider<ZTrackManager> zTrackManagerProvider;
    private final Provider<AudioManager> audioManagerProvider;
    private final Provider<HelpshiftManager> helpshiftManagerProvider;
    /**
     * FragmentManager is used unqualified and unimported, so it resolves to a type in this
     * package.
     */
    private final Provider<FragmentManager> fragmentManagerProvider;
    private final Provider<GameObservers> gameObserversProvider;
    private final Provider<NotificationChannelsManager> notificationChannelsManagerProvider;
    private final Provider<Words2GameDataFactory> gameDataFactoryProvider;
    private final Provider<ScreenshotManager> screenshotManagerProvider;
    private final Provider<EconomyManager> economyManagerProvider;
    private final Provider<IUtilityCenter> utilityCenterProvider;
    private final Provider<DependencyManager> dependencyManagerProvider;
    private final Provider<Words2InstallTracker> installTrackerProvider;
    private final Provider<RNSettingsManager> settingsManagerProvider;

    /**
     * Each argument is stored as given, without null checks; a null provider surfaces only as a
     * NullPointerException when injectMembers calls get() on it.
     */
    public Words2Application_MembersInjector(Provider<IFeatureManager> featureManagerProvider, Provider<FacebookManager> facebookManagerProvider, Provider<ZTrackManager> zTrackManagerProvider, Provider<AudioManager> audioManagerProvider, Provider<HelpshiftManager> helpshiftManagerProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<GameObservers> gameObserversProvider, Provider<NotificationChannelsManager> notificationChannelsManagerProvider, Provider<Words2GameDataFactory> gameDataFactoryProvider, Provider<ScreenshotManager> screenshotManagerProvider, Provider<EconomyManager> economyManagerProvider, Provider<IUtilityCenter> utilityCenterProvider, Provider<DependencyManager> dependencyManagerProvider, Provider<Words2InstallTracker> installTrackerProvider, Provider<RNSettingsManager> settingsManagerProvider) {
        this.featureManagerProvider = featureManagerProvider;
        this.facebookManagerProvider = facebookManagerProvider;
        this.zTrackManagerProvider = zTrackManagerProvider;
        this.audioManagerProvider = audioManagerProvider;
        this.helpshiftManagerProvider = helpshiftManagerProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.gameObserversProvider = gameObserversProvider;
        this.notificationChannelsManagerProvider = notificationChannelsManagerProvider;
        this.gameDataFactoryProvider = gameDataFactoryProvider;
        this.screenshotManagerProvider = screenshotManagerProvider;
        this.economyManagerProvider = economyManagerProvider;
        this.utilityCenterProvider = utilityCenterProvider;
        this.dependencyManagerProvider = dependencyManagerProvider;
        this.installTrackerProvider = installTrackerProvider;
        this.settingsManagerProvider = settingsManagerProvider;
    }

    /**
     * Builds the injector with the same fifteen providers in the same order as the constructor;
     * because each provider's type differs, a misordered call fails to compile.
     */
    public static MembersInjector<Words2Application> create(Provider<IFeatureManager> featureManagerProvider, Provider<FacebookManager> facebookManagerProvider, Provider<ZTrackManager> zTrackManagerProvider, Provider<AudioManager> audioManagerProvider, Provider<HelpshiftManager> helpshiftManagerProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<GameObservers> gameObserversProvider, Provider<NotificationChannelsManager> notificationChannelsManagerProvider, Provider<Words2GameDataFactory> gameDataFactoryProvider, Provider<ScreenshotManager> screenshotManagerProvider, Provider<EconomyManager> economyManagerProvider, Provider<IUtilityCenter> utilityCenterProvider, Provider<DependencyManager> dependencyManagerProvider, Provider<Words2InstallTracker> installTrackerProvider, Provider<RNSettingsManager> settingsManagerProvider) {
        return new Words2Application_MembersInjector(featureManagerProvider, facebookManagerProvider, zTrackManagerProvider, audioManagerProvider, helpshiftManagerProvider, fragmentManagerProvider, gameObserversProvider, notificationChannelsManagerProvider, gameDataFactoryProvider, screenshotManagerProvider, economyManagerProvider, utilityCenterProvider, dependencyManagerProvider, installTrackerProvider, settingsManagerProvider);
    }

    /**
     * Writes the field directly, so the application's field must be visible from this package;
     * there is no null check, and a null argument is stored as is.
     */
    public static void injectMAudioManager(Words2Application application, AudioManager audioManager) {
        application.audioManager = audioManager;
    }

    public static void injectMDependencyManager(Words2Application application, DependencyManager dependencyManager) {
        application.dependencyManager = dependencyManager;
    }

    public static void injectMEconomyManager(Words2Application application, EconomyManager economyManager) {
        application.economyManager = economyManager;
    }

    public static void injectMFragmentManager(Words2Application application, FragmentManager fragmentManager) {
        application.fragmentManager = fragmentManager;
    }

    public static void injectMGameDataFactory(Words2Application application, Words2GameDataFactory gameDataFactory) {
        application.gameDataFactory = gameDataFactory;
    }

    public static void injectMGameObservers(Words2Application application, GameObservers gameObservers) {
        application.gameObservers = gameObservers;
    }

    public static void injectMHelpshiftManager(Words2Application application, HelpshiftManager helpshiftManager) {
        application.helpshiftManager = helpshiftManager;
    }

    /**
     * Like the other setters, this overwrites any value already in the field, so calling
     * injectMembers twice replaces every dependency with a newly provided one.
     */
    public static void injectMInstallTracker(Words2Application application, Words2InstallTracker installTracker) {
        application.installTracker = installTracker;
    }

    public static void injectMNotificationChannelsManager(Words2Application application, NotificationChannelsManager notificationChannelsManager) {
        application.notificationChannelsManager = notificationChannelsManager;
    }

    public static void injectMScreenshotManager(Words2Application application, ScreenshotManager screenshotManager) {
        application.screenshotManager = screenshotManager;
    }

    /**
     * The target is the application's rnSettingsManager field, whose name differs from this
     * method's and the provider's.
     */
    public static void injectMSettingsManager(Words2Application application, RNSettingsManager settingsManager) {
        application.rnSettingsManager = settingsManager;
    }

    public static void injectMUtilityCenter(Words2Application application, IUtilityCenter utilityCenter) {
        application.utilityCenter = utilityCenter;
    }

    /**
     * Calls every provider's get() exactly once, in the order listed, and writes each result at
     * once; if a get() throws, the fields before it are already set while those after keep their
     * previous values.
     */
    @Override
    public void injectMembers(Words2Application application) {
        // The WFApplication-level fields are filled before Words2Application's own, matching the
        // order of the constructor's arguments.
        WFApplication_MembersInjector.injectMFeatureManager(application, this.featureManagerProvider.get());
        WFApplication_MembersInjector.injectMFacebookManager(application, this.facebookManagerProvider.get());
        WFApplication_MembersInjector.injectMZTrackManager(application, this.zTrackManagerProvider.get());
        // From here on the fields are set by this class's static setters.
        injectMAudioManager(application, this.audioManagerProvider.get());
        injectMHelpshiftManager(application, this.helpshiftManagerProvider.get());
        injectMFragmentManager(application, this.fragmentManagerProvider.get());
        injectMGameObservers(application, this.gameObserversProvider.get());
        injectMNotificationChannelsManager(application, this.notificationChannelsManagerProvider.get());
        // Order among these setters matters only if a provider's get() reads a field set earlier
        // on the same application; the writes themselves are independent assignments.
        injectMGameDataFactory(application, this.gameDataFactoryProvider.get());
        injectMScreenshotManager(application, this.screenshotManagerProvider.get());
        injectMEconomyManager(application, this.economyManagerProvider.get());
        injectMUtilityCenter(application, this.utilityCenterProvider.get());
        injectMDependencyManager(application, this.dependencyManagerProvider.get());
        injectMInstallTracker(application, this.installTrackerProvider.get());
        injectMSettingsManager(application, this.settingsManagerProvider.get());
    }
}
