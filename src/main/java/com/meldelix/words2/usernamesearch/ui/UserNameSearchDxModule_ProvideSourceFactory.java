/*
 * Dagger Factory that returns the module's source string on each get() and fails on null.
 */
package com.meldelix.words2.usernamesearch.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link String} instances created by this
 * module's providers.
 */
public final class UserNameSearchDxModule_ProvideSourceFactory implements Factory<String> {
  private final UserNameSearchDxModule module;

  public UserNameSearchDxModule_ProvideSourceFactory(UserNameSearchDxModule module) {  
    this.module = module;
  }

  @Override
  public String get() {  
    // A null source throws NullPointerException here; the data builder's empty-string default
    // keeps this from happening when no source is set.
    return Preconditions.checkNotNull(
        module.provideSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(UserNameSearchDxModule module) {
    return new UserNameSearchDxModule_ProvideSourceFactory(module);
  }

  /** Proxies {@link UserNameSearchDxModule#provideSource()}. */
  public static String proxyProvideSource(UserNameSearchDxModule instance) {
    // Calls the module directly without the null check that get() applies.
    return instance.provideSource();
  }
}
