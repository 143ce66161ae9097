/*
 * Dagger factory that runs the module's English-language check again on every get and boxes the
 * primitive result. No null check is needed because a primitive boolean cannot be null.
 */
package com.meldelix.words2.theirprofile.ui;

import dagger.internal.Factory;

/**
 * A {@link Factory} for generating {@link Boolean}s.
 */
public final class TheirProfileViewDxModule_ProvideIsCurrentLanguageEnglishFactory implements Factory<Boolean> {
  private final TheirProfileViewDxModule module;

  public TheirProfileViewDxModule_ProvideIsCurrentLanguageEnglishFactory(
      TheirProfileViewDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return module.provideIsCurrentLanguageEnglish();
  }

  /**
   * Creates a factory for {@link Boolean}s.
   */
  public static Factory<Boolean> create(TheirProfileViewDxModule module) {
    return new TheirProfileViewDxModule_ProvideIsCurrentLanguageEnglishFactory(module);
  }
}
