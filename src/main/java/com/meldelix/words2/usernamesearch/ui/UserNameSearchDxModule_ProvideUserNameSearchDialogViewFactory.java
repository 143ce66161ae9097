/*
 * Dagger Factory that returns the view held by UserNameSearchDxModule on each get(), rejecting
 * null.
 */
package com.meldelix.words2.usernamesearch.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link UsernameSearchDialogView} instances created by this
 * module's providers.
 */
public final class UserNameSearchDxModule_ProvideUserNameSearchDialogViewFactory implements Factory<UsernameSearchDialogView> {
  private final UserNameSearchDxModule module;

  public UserNameSearchDxModule_ProvideUserNameSearchDialogViewFactory(UserNameSearchDxModule module) {  
    this.module = module;
  }

  @Override
  public UsernameSearchDialogView get() {  
    // Each call returns the same view instance the module captured, so every presenter built from
    // this module drives that one view; null throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUserNameSearchDialogView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<UsernameSearchDialogView> create(UserNameSearchDxModule module) {
    return new UserNameSearchDxModule_ProvideUserNameSearchDialogViewFactory(module);
  }

  /** Proxies {@link UserNameSearchDxModule#provideUserNameSearchDialogView()}. */
  public static UsernameSearchDialogView proxyProvideUserNameSearchDialogView(UserNameSearchDxModule instance) {
    // Direct module call; no null check is applied.
    return instance.provideUserNameSearchDialogView();
  }
}
