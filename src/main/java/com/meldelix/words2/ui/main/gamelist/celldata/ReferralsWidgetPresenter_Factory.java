/*
 * Builds ReferralsWidgetPresenter for Dagger from a MembersInjector and four providers. Each get()
 * asks every provider for a value, passes the values to the constructor, and runs the members
 * injector on the new presenter before returning it. The constructor's asserts reject null
 * arguments only when Java assertions are enabled; otherwise a null is stored and fails later at
 * get(). create is a static shorthand for the constructor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReferralsWidgetPresenter_Factory implements Factory<ReferralsWidgetPresenter> {
  private final MembersInjector<ReferralsWidgetPresenter> membersInjector;
  private final Provider<W2ReferralsManager> referralsManagerProvider;
  private final Provider<GameNavigator> gameNavigatorProvider;
  private final Provider<Words2GameCenter> gameCenterProvider;
  /**
   * Supplies the interactor that the presenter keeps only through a WeakReference.
   */
  private final Provider<ReferralsWidgetPresenter.Interactor> interactorProvider;

  public ReferralsWidgetPresenter_Factory(
      MembersInjector<ReferralsWidgetPresenter> membersInjector,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<ReferralsWidgetPresenter.Interactor> interactorProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert referralsManagerProvider != null;
    this.referralsManagerProvider = referralsManagerProvider;
    assert gameNavigatorProvider != null;
    this.gameNavigatorProvider = gameNavigatorProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ReferralsWidgetPresenter get() {
    // The constructor order is referrals manager, game navigator, game center, then interactor.
    // The presenter holds the interactor weakly, so the object this provider returns must be kept
    // alive by its owner or create requests are dropped.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ReferralsWidgetPresenter(
            referralsManagerProvider.get(),
            gameNavigatorProvider.get(),
            gameCenterProvider.get(),
            interactorProvider.get()));
  }

  public static Factory<ReferralsWidgetPresenter> create(
      MembersInjector<ReferralsWidgetPresenter> membersInjector,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<ReferralsWidgetPresenter.Interactor> interactorProvider) {
    return new ReferralsWidgetPresenter_Factory(
        membersInjector,
        referralsManagerProvider,
        gameNavigatorProvider,
        gameCenterProvider,
        interactorProvider);
  }
}
