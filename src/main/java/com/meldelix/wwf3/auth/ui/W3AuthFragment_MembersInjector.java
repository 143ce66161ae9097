/*
 * Dagger members injector for W3AuthFragment, holding twelve providers. Nine feed fields the
 * fragment inherits, set through Words2AuthFragment_MembersInjector's static setters. The other
 * three feed zisAuthEOSConfig, rnDataSyncHelper and rnHelper, set by this class's own static
 * setters. injectMembers takes one value from each provider, superclass fields first, and create
 * builds the same object as the constructor.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.auth.data.CaptchaConfig;
import com.meldelix.words2.auth.domain.LoginEOSConfig;
import com.meldelix.words2.auth.domain.ZisAuthEOSConfig;
import com.meldelix.words2.auth.ui.CaptchaTaxonomyHelper;
import com.meldelix.words2.auth.ui.CaptchaWebViewNavigatorFactory;
import com.meldelix.words2.auth.ui.Words2AuthFragment_MembersInjector;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.vibration.domain.VibrationManager;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3AuthFragment_MembersInjector implements MembersInjector<W3AuthFragment> {
    /**
     * Providers are kept instead of values, so each injectMembers call asks every provider again.
     * Whether the fragment gets a new instance or a shared one depends on the scope of the
     * binding.
     */
    private final Provider<VibrationManager> vibrationManagerProvider;
    private final Provider<FacebookManager> facebookManagerProvider;
    private final Provider<ConfigManager> configManagerProvider;
    private final Provider<CaptchaConfig> captchaConfigProvider;
    private final Provider<LoginEOSConfig> loginEOSConfigProvider;
    private final Provider<CaptchaWebViewNavigatorFactory> captchaWebViewNavigatorFactoryProvider;
    private final Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider;
    private final Provider<Words2InstallTracker> installTrackerProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider;
    private final Provider<RNDataSyncHelper> rnDataSyncHelperProvider;
    private final Provider<RNHelper> rnHelperProvider;

    /**
     * Arguments are stored as given. A null provider only surfaces as a NullPointerException when
     * injectMembers calls get on it.
     */
    public W3AuthFragment_MembersInjector(Provider<VibrationManager> vibrationManagerProvider, Provider<FacebookManager> facebookManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<CaptchaConfig> captchaConfigProvider, Provider<LoginEOSConfig> loginEOSConfigProvider, Provider<CaptchaWebViewNavigatorFactory> captchaWebViewNavigatorFactoryProvider, Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider, Provider<Words2InstallTracker> installTrackerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider, Provider<RNDataSyncHelper> rnDataSyncHelperProvider, Provider<RNHelper> rnHelperProvider) {
        this.vibrationManagerProvider = vibrationManagerProvider;
        this.facebookManagerProvider = facebookManagerProvider;
        this.configManagerProvider = configManagerProvider;
        this.captchaConfigProvider = captchaConfigProvider;
        this.loginEOSConfigProvider = loginEOSConfigProvider;
        this.captchaWebViewNavigatorFactoryProvider = captchaWebViewNavigatorFactoryProvider;
        this.captchaTaxonomyHelperProvider = captchaTaxonomyHelperProvider;
        this.installTrackerProvider = installTrackerProvider;
        this.userCenterProvider = userCenterProvider;
        this.zisAuthEOSConfigProvider = zisAuthEOSConfigProvider;
        this.rnDataSyncHelperProvider = rnDataSyncHelperProvider;
        this.rnHelperProvider = rnHelperProvider;
    }

    /**
     * Static equivalent of the constructor, taking the providers in the same order as the fields
     * above.
     */
    public static MembersInjector<W3AuthFragment> create(Provider<VibrationManager> vibrationManagerProvider, Provider<FacebookManager> facebookManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<CaptchaConfig> captchaConfigProvider, Provider<LoginEOSConfig> loginEOSConfigProvider, Provider<CaptchaWebViewNavigatorFactory> captchaWebViewNavigatorFactoryProvider, Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider, Provider<Words2InstallTracker> installTrackerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider, Provider<RNDataSyncHelper> rnDataSyncHelperProvider, Provider<RNHelper> rnHelperProvider) {
        return new W3AuthFragment_MembersInjector(vibrationManagerProvider, facebookManagerProvider, configManagerProvider, captchaConfigProvider, loginEOSConfigProvider, captchaWebViewNavigatorFactoryProvider, captchaTaxonomyHelperProvider, installTrackerProvider, userCenterProvider, zisAuthEOSConfigProvider, rnDataSyncHelperProvider, rnHelperProvider);
    }

    @Override
    public final void injectMembers(W3AuthFragment instance) {
        // Inherited fields are set first, in provider order. If any get throws, every field after
        // it stays unset. That matters because onCreateView reads zisAuthEOSConfig, rnHelper and
        // rnDataSyncHelper, which are the last three set.
        Words2AuthFragment_MembersInjector.injectMVibrationManager(instance, this.vibrationManagerProvider.get());
        Words2AuthFragment_MembersInjector.injectMFacebookManager(instance, this.facebookManagerProvider.get());
        Words2AuthFragment_MembersInjector.injectMConfigManager(instance, this.configManagerProvider.get());
        Words2AuthFragment_MembersInjector.injectMCaptchaConfig(instance, this.captchaConfigProvider.get());
        Words2AuthFragment_MembersInjector.injectMLoginEOSConfig(instance, this.loginEOSConfigProvider.get());
        Words2AuthFragment_MembersInjector.injectMCaptchaWebViewNavigatorFactory(instance, this.captchaWebViewNavigatorFactoryProvider.get());
        Words2AuthFragment_MembersInjector.injectMCaptchaTaxonomyHelper(instance, this.captchaTaxonomyHelperProvider.get());
        // Setter names differ from the provider names here: installTrackerProvider feeds
        // injectMWordsInstallTracker, and userCenterProvider feeds injectMWordsUserCenter.
        Words2AuthFragment_MembersInjector.injectMWordsInstallTracker(instance, this.installTrackerProvider.get());
        Words2AuthFragment_MembersInjector.injectMWordsUserCenter(instance, this.userCenterProvider.get());
        // This class's own three fields are written last.
        injectMZisAuthEOSConfig(instance, this.zisAuthEOSConfigProvider.get());
        injectMRNDataSyncHelper(instance, this.rnDataSyncHelperProvider.get());
        injectMRNHelper(instance, this.rnHelperProvider.get());
    }

    /**
     * Writes the package-private field directly. Because it is static, other code in this package
     * can set the field without holding an instance of this injector.
     */
    public static void injectMZisAuthEOSConfig(W3AuthFragment instance, ZisAuthEOSConfig zisAuthEOSConfig) {
        instance.zisAuthEOSConfig = zisAuthEOSConfig;
    }

    /**
     * Same direct write, for rnDataSyncHelper.
     */
    public static void injectMRNDataSyncHelper(W3AuthFragment instance, RNDataSyncHelper rnDataSyncHelper) {
        instance.rnDataSyncHelper = rnDataSyncHelper;
    }

    /**
     * Same direct write, for rnHelper.
     */
    public static void injectMRNHelper(W3AuthFragment instance, RNHelper rnHelper) {
        instance.rnHelper = rnHelper;
    }
}
