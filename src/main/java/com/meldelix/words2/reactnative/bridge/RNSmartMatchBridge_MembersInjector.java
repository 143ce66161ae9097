/*
 * Dagger members injector for RNSmartMatchBridge, which sets its four @Inject fields: application,
 * random-game navigator factory, smart-match manager and event bus. injectMembers pulls one value
 * from each stored provider in that order and passes it to a static setter that assigns the field.
 * The bridge calls this injection at the start of its constructor and uses the manager and event
 * bus right away, so both must be set by the time injectMembers returns. Providers are not called
 * until injection, and none of their values is kept here.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.ui.CreateRandomGameNavigatorFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Typed to RNSmartMatchBridge, so the component can inject an instance that React Native has
 * already constructed.
 */
public final class RNSmartMatchBridge_MembersInjector implements MembersInjector<RNSmartMatchBridge> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<CreateRandomGameNavigatorFactory> createRandomGameNavigatorFactoryProvider;

  private final Provider<SmartMatchManager> smartMatchManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Stores the four providers as given; nothing is checked or resolved here.
   */
  public RNSmartMatchBridge_MembersInjector(Provider<Words2Application> applicationProvider,
      Provider<CreateRandomGameNavigatorFactory> createRandomGameNavigatorFactoryProvider,
      Provider<SmartMatchManager> smartMatchManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.applicationProvider = applicationProvider;
    this.createRandomGameNavigatorFactoryProvider = createRandomGameNavigatorFactoryProvider;
    this.smartMatchManagerProvider = smartMatchManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory that builds the injector from the same four providers, in the same order as the
   * constructor.
   */
  public static MembersInjector<RNSmartMatchBridge> create(
      Provider<Words2Application> applicationProvider,
      Provider<CreateRandomGameNavigatorFactory> createRandomGameNavigatorFactoryProvider,
      Provider<SmartMatchManager> smartMatchManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new RNSmartMatchBridge_MembersInjector(applicationProvider, createRandomGameNavigatorFactoryProvider, smartMatchManagerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(RNSmartMatchBridge instance) {
    injectMApplication(instance, applicationProvider.get());
    injectMCreateRandomGameNavigatorFactory(instance, createRandomGameNavigatorFactoryProvider.get());
    injectMSmartMatchManager(instance, smartMatchManagerProvider.get());
    injectMEventBus(instance, eventBusProvider.get());
  }

  /**
   * Writes the field directly, which requires mApplication to stay non-private and in this
   * package.
   */
  public static void injectMApplication(RNSmartMatchBridge instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMCreateRandomGameNavigatorFactory(RNSmartMatchBridge instance,
      CreateRandomGameNavigatorFactory mCreateRandomGameNavigatorFactory) {
    instance.mCreateRandomGameNavigatorFactory = mCreateRandomGameNavigatorFactory;
  }

  public static void injectMSmartMatchManager(RNSmartMatchBridge instance,
      SmartMatchManager mSmartMatchManager) {
    instance.mSmartMatchManager = mSmartMatchManager;
  }

  /**
   * Assigned last here, and the constructor calls registerEvent on it straight after injection, so
   * a null from this provider would fail there.
   */
  public static void injectMEventBus(RNSmartMatchBridge instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
