/*
 * Dagger members injector that fills nine dependency fields of Words2AuthFragment from providers.
 * The constructor and the create factory take the providers in one fixed positional order, which
 * differs from the alphabetical field order, and store each one. injectMembers then calls get() on
 * every provider and passes each value to a matching static setter that writes one fragment field.
 * The static setters can also be called on their own to set a single field.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.auth.data.CaptchaConfig;
import com.meldelix.words2.auth.domain.LoginEOSConfig;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.vibration.domain.VibrationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2AuthFragment_MembersInjector implements MembersInjector<Words2AuthFragment> {
    private final Provider<CaptchaConfig> captchaConfigProvider;
    private final Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider;
    private final Provider<CaptchaWebViewNavigatorFactory> captchaWebViewNavigatorFactoryProvider;
    private final Provider<ConfigManager> configManagerProvider;
    private final Provider<FacebookManager> facebookManagerProvider;
    private final Provider<Words2InstallTracker> installTrackerProvider;
    private final Provider<LoginEOSConfig> loginEOSConfigProvider;
    private final Provider<VibrationManager> vibrationManagerProvider;
    private final Provider<Words2UserCenter> userCenterProvider;

    /**
     * Order is positional: vibration manager, Facebook manager, config manager, captcha config,
     * login EOS config, captcha navigator factory, captcha taxonomy helper, install tracker, then
     * user center.
     */
    public Words2AuthFragment_MembersInjector(Provider<VibrationManager> provider, Provider<FacebookManager> provider2, Provider<ConfigManager> provider3, Provider<CaptchaConfig> provider4, Provider<LoginEOSConfig> provider5, Provider<CaptchaWebViewNavigatorFactory> provider6, Provider<CaptchaTaxonomyHelper> provider7, Provider<Words2InstallTracker> provider8, Provider<Words2UserCenter> provider9) {
        this.vibrationManagerProvider = provider;
        this.facebookManagerProvider = provider2;
        this.configManagerProvider = provider3;
        this.captchaConfigProvider = provider4;
        this.loginEOSConfigProvider = provider5;
        this.captchaWebViewNavigatorFactoryProvider = provider6;
        this.captchaTaxonomyHelperProvider = provider7;
        this.installTrackerProvider = provider8;
        this.userCenterProvider = provider9;
    }

    /**
     * Takes the same argument order as the constructor and builds a new injector on each call.
     */
    public static MembersInjector<Words2AuthFragment> create(Provider<VibrationManager> provider, Provider<FacebookManager> provider2, Provider<ConfigManager> provider3, Provider<CaptchaConfig> provider4, Provider<LoginEOSConfig> provider5, Provider<CaptchaWebViewNavigatorFactory> provider6, Provider<CaptchaTaxonomyHelper> provider7, Provider<Words2InstallTracker> provider8, Provider<Words2UserCenter> provider9) {
        return new Words2AuthFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    @Override
    public final void injectMembers(Words2AuthFragment words2AuthFragment) {
        injectMVibrationManager(words2AuthFragment, this.vibrationManagerProvider.get());
        injectMFacebookManager(words2AuthFragment, this.facebookManagerProvider.get());
        injectMConfigManager(words2AuthFragment, this.configManagerProvider.get());
        injectMCaptchaConfig(words2AuthFragment, this.captchaConfigProvider.get());
        injectMLoginEOSConfig(words2AuthFragment, this.loginEOSConfigProvider.get());
        injectMCaptchaWebViewNavigatorFactory(words2AuthFragment, this.captchaWebViewNavigatorFactoryProvider.get());
        injectMCaptchaTaxonomyHelper(words2AuthFragment, this.captchaTaxonomyHelperProvider.get());
        injectMWordsInstallTracker(words2AuthFragment, this.installTrackerProvider.get());
        injectMWordsUserCenter(words2AuthFragment, this.userCenterProvider.get());
    }

    public static void injectMVibrationManager(Words2AuthFragment words2AuthFragment, VibrationManager vibrationManager) {
        // Each setter writes its argument straight into a fragment field with no null check. The
        // target fields must therefore be reachable from this package.
        words2AuthFragment.vibrationManager = vibrationManager;
    }

    public static void injectMFacebookManager(Words2AuthFragment words2AuthFragment, FacebookManager facebookManager) {
        words2AuthFragment.facebookManager = facebookManager;
    }

    public static void injectMConfigManager(Words2AuthFragment words2AuthFragment, ConfigManager configManager) {
        words2AuthFragment.configManager = configManager;
    }

    public static void injectMCaptchaConfig(Words2AuthFragment words2AuthFragment, CaptchaConfig captchaConfig) {
        words2AuthFragment.captchaConfig = captchaConfig;
    }

    public static void injectMLoginEOSConfig(Words2AuthFragment words2AuthFragment, LoginEOSConfig loginEOSConfig) {
        words2AuthFragment.loginEOSConfig = loginEOSConfig;
    }

    public static void injectMCaptchaWebViewNavigatorFactory(Words2AuthFragment words2AuthFragment, CaptchaWebViewNavigatorFactory captchaWebViewNavigatorFactory) {
        // The method name and the field name differ here; captchaNavigatorFactory receives the
        // value.
        words2AuthFragment.captchaNavigatorFactory = captchaWebViewNavigatorFactory;
    }

    public static void injectMCaptchaTaxonomyHelper(Words2AuthFragment words2AuthFragment, CaptchaTaxonomyHelper captchaTaxonomyHelper) {
        words2AuthFragment.captchaTaxonomyHelper = captchaTaxonomyHelper;
    }

    public static void injectMWordsInstallTracker(Words2AuthFragment words2AuthFragment, Words2InstallTracker words2InstallTracker) {
        // The method name says WordsInstallTracker, but the field written is installTracker.
        words2AuthFragment.installTracker = words2InstallTracker;
    }

    public static void injectMWordsUserCenter(Words2AuthFragment words2AuthFragment, Words2UserCenter words2UserCenter) {
        // The method name says WordsUserCenter, but the field written is userCenter.
        words2AuthFragment.userCenter = words2UserCenter;
    }
}
