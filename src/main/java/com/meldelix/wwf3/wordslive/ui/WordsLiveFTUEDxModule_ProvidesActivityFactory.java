/*
 * Factory that wraps one WordsLiveFTUEDxModule and yields its stored host activity on request;
 * get() null-checks the result, while the static proxy calls the module directly without that
 * check.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WordsLiveFTUEDxModule_ProvidesActivityFactory implements Factory<Words2UXBaseActivity> {
  private final WordsLiveFTUEDxModule module;

  public WordsLiveFTUEDxModule_ProvidesActivityFactory(WordsLiveFTUEDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module's activity is null.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Allocates a new factory for each call; nothing is cached.
   */
  public static Factory<Words2UXBaseActivity> create(WordsLiveFTUEDxModule module) {
    return new WordsLiveFTUEDxModule_ProvidesActivityFactory(module);
  }

  public static Words2UXBaseActivity proxyProvidesActivity(WordsLiveFTUEDxModule instance) {
    return instance.provideActivity();
  }
}
