/*
 * Factory that builds a W2CreateGameViewPresenter from seven providers, one for each constructor
 * argument. Each get() asks every provider for a value and passes the values in constructor order.
 * It keeps no instance, so each call produces a separate presenter.
 */
package com.meldelix.words2.creategame.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.facebook.ui.FacebookButtonPresenter;
import com.meldelix.words2.localization.ui.LanguagesPlayedPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2CreateGameViewPresenter_Factory implements Factory<W2CreateGameViewPresenter> {
  private final Provider<NewCreateGameView> viewProvider;
  private final Provider<LanguagesPlayedPresenter> languagesPlayedPresenterProvider;
  private final Provider<FacebookButtonPresenter> facebookButtonPresenterProvider;
  private final Provider<Section> networkRequiredSectionProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  /**
   * Unboxed to boolean at construction, so a null Boolean here would throw NullPointerException.
   */
  private final Provider<Boolean> isTabletProvider;

  public W2CreateGameViewPresenter_Factory(Provider<NewCreateGameView> viewProvider,
                                           Provider<LanguagesPlayedPresenter> languagesPlayedPresenterProvider,
                                           Provider<FacebookButtonPresenter> facebookButtonPresenterProvider,
                                           Provider<Section> networkRequiredSectionProvider,
                                           Provider<Words2ConnectivityManager> connectivityManagerProvider,
                                           Provider<EventBus> eventBusProvider,
                                           Provider<Boolean> isTabletProvider) {
    this.viewProvider = viewProvider;
    this.languagesPlayedPresenterProvider = languagesPlayedPresenterProvider;
    this.facebookButtonPresenterProvider = facebookButtonPresenterProvider;
    this.networkRequiredSectionProvider = networkRequiredSectionProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public final W2CreateGameViewPresenter get() {  
    return new W2CreateGameViewPresenter(
        viewProvider.get(), 
        languagesPlayedPresenterProvider.get(), 
        facebookButtonPresenterProvider.get(), 
        networkRequiredSectionProvider.get(), 
        connectivityManagerProvider.get(), 
        eventBusProvider.get(), 
        isTabletProvider.get());
  }

  /**
   * Static entry point that only stores the seven providers; nothing is resolved until get().
   */
  public static Factory<W2CreateGameViewPresenter> create(Provider<NewCreateGameView> viewProvider, Provider<LanguagesPlayedPresenter> languagesPlayedPresenterProvider, Provider<FacebookButtonPresenter> facebookButtonPresenterProvider, Provider<Section> networkRequiredSectionProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<EventBus> eventBusProvider, Provider<Boolean> isTabletProvider) {  
    return new W2CreateGameViewPresenter_Factory(viewProvider, languagesPlayedPresenterProvider, facebookButtonPresenterProvider, networkRequiredSectionProvider, connectivityManagerProvider, eventBusProvider, isTabletProvider);
  }
}
