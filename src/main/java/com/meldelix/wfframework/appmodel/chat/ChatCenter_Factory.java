/*
 * Builds ChatCenter instances for Dagger. Six providers supply the constructor arguments: local
 * storage, exception logger, user center, remote service, event bus and feature manager. A members
 * injector then fills any injectable fields or methods on the new object. create is the static
 * entry point that wires these together once, and get runs the full construction each time it is
 * asked.
 */
package com.meldelix.wfframework.appmodel.chat;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.remoteservice.IRemoteService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatCenter_Factory implements Factory<ChatCenter> {
  /**
   * Applied after construction, so field and method injection sees an object whose constructor has
   * already run with all six dependencies.
   */
  private final MembersInjector<ChatCenter> chatCenterMembersInjector;
  private final Provider<ILocalStorage> localStorageProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<IUserCenter> userCenterProvider;
  private final Provider<IRemoteService> remoteServiceProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<IFeatureManager> featureManagerProvider;

  public ChatCenter_Factory(
      MembersInjector<ChatCenter> chatCenterMembersInjector,
      Provider<ILocalStorage> localStorageProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<IRemoteService> remoteServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IFeatureManager> featureManagerProvider) {
    // Like the other checks below, this only runs when assertions are enabled.
    assert chatCenterMembersInjector != null;
    this.chatCenterMembersInjector = chatCenterMembersInjector;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert featureManagerProvider != null;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public final ChatCenter get() {
    // Each call builds a new ChatCenter, because nothing is cached here. Provider values are taken
    // in the constructor's parameter order, and the constructed object is passed through the
    // members injector before it is returned. Any sharing of ChatCenter or its dependencies comes
    // from the providers or the surrounding component.
    return MembersInjectors.injectMembers(
        chatCenterMembersInjector,
        new ChatCenter(
            localStorageProvider.get(),
            exceptionLoggerProvider.get(),
            userCenterProvider.get(),
            remoteServiceProvider.get(),
            eventBusProvider.get(),
            featureManagerProvider.get()));
  }

  /**
   * Static entry point that takes the same seven arguments as the constructor and passes them
   * through unchanged.
   */
  public static Factory<ChatCenter> create(
      MembersInjector<ChatCenter> chatCenterMembersInjector,
      Provider<ILocalStorage> localStorageProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<IRemoteService> remoteServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<IFeatureManager> featureManagerProvider) {
    return new ChatCenter_Factory(
        chatCenterMembersInjector,
        localStorageProvider,
        exceptionLoggerProvider,
        userCenterProvider,
        remoteServiceProvider,
        eventBusProvider,
        featureManagerProvider);
  }
}
