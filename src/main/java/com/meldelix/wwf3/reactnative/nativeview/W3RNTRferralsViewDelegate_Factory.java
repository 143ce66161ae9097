/*
 * Supplies W3RNTRferralsViewDelegate instances to Dagger. get() first builds the delegate with its
 * no-argument constructor. It then assigns the delegate's four injected fields from the held
 * providers, using the static setters of W3RNTRferralsViewDelegate_MembersInjector. The
 * constructor also injects itself through W3ComponentProvider, so after get() the fields hold the
 * values from these providers.
 */
package com.meldelix.wwf3.reactnative.nativeview;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.navigators.W3CreateGameNavigatorFactory;
import com.meldelix.wwf3.referrals.ui.W3ReferralsWidgetPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3RNTRferralsViewDelegate_Factory implements Factory<W3RNTRferralsViewDelegate> {
  /**
   * The four providers are stored unchanged, and each is asked for one value per get() call.
   * Whether repeated get() calls share dependencies or receive fresh ones depends on how each
   * provider is bound.
   */
  private final Provider<W3ReferralsWidgetPresenterFactory> referralsWidgetPresenterFactoryProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<W3CreateGameNavigatorFactory> createGameNavigatorFactoryProvider;

  public W3RNTRferralsViewDelegate_Factory(
      Provider<W3ReferralsWidgetPresenterFactory> referralsWidgetPresenterFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3CreateGameNavigatorFactory> createGameNavigatorFactoryProvider) {
    this.referralsWidgetPresenterFactoryProvider = referralsWidgetPresenterFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.createGameNavigatorFactoryProvider = createGameNavigatorFactoryProvider;
  }

  @Override
  public W3RNTRferralsViewDelegate get() {
    // Construction comes first, so the four setter calls below overwrite whatever the
    // constructor's own injection assigned. They run in this order: presenter factory,
    // application, game navigator factory, create-game navigator factory.
    W3RNTRferralsViewDelegate instance = newW3RNTRferralsViewDelegate();
    W3RNTRferralsViewDelegate_MembersInjector.injectMReferralsWidgetPresenterFactory(
        instance, referralsWidgetPresenterFactoryProvider.get());
    W3RNTRferralsViewDelegate_MembersInjector.injectMApplication(instance, applicationProvider.get());
    W3RNTRferralsViewDelegate_MembersInjector.injectMGameNavigatorFactory(instance, gameNavigatorFactoryProvider.get());
    W3RNTRferralsViewDelegate_MembersInjector.injectMCreateGameNavigatorFactory(instance, createGameNavigatorFactoryProvider.get());
    return instance;
  }

  /**
   * create only wraps the providers and does not call them, so nothing is resolved until get().
   */
  public static Factory<W3RNTRferralsViewDelegate> create(
      Provider<W3ReferralsWidgetPresenterFactory> referralsWidgetPresenterFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3CreateGameNavigatorFactory> createGameNavigatorFactoryProvider) {
    return new W3RNTRferralsViewDelegate_Factory(referralsWidgetPresenterFactoryProvider, applicationProvider, gameNavigatorFactoryProvider, createGameNavigatorFactoryProvider);
  }

  /**
   * This runs only the constructor and leaves field assignment to the caller, as get() does above.
   */
  public static W3RNTRferralsViewDelegate newW3RNTRferralsViewDelegate() {
    return new W3RNTRferralsViewDelegate();
  }
}
