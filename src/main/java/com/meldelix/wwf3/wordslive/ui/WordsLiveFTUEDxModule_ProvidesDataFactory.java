/*
 * Factory that wraps one WordsLiveFTUEDxModule and returns its stored navigator data. get()
 * enforces a non-null result, whereas proxyProvidesData returns whatever the module holds.
 */
package com.meldelix.wwf3.wordslive.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WordsLiveFTUEDxModule_ProvidesDataFactory
    implements Factory<WordsLiveFTUENavigatorData> {
  private final WordsLiveFTUEDxModule module;

  public WordsLiveFTUEDxModule_ProvidesDataFactory(WordsLiveFTUEDxModule module) {
    this.module = module;
  }

  @Override
  public WordsLiveFTUENavigatorData get() {
    // A null from provideData fails here at lookup time rather than later inside the presenter.
    return Preconditions.checkNotNull(
        module.provideData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WordsLiveFTUENavigatorData> create(WordsLiveFTUEDxModule module) {
    return new WordsLiveFTUEDxModule_ProvidesDataFactory(module);
  }

  public static WordsLiveFTUENavigatorData proxyProvidesData(WordsLiveFTUEDxModule instance) {
    return instance.provideData();
  }
}
