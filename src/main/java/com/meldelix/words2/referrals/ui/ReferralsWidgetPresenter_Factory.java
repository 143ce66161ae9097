/*
 * Dagger Factory for ReferralsWidgetPresenter that holds a Provider for each of the four
 * constructor inputs. Every get call asks all four Providers for values and builds a new presenter
 * from them, so the presenter's interactor and collaborators are whatever those Providers hand out
 * at that moment. The static create only wraps the given Providers in a new factory.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralsWidgetPresenter_Factory implements Factory<ReferralsWidgetPresenter> {
  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<ReferralsWidgetPresenter.Interactor> interactorProvider;

  public ReferralsWidgetPresenter_Factory(Provider<W2ReferralsManager> referralsManagerProvider,
                                          Provider<GameNavigator> gameNavigatorProvider,
                                          Provider<GameCenter> gameCenterProvider,
                                          Provider<ReferralsWidgetPresenter.Interactor> interactorProvider) {
    this.referralsManagerProvider = referralsManagerProvider;
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ReferralsWidgetPresenter get() {
    // The argument order must match the presenter constructor: referrals manager, game navigator,
    // game center, then interactor. The types all differ, so a swap would not compile.
    return new ReferralsWidgetPresenter(referralsManagerProvider.get(), gameNavigatorProvider.get(), gameCenterProvider.get(), interactorProvider.get());
  }

  public static Factory<ReferralsWidgetPresenter> create(Provider<W2ReferralsManager> referralsManagerProvider,
                                                         Provider<GameNavigator> gameNavigatorProvider,
                                                         Provider<GameCenter> gameCenterProvider,
                                                         Provider<ReferralsWidgetPresenter.Interactor> interactorProvider) {
    return new ReferralsWidgetPresenter_Factory(referralsManagerProvider, gameNavigatorProvider, gameCenterProvider, interactorProvider);
  }
}
