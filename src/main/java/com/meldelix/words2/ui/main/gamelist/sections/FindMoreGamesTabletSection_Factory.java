/*
 * Supplies FindMoreGamesTabletSection instances through Dagger's Factory interface. It holds
 * providers for the facebook and friends presenters and hands their current values to a new
 * section on each get() call. create wraps the constructor.
 */
package com.meldelix.words2.ui.main.gamelist.sections;

import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.FriendsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesTabletSection_Factory implements Factory<FindMoreGamesTabletSection> {
  private final Provider<FacebookPresenter> facebookPresenterProvider;

  private final Provider<FriendsPresenter> friendsPresenterProvider;

  public FindMoreGamesTabletSection_Factory(
      Provider<FacebookPresenter> facebookPresenterProvider,
      Provider<FriendsPresenter> friendsPresenterProvider) {  
    // Checked only when Java assertions are enabled.
    assert facebookPresenterProvider != null;
    this.facebookPresenterProvider = facebookPresenterProvider;
    assert friendsPresenterProvider != null;
    this.friendsPresenterProvider = friendsPresenterProvider;
  }

  @Override
  public final FindMoreGamesTabletSection get() {  
    // A new section on every call. It reconfigures whichever presenters the providers return.
    return new FindMoreGamesTabletSection(
        facebookPresenterProvider.get(), friendsPresenterProvider.get());
  }

  public static Factory<FindMoreGamesTabletSection> create(
      Provider<FacebookPresenter> facebookPresenterProvider,
      Provider<FriendsPresenter> friendsPresenterProvider) {  
    return new FindMoreGamesTabletSection_Factory(
        facebookPresenterProvider, friendsPresenterProvider);
  }
}
