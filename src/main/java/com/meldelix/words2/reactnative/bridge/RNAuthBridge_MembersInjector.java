/*
 * Fills the eleven @Inject fields of RNAuthBridge by direct field writes. This works because the
 * injector shares RNAuthBridge's package and the fields are package-private. The constructor and
 * create take one provider per field. injectMembers asks each provider for a value and hands it to
 * the matching static setter. The static setters can also be called on their own with ready
 * values.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.analytics.AuthSessionManager;
import com.meldelix.words2.auth.domain.ZisAuthEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.DefaultConfigManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of RNAuthBridge. Each provider is resolved anew on every injectMembers call.
 */
public final class RNAuthBridge_MembersInjector implements MembersInjector<RNAuthBridge>
{
    /**
     * Its value ends up in mDelegate, which is what triggerGameSync forwards to.
     */
    private final Provider<RNAuthBridge.IDelegate> delegateProvider;

    /**
     * Each provider field is final and set once by the constructor, so the injector never swaps a
     * provider after creation.
     */
    private final Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

    private final Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider;

    private final Provider<DefaultConfigManager> configManagerProvider;

    private final Provider<AuthSessionManager> authSessionManagerProvider;

    private final Provider<Words2UserCenter> userCenterProvider;

    private final Provider<Words2ZLMCManager> zLMCManagerProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<ZLiveSSOManager> zLiveSsoManagerProvider;

    private final Provider<RNUtilityHelper> rNUtilityHelperProvider;

    private final Provider<RNHelper> rNHelperProvider;

    /**
     * Stores the providers without calling them, so nothing is obtained until injectMembers runs.
     */
    public RNAuthBridge_MembersInjector(
            Provider<RNAuthBridge.IDelegate> delegateProvider,
            Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
            Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider,
            Provider<DefaultConfigManager> configManagerProvider,
            Provider<AuthSessionManager> authSessionManagerProvider,
            Provider<Words2UserCenter> userCenterProvider,
            Provider<Words2ZLMCManager> zLMCManagerProvider,
            Provider<EventBus> eventBusProvider,
            Provider<ZLiveSSOManager> zLiveSsoManagerProvider,
            Provider<RNUtilityHelper> rNUtilityHelperProvider,
            Provider<RNHelper> rNHelperProvider)
    {
        this.delegateProvider = delegateProvider;
        this.activityLifecycleListenerProvider = activityLifecycleListenerProvider;
        this.zisAuthEOSConfigProvider = zisAuthEOSConfigProvider;
        this.configManagerProvider = configManagerProvider;
        this.authSessionManagerProvider = authSessionManagerProvider;
        this.userCenterProvider = userCenterProvider;
        this.zLMCManagerProvider = zLMCManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.zLiveSsoManagerProvider = zLiveSsoManagerProvider;
        this.rNUtilityHelperProvider = rNUtilityHelperProvider;
        this.rNHelperProvider = rNHelperProvider;
    }

    /**
     * Returns a new injector on every call and keeps no cache, so two injectors built from the
     * same providers behave alike.
     */
    public static MembersInjector<RNAuthBridge> create(
            Provider<RNAuthBridge.IDelegate> delegateProvider,
            Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
            Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider,
            Provider<DefaultConfigManager> configManagerProvider,
            Provider<AuthSessionManager> authSessionManagerProvider,
            Provider<Words2UserCenter> userCenterProvider,
            Provider<Words2ZLMCManager> zLMCManagerProvider,
            Provider<EventBus> eventBusProvider,
            Provider<ZLiveSSOManager> zLiveSsoManagerProvider,
            Provider<RNUtilityHelper> rNUtilityHelperProvider,
            Provider<RNHelper> rNHelperProvider)
    {
        // Argument order mirrors the constructor. Every provider type differs, so a swapped pair
        // fails to compile instead of mixing values.
        return new RNAuthBridge_MembersInjector(delegateProvider, activityLifecycleListenerProvider, zisAuthEOSConfigProvider, configManagerProvider, authSessionManagerProvider, userCenterProvider, zLMCManagerProvider, eventBusProvider, zLiveSsoManagerProvider, rNUtilityHelperProvider, rNHelperProvider);
    }

