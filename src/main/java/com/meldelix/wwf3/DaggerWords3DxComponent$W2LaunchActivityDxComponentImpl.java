/*
 * Injects a Words2LaunchActivity using only providers owned by the parent DaggerWords3DxComponent.
 * It builds no providers of its own, so there is no initialize step; the constructor just
 * null-checks and stores the module and keeps a reference to the parent. Each call to inject reads
 * the parent's providers at that moment.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.launch.ui.W2LaunchActivityDxComponent;
import com.meldelix.words2.launch.ui.W2LaunchActivityDxModule;
import com.meldelix.words2.launch.ui.Words2LaunchActivity;
import com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector;

import dagger.internal.Preconditions;

final class DaggerWords3DxComponent$W2LaunchActivityDxComponentImpl implements W2LaunchActivityDxComponent {
  /**
   * Every dependency set on the activity is read from this parent when inject runs.
   */
  final DaggerWords3DxComponent daggerWords3DxComponent;

  private final W2LaunchActivityDxModule w2LaunchActivityDxModule;

  DaggerWords3DxComponent$W2LaunchActivityDxComponentImpl(DaggerWords3DxComponent daggerWords3DxComponent,
      W2LaunchActivityDxModule w2LaunchActivityDxModuleParam) {
    this.daggerWords3DxComponent = daggerWords3DxComponent;
    // A null module throws NullPointerException here, so the component is never created without
    // one.
    this.w2LaunchActivityDxModule = Preconditions.checkNotNull(w2LaunchActivityDxModuleParam);
  }

  @Override
  public final void inject(Words2LaunchActivity words2LaunchActivity) {
    // Delegates to injectWords2LaunchActivity and ignores the instance it returns.
    injectWords2LaunchActivity(words2LaunchActivity);
  }

  private Words2LaunchActivity injectWords2LaunchActivity(Words2LaunchActivity instance) {
    // Sets thirteen members in sequence, each by calling get on a parent provider at injection
    // time. Whether the activity shares instances with other screens depends on how those parent
    // providers are scoped.
    Words2LaunchActivity_MembersInjector.injectMLapsedUserManager(instance, daggerWords3DxComponent.lapsedUserManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMEventBus(instance, daggerWords3DxComponent.provideEventBusProvider.get());
    Words2LaunchActivity_MembersInjector.injectMConnectivityManager(instance, daggerWords3DxComponent.words2ConnectivityManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMWords2UserCenter(instance, daggerWords3DxComponent.words2UserCenterProvider.get());
    Words2LaunchActivity_MembersInjector.injectMWords2Application(instance, daggerWords3DxComponent.providesWords2ApplicationProvider.get());
    Words2LaunchActivity_MembersInjector.injectMWords2GameCenter(instance, daggerWords3DxComponent.gameCenterProvider.get());
    Words2LaunchActivity_MembersInjector.injectMWords2ZTrackHelper(instance, daggerWords3DxComponent.words2ZTrackHelperProvider.get());
    Words2LaunchActivity_MembersInjector.injectMWords2ZLMCManager(instance, daggerWords3DxComponent.words2ZLMCManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMPerformanceManager(instance, daggerWords3DxComponent.provideWFPerformanceMetricManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMFacebookManager(instance, (FacebookManager) daggerWords3DxComponent.defaultFacebookManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMConfigManager(instance, (ConfigManager) daggerWords3DxComponent.defaultConfigManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMDeepLinkManager(instance, (W2DeepLinkManager) daggerWords3DxComponent.w3DeepLinkManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMRNHelper(instance, daggerWords3DxComponent.provideRNHelperProvider.get());
    return instance;
  }
}
