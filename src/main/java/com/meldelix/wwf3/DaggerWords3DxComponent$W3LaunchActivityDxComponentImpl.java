/*
 * Injects a Words3LaunchActivity using only bindings held by the parent DaggerWords3DxComponent,
 * so unlike the auth component it builds no providers of its own. The constructor null-checks and
 * stores the module. inject passes the activity to injectWords3LaunchActivity, which fetches each
 * value and sets it through the launch members injectors.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.launch.ui.Words2LaunchActivity_MembersInjector;
import com.meldelix.wwf3.launch.ui.W3LaunchActivityDxComponent;
import com.meldelix.wwf3.launch.ui.W3LaunchActivityDxModule;
import com.meldelix.wwf3.launch.ui.Words3LaunchActivity;
import com.meldelix.wwf3.launch.ui.Words3LaunchActivity_MembersInjector;

import dagger.internal.Preconditions;

final class DaggerWords3DxComponent$W3LaunchActivityDxComponentImpl implements W3LaunchActivityDxComponent {
        /**
         * Parent component supplying every provider read during injection.
         */
        final DaggerWords3DxComponent component;

        @SuppressWarnings("UnusedVariable")
        private final W3LaunchActivityDxModule w3LaunchActivityDxModule;

        DaggerWords3DxComponent$W3LaunchActivityDxComponentImpl(DaggerWords3DxComponent component,
            W3LaunchActivityDxModule w3LaunchActivityDxModuleParam) {

          this.component = component;
          // checkNotNull throws NullPointerException when the module is null, so construction
          // fails before any inject call.
          this.w3LaunchActivityDxModule = Preconditions.checkNotNull(w3LaunchActivityDxModuleParam);
        }

        @Override
        public void inject(Words3LaunchActivity mActivity) {
          // Delegates and ignores the returned instance, since fields are set in place.
          injectWords3LaunchActivity(mActivity);
        }

        /**
         * Sets the thirteen fields declared for Words2LaunchActivity first, then the two declared
         * for Words3LaunchActivity. Each get() runs at injection time, so values come from the
         * parent component's providers as they are when inject is called.
         */
        private Words3LaunchActivity injectWords3LaunchActivity(Words3LaunchActivity instance) {
          Words2LaunchActivity_MembersInjector.injectMLapsedUserManager(
              instance, component.lapsedUserManagerProvider.get());
          Words2LaunchActivity_MembersInjector.injectMEventBus(
              instance, component.provideEventBusProvider.get());
          Words2LaunchActivity_MembersInjector.injectMConnectivityManager(
              instance, component.words2ConnectivityManagerProvider.get());
          Words2LaunchActivity_MembersInjector.injectMWords2UserCenter(
              instance, component.words2UserCenterProvider.get());
          Words2LaunchActivity_MembersInjector.injectMWords2Application(
              instance, component.providesWords2ApplicationProvider.get());
          Words2LaunchActivity_MembersInjector.injectMWords2GameCenter(
              instance, component.gameCenterProvider.get());
          Words2LaunchActivity_MembersInjector.injectMWords2ZTrackHelper(
              instance, component.words2ZTrackHelperProvider.get());
          Words2LaunchActivity_MembersInjector.injectMWords2ZLMCManager(
              instance, component.words2ZLMCManagerProvider.get());
          Words2LaunchActivity_MembersInjector.injectMPerformanceManager(
              instance, component.provideWFPerformanceMetricManagerProvider.get());
          Words2LaunchActivity_MembersInjector.injectMFacebookManager(
              instance, component.defaultFacebookManagerProvider.get());
          Words2LaunchActivity_MembersInjector.injectMConfigManager(
              instance, component.defaultConfigManagerProvider.get());
          // The deep link manager comes from the same parent provider that the auth component uses
          // for W3AuthActivity.
          Words2LaunchActivity_MembersInjector.injectMDeepLinkManager(
              instance, component.w3DeepLinkManagerProvider.get());
          Words2LaunchActivity_MembersInjector.injectMRNHelper(
              instance, component.provideRNHelperProvider.get());
          // These last two fields belong to Words3LaunchActivity itself.
          Words3LaunchActivity_MembersInjector.injectMExceptionLogger(
              instance, component.provideExceptionLoggerProvider.get());
          Words3LaunchActivity_MembersInjector.injectMActivityManager(
              instance, component.provideActivityManagerProvider.get());
          return instance;
        }
}
