/*
 * Dagger Factory that asks UserNameSearchDxModule for the game-create callback on each get() and
 * rejects a null result.
 */
package com.meldelix.words2.usernamesearch.ui;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.game.data.Game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link AppModelCallback} instances created by this
 * module's providers.
 */
public final class UserNameSearchDxModule_ProvideGameCreateUserNameCallbackFactory implements Factory<AppModelCallback<Game>> {
  private final UserNameSearchDxModule module;

  public UserNameSearchDxModule_ProvideGameCreateUserNameCallbackFactory(UserNameSearchDxModule module) {  
    this.module = module;
  }

  @Override
  public AppModelCallback<Game> get() {  
    // A null callback from the module fails right here with a NullPointerException carrying this
    // message, not later inside the presenter.
    return Preconditions.checkNotNull(
        module.provideGameCreateUserNameCallback(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor; it returns the factory typed only as its interface.
   */
  public static Factory<AppModelCallback<Game>> create(UserNameSearchDxModule module) {
    return new UserNameSearchDxModule_ProvideGameCreateUserNameCallbackFactory(module);
  }

  /** Proxies {@link UserNameSearchDxModule#provideGameCreateUserNameCallback()}. */
  public static AppModelCallback<Game> proxyProvideGameCreateUserNameCallback(UserNameSearchDxModule instance) {
    // Calls the module directly with no null check, unlike get().
    return instance.provideGameCreateUserNameCallback();
  }
}
