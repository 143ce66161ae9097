/*
 * Dagger members injector for W3AuthActivity, holding twelve providers. On each injectMembers call
 * it takes one value from each provider and stores it on the activity. The first nine values go
 * through Words2AuthActivity_MembersInjector's static setters for fields the activity inherits.
 * The last three go through this class's own static setters, which write W3AuthActivity's
 * package-private fields directly. create builds the same object as the constructor.
 */
package com.meldelix.wwf3.auth.ui;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.analytics.AuthSessionManager;
import com.meldelix.words2.auth.ui.Words2AuthActivity_MembersInjector;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.gdpr.ui.GdprActivityHelper;
import com.meldelix.words2.utility.domain.IUtilityCenter;
import com.meldelix.words2.zlmc.domain.ZLMCManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3AuthActivity_MembersInjector implements MembersInjector<W3AuthActivity> {
    /**
     * Providers are kept instead of values, so every injectMembers call asks each one again.
     * Whether that yields a fresh instance or a shared one depends on the scope of the binding
     * behind the provider.
     */
    private final Provider<IUtilityCenter> utilityCenterProvider;
    private final Provider<GameCenter> gameCenterProvider;
    private final Provider<FacebookManager> facebookManagerProvider;
    private final Provider<ConfigManager> configManagerProvider;
    private final Provider<ZLMCManager> zlmcManagerProvider;
    private final Provider<GameSyncManager> gameSyncManagerProvider;
    private final Provider<GameObservers> gameObserversProvider;
    private final Provider<FragmentManager> fragmentManagerProvider;
    private final Provider<GdprActivityHelper> gdprActivityHelperProvider;
    private final Provider<W2DeepLinkManager> deepLinkManagerProvider;
    private final Provider<AuthSessionManager> authSessionManagerProvider;
    private final Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

    /**
     * Each argument is stored as given. A null provider only fails, with a NullPointerException,
     * when injectMembers calls get on it.
     */
    public W3AuthActivity_MembersInjector(Provider<IUtilityCenter> utilityCenterProvider, Provider<GameCenter> gameCenterProvider, Provider<FacebookManager> facebookManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<ZLMCManager> zlmcManagerProvider, Provider<GameSyncManager> gameSyncManagerProvider, Provider<GameObservers> gameObserversProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<GdprActivityHelper> gdprActivityHelperProvider, Provider<W2DeepLinkManager> deepLinkManagerProvider, Provider<AuthSessionManager> authSessionManagerProvider, Provider<ActivityLifecycleListener> activityLifecycleListenerProvider) {
        this.utilityCenterProvider = utilityCenterProvider;
        this.gameCenterProvider = gameCenterProvider;
        this.facebookManagerProvider = facebookManagerProvider;
        this.configManagerProvider = configManagerProvider;
        this.zlmcManagerProvider = zlmcManagerProvider;
        this.gameSyncManagerProvider = gameSyncManagerProvider;
        this.gameObserversProvider = gameObserversProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.gdprActivityHelperProvider = gdprActivityHelperProvider;
        this.deepLinkManagerProvider = deepLinkManagerProvider;
        this.authSessionManagerProvider = authSessionManagerProvider;
        this.activityLifecycleListenerProvider = activityLifecycleListenerProvider;
    }

    /**
     * Static equivalent of the constructor. It takes the providers in the same order, which
     * matches the field order above.
     */
    public static MembersInjector<W3AuthActivity> create(Provider<IUtilityCenter> utilityCenterProvider, Provider<GameCenter> gameCenterProvider, Provider<FacebookManager> facebookManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<ZLMCManager> zlmcManagerProvider, Provider<GameSyncManager> gameSyncManagerProvider, Provider<GameObservers> gameObserversProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<GdprActivityHelper> gdprActivityHelperProvider, Provider<W2DeepLinkManager> deepLinkManagerProvider, Provider<AuthSessionManager> authSessionManagerProvider, Provider<ActivityLifecycleListener> activityLifecycleListenerProvider) {
        return new W3AuthActivity_MembersInjector(utilityCenterProvider, gameCenterProvider, facebookManagerProvider, configManagerProvider, zlmcManagerProvider, gameSyncManagerProvider, gameObserversProvider, fragmentManagerProvider, gdprActivityHelperProvider, deepLinkManagerProvider, authSessionManagerProvider, activityLifecycleListenerProvider);
    }

    @Override
    public final void injectMembers(W3AuthActivity instance) {
        // Superclass fields are set first, in the order the providers are listed, and then this
        // class's three fields. If a provider throws, the sequence stops and every field after it
        // stays unset on the activity.
        Words2AuthActivity_MembersInjector.injectMUtilityCenter(instance, this.utilityCenterProvider.get());
        Words2AuthActivity_MembersInjector.injectMGameCenter(instance, this.gameCenterProvider.get());
        Words2AuthActivity_MembersInjector.injectMFacebookManager(instance, this.facebookManagerProvider.get());
        Words2AuthActivity_MembersInjector.injectMConfigManager(instance, this.configManagerProvider.get());
        Words2AuthActivity_MembersInjector.injectMZLMCManager(instance, this.zlmcManagerProvider.get());
        Words2AuthActivity_MembersInjector.injectMGameSyncManager(instance, this.gameSyncManagerProvider.get());
        Words2AuthActivity_MembersInjector.injectMGameObservers(instance, this.gameObserversProvider.get());
        Words2AuthActivity_MembersInjector.injectMFragmentManager(instance, this.fragmentManagerProvider.get());
        Words2AuthActivity_MembersInjector.injectMGdprActivityHelper(instance, this.gdprActivityHelperProvider.get());
        // These three setters target fields that W3AuthActivity declares itself rather than
        // inherits.
        injectMDeepLinkManager(instance, this.deepLinkManagerProvider.get());
        injectMAuthSessionManager(instance, this.authSessionManagerProvider.get());
        injectMActivityLifeCycleListener(instance, this.activityLifecycleListenerProvider.get());
    }

    /**
     * Static, so other code in this package can set the field directly. This mirrors how
     * injectMembers reuses Words2AuthActivity_MembersInjector's setters above.
     */
    public static void injectMDeepLinkManager(W3AuthActivity instance, W2DeepLinkManager deepLinkManager) {
        instance.deepLinkManager = deepLinkManager;
    }

    public static void injectMAuthSessionManager(W3AuthActivity instance, AuthSessionManager authSessionManager) {
        instance.authSessionManager = authSessionManager;
    }

    /**
     * The setter name spells LifeCycle, but it writes the activityLifecycleListener field.
     */
    public static void injectMActivityLifeCycleListener(W3AuthActivity instance, ActivityLifecycleListener activityLifecycleListener) {
        instance.activityLifecycleListener = activityLifecycleListener;
    }
}
