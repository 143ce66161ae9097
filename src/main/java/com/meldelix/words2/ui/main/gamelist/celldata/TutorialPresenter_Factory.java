/*
 * Dagger factory for TutorialPresenter: each get call asks the navigator provider for a
 * TutorialBaseNavigator, passes it to a new presenter, then applies the members injector and
 * returns the result.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.tutorial.ui.TutorialBaseNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TutorialPresenter_Factory implements Factory<TutorialPresenter> {
  private final MembersInjector<TutorialPresenter> membersInjector;

  private final Provider<TutorialBaseNavigator> navigatorProvider;

  public TutorialPresenter_Factory(
      MembersInjector<TutorialPresenter> membersInjector,
      Provider<TutorialBaseNavigator> navigatorProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final TutorialPresenter get() {
    // Constructor injection happens first and member injection second, so injected fields are not
    // yet set while the constructor body runs.
    return MembersInjectors.injectMembers(
        membersInjector, new TutorialPresenter(navigatorProvider.get()));
  }

  public static Factory<TutorialPresenter> create(
      MembersInjector<TutorialPresenter> membersInjector,
      Provider<TutorialBaseNavigator> navigatorProvider) {
    return new TutorialPresenter_Factory(membersInjector, navigatorProvider);
  }
}
