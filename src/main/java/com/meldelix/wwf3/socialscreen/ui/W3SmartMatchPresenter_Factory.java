/*
 * Lets Dagger create W3SmartMatchPresenter objects from five providers: a
 * CreateRandomGameNavigator, a Words2ZTrackHelper, the Words2Application, an EventBus and a
 * SmartMatchManager. create wraps the providers in a new factory without calling them, so no
 * dependency is built until get runs.
 */
package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SmartMatchPresenter_Factory implements Factory<W3SmartMatchPresenter> {
  private final Provider<CreateRandomGameNavigator> navigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SmartMatchManager> smartMatchManagerProvider;

  public W3SmartMatchPresenter_Factory(
      Provider<CreateRandomGameNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SmartMatchManager> smartMatchManagerProvider) {
    // Only stores the providers; nothing is requested from them here.
    this.navigatorProvider = navigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.smartMatchManagerProvider = smartMatchManagerProvider;
  }

  @Override
  public W3SmartMatchPresenter get() {
    // Each call asks every provider once, in the order the constructor takes its parameters, and
    // builds a new presenter. Whether presenters share their dependencies depends on what each
    // provider returns.
    return new W3SmartMatchPresenter(navigatorProvider.get(), trackHelperProvider.get(), applicationProvider.get(), eventBusProvider.get(), smartMatchManagerProvider.get());
  }

  public static Factory<W3SmartMatchPresenter> create(
      Provider<CreateRandomGameNavigator> navigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SmartMatchManager> smartMatchManagerProvider) {
    return new W3SmartMatchPresenter_Factory(navigatorProvider, trackHelperProvider, applicationProvider, eventBusProvider, smartMatchManagerProvider);
  }
}
