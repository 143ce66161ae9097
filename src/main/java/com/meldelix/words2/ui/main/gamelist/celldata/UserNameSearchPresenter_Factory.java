/*
 * Dagger factory for UserNameSearchPresenter that holds one provider per constructor argument.
 * Every get call pulls a value from each provider, track helper first and navigator second, builds
 * the presenter and runs the members injector on it.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.game.ui.CreateGameSearchUserNameNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserNameSearchPresenter_Factory implements Factory<UserNameSearchPresenter> {
  private final MembersInjector<UserNameSearchPresenter> membersInjector;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<CreateGameSearchUserNameNavigator> navigatorProvider;

  public UserNameSearchPresenter_Factory(
      MembersInjector<UserNameSearchPresenter> membersInjector,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<CreateGameSearchUserNameNavigator> navigatorProvider) {
    // The asserts check for null only when assertions are enabled at runtime; otherwise the fields
    // keep whatever was passed in.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final UserNameSearchPresenter get() {
    // Whether the providers return shared or new instances depends on their bindings, not on this
    // factory.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserNameSearchPresenter(
            trackHelperProvider.get(),
            navigatorProvider.get()));
  }

  /**
   * Static creation route used in place of the constructor.
   */
  public static Factory<UserNameSearchPresenter> create(
      MembersInjector<UserNameSearchPresenter> membersInjector,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<CreateGameSearchUserNameNavigator> navigatorProvider) {
    return new UserNameSearchPresenter_Factory(membersInjector, trackHelperProvider, navigatorProvider);
  }
}