    @Override
    public final void injectMembers(RNAuthBridge instance)
    {
        // Fields are filled in declaration order, delegate first. If a provider throws, the fields
        // after it keep their previous values, which are null on a new bridge.
        injectMDelegate(instance, delegateProvider.get());
        injectMActivityLifecycleListener(instance, activityLifecycleListenerProvider.get());
        injectMZisAuthEOSConfig(instance, zisAuthEOSConfigProvider.get());
        injectMConfigManager(instance, configManagerProvider.get());
        injectMAuthSessionManager(instance, authSessionManagerProvider.get());
        // This user center is fetched separately from the one RNUtilityHelper receives through its
        // own injection. Whether the two are the same object depends on the provider's scope.
        injectMUserCenter(instance, userCenterProvider.get());
        injectMZLMCManager(instance, zLMCManagerProvider.get());
        injectMEventBus(instance, eventBusProvider.get());
        injectMZLiveSsoManager(instance, zLiveSsoManagerProvider.get());
        injectMRNUtilityHelper(instance, rNUtilityHelperProvider.get());
        // After this line every field holds what its provider returned, null included, because no
        // check is made.
        injectMRNHelper(instance, rNHelperProvider.get());
    }

    /**
     * Each static setter overwrites one field with no check. A null argument just clears that
     * field, and a second call replaces the earlier value.
     */
    public static void injectMDelegate(RNAuthBridge instance, RNAuthBridge.IDelegate mDelegate)
    {
        instance.mDelegate = mDelegate;
    }

    public static void injectMActivityLifecycleListener(RNAuthBridge instance, ActivityLifecycleListener mActivityLifecycleListener)
    {
        instance.mActivityLifecycleListener = mActivityLifecycleListener;
    }

    public static void injectMZisAuthEOSConfig(RNAuthBridge instance, ZisAuthEOSConfig mZisAuthEOSConfig)
    {
        instance.mZisAuthEOSConfig = mZisAuthEOSConfig;
    }

    public static void injectMConfigManager(RNAuthBridge instance, DefaultConfigManager mConfigManager)
    {
        instance.mConfigManager = mConfigManager;
    }

    /**
     * Like the other setters, it is public and static, so one field can be set without building an
     * injector or a provider.
     */
    public static void injectMAuthSessionManager(RNAuthBridge instance, AuthSessionManager mAuthSessionManager)
    {
        instance.mAuthSessionManager = mAuthSessionManager;
    }

    public static void injectMUserCenter(RNAuthBridge instance, Words2UserCenter mUserCenter)
    {
        instance.mUserCenter = mUserCenter;
    }

    public static void injectMZLMCManager(RNAuthBridge instance, Words2ZLMCManager mZLMCManager)
    {
        instance.mZLMCManager = mZLMCManager;
    }

    public static void injectMEventBus(RNAuthBridge instance, EventBus mEventBus)
    {
        instance.mEventBus = mEventBus;
    }

    public static void injectMZLiveSsoManager(RNAuthBridge instance, ZLiveSSOManager mZLiveSsoManager)
    {
        instance.mZLiveSsoManager = mZLiveSsoManager;
    }

    public static void injectMRNUtilityHelper(RNAuthBridge instance, RNUtilityHelper mRNUtilityHelper)
    {
        instance.mRNUtilityHelper = mRNUtilityHelper;
    }

    /**
     * To add a field to RNAuthBridge, add a provider field, a constructor and create parameter, a
     * line in injectMembers and a setter like this one. Without these the new field stays null.
     */
    public static void injectMRNHelper(RNAuthBridge instance, RNHelper mRNHelper)
    {
        instance.mRNHelper = mRNHelper;
    }
}
