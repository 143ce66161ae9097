/*
 * Dagger factory for the base activity binding. get asks the module every time and turns a null
 * into a NullPointerException carrying the given message; the static proxy calls the module
 * directly and skips that check.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2AuthActivityDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W2AuthActivityDxModule module;

  public W2AuthActivityDxModule_ProvideActivityFactory(W2AuthActivityDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W2AuthActivityDxModule module) {
    return new W2AuthActivityDxModule_ProvideActivityFactory(module);
  }

  /**
   * Unlike get, this returns whatever the module gives, null included.
   */
  public static Words2UXBaseActivity proxyProvideActivity(W2AuthActivityDxModule instance) {
    return instance.provideActivity();
  }
}
