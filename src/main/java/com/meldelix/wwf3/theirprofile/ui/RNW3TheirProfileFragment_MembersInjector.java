/*
 * Dagger members injector that fills the fields of an RNW3TheirProfileFragment from six providers.
 * injectMembers takes one value from each provider and passes it to the injector of the class that
 * declares the field. The presenter, lifecycle relay and exception logger go through the MVP
 * fragment's injector. The React Native helper and the application go through the React Native
 * base fragment's injector. The chat-mute config is set directly. The calls run base class first,
 * then subclass.
 */
package com.meldelix.wwf3.theirprofile.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNBaseFragment_MembersInjector;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.theirprofile.ui.TheirProfileViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNW3TheirProfileFragment_MembersInjector implements MembersInjector<RNW3TheirProfileFragment> {
  private final Provider<TheirProfileViewPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider;

  public RNW3TheirProfileFragment_MembersInjector(
      Provider<TheirProfileViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.applicationProvider = applicationProvider;
    this.chatMuteEOSConfigProvider = chatMuteEOSConfigProvider;
  }

  public static MembersInjector<RNW3TheirProfileFragment> create(
      Provider<TheirProfileViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider) {
    return new RNW3TheirProfileFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, rnHelperProvider, applicationProvider, chatMuteEOSConfigProvider);
  }

  @Override
  public void injectMembers(RNW3TheirProfileFragment instance) {
    // Each provider's get is called once per injectMembers call, so a provider without a scope
    // yields a new object for each fragment injected.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    RNBaseFragment_MembersInjector.injectMRNHelper(instance, rnHelperProvider.get());
    RNBaseFragment_MembersInjector.injectMApplication(instance, applicationProvider.get());
    injectMChatMuteEOSConfig(instance, chatMuteEOSConfigProvider.get());
  }

  /**
   * Public and static so the field can be set on its own, the same way the base-class injectors
   * are used above. It writes the package-visible field directly.
   */
  public static void injectMChatMuteEOSConfig(RNW3TheirProfileFragment instance,
      ChatMuteEOSConfig chatMuteEOSConfig) {
    instance.chatMuteEOSConfig = chatMuteEOSConfig;
  }
}
